/*
 * Accepts merchant list, next-page and detail requests and queues each on one worker thread, where
 * the model's fields are checked before anything is sent. A failed check is reported as an
 * input-validation SSError through ApiRequestHelper and stops the request. Valid input goes to
 * MerchantService along with one of the three nested result listeners. Those listeners record the
 * current API type in WalletSdkHolder and pass the outcome back to the manager, which posts it to
 * the SSWalletSdkListener on the UI thread through SharedHandler. Callers share one manager from
 * getInstance(); its executor and the latest Future are its only per-instance state.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSMerchantModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import org.junit.Assert

/**
 * MerchantRequestManager
 *
 * Runs merchant requests on a single background thread. Input is validated
 * first; results and errors from [MerchantService] are handed to the
 * [SSWalletSdkListener] on the UI thread.
 */
class MerchantRequestManager {

    /**
     * With only one worker thread, requests run in the order they were submitted and never in
     * parallel. A request waits until the previous task's lambda has returned.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * This is null until the first request. Each request method overwrites it, so cancel() reaches
     * only the most recently submitted task.
     */
    private var pendingTask: Future<*>? = null

    init {
        // Constructing a second manager after getInstance() has stored one makes this assertion
        // fail with an AssertionError.
        Assert.assertTrue(StringDecoder.copyValueOf("", 104), instance == null)
    }

    /**
     * requestItems() — loads paginated merchant items.
     *
     * Delegates to loadItems() on a background thread, which validates input
     * and calls MerchantService.
     */
    fun requestItems(activity: Activity, vo: SSMerchantModelVO, listener: SSWalletSdkListener) {
        // Validation runs on the worker thread, so even bad input is reported to the listener
        // later rather than thrown to the caller. Passing this manager lets the callbacks send
        // results back to it.
        pendingTask = executor.submit { loadItems(vo, listener, activity, this) }
    }

    /**
     * requestNextItems() — same validation as requestItems() but uses
     * MerchantService.getInstance().getMerchantGroupList().
     * Runs on a background thread.
     */
    fun requestNextItems(activity: Activity, vo: SSMerchantModelVO, listener: SSWalletSdkListener) {
        // The flow is the same as requestItems(), but the final service call is
        // getMerchantGroupList with a PagingRetryCallback.
        pendingTask = executor.submit { loadNextItems(vo, listener, activity, this) }
    }

    /**
     * requestMerchantDetail() — loads details for a single merchant.
     *
     * Runs fetchMerchantDetail() on a background thread.
     * Future<?> handle stored for cancellation.
     */
    fun requestMerchantDetail(activity: Activity, vo: SSMerchantModelVO, listener: SSWalletSdkListener) {
        // fetchMerchantDetail() rejects a model without a merchant id before MerchantService is
        // called.
        pendingTask = executor.submit { fetchMerchantDetail(vo, listener, activity, this) }
    }

    /**
     * cancel() — interrupts any in-flight request.
     *
     * Calls pendingTask.cancel(true) then onReset().
     */
    fun cancel() {
        SdkRuntime.getLogger()?.verbose(StringDecoder.copyValueOf("", 62))
        // cancel(true) interrupts the worker if the task is running and stops a queued task from
        // starting. A Future that has already completed is unaffected, and a null Future skips the
        // call, but onReset() still runs.
        pendingTask?.cancel(true)
        onReset()
    }

    private fun onReset() { }

    /**
     * notifyError() — logs the error and delivers it to the client on the UI thread.
     */
    private fun notifyError(e: SSError?, listener: SSWalletSdkListener) {
        // The == true comparison treats a missing logger like a disabled error level. The error
        // fields are read with safe calls, so a null error still gets logged.
        if (SdkRuntime.getLogger()?.isErrorEnabled == true) {
            SdkRuntime.getLogger()?.error(ParameterLoader.formatError(e?.code, e?.message))
        }
        // Listener callbacks are posted to the UI thread so the client can touch views directly.
        // The error is forwarded unchanged, even when it is null.
        SharedHandler.runOnUiThread { dispatchError(listener, e) }
    }

    /**
     * notifyResponse() — delivers successful response to client on UI thread.
     */
    private fun notifyResponse(vo: SSResponseVO?, listener: SSWalletSdkListener) {
        // The response object is passed through as is, including null.
        SharedHandler.runOnUiThread { dispatchResponse(listener, vo) }
    }

    // ------------------------------------------------------------------
    // Inner callback class for paging
    // ------------------------------------------------------------------

