/*
 * Turns a successful registration request into an OTP step. Ids come from the request model held
 * here and the OTP from the response, and the OTP model is stored as pending under the register
 * API type. When the response marks an existing user, the listener first receives the response
 * through onResponseCompleted; in both cases it is then asked to validate the OTP. The work runs
 * inside SharedHandler.runOnUiThread.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkRegistrationListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO

class RegistrationCallback internal constructor(
    private val listener: SSWalletSdkRegistrationListener,
    private val registerVo: SSRegisterModelVO,
    private val service: WalletCoreService
) : BaseServiceHandler.ResultListener {

    override fun resolveText(type: ServiceType?, text: String?, code: String?): String? =
        try {
            // Code is passed before text; a RegistrationCallbackException yields null.
            listener.onSubmitRequest(code, text)
        } catch (e: RegistrationCallbackException) {
            null
        }

    override fun onResult(type: ServiceType?, value: Any?) {
        try {
            WalletSdkHolder.getInstance().apiType = WalletSdkController.getWalletSdkApiType()
            // The catch covers only the hand-off; sendRegistrationOtp has no catch of its own.
            SharedHandler.runOnUiThread { sendRegistrationOtp(value, listener, registerVo) }
        } catch (e: RegistrationCallbackException) {
        }
    }

    private fun sendRegistrationOtp(
        value: Any?,
        listener: SSWalletSdkRegistrationListener,
        registerVo: SSRegisterModelVO
    ) {
        // Null leaves both otp and isExistingUser null; another non-null type throws
        // ClassCastException.
        val responseVo = value as SSRegisterModelVO?

        val otpVo = SSOtpModelVO().apply {
            loginId = registerVo.loginId
            loginType = registerVo.loginType
            walletId = registerVo.walletId
            otp = responseVo?.otp
        }

        OtpFlowManager.getInstance().storePendingOtp(
            otpVo, WalletSdkApiType.WalletSdkApiTypePerformRegister)

        val isExistingUser = responseVo?.isExistingUser
        // Only an explicit true counts; false or null, including a null response, skips
        // onResponseCompleted.
        if (isExistingUser == true) {
            listener.onResponseCompleted(responseVo)
        }
        // Called whether or not the user already exists, so an existing user gets both callbacks,
        // in this order.
        listener.shouldPerformOTPValidation(otpVo)
    }

    override fun onError(type: ServiceType?, error: SSError?) {
        try {
            WalletCoreService.notifyError(service, error, listener)
        } catch (e: RegistrationCallbackException) {
        }
    }
}
