/*
 * Runs a wallet action request off the calling thread and returns its outcome to an
 * SSWalletSdkListener on the UI thread. execute queues dispatchAction on a single worker thread.
 * dispatchAction rejects a model without a wallet action type through WalletSdkController;
 * otherwise it asks WalletActionService for fee retrieval with an ActionRequestCallback. That
 * callback routes results to reportResponse and errors to reportError, which post deliverResponse
 * or deliverError to the UI thread. One shared executor is reached through instance.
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
import my.com.elnefen.SSMobileUtilEngine.logging.Logger
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletActionModelVO
import org.junit.Assert

/**
 *  Runs wallet actions on a background thread and reports the outcome to the SDK listener.
 */
internal class WalletActionExecutor {
    /**
     * A single worker thread, so queued actions run one at a time in the order they were
     * submitted.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Holds only the most recently submitted task, so cancel can reach no earlier one.
     */
    private var pendingTask: Future<*>? = null

    init {
        // Construction fails with an AssertionError once the shared instance exists; the first
        // construction passes because instance assigns currentInstance only after the constructor
        // returns.
        Assert.assertTrue(StringDecoder.copyValueOf("", 78), currentInstance == null)
    }

    fun cancel() {
        CoreModules.getLogger()!!.verbose(StringDecoder.copyValueOf("", 101))
        // Interrupts the task if it is running; a task that has already finished is unaffected.
        pendingTask?.cancel(true)
        reset()
    }

    private fun reset() {
    }

    fun execute(context: Context, actionModel: SSWalletActionModelVO,
                listener: SSWalletSdkListener) {
        try {
            // The executor is passed into the static dispatchAction so its callback can report
            // back through this instance.
            val captured = this
            pendingTask = executor.submit {
                dispatchAction(actionModel, listener, context, captured)
            }
        } catch (ignored: WalletRuntimeError2) {
        }
    }

    private fun reportError(error: SSError?, listener: SSWalletSdkListener) {
        val logger: Logger? = Modules.getLogger()
        if (logger != null && logger.isErrorEnabled) {
            // With error logging enabled, error must not be null here, because its code is read
            // through !!.
            Modules.getLogger()?.error(ErrorMessageFormatter.format(error!!.code, error.message))
        }
        // Listener callbacks always run on the UI thread, whatever thread the service reports on.
        SharedHandler.runOnUiThread { deliverError(listener, error) }
    }

    private fun reportResponse(responseVO: SSResponseVO, listener: SSWalletSdkListener) {
        try {
            SharedHandler.runOnUiThread { deliverResponse(listener, responseVO) }
        } catch (ignored: WalletRuntimeError2) {
        }
    }

    internal class ActionRequestCallback(
        private val listener: SSWalletSdkListener,
        private val session: WalletActionExecutor
    ) : BaseServiceHandler.ResultListener {
        override fun resolveText(type: SSMobileWalletCoreEnumType.ServiceType?, msg: String?, code: String?): String? {
            return try {
                // Passes the third argument before the second, as VerifyPasswordCallback does;
                // yields null if WalletRuntimeError3 is thrown.
                listener.onSubmitRequest(code, msg)
            } catch (ignored: WalletRuntimeError3) {
                null
            }
        }

        override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
            try {
                val responseVO = result as SSWalletActionModelVO
                val singleton = WalletSdkHolder.getInstance()
                // The current API type is recorded before the response is posted to the UI thread.
                singleton.apiType = WalletSdkController.currentApiType
                session.reportResponse(responseVO, listener)
            } catch (ignored: WalletRuntimeError3) {
            }
        }

        override fun onError(type: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try {
                session.reportError(error, listener)
            } catch (ignored: WalletRuntimeError3) {
            }
        }

    }

    companion object {
        private const val emptyTextOne = ""
        private const val emptyTextTwo = ""
        private var currentInstance: WalletActionExecutor? = null

        @JvmStatic
        val instance: WalletActionExecutor
            get() {
                if (currentInstance == null) {
                    // Double-checked creation: the lock is taken only while no instance exists,
                    // and the inner check stops two racing callers from each constructing one,
                    // which would trip the init assertion.
                    synchronized(WalletActionExecutor::class.java) {
                        if (currentInstance == null) {
                            Companion.currentInstance = WalletActionExecutor()
                        }
                    }
                }
                return currentInstance!!
            }

        private fun dispatchAction(
            actionModel: SSWalletActionModelVO,
            listener: SSWalletSdkListener,
            context: Context,
            session: WalletActionExecutor
        ) {
            val logger: Logger? = Modules.getLogger()
            if (logger != null && logger.isDebugEnabled) {
                Modules.getLogger()?.info(StringDecoder.copyValueOf("", 54))
            }
            var msg = ""
            // Only the wallet action type is checked; each absent field appends one message
            // fragment to msg.
            if (actionModel.walletActionType == null) {
                msg += StringDecoder.copyValueOf("", 36)
            }
            if (!StringFormatUtil.isEmptyString(msg)) {
                // Drops the last two characters of the collected text, so a 20-character message
                // keeps 18; a fragment shorter than two characters would make substring throw.
                msg = msg.substring(0, msg.length - 2)
                val errorMessage = "" + msg
                val controller = WalletSdkController.getInstance()
                controller.handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 16), SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 122),
                        null, null, null, errorMessage
                    ), listener
                )
                // A rejected model never reaches the service, so no ActionRequestCallback is
                // created for it.
                return
            }
            // The callback carries both the listener and this executor, so results come back
            // through reportResponse and reportError.
            WalletActionService.getInstance().requestFeeRetrieval(
                context, actionModel,
                ActionRequestCallback(listener, session)
            )
        }

        private fun deliverError(listener: SSWalletSdkListener, error: SSError?) {
            try {
                listener.onError(error)
            } catch (ignored: WalletRuntimeError2) {
            }
        }

        private fun deliverResponse(
            listener: SSWalletSdkListener,
            responseVO: SSResponseVO
        ) {
            try {
                listener.onResponseCompleted(responseVO)
            } catch (ignored: WalletRuntimeError2) {
            }
        }
    }
}
