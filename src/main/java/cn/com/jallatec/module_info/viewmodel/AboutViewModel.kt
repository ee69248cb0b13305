/*
 * Checks whether a newer app version exists and publishes the result as one of four integer states
 * in appNewVersion for observers. The state becomes LOADDING before the request. It then becomes
 * NEW_VERSION or NOT_NEW_VERSION, or ERROR if the request fails.
 */
package cn.com.jallatec.module_info.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_info.model.UserModel
import com.blankj.utilcode.util.AppUtils

class AboutViewModel : BaseViewModel() {

    val userModel by lazy {
        UserModel()
    }

    val appNewVersion: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * 检测APP是否有更新版本
     */
    fun checkAppNewVersion() {
        appNewVersion.value = LOADDING
        launch({
            // If getResourceVersion returns null, this block is skipped and appNewVersion stays at
            // LOADDING.
            userModel.getResourceVersion("2,", AppUtils.getAppVersionName().toString())?.let {
                // Only the first entry's isUpdated flag decides, and an empty list counts as no
                // new version.
                if (it.isNotEmpty() && it[0].isUpdated) {
                    appNewVersion.value = NEW_VERSION
                } else {
                    appNewVersion.value = NOT_NEW_VERSION
                }
            }

        }, {
            appNewVersion.value = ERROR
            true
        })

    }

    companion object {
        //0有新版本 1错误 2加载中 3无新版本
        val NEW_VERSION = 0
        val ERROR = 1
        val LOADDING = 2
        val NOT_NEW_VERSION = 3
    }

}
