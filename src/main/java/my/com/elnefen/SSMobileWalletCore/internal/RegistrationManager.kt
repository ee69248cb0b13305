/*
 * Drives a two-stage wallet registration. showDesign stores the design and starts a first request,
 * and that request's result opens a gateway web page. The page's register result then starts a
 * second request, whose outcome is handed to the listener. Network steps run on one single-thread
 * executor, so queued tasks run one at a time in submission order, while listener calls and screen
 * changes are posted to the UI thread. The submitting and registering flags gate
 * startRegistration, and cancelTask cancels the latest queued task and clears both flags. One
 * shared instance is kept in the companion.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkMyInfoListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import org.junit.Assert

public class RegistrationManager {
    /** Cancels the pending task and resets the state flags */
    public fun cancelTask() {
        // Passing true to cancel interrupts the task if it is already running. The flags are reset
        // even when pendingTask is null, because the safe call only skips the cancel.
        try {
            val l = SdkRuntime.getLogger()
            l?.verbose(StringDecoder.copyValueOf("", 112))
            pendingTask?.cancel(true)
            resetState()
        } catch (q: SSRegisterConfigJsonError) {}
    }

    /** Dismisses the loading dialog and closes the web view */
    public fun finishMyInfo() {
        val l = SdkRuntime.getLogger()
        if (l != null && l.isInfoEnabled()) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 61)) }
        LoadingDialog.dismissDialog()
        ActivityNavigator.getInstance().finishTopUpWebViewActivity()
    }

    /**
     * Holds only the most recently submitted Future, from showDesign or startRegistration. A task
     * replaced here can no longer be cancelled through cancelTask.
     */
    private var pendingTask: Future<*>? = null

    public fun setRegistering(r: Boolean) { try { registering = r } catch (q: SSRegisterConfigJsonError) {} }

    public fun isRegistering(): Boolean = registering

    public fun isSubmitting(): Boolean = submitting

    private fun resetState() {
        try {
            registering = false
            submitting = false
        } catch (q: SSRegisterConfigJsonError) {}
    }

    /**
     * registering becomes true once the second request has answered, on success or error. Here
     * only resetState or setRegistering(false) clear it, and while it is true startRegistration
     * returns at once.
     */
    private var registering: Boolean = false
    private var submitting: Boolean = false

    /**
     * There is one worker thread, so a registration task queued after showDesign's task waits
     * until that task finishes.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    public fun setSubmitting(s: Boolean) { try { submitting = s } catch (q: SSRegisterConfigJsonError) {} }

    /**
     * Receives the first request's outcome from the service started in openDesignFlow. A
     * successful payload moves the flow on to the gateway web page.
     */
    private class RegistrationCallback(
        private val listener: SSWalletSdkMyInfoListener,
        private val parent: RegistrationManager,
        private val activity: Activity
    ) : BaseServiceHandler.ResultListener {
        override fun resolveText(
            type: SSMobileWalletCoreEnumType.ServiceType?,
            response: String?,
            url: String?
        ): String? {
            // The listener's onSubmitRequest gets the URL and raw response, and its return value
            // goes back to the service. An SSMVoucherSubscribeManagerNonExecutableError yields
            // null.
            return try { listener.onSubmitRequest(url, response) } catch (r: SSMVoucherSubscribeManagerNonExecutableError) { null }
        }

        override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, payload: Any?) {
            try {
                // The payload must be an SSRegisterModelVO or null. Any other type throws
                // ClassCastException, which this catch does not cover.
                val vo = payload as SSRegisterModelVO?; SharedHandler.runOnUiThread { showGatewayPage(vo, parent, activity, listener) }
            } catch (r: SSMVoucherSubscribeManagerNonExecutableError) {}
        }

        override fun onError(type: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try { notifyError(parent, error, listener) } catch (r: SSMVoucherSubscribeManagerNonExecutableError) {}
        }

        private class GatewayCallback(
            private val parent: RegistrationManager,
            private val activity: Activity,
            private val listener: SSWalletSdkMyInfoListener
        ) : RegisterResultCallback {
            /**
             * isSuccess is inverted into the cancelled flag. A failed gateway result still runs
             * the second request, but its outcome is then reported through
             * onCancelledRetrieveMyInfo instead of onResponseCompleted. A null vo ends the flow
             * with no listener call.
             */
            override fun onRegisterResult(vo: SSRegisterModelVO?, isSuccess: Boolean) { if (vo != null) register(parent, activity, vo, !isSuccess, listener) }
        }

        companion object {
            /**
             * Passes the gateway request and base URLs, both null when vo is null. The card detail
             * screen is finished only after the web view has been started.
             */
            private fun showGatewayPage(
                vo: SSRegisterModelVO?,
                parent: RegistrationManager,
                activity: Activity,
                listener: SSWalletSdkMyInfoListener
            ) { ActivityNavigator.getInstance().startTopUpWebView(vo?.getGatewayRequestUrl(), vo?.getGatewayBaseUrl(), GatewayCallback(parent, activity, listener)); ActivityNavigator.getInstance().finishCardDetailActivity() }
        }

    }

    /**
     * Receives the second request's outcome. cancelled is fixed at construction from
     * GatewayCallback's inverted isSuccess.
     */
    private class MyInfoCallback(
        private val listener: SSWalletSdkMyInfoListener,
        private val parent: RegistrationManager,
        private val cancelled: Boolean
    ) : BaseServiceHandler.ResultListener {
        override fun resolveText(
            type: SSMobileWalletCoreEnumType.ServiceType?,
            response: String?,
            url: String?
        ): String? {
            return try { listener.onSubmitRetrieveMyInfo(url, response) } catch (u: SSQuickRegisterDependencyFailure) { null }
        }

        override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, payload: Any?) {
            try {
                // Clearing submitting and setting registering before notifying means any later
                // startRegistration call is ignored until the flags are reset.
                LoadingDialog.dismissDialog(); parent.setSubmitting(false); parent.setRegistering(true)
                val vo = payload as SSRegisterModelVO?
                WalletSdkHolder.getInstance().apiType = ApiRequestHelper.getApiType()
                if (cancelled) { SharedHandler.runOnUiThread { notifyCancelled(listener) }; return }
                SharedHandler.runOnUiThread { notifyCompleted(listener, vo) }
            } catch (u: SSQuickRegisterDependencyFailure) {}
        }

        override fun onError(type: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            // The error path leaves the flags in the same state as onResult, then logs and
            // forwards the error through reportError.
            try { LoadingDialog.dismissDialog(); parent.setSubmitting(false); parent.setRegistering(true); notifyError(parent, error, listener) } catch (u: SSQuickRegisterDependencyFailure) {}
        }

        companion object {
            private fun notifyCancelled(listener: SSWalletSdkMyInfoListener) {
                // In both notifyCancelled and notifyCompleted, the web view is closed before the
                // listener is called.
                try { ActivityNavigator.getInstance().finishTopUpWebViewActivity(); listener.onCancelledRetrieveMyInfo() } catch (u: SSQuickRegisterDependencyFailure) {}
            }

            private fun notifyCompleted(listener: SSWalletSdkMyInfoListener, response: SSRegisterModelVO?) { try { ActivityNavigator.getInstance().finishTopUpWebViewActivity(); listener.onResponseCompleted(response) } catch (u: SSQuickRegisterDependencyFailure) {} }
        }

    }

    /**
     * assertTrue throws AssertionError when instance is already set, so direct construction after
     * create has run fails. create stores the object only after this block passes.
     */
    init {
        // Only one instance may ever be created
        Assert.assertTrue(StringDecoder.copyValueOf("", 121), instance == null)
    }

    companion object {
        private var instance: RegistrationManager? = null

        public fun getInstance(): RegistrationManager? { return instance }

        public fun setInstance(i: RegistrationManager?) { instance = i }

        /**
         * Only SSRegisterConfigJsonError is mapped to null. An AssertionError from init is not
         * caught here.
         */
        @JvmStatic fun obtain(): RegistrationManager? { try { return create() } catch (q: SSRegisterConfigJsonError) { return null } }

        /**
         * The lock is taken only while instance is null. The inner recheck stops two threads that
         * both saw null from each constructing an instance, which the init assertion would reject.
         */
        public fun create(): RegistrationManager {
            if (instance == null) {
                synchronized(RegistrationManager::class.java) {
                    if (instance == null) {
                        setInstance(RegistrationManager())
                    }
                }
            }
            return instance!!
        }

        private fun register(
            p: RegistrationManager,
            a: Activity,
            v: SSRegisterModelVO,
            r: Boolean,
            l: SSWalletSdkMyInfoListener
        ) { try { p.startRegistration(a, v, r, l) } catch (q: SSRegisterConfigJsonError) {} }

        private fun notifyError(p: RegistrationManager, e: SSError?, l: SSWalletSdkListener) { try { p.reportError(e, l) } catch (q: SSRegisterConfigJsonError) {} }

        private fun deliverError(l: SSWalletSdkListener, e: SSError?) { try { l.onError(e) } catch (q: SSRegisterConfigJsonError) {} }

        private const val emptyPrefix = ""
        private const val emptySuffix = ""

        /**
         * The design is stored on WalletSdkHolder before initMyInfo is called. sharedInstance must
         * be set, or the !! throws on the worker thread.
         */
        private fun openDesignFlow(
            design: SSDesignVO,
            activity: Activity,
            listener: SSWalletSdkMyInfoListener,
            p: RegistrationManager
        ) { val l2 = SdkRuntime.getLogger(); if (l2 != null && l2.isInfoEnabled()) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 83)) }; WalletSdkHolder.getInstance().design = design; MyInfoAndNotificationService.sharedInstance!!.initMyInfo(activity, RegistrationCallback(listener, p, activity)) }
    }

    /**
     * Does not check the flags. Each call queues a new task and replaces pendingTask.
     */
    public fun showDesign(
        activity: Activity,
        design: SSDesignVO,
        listener: SSWalletSdkMyInfoListener
    ) { try { pendingTask = executor.submit(Runnable { openDesignFlow(design, activity, listener, this) }) } catch (q: SSRegisterConfigJsonError) {} }

    private fun startRegistration(
        activity: Activity,
        vo: SSRegisterModelVO,
        cancelled: Boolean,
        listener: SSWalletSdkMyInfoListener
    ) {
        // The early return comes before the loading dialog is shown, so an ignored call leaves the
        // UI unchanged.
        if (isSubmitting() || isRegistering()) return
        val l = SdkRuntime.getLogger()
        if (l != null && l.isInfoEnabled()) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 19)) }
        // Requires a non-null context on WalletSdkHolder. The dialog is shown on the calling
        // thread before the task is queued.
        LoadingDialog.showLoading(WalletSdkHolder.getInstance().context!!, R.style.SSFadeInOutAnim)
        pendingTask = executor.submit(Runnable {
            // submitting is set on the worker thread just before retrieveMyInfo, and
            // MyInfoCallback clears it again on either outcome.
            try { setSubmitting(true); MyInfoAndNotificationService.sharedInstance!!.retrieveMyInfo(activity, vo, MyInfoCallback(listener, this, cancelled)) } catch (t: SSRegisterSingletonCollapse) {}
        })
    }

    private fun reportError(error: SSError?, listener: SSWalletSdkListener) {
        // error!! requires a non-null error whenever error logging is enabled. With error logging
        // off, a null error reaches the listener unchanged.
        val l = SdkRuntime.getLogger(); if (l != null && l.isErrorEnabled()) { SdkRuntime.getLogger()?.error(ErrorMessageFormatter.format(error!!.getCode(), error.message)) }
        SharedHandler.runOnUiThread { deliverError(listener, error) }
    }

}
