/*
 * Reacts to the outcome of a retried bind-card step for the activate-Visa-card flow. On success it
 * moves to the UI thread, closes the bind-card screen and, if card details arrived, opens card PIN
 * creation rather than PIN entry, using the held card model, context and listener. Finish reports
 * a cancelled card-detail entry to the listener. Errors go to CardPinFlowController.notifyError
 * with the flow controller.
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

internal class CardDetailRetryListener(
    private val flowController: CardPinFlowController,
    private val cardModel: SSWalletCardModelVO,
    private val context: Context,
    private val listener: SSWalletActivateVisaCardListener
) : BindCardCallback {

    override fun onBindCardSuccess(vo: SSBindCardDetailVO?) {
        try {
            // The screen work runs through SharedHandler.runOnUiThread; the catch wraps only this
            // call.
            SharedHandler.runOnUiThread { openCardPinCreateOnUi(vo) }
        } catch (ignored: CardDetailRetryException) {
        }
    }

    override fun onFinish() {
        try {
            listener.onCancelledCardDetailEntry()
        } catch (ignored: CardDetailRetryException) {
        }
    }

    override fun onError(e1: SSError) {
        try {
            CardPinFlowController.notifyError(flowController, e1, listener)
        } catch (ignored: CardDetailRetryException) {
        }
    }

    /**
     * Model-level success is ignored in this flow.
     */
    override fun onBindCardModelSuccess(vo: SSBindCardModelVO?, flag: Boolean) {}

    private fun openCardPinCreateOnUi(vo: SSBindCardDetailVO?) {
        // The bind-card activity is closed even when vo is null, and in that case PIN creation is
        // never opened.
        ActivityNavigator.getInstance().finishBindCardActivity()
        vo?.let { CardPinFlowController.openCardPinCreateSafely(flowController, cardModel, it, context, listener) }
    }
}
