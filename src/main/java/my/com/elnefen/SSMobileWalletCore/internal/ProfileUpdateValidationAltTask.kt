package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

/** Starts profile validation with the given profile and design; errors are passed to the listener. */
class ProfileUpdateValidationAltTask(
    private val activity: Activity,
    private val ssProfile: SSUpdateProfileModelVO,
    private val design: SSDesignVO,
    private val listener: SSWalletSdkProfileValidationListener
) : ApiCallback {

    override fun onSuccess() {
        // Calls startProfileValidation, whereas ProfileUpdateValidationTask calls
        // launchProfileValidation with the same arguments.
        EkycProfileValidator.getInstance()
            .startProfileValidation(activity, ssProfile, design, listener)
    }

    override fun onError(error: SSError) {
        // Errors go through ServiceClient here, not WalletSdkController as in
        // ProfileUpdateValidationTask.
        ServiceClient.getInstance().handleError(error, listener)
    }
}
