/*
 * Changes a card's status once the location step succeeds by forwarding the stored activity, card
 * model and listener to CardActionController.changeCardStatus, with no config check first. A
 * location failure goes to the shared handleError instead. A ReplaceFlowException from either call
 * is caught and ignored.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletCore.internal.ReplaceFlowException
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

class CardOperationCallback(
    private val activity: Activity,
    private val cardModel: SSWalletCardModelVO,
    private val listener: SSWalletSdkListener,
) : LocationJobCallback {

    /**
     * There is no feature gate here, unlike the AutoPay and bind card callbacks, so the request
     * goes out on every success.
     */
    override fun onSuccess() {
        try {
            CardActionController.getInstance()
                .changeCardStatus(activity, cardModel, listener)
        } catch (ignored: ReplaceFlowException) {
        }
    }

    /**
     * This class never calls the listener itself; on this path failures reach it only through
     * handleError.
     */
    override fun onError(error: SSError) {
        try {
            val actions = WalletSdkController.WalletActions
            actions.getInstance().handleError(error, listener)
        } catch (ignored: ReplaceFlowException) {
        }
    }
}
