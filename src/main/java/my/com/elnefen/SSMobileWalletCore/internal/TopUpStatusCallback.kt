/*
 * Receives top-up status check results in one of two modes fixed at construction by whether
 * cancelOnFailure is null. In check mode an approved status continues to the top-up limit check. A
 * processing status with an Activity context opens the pending dialog handled by
 * PendingTopUpDialogListener, and anything else is reported as a business error. In retry mode
 * both results and errors first close the loading dialog and set the handler's inProgress to false
 * and paused to true. An approved result is then posted to the UI thread as a reduced model, and
 * any other status is reported as an error.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController.ErrorReportingCallback
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO

/**
 * Handles the status check result after a top-up attempt.
 *
 * Maps the transaction status to the workflow outcome:
 * - Approved status -> completion callback
 * - Non-approved status when [cancelOnFailure] is true -> status marked as cancelled
 * - Any other status and error responses -> paused state with error callback
 *
 * @property listener The SDK callback for completion or failure events.
 * @property topUpHandler The parent handler managing the workflow state.
 * @property cancelOnFailure Whether non-approved statuses are marked as cancelled; null for the
 * status check that follows top-up validation, which runs the top-up limit check on approval and
 * asks whether to wait on a processing status.
 */
internal class TopUpStatusCallback(
    private val listener: SSWalletSdkTopUpListener,
    private val topUpHandler: TopUpHandler,
    private val cancelOnFailure: Boolean? = null
) : BaseServiceHandler.ResultListener {

    /**
     * Forwards the check status request to the host listener.
     */
    override fun resolveText(ssMobileWalletCoreServiceType: ServiceType?, requestId: String?, requestData: String?): String? {
        // The host receives requestData before requestId, the reverse of this method's parameter
        // order; a TopUpStatusException from the host gives null.
        return try {
            listener.onSubmitCheckStatusRequest(requestData, requestId)
        } catch (e: TopUpStatusException) {
            null
        }
    }

    override fun onResult(ssMobileWalletCoreServiceType: ServiceType?, result: Any?) {
        // A null flag selects the check after validation; a Boolean selects retry handling with
        // that value as the cancel flag.
        val cancel = cancelOnFailure
        if (cancel == null) onCheckResult(result) else onRetryResult(result, cancel)
    }

    override fun onError(ssMobileWalletCoreServiceType: ServiceType?, ssErrorVO: SSError?) {
        // In retry mode an error also clears the handler's progress flags; in check mode only the
        // error is reported.
        if (cancelOnFailure != null) {
            onRetryError(ssErrorVO)
            return
        }
        try {
            topUpHandler.reportError(ssErrorVO, listener)
        } catch (e: TopUpStatusException) {
        }
    }

    private fun onCheckResult(result: Any?) {
        // A null result yields a null status, which matches neither approved nor processing, so it
        // ends in the business error below with the code text "null".
        val topUpVO = result as SSTopUpModelVO?
        val transactionStatus = topUpVO?.status?.code?.let { TransactionStatusType.fromId(it) }
        if (transactionStatus == TransactionStatusType.TransactionStatusTypeApproved) {
            topUpHandler.runCheckTopUpLimits(topUpVO, listener)
        } else {
            // The pending dialog needs an Activity context, so a processing status without one
            // falls through to the business error like any other status.
            if (transactionStatus == TransactionStatusType.TransactionStatusTypeProcessing
                && WalletSdkHolder.getInstance().context is Activity
            ) {
                val titleMessage = SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_TOPUP_PENDING_TOPUP_REQUEST_TITLE)
                val message = SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_PENDING_TOPUP_TRANSACTION_MESSAGE)
                // Proceed re-enters at the limit check and cancel reports the pending error, both
                // through PendingTopUpDialogListener with the checked model.
                AlertDialogManager.show(
                    WalletSdkHolder.getInstance().context!!,
                    PendingTopUpDialogListener(listener, topUpHandler, topUpVO),
                    AlertDialogType.AlertDialogTypeTwoButtonsTwoActions,
                    1000, titleMessage, message,
                    SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_PROCEED),
                    SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_CANCEL)
                )
            } else {
                // The error code is the status code's text form and the message is the status
                // message from the result.
                topUpHandler.reportError(
                    SSError(
                        StringDecoder.copyValueOf("", 33), SSErrorType.SSErrorTypeBusiness,
                        topUpVO?.status?.code.toString(), null, topUpVO?.status?.message, null, null
                    ),
                    listener
                )
            }
        }
    }

    private fun onRetryResult(result: Any?, cancelOnFailure: Boolean) {
        // The retry result ends the running request, so these state changes happen before the
        // status is examined and whatever the outcome.
        LoadingDialog.dismissDialog()

        WalletSdkHolder.getInstance().apiType = ErrorReportingCallback.captureState()

        topUpHandler.inProgress = false
        topUpHandler.paused = true
        val completed = result as SSTopUpModelVO?

        var checkedStatus = TransactionStatusType.findById(completed?.status?.code!!)

        // With cancelOnFailure true, any non-approved status, such as processing, is rewritten on
        // the result itself to cancelled with the localized cancelled message and then looked up
        // again, so the caller sees cancelled rather than the server's status. With false the
        // server status is kept.
        if (checkedStatus !== TransactionStatusType.TransactionStatusTypeApproved && cancelOnFailure) {
            val cancelledStatus = TransactionStatusType.TransactionStatusTypeCancelled

            val status = completed?.status
            if (status != null) {
                status.code = cancelledStatus.id
                status.message =
                    SdkRuntime.getAppContext()?.resources
                        ?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_TOP_UP_CANCELLED)
            }

            checkedStatus = TransactionStatusType.findById(completed?.status?.code!!)
        }

        // Only an approved status builds a reduced model that copies the wallet card balance and
        // id, transaction id, status and top-up detail; other fields of the result are not passed
        // on.
        if (checkedStatus === TransactionStatusType.TransactionStatusTypeApproved) {
            val model = SSTopUpModelVO()

            val wallet = SSWalletCardVO()
            wallet.cardBalance = completed?.getSelectedWalletCard()?.cardBalance
            wallet.cardId = completed?.getSelectedWalletCard()?.cardId

            model.setSelectedWalletCard(wallet)
            model.setTransactionId(completed?.getTransactionId())
            model.setStatus(completed?.getStatus())
            model.setTopUpDetail(completed?.getTopUpDetail())

            // Posted to the UI thread, where notifyCompleted closes the top-up screens and calls
            // the listener.
            SharedHandler.runOnUiThread { notifyCompleted(listener, model) }
        } else {
            // Any non-approved status, including one rewritten to cancelled, becomes a business
            // error with the status code text and message.
            val code = completed?.status?.code.toString()
            val message: String? = completed?.status?.message
            val error = SSError(
                StringDecoder.copyValueOf("", 72),
                SSErrorType.SSErrorTypeBusiness,
                code,
                null,
                message,
                null,
                null
            )

            TopUpHandler.reportError(topUpHandler, error, listener)
        }
    }

    /**
     * Closes the top-up screens and notifies the caller with the approved model.
     */
    private fun notifyCompleted(
        listener: SSWalletSdkTopUpListener,
        completed: SSTopUpModelVO
    ) {
        // The top-up and processing fee screens are finished before the listener receives the
        // model.
        ActivityNavigator.getInstance().finishTopUpAndProcessingFee()

        listener.onResponseCompleted(completed)
    }

    /**
     * Sets paused state then reports the error to the caller.
     */
    private fun onRetryError(error: SSError?) {
        // Matches the state change of a retry result, so a failed retry also leaves the handler
        // paused and not in progress.
        LoadingDialog.dismissDialog()
        topUpHandler.inProgress = false
        topUpHandler.paused = true

        TopUpHandler.reportError(topUpHandler, error, listener)
    }
}
