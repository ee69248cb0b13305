/*
 * Starts the OTP flow through OtpFlowManager.startOtpFlow when the ApiCallback succeeds, and
 * otherwise forwards the SSError to ApiRequestHelper.handleError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO

class OtpAction(
    private val activity: Activity,
    private val otpModel: SSOtpModelVO,
    private val listener: SSWalletSdkListener
) : ApiCallback {

    override fun onSuccess() {
        try {
            // A WalletCoreFault8 is caught and ignored here and in onError, while other exceptions
            // propagate.
            OtpFlowManager.getInstance().startOtpFlow(activity, otpModel, listener)
        } catch (ignored: WalletCoreFault8) { }
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: WalletCoreFault8) { }
    }
}
