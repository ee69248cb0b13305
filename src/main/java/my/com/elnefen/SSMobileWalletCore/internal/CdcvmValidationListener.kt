/*
 * Connects the result of a CDCVM step to profile validation. A completed response starts
 * ServiceClient.startProfileValidation with the activity, profile and design given at
 * construction. A cancel is reported to the profile validation listener as
 * onCancelledProfileValidation(false), and errors are forwarded unchanged. The OTP hook does
 * nothing, and both submit hooks return null.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

class CdcvmValidationListener(
    private val listener: SSWalletSdkProfileValidationListener,
    private val activity: Activity?,
    private val ssProfile: SSUpdateProfileModelVO?,
    private val design: SSDesignVO?
) : SSWalletSdkCdcvmListener {

    override fun shouldPerformOTPValidation(model: SSOtpModelVO) {}

    override fun onResponseCompleted(response: SSResponseVO) {
        // Once CDCVM has completed, continue with profile validation
        ServiceClient.startProfileValidation(activity, ssProfile, design, listener)
    }

    /**
     * Both submit hooks return null, so no reply string is supplied for the given requestId.
     */
    override fun onSubmitRequest(requestId: String, requestData: String): String? {
        return null
    }

    override fun onSubmitUpdateCdcvmRequest(requestId: String, requestData: String): String? {
        return null
    }

    /**
     * Cancelling CDCVM ends profile validation through the listener instead of continuing it.
     */
    override fun onCancelledCdcvm() {
        listener.onCancelledProfileValidation(false)
    }

    override fun onError(error: SSError) {
        listener.onError(error)
    }
}
