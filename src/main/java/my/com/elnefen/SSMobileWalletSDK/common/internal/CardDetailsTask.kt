package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.WalletLoyaltyException2
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * Requests the card details screen of a wallet card through [CardActionController].
 */
class CardDetailsTask internal constructor(
    private val activity: Activity,
    private val cardModel: SSWalletCardModelVO,
    private val design: SSDesignVO,
    private val listener: SSWalletSdkListener,
) : ApiCallback {

    override fun onSuccess() {
        // The design is passed along with the card model. Only WalletLoyaltyException2 from
        // requestCardDetails is swallowed; other exceptions propagate.
        try {
            val instance = CardActionController.getInstance()
            instance.requestCardDetails(activity, cardModel, design, listener)
        } catch (ignore: WalletLoyaltyException2) {
        }
    }

    /**
     * The error goes to the controller's shared handler with this listener; only
     * WalletLoyaltyException2 thrown there is dropped.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        } catch (ignore: WalletLoyaltyException2) {
        }
    }
}
