/*
 * Receives a service result, shows it on the view-card screen and then continues the flow with an
 * empty card model, so the controller does not receive the returned card. Before that, the loading
 * dialog is closed and the current API type is recorded on WalletSdkHolder. Errors go straight to
 * CardPinFlowController.notifyError. Text requests are passed to the listener, and an
 * SdkCallbackExceptionF thrown there gives null.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * Service callback that shows the returned card, then continues the flow with an empty
 * card model; errors are reported through the controller.
 */
class SdkCallbackT(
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
        } catch (x: SdkCallbackExceptionF) {
        }
        return text
    }

    override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
        try {
            LoadingDialog.dismissDialog()
            val cardModelVO = result as SSWalletCardModelVO?
            WalletSdkHolder.getInstance().apiType = WalletSdkController.actions.currentApiType
            // The view-card screen is started with the returned card, which may be null, before
            // the controller is told to continue.
            ActivityNavigator.getInstance().startViewCard(cardModelVO)
            // A new empty model is passed instead of the result, so the controller continues
            // without this card's data.
            controller.continueWithCard(SSWalletCardModelVO(), listener)
        } catch (x: SdkCallbackExceptionF) {
        }
    }

    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
        try {
            controller.notifyError(error, listener)
        } catch (x: SdkCallbackExceptionF) {
        }
    }
}
