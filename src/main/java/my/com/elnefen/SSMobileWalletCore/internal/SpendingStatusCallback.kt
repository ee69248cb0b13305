/*
 * Checks a spending status reply and reports success only for an approved status. In that case it
 * sets the SDK holder's apiType, clears the manager's state, cancels the CdcvmController session
 * and dispatches the reply as an SSResponseVO. Any other status, processing included, becomes a
 * business SSError with the status code and message. That error is dispatched after the session is
 * cancelled. The reply must be a non-null SSSpendingModelVO with a non-null status.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

class SpendingStatusCallback(
    private val listener: SSWalletSdkSpendingListener,
    private val manager: SpendingManager
) : BaseServiceHandler.ResultListener {

    /**
     * Gets the text from the listener's onSubmitRequest; a WalletRegistrationException gives null.
     */
    override fun resolveText(serviceType: ServiceType?, contentType: String?, method: String?): String? =
        try { listener.onSubmitRequest(method, contentType) } catch (e: WalletRegistrationException) { null }

    override fun onResult(serviceType: ServiceType?, result: Any?) {
        try {
            val vo = result as SSSpendingModelVO
            val status = SSMobileWalletCoreEnumType.TransactionStatusType.findById(vo.status!!.code)
            // Unlike SpendingProcessingCallback, a Processing status here falls into the error
            // branch.
            if (status == TransactionStatusType.TransactionStatusTypeApproved) {
                WalletSdkHolder.getInstance().apiType = WalletSdkController.errorReporting()
                SpendingManager.clearState(manager)
                CdcvmController.getInstance().cancel()
                // The same result is cast again, this time to SSResponseVO, so the reply must also
                // be of that type.
                SpendingManager.dispatchResponse(manager, result as SSResponseVO, listener)
            } else {
                // The status code, as a string, and the status message go into the SSError. The
                // first argument comes from StringDecoder.copyValueOf.
                val error = SSError(
                    StringDecoder.copyValueOf("[yoehd`h]~vfxp^rti\u007fi<'\$?", 40),
                    SSErrorType.SSErrorTypeBusiness,
                    vo.status!!.code.toString(),
                    null,
                    vo.status!!.message,
                    null,
                    null
                )
                CdcvmController.getInstance().cancel()
                SpendingManager.dispatchError(manager, error, listener)
            }
        } catch (e: WalletRegistrationException) { }
    }

    override fun onError(serviceType: ServiceType?, error: SSError?) {
        try {
            CdcvmController.getInstance().cancel()
            SpendingManager.dispatchError(manager, error, listener)
        } catch (e: WalletRegistrationException) { }
    }
}
