/*
 * Acts as an ApiCallback that calls CardActionController.updateSpendingLimits with the stored
 * activity, card model and listener on success. On error it forwards the SSError to
 * WalletSdkController.handleError with the same listener.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.WalletHistoryException3
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * Validates a new wallet card spending limit through [CardActionController].
 */
class WalletCardInitTask internal constructor(
    private val activity: Activity,
    private val cardModel: SSWalletCardModelVO,
    private val listener: SSWalletSdkListener,
) : ApiCallback {

    /**
     * The call is updateSpendingLimits, which is distinct from the updateSpendingLimit used
     * elsewhere. Only WalletHistoryException3 is swallowed.
     */
    override fun onSuccess() {
        try {
            val instance = CardActionController.getInstance()
            instance.updateSpendingLimits(activity, cardModel, listener)
        } catch (ignore: WalletHistoryException3) {
        }
    }

    /**
     * A WalletHistoryException3 from handleError is dropped, and other exceptions propagate.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        } catch (ignore: WalletHistoryException3) {
        }
    }
}
