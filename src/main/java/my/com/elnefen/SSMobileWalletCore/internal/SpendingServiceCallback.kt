/*
 * Receives the outcome of the spending service call and turns it into one listener call through
 * SpendingPaymentManager. onResult treats only an approved transaction status as success: it
 * records the current API type and dispatches the response. Any other status, including a missing
 * one, becomes a business error. In both the result path and the error path, CdcvmController is
 * cancelled before the listener is notified.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

class SpendingServiceCallback(
    private val listener: SSWalletSdkListener,
    private val manager: SpendingPaymentManager
) : BaseServiceHandler.ResultListener {

    /**
     * Delegates text lookup to the app's listener, passing fallback first and key second; a
     * CallbackFault yields null.
     */
    override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, key: String?, fallback: String?): String? = try {
        listener.onSubmitRequest(fallback, key)
    } catch (_: CallbackFault) {
        null
    }

    override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, output: Any?) {
        // A null output, or a status whose code does not map to approved, falls into the error
        // branch.
        val spendingOutput = output as SSSpendingModelVO?
        val transactionStatus = spendingOutput
            ?.status
            ?.let { SSMobileWalletCoreEnumType.TransactionStatusType.fromId(it.code) }

        if (transactionStatus == SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved) {
            WalletSdkHolder.getInstance().apiType = WalletSdkController.getCurrentApiType()
            CdcvmController.getInstance().cancel()
            manager.dispatchResponse(spendingOutput, listener)
        } else {
            // The status code becomes the error code text; when status is absent, Kotlin's
            // toString on null gives the string null.
            val business = SSError(
                StringDecoder.copyValueOf("", 118),
                SSErrorType.SSErrorTypeBusiness,
                spendingOutput?.status?.code.toString(),
                null,
                spendingOutput?.status?.message,
                null,
                null
            )
            CdcvmController.getInstance().cancel()
            manager.handleError(business, listener)
        }
    }

    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
        try {
            CdcvmController.getInstance().cancel()
            manager.handleError(error, listener)
        } catch (_: CallbackFault) {
        }
    }
}
