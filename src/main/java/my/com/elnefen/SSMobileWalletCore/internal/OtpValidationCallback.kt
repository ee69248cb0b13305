/*
 * Takes the service's OTP response and moves the flow on to OTP validation. onResult only casts
 * the result and posts the rest of the work to the UI thread through SharedHandler. The companion
 * helper then builds a fresh OTP model and stores it as pending in OtpFlowManager with the current
 * API type. It then closes the loading dialog and the PIN screen and asks the listener to
 * validate. On error, the same screens are closed before the controller reports the error.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardPinListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO

/**
 * Service callback that, on success, asks the listener on the UI thread to perform OTP
 * validation for the stored wallet; on error it closes the PIN screen and reports the error.
 */
internal class OtpValidationCallback(
    private val listener: SSWalletSdkCardPinListener,
    private val controller: CardPinFlowController,
) : ServiceCallback {
    override fun resolveText(
        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
        key: String?,
        fallback: String?,
    ): String? {
        var text: String? = null
        try {
            text = listener.onSubmitRequest(fallback, key)
        } catch (x: OtpValidationCallbackException) {
        }
        return text
    }

    override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
        try {
            // Only the otp field of this result is used later; the other fields are rebuilt in the
            // helper.
            val otpModelVO = result as SSOtpModelVO?
            SharedHandler.runOnUiThread { startOtpValidation(listener, otpModelVO) }
        } catch (x: OtpValidationCallbackException) {
        }
    }

    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
        try {
            LoadingDialog.dismissDialog()
            ActivityNavigator.getInstance().finishCardPinActivity()
            controller.notifyError(error, listener)
        } catch (x: OtpValidationCallbackException) {
        }
    }

    private companion object {
        /** Builds the OTP request for the stored wallet id and hands it to the listener. */
        private fun startOtpValidation(
            listener: SSWalletSdkCardPinListener,
            result: SSOtpModelVO?,
        ) {
            // The otp value is the only thing copied from the response; wallet id, login id and
            // login type are filled in below.
            val otpModelVO = SSOtpModelVO()
            otpModelVO.otp = result?.otp
            try {
                // If the session store throws SSError, the wallet id stays unset, and loginId then
                // copies that same unset value.
                otpModelVO.walletId = SessionStore.getInstance().getCustomerName()
            } catch (x: SSError) {
            }
            // Login id is the wallet id, which matches the LoginTypeWalletId set on the next line.
            otpModelVO.loginId = otpModelVO.walletId
            otpModelVO.loginType = SSMobileWalletCoreEnumType.LoginType.LoginTypeWalletId
            // The pending OTP is stored before the listener is asked, so it is already in place
            // when validation starts.
            OtpFlowManager.getInstance().storePendingOtp(
                otpModelVO,
                WalletSdkController.actions.currentApiType,
            )
            LoadingDialog.dismissDialog()
            ActivityNavigator.getInstance().finishCardPinActivity()
            // Records on the shared holder the same API type that was stored with the pending OTP.
            WalletSdkHolder.getInstance().apiType = WalletSdkController.actions.currentApiType
            listener.shouldPerformOTPValidation(otpModelVO)
        }
    }
}
