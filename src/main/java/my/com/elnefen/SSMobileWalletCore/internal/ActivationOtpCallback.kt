/*
 * Routes a service call's callbacks to an SSWalletActivateVisaCardListener and a
 * CardPinFlowController. Text prompts go to the listener. A result's selected card is copied into
 * bind-card detail and handed, with the constructor's card model, to the PIN entry flow. Errors go
 * to the flow controller.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletActivateVisaCardListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

internal class ActivationOtpCallback(
    private val listener: SSWalletActivateVisaCardListener,
    private val flowController: CardPinFlowController,
    private val cardModel: SSWalletCardModelVO,
    private val context: Context
) : ServiceCallback {

    /**
     * When the listener throws BindCardCallbackException, null is returned instead of text.
     */
    override fun resolveText(type: ServiceType?, field: String?, prompt: String?): String? =
        try {
            listener.onSubmitRequest(prompt, field)
        } catch (ignored: BindCardCallbackException) {
            null
        }

    override fun onResult(type: ServiceType?, result: Any?) {
        try {
            // A null result leaves every copied card field null rather than failing.
            val vo = result as SSWalletCardModelVO?
            val card = SSWalletCardVO().apply {
                cardNumber = vo?.selectedWalletCard?.cardNumber
                expiryDate = vo?.selectedWalletCard?.expiryDate
                cvv = vo?.selectedWalletCard?.cvv
                profileId = vo?.selectedWalletCard?.profileId
            }
            val detail = SSBindCardDetailVO().apply { creditDebitCard = card }
            val bindModel = SSBindCardModelVO().apply {
                walletId = vo?.walletId
                bindCardDetail = detail
            }
            // The card model passed on is the one given at construction, not the result's; a
            // BindCardCallbackException here is swallowed.
            CardPinFlowController.openCardPinEntrySafely(flowController, cardModel, detail, context, listener)
        } catch (ignored: BindCardCallbackException) {
        }
    }

    override fun onError(type: ServiceType?, e: SSError?) {
        try {
            // The error goes to the flow controller as received, null included; its
            // BindCardCallbackException is swallowed.
            CardPinFlowController.notifyError(flowController, e, listener)
        } catch (ignored: BindCardCallbackException) {
        }
    }
}
