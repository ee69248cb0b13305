/*
 * Acts as an ApiCallback that calls CardActionController.updateSpendingLimit with the activity,
 * card model and listener once the awaited call succeeds. Failures go to
 * WalletSdkController.handleError with the same listener.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.WalletLinkException
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * Updates a wallet card's spending limit through [CardActionController].
 */
class WalletCardHandleTask internal constructor(
    private val activity: Activity,
    private val cardModel: SSWalletCardModelVO,
    private val listener: SSWalletSdkListener,
) : ApiCallback {

    /**
     * Only WalletLinkException from getInstance or updateSpendingLimit is caught and ignored. Any
     * other exception escapes onSuccess.
     */
    override fun onSuccess() {
        try {
            val instance = CardActionController.getInstance()
            instance.updateSpendingLimit(activity, cardModel, listener)
        } catch (ignore: WalletLinkException) {
        }
    }

    /**
     * A WalletLinkException thrown while handling the error is swallowed without any further
     * report to the listener from here.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        } catch (ignore: WalletLinkException) {
        }
    }
}
