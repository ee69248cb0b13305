/*
 * Handles the result of a wallet user status update that returns an SSOobModelVO. Before passing
 * the model on, it builds an SSOtpModelVO from the model's OTP and the customer name in
 * SessionStore, and registers it with OtpFlowManager as pending for the status-update API type. It
 * then records the current API type and calls CardPinFlowController.handleOobResult. Errors go to
 * notifyError with the flow controller.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOobModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO

internal class OobUpdateCallback(
    private val listener: SSWalletSdkListener,
    private val flowController: CardPinFlowController
) : ServiceCallback {

    override fun resolveText(type: ServiceType?, field: String?, prompt: String?): String? =
        try {
            // Arguments go as (prompt, field), the reverse of this method's parameter order; a
            // caught OobUpdateCallbackException yields null.
            listener.onSubmitRequest(prompt, field)
        } catch (ignored: OobUpdateCallbackException) {
            null
        }

    override fun onResult(type: ServiceType?, result: Any?) {
        LoadingDialog.dismissDialog()
        // This cast needs a non-null SSOobModelVO: null or any other type throws here, after the
        // dialog is already dismissed, and nothing in this method catches it.
        val vo = result as SSOobModelVO
        val otp = SSOtpModelVO().apply { this.otp = vo.otp }
        try {
            // If SessionStore throws SSError, the error is dropped and the OTP is still stored,
            // without a walletId.
            otp.walletId = SessionStore.getInstance().getCustomerName()
        } catch (e: SSError) {}
        // The pending OTP is stored before handleOobResult runs, keyed by the status-update API
        // type.
        OtpFlowManager.getInstance()
            .storePendingOtp(otp, WalletSdkApiType.WalletSdkApiTypePerformWalletUserStatusUpdate)
        WalletSdkHolder.getInstance().apiType = WalletSdkController.getCurrentApiType()
        CardPinFlowController.handleOobResult(flowController, vo, listener)
    }

    override fun onError(type: ServiceType?, e: SSError?) {
        try {
            CardPinFlowController.notifyError(flowController, e, listener)
        } catch (ignored: OobUpdateCallbackException) {
        }
    }
}
