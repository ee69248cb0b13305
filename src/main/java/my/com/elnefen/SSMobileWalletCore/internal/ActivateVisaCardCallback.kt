/*
 * Receives the result of the Visa card activation request sent by ActivateVisaCardHandler and
 * routes it back into the PIN flow. On success it closes the UI first, then writes the session
 * values, and only then hands the card to CardPinFlowController. If writing the session values
 * fails, control goes through onError instead, so the listener gets an error rather than a card.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletActivateVisaCardListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * Service callback for the Visa card activation. On success it closes the PIN screen,
 * passes the entered PIN to the session store, resets the OTP tries and continues with the
 * returned card.
 */
internal class ActivateVisaCardCallback(
    private val listener: SSWalletActivateVisaCardListener,
    private val pin: String,
    private val controller: CardPinFlowController,
) : ServiceCallback {
    override fun resolveText(
        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
        key: String?,
        fallback: String?,
    ): String? {
        var text: String? = null
        try {
            // The listener may supply its own text for the key; if it throws
            // SubmitRequestException4, null is returned.
            text = listener.onSubmitRequest(fallback, key)
        } catch (x: SubmitRequestException4) {
        }
        return text
    }

    override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
        // The UI is closed before the session writes, so the PIN screen is already gone even when
        // those writes fail and the error path runs.
        LoadingDialog.dismissDialog()
        ActivityNavigator.getInstance().finishCardPinActivity()
        try {
            SessionStore.getInstance().setEncryptedKey(pin)
            SessionStore.getInstance().setPinAttemptsCount(0)
        } catch (x: SSError) {
            onError(serviceType, x)
            // Returning here stops continueWithCard from running after an error has been reported.
            return
        }
        val cardModelVO = result as SSWalletCardModelVO?
        WalletSdkHolder.getInstance().apiType = WalletSdkController.actions.currentApiType
        controller.continueWithCard(cardModelVO, listener)
    }

    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
        try {
            controller.notifyError(error, listener)
        } catch (x: SubmitRequestException4) {
        }
    }
}
