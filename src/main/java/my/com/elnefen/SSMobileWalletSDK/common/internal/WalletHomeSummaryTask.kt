/*
 * Defers a home summary request until its callback succeeds. onSuccess hands the held activity,
 * summary model and listener to SdkRequestDispatcher's submitHomeSummaryRequest, while onError
 * only forwards the SSError.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.SdkRequestDispatcher
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletHomeSummaryModelVO

/**
 * Fetches the wallet home summary through [SdkRequestDispatcher.submitHomeSummaryRequest].
 * Errors go to the controller's shared handler with this task's listener.
 */
internal class WalletHomeSummaryTask(
    private val activity: Activity,
    private val summary: SSWalletHomeSummaryModelVO,
    private val listener: SSWalletSdkListener,
) : ApiCallback {

    override fun onSuccess() {
        SdkRequestDispatcher.getInstance().submitHomeSummaryRequest(activity, summary, listener)
    }

    override fun onError(e: SSError) {
        // The failure path carries the same listener instance that a successful request would have
        // been given.
        WalletSdkController.getInstance().handleError(e, listener)
    }
}
