/*
 * Runs a mobile-number request on a background thread and delivers its outcome to an
 * SSWalletSdkListener on the UI thread. submit queues executeRequest on a single-thread executor;
 * executeRequest rejects an empty number through WalletSdkController, and otherwise asks
 * UserStatusManager to check the user status with a SubmitCallback. That callback routes results
 * and errors back through dispatchResponse and dispatchError, which post to the listener via
 * SharedHandler. Only the latest queued task is kept, and cancel interrupts that one. The one
 * instance is obtained through sharedInstance.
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
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import org.junit.Assert

internal class RequestDispatcher {
    /**
     * One worker thread, so queued requests run one after another in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Each submit overwrites this, so cancel can reach only the most recently submitted task.
     */
    private var pendingTask: Future<*>? = null

    init {
        // Passes only while no shared instance exists, so building a second dispatcher afterwards
        // throws an AssertionError.
        Assert.assertTrue(StringDecoder.copyValueOf("", 25), instance == null)
    }

    companion object {
        private var instance: RequestDispatcher? = null

        @JvmStatic
        val sharedInstance: RequestDispatcher
            get() {
                if (instance == null) {
                    // The null check is repeated inside the lock so that a waiting thread does not
                    // create a second dispatcher.
                    synchronized(RequestDispatcher::class.java) {
                        if (instance == null) {
                            instance = RequestDispatcher()
                        }
                    }
                }
                return instance!!
            }

        /**
         * Runs on the executor thread: it validates the input, then either reports a validation
         * error or starts the user status check.
         */
        private fun executeRequest(
            mobileNumber: String,
            listener: SSWalletSdkListener,
            activity: Activity,
            apiType: Int?,
            requestDispatcher: RequestDispatcher
        ) {
            SdkRuntime.logger?.apply {
                if (isDebugEnabled) {
                    info(StringDecoder.copyValueOf("", 48))
                }
            }

            // Validation messages are appended to this string; if it is still empty afterwards,
            // the input is accepted.
            var validationErrorMessage = emptyString
            if (StringFormatUtil.isEmptyString(mobileNumber)) {
                validationErrorMessage += StringDecoder.copyValueOf("", 82)
            }

            // if there's validation error, do not proceed to call SDK
            if (!StringFormatUtil.isEmptyString(validationErrorMessage)) {
                // The reported detail is the accumulated message with its last two characters
                // removed.
                val ssError = SSError(
                    StringDecoder.copyValueOf("", 25),
                    SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 27),
                    null, null, null, (validationErrorMessage.substring(0, validationErrorMessage.length - 2))
                )
                // On a validation error the status check is skipped entirely and the error goes to
                // the controller, not through dispatchError.
                WalletSdkController.actions.getInstance().handleError(ssError, listener)
                return
            }

            // Outcomes come back asynchronously through SubmitCallback, which carries this
            // dispatcher and the listener.
            UserStatusManager.obtainInstance().checkUserStatus(activity, mobileNumber, apiType, SubmitCallback(listener, requestDispatcher))
        }

        private fun notifyError(requestDispatcher: RequestDispatcher, error: SSError?, listener: SSWalletSdkListener) {
            requestDispatcher.dispatchError(error, listener)
        }

        private fun notifyResponse(requestDispatcher: RequestDispatcher, vo: SSResponseVO?, listener: SSWalletSdkListener) {
            requestDispatcher.dispatchResponse(vo, listener)
        }

        private fun onErrorUi(listener: SSWalletSdkListener, error: SSError?) {
            listener.onError(error)
        }

        private fun onResponseUi(listener: SSWalletSdkListener, vo: SSResponseVO?) {
            listener.onResponseCompleted(vo)
        }
        private const val emptyStringAlt: String = ""
        private const val emptyString: String = ""
    }

    fun cancel() {
        SdkRuntime.logger?.verbose(StringDecoder.copyValueOf("", 55))
        // With interruption allowed, a running task is interrupted; if nothing has been submitted
        // there is nothing to cancel.
        pendingTask?.cancel(true)
        resetContext()
    }

    fun submit(
        activity: Activity,
        mobileNumber: String,
        apiType: Int?,
        listener: SSWalletSdkListener
    ) {
        // The Future is kept so that cancel can stop this request later.
        pendingTask = executor.submit {
            executeRequest(
                mobileNumber, listener, activity, apiType, this@RequestDispatcher
            )
        }
    }

    private fun dispatchError(error: SSError?, listener: SSWalletSdkListener) {
        SdkRuntime.logger?.apply {
            if (isErrorEnabled) {
                this.error(ErrorMessageFormatter.format(error!!.getCode(), error.message))
            }
        }
        // Listener calls are posted to the UI thread whatever thread produced the error.
        SharedHandler.runOnUiThread {
            onErrorUi(listener, error)
        }
    }

    private fun dispatchResponse(vo: SSResponseVO?, listener: SSWalletSdkListener) {
        SharedHandler.runOnUiThread {
            onResponseUi(listener, vo)
        }
    }

    private fun resetContext() {
        // no state to reset
    }

    /**
     * Adapts the base handler's result listener to the SDK listener and forwards every outcome
     * through the owning dispatcher.
     */
    private class SubmitCallback(listener: SSWalletSdkListener, requestDispatcher: RequestDispatcher) :
        BaseServiceHandler.ResultListener {
        private val listener: SSWalletSdkListener
        private val requestDispatcher: RequestDispatcher

        init {
            this.listener = listener
            this.requestDispatcher = requestDispatcher
        }

        override fun onResult(type: ServiceType?, response: Any?) {
            // The API type is recorded before the response is delivered.
            WalletSdkHolder.getInstance().apiType = ApiRequestHelper.getApiType()
            // A nullable cast, so a null response passes through as null, while a response of any
            // other type throws ClassCastException.
            val responseVO = response as SSUpdateProfileModelVO?
            notifyResponse(requestDispatcher, responseVO, listener)
        }

        override fun onError(type: ServiceType?, error: SSError?) {
            notifyError(requestDispatcher, error, listener)
        }

        override fun resolveText(type: ServiceType?, keyText: String?, valueText: String?): String? {
            // The listener receives valueText first and keyText second, and its return value
            // becomes the resolved text.
            return listener.onSubmitRequest(valueText, keyText)
        }
    }
}
