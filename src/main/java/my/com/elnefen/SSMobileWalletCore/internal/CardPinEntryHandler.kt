/*
 * Second stage of the create-PIN flow, opened by CardPinServiceCallback with the card the service
 * returned. When a PIN is entered, it calls WalletCardManager.resetCardPin with the original card
 * model, the PIN and the card number taken from the returned card. A CardPinCallback carries the
 * outcome on from there. If building or sending the request throws, the error is reported through
 * WalletSdkController and the listener is then told the entry was cancelled. onComplete and
 * onError both close the loading dialog and report a cancelled entry.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardPinListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * Handles the create-PIN entry for a card: submits the entered PIN together with the
 * selected card's number, and reports an unexpected failure or a cancelled entry to the
 * listener.
 */
internal class CardPinEntryHandler(
    private val context: Context,
    private val cardModel: SSWalletCardModelVO,
    private val resultCard: SSWalletCardModelVO?,
    private val listener: SSWalletSdkCardPinListener,
    private val controller: CardPinFlowController,
) : CardPinEntryListener {
    override fun onCardPinEntered(
        entryType: WalletSdkEnum.CardPinEntryType,
        pin: String?,
        confirmPin: String?,
    ) {
        if (pin != null) {
            try {
                // resultCard, its selected wallet card and that card's number must all be
                // non-null; a null at any of these throws here and ends in the catch below.
                WalletCardManager.getInstance().resetCardPin(
                    context, cardModel, pin,
                    resultCard!!.selectedWalletCard!!.cardNumber!!,
                    CardPinCallback(listener, pin, controller),
                )
            } catch (exception: Exception) {
                // The alert text comes from the card unexpected-error string resource, which needs
                // ContextProvider.appContext to be set.
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 120),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 3),
                        null,
                        ContextProvider.appContext!!.getString(
                            R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_CARD_UNEXPECTED_ERROR,
                        ),
                        null, null,
                    ),
                    listener,
                )
                // Runs after handleError, so for the same entry the listener gets both the error
                // and a cancellation.
                listener.onCancelledCardPinEntry()
            }
        }
    }

    override fun onComplete() {
        try {
            LoadingDialog.dismissDialog()
            listener.onCancelledCardPinEntry()
        } catch (x: UiCancelException) {
        }
    }

    override fun onError(error: SSError) {
        try {
            LoadingDialog.dismissDialog()
            listener.onCancelledCardPinEntry()
        } catch (x: UiCancelException) {
        }
    }

    override fun onCancel() {}
}
