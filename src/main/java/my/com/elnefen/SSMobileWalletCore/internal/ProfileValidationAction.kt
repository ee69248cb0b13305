/*
 * Launches profile validation through EkycProfileValidator when the ApiCallback succeeds, passing
 * the activity, profile, design and validation listener. Unlike most actions alongside it, errors
 * go to WalletSdkController.handleError rather than to ApiRequestHelper.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

class ProfileValidationAction(
    private val activity: Activity,
    private val profile: SSUpdateProfileModelVO,
    private val design: SSDesignVO,
    private val listener: SSWalletSdkProfileValidationListener
) : ApiCallback {
    override fun onSuccess() {
        try {
            EkycProfileValidator.getInstance().launchProfileValidation(
                activity,
                profile,
                design,
                listener
            )
        } catch (ignored: WalletRuntimeError04) {}
    }

    override fun onError(e: SSError) {
        try {
            // A WalletRuntimeError04 raised while reporting the error is caught and ignored, as in
            // onSuccess.
            WalletSdkController.getInstance().handleError(e, listener)
        } catch (ignored: WalletRuntimeError04) {}
    }
}
