/*
 * Fetches and deletes wallet notifications for the host app by queueing each request on one worker
 * thread owned by a single shared manager. On that thread the companion's runFetch or runDelete
 * checks the request. A bad request is reported through WalletSdkController's notifyError. A valid
 * one goes to MyInfoAndNotificationService with a fetch or delete callback. The callback hands the
 * outcome to handleResponse or handleError, which call the manager's reportResponse or
 * reportError, and those post the listener call to the UI thread. The only mutable state is the
 * singleton, the executor and pendingTask, which holds just the most recently submitted task.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import org.junit.Assert
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSNotificationModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO

/**
 * Manager class responsible for handling notification-related operations.
 *
 * This class provides functionalities to delete and fetch notifications asynchronously
 * using a background thread. It handles both success and error callbacks from the wallet services
 * and dispatches the results back to the UI thread.
 */
class WalletNotificationManager {

    /**
     * The helpers here are private statics that take the manager as an argument, so the worker
     * lambdas and the nested callbacks can reach the manager's private report methods through
     * them.
     */
    companion object {
        /**
         * Read and written only through getCurrentInstance and setInstance; the init block
         * requires it to still be unset whenever a manager is constructed.
         */
        private var instance: WalletNotificationManager? = null

        /**
         * @return Current instance
         */
        private fun getCurrentInstance(): WalletNotificationManager? { return instance }

        private fun setInstance(value: WalletNotificationManager?) { instance = value }

        private const val emptyString1 = ""
        private const val emptyString2 = ""

        /**
         * Returns the singleton instance of [WalletNotificationManager].
         *
         * If the instance has not been initialized yet, it will create a new one.
         *
         * @return The shared [WalletNotificationManager] instance.
         */
        @JvmStatic
        fun getInstance(): WalletNotificationManager {
            // The first read is taken without the lock, and the second read is taken under the
            // class lock. If two threads race on the first call, only one manager is built.
            // setInstance runs after construction, so the init assertion sees no instance yet.
            return getCurrentInstance() ?: synchronized(WalletNotificationManager::class.java) {
                getCurrentInstance() ?: WalletNotificationManager().also {
                    setInstance(it)
                }
            }
        }

        /**
         * Returns the shared instance, or null if it could not be obtained.
         */
        @JvmStatic
        fun getInstanceOrNull(): WalletNotificationManager? {
            // Yields null only when a ManagerRuntimeException escapes getInstance; any other
            // throwable, such as an AssertionError from init, still propagates.
            return try {
                getInstance()
            } catch (e: ManagerRuntimeException) {
                null
            }
        }

        /**
         * Runs on the worker thread. Example: itemsPerPage 0 and pagingNo 3 send page 3 with 10
         * items per page, while pagingNo 0 reports a validation error and makes no service call.
         */
        private fun runFetch(
            requestVO: SSNotificationModelVO,
            listener: SSWalletSdkListener,
            context: Context,
            manager: WalletNotificationManager
        ) {
            try {
                if (ContextProvider.getLogger()?.isInfoEnabled == true)
                    ContextProvider.getLogger()?.info(StringDecoder.copyValueOf(emptyString1, 12))

                // Writes the default of 10 into the caller's request object itself, so the caller
                // sees the changed page size afterwards.
                if (requestVO.itemsPerPage <= 0)
                    requestVO.itemsPerPage = 10

                // Page numbers start at 1. The error's display message comes from app resources
                // and is null if no app context is available.
                if (requestVO.pagingNo <= 0) {
                    WalletSdkController.actions.get().notifyError(
                        SSError(
                            StringDecoder.copyValueOf(emptyString1, 80),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf(emptyString1, 25),
                            null,
                            ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_PAGING_NO),
                            null,
                            null
                        ),
                        listener
                    )
                } else {
                    // The callback carries both the listener and this manager, so the service's
                    // answer returns through handleResponse or handleError.
                    MyInfoAndNotificationService.sharedInstance!!.getNotificationList(
                        context,
                        requestVO,
                        NotificationFetchCallback(listener, manager)
                    )
                }
            } catch (e: ManagerRuntimeException) {
            }
        }

