/*
 * Works like OtpAction but also carries an SSDesignVO. Success calls
 * OtpFlowManager.startOtpWithDesign with the activity, model, design and listener, and failure
 * goes to ApiRequestHelper.handleError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO

class OtpWithDesignAction(
    private val activity: Activity,
    private val otpModel: SSOtpModelVO,
    private val design: SSDesignVO,
    private val listener: SSWalletSdkListener
) : ApiCallback {

    override fun onSuccess() {
        try {
            // Any WalletCoreFaultII8 thrown by the OTP manager is caught and discarded.
            OtpFlowManager.getInstance().startOtpWithDesign(activity, otpModel, design, listener)
        } catch (ignored: WalletCoreFaultII8) { }
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: WalletCoreFaultII8) { }
    }
}