    /**
     * PagingCallback — bridges MerchantService result to the SSWalletSdkListener.
     *
     * On success: sets the API type, then notifies client with the response.
     * On failure: notifies client with the error.
     */
    internal class PagingCallback(
        private val listener: SSWalletSdkListener,
        private val manager: MerchantRequestManager
    ) : BaseServiceHandler.ResultListener {

        /**
         * These are nested classes, not inner ones, so they reach the manager through the
         * constructor argument. resolveText passes fallbackText first and foundKey second to
         * onSubmitRequest.
         */
        override fun resolveText(serviceType: ServiceType?, foundKey: String?, fallbackText: String?): String? =
            listener.onSubmitRequest(fallbackText, foundKey)

        override fun onResult(serviceType: ServiceType?, result: Any?) {
            // The API type is stored before the response is posted, so when the UI-thread callback
            // runs, the holder already reflects this request.
            WalletSdkHolder
                .getInstance().apiType = ApiRequestHelper.getApiType()

            // The nullable cast lets a null result through as null, while a result of any other
            // type throws ClassCastException on the calling thread. Passing the value to
            // notifyResponse means SSMerchantModelVO must be a subtype of SSResponseVO.
            val vo = result as SSMerchantModelVO?
            manager.notifyResponse(vo, listener)
        }

        override fun onError(serviceType: ServiceType?, error: SSError?) {
            // No retry or mapping happens here; the service's error goes straight to the client.
            manager.notifyError(error, listener)
        }
    }

    // ------------------------------------------------------------------
    // Inner callback class for paging retry
    // ------------------------------------------------------------------

    /**
     * PagingRetryCallback — bridges MerchantService result to the SSWalletSdkListener.
     *
     * On success: sets the API type, then notifies client with the response.
     * On failure: notifies client with the error.
     */
    internal class PagingRetryCallback(
        private val listener: SSWalletSdkListener,
        private val manager: MerchantRequestManager
    ) : BaseServiceHandler.ResultListener {

        override fun resolveText(serviceType: ServiceType?, foundKey: String?, fallbackText: String?): String? =
            listener.onSubmitRequest(fallbackText, foundKey)

        /**
         * This behaves like PagingCallback.onResult and is used only by loadNextItems().
         */
        override fun onResult(serviceType: ServiceType?, result: Any?) {
            WalletSdkHolder
                .getInstance().apiType = ApiRequestHelper.getApiType()

            val vo = result as SSMerchantModelVO?
            manager.notifyResponse(vo, listener)
        }

        override fun onError(serviceType: ServiceType?, error: SSError?) {
            manager.notifyError(error, listener)
        }
    }

    // ------------------------------------------------------------------
    // Inner callback class for merchant detail
    // ------------------------------------------------------------------

    /**
     * MerchantDetailCallback — bridges MerchantService merchant detail result.
     *
     * On success: sets the API type, then notifies client with the response.
     * On failure: notifies client with the error.
     */
    internal class MerchantDetailCallback(
        private val listener: SSWalletSdkListener,
        private val manager: MerchantRequestManager
    ) : BaseServiceHandler.ResultListener {

        override fun resolveText(serviceType: ServiceType?, foundKey: String?, fallbackText: String?): String? =
            listener.onSubmitRequest(fallbackText, foundKey)

        /**
         * This is the success path of the detail request started by fetchMerchantDetail().
         */
        override fun onResult(serviceType: ServiceType?, result: Any?) {
            WalletSdkHolder
                .getInstance().apiType = ApiRequestHelper.getApiType()

            val vo = result as SSMerchantModelVO?
            manager.notifyResponse(vo, listener)
        }

        override fun onError(serviceType: ServiceType?, error: SSError?) {
            manager.notifyError(error, listener)
        }
    }