        /**
         * With deleteAll set, no IDs are checked and the request is sent as it is. Otherwise a
         * null or empty notification list passes the check and is also sent.
         */
        private fun runDelete(
            requestVO: SSNotificationModelVO,
            listener: SSWalletSdkListener,
            context: Context,
            manager: WalletNotificationManager
        ) {
            try {
                if (ContextProvider.getLogger()?.isInfoEnabled == true)
                    ContextProvider.getLogger()?.info(StringDecoder.copyValueOf(emptyString1, 115))

                // Stays empty while the check passes; any text appended here marks the request as
                // invalid.
                var invalidNotIds = emptyString2

                if (!requestVO.deleteAll) {
                    // Only the first notification of the list is validated
                    requestVO.notificationList?.takeIf { it.isNotEmpty() }?.first()?.let {
                        if (it.notificationId <= 0)
                            invalidNotIds += StringDecoder.copyValueOf(emptyString1, 24)
                    }

                    // The last two characters of the collected text are removed before it becomes
                    // the error's final argument.
                    if (!StringFormatUtil.isEmptyString(invalidNotIds)) {
                        invalidNotIds = invalidNotIds.substring(0, invalidNotIds.length - 2)

                        WalletSdkController.actions.get().notifyError(
                            SSError(
                                StringDecoder.copyValueOf(emptyString1, 90),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf(emptyString1, 73),
                                null,
                                null,
                                null,
                                invalidNotIds
                            ),
                            listener
                        )

                        // Leaving here keeps an invalid request from ever reaching the delete
                        // service call.
                        return
                    }
                }

                // Reached when deleteAll is set, when the first ID is positive, or when the list
                // is null or empty.
                MyInfoAndNotificationService.sharedInstance!!.deleteNotifications(
                    context,
                    requestVO,
                    NotificationDeleteCallback(listener, manager)
                )
            } catch (e: ManagerRuntimeException) {
            }
        }

        /**
         * Bridges the nested callbacks to the private reportError of the manager they were created
         * with.
         */
        private fun handleError(manager: WalletNotificationManager, error: SSError?, listener: SSWalletSdkListener) {
            try {
                manager.reportError(error, listener)
            } catch (e: ManagerRuntimeException) {
            }
        }

        /**
         * Bridges the nested callbacks to the private reportResponse of the manager they were
         * created with.
         */
        private fun handleResponse(
            manager: WalletNotificationManager,
            response: SSResponseVO?,
            listener: SSWalletSdkListener
        ) {
            try {
                manager.reportResponse(response, listener)
            } catch (e: ManagerRuntimeException) {
            }
        }

        /**
         * Runs inside the UI-thread block posted by reportError.
         */
        private fun dispatchError(listener: SSWalletSdkListener, error: SSError?) {
            try {
                listener.onError(error)
            } catch (e: ManagerRuntimeException) {
            }
        }

