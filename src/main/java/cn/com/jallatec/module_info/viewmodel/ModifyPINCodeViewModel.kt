/*
 * Handles phone-code verification and vehicle PIN changes. It checks whether an account exists,
 * then requests and verifies SMS codes, either through CustomModel or through the SDK's remote
 * vehicle control service, and sets a new PIN. Results go to observers as integer codes on
 * operateState, using the companion constants. Every method except setPinCode starts its own
 * coroutine with launch; setPinCode suspends, so the caller supplies the coroutine.
 */
package cn.com.jallatec.module_info.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.model.CustomModel
import cn.com.jallatec.module_info.model.UserModel

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.core.api.AcoException
import com.eltera.acosdk.rvc.service.IRemoteVehicleControlService

class ModifyPINCodeViewModel : BaseViewModel() {

    val model by lazy { UserModel() }
    val operateState by lazy { MutableLiveData<Int>() }
    /**
     * The service is loaded from AcoMobileSdk on first access and then reused by the PIN send,
     * check and set calls.
     */
    val remoteController by lazy {
        AcoMobileSdk.load(IRemoteVehicleControlService::class.java)
    }

    fun getCode(mobilePhone: String, purpose: String) {
        launch {
            val existAccount = CustomModel.checkAccountExit(mobilePhone)
            // For example, "reg" with an existing account reports ACCOUNT_EXIST and sends nothing.
            // Any other purpose, such as "login", always requests a code.
            when {
                purpose == "reg" && existAccount -> {
                    operateState.value = ACCOUNT_EXIST
                }
                purpose == "reset-pwd" && !existAccount -> {
                    operateState.value = ACCOUNT_NOT_EXIST
                }
                else -> {
                    CustomModel.getCode(mobilePhone, purpose)
                }
            }
        }
    }

    fun getValidateCodeForPin(mobilePhone: String) {
        launch {
            val str = remoteController.sendCode(mobilePhone)
            // The returned code is only shown when not running against the default server
            if (str != null && SPUtils.getInstance().getString("baseUrl", "https://app.vehicle-service.example:8443/") != "https://app.vehicle-service.example:8443/"){
                ToastUtils.showLong(str)
            }
        }
    }

    fun checkCode(code: String, mobilePhone: String, purpose: String) {
        launch {
            CustomModel.checkCode(code, mobilePhone, purpose)
            // This is reached only if checkCode returns without throwing, so a failed check never
            // reports success.
            operateState.value = CHECK_CODE_SUCCESS
        }
    }

    fun checkCodeForPin(code: String, mobilePhone: String) {
        launch({
            remoteController.checkCode(mobilePhone, code)
            operateState.value = CHECK_CODE_SUCCESS
        }, {
            if (it is AcoException){
                showToast(it.msg ?: "unknown error")
                true
            }else{
                onError(it)
                false
            }
        })
    }

    suspend fun setPinCode(smsCode: String, pinCode: String){
        val currentUser = currentUser()
        val userId = currentUser?.userId
        // The PIN is MD5-hashed into lowercase hex, and the user id is appended after the hash,
        // not hashed with it.
        val pwd = EncryptUtils.encryptMD5ToString(pinCode).lowercase() + userId
        remoteController.setPinCode(smsCode, pwd)
    }

    companion object {
        const val ACCOUNT_EXIST = 4
        const val ACCOUNT_NOT_EXIST = 5
        const val RESET_PWD_SUCCESS = 6
        const val LOGIN_SUCCESS = 1
        const val REGISTER_SUCCESS = 2
        const val CHECK_CODE_SUCCESS = 3
    }

}