    companion object {
        private const val EMPTY_LABEL = ""
        private const val EMPTY_TEXT = ""

        /**
         * getInstance() sets this once, and the init block checks it to refuse a second
         * construction.
         */
        private var instance: MerchantRequestManager? = null

        @JvmStatic
        fun getInstance(): MerchantRequestManager {
            // The first check avoids taking the lock once the instance exists. The second check,
            // inside the lock, stops two threads that both passed the first check from each
            // constructing a manager, which would also trip the init assertion.
            if (instance == null) {
                synchronized(MerchantRequestManager::class.java) {
                    if (instance == null) {
                        instance = MerchantRequestManager()
                    }
                }
            }
            return instance!!
        }

        // ==================== Private Inner Logic ====================

        private fun fetchMerchantDetail(
            vo: SSMerchantModelVO,
            listener: SSWalletSdkListener,
            activity: Activity,
            manager: MerchantRequestManager
        ) {
            // The message is logged only when a logger exists and info level is enabled.
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 112))
            }
            val detail = vo.merchantDetail
            // The safe call makes a missing merchantDetail fail the same way as a missing
            // merchantId. The localized message comes from the app resources and is null if no app
            // context is available.
            if (detail?.merchantId == null) {
                ApiRequestHelper.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 42),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 63),
                        null,
                        SdkRuntime.getAppContext()?.resources?.getString(
                            R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_MERCHANT_ID
                        ),
                        null,
                        null
                    ),
                    listener
                )
                // Returning here means MerchantService is never called for invalid input.
                return
            }

            // The whole model is sent, not just its merchantDetail.
            MerchantService.instance
                .getMerchantDetail(activity, vo, MerchantDetailCallback(listener, manager))
        }

        private fun loadItems(
            vo: SSMerchantModelVO,
            listener: SSWalletSdkListener,
            activity: Activity,
            manager: MerchantRequestManager
        ) {
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 25))
            }
            val items = vo.itemsPerPage
            // One fragment is appended to nullReason for each field whose string form is empty.
            var nullReason = ""
            if (StringFormatUtil.isEmptyString(items.toString())) {
                nullReason += StringDecoder.copyValueOf("", 37)
            }
            if (StringFormatUtil.isEmptyString(vo.pagingNo.toString())) {
                nullReason += StringDecoder.copyValueOf("", 41)
            }
            // The substring drops the last two characters, the separator after the final fragment.
            // The joined reason goes in as the error's last argument, with no localized message.
            if (!StringFormatUtil.isEmptyString(nullReason)) {
                // drop the trailing separator
                nullReason = nullReason.substring(0, nullReason.length - 2)
                ApiRequestHelper.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 61),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 81),
                        null,
                        null,
                        null,
                        nullReason
                    ),
                    listener
                )
                return
            }
            // The checks run in order: presence, then itemsPerPage, then pagingNo. Each failure
            // reports and returns, so one call yields at most one error. For example, with
            // itemsPerPage 0 and pagingNo 0, only the items-per-page error is sent.
            if (vo.itemsPerPage <= 0) {
                ApiRequestHelper.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 79),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 106),
                        null,
                        SdkRuntime.getAppContext()?.resources?.getString(
                            R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_ITEMS_PER_PAGE
                        ),
                        null,
                        null
                    ),
                    listener
                )
                return
            }
            // Only page numbers of 1 or more pass, so paging is 1-based here.
            if (vo.pagingNo <= 0) {
                ApiRequestHelper.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 18),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 1),
                        null,
                        SdkRuntime.getAppContext()?.resources?.getString(
                            R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_PAGING_NO
                        ),
                        null,
                        null
                    ),
                    listener
                )
                return
            }
            // This is reached only when both itemsPerPage and pagingNo are positive.
            MerchantService.instance
                .getMerchantList(activity, vo, PagingCallback(listener, manager))
        }

        private fun loadNextItems(
            vo: SSMerchantModelVO,
            listener: SSWalletSdkListener,
            activity: Activity,
            manager: MerchantRequestManager
        ) {
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 96))
            }
            // The validation repeats loadItems() step for step, with its own error codes; only the
            // final service call differs.
            val items = vo.itemsPerPage
            var nullReason = ""
            if (StringFormatUtil.isEmptyString(items.toString())) {
                nullReason += StringDecoder.copyValueOf("", 84)
            }
            if (StringFormatUtil.isEmptyString(vo.pagingNo.toString())) {
                nullReason += StringDecoder.copyValueOf("", 54)
            }
            if (!StringFormatUtil.isEmptyString(nullReason)) {
                // drop the trailing separator
                nullReason = nullReason.substring(0, nullReason.length - 2)
                ApiRequestHelper.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 70),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 2),
                        null,
                        null,
                        null,
                        nullReason
                    ),
                    listener
                )
                return
            }
            if (vo.itemsPerPage <= 0) {
                ApiRequestHelper.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 53),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 98),
                        null,
                        SdkRuntime.getAppContext()?.resources?.getString(
                            R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_ITEMS_PER_PAGE
                        ),
                        null,
                        null
                    ),
                    listener
                )
                return
            }
            if (vo.pagingNo <= 0) {
                ApiRequestHelper.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 17),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 122),
                        null,
                        SdkRuntime.getAppContext()?.resources?.getString(
                            R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_PAGING_NO
                        ),
                        null,
                        null
                    ),
                    listener
                )
                return
            }

            // This is reached only with positive itemsPerPage and pagingNo. Results come back
            // through PagingRetryCallback.
            MerchantService.instance
                .getMerchantGroupList(activity, vo, PagingRetryCallback(listener, manager))
        }

        /**
         * This is called only from the lambda posted in notifyError, so listener.onError runs on
         * the UI thread.
         */
        private fun dispatchError(listener: SSWalletSdkListener, error: SSError?) {
            listener.onError(error)
        }

        /**
         * This is called only from the lambda posted in notifyResponse, so onResponseCompleted
         * runs on the UI thread.
         */
        private fun dispatchResponse(listener: SSWalletSdkListener, vo: SSResponseVO?) {
            listener.onResponseCompleted(vo)
        }
    }
}
