/*
 * Supports account cancellation: requesting a verification code, checking it, and calling the
 * delete endpoint. It also fetches the vehicle list through the SDK's remote vehicle control
 * service. Both code calls use the current user's mobile phone and the "cancellation" purpose. If
 * there is no user or no phone, they do nothing.
 */
package cn.com.jallatec.module_info.viewmodel

import android.util.Log
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.defaultConfig
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.model.CustomModel
import cn.com.jallatec.module_info.http.UserService
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.rvc.service.IRemoteVehicleControlService

class AccountSettingViewModel : BaseViewModel() {
    /**
     * The service is loaded from AcoMobileSdk on first access, for example the first loadVehicle
     * call.
     */
    val remoteController: IRemoteVehicleControlService by lazy {
        AcoMobileSdk.load(IRemoteVehicleControlService::class.java)
    }

    /**
     * 获取注销验证码
     */
    fun getCode() {
        // getCode is not suspend, so it starts its own coroutine through launch, while checkCode
        // and deleteAccount must be awaited by the caller.
        launch({
            //获取当前用户电话号码并获取验证码
            currentUser()?.let {
                it.mobilePhone?.let { phoneNumber ->
                    CustomModel.getCode(phoneNumber, "cancellation")
                }

            }
        }, { e ->
            //验证码发送频繁处理
            if (e is ApiException && (e.code == "9404" || e.code == "9405")) {
                // For codes 9404 and 9405 the server's message is shown as a toast and the handler
                // returns true, while any other error returns false.
                e.msg?.let { showToast(it) }
                true
            } else {
                false
            }
        })
    }

    //验证验证码是否正确
    suspend fun checkCode(code: String) {
        // A missing user or phone skips the check and returns normally, so the caller cannot tell
        // it was skipped.
        currentUser()?.let {
            it.mobilePhone?.let { phoneNumber ->
                CustomModel.checkCode(code, phoneNumber, "cancellation")
            }

        }
    }

    //调用注销接口
    suspend fun deleteAccount() {
        val config = defaultConfig
        Log.i("\u6df7\u6dc6", "\u6784\u9020clazz\u4e4b\u524d" + UserService::class.java.name)
        // A new client and UserService are built from defaultConfig on every deleteAccount call
        // rather than reused.
        val client = Http.buildClient(config)
        Log.i("\u6df7\u6dc6", "\u6784\u9020Client" + UserService::class.java.name)
        val service = client.buildServices(UserService::class.java)
        Log.i("\u6df7\u6dc6", "\u6784\u9020\u5b8c\u6bd5" + UserService::class.java.name)
        // No user or phone value is passed to the delete request here.
        service.deleteAccount()
    }

    //获取车辆信息cache
    suspend fun loadVehicle() {
        remoteController.fetchVehicleList()
    }

}
