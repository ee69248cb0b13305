/*
 * Handles a spending reply that may carry fees. It records the request's barcode data and card id
 * and stores the reply as the manager's model, putting the request's barcode back on it. It then
 * builds a new model from the stored card, the stored detail's copy() and the stored p2p transfer
 * details. With no p2p details and a reply amount that is not above zero, the new model goes out
 * through dispatchFeesCallback. Otherwise the retriggered flag is set and the new model is
 * dispatched as a normal response. Only onError wraps its work in a try/catch.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingWithFeesListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

class SpendingWithFeesCallback(
    private val listener: SSWalletSdkSpendingWithFeesListener,
    private val manager: SpendingManager,
    private val spendingModel: SSSpendingModelVO
) : BaseServiceHandler.ResultListener {

    override fun resolveText(serviceType: ServiceType?, contentType: String?, method: String?): String? =
        try { listener.onSubmitRequest(method, contentType) } catch (e: FeesCallbackException) { null }

    override fun onResult(serviceType: ServiceType?, result: Any?) {
        SpendingManager.setQrData(manager, spendingModel.spendingDetail?.barcodeData)
        SpendingManager.setCardId(manager, spendingModel.selectedWalletCard?.cardId)
        // Non-null cast: a null result throws here, after the barcode and card have already been
        // set.
        val payload = result as SSSpendingModelVO
        SpendingManager.setSpendingModel(manager, payload)
        SpendingManager.getSpendingModel(manager)?.spendingDetail?.barcodeData =
            spendingModel.spendingDetail?.barcodeData
        // The detail is taken through copy(), while the card and the p2p details are assigned from
        // the stored model as they are.
        val copy = SSSpendingModelVO().apply {
            selectedWalletCard = SpendingManager.getSpendingModel(manager)?.selectedWalletCard
            spendingDetail = SpendingManager.getSpendingModel(manager)?.spendingDetail?.copy()
            p2pTransferDetails = SpendingManager.getSpendingModel(manager)?.p2pTransferDetails
        }
        // Example: an amountAuthorized of "0", null or "abc" counts as 0 and, with no p2p details,
        // takes the fees path. "1500", or any p2p details, takes the response path.
        val noP2P = SpendingManager.getSpendingModel(manager)?.p2pTransferDetails == null &&
            (payload.spendingDetail?.amountAuthorized?.toLongOrNull() ?: 0L) <= 0L
        if (noP2P) {
            SpendingManager.dispatchFeesCallback(manager, listener, copy)
            // Returning here means the fees path skips the apiType update and the retriggered
            // flag.
            return
        }
        WalletSdkHolder.getInstance().apiType = WalletSdkController.errorReporting()
        manager.setRetriggered(true)
        SpendingManager.dispatchResponse(manager, copy, listener)
    }

    override fun onError(serviceType: ServiceType?, error: SSError?) {
        try {
            CdcvmController.getInstance().cancel()
            SpendingManager.dispatchError(manager, error, listener)
        } catch (e: FeesCallbackException) { }
    }
}
