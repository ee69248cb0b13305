/*
 * Acts as the ApiCallback that follows an earlier call for a bill payment. On success, onSuccess
 * looks up the wallet configuration for the listener, checks the partner bill payment flag, and
 * then either passes the activity, spending model and listener to
 * WalletSpendingService.submitBillPayment or reports the feature as not supported. On failure,
 * onError sends the SSError to the actions instance's handleError with the same listener. The
 * three fields are set once at construction and used by both callbacks, and every outcome reaches
 * the caller through the listener rather than through a return value.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletLocationException
import my.com.elnefen.SSMobileWalletCore.internal.WalletSpendingService
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController.WalletActions
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController.WalletActions.actions
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

/**
 * Bill Payment task
 */
class BillPaymentTask internal constructor(
    mySSWalletSdkListener: SSWalletSdkListener,
    activity: Activity,
    model: SSSpendingModelVO
) : ApiCallback {
    private val listener: SSWalletSdkListener = mySSWalletSdkListener
    private val activity: Activity = activity
    private val model: SSSpendingModelVO = model
    override fun onSuccess() {
        try {
            // Only a missing configuration goes to the else branch as not supported. A
            // configuration whose partnerTrxFeatureConfig is null skips the flag check and goes
            // straight to submission.
            if (WalletSdkController.findWalletConfig(listener) != null) {
                val walletConfigDAO = WalletSdkController.findWalletConfig(listener)
                if (walletConfigDAO != null) {
                    if (walletConfigDAO.partnerTrxFeatureConfig != null
                        && !walletConfigDAO.partnerTrxFeatureConfig!!.isBillPaymentEnabled
                    ) {
                        // Report the feature not supported error
                        WalletSdkController.reportFeatureNotSupportedSafe(
                            actions.getInstance(),
                            listener
                        )
                        // Returning here means no payment is submitted after the not-supported
                        // report has gone to the listener.
                        return
                    }
                }
                // This is reached when isBillPaymentEnabled is true or when
                // partnerTrxFeatureConfig is null. Any WalletLocationException thrown by the
                // lookup, the report or this submission is caught below and dropped.
                WalletSpendingService.InstanceHolder().getInstance()
                    .submitBillPayment(
                        activity, model,
                        listener
                    )
            } else {
                // Report the feature not supported error
                WalletSdkController.reportFeatureNotSupportedSafe(actions.getInstance(), listener)
            }
        } catch (ignored: WalletLocationException) {
        }
    }

    override fun onError(error: SSError) {
        try {
            // A WalletLocationException thrown while handling the error is caught and dropped, so
            // onError does not pass it back to its caller.
            actions.getInstance().handleError(error, listener)
        } catch (ignored: WalletLocationException) {
        }
    }
}
