/*
 * Acts as the ApiCallback that continues a card flow once a prior API call finishes, holding the
 * activity, design, card model and listener fixed from construction. On success it forwards all
 * four values unchanged to the card action controller. On failure it forwards only the error and
 * the listener.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * Issues a card with the SDK's screens through [CardActionController.startPremiumVisaCard].
 * Errors go to the controller's shared handler with this task's listener.
 */
internal class CardDesignTask(
    private val activity: Activity,
    private val design: SSDesignVO,
    private val card: SSWalletCardModelVO,
    private val listener: SSWalletSdkListener,
) : ApiCallback {

    /**
     * Nothing is caught here, so an exception thrown while starting the flow reaches whoever
     * invoked onSuccess.
     */
    override fun onSuccess() {
        CardActionController.getInstance().startPremiumVisaCard(activity, design, card, listener)
    }

    override fun onError(e: SSError) {
        WalletSdkController.getInstance().handleError(e, listener)
    }
}
