/*
 * Receives the result of a card PIN service call, relaying text prompts to the caller's PIN
 * listener and turning the outcome into screen and session changes. On a result it closes the
 * loading dialog and the card PIN screen, writes the pin and attempt count through SessionStore,
 * records the current API type on WalletSdkHolder and hands the card model to
 * CardPinFlowController.handleWalletCardResult. Errors, including ones raised by the store writes,
 * go to CardPinFlowController.notifyError with the flow controller.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardPinListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

internal class CardPinCallback(
    private val listener: SSWalletSdkCardPinListener,
    private val pin: String,
    private val flowController: CardPinFlowController
) : ServiceCallback {

    override fun resolveText(type: ServiceType?, field: String?, prompt: String?): String? =
        try {
            // Arguments go as (prompt, field), the reverse of this method's parameter order; a
            // caught CardPinCallbackException yields null.
            listener.onSubmitRequest(prompt, field)
        } catch (ignored: CardPinCallbackException) {
            null
        }

    override fun onResult(type: ServiceType?, result: Any?) {
        LoadingDialog.dismissDialog()
        // The dialog and PIN screen are closed before the store writes, so both are gone even when
        // a write fails and onError runs.
        ActivityNavigator.getInstance().finishCardPinActivity()
        try {
            // On success the PIN is stored and the card PIN attempts reset to 0. An SSError from the store is
            // reported as an error and handling stops.
            SessionStore.getInstance().setEncryptedKey(pin)
            SessionStore.getInstance().setPinAttemptsCount(0)
        } catch (e: SSError) {
            onError(type, e)
            return
        }
        // Reached only when both store writes succeeded; the nullable cast passes a null result on
        // as null.
        val vo = result as SSWalletCardModelVO?
        WalletSdkHolder.getInstance().apiType = WalletSdkController.getCurrentApiType()
        CardPinFlowController.handleWalletCardResult(flowController, vo, listener)
    }

    override fun onError(type: ServiceType?, e: SSError?) {
        try {
            CardPinFlowController.notifyError(flowController, e, listener)
        } catch (ignored: CardPinCallbackException) {
        }
    }
}
