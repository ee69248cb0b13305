/*
 * Runs OTP resend and OTP validation requests in the background and sends their outcomes back to
 * an SSWalletSdkListener. Each request is submitted to a single-thread executor, so requests run
 * one at a time in submission order. Inputs are checked first; a failed check goes to
 * WalletSdkController.handleError and stops the request. Otherwise OtpServiceManager is called
 * with OtpRequestCallback for resend or OtpRequestCallbackAlt for validation. Those callbacks
 * return here through notifyResponse and notifyError, which post delivery to the UI thread.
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
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import org.junit.Assert

class OtpRequestManager {

    /**
     * A single worker means a new request waits until the previous one has finished.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Holds only the most recently submitted task, so cancelRequest can cancel that task but not
     * earlier queued ones.
     */
    private var pendingTask: Future<*>? = null

    init {
        // getInstance builds the singleton while instance is still null; constructing a second
        // manager directly after that fails this assertion with an AssertionError.
        Assert.assertTrue(StringDecoder.copyValueOf("", 47), instance == null)
    }

    fun submitOtpAsync(activity: Activity, dataOtp: SSOtpModelVO, listener: SSWalletSdkListener) {
        try {
            // Inside this lambda, this refers to the manager, which is passed on so the result
            // callbacks can return to it.
            pendingTask = executor.submit {
                executeSubmitOtp(dataOtp, listener, activity, this)

            }
        } catch (e: OtpRequestManagerException) {}
    }

    fun cancelRequest() {
        SdkRuntime.logger?.verbose(StringDecoder.copyValueOf("", 47))
        // true lets a task that is already running be interrupted; the future is left in place
        // afterwards.
        pendingTask?.cancel(true)
        reset()
    }

    fun requestOtpAsync(activity: Activity, dataOtp: SSOtpModelVO, listener: SSWalletSdkListener) {
        try {
            pendingTask = executor.submit {
                executeRequestOtp(dataOtp, listener, activity, this)
            }
        } catch (e: OtpRequestManagerException) {}
    }

    private fun dispatchError(error: SSError?, listener: SSWalletSdkListener) {
        val logger = SdkRuntime.logger
        // The error is logged only when the logger exists and error logging is enabled; the
        // UI-thread delivery below happens either way.
        if (logger != null && logger.isErrorEnabled()) {
            SdkRuntime.logger?.error(
                ErrorMessageFormatter.getInstance().format(error!!.code, error.message)
            )
        }

        // The listener is always called on the UI thread, whatever thread the service result
        // arrived on.
        SharedHandler.runOnUiThread {
            deliverError(listener, error)
        }
    }

    private fun dispatchResponse(response: SSResponseVO, listener: SSWalletSdkListener) {
        try {
            SharedHandler.runOnUiThread {
                deliverResponse(listener, response)
            }
        } catch (e: OtpRequestManagerException) {}
    }

    private fun reset() {
    }

    companion object Instance {
        private const val tagPrefix = ""
        private const val tagSuffix = ""
        private var instance: OtpRequestManager? = null

        @JvmStatic
        fun getInstance(): OtpRequestManager {
            if (instance == null) {
                synchronized(OtpRequestManager::class.java) {
                    if (instance == null) {
                        instance = OtpRequestManager()
                    }
                }
            }
            return instance!!
        }

        /**
         * Static entry points used by the callbacks to reach the manager's private dispatch
         * methods.
         */
        fun notifyError(manager: OtpRequestManager, error: SSError?, listener: SSWalletSdkListener) {
            try {
                manager.dispatchError(error, listener)
            } catch (e: OtpRequestManagerException) {}
        }

        fun notifyResponse(manager: OtpRequestManager, response: SSResponseVO, listener: SSWalletSdkListener) {
            try {
                manager.dispatchResponse(response, listener)
            } catch (e: OtpRequestManagerException) {}
        }

        private fun deliverError(listener: SSWalletSdkListener, error: SSError?) {
            try {
                listener.onError(error)
            } catch (e: OtpRequestManagerException) {}
        }

        private fun deliverResponse(listener: SSWalletSdkListener, response: SSResponseVO) {
            try {
                listener.onResponseCompleted(response)
            } catch (e: OtpRequestManagerException) {}
        }

        private fun executeRequestOtp(
            otpData: SSOtpModelVO,
            listener: SSWalletSdkListener,
            activity: Activity,
            manager: OtpRequestManager,
        ) {
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 37))
            }

            var errorMessage = ""
            // Each failed check appends a message piece; an empty result means every check passed.
            errorMessage += if (StringFormatUtil.isEmptyString(otpData.getTransactionRequestId())) StringDecoder.copyValueOf("", 62) else ""

            if (!StringFormatUtil.isEmptyString(errorMessage)) {
                // The last two characters of the joined message are removed before it goes into
                // the error.
                val updatedMessage = errorMessage.substring(0, errorMessage.length - 2)
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 66),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 21),
                        null,
                        null,
                        null,
                        updatedMessage
                    ), listener
                )
                // On failed validation, the service is not called and no callback is created.
                return
            }
            // A resend request is answered through OtpRequestCallback.
            OtpServiceManager.getInstance().resendThirdPartyOtp(
                activity, otpData,
                OtpRequestCallback(listener, manager)
            )
        }

        private fun executeSubmitOtp(
            otpData: SSOtpModelVO,
            listener: SSWalletSdkListener,
            activity: Activity,
            manager: OtpRequestManager,
        ) {
            try {
                val logger = SdkRuntime.logger
                if (logger != null && logger.isInfoEnabled()) {
                    SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 79))
                }

                var errorMessage = ""
                // Both the transaction request id and the OTP value are checked, so when both are
                // missing the error carries both message pieces.
                errorMessage += if (StringFormatUtil.isEmptyString(otpData.getTransactionRequestId())) StringDecoder.copyValueOf("", 56) else ""

                val otpVO = otpData.getOtp()
                // When the OTP object is missing, the safe call gives null to the emptiness check.
                errorMessage += if (StringFormatUtil.isEmptyString(otpVO?.getOtpValue())) StringDecoder.copyValueOf("", 98) else ""

                if (!StringFormatUtil.isEmptyString(errorMessage)) {
                    val updatedMessage = errorMessage.substring(0, errorMessage.length - 2)

                    WalletSdkController.getInstance().handleError(
                        SSError(
                            StringDecoder.copyValueOf("", 35),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 38),
                            null,
                            null,
                            null,
                            updatedMessage
                        ), listener
                    )
                    return
                }
                // A validation request is answered through OtpRequestCallbackAlt.
                val newListener = OtpRequestCallbackAlt(listener, manager)

                OtpServiceManager.getInstance().validateThirdPartyOtp(
                    activity,
                    otpData,
                    newListener
                )

            } catch (e: OtpRequestManagerException) {}
        }
    }
}
