/*
 * Reacts to the outcome of a bind-card step for the activate-Visa-card flow, passing each outcome
 * to the caller's listener or to CardPinFlowController. On success it moves to the UI thread,
 * closes the bind-card screen and, if card details arrived, opens card PIN entry with the held
 * card model, context and listener. Finish reports a cancelled card-detail entry. Errors go to
 * CardPinFlowController.notifyError together with the flow controller.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletActivateVisaCardListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

internal class CardDetailEntryListener(
    private val flowController: CardPinFlowController,
    private val cardModel: SSWalletCardModelVO,
    private val context: Context,
    private val listener: SSWalletActivateVisaCardListener
) : BindCardCallback {

    override fun onBindCardSuccess(vo: SSBindCardDetailVO?) {
        try {
            // The screen work runs through SharedHandler.runOnUiThread; the surrounding catch
            // wraps only this call.
            SharedHandler.runOnUiThread { openCardPinEntryOnUi(vo) }
        } catch (ignored: CardDetailEntryException) {
        }
    }

    override fun onFinish() {
        try {
            listener.onCancelledCardDetailEntry()
        } catch (ignored: CardDetailEntryException) {
        }
    }

    override fun onError(e: SSError) {
        try {
            CardPinFlowController.notifyError(flowController, e, listener)
        } catch (ignored: CardDetailEntryException) {
        }
    }

    /**
     * Model-level success is not part of this flow and is ignored.
     */
    override fun onBindCardModelSuccess(vo: SSBindCardModelVO?, flag: Boolean) {}

    private fun openCardPinEntryOnUi(vo: SSBindCardDetailVO?) {
        // The bind-card activity is finished before vo is checked, so a null vo closes the screen
        // without opening PIN entry.
        ActivityNavigator.getInstance().finishBindCardActivity()
        vo?.let { CardPinFlowController.openCardPinEntrySafely(flowController, cardModel, it, context, listener) }
    }
}
