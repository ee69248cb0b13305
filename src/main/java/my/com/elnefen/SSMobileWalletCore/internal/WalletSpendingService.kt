/*
 * Runs wallet-request, bill-payment and spending operations on one background thread, first
 * checking required fields of an SSSpendingModelVO and then handing it to BillPaymentManager. A
 * single shared service comes from InstanceHolder's double-checked lock, and the sharedInstance
 * setter can replace it. Each manager call gets one of three callback classes, which route results
 * back through notifyResponse or notifyError. Those post delivery to the UI thread through
 * SharedHandler. The Future of the latest submitted task is kept in pending so cancel can
 * interrupt it.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import org.junit.Assert
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class WalletSpendingService {
    /**
     * Written only by setStarted and read only by isStarted; nothing else in this class consults
     * it.
     */
    private var started: Boolean = false
    /**
     * Overwritten by every submit call, so it always refers to the most recently queued task only.
     */
    private var pending: Future<*>? = null
    /**
     * A single worker thread means submitted tasks run one at a time, in the order they were
     * submitted.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    class InstanceHolder {
        // Checks instance, locks on the class object, then checks again, so two racing threads
        // cannot both construct; that matters because the constructor's assertion fails once
        // instance is set.
        fun getInstance(): WalletSpendingService {
            var f: WalletSpendingService?
            if (instance == null) {
                synchronized(WalletSpendingService::class.java) {
                    if (instance == null) {
                        instance = WalletSpendingService()
                    }
                }
            }
            f = instance
            return f!!
        }
    }

    companion object {
        /**
         * Created in the companion init block; while it is null, the sharedInstance getter returns
         * null.
         */
        var holder: InstanceHolder? = null
        private var instance: WalletSpendingService? = null
        @JvmStatic
        var sharedInstance: WalletSpendingService?
            get() {
                try {
                    return holder?.getInstance()
                } catch (e: WalletIoException) {
                }
                return null
            }
            set(inst) {
                instance = inst
            }

        init {
            try {
                holder = InstanceHolder()
            } catch (e: WalletIoException) {
            }

        }

        /**
         * Callback classes use this and notifyResponse to reach the service's private report
         * methods; a WalletIoException thrown during reporting is discarded.
         */
        fun notifyError(service: WalletSpendingService, error: SSError?, listener: SSWalletSdkListener): Unit { try { service.reportError(error, listener)
        } catch (e: WalletIoException) {
        }}
        fun notifyResponse(service: WalletSpendingService, vo: SSResponseVO?, listener: SSWalletSdkListener) { try { service.reportResponse(vo, listener)
        } catch (e: WalletIoException) { } }
        /**
         * Runs on the executor thread; walletId and transactionRequestId are both required. Each
         * failed check appends one fragment to errors, and any failure is reported as a single
         * input-validation error. On success it continues to retrieveBillInfo with a BillCallback.
         */
        private fun validateSpending(vo: SSSpendingModelVO, activity: android.app.Activity, listener: SSWalletSdkListener, service: WalletSpendingService) {
            run {
                val sdkLogger = SdkRuntime.getLogger()
                if (sdkLogger != null && sdkLogger.isInfoEnabled) {
                    val logger = SdkRuntime.getLogger()
                    logger?.info(StringDecoder.copyValueOf("", 105))
                }
            }
            // Accumulates one message fragment per failed check; it is non-empty only if some
            // check failed.
            var errors = emptyText

            // walletId check
            if (StringFormatUtil.isEmptyString(vo.walletId)) {
                errors += StringDecoder.copyValueOf("", 38)
            }

            // transactionRequestId check
            if (StringFormatUtil.isEmptyString(vo.transactionRequestId)) {
                errors += StringDecoder.copyValueOf("", 96)
            }

            // if errors found -> SDK error
            if (!StringFormatUtil.isEmptyString(errors)) {
                // drop the trailing separator
                errors = errors.substring(0, errors.length - 2)
                errors = emptyString + errors
                // The accumulated text becomes the last SSError argument; null is passed as the
                // listener here, so the caller's listener is not handed to the handler on this
                // path.
                WalletSdkController.actions.handler()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 55),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 62),
                            null,
                            null,
                            null,
                            errors
                        ),
                        null
                    )
                // Stops here so a request that failed validation never reaches BillPaymentManager.
                return
            }

            // validation passed -> continue with the request
            BillPaymentManager.getSharedInstance().retrieveBillInfo(activity, vo,
                WalletSpendingService.BillCallback(listener,service)) }
        /**
         * Requires a productCode and a non-null, non-empty input field list. On success it calls
         * unfavouriteBiller with a StatusCallback, whose onResult checks the transaction status.
         * Unlike the other two validators, it passes the caller's listener to handleError.
         */
        private fun submitBillPaymentTask(vo: SSSpendingModelVO, service: WalletSpendingService, listener: SSWalletSdkListener, activity: android.app.Activity) {
            run {
                val sdkLogger = SdkRuntime.getLogger()
                if (sdkLogger != null && sdkLogger.isInfoEnabled) {
                    val logger = SdkRuntime.getLogger()
                    logger?.info(StringDecoder.copyValueOf("", 73))
                }
            }
            var errors = emptyText

            // productCode check
            if (StringFormatUtil.isEmptyString(vo.spendingDetail?.billPaymentDetail?.productCode)) {
                errors += StringDecoder.copyValueOf("", 22)
            }

            // Both the null and the empty list go to the else branch; only a populated list is
            // checked entry by entry.
            if (vo.spendingDetail?.billPaymentDetail?.billPaymentInputFieldList != null && vo.spendingDetail?.billPaymentDetail?.billPaymentInputFieldList!!.isNotEmpty()) {
                // Keeps entries missing a name or a value; e.g. two entries where the second has
                // an empty billPaymentFieldValue gives invalid of size 1.
                val invalid = vo.spendingDetail?.billPaymentDetail?.billPaymentInputFieldList!!
                    .filter {
                        StringFormatUtil.isEmptyString(it.billPaymentFieldName) ||
                                StringFormatUtil.isEmptyString(it.billPaymentFieldValue)
                    }

                if (invalid.isNotEmpty()) {
                    errors += emptyText
                }
            } else {
                // list empty/null
                errors += emptyText }
            // if errors found -> SDK error
            if (!StringFormatUtil.isEmptyString(errors)) {
                // drop the trailing separator
                errors = errors.substring(0, errors.length - 2)
                errors = emptyString + errors
                WalletSdkController.actions.handler()
                    .handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 62),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 38),
                            null,
                            null,
                            null,
                            errors
                        ),
                        listener
                    )
                // Returning here skips unfavouriteBiller whenever any check failed.
                return
            }

            // validation passed -> continue with the request
            BillPaymentManager.getSharedInstance().unfavouriteBiller(activity, vo,
                WalletSpendingService.StatusCallback(listener, service)) }
        /**
         * Called inside the UI-thread block posted by reportError; a WalletIoException from the
         * listener is dropped.
         */
        private fun deliverError(listener: SSWalletSdkListener, error: SSError?): Unit { try { listener.onError(error)
        } catch (e: WalletIoException) {
        }}
        /**
         * Checks only walletId and then calls initPayBill with a WalletCallback; the whole body is
         * wrapped so that a WalletIoException ends the task silently.
         */
        private fun validateWalletRequest(vo: SSSpendingModelVO, activity: android.app.Activity, listener: SSWalletSdkListener, service: WalletSpendingService) {
            try {      run {
                val sdkLogger = SdkRuntime.getLogger()
                if (sdkLogger != null && sdkLogger.isInfoEnabled) {
                    val logger = SdkRuntime.getLogger()
                    logger?.info(StringDecoder.copyValueOf("", 121))
                }
            }
                var errors = emptyText; if (StringFormatUtil.isEmptyString(vo.walletId)) { errors += StringDecoder.copyValueOf("", 74) }
                if (!StringFormatUtil.isEmptyString(errors)) { errors = errors.substring(0, errors.length - 2); errors = emptyString + errors; WalletSdkController.actions.handler().handleError(SSError(StringDecoder.copyValueOf("", 14), SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 45), null, null, null, errors), null); return }
                BillPaymentManager.getSharedInstance().initPayBill(activity,vo, WalletSpendingService.WalletCallback(listener,service))
            } catch (e: WalletIoException) { } }
        /**
         * Runs inside the UI-thread block posted by reportResponse.
         */
        private fun deliverResponse(listener: SSWalletSdkListener, vo: SSResponseVO?) { try { listener.onResponseCompleted(vo) } catch (e: WalletIoException) { } }
        private const val emptyString = ""
        private const val emptyText = emptyString
    }

    /**
     * Throws an AssertionError when instance is already assigned, so the object can be built only
     * while no singleton exists, as getInstance ensures.
     */
    constructor() { Assert.assertTrue(StringDecoder.copyValueOf("", 113), instance == null) }
    /**
     * Runs synchronously on the caller's thread with no network call: it wraps the list held by
     * WalletSdkHolder in an SSWalletCardModelVO and posts it to the listener on the UI thread.
     */
    fun fetchBillPaymentList(listener: SSWalletSdkListener) {
        run { val sdkLogger = SdkRuntime.getLogger(); if (sdkLogger != null && sdkLogger.isInfoEnabled) { val logger = SdkRuntime.getLogger(); logger?.info(StringDecoder.copyValueOf("", 29)) } }
        val listResult: SSWalletCardModelVO = SSWalletCardModelVO()
        listResult.setBillPaymentList(WalletSdkHolder.getInstance().billPaymentList)
        reportResponse(listResult, listener)
    }
    /**
     * Same path as fetchBillPaymentList, but it fills the favourite list from WalletSdkHolder's
     * billPaymentDetailList.
     */
    fun fetchBillPaymentFavourites(listener: SSWalletSdkListener) {
        run { val sdkLogger = SdkRuntime.getLogger(); if (sdkLogger != null && sdkLogger.isInfoEnabled) { val logger = SdkRuntime.getLogger(); logger?.info(StringDecoder.copyValueOf("", 111)) } }
        val listResult: SSWalletCardModelVO = SSWalletCardModelVO()
        listResult.setBillPaymentFavouriteList(WalletSdkHolder.getInstance().billPaymentDetailList)
        reportResponse(listResult, listener)
    }
    /**
     * Logs the error's code and message first, only when error logging is enabled, then posts
     * listener delivery to the UI thread.
     */
    private fun reportError(error: SSError?, listener: SSWalletSdkListener): Unit { run { val sdkLogger = SdkRuntime.getLogger(); if (sdkLogger != null && sdkLogger.isErrorEnabled) { val logger = SdkRuntime.getLogger(); logger?.error(ErrorMessageFormatter.format(error!!.code, error.message)) } }; SharedHandler.runOnUiThread { deliverError(listener, error) } }
    /**
     * Only posts the delivery; the listener's onResponseCompleted runs later on the UI thread, not
     * inside this call.
     */
    private fun reportResponse(vo: SSResponseVO?, listener: SSWalletSdkListener) { try { SharedHandler.runOnUiThread { deliverResponse(listener, vo) } } catch (e: WalletIoException) { } }
    /**
     * Used by submitBillPaymentTask; it reports success only when the returned status maps to
     * approved.
     */
    class StatusCallback(
        private val listener: SSWalletSdkListener,
        private val spendingService: WalletSpendingService
    ) : BaseServiceHandler.ResultListener {

        /**
         * Defers to the listener's onSubmitRequest with the key and default value, and returns
         * null if that throws SdkRuntimeError05.
         */
        override fun resolveText(type: ServiceType?, defaultValue: String?, key: String?): String? {
            try {
                return listener.onSubmitRequest(key, defaultValue)
            } catch (e: SdkRuntimeError05) {
                return null
            }
        }

        /**
         * A null result or any status other than approved becomes a business error carrying the
         * status code and message. For example, a null vo gives the code text "null", because
         * toString on a null receiver returns that in Kotlin.
         */
        override fun onResult(serviceType: ServiceType?, result: Any?) {
            val vo = (result as SSSpendingModelVO?)
            val status = vo?.status?.code
                ?.let { code ->
                    SSMobileWalletCoreEnumType.TransactionStatusType.fromId(code)
                }
            if (vo != null && status == SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved) {
                // Records the controller's current API type in WalletSdkHolder before the response
                // is delivered.
                WalletSdkHolder.getInstance().apiType = WalletSdkController.actions.getCurrentApiType()
                notifyResponse(spendingService, vo, listener)
                return
            }

            val error = SSError(
                StringDecoder.copyValueOf("", 122),
                SSErrorType.SSErrorTypeBusiness,
                vo?.status?.code.toString(),
                null,
                vo?.status?.message,
                null,
                null
            )
            notifyError(spendingService, error, listener)
        }

        override fun onError(serviceType: ServiceType?, error: SSError?) {
            try {
                notifyError(spendingService, error, listener)
            } catch (e: SdkRuntimeError05) {
            }
        }
    }

    /**
     * Used by validateWalletRequest; it forwards the result without any status check and returns
     * null from resolveText if onSubmitRequest throws WalletNetworkException3.
     */
    class WalletCallback(
        private val listener: SSWalletSdkListener,
        private val spendingService: WalletSpendingService
    ) : BaseServiceHandler.ResultListener
    {
        override fun resolveText(type: ServiceType?, defaultValue: String?, key: String?): String? {
            try {
                return listener.onSubmitRequest(key, defaultValue) } catch (e: WalletNetworkException3) { return null } }
        override fun onResult(serviceType: ServiceType?, result: Any?) { try {
            // The loading dialog is dismissed before the response is posted to the listener.
            LoadingDialog.dismissDialog()
            val sSSpendingModelVO = result as SSSpendingModelVO?
            notifyResponse(spendingService, sSSpendingModelVO, listener)
        } catch (e: WalletNetworkException3) { } }
        override fun onError(serviceType: ServiceType?, error: SSError?) { try {
            notifyError(spendingService, error, listener) } catch (e: WalletNetworkException3) { } }
    }
    /**
     * Used by validateSpending; it follows the same dismiss-then-forward path as WalletCallback,
     * catching WalletCoreFaultI2 instead.
     */
    class BillCallback(
            private val listener: SSWalletSdkListener,
    private val spendingService: WalletSpendingService
):
    BaseServiceHandler.ResultListener {
    override fun resolveText(type: ServiceType?, defaultValue: String?, key: String?): String? {
        try {
            return listener.onSubmitRequest(key, defaultValue)
        } catch (e: WalletCoreFaultI2) {
            return null
        }
    }

    override fun onResult(serviceType: ServiceType?, result: Any?) {
        try {
            LoadingDialog.dismissDialog()
            val sSSpendingModelVO = result as SSSpendingModelVO?
            notifyResponse(spendingService, sSSpendingModelVO, listener)
        } catch (e: WalletCoreFaultI2) {
        }
    }

    override fun onError(serviceType: ServiceType?, error: SSError?) {
        try {
            notifyError(spendingService, error, listener)
        } catch (e: WalletCoreFaultI2) {
        }
    }
    }

    protected fun setStarted(value: Boolean) { try { started = value } catch (e: WalletIoException) {} }

    protected fun isStarted(): Boolean = started
    private fun release() {}
    /**
     * Interrupts only the most recently submitted task; tasks queued before it stay on the
     * executor. release has an empty body.
     */
    fun cancel() { run { val sdkLogger = SdkRuntime.getLogger(); if (sdkLogger != null) { sdkLogger.verbose(StringDecoder.copyValueOf("", 99)) } }; pending?.cancel(true); release() }
    /**
     * Returns at once; validation and the initPayBill call happen later on the executor thread.
     */
    fun submitWalletRequest(activity: android.app.Activity, vo: SSSpendingModelVO, listener: SSWalletSdkListener): Unit { try { pending = executor.submit(Runnable { run { validateWalletRequest(vo, activity, listener, this@WalletSpendingService) } }) } catch (e: WalletIoException) { } }
    /**
     * Queues submitBillPaymentTask and replaces pending with its Future.
     */
    fun submitBillPayment(activity: android.app.Activity, vo: SSSpendingModelVO, listener: SSWalletSdkListener): Unit { try { pending = executor.submit(Runnable { run { submitBillPaymentTask(vo, this@WalletSpendingService, listener, activity) } }) } catch (e: WalletIoException) { } }
    /**
     * Queues validateSpending, which reaches retrieveBillInfo only if both required ids are
     * present.
     */
    fun submitSpending(activity: android.app.Activity, vo: SSSpendingModelVO, listener: SSWalletSdkListener): Unit { try { pending = executor.submit(Runnable { run { validateSpending(vo, activity, listener, this@WalletSpendingService) } }) } catch (e: WalletIoException) { } }
}
