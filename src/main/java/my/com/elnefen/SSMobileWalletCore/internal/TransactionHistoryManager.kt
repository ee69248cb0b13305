/*
 * Validates transaction detail and transaction history requests, forwards valid ones to
 * TransactionHistoryService, and passes text lookups, errors and results back to the caller's
 * SSWalletSdkListener. Both request methods return at once and do their work on one single-thread
 * executor, so requests run one after another in the order they were submitted. The Future of the
 * most recent submission is kept in pendingTask so that cancel() can stop it. An invalid request
 * is reported through WalletSdkController and never reaches the service. Service errors and
 * results are posted to the UI thread through SharedHandler before the listener is called.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import java.util.concurrent.Executors
import java.util.concurrent.Future
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTransactionHistoryModelVO
import org.junit.Assert

/**
 * Validates transaction history and transaction detail requests on a background executor,
 * delegates them to [TransactionHistoryService] and delivers the result to the SDK listener
 * on the UI thread.
 */
class TransactionHistoryManager {
    /**
     * Every submit overwrites this field, so it holds only the latest request's Future. cancel()
     * can reach only that one; earlier queued requests still run.
     */
    private var pendingTask: Future<*>? = null
    /**
     * There is one worker thread, so a second request waits in the queue until the first task
     * finishes.
     */
    private val executor = Executors.newSingleThreadExecutor()

    init {
        // JUnit's assertTrue throws AssertionError when an instance already exists. On the first
        // call through obtainInstance the field is still null here, because it is assigned only
        // after this constructor returns.
        Assert.assertTrue(StringDecoder.copyValueOf("", 97), instance == null)
    }

