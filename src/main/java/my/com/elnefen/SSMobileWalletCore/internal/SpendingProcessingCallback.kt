/*
 * Routes a transaction-status reply by its status code. An approved status clears the manager's
 * state, cancels the CdcvmController session and reports the response. A processing status is
 * reported as is, with state and session kept. Any other result of findById becomes a business
 * SSError carrying the status code and message. The reply must be a non-null SSSpendingModelVO
 * with a non-null status, since it is cast with as and the status is read with !!.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

class SpendingProcessingCallback(
    private val listener: SSWalletSdkSpendingListener,
    private val manager: SpendingManager
) : BaseServiceHandler.ResultListener {

    /**
     * Gets the text from the listener's onSubmitRequest; a WalletPinException gives null.
     */
    override fun resolveText(serviceType: ServiceType?, contentType: String?, method: String?): String? =
        try { listener.onSubmitRequest(method, contentType) } catch (e: WalletPinException) { null }

    override fun onResult(serviceType: ServiceType?, result: Any?) {
        try {
            val vo = result as SSSpendingModelVO
            // Example: a code mapped to Processing takes the second branch, which calls neither
            // clearState nor cancel. That leaves the manager's state and session as they were.
            when (TransactionStatusType.findById(vo.status!!.code)) {
                TransactionStatusType.TransactionStatusTypeApproved -> {
                    // Sets the SDK holder's apiType before state is cleared and the response is
                    // sent.
                    WalletSdkHolder.getInstance().apiType = WalletSdkController.errorReporting()
                    SpendingManager.clearState(manager)
                    CdcvmController.getInstance().cancel()
                    SpendingManager.dispatchResponse(manager, vo, listener)
                }
                TransactionStatusType.TransactionStatusTypeProcessing -> {
                    SpendingManager.dispatchResponse(manager, vo, listener)
                }
                else -> {
                    // Passes the status code as a string and the status message into the SSError.
                    // The first argument comes from StringDecoder.copyValueOf.
                    val error = SSError(
                        StringDecoder.copyValueOf("\u000b)?58408Mnfvh\u0060Nbdyoy,74/", 120),
                        SSErrorType.SSErrorTypeBusiness,
                        vo.status!!.code.toString(),
                        null,
                        vo.status!!.message,
                        null,
                        null
                    )
                    // Cancels the session before the error is dispatched, as onError does.
                    CdcvmController.getInstance().cancel()
                    SpendingManager.dispatchError(manager, error, listener)
                }
            }
        } catch (e: WalletPinException) { }
    }

    override fun onError(serviceType: ServiceType?, error: SSError?) {
        try {
            CdcvmController.getInstance().cancel()
            SpendingManager.dispatchError(manager, error, listener)
        } catch (e: WalletPinException) { }
    }
}
