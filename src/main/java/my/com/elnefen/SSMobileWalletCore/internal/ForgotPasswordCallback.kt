/*
 * Turns a successful forgot-password request into an OTP step. The login id, login type and wallet
 * id come from the request model held by this callback, and only the OTP comes from the service
 * result, which is read as an SSRegisterModelVO. The OTP model is stored as pending under the
 * forgot-password API type and then handed to the listener for validation, all inside
 * SharedHandler.runOnUiThread. Prompts and errors go to the same login listener.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkLoginListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSForgotPasswordModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO

class ForgotPasswordCallback internal constructor(
    private val listener: SSWalletSdkLoginListener,
    private val forgotVo: SSForgotPasswordModelVO,
    private val service: WalletCoreService
) : BaseServiceHandler.ResultListener {

    override fun resolveText(type: ServiceType?, text: String?, code: String?): String? =
        try {
            // Code is passed before text; a ForgotPasswordCallbackException yields null.
            listener.onSubmitRequest(code, text)
        } catch (e: ForgotPasswordCallbackException) {
            null
        }

    override fun onResult(type: ServiceType?, value: Any?) {
        try {
            WalletSdkHolder.getInstance().apiType = WalletSdkController.getWalletSdkApiType()
            // The try/catch wraps only the hand-off to runOnUiThread; sendForgotPasswordOtp has no
            // catch of its own.
            SharedHandler.runOnUiThread { sendForgotPasswordOtp(value, listener, forgotVo) }
        } catch (e: ForgotPasswordCallbackException) {
        }
    }

    private fun sendForgotPasswordOtp(
        value: Any?,
        listener: SSWalletSdkLoginListener,
        forgotVo: SSForgotPasswordModelVO
    ) {
        // The result is cast to SSRegisterModelVO, not a forgot-password model; null leaves otp
        // null, and another non-null type throws ClassCastException.
        val registerVo = value as SSRegisterModelVO?

        val otpVo = SSOtpModelVO().apply {
            loginId = forgotVo.loginId
            loginType = forgotVo.loginType
            walletId = forgotVo.walletId
            otp = registerVo?.otp
        }

        // Stored before shouldPerformOTPValidation, so the pending OTP exists by the time the
        // listener acts on it.
        OtpFlowManager.getInstance().storePendingOtp(
            otpVo, WalletSdkApiType.WalletSdkApiTypePerformForgotPassword)
        listener.shouldPerformOTPValidation(otpVo)
    }

    override fun onError(type: ServiceType?, error: SSError?) {
        try {
            WalletCoreService.notifyError(service, error, listener)
        } catch (e: ForgotPasswordCallbackException) {
        }
    }
}
