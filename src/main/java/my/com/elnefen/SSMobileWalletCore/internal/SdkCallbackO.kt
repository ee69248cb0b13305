/*
 * Receives a service result and passes it into the card flow. The loading dialog is closed, the
 * current API type is recorded on WalletSdkHolder, and the result, cast to a card model, goes to
 * CardPinFlowController.continueWithCard with this callback's listener. Errors skip all UI work
 * and go straight to the controller. Text requests are passed to the listener, and an
 * SdkCallbackExceptionA thrown there gives a null answer.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * Service callback that hands the returned card model on to the controller and reports
 * errors through it.
 */
class SdkCallbackO(
    private val listener: SSWalletSdkListener,
    private val controller: CardPinFlowController,
) : ServiceCallback {
    override fun resolveText(
        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
        key: String?,
        fallback: String?,
    ): String? {
        var text: String? = null
        try {
            text = listener.onSubmitRequest(fallback, key)
        } catch (x: SdkCallbackExceptionA) {
        }
        return text
    }

    override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
        try {
            LoadingDialog.dismissDialog()
            // A null result stays a null card model; the API type is recorded just before the
            // controller continues, so it reflects the call that produced this result.
            val cardModelVO = result as SSWalletCardModelVO?
            WalletSdkHolder.getInstance().apiType = WalletSdkController.actions.currentApiType
            controller.continueWithCard(cardModelVO, listener)
        } catch (x: SdkCallbackExceptionA) {
        }
    }

    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
        try {
            controller.notifyError(error, listener)
        } catch (x: SdkCallbackExceptionA) {
        }
    }
}
