/*
 * Turns one notification type on or off for a user: setMassage sends "1" or "0" through UserModel,
 * then refreshes the shared AppViewStore config, reporting progress through state.
 */
package cn.com.jallatec.module_info.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_info.model.UserModel
import kotlinx.coroutines.Job

class NotificationSettingViewModel : BaseViewModel() {

    val model by lazy { UserModel() }

    val state : MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    companion object {
        val SUCCESS = 0
        val ERROR = 1
        val LOADDING = 2
    }
    fun setMassage(userId: String, type: String, enable: Boolean): Job = launch({
        state.value = LOADDING
        if (enable) {
            model.setMassage(userId, type, "1")
        } else {
            model.setMassage(userId, type, "0")
        }
        // Runs only after the setting call returns, so the reloaded config includes the change; a
        // failure in either call sets ERROR instead of SUCCESS.
        AppViewStore.instance.refreshConfig(userId)
        state.value = SUCCESS
    }, {
        state.value = ERROR
        false
    })
}
