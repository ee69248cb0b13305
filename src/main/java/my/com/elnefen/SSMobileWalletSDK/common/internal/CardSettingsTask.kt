package my.com.elnefen.SSMobileWalletSDK.common.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * Opens the card settings screen of a card through [CardActionController.openCardDetails].
 * Errors go to the controller's shared handler with this task's listener.
 */
internal class CardSettingsTask(
    private val design: SSDesignVO,
    private val card: SSWalletCardModelVO,
    private val listener: SSWalletSdkListener,
) : ApiCallback {

    override fun onSuccess() {
        CardActionController.getInstance().openCardDetails(design, card, listener)
    }

    override fun onError(e: SSError) {
        WalletSdkController.getInstance().handleError(e, listener)
    }
}
