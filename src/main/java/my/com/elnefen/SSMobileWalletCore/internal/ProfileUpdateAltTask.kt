/*
 * ApiCallback that moves on to EkycProfileValidator's wallet id check once the preceding call
 * succeeds, passing on the activity, profile and listener it was built with.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

/** Starts the wallet check with the given profile; errors are passed to the listener. */
class ProfileUpdateAltTask(
    private val activity: Activity,
    private val ssProfile: SSUpdateProfileModelVO,
    private val listener: SSWalletSdkListener
) : ApiCallback {

    override fun onSuccess() {
        EkycProfileValidator.getInstance().startWalletIdCheck(activity, ssProfile, listener)
    }

    /**
     * On failure the wallet id check is not started, and ServiceClient handles the error for the
     * listener.
     */
    override fun onError(error: SSError) {
        ServiceClient.getInstance().handleError(error, listener)
    }
}
