/*
 * Runs wallet-card and home-summary requests on a single background thread and delivers their
 * outcomes to an SSWalletSdkListener on the UI thread. A submit method queues a task that checks
 * the request's selected card id. It reports a missing id through the holder API's handleError, or
 * else asks WalletCardListManager to fetch, passing a callback object. The callback records the
 * current API type on WalletSdkHolder on success and hands results or errors to notifyResponse or
 * notifyError, which post the listener call to the UI thread.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletHomeSummaryModelVO
import org.junit.Assert

class SdkRequestDispatcher {

    companion object InstanceHolder {
        /**
         * Created lazily by getInstance and then reused for every later call.
         */
        private var instance: SdkRequestDispatcher? = null

        internal fun peekInstance(): SdkRequestDispatcher? {
            return try {
                instance
            } catch (ignored: WalletLimitException) {
                null
            }
        }

        @JvmStatic
        fun getInstance(): SdkRequestDispatcher = peekInstance() ?: synchronized(SdkRequestDispatcher::class.java) {
            if (peekInstance() == null) {
                setInstance(SdkRequestDispatcher())
            }
            peekInstance()!!
        }

        internal fun setInstance(value: SdkRequestDispatcher?) {
            try {
                instance = value
            } catch (ignored: WalletLimitException) { }
        }

        /**
         * The callbacks use these two helpers to reach the dispatcher's private notify methods,
         * and a WalletLimitException thrown while notifying is dropped.
         */
        internal fun dispatchError(dispatcher: SdkRequestDispatcher, error: SSError?, listener: SSWalletSdkListener) {
            try {
                dispatcher.notifyError(error, listener)
            } catch (ignored: WalletLimitException) { }
        }

        internal fun dispatchResponse(dispatcher: SdkRequestDispatcher, response: SSResponseVO, listener: SSWalletSdkListener) {
            try {
                dispatcher.notifyResponse(response, listener)
            } catch (ignored: WalletLimitException) { }
        }

        /**
         * Runs on the executor thread. It builds errorText by appending a message for each missing
         * field, and an empty errorText means the request may be fetched.
         */
        private fun runCardRequest(request: SSWalletCardModelVO, listener: SSWalletSdkListener, context: Context, dispatcher: SdkRequestDispatcher) {
            val runtimeLogger = SdkRuntime.getLogger()
            if (runtimeLogger?.isDebugEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 14))
            }

            var errorText = ""

            // Only a null cardId is rejected here, whereas runHomeSummaryRequest tests its cardId
            // with isEmptyString.
            if (request.selectedWalletCard?.cardId == null) {
                errorText += StringDecoder.copyValueOf("", 74)
            }

            // The cut below removes exactly two characters, e.g. a 30-character errorText keeps
            // its first 28.
            if (!StringFormatUtil.isEmptyString(errorText)) {
                // drop the trailing separator
                errorText = errorText.substring(0, errorText.length - 2)
                val missingParameterCode = StringDecoder.copyValueOf("", 91)
                val error = SSError(missingParameterCode, SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 100), null, null, null, errorText)
                // Validation failures bypass dispatchError, so notifyError's logging and UI-thread
                // posting are not applied by this class, and the fetch is never started.
                WalletSdkController.actions.getHolderApiType().handleError(error, listener)
                return
            }

            val callback = CardRequestCallback(listener, dispatcher)
            // The outcome arrives later through the callback's onResult or onError, not as a
            // return value.
            WalletCardListManager.getInstance().fetchWalletCards(context, request, false, callback)
        }

        private fun runHomeSummaryRequest(request: SSWalletHomeSummaryModelVO, listener: SSWalletSdkListener, context: Context, dispatcher: SdkRequestDispatcher) {
            // Unlike the card path, this whole body sits in a try that drops WalletLimitException,
            // so such a failure during validation or fetch sends nothing to the listener.
            try {
                val runtimeLogger = SdkRuntime.getLogger()
                if (runtimeLogger?.isDebugEnabled == true) {
                    SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 25))
                }

                var errorText = ""

                if (StringFormatUtil.isEmptyString(request.selectedWalletCard?.cardId)) {
                    errorText += StringDecoder.copyValueOf("", 78)
                }

                if (!StringFormatUtil.isEmptyString(errorText)) {
                    // drop the trailing separator
                    errorText = errorText.substring(0, errorText.length - 2)
                    val missingParameterCode = StringDecoder.copyValueOf("", 81)
                    val error = SSError(missingParameterCode, SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 94), null, null, null, errorText)
                    WalletSdkController.actions.getHolderApiType().handleError(error, listener)
                    return
                }

                val callback = HomeSummaryRequestCallback(listener, dispatcher)
                WalletCardListManager.getInstance().fetchWalletHomeSummary(context, request, callback)
            } catch (ignored: WalletLimitException) { }
        }

        /**
         * Reached from the UI-thread post in notifyError, and a WalletLimitException thrown by the
         * listener is swallowed.
         */
        private fun invokeOnError(listener: SSWalletSdkListener, error: SSError?) {
            try {
                listener.onError(error)
            } catch (ignored: WalletLimitException) { }
        }

        private fun invokeOnResponse(listener: SSWalletSdkListener, response: SSResponseVO) {
            try {
                listener.onResponseCompleted(response)
            } catch (ignored: WalletLimitException) { }
        }
    }

    /**
     * Adapts BaseServiceHandler.ResultListener calls for a card fetch to the SDK listener.
     * HomeSummaryRequestCallback does the same for home summaries, differing only in the result
     * type it casts to and the exception it catches.
     */
    private class CardRequestCallback(private val listener: SSWalletSdkListener, private val dispatcher: SdkRequestDispatcher) : BaseServiceHandler.ResultListener {
        /**
         * Returns whatever the listener's onSubmitRequest gives for this text and tag, or null if
         * that call throws WalletSyncException.
         */
        override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, tag: String?, text: String?): String? {
            return try { listener.onSubmitRequest(text, tag) } catch (ignored: WalletSyncException) { null }
        }

        override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
            try {
                // The cast requires result to be an SSWalletCardModelVO; any other type throws
                // ClassCastException, which this catch does not handle.
                val response = result as SSWalletCardModelVO
                // Stored before dispatchResponse posts to the UI thread, so the listener already
                // sees the updated apiType when onResponseCompleted runs.
                WalletSdkHolder.getInstance().apiType = WalletSdkController.actions.getCurrentApiType()
                dispatchResponse(dispatcher, response, listener)
            } catch (ignored: WalletSyncException) { }
        }

        override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try {
                dispatchError(dispatcher, error, listener)
            } catch (ignored: WalletSyncException) { }
        }
    }

    private class HomeSummaryRequestCallback(private val listener: SSWalletSdkListener, private val dispatcher: SdkRequestDispatcher) : BaseServiceHandler.ResultListener {
        override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, tag: String?, text: String?): String? {
            return try { listener.onSubmitRequest(text, tag) } catch (ignored: WalletStateException2) { null }
        }

        override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
            try {
                // Same contract as CardRequestCallback.onResult, with SSWalletHomeSummaryModelVO
                // as the required type.
                val response = result as SSWalletHomeSummaryModelVO
                WalletSdkHolder.getInstance().apiType = WalletSdkController.actions.getCurrentApiType()
                dispatchResponse(dispatcher, response, listener)
            } catch (ignored: WalletStateException2) { }
        }

        override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try {
                dispatchError(dispatcher, error, listener)
            } catch (ignored: WalletStateException2) { }
        }
    }

    /**
     * A single thread, so submitted requests run one at a time in submission order, and a new task
     * waits until the previous task's body returns.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Holds only the latest submitted task. Each submit overwrites it, so cancelPending can cancel
     * only the most recent request, not earlier ones still queued.
     */
    private var pendingTask: Future<*>? = null

    init {
        // Fails with AssertionError when a dispatcher already exists, so any dispatcher beyond the
        // one getInstance creates cannot be constructed.
        Assert.assertTrue(StringDecoder.copyValueOf("", 20), instance == null)
    }

    /**
     * WalletCoreInitializer.getCoreLogger() must be non-null here, or the call throws
     * NullPointerException before anything is cancelled.
     */
    fun cancelPending() {
        val runtimeLogger = WalletCoreInitializer.getCoreLogger()!!
        runtimeLogger.verbose(StringDecoder.copyValueOf("", 103))
        // cancel(true) interrupts the task if it is running and keeps it from starting if it is
        // still queued; with nothing submitted yet, pendingTask is null and this is skipped.
        pendingTask?.cancel(true)
        reset()
    }

    fun submitCardRequest(context: Context, request: SSWalletCardModelVO, listener: SSWalletSdkListener) {
        try {
            // Inside the lambda, this is the dispatcher, which the run methods pass on to their
            // callbacks.
            pendingTask = executor.submit {
                runCardRequest(request, listener, context, this)
            }
        } catch (ignored: WalletLimitException) { }
    }

    fun submitHomeSummaryRequest(context: Context, request: SSWalletHomeSummaryModelVO, listener: SSWalletSdkListener) {
        try {
            pendingTask = executor.submit {
                runHomeSummaryRequest(request, listener, context, this)
            }
        } catch (ignored: WalletLimitException) { }
    }

    private fun notifyError(error: SSError?, listener: SSWalletSdkListener) {
        val logger = SdkRuntime.getLogger()
        if (logger?.isErrorEnabled == true) {
            // When error logging is on, error must be non-null; a null error then throws
            // NullPointerException and the listener is not notified.
            SdkRuntime.getLogger()?.error(ErrorMessageFormatter.format(error!!.code, error.message))
        }
        // Posts to the UI thread, so the listener's onError runs there whichever thread reported
        // the error.
        SharedHandler.runOnUiThread { invokeOnError(listener, error) }
    }

    private fun notifyResponse(response: SSResponseVO, listener: SSWalletSdkListener) {
        try {
            // Same UI-thread hand-off as notifyError, without any logging.
            SharedHandler.runOnUiThread { invokeOnResponse(listener, response) }
        } catch (ignored: WalletLimitException) { }
    }

    private fun reset() { }
}
