/*
 * Holds the per-call state of a service (context, last error and the processing, dismissed and
 * unavailable flags) and turns an SSError into either a single-button alert or a rewritten error
 * the caller handles itself. When an alert is shown, ErrorCallback later flushes the
 * RestfulService when needed, clears dismissed and calls notifyFailure, so the listener hears of
 * the error only after the dialog. notifySuccess and notifyFailure clear processing before calling
 * the ResultListener. resolveText and its two aliases forward to the listener. A context must be
 * set before showErrorDialog, which reads its strings through context!! and throws
 * NullPointerException without one.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context

import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * Base handler for service calls. Shows error dialogs and notifies a [ResultListener]
 * of results and errors.
 */
open class BaseServiceHandler {

    /**
     * Used only to load the alert strings in showErrorDialog.
     */
    @JvmField
    protected var context: Context? = null
    /**
     * Cleared to null at the start of each showErrorDialog call.
     */
    @JvmField
    protected var error: SSError? = null

    /**
     * True only after showErrorDialog took its busy branch: an application error whose code
     * matches none of the three checked codes, raised while processing was set.
     */
    fun isUnavailable(): Boolean = unavailable
    protected fun isProcessing(): Boolean = processing
    /**
     * True while an alert from showErrorDialog is pending; notifyFailure stays silent until it is
     * cleared.
     */
    protected fun isDismissed(): Boolean = dismissed

    protected fun onResult(serviceType: ServiceType?, responseObj: Any?) {
    }

    protected fun notifyFailure(
        serviceType: ServiceType?,
        error: SSError?,
        resultListener: ResultListener,
    ) {
        processing = false
        // Processing is cleared even when onError is skipped, so the handler counts as idle while
        // the alert is still open.
        if (!dismissed) resultListener.onError(serviceType, error)
    }

    /** Receives the texts, results and errors of service calls. */
    interface ResultListener {
        fun resolveText(serviceType: ServiceType?, textCode: String?, defaultText: String?): String?
        fun onResult(serviceType: ServiceType?, responseObj: Any?)
        fun onError(serviceType: ServiceType?, error: SSError?)
    }

    protected fun getContext(): Context? = context
    private var unavailable = false
    private var processing = false
    private var dismissed = false
    /**
     * Stored by showErrorDialog and handed to the ErrorCallback it creates.
     */
    private var serviceType: ServiceType = ServiceType.ServiceTypeUnknown

    protected fun getError(): SSError? = error
    protected fun setError(error: SSError?) {
        try { this.error = error } catch (e: ServiceHandlerException) {}
    }

    protected fun setDismissed(dismissed: Boolean) {
        try { this.dismissed = dismissed } catch (e: ServiceHandlerException) {}
    }

    /** Set the context used to load the alert strings. */
    protected fun setContext(context: Context?) {
        try { this.context = context } catch (e: ServiceHandlerException) {}
    }

    /** Sets the context of the call about to start; the services call it by this name. */
    protected fun prepareContext(context: Context?) = setContext(context)

    /** The same as [prepareContext], under the name some services call it by. */
    protected fun initialize(context: Context?) = setContext(context)

    protected fun setProcessing(processing: Boolean) {
        try { this.processing = processing } catch (e: ServiceHandlerException) {}
    }

    /** Clears the processing flag and forwards the result to [resultListener]. */
    protected fun notifySuccess(serviceType: ServiceType?, responseObj: Any?, resultListener: ResultListener) {
        SdkRuntime.logger?.verbose(StringDecoder.copyValueOf("", 78))
        // Cleared before the listener runs, so a call the listener starts from onResult finds the
        // handler idle.
        processing = false
        SdkRuntime.logger?.verbose(StringDecoder.copyValueOf("", 15))
        resultListener.onResult(serviceType, responseObj)
    }

