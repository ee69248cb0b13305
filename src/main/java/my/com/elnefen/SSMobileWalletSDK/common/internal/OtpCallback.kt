/*
 * Runs an OTP request once the preceding API call succeeds, by handing the stored activity, OTP
 * model and listener to OtpRequestManager.requestOtpAsync. A failed call instead goes to
 * WalletSdkController.handleError with the same listener, and no feature-flag check is made before
 * the request.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.OtpRequestManager
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultEcho
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO

internal class OtpCallback(private val activity: Activity,
                  private val otp: SSOtpModelVO,
                  private val listener: SSWalletSdkListener):ApiCallback {


    override fun onSuccess() {
        // A WalletFaultEcho from the request is caught and dropped; other exceptions propagate.
        try {
            OtpRequestManager.getInstance().requestOtpAsync(activity,otp,listener)
        } catch (ignored: WalletFaultEcho) {
        }
    }

    override fun onError(e: SSError?) {
        try {
            WalletSdkController.getInstance().handleError(e,listener)
        } catch (ignored: WalletFaultEcho) {
        }
    }
}
