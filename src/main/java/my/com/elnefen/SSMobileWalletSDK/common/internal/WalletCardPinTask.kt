/*
 * Acts as an ApiCallback that calls CardActionController.resetCardPin with the activity, card
 * model and card-PIN listener on success. On error it forwards the SSError to
 * WalletSdkController.handleError, passing that same card-PIN listener.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.WalletCardPinException
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardPinListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * Resets a wallet card PIN through [CardActionController].
 */
class WalletCardPinTask internal constructor(
    private val activity: Activity,
    private val cardModel: SSWalletCardModelVO,
    private val cardPinListener: SSWalletSdkCardPinListener,
) : ApiCallback {

    /**
     * Only WalletCardPinException from getInstance or resetCardPin is caught and dropped. Other
     * exceptions escape onSuccess.
     */
    override fun onSuccess() {
        try {
            val instance = CardActionController.getInstance()
            instance.resetCardPin(activity, cardModel, cardPinListener)
        } catch (ignore: WalletCardPinException) {
        }
    }

    /**
     * handleError receives the card-PIN listener, so error reports reach the same listener as the
     * reset. A WalletCardPinException here is swallowed.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, cardPinListener)
        } catch (ignore: WalletCardPinException) {
        }
    }
}
