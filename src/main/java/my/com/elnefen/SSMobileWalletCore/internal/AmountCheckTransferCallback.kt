/*
 * Handles the outcome of a transfer step by checking whether the returned transfer detail already
 * carries an authorized amount. Without one, the manager is marked not loaded and the response
 * goes to dispatchEntry. With one, the manager is marked loaded, keeps a reduced model and the
 * response goes to dispatchResponse. Text prompts are answered by the listener, and errors are
 * forwarded to dispatchError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkDuitNowTransferListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO

class AmountCheckTransferCallback internal constructor(
    private val duitNowListener: SSWalletSdkDuitNowTransferListener,
    private val manager: DuitNowTransferManager
) : BaseServiceHandler.ResultListener {

    override fun resolveText(
        serviceType: ServiceType?,
        prompt: String?,
        context: String?
    ): String? {
        return try {
            // A CallbackExceptionU thrown by the listener yields null rather than propagating.
            duitNowListener.onSubmitRequest(context, prompt)
        } catch (e: CallbackExceptionU) {
            null
        }
    }

    override fun onResult(serviceType: ServiceType?, data: Any?) {
        WalletSdkHolder.getInstance()
            .apiType = WalletSdkController.ErrorReportingCallback.captureState()
        val response = data as SSDuitNowTransferModelVO?
        val existingDetail = response?.transferDetail?.amountAuthorized
        // Example: an authorized amount of "50.00" takes the else branch, so the reduced model is
        // stored before dispatchResponse.
        if (StringFormatUtil.isEmptyString(existingDetail)) {
            manager.setLoaded(false)
            DuitNowTransferManager.dispatchEntry(manager, response, duitNowListener)
        } else {
            manager.setLoaded(true)
            // Keep only the selected card's id and balance plus a copy of the transfer detail
            val wrapper = SSDuitNowTransferModelVO()
            val card = SSWalletCardVO()
            card.cardId = response?.selectedWalletCard?.cardId
            card.cardBalance = response?.selectedWalletCard?.cardBalance
            wrapper.selectedWalletCard = card
            wrapper.transferDetail = response?.transferDetail?.copy()
            // The model is stored before dispatchResponse runs, so the manager already holds it
            // when the response is handed on.
            DuitNowTransferManager.setTransferModel(manager, wrapper)
            DuitNowTransferManager.dispatchResponse(manager, response as SSResponseVO?, duitNowListener)
        }
    }

    override fun onError(serviceType: ServiceType?, error: SSError?) {
        try {
            // Only CallbackExceptionU is caught and ignored here, while onResult has no such
            // guard.
            DuitNowTransferManager.dispatchError(manager, error, duitNowListener)
        } catch (e: CallbackExceptionU) {
        }
    }
}
