/*
 * Continues an OTP flow after a successful API call by submitting, not requesting, the OTP: the
 * stored activity, model and listener go to OtpRequestManager.submitOtpAsync. Errors are forwarded
 * to WalletSdkController.handleError with the same listener, and no wallet config check is made.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.OtpRequestManager
import my.com.elnefen.SSMobileWalletCore.internal.SdkFaultCharlie
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO

internal class OtpResendCallback(private val activity: Activity,
                        private val otp: SSOtpModelVO,
                        private val listener: SSWalletSdkListener):ApiCallback{
    override fun onSuccess() {
        // Only SdkFaultCharlie is swallowed here.
        try {
            OtpRequestManager.getInstance().submitOtpAsync(activity,otp,listener)
        } catch (ignored: SdkFaultCharlie) {
        }
    }

    override fun onError(e: SSError?) {
        try {
            WalletSdkController.getInstance().handleError(e,listener)
        } catch (ignored: SdkFaultCharlie) {
        }
    }

}
