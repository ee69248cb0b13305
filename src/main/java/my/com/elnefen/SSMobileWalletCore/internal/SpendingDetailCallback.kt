/*
 * Merges a spending-detail reply into the spending model the SpendingManager already holds, then
 * passes the reply to the listener. Five detail fields are copied onto the stored detail:
 * transaction id, foreign currency code and rate, and the foreign and local authorized amounts.
 * All other stored fields keep their values. Errors cancel the CdcvmController session and go to
 * the listener.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

class SpendingDetailCallback(
    private val listener: SSWalletSdkSpendingListener,
    private val manager: SpendingManager,
    private val spendingModel: SSSpendingModelVO
) : BaseServiceHandler.ResultListener {

    /**
     * Gets the text from the listener's onSubmitRequest; a WalletSecurityException gives null.
     */
    override fun resolveText(serviceType: ServiceType?, contentType: String?, method: String?): String? =
        try { listener.onSubmitRequest(method, contentType) } catch (e: WalletSecurityException) { null }

    override fun onResult(serviceType: ServiceType?, result: Any?) {
        try {
            SpendingManager.setQrData(manager, spendingModel.spendingDetail?.barcodeData)
            val response = result as SSSpendingModelVO?
            response?.spendingDetail?.let { detail ->
                SpendingManager.getSpendingModel(manager)?.spendingDetail?.apply {
                    // If the reply or its detail is null, or the manager holds no model or detail,
                    // nothing is copied and the stored values stay as they were.
                    rppTrxnId = detail.rppTrxnId
                    foreignCurrencyCode = detail.foreignCurrencyCode
                    foreignCurrencyRate = detail.foreignCurrencyRate
                    foreignAmountAuthorized = detail.foreignAmountAuthorized
                    amountAuthorized = detail.amountAuthorized
                }
            }
            // The amount-pending flag is set before dispatch, so the listener sees it already set.
            manager.setAmountPending(true)
            SpendingManager.dispatchResponse(manager, response, listener)
        } catch (e: WalletSecurityException) { }
    }

    override fun onError(serviceType: ServiceType?, error: SSError?) {
        try {
            CdcvmController.getInstance().cancel()
            SpendingManager.dispatchError(manager, error, listener)
        } catch (e: WalletSecurityException) { }
    }
}
