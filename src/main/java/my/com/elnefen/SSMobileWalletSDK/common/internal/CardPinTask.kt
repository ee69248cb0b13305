package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.CardPinTaskException
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardPinListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * Carries out the api calls to generate PIN in card portlet
 * once onSuccess() is called.
 * @param activity Activity in current view.
 * @param card Card model data object.
 * @param design Design model data object.
 */
internal class CardPinTask(private val activity: Activity,
        private val card: SSWalletCardModelVO,
        private val design: SSDesignVO,
        private val listener: SSWalletSdkCardPinListener
) : LocationJobCallback {
    /**
     * Sets the PIN only after the callback reports success. A CardPinTaskException is swallowed,
     * and any other exception reaches the caller of onSuccess.
     */
    override fun onSuccess() {
        try {
            CardActionController.getInstance().setCardPin(activity, card, design, listener)
        }catch (e: CardPinTaskException){
            // Ignored
        }
    }

    /**
     * The error goes to the shared handler with the PIN listener. If the handler throws
     * CardPinTaskException, nothing more is reported from here.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        }catch (e: CardPinTaskException){
            // Ignored
        }
    }
}