        /**
         * Runs inside the UI-thread block posted by reportResponse.
         */
        private fun dispatchResponse(
            listener: SSWalletSdkListener,
            response: SSResponseVO?
        ) {
            try {
                listener.onResponseCompleted(response)
            } catch (e: ManagerRuntimeException) {
            }
        }
    }

    /**
     * The assertion passes only while no instance is stored. The build inside getInstance
     * succeeds, but any later direct construction throws an AssertionError.
     */
    init {
        Assert.assertNull(StringDecoder.copyValueOf(emptyString1, 108), getCurrentInstance())
    }

    /**
     * Queued fetch and delete tasks run one at a time on this single thread, in the order they
     * were submitted.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Every fetch or delete call overwrites this, so only the latest task's Future can be
     * cancelled.
     */
    private var pendingTask: Future<*>? = null

    /**
     * Deletes one or more notifications based on the provided request.
     *
     * If deletion by ID is requested and a notification ID is not valid,
     * an error is reported to the listener.
     *
     * @param context Android context used to access services.
     * @param requestVO The VO containing notification IDs to delete or a flag to delete all.
     * @param listener Interface to handle the success or error response.
     */
    fun deleteNotifications(context: Context, requestVO: SSNotificationModelVO, listener: SSWalletSdkListener) {
        try {
            // Returns at once; runDelete runs later on the worker thread with the captured
            // context, request and listener.
            pendingTask = executor.submit { runDelete(requestVO, listener, context, this) }
        } catch (e: ManagerRuntimeException) {
        }
    }

    /**
     * Cancels the pending notification task.
     */
    fun cancelTasks() {
        LoggerHolder.getCoreLogger()?.verbose(StringDecoder.copyValueOf(emptyString1, 54))
        // With true, a running task is interrupted. Tasks submitted earlier, whose Futures were
        // overwritten, are left alone, and a task that has already finished is unaffected.
        pendingTask?.cancel(true)
        clearState()
    }

    /**
     * Fetches a list of notifications using the given request VO.
     *
     * @param context Android context used to access services.
     * @param requestVO VO containing the paging info for fetching notifications.
     * @param listener Interface to handle the success or error response.
     */
    fun fetchNotifications(context: Context, requestVO: SSNotificationModelVO, listener: SSWalletSdkListener) {
        try {
            // Returns at once; runFetch runs later on the worker thread.
            pendingTask = executor.submit { runFetch(requestVO, listener, context, this) }
        } catch (e: ManagerRuntimeException) {
        }
    }

    /**
     * Logging happens on the calling thread, and only when error logging is enabled. After that
     * the listener call is posted to the UI thread.
     */
    private fun reportError(error: SSError?, listener: SSWalletSdkListener) {
        try {
            if (ContextProvider.getLogger()?.isErrorEnabled == true)
                ContextProvider.getLogger()?.error(ErrorMessageFormatter.ParameterLoader.format(error?.code, error?.message))

            SharedHandler.runOnUiThread {
                dispatchError(listener, error)
            }
        } catch (e: ManagerRuntimeException) {
        }
    }

    /**
     * Unlike reportError, nothing is logged; the response, even a null one, is simply posted to
     * the UI thread.
     */
    private fun reportResponse(response: SSResponseVO?, listener: SSWalletSdkListener) {
        try {
            SharedHandler.runOnUiThread {
                dispatchResponse(listener, response)
            }
        } catch (e: ManagerRuntimeException) {
        }
    }

    private fun clearState() {
        return
    }

    /**
     * Internal result listener for handling service responses and errors.
     */
    class NotificationFetchCallback : BaseServiceHandler.ResultListener {
        /**
         * The host's listener, used both for text resolution and for the final result.
         */
        private val listener: SSWalletSdkListener
        private val manager: WalletNotificationManager

        constructor(listener: SSWalletSdkListener, manager: WalletNotificationManager) {
            this.listener = listener
            this.manager = manager
        }

        /**
         * Passes the texts to the host listener in swapped order, currentText first and
         * contextText second. It returns null if a CallbackRuntimeException is thrown.
         */
        override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, contextText: String?, currentText: String?): String? {
            try {
                return listener.onSubmitRequest(currentText, contextText)
            } catch (e: CallbackRuntimeException) {
                return null
            }
        }

        /**
         * Records the current API type in WalletSdkHolder before passing on the result. A null
         * result is passed on as null.
         */
        override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, resultObject: Any?) {
            try {
                WalletSdkHolder.getInstance().apiType = ApiRequestHelper.api.getApiType()
                val responseVO = resultObject as SSNotificationModelVO?
                handleResponse(manager, responseVO, listener)
            } catch (e: CallbackRuntimeException) {
            }
        }

        /**
         * Service errors take the same logging and UI-thread route as any other reported error.
         */
        override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try {
                handleError(manager, error, listener)
            } catch (e: CallbackRuntimeException) {
            }
        }
    }

    /**
     * Routes delete results exactly as NotificationFetchCallback routes fetch results; only the
     * caught exception type, CallbackFailureException, differs.
     */
    class NotificationDeleteCallback : BaseServiceHandler.ResultListener {
        private val listener: SSWalletSdkListener
        private val manager: WalletNotificationManager

        constructor(listener: SSWalletSdkListener, manager: WalletNotificationManager) {
            this.listener = listener
            this.manager = manager
        }

        /**
         * Same swapped argument order as the fetch callback; returns null on a
         * CallbackFailureException.
         */
        override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, contextText: String?, currentText: String?): String? {
            try {
                return listener.onSubmitRequest(currentText, contextText)
            } catch (e: CallbackFailureException) {
                return null
            }
        }

        /**
         * Records the API type first, then passes the cast result, possibly null, to
         * handleResponse.
         */
        override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, resultObject: Any?) {
            try {
                WalletSdkHolder.getInstance().apiType = ApiRequestHelper.api.getApiType()
                val responseVO = resultObject as SSNotificationModelVO?
                handleResponse(manager, responseVO, listener)
            } catch (e: CallbackFailureException) {
            }
        }

        /**
         * Sends the service error through handleError to the listener on the UI thread.
         */
        override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try {
                handleError(manager, error, listener)
            } catch (e: CallbackFailureException) {
            }
        }
    }
}
