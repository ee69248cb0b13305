/*
 * Checks for a newer app version. getAppNewVersionInfo reports progress through state as LOADDING,
 * then SUCCESS or ERROR. When an update exists, it publishes the first listed Version through
 * appNewVersionInfo. The lookup sends the installed version name through UserModel inside
 * BaseViewModel's launch.
 */
package cn.com.jallatec.module_info.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.entity.Version
import cn.com.jallatec.module_info.model.UserModel
import com.blankj.utilcode.util.AppUtils

class NewVersionViewModel : BaseViewModel() {
    private val userModel by lazy {
        UserModel()
    }
    val state: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }


    companion object {
        val SUCCESS = 0
        val ERROR = 1
        val LOADDING = 2
    }

    val appNewVersionInfo: MutableLiveData<Version> by lazy {
        MutableLiveData<Version>()

    }

    fun getAppNewVersionInfo() {
        state.value = LOADDING
        launch({
            (userModel.getResourceVersion("2,",AppUtils.getAppVersionName().toString())?.takeIf {
                // Only the first entry is used, and only when it is flagged updated and has
                // versions; otherwise appNewVersionInfo keeps its old value while state still
                // becomes SUCCESS.
                it.isNotEmpty() && it[0].isUpdated && it[0].versionList.isNotEmpty()
            })?.let {
                appNewVersionInfo.value = it[0].versionList[0]
            }
            state.value = SUCCESS
        },{
            state.value = ERROR
            return@launch true
        })
    }
}
