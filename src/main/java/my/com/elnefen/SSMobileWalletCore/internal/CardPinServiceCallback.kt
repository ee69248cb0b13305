/*
 * First stage of the create-PIN flow, answering the service request made before PIN entry. A
 * successful result is cast to a card model and passed, together with the card model this callback
 * was built with, to a new CardPinEntryHandler on the create-PIN screen. The next step therefore
 * uses both cards. Errors go to CardPinFlowController.notifyError with the same listener.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardPinListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * Service callback that, on success, dismisses the loading dialog and opens the create-PIN
 * entry screen with a [CardPinEntryHandler] for the returned card.
 */
internal class CardPinServiceCallback(
    private val listener: SSWalletSdkCardPinListener,
    private val context: Context,
    private val cardModel: SSWalletCardModelVO,
    private val controller: CardPinFlowController,
) : ServiceCallback {
    override fun resolveText(
        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
        key: String?,
        fallback: String?,
    ): String? {
        var text: String? = null
        try {
            // The listener may supply text for the key; null is returned if it throws
            // SubmitRequestException3.
            text = listener.onSubmitRequest(fallback, key)
        } catch (x: SubmitRequestException3) {
        }
        return text
    }

    override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
        try {
            LoadingDialog.dismissDialog()
            // A null result is passed on unchanged; the entry handler only reads it after a PIN is
            // entered, and a null card there ends in its unexpected-error path.
            val resultCard = result as SSWalletCardModelVO?
            ActivityNavigator.getInstance().startCardPin(
                WalletSdkEnum.CardPinEntryType.CardPinEntryTypeCreate,
                CardPinEntryHandler(context, cardModel, resultCard, listener, controller),
            )
        } catch (x: SubmitRequestException3) {
        }
    }

    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
        try {
            controller.notifyError(error, listener)
        } catch (x: SubmitRequestException3) {
        }
    }
}
