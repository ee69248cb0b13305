/*
 * Keeps the activity, OOB model and listener until the ApiCallback fires. Success forwards them to
 * the shared CardActionController, and an error goes to WalletSdkController's handler with the
 * same listener.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOobModelVO

/**
 * Fetches the out-of-band request through [CardActionController.getOob].
 * Errors go to the controller's shared handler with this task's listener.
 */
internal class OobInfoTask(
    private val activity: Activity,
    private val oob: SSOobModelVO,
    private val listener: SSWalletSdkListener,
) : ApiCallback {

    override fun onSuccess() {
        // Neither path catches anything, so any exception from the controller or the handler
        // reaches the caller.
        CardActionController.getInstance().getOob(activity, oob, listener)
    }

    override fun onError(e: SSError) {
        WalletSdkController.getInstance().handleError(e, listener)
    }
}
