/*
 * Takes the outcome of card detail entry and sends it into one of two result models, chosen at
 * construction. In the bind-card flow the entered card detail is stored on the bind-card model.
 * Otherwise only its credit/debit card is copied onto the top-up model's detail. The chosen model
 * then goes to the listener and the card detail screen closes, while cancel and error go to the
 * listener and the top-up handler.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkBindCardListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO

internal class CardDetailEntryCallback(
    private val bindCardFlow: Boolean,
    private val bindCardModel: SSBindCardModelVO?,
    private val listener: SSWalletSdkBindCardListener,
    private val topUpModel: SSTopUpModelVO?,
    private val topUpHandler: TopUpHandler
) : BindCardCallback {

    override fun onBindCardSuccess(bindCardDetailVO: SSBindCardDetailVO?) {
        // When bindCardFlow is true only bindCardModel is touched, otherwise only topUpModel; if
        // the chosen model is null the assignment is skipped and the listener receives null.
        if (bindCardFlow) {
            bindCardModel?.bindCardDetail = bindCardDetailVO
            listener.onResponseCompleted(bindCardModel)
        } else {
            topUpModel?.topUpDetail?.creditDebitCard = bindCardDetailVO?.creditDebitCard
            listener.onResponseCompleted(topUpModel)
        }
        // Runs after the listener call in both branches.
        ActivityNavigator.getInstance().finishCardDetailActivity()
    }

    override fun onBindCardModelSuccess(bindCardModelVO: SSBindCardModelVO?, isUpdateSuccessRequired: Boolean) {
    }

    override fun onFinish() {
        try {
            listener.onCancelledCardDetailEntry()
        } catch (e: CardEntryCallbackException) {
        }
    }

    override fun onError(error: SSError) {
        try {
            topUpHandler.reportError(error, listener)
        } catch (e: CardEntryCallbackException) {
        }
    }
}
