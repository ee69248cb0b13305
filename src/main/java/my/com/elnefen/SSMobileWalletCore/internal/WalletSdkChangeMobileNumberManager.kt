/*
 * Runs a change-of-mobile-number request on one background thread and sends the outcome back to
 * the caller's listener on the UI thread. submitChange queues performChange, which checks that the
 * new number and its country code are filled in. If either is empty, it passes an input-validation
 * SSError to WalletSdkController; otherwise it calls RequestController.changeMobileNumber with a
 * ChangeMobileNumberCallback. That callback builds an OTP model from the result and session data,
 * stores it with OtpFlowManager and asks the listener to run OTP validation, while errors travel
 * through notifyError and reportError. The manager keeps the latest changeModel, which the
 * callback sets and stop clears, and is shared as a lazily created singleton.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context

import java.util.concurrent.Executors
import java.util.concurrent.Future

import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkChangeMobileNumberListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSChangeMobileNumberModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.LoginType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType

import org.junit.Assert

class WalletSdkChangeMobileNumberManager {
    /**
     * The callback sets this after a successful request to a model carrying only the new number's
     * country code; stop and clearChangeModel reset it to null, and outside code can change it
     * only through setChangeModel.
     */
    var changeModel: SSChangeMobileNumberModelVO? = null
        private set

    /**
     * A single thread means submitted changes run one at a time, in the order they were submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Only the latest Future is kept, so each submitChange overwrites it and stop can cancel only
     * the most recent request.
     */
    private var pendingTask: Future<*>? = null

    /**
     * Building a manager while the shared instance is already set fails this JUnit assertion with
     * an AssertionError, so a new manager can be created only after setInstance(null) or before
     * the singleton exists.
     */
    init {
        Assert.assertTrue(
            StringDecoder.copyValueOf("", 70),
            instance == null
        )
    }

    fun stop() {
        WalletWalletLoggerHolder.getCoreLogger()?.verbose(
            StringDecoder.copyValueOf("", 97)
        )
        // cancel(true) interrupts the task if it is running; a task that has already finished is
        // left as it is.
        pendingTask?.let { task ->
            task?.cancel(true)
        }
        // The model is cleared even when there is no pending task to cancel.
        clearChangeModel()
    }

    fun clearChangeModel() {
        try {
            changeModel = null
        } catch (w: WalletSdkRuntimeFault24) {
            return
        }
    }

    fun setChangeModel(model: SSChangeMobileNumberModelVO?) {
        try {
            changeModel = model
        } catch (w: WalletSdkRuntimeFault24) {
            return
        }
    }

    fun submitChange(
        context: Context,
        request: SSChangeMobileNumberModelVO,
        listener: SSWalletSdkChangeMobileNumberListener,
        flag: Boolean
    ) {
        try {
            // submit returns at once, and the manager is passed along so the callback can later
            // update its changeModel.
            pendingTask = executor.submit {
                performChange(request, listener, context, flag, this)
            }
        } catch (w: WalletSdkRuntimeFault24) {
            return
        }
    }

    /**
     * With error logging on, the error's code and message are logged; a null error logs null for
     * both and is still delivered, on the UI thread, to the listener.
     */
    private fun reportError(error: SSError?, listener: SSWalletSdkListener) {
        if (SdkRuntime.getLogger()?.isErrorEnabled == true) {
            SdkRuntime.getLogger()?.error(
                ErrorMessageFormatter.ParameterLoader.format(
                    error?.code,
                    error?.message
                )
            )
        }
        SharedHandler.runOnUiThread {
            deliverError(listener, error)
        }
    }

    private fun reportResponse(response: SSResponseVO, listener: SSWalletSdkListener) {
        try {
            SharedHandler.runOnUiThread {
                deliverResponse(listener, response)
            }
        } catch (w: WalletSdkRuntimeFault24) {
            return
        }
    }

    private fun ensurePlusPrefix(value: String): String {
        return if (value[0] == '+') value
        else StringBuilder().append(emptyPrefix).append(value).toString()
    }

    /**
     * Uses double-checked locking: the outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both saw null from each creating a manager.
     */
    private class SingletonHolder {
        operator fun invoke(): WalletSdkChangeMobileNumberManager {
            if (instance == null) {
                synchronized(WalletSdkChangeMobileNumberManager::class.java) {
                    if (instance == null) {
                        instance = WalletSdkChangeMobileNumberManager()
                    }
                }
            }
            return instance!!
        }
    }

    class ChangeMobileNumberCallback(
        private val listener: SSWalletSdkChangeMobileNumberListener,
        private val manager: WalletSdkChangeMobileNumberManager
    ) : BaseServiceHandler.ResultListener {

        /**
         * Forwards the lookup to the listener, passing value first and key second.
         */
        override fun resolveText(
            serviceType: ServiceType?,
            key: String?,
            value: String?
        ): String? {
            try {
                return listener.onSubmitRequest(value, key)
            } catch (x: ReceiptPrintException) {
                return null
            }
        }

        override fun onResult(serviceType: ServiceType?, result: Any?) {
            val walletSdkHolder = WalletSdkHolder.getInstance()
            walletSdkHolder.apiType = ApiRequestHelper.api.getApiType()
            // A null result leaves the OTP empty; a non-null result of another type throws
            // ClassCastException here.
            val modelResult = result as SSChangeMobileNumberModelVO?
            val otpModel = SSOtpModelVO()
            val changeManager = manager
            otpModel.otp = modelResult?.otp
            // A fresh model holding only the OTP's country code replaces whatever the manager held
            // before.
            val changeModel = SSChangeMobileNumberModelVO()
            changeModel.newMobileNoCountryCode = modelResult?.otp?.otpMobileNoCountryCode
            changeManager.setChangeModel(changeModel)
            // If any session read throws SSError, the fields after it stay unset, while those
            // already assigned keep their values.
            try {
                val sessionStore = SessionStore.getInstance()
                otpModel.walletId = sessionStore.getCustomerName()
                val sessionStore2 = SessionStore.getInstance()
                otpModel.loginId = sessionStore2.getMerchantId()
                // The login type is derived from the stored PIN length through
                // LoginType.fromValue.
                otpModel.loginType = LoginType.fromValue(
                    SessionStore.getInstance().getPinLength()
                )
            } catch (e: SSError) {
                // session values stay unset on the OTP model
            }
            // The OTP model is stored under the change-mobile-number API type before the listener
            // is told, on the UI thread, to validate it.
            val otpFlowManager = OtpFlowManager.getInstance()
            otpFlowManager.storePendingOtp(
                otpModel,
                WalletSdkApiType.WalletSdkApiTypePerformChangeMobileNumber
            )
            SharedHandler.runOnUiThread {
                ChangeMobileNumberCallback.notifyOtpValidation(listener, otpModel)
            }
        }

        /**
         * Errors go through notifyError, so they are logged and delivered on the UI thread just
         * like validation failures.
         */
        override fun onError(serviceType: ServiceType?, error: SSError?) {
            try {
                notifyError(this.manager, error, this.listener)
            } catch (x: ReceiptPrintException) {
                return
            }
        }

        companion object {
            private fun notifyOtpValidation(listener: SSWalletSdkChangeMobileNumberListener, otpModel: SSOtpModelVO) {
                try {
                    listener.shouldPerformOTPValidation(otpModel)
                } catch (x: ReceiptPrintException) {
                    return
                }
            }
        }
    }

    companion object {
        private const val emptyText = ""
        private const val emptyPrefix = ""
        /**
         * The holder is created once, when the class loads; if that throws WalletSdkRuntimeFault24
         * it stays null and getInstance then always returns null.
         */
        private val singletonHolder: SingletonHolder? = try {
            WalletSdkChangeMobileNumberManager.SingletonHolder()
        } catch (w: WalletSdkRuntimeFault24) {
            null
        }
        private var instance: WalletSdkChangeMobileNumberManager? = null

        @JvmStatic
        fun getInstance(): WalletSdkChangeMobileNumberManager? {
            return try {
                singletonHolder?.invoke()
            } catch (w: WalletSdkRuntimeFault24) {
                null
            }
        }

        @JvmStatic
        fun notifyError(
            manager: WalletSdkChangeMobileNumberManager,
            value: SSError?,
            listener: SSWalletSdkListener
        ) {
            try {
                manager.reportError(value, listener)
            } catch (w: WalletSdkRuntimeFault24) {
                return
            }
        }

        @JvmStatic
        fun setInstance(manager: WalletSdkChangeMobileNumberManager?) {
            instance = manager
        }

        /**
         * Runs on the executor thread: it validates the request, then either reports a validation
         * error or starts the network call.
         */
        @JvmStatic
        private fun performChange(
            request: SSChangeMobileNumberModelVO,
            listener: SSWalletSdkChangeMobileNumberListener,
            context: Context,
            flag: Boolean,
            manager: WalletSdkChangeMobileNumberManager
        ) {
            try {
                if (SdkRuntime.getLogger()?.isDebugEnabled == true) {
                    SdkRuntime.getLogger()
                        ?.info(
                            StringDecoder.copyValueOf(
                                "",
                                108
                            )
                        )
                }
                // Each missing field appends its own fixed text, so with both fields present the
                // result is empty, and with only the country code missing it holds just that
                // field's text.
                val sb = StringBuilder()
                    .append(emptyText)
                    .append(
                        if (StringFormatUtil.isEmptyString(request.newMobileNo)) {
                            StringDecoder.copyValueOf("", 55)
                        } else emptyText
                    )
                    .append(
                        if (StringFormatUtil.isEmptyString(request.newMobileNoCountryCode)) {
                            StringDecoder.copyValueOf("", 82)
                        } else emptyText
                    )
                // A non-empty message means at least one required field is missing.
                if (!StringFormatUtil.isEmptyString(sb.toString())) {
                    val sb2 = StringBuilder()
                        .append(emptyText)
                    // The last two characters of the combined text are dropped before it becomes
                    // the error's final argument.
                    sb2.append(sb.substring(0, sb.length - 2))
                    val controller = WalletSdkController.actions
                    controller.getInstance().handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 102),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 27),
                            null,
                            null,
                            null,
                            sb2.toString()
                        ),
                        listener
                    )
                } else {
                    // Both fields are present, so the request goes out with the flag passed
                    // through unchanged and the callback bound to this listener and manager.
                    RequestController.getInstance().changeMobileNumber(
                        context,
                        request,
                        ChangeMobileNumberCallback(listener, manager),
                        flag
                    )
                }
            } catch (w: WalletSdkRuntimeFault24) {
                return
            }
        }

        /**
         * Called on the UI thread from reportError, so listener.onError always runs there.
         */
        @JvmStatic
        private fun deliverError(listener: SSWalletSdkListener, error: SSError?) {
            try {
                listener.onError(error)
            } catch (w: WalletSdkRuntimeFault24) {
                return
            }
        }

        /**
         * Posted to the UI thread through reportResponse, so onResponseCompleted runs there.
         */
        @JvmStatic
        private fun deliverResponse(listener: SSWalletSdkListener, response: SSResponseVO) {
            try {
                listener.onResponseCompleted(response)
            } catch (w: WalletSdkRuntimeFault24) {
                return
            }
        }
    }
}
