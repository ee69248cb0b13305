/*
 * Acts as an ApiCallback that submits a request through RequestDispatcher's shared instance on
 * success. It passes the activity, reference string, requestType and listener. On error it
 * forwards the SSError to WalletSdkController.handleError.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.PaymentInitException
import my.com.elnefen.SSMobileWalletCore.internal.RequestDispatcher
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener

/**
 * Submits a request through [RequestDispatcher] — same structure as [WalletActionTask].
 */
class PaymentInitTask internal constructor(
    private val activity: Activity,
    private val reference: String,
    private val requestType: Int?,
    private val listener: SSWalletSdkListener,
) : ApiCallback {

    /**
     * requestType may be null and is handed to submit as is. Only PaymentInitException from submit
     * is swallowed.
     */
    override fun onSuccess() {
        try {
            RequestDispatcher.sharedInstance.submit(activity, reference, requestType, listener)
        } catch (ignore: PaymentInitException) {
        }
    }

    /**
     * A PaymentInitException raised while handling the error is dropped without any further
     * report.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        } catch (ignore: PaymentInitException) {
        }
    }
}
