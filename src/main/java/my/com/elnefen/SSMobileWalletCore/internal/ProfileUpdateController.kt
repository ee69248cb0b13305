/*
 * Runs profile updates on one background thread and reports the outcome to an SSWalletSdkListener.
 * updateProfile rejects a request without barcode data through WalletSdkController; otherwise it
 * hands the request to ProfileUpdateManager with a ProfileUpdateCallback. Results and errors
 * return through the companion's notify functions to the controller's report methods, which call
 * the listener inside SharedHandler.runOnUiThread. InstanceHolder lazily creates the single shared
 * controller.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import org.junit.Assert
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class ProfileUpdateController {

    private var busy: Boolean = false
    /**
     * Future of the latest submission, kept so cancelUpdate can cancel it; each updateProfile call
     * overwrites it.
     */
    private var pendingTask: Future<*>? = null
    /**
     * One worker thread, so updates run one after another in submission order, never concurrently.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun cancelUpdate() {
        try {
            SdkRuntime.getLogger()?.verbose(StringDecoder.copyValueOf("", 21))
            pendingTask?.cancel(true)
            reset()
        } catch (e: ReceiptFlowException) {
        }
    }

    fun updateProfile(activity: Activity, vo: SSUpdateProfileModelVO, listener: SSWalletSdkListener) {
        try {
            // The whole validation and submission runs on the executor, so updateProfile returns
            // to the caller at once.
            pendingTask = executor.submit(Runnable {
                try {
                    if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                        SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 103))
                    }
                    // Both userProfile and its profileSettings must be set; the !! operator throws
                    // NullPointerException when either is null.
                    val profileVo = vo.userProfile!!
                    val profileSettings = profileVo.profileSettings!!
                    var errorMessage = ""
                    // An empty barcode value is the only check here; it adds text to errorMessage,
                    // which stays empty when the check passes.
                    if (StringFormatUtil.isEmptyString(profileSettings.profileBarcodeData)) {
                        errorMessage += StringDecoder.copyValueOf("", 94)
                    }
                    if (!StringFormatUtil.isEmptyString(errorMessage)) {
                        // Drops the last two characters of the collected text before it becomes
                        // the error's detail.
                        val message = errorMessage.substring(0, errorMessage.length - 2)
                        errorMessage = message
                        WalletSdkController.getInstance().handleError(SSError(StringDecoder.copyValueOf("", 23), SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 49), null, null, null, errorMessage), listener)
                        return@Runnable
                    }
                    // The callback keeps this controller so results come back through
                    // notifySuccess or notifyError.
                    ProfileUpdateManager.acquireInstance().submitProfileUpdate(activity, vo, ProfileUpdateCallback(listener, this))
                } catch (e: ReceiptFlowException) {
                }
            })
        } catch (e: ReceiptFlowException) {
        }
    }

    init {
        // Fails with AssertionError if a shared instance is already stored; InstanceHolder only
        // constructs while peekInstance() is null, so it meets this.
        Assert.assertTrue(StringDecoder.copyValueOf("", 15), instance == null)
    }

    companion object {
        private const val emptyPrefix = ""
        private const val emptySuffix = ""
        private var instance: ProfileUpdateController? = null

        lateinit var holder: InstanceHolder

        init {
            try {
                holder = InstanceHolder()
            } catch (e: ReceiptFlowException) {
            }
        }

        @JvmStatic
        fun peekInstance(): ProfileUpdateController? {
            return instance
        }

        /**
         * Creates the shared controller on first use through holder; returns null only if
         * ReceiptFlowException is caught.
         */
        @JvmStatic
        fun getInstance(): ProfileUpdateController? {
            try {
                return holder.getInstance()
            } catch (e: ReceiptFlowException) {
                return null
            }
        }

        @JvmStatic
        fun setInstance(controller: ProfileUpdateController) { instance = controller }

        /**
         * These companion entry points let ProfileUpdateCallback reach the controller's private
         * reporting methods.
         */
        @JvmStatic
        fun notifyError(controller: ProfileUpdateController, error: SSError?, listener: SSWalletSdkListener) {
            try {
                controller.reportError(error, listener)
            } catch (e: ReceiptFlowException) {
            }
        }

        @JvmStatic
        fun notifySuccess(controller: ProfileUpdateController, vo: SSResponseVO, listener: SSWalletSdkListener) {
            try {
                controller.reportResponse(vo, listener)
            } catch (e: ReceiptFlowException) {
            }
        }
    }

    private fun reset() {

    }

    protected fun isBusy(): Boolean {
        return busy
    }

    protected fun setBusy(busy: Boolean) {
        try {
            this.busy = busy
        } catch (e: ReceiptFlowException) {
        }
    }

    private fun reportError(error: SSError?, listener: SSWalletSdkListener) {
        try {
            // Logs only at error level; a null error yields a null code and message for the
            // formatter.
            if (SdkRuntime.getLogger()?.isErrorEnabled == true) {
                SdkRuntime.getLogger()?.error(ErrorMessageFormatter.getInstance().format(error?.code, error?.message))
            }

            // The listener is not called directly on the executor thread but inside the block
            // given to SharedHandler.runOnUiThread.
            SharedHandler.runOnUiThread {
                deliverError(listener, error)
            }
        } catch (e: ReceiptFlowException) {
        }
    }

    private fun reportResponse(vo: SSResponseVO, listener: SSWalletSdkListener) {
        try {
            SharedHandler.runOnUiThread {
                deliverResponse(listener, vo)
            }
        } catch (e: ReceiptFlowException) {
        }
    }

    class InstanceHolder internal constructor() {
        // Double-checked locking around the shared instance
        fun getInstance(): ProfileUpdateController {
            // The unlocked check skips synchronization once an instance exists; the locked recheck
            // stops two threads that both saw null from each constructing one, which would trip
            // the constructor's assertion.
            if (peekInstance() == null) {
                synchronized(ProfileUpdateController::class.java) {
                    if (peekInstance() == null) setInstance(ProfileUpdateController())
                }
            }
            return peekInstance()!!
        }
    }

    /**
     * Adapts BaseServiceHandler.ResultListener events from ProfileUpdateManager to the SDK
     * listener, forwarding them through the owning controller.
     */
    class ProfileUpdateCallback internal constructor(private val listener: SSWalletSdkListener, private val controller: ProfileUpdateController) : BaseServiceHandler.ResultListener {
        override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, text: String?, title: String?): String? {
            return try {
                listener.onSubmitRequest(title, text)
            } catch (e: CoreFault10) {
                null
            }
        }

        override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
            try {
                // Records the SDK state as the holder's apiType before the success is reported.
                WalletSdkHolder.getInstance().apiType = WalletSdkController.getSdkState()
                // The result must be an SSUpdateProfileModelVO; any other type throws
                // ClassCastException here.
                val vo = result as SSUpdateProfileModelVO
                notifySuccess(controller, vo, listener)
            } catch (e: CoreFault10) {
            }
        }

        override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            try {
                notifyError(controller, error, listener)
            } catch (e: CoreFault10) {
            }
        }
    }

    private fun deliverError(listener: SSWalletSdkListener, error: SSError?) {
        try {
            listener.onError(error)
        } catch (e: ReceiptFlowException) {
        }
    }

    private fun deliverResponse(listener: SSWalletSdkListener, vo: SSResponseVO) {
        try {
            listener.onResponseCompleted(vo)
        } catch (e: ReceiptFlowException) {
        }
    }
}
