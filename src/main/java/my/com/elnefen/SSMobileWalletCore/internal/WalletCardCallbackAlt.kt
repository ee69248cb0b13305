/*
 * Handles a service call whose result is a wallet card model, in the same way as
 * WalletCardCallback. Text requests are relayed to the caller's listener. A result dismisses the
 * loading dialog, records the current API type on WalletSdkHolder and hands the model to
 * CardPinFlowController.handleWalletCardResult, and errors are passed to
 * CardPinFlowController.notifyError with the flow controller.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

internal class WalletCardCallbackAlt(
    private val listener: SSWalletSdkListener,
    private val flowController: CardPinFlowController
) : ServiceCallback {

    override fun resolveText(type: ServiceType?, field: String?, prompt: String?): String? =
        try {
            // Arguments go as (prompt, field), reversing the parameter order; a caught
            // WalletCardCallbackAltException yields null.
            listener.onSubmitRequest(prompt, field)
        } catch (ignored: WalletCardCallbackAltException) {
            null
        }

    override fun onResult(type: ServiceType?, result: Any?) {
        try {
            LoadingDialog.dismissDialog()
            // A null result passes through as null; a non-null result of another type throws
            // ClassCastException, which this catch does not handle.
            val vo = result as SSWalletCardModelVO?
            WalletSdkHolder.getInstance().apiType = WalletSdkController.getCurrentApiType()
            CardPinFlowController.handleWalletCardResult(flowController, vo, listener)
        } catch (ignored: WalletCardCallbackAltException) {
        }
    }

    override fun onError(type: ServiceType?, e: SSError?) {
        try {
            CardPinFlowController.notifyError(flowController, e, listener)
        } catch (ignored: WalletCardCallbackAltException) {
        }
    }
}
