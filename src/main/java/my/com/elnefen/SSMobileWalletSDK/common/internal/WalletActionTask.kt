/*
 * Acts as an ApiCallback that runs WalletActionExecutor.instance.execute with the stored activity,
 * action model and listener on success. On failure it passes the SSError and the same listener to
 * WalletSdkController.handleError.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletActionException
import my.com.elnefen.SSMobileWalletCore.internal.WalletActionExecutor
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletActionModelVO

/**
 * Executes a wallet action through [WalletActionExecutor].
 */
class WalletActionTask internal constructor(
    private val activity: Activity,
    private val actionModel: SSWalletActionModelVO,
    private val listener: SSWalletSdkListener,
) : ApiCallback {

    /**
     * Only WalletActionException from execute is caught and dropped. Any other exception reaches
     * the code that invoked onSuccess.
     */
    override fun onSuccess() {
        try {
            WalletActionExecutor.instance.execute(activity, actionModel, listener)
        } catch (ignore: WalletActionException) {
        }
    }

    /**
     * A WalletActionException thrown by handleError is swallowed, so nothing more is reported from
     * this task.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        } catch (ignore: WalletActionException) {
        }
    }
}
