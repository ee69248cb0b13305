/*
 * Fetches one card's spending limit after the location step succeeds by calling
 * CardActionController.retrieveSpendingLimit with the stored activity, card model and listener. On
 * a location error, the SSError is passed to WalletSdkController's handleError.
 * NetworkFlowException from either call is caught and dropped.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletCore.internal.NetworkFlowException
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

class SpendingLimitDetailsCallback(
    private val activity: Activity,
    private val cardModel: SSWalletCardModelVO,
    private val listener: SSWalletSdkListener,
) : LocationJobCallback {

    /**
     * SpendingLimitDetailsListCallback calls retrieveSpendingLimits on the same controller with
     * the same arguments; this class calls the singular form.
     */
    override fun onSuccess() {
        try {
            CardActionController.getInstance()
                .retrieveSpendingLimit(activity, cardModel, listener)
        } catch (ignored: NetworkFlowException) {
        }
    }

    /**
     * The card model is not used on this path.
     */
    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (ignored: NetworkFlowException) {
        }
    }
}