    /**
     * Requires vo.transaction to carry a transactionId and a transactionType. The caller gets no
     * return value; the outcome arrives only through the listener.
     */
    fun requestTransactionDetail(context: Context,
                                 vo : SSTransactionHistoryModelVO,
                                 listener: SSWalletSdkListener
    ) {
        try {
            pendingTask = executor.submit {
                // The run block provides the label that return@run uses to end the task early.
                run {
                    if (SdkRuntime.getLogger()?.isDebugEnabled == true) {
                        SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 22))
                    }
                    val transaction = vo.transaction
                    // Each missing field adds its own message and otherwise adds an empty string,
                    // so missingFields stays empty only when both checks pass.
                    var missingFields = if (StringFormatUtil.isEmptyString(transaction?.transactionId)) StringDecoder.copyValueOf("", 49) else ""
                    val transactionForType = vo.transaction
                    missingFields += if (StringFormatUtil.isEmptyString(transactionForType?.transactionType.toString())) StringDecoder.copyValueOf("", 48) else ""
                    when {
                        !StringFormatUtil.isEmptyString(missingFields) -> {
                            // drop the trailing separator of the collected messages
                            val trimmed = missingFields.substring(0, missingFields.length -2)
                            val details = "" + trimmed
                            // The trimmed text goes in as the last SSError argument, so the
                            // listener sees which fields were missing. This path goes through
                            // WalletSdkController, not this class's reportError.
                            WalletSdkController.getInstance().reportError(SSError(
                                StringDecoder.copyValueOf("", 50),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 62),
                                null,
                                null,
                                null, details), listener)
                            // Ends the task, so the service is never called for invalid input.
                            return@run
                        }
                        else -> {
                            // Only input that passes validation reaches this call. The anonymous
                            // ResultListener adapts the service callbacks to the SDK listener.
                            TransactionHistoryService.getShared().loadTransactionDetail(context, vo, object : BaseServiceHandler.ResultListener {
                                // Forwards key and message to listener.onSubmitRequest and returns
                                // its answer. If that call throws WalletSessionException5, this
                                // returns null instead.
                                override fun resolveText(type: ServiceType?, message: String?, key: String?): String? {
                                    try {
                                        return listener.onSubmitRequest(key, message)
                                    } catch (ignored: WalletSessionException5){
                                        return null
                                    }
                                }

                                // Goes through reportError, which logs the error and then posts it
                                // to the UI thread.
                                override fun onError(type: ServiceType?, error: SSError?) {
                                    try {
                                        reportError(error, listener)
                                    } catch (ignored: WalletSessionException5) {
                                    }
                                }

                                override fun onResult(type: ServiceType?, responseObject: Any?) {

                                    try {
                                        // The dialog is dismissed before the result is posted. The
                                        // history path's onResult does not do this.
                                        LoadingDialog.dismissDialog()
                                        // responseObject must be an SSTransactionHistoryModelVO or
                                        // null. The handler here catches only
                                        // WalletSessionException5, so a ClassCastException from
                                        // this cast is not caught here.
                                        reportResponse(responseObject as SSTransactionHistoryModelVO?, listener)
                                    } catch (ignored: WalletSessionException5) {
                                    }
                                }
                            })
                        }
                    }
                }
            }

        } catch (ignored: WalletMerchantException) {
        }
    }


    companion object {

        /**
         * Only obtainInstance assigns this field.
         */
        private var instance : TransactionHistoryManager? = null

        /**
         * Double-checked creation: the outer check skips the lock once an instance exists. The
         * inner check stops a second thread that waited on the lock from building another
         * instance.
         */
        @JvmStatic
        fun obtainInstance(): TransactionHistoryManager {
            if (instance == null) {
                synchronized(TransactionHistoryManager::class.java) {
                    if (instance == null) {
                        instance = TransactionHistoryManager()
                    }
                }
            }
            return instance!!
        }

    }

    /**
     * Runs on the UI thread from reportResponse. A WalletMerchantException thrown by the listener
     * is swallowed here and does not leave the posted runnable.
     */
    private fun notifyResponse(listener: SSWalletSdkListener, response: SSResponseVO?) {
        try {
            listener.onResponseCompleted(response)
        } catch (ignored: WalletMerchantException) {
        }

    }


    /**
     * Called from the executor thread. The history VO is handed over as its SSResponseVO type, and
     * delivery is moved to the UI thread.
     */
    private fun reportResponse(response: SSResponseVO?,
                               listener: SSWalletSdkListener
    ) {
        try {
            SharedHandler.runOnUiThread {
                notifyResponse(listener, response)
            }
        } catch (ignored: WalletMerchantException) {
        }

    }

    /**
     * Logs the error's code and message first, and only when error logging is enabled. Then, like
     * reportResponse, it posts delivery to the UI thread.
     */
    private fun reportError(error: SSError?,
                             listener: SSWalletSdkListener
    ) {
        if (SdkRuntime.getLogger()?.isErrorEnabled == true) {
            SdkRuntime.getLogger()?.error(ErrorMessageFormatter.format(error!!.code, error.message))
        }
        SharedHandler.runOnUiThread {
            notifyError(listener, error)
        }
    }
    /**
     * Future.cancel(true) stops a task that has not started from ever running, and interrupts a
     * task that is already running.
     */
    fun cancel() {

        WalletCoreInitializer.getCoreLogger()!!.verbose(StringDecoder.copyValueOf("", 17))

        // pendingTask stays null until the first request is submitted.
        if (pendingTask != null) {
            pendingTask!!.cancel(true)
        }
        release()

    }

    private fun release() {
    }

    /**
     * Runs on the UI thread. A WalletMerchantException from listener.onError is swallowed here.
     */
    private fun notifyError(listener: SSWalletSdkListener, error: SSError?) {
        try {
            listener.onError(error)
        } catch (ignored: WalletMerchantException) {

        }

    }

    /**
     * Checks run in a fixed order: missing fields, then the itemsPerPage range, then pagingNo,
     * then the card lookup. The first check that fails reports its error and ends the task, so
     * each request gets at most one validation error.
     */
    fun requestTransactionHistory(context: Context,
                                  vo : SSTransactionHistoryModelVO,
                                  listener: SSWalletSdkListener
    ) {
        try {
            pendingTask = executor.submit {
                run {
                    try {
                        if (SdkRuntime.getLogger()?.isDebugEnabled == true) {
                            SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 118))
                        }
                        var missingFields = if (StringFormatUtil.isEmptyString(vo
                                .itemsPerPage.toString())
                        ) StringDecoder.copyValueOf("", 117) else ""
                        // As in the detail path, each message is appended only when its field is
                        // empty.
                        missingFields += if (StringFormatUtil.isEmptyString(vo.pagingNo.toString())) StringDecoder.copyValueOf("", 100) else ""
                        when {
                            !StringFormatUtil.isEmptyString(missingFields) -> {
                                // drop the trailing separator of the collected messages
                                val trimmed = missingFields.substring(0, missingFields.length -2)
                                val details = "" + trimmed
                                WalletSdkController.getInstance().reportError(SSError(
                                    StringDecoder.copyValueOf("", 69),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 75),
                                    null,
                                    null,
                                    null, details), listener)
                                return@run
                            }
                            // Accepts 1 through 100. For example, 0 and 101 are rejected, while 1
                            // and 100 pass.
                            vo.itemsPerPage <= 0 || vo.itemsPerPage > 100 -> {
                                // The localized message goes in the fifth argument. It is null
                                // when SdkRuntime has no app context.
                                WalletSdkController.getInstance().reportError(SSError(
                                    StringDecoder.copyValueOf("", 1),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 111),
                                    null,
                                    SdkRuntime.getAppContext()?.resources?.getString(
                                        R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_ITEMS_PER_PAGE
                                    ),
                                    null,
                                    null), listener)

                                return@run
                            }
                            // Zero or a negative page number is rejected, so 1 is the smallest
                            // page that passes.
                            vo.pagingNo <= 0 -> {
                                WalletSdkController.getInstance().reportError(SSError(
                                    StringDecoder.copyValueOf("", 26),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 74),
                                    null,
                                    SdkRuntime.getAppContext()?.resources?.getString(
                                        R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_PAGING_NO
                                    ),
                                    null,
                                    null), listener)

                                return@run
                            }
                            // When searchWalletCardId is non-empty, it must match a card known to
                            // WalletSdkHolder. A lookup that returns null rejects the request. An
                            // empty id skips this check.
                            !StringFormatUtil.isEmptyString(vo.searchWalletCardId) && vo.searchWalletCardId?.let {
                                WalletSdkHolder.getInstance().findWalletCardById(
                                    it
                                )
                            } == null -> {
                                WalletSdkController.getInstance().reportError(SSError(
                                    StringDecoder.copyValueOf("", 42),
                                    SSErrorType.SSErrorTypeInputValidationAlert,
                                    StringDecoder.copyValueOf("", 1),
                                    null,
                                    null,
                                    null, null), listener)
                                return@run
                            }
                            else -> {

                                // Runs only after every validation branch above has passed.
                                TransactionHistoryService.getShared().loadTransactionHistory(context, vo, object : BaseServiceHandler.ResultListener {
                                    // Same behaviour as in the detail path, but the exception
                                    // caught here is WalletReceiptException2.
                                    override fun resolveText(type: ServiceType?, message: String?, transactionKey: String?): String? {
                                        try {
                                            return listener.onSubmitRequest(
                                                transactionKey,
                                                message
                                            )
                                        } catch (ignored: WalletReceiptException2) {

                                            return null
                                        }
                                    }

                                    // Uses the same path as the detail request: log the error,
                                    // then post it to the UI thread.
                                    override fun onError(type: ServiceType?, error: SSError?) {
                                        try {
                                            reportError(error, listener)

                                        } catch (ignored: WalletReceiptException2) {

                                        }
                                    }

                                    override fun onResult(type: ServiceType?, responseObject: Any?) {
                                        try {
                                            // Stores the controller's current API type on
                                            // WalletSdkHolder before the result is delivered. The
                                            // detail path does not do this.
                                            WalletSdkHolder.getInstance().apiType = WalletSdkController.getCurrentApiType()
                                            // responseObject must be an
                                            // SSTransactionHistoryModelVO or null for this cast to
                                            // succeed.
                                            reportResponse(responseObject as SSTransactionHistoryModelVO?, listener
                                            )
                                        } catch (ignored: WalletReceiptException2) {

                                        }
                                    }
                                })
                            }
                        }
                    } catch (ignored: WalletMerchantException) {
                    }
                }
            }
        } catch (ignored: WalletMerchantException) {
        }
    }
}
