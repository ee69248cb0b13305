/*
 * Turns an entered PIN into a Visa card activation request. The card id comes from the wallet's
 * selected card, and the number, expiry date and CVV come from the bound card detail. These go
 * into a fresh card model that also carries the supplement wallet id. The request goes to
 * WalletCardManager with an ActivateVisaCardCallback holding the same listener, PIN and
 * controller, so the result comes back through that callback. Finishing the PIN screen without a
 * submission is reported to the listener as a cancellation.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletActivateVisaCardListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * PIN entry listener for the Visa card activation: combines the selected card's id with the
 * bound card's details and submits them with the entered PIN.
 */
internal class ActivateVisaCardHandler(
    private val cardModel: SSWalletCardModelVO,
    private val bindCardDetail: SSBindCardDetailVO,
    private val context: Context?,
    private val listener: SSWalletActivateVisaCardListener,
    private val controller: CardPinFlowController,
) : CardPinEntryListener {
    override fun onCardPinEntered(
        entryType: WalletSdkEnum.CardPinEntryType,
        pin: String?,
        confirmPin: String?,
    ) {
        // A new model is built, so cardModel itself is not changed; any source field that is null
        // stays null in the request.
        val sSWalletCardVO = SSWalletCardVO()
        sSWalletCardVO.cardId = cardModel.selectedWalletCard?.cardId
        sSWalletCardVO.cardNumber = bindCardDetail.creditDebitCard?.cardNumber
        sSWalletCardVO.expiryDate = bindCardDetail.creditDebitCard?.expiryDate
        sSWalletCardVO.cvv = bindCardDetail.creditDebitCard?.cvv
        val sSWalletCardModelVO = SSWalletCardModelVO()
        sSWalletCardModelVO.selectedWalletCard = sSWalletCardVO
        sSWalletCardModelVO.supplementWalletId = cardModel.supplementWalletId
        // With a null PIN no request is sent and no callback will fire; entryType and confirmPin
        // are not used.
        if (pin != null) {
            WalletCardManager.getInstance().activateVisaCard(
                context, sSWalletCardModelVO, pin,
                ActivateVisaCardCallback(listener, pin, controller),
            )
        }
    }

    override fun onComplete() {
        try {
            // The dialog is dismissed before the listener hears of the cancellation.
            LoadingDialog.dismissDialog()
            listener.onCancelledCardPin()
        } catch (x: SdkCallbackExceptionH) {
        }
    }

    override fun onError(error: SSError) {
        try {
        } catch (x: SdkCallbackExceptionH) {
        }
    }

    override fun onCancel() {}
}
