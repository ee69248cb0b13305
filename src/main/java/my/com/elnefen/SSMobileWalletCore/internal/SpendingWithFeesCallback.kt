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

    /**
     * Nothing is caught here, so a null result throws at the cast.
     */
    override fun onResult(serviceType: ServiceType?, result: Any?) {
        manager.setQrData(spendingModel.spendingDetail?.barcodeData)
        manager.setCardId(spendingModel.selectedWalletCard?.cardId)
        val payload = result as SSSpendingModelVO
        manager.setSpendingModel(payload)
        manager.spendingModel?.spendingDetail?.barcodeData =
            spendingModel.spendingDetail?.barcodeData
        // The listener gets a new model whose spendingDetail is a copy; the card and transfer
        // details are the stored objects.
        val copy = SSSpendingModelVO().apply {
            selectedWalletCard = manager.spendingModel?.selectedWalletCard
            spendingDetail = manager.spendingModel?.spendingDetail?.copy()
            p2pTransferDetails = manager.spendingModel?.p2pTransferDetails
        }
        // With no transfer details and an authorised amount that is missing, unparsable or at most
        // zero, only the fees callback fires. For example, "0" or "abc" take this path, while
        // "100" does not.
        val noP2P = manager.spendingModel?.p2pTransferDetails == null &&
            (payload.spendingDetail?.amountAuthorized?.toLongOrNull() ?: 0L) <= 0L
        if (noP2P) {
            manager.dispatchFeesCallback(listener, copy)
            return
        }
        // Otherwise the copy is dispatched as a normal response, with isRetriggered set.
        WalletSdkHolder.getInstance().errorReporting = WalletSdkController.errorReporting()
        manager.isRetriggered = true
        manager.dispatchResponse(copy, listener)
    }

    override fun onError(serviceType: ServiceType?, error: SSError?) {
        try {
            CdcvmController.getInstance().cancel()
            manager.dispatchError(error, listener)
        } catch (e: FeesCallbackException) { }
    }
}
