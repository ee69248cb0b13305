/*
 * Receives the result of an account-removal service call and turns a success into an OTP step. It
 * copies the OTP from the response into a new SSOtpModelVO tied to the wallet of the login model
 * given at construction, stores it as pending in OtpFlowManager, then asks the host listener to
 * validate it. Prompts from the service go to the listener through resolveText, and errors go
 * through WalletCoreService.notifyError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkLoginListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO

/**
 * On success, saves the pending OTP result under [WalletSdkApiType.WalletSdkApiTypePerformAccountRemoval]
 * and asks the host app for OTP via [SSWalletSdkLoginListener].
 */
class AccountRemovalCallback internal constructor(
    private val listener: SSWalletSdkLoginListener,
    private val loginModel: SSLoginModelVO,
    private val service: WalletCoreService
) : BaseServiceHandler.ResultListener {

    override fun resolveText(type: ServiceType?, text: String?, code: String?): String? =
        try {
            // Passes code before text to onSubmitRequest and returns the listener's answer; an
            // AccountRemovalCallbackException gives null.
            listener.onSubmitRequest(code, text)
        } catch (e: AccountRemovalCallbackException) {
            null
        }

    override fun onResult(type: ServiceType?, value: Any?) {
        try {
            // Records the controller's current API type in the shared holder before the OTP is
            // stored.
            WalletSdkHolder.getInstance().apiType = WalletSdkController.getWalletSdkApiType()

            // Nullable cast: a null result leaves otp null on the OTP model, and a non-null value
            // of another type throws ClassCastException.
            val loginVo = value as SSLoginModelVO?
            val otpVo = SSOtpModelVO().apply {
                walletId = loginModel.walletId
                otp = loginVo?.otp
            }

            // Stored before the listener is called, so the pending OTP is already in place when
            // shouldPerformOTPValidation runs.
            OtpFlowManager.getInstance().storePendingOtp(
                otpVo, WalletSdkApiType.WalletSdkApiTypePerformAccountRemoval)
            listener.shouldPerformOTPValidation(otpVo)
        } catch (e: AccountRemovalCallbackException) {
        }
    }

    override fun onError(type: ServiceType?, error: SSError?) {
        try {
            // An error stores no pending OTP and only reaches the listener through notifyError.
            WalletCoreService.notifyError(service, error, listener)
        } catch (e: AccountRemovalCallbackException) {
        }
    }
}
