package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.OtpFlowManager
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO

/**
 * Opens the OTP screen with the caller's design through [OtpFlowManager.startDesignWithOtp].
 * Errors go to the controller's shared handler with this task's listener.
 */
internal class OtpTask(
    private val activity: Activity,
    private val design: SSDesignVO,
    private val otp: SSOtpModelVO,
    private val listener: SSWalletSdkListener,
) : ApiCallback {

    override fun onSuccess() {
        OtpFlowManager.getInstance().startDesignWithOtp(activity, design, otp, listener)
    }

    override fun onError(e: SSError) {
        WalletSdkController.getInstance().handleError(e, listener)
    }
}
