/*
 * Handles the service reply to a barcode spending request. It records the request model's barcode
 * data and card id on the SpendingManager, stores the reply as the manager's spending model and
 * forwards it to the listener. The constructor's spendingModel is the request side and the result
 * is the reply. Errors cancel the CdcvmController session before they are dispatched.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

class SpendingBarcodeCallback(
    private val listener: SSWalletSdkSpendingListener,
    private val manager: SpendingManager,
    private val spendingModel: SSSpendingModelVO
) : BaseServiceHandler.ResultListener {

    /**
     * Asks the listener's onSubmitRequest for the text; a BarcodeCallbackException gives null
     * instead.
     */
    override fun resolveText(serviceType: ServiceType?, contentType: String?, method: String?): String? =
        try { listener.onSubmitRequest(method, contentType) } catch (e: BarcodeCallbackException) { null }

    override fun onResult(serviceType: ServiceType?, result: Any?) {
        try {
            SpendingManager.setQrData(manager, spendingModel.spendingDetail?.barcodeData)
            SpendingManager.setCardId(manager, spendingModel.selectedWalletCard?.cardId)
            WalletSdkHolder.getInstance().apiType = WalletSdkController.errorReporting()
            val payload = result as SSSpendingModelVO?
            SpendingManager.setSpendingModel(manager, payload)
            // Writes the request's barcode data over the stored reply's own. It has to come after
            // setSpendingModel, or it would change the model held before.
            SpendingManager.getSpendingModel(manager)?.spendingDetail?.barcodeData =
                spendingModel.spendingDetail?.barcodeData
            // The processing flag is set before dispatch, so it is already set when the listener
            // gets the response.
            manager.setProcessing(true)
            SpendingManager.dispatchResponse(manager, payload, listener)
        } catch (e: BarcodeCallbackException) { }
    }

    override fun onError(serviceType: ServiceType?, error: SSError?) {
        try {
            CdcvmController.getInstance().cancel()
            SpendingManager.dispatchError(manager, error, listener)
        } catch (e: BarcodeCallbackException) { }
    }
}