    protected fun showErrorDialog(
        serviceType: ServiceType,
        sdkError: SSError,
        resultListener: ResultListener,
    ): SSError? {
        // Per-call state is reset first; dismissed starts true on the assumption that an alert
        // will be shown, and each branch that shows none sets it back to false.
        this.serviceType = serviceType
        error = null
        unavailable = false
        dismissed = true
        // Both strings are loaded before the error is inspected, so a missing context fails here
        // whatever the error type.
        val title: String = context!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_GENERAL_ERROR_TITLE)
        val okButtonTitle = context!!.resources.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK)
        val alertType = AlertDialogType.AlertDialogTypeSingleAction

        // Stays 0 unless a branch below sets 1002 or 1003; the value goes to the dialog with the
        // alert.
        var errorCode = 0
        if (sdkError.type === SSErrorType.SSErrorTypeApplication) {
            // Codes are compared ignoring case, so any mix of upper and lower case matches.
            if (sdkError.code.equals(StringDecoder.copyValueOf("", 97), ignoreCase = true)) {
                // session timeout
                sdkError.setMessage(context!!.resources.getString(R.string.SSMOBILEWALLETSDK_SERVICE_ERROR_SESSION_TIMEOUT))
                errorCode = 1002
            } else if (sdkError.code.equals(StringDecoder.copyValueOf("", 49), ignoreCase = true)) {
                // shown with the error's own message
            } else {
                // For this code the message falls back to innerMessage when empty, then, if
                // innerCode is present, is formatted together with innerCode.
                if (sdkError.code.equals(StringDecoder.copyValueOf("", 116), ignoreCase = true)) {
                    if (StringFormatUtil.isEmptyString(sdkError.message) && !StringFormatUtil.isEmptyString(sdkError.innerMessage)) {
                        sdkError.setMessage(sdkError.innerMessage)
                    }
                    if (!StringFormatUtil.isEmptyString(sdkError.message) && !StringFormatUtil.isEmptyString(sdkError.innerCode)) {
                        sdkError.setMessage(String.format(
                            StringDecoder.copyValueOf("", 19),
                            sdkError.message,
                            sdkError.innerCode,
                        ))
                    }
                    errorCode = 1003
                } else if (!isIdle(serviceType)) {
                    // Busy case: no alert is shown, the flag for isUnavailable is raised and the
                    // message becomes the not-available text for the caller to present.
                    dismissed = false
                    unavailable = true
                    sdkError.setMessage(context!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_SERVICE_CURRENTLY_NOT_AVAILABLE_MSG))
                } else {
                    // The message is cleared so the fallback below always rebuilds it from the
                    // codes.
                    sdkError.setMessage(null)
                }

                // Runs only when an alert is still due and no message is left. It prefers
                // innerCode, then code, then the bare not-available text; for example, an empty
                // innerCode and a code of X give the not-available text formatted with X.
                if (dismissed && StringFormatUtil.isEmptyString(sdkError.message)) {
                    // no server message, use SDK message for display
                    if (!StringFormatUtil.isEmptyString(sdkError.innerCode)) {
                        sdkError.setMessage(String.format(
                            StringDecoder.copyValueOf("", 108),
                            context!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_SERVICE_CURRENTLY_NOT_AVAILABLE_MSG),
                            sdkError.innerCode,
                        ))
                    } else if (!StringFormatUtil.isEmptyString(sdkError.code)) {
                        sdkError.setMessage(String.format(
                            StringDecoder.copyValueOf("", 56),
                            context!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_SERVICE_CURRENTLY_NOT_AVAILABLE_MSG),
                            sdkError.code,
                        ))
                    } else {
                        sdkError.setMessage(context!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_SERVICE_CURRENTLY_NOT_AVAILABLE_MSG))
                    }
                }
            }
        } else if (sdkError.type === SSErrorType.SSErrorTypeBusiness) {
            // Business errors never raise an alert here; an empty message is filled with the
            // not-available text and the error is returned to the caller.
            dismissed = false
            if (StringFormatUtil.isEmptyString(sdkError.message)) {
                sdkError.setMessage(context!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_SERVICE_CURRENTLY_NOT_AVAILABLE_MSG))
            }
        } else {
            // Any other error type is returned unchanged, with no alert.
            dismissed = false
        }

        if (dismissed) {
            // The alert uses the context held by WalletSdkHolder, not the context field; the
            // listener is notified later from ErrorCallback rather than here.
            PlatformAlertDialogManager.show(
                WalletSdkHolder.getInstance().context,
                ErrorCallback(this.serviceType, this, sdkError, resultListener),
                alertType,
                errorCode,
                title,
                sdkError.message,
                okButtonTitle,
                null,
            )
            return sdkError
        }
        // Returning with dismissed false lets a later notifyFailure reach the listener directly.
        dismissed = false
        return sdkError
    }

    fun reset() {
        // Cancels every dispatched call through ServiceDispatcher; the handler's own flags are
        // left as they are.
        try { ServiceDispatcher.cancelAll() } catch (e: ServiceHandlerException) {}
    }

    protected fun resolveText(
        serviceType: ServiceType?,
        textCode: String?,
        defaultText: String?,
        resultListener: ResultListener,
    ): String? {
        // Only ServiceHandlerException becomes null; any other exception from the listener
        // propagates.
        return try {
            resultListener.resolveText(serviceType, textCode, defaultText)
        } catch (e: ServiceHandlerException) {
            null
        }
    }

    /** The same look-up as resolveText, under the name the request builders call it by. */
    protected fun resolveMessage(
        serviceType: ServiceType?,
        textCode: String?,
        defaultText: String?,
        resultListener: ResultListener,
    ): String? = resolveText(serviceType, textCode, defaultText, resultListener)

    /**
     * The same look-up again, as the services' URL resolvers call it: the listener is handed the
     * request and its path and returns what the host answered.
     */
    internal fun resolveServiceUrl(
        serviceType: ServiceType?,
        request: String?,
        path: String?,
        resultListener: ResultListener,
    ): String? = resolveText(serviceType, request, path, resultListener)

    /**
     * One shared handler, created on first request.
     */
    companion object {
        private var instance: BaseServiceHandler? = null

        fun getOrCreateInstance(): BaseServiceHandler? {
            // The second check inside the lock stops two threads that both saw null from each
            // creating an instance.
            if (instance == null) {
                synchronized(BaseServiceHandler::class.java) {
                    if (instance == null) {
                        instance = BaseServiceHandler()
                    }
                }
            }
            return instance
        }
    }

    private fun isIdle(serviceType: ServiceType): Boolean {
        // Idle means no call is marked as processing; the service type passed in plays no part.
        return try { !processing } catch (e: ServiceHandlerException) { false }
    }

    /** Dismiss callback of the error dialog; reports the error to the listener afterwards. */
    private class ErrorCallback(
        private val serviceType: ServiceType?,
        private val handler: BaseServiceHandler,
        private val error: SSError,
        private val resultListener: ResultListener,
    ) : SizeChangeListener {

        /**
         * Called with the dialog's code as sizeToBeChanged; the RestfulService is flushed after a
         * logout or for codes 1002 and 1003.
         */
        override fun onSizeChanged(id: Int, sizeToBeChanged: Int) {
            try {
                // 1002 and 1003 are the error codes set by showErrorDialog
                if (serviceType === ServiceType.ServiceTypeLogout ||
                    sizeToBeChanged == 1002 ||
                    sizeToBeChanged == 1003
                ) {
                    RestfulService.getInstance().flush()
                }

                // Cleared before notifyFailure, which would otherwise skip onError while dismissed
                // is still true.
                handler.setDismissed(false)
                handler.notifyFailure(serviceType, error, resultListener)
            } catch (e: ErrorCallbackException) {}
        }
    }
}
