package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

/** Starts profile verification with the given profile and design; errors are passed to the listener. */
class ProfileUpdateValidationTask(
    private val activity: Activity,
    private val ssProfile: SSUpdateProfileModelVO,
    private val design: SSDesignVO,
    private val listener: SSWalletSdkProfileValidationListener
) : ApiCallback {

    override fun onSuccess() {
        // The upgrade validation with the profile and design, as ProfileValidationAction runs it.
        EkycProfileValidator.getInstance()
            .launchProfileValidation(activity, ssProfile, design, listener)
    }

    override fun onError(error: SSError) {
        // Errors go through WalletSdkController here, while ProfileUpdateValidationAltTask, with
        // the same listener type, uses ServiceClient.
        WalletSdkController.getInstance().handleError(error, listener)
    }
}
