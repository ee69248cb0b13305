/*
 * Runs the CDCVM (PIN and biometric) flows of the wallet through one shared instance: creating,
 * resetting and changing a PIN, turning biometrics on or off, and verifying a transaction. Each
 * public entry first checks the session through UserSessionHolder. It then stores the design in
 * WalletSdkHolder and the listener in this controller, and opens the CDCVM view through
 * ActivityNavigator or a biometric prompt through SSBiometricHandler. The callbacks report success
 * as an SSCdcvmVO to onResponseCompleted, report onShow as onCancelledCdcvm, and send errors to
 * the listener. Successful verifications record a time and a transaction type, which
 * isTransactionVerified checks later and which cancel() clears. Network work runs on a single
 * background thread behind a loading dialog that the service callbacks dismiss.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.content.Context
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SSBiometricHandler
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SSBiometricHandlerListener
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.LoginType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.OtpType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore.UserSessionHolder
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum.CdcvmTransactionType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCdcvmVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOtpVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import org.junit.Assert
import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.Future

@Suppress("unused")
class CdcvmController {
    /**
     * One worker thread, so background submissions run one at a time in the order they were
     * submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Holds only the most recent submission, because each submit overwrites it; cancel() can reach
     * only that one task.
     */
    private var pendingTask: Future<*>? = null
    /**
     * Exposed as a plain Java field through JvmField; resetState puts it back to false.
     */
    @JvmField var cancelled = false
    /**
     * Set when the create view reports a PIN, and read by isPinSetupRecent against a 60000 ms
     * window. Example: set at t, updateBiometric at t+45000 gives 45000 < 60000, so the PIN view
     * is skipped.
     */
    private var lastPromptTime = 0L
    /**
     * Set when a transaction passes PIN or biometric verification; isTransactionVerified accepts
     * it for 300000 ms (five minutes) afterwards.
     */
    private var lastVerifyTime = 0L
    /**
     * Type of the last verified transaction; Unknown is never treated as verified, whatever is
     * stored.
     */
    private var transactionType: CdcvmTransactionType = CdcvmTransactionType.CdcvmTransactionTypeUnknown
    /**
     * The listener of the most recent call. UpdateServiceCallback reads it when a request is sent,
     * so after resetState nulls it, text resolution returns null.
     */
    private var listener: SSWalletSdkCdcvmListener? = null

    init {
        // The companion field is assigned only after this constructor returns, so the first
        // construction through getInstance passes; any later direct construction fails with an
        // AssertionError.
        Assert.assertTrue(StringDecoder.copyValueOf("", 119), instance == null)
    }

    /**
     * Opens the CDCVM PIN view for creation. Reports an error when a CDCVM is already configured.
     *
     * @param activity Activity context.
     * @param accountToken Account token of the user.
     * @param designVO SDK design styles to apply.
     * @param listener Callback listener for the result.
     */
    fun createCdcvm(activity: Activity, accountToken: String, designVO: SSDesignVO, listener: SSWalletSdkCdcvmListener) {
        // Both the level check and the call use safe calls, so with no logger nothing is logged
        // and the flow continues.
        if (SdkRuntime.logger?.isInfoEnabled == true)
            SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 27))
        try {
            // Create is refused when HCE is already active, which here marks a configured CDCVM;
            // that error goes through WalletSdkController.handleError.
            if (UserSessionHolder.Companion.getInstance().isHceActive()) {
                val error = SSError(StringDecoder.copyValueOf("", 100), SSErrorType.SSErrorTypeApplication, StringDecoder.copyValueOf("", 53), null, SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_CDCVM_HAS_BEEN_CONFIGURED), null, null)
                WalletSdkController.getInstance().handleError(error, listener)
                return
            }
        } catch (error: SSError) {
            // An SSError thrown by the session check itself is instead logged and delivered on the
            // UI thread through reportError.
            reportError(error, listener)
            return
        }
        // Design and listener are stored only after the checks pass, so a refused call leaves the
        // previous ones in place.
        WalletSdkHolder.Companion.getInstance().design = designVO
        this.listener = listener
        ActivityNavigator.getInstance().startCdcvm(WalletSdkEnum.CDCVMViewType.CDCVMViewTypeCreate, object : CdcvmCallback {
            override fun showCdcvmView(type: WalletSdkEnum.CDCVMViewType?) {
                // This time stamp lets a following updateBiometric within one minute skip the PIN
                // view.
                lastPromptTime = Calendar.getInstance().timeInMillis
                WalletSdkHolder.Companion.getInstance().apiType = WalletSdkController.getCurrentApiType()
                val cdcvmVO = SSCdcvmVO()
                try {
                    // The biometric flag is set only when both the native facade and the device
                    // report support. An SSError from these checks leaves the flag false, and
                    // success is still reported.
                    if (SafeNativeFacade.isSupported() &&
                        SSBiometricHandler.isDeviceEnabledBiometric(activity))
                        cdcvmVO.setDeviceBiometricEnabled(true)
                } catch (_: SSError) {
                }
                listener.onResponseCompleted(cdcvmVO)
            }

            // In every view callback of this controller, onShow is passed to the listener as a
            // cancellation.
            override fun onShow() {
                listener.onCancelledCdcvm()
            }

            override fun onError(error: SSError) {
                reportError(error, listener)
            }

            override fun onDismiss() {}
        })
    }

    /**
     * Opens the CDCVM PIN view to set a new PIN when a CDCVM is configured; otherwise reports that none is configured.
     *
     * @param activity Activity context.
     * @param accountToken Account token of the user.
     * @param designVO SDK design styles to apply.
     * @param listener Callback listener for the result.
     */
    fun updateCdcvm(activity: Activity, accountToken: String, designVO: SSDesignVO, listener: SSWalletSdkCdcvmListener) {
        if (SdkRuntime.logger?.isInfoEnabled == true)
            SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 109))
        // Unlike createCdcvm, the design is stored before the check, so it is replaced even when
        // the not-configured error is reported.
        WalletSdkHolder.Companion.getInstance().design = designVO
        try {
            // A reset opens the create view type with ResetPinViewCallback. An SSError from the
            // session check is swallowed, and the listener then gets no callback.
            if (UserSessionHolder.Companion.getInstance().isHceActive()) {
                this.listener = listener
                ActivityNavigator.getInstance().startCdcvm(WalletSdkEnum.CDCVMViewType.CDCVMViewTypeCreate, ResetPinViewCallback(listener, this))
                return
            }
            WalletSdkController.getInstance().handleError(createCdcvmError(), listener)
        } catch (_: SSError) {
        }
    }

    /**
     * Verifies the CDCVM PIN, then turns biometric authentication on or off.
     * The PIN step is skipped when a PIN was set up less than a minute ago.
     *
     * @param activity Activity context.
     * @param accountToken Account token of the user.
     * @param enableBiometric Whether biometric authentication is to be enabled.
     * @param designVO SDK design styles to apply.
     * @param listener Callback listener for the result.
     */
    fun updateBiometric(activity: Activity, accountToken: String, enableBiometric: Boolean, designVO: SSDesignVO, listener: SSWalletSdkCdcvmListener) {
        if (SdkRuntime.logger?.isInfoEnabled == true)
            SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 123))
        try {
            // The checks run in order (configured, biometric capability, rooted), and the first
            // one that fails ends the call.
            if (!UserSessionHolder.Companion.getInstance().isHceActive()) {
                WalletSdkController.getInstance().handleError(createCdcvmError(), listener)
                return
            }
            if (!SafeNativeFacade.isSupported() || !SSBiometricHandler.isDeviceEnabledBiometric(activity)) {
                WalletSdkController.getInstance().handleError(SSError(StringDecoder.copyValueOf("", 43), SSErrorType.SSErrorTypeApplication, StringDecoder.copyValueOf("", 74), null, SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_CDCVM_FINGERPRINT_NOT_SUPPORTED), null, null), listener)
                return
            }
            // On a rooted session the blocked alert is shown; its listener ignores events, so the
            // SDK listener gets no callback on this path.
            if (UserSessionHolder.Companion.getInstance().isRooted) {
                PlatformAlertDialogManager.show(WalletSdkHolder.Companion.getInstance().context, BiometricBlockedDialogListener(), AlertDialogType.AlertDialogTypeSingleAction, 1000, WalletSdkHolder.Companion.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_TITLE), WalletSdkHolder.Companion.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_MSG), WalletSdkHolder.Companion.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK), null)
                return
            }
        } catch (error: SSError) {
            // reportErrorWithContext also stores the activity as the holder's context before it
            // reports.
            reportErrorWithContext(error, listener, activity)
            return
        }
        WalletSdkHolder.Companion.getInstance().design = designVO
        this.listener = listener
        // Example: the create view reported a PIN 30 s ago while apiType is still the setup-PIN
        // type, so the biometric step starts at once without a second PIN entry.
        if (WalletSdkHolder.Companion.getInstance().apiType == WalletSdkApiType.WalletSdkApiTypePerformSetupCdcvmPIN && isPinSetupRecent()) {
            startCdcvmCheck(activity, enableBiometric, listener)
            return
        }
        ActivityNavigator.getInstance().startCdcvm(WalletSdkEnum.CDCVMViewType.CDCVMViewTypeVerify, object : CdcvmCallback {
            override fun showCdcvmView(type: WalletSdkEnum.CDCVMViewType?) {
                clearPendingAuth()
                // The check is posted to the UI thread with a 500 ms delay after the PIN view
                // reports success.
                SharedHandler.runOnUiThread({ startCdcvmCheck(activity, enableBiometric, listener) }, 500L)
            }

            override fun onShow() {
                listener.onCancelledCdcvm()
            }

            override fun onError(error: SSError) {
                reportError(error, listener)
            }

            override fun onDismiss() {}
        })
    }

    /**
     * Opens the CDCVM PIN view to change the PIN when a CDCVM is configured; otherwise reports that none is configured.
     *
     * @param activity Activity context.
     * @param accountToken Account token of the user.
     * @param designVO SDK design styles to apply.
     * @param listener Callback listener for the result.
     */
    fun changeCdcvm(activity: Activity, accountToken: String, designVO: SSDesignVO, listener: SSWalletSdkCdcvmListener) {
        if (SdkRuntime.logger?.isInfoEnabled == true)
            SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 66))
        WalletSdkHolder.Companion.getInstance().design = designVO
        try {
            if (UserSessionHolder.Companion.getInstance().isHceActive()) {
                this.listener = listener
                // ChangePinViewCallback also starts the forgot-PIN OTP request when the view is
                // dismissed.
                ActivityNavigator.getInstance().startCdcvm(WalletSdkEnum.CDCVMViewType.CDCVMViewTypeChange, ChangePinViewCallback(listener, this, activity))
                return
            }
            // As in updateCdcvm, an SSError from the session check is swallowed without telling
            // the listener.
            WalletSdkController.getInstance().handleError(createCdcvmError(), listener)
        } catch (_: SSError) {
        }
    }

    /**
     * Builds the not-configured error shared by update, change, biometric and verify paths; the
     * message comes from resources and is null when there is no app context.
     */
    private fun createCdcvmError(): SSError {
        return SSError(StringDecoder.copyValueOf("", 36), SSErrorType.SSErrorTypeApplication, StringDecoder.copyValueOf("", 69), null, SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_CDCVM_HAS_NOT_BEEN_CONFIGURED), null, null)
    }

    /**
     * Closes the CDCVM PIN view.
     */
    fun dismissView() {
        if (SdkRuntime.logger?.isInfoEnabled == true)
            SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 88))
        ActivityNavigator.getInstance().finishCdcvmActivity()
    }

    /**
     * Verifies the user for a transaction, with biometrics when set up and allowed, else with the CDCVM PIN view.
     * Shows a blocked alert instead when the session is flagged as rooted.
     *
     * @param activity Activity context.
     * @param accountToken Account token of the user.
     * @param designVO SDK design styles to apply.
     * @param transactionType The transaction to verify.
     * @param listener Callback listener for the result.
     */
    fun verifyCdcvm(activity: Activity, accountToken: String, designVO: SSDesignVO, transactionType: CdcvmTransactionType, listener: SSWalletSdkCdcvmListener) {
        if (SdkRuntime.logger?.isInfoEnabled == true)
            SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 12))
        WalletSdkHolder.Companion.getInstance().design = designVO
        // The listener is stored before any check, so it stays stored even when an error is
        // reported.
        this.listener = listener
        try {
            if (!UserSessionHolder.Companion.getInstance().isHceActive()) {
                WalletSdkController.getInstance().handleError(createCdcvmError(), listener)
                return
            }
            // Biometric verification is used only when the session is not rooted, fingerprint is
            // enabled in the session and the device has biometrics. An SSError from these checks
            // is swallowed and control falls through to the PIN path below.
            if (!UserSessionHolder.Companion.getInstance().isRooted && UserSessionHolder.Companion.getInstance().isFingerprintEnabled() &&
                SSBiometricHandler.isDeviceEnabledBiometric(activity)) {
                startBiometricPrompt(activity, designVO, transactionType, listener)
                return
            }
        } catch (_: SSError) {
        }

        try {
            // A rooted session gets the blocked alert and no listener callback; otherwise the PIN
            // view verifies the transaction.
            if (UserSessionHolder.Companion.getInstance().isRooted) {
                PlatformAlertDialogManager.show(WalletSdkHolder.Companion.getInstance().context, VerifyBlockedDialogListener(), AlertDialogType.AlertDialogTypeSingleAction, 1000, WalletSdkHolder.Companion.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_TITLE), WalletSdkHolder.Companion.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_BLOCKED_MSG), WalletSdkHolder.Companion.getInstance().context?.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK), null)
                return
            }
            startVerifyForType(transactionType, listener)
        } catch (_: SSError) {
        }
    }

    /**
     * Shows the loading dialog and submits the CDCVM setup request in the background.
     *
     * @param otpModelVO Login model of the user.
     * @param activity Activity context.
     * @param resultListener Receives the result or the error.
     */
    fun submitSetupPin(otpModelVO: SSLoginModelVO, activity: Activity?, resultListener: BaseServiceHandler.ResultListener) {
        if (SdkRuntime.logger?.isInfoEnabled == true)
            SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 20))
        // The holder context must be set, or the non-null assertion throws before anything is
        // submitted. UpdateServiceCallback dismisses the dialog on the UI thread when the request
        // ends.
        LoadingDialog.showLoading(WalletSdkHolder.Companion.getInstance().context!!, R.style.SSFadeInOutAnim)
        // The request runs on the worker thread; UpdateServiceCallback wraps resultListener so
        // replies come back on the UI thread.
        pendingTask = executor.submit {
            submitSetupOtp(activity, otpModelVO, this@CdcvmController, resultListener)
        }
    }

    /**
     * Returns true when the given transaction type was verified less than five minutes ago; otherwise reports an error.
     */
    fun isTransactionVerified(transactionType: CdcvmTransactionType, listener: SSWalletSdkListener?): Boolean {
        // Example: Spending verified at t; a Spending check at t+299999 returns true, but at
        // t+300000, or for Withdrawal, it fails. Unknown always fails.
        if (transactionType != CdcvmTransactionType.CdcvmTransactionTypeUnknown && transactionType == this.transactionType &&
            Calendar.getInstance().timeInMillis - lastVerifyTime < 300000L) return true
        if (SdkRuntime.logger?.isErrorEnabled == true)
            SdkRuntime.logger?.error(StringDecoder.copyValueOf("", 72))
        WalletSdkController.getInstance().handleError(SSError(StringDecoder.copyValueOf("", 59), SSErrorType.SSErrorTypeApplication, StringDecoder.copyValueOf("", 54), null, SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_CDCVM_NOT_PERFORMED), null, null), listener)
        return false
    }

    fun cancel() {
        SdkRuntime.logger?.verbose(StringDecoder.copyValueOf("", 83))
        // cancel(true) interrupts the task if it is running; resetState then clears the stamps, so
        // isTransactionVerified fails until the next verification.
        pendingTask?.cancel(true)
        resetState()
    }

    /**
     * After resetState, lastPromptTime is 0, so the difference is the full current time and the
     * result is false.
     */
    private fun isPinSetupRecent(): Boolean =
        WalletSdkHolder.Companion.getInstance().apiType == WalletSdkApiType.WalletSdkApiTypePerformSetupCdcvmPIN &&
        Calendar.getInstance().timeInMillis - lastPromptTime < 60000L

    private fun resetState() {
        transactionType = CdcvmTransactionType.CdcvmTransactionTypeUnknown
        lastVerifyTime = 0L
        lastPromptTime = 0L
        listener = null
        cancelled = false
    }

    /**
     * When biometrics are enabled in the session, SMS OTP is also switched on; an SSError here is
     * ignored so the flow goes on.
     */
    private fun clearPendingAuth() {
        try {
            if (UserSessionHolder.Companion.getInstance().isBiometricEnabled()) UserSessionHolder.Companion.getInstance().setSmsOtpEnabled(true)
        } catch (_: SSError) {
        }
    }

    /**
     * Logs first, then posts delivery to the UI thread. The companion overload with (listener,
     * error) order calls listener.onError, so a null error is passed on as null.
     */
    private fun reportError(error: SSError?, listener: SSWalletSdkListener) {
        if (SdkRuntime.logger?.isErrorEnabled == true)
            SdkRuntime.logger?.error(ErrorMessageFormatter.format(error?.code, error?.message))
        SharedHandler.runOnUiThread { reportError(listener, error) }
    }

    /**
     * Stores ctx as the shared context. An error whose code equals one StringDecoder value is
     * dropped without a callback; any other is rewrapped as an application error that keeps its
     * code and message.
     */
    private fun reportErrorWithContext(error: SSError, listener: SSWalletSdkListener, ctx: Context?) {
        WalletSdkHolder.Companion.getInstance().context = ctx
        if (error.code != StringDecoder.copyValueOf("", 22))
            WalletSdkController.getInstance().handleError(SSError(StringDecoder.copyValueOf("", 3), SSErrorType.SSErrorTypeApplication, error.code, null, error.message, null, null), listener)
    }

    private fun startBiometricPrompt(activity: Activity, designVO: SSDesignVO, transactionType: CdcvmTransactionType, listener: SSWalletSdkCdcvmListener) {
        // The prompt is posted to the UI thread, and TransactionBiometricCallback handles its
        // outcome.
        SharedHandler.runOnUiThread { startTransactionBiometric(activity, this, transactionType, listener) }
    }

    private fun startVerifyForType(transactionType: CdcvmTransactionType, listener: SSWalletSdkCdcvmListener) {
        // PIN-based transaction verification, also used as the fallback when the biometric prompt
        // fails or falls back.
        ActivityNavigator.getInstance().startCdcvm(WalletSdkEnum.CDCVMViewType.CDCVMViewTypeVerify, object : CdcvmCallback {
            override fun showCdcvmView(type: WalletSdkEnum.CDCVMViewType?) {
                clearPendingAuth()
                // Time and type are recorded only on success, which is what later lets
                // isTransactionVerified pass.
                lastVerifyTime = Calendar.getInstance().timeInMillis
                this@CdcvmController.transactionType = transactionType
                // ViewTopUp switches apiType to the top-up check; Spending and Withdrawal leave
                // apiType unchanged; any other type restores the current API type.
                when (transactionType) {
                    CdcvmTransactionType.CdcvmTransactionTypeViewTopUp ->
                        WalletSdkHolder.Companion.getInstance().apiType = WalletSdkApiType.WalletSdkApiTypePerformTopUpCheck
                    CdcvmTransactionType.CdcvmTransactionTypeSpending,
                    CdcvmTransactionType.CdcvmTransactionTypeWithdrawal -> {
                    }
                    else ->
                        WalletSdkHolder.Companion.getInstance().apiType = WalletSdkController.getCurrentApiType()
                }
                val cdcvmVO = SSCdcvmVO()
                cdcvmVO.setCdcvmValidated(true)
                listener.onResponseCompleted(cdcvmVO)
            }

            override fun onShow() {
                listener.onCancelledCdcvm()
            }

            override fun onDismiss() {}
            override fun onError(error: SSError) {
                reportError(error, listener)
            }
        })
    }

    /**
     * Alert listener for the verify-blocked dialog; it ignores every event.
     */
    private class VerifyBlockedDialogListener : SizeChangeListener {
        override fun onSizeChanged(newInt: Int, oldInt: Int) {}
    }

    /**
     * Handles the reset view: on a new PIN it restores apiType, cancels any OTP flow in
     * OtpFlowManager and reports a reset PIN.
     */
    private class ResetPinViewCallback(private val listener: SSWalletSdkCdcvmListener, private val cdcvmController: CdcvmController) : CdcvmCallback {
        override fun showCdcvmView(type: WalletSdkEnum.CDCVMViewType?) {
            WalletSdkHolder.Companion.getInstance().apiType = WalletSdkController.getCurrentApiType()
            OtpFlowManager.getInstance().cancel()
            val cdcvmVO = SSCdcvmVO()
            cdcvmVO.setCdcvmPinReset(true)
            listener.onResponseCompleted(cdcvmVO)
        }

        override fun onDismiss() {}
        override fun onShow() {
            listener.onCancelledCdcvm()
        }

        override fun onError(error: SSError) {
            cdcvmController.reportError(error, listener)
        }
    }

    /**
     * Alert listener for the biometric-blocked dialog; it ignores every event.
     */
    private class BiometricBlockedDialogListener : SizeChangeListener {
        override fun onSizeChanged(newInt: Int, oldInt: Int) {}
    }

    /**
     * Handles the prompt that turns biometrics on. Success marks fingerprint as enabled in the
     * session before reporting; fallback does nothing; errors go through reportErrorWithContext.
     */
    private class BiometricAuthCallback(private val listener: SSWalletSdkCdcvmListener, private val controller: CdcvmController, private val activity: Activity) : SSBiometricHandlerListener {
        override fun onAuthenticated() {
            try {
                UserSessionHolder.Companion.getInstance().setFingerprintEnabled(true)
            } catch (e: SSError) {
                // A failure to store the flag is rethrown unchecked out of the callback, so no
                // success is reported.
                throw RuntimeException(e)
            }
            WalletSdkHolder.Companion.getInstance().apiType = WalletSdkController.getCurrentApiType()
            val cdcvmVO = SSCdcvmVO()
            cdcvmVO.setEnabledBiometric(true)
            listener.onResponseCompleted(cdcvmVO)
        }

        override fun onFallback() {}
        override fun onCancelled() {
            listener.onCancelledCdcvm()
        }

        override fun onAuthenticationError(error: SSError) {
            controller.reportErrorWithContext(error, listener, activity)
        }
    }

    /**
     * Handles the transaction biometric prompt. Success records time and type and maps apiType
     * exactly as startVerifyForType does.
     */
    private class TransactionBiometricCallback(private val controller: CdcvmController, private val transactionType: CdcvmTransactionType, private val listener: SSWalletSdkCdcvmListener) : SSBiometricHandlerListener {
        override fun onAuthenticated() {
            controller.clearPendingAuth()
            controller.lastVerifyTime = Calendar.getInstance().timeInMillis
            controller.transactionType = transactionType
            when (transactionType) {
                CdcvmTransactionType.CdcvmTransactionTypeViewTopUp ->
                    WalletSdkHolder.Companion.getInstance().apiType = WalletSdkApiType.WalletSdkApiTypePerformTopUpCheck
                CdcvmTransactionType.CdcvmTransactionTypeSpending,
                CdcvmTransactionType.CdcvmTransactionTypeWithdrawal -> {
                }
                else -> WalletSdkHolder.Companion.getInstance().apiType = WalletSdkController.getCurrentApiType()
            }
            val cdcvmVO = SSCdcvmVO()
            cdcvmVO.setCdcvmValidated(true)
            listener.onResponseCompleted(cdcvmVO)
        }

        override fun onAuthenticationError(error: SSError?) {
            // One error code, compared with a StringDecoder value, ends the flow silently; any
            // other error, and a null error, opens the PIN view instead.
            if (error?.code != StringDecoder.copyValueOf("", 89))
                controller.startVerifyForType(transactionType, listener)
        }

        override fun onFallback() {
            controller.startVerifyForType(transactionType, listener)
        }

        override fun onCancelled() {
            listener.onCancelledCdcvm()
        }
    }

    /**
     * Handles the forgot-PIN OTP request: replies are turned into a pending OTP for the change-PIN
     * flow.
     */
    private class OtpServiceCallback(private val listener: SSWalletSdkCdcvmListener, private val controller: CdcvmController) : BaseServiceHandler.ResultListener {
        override fun resolveText(serviceType: ServiceType?, text: String?, arg: String?): String? {
            // Passes arg first and text second to the listener's onSubmitRequest.
            return listener.onSubmitRequest(arg, text)
        }

        override fun onResult(serviceType: ServiceType?, result: Any?) {
            // A null result stays null; a result of any other type throws ClassCastException on
            // the calling thread.
            val otpModelVO = result as SSOtpModelVO?
            SharedHandler.runOnUiThread { applyOtpResult(listener, otpModelVO) }
        }

        /**
         * Copies the OTP into a new model and uses the session customer name as wallet id; if that
         * read throws, the id stays unset. The login id is then copied from the wallet id.
         */
        private fun applyOtpResult(listener: SSWalletSdkCdcvmListener, otpModelVO: SSOtpModelVO?) {
            WalletSdkHolder.Companion.getInstance().apiType = WalletSdkController.getCurrentApiType()
            val modelVO = SSOtpModelVO()
            modelVO.setOtp(otpModelVO?.otp)
            try {
                modelVO.setWalletId(UserSessionHolder.Companion.getInstance().getCustomerName())
            } catch (_: SSError) {
            }
            modelVO.setLoginId(modelVO.walletId)
            modelVO.setLoginType(LoginType.LoginTypeWalletId)
            // Stored under the change-PIN API type so that a later OTP validation continues the
            // PIN change.
            OtpFlowManager.getInstance().storePendingOtp(modelVO, WalletSdkApiType.WalletSdkApiTypePerformChangeCdcvmPIN)
            LoadingDialog.dismissDialog()
            ActivityNavigator.getInstance().finishCdcvmActivity()
            // The loading dialog and CDCVM view are closed before the listener is asked to
            // validate the OTP.
            listener.shouldPerformOTPValidation(modelVO)
        }

        override fun onError(serviceType: ServiceType?, error: SSError?) {
            // On failure the dialog and view are also closed, and the error reaches the listener
            // on the UI thread.
            LoadingDialog.dismissDialog()
            ActivityNavigator.getInstance().finishCdcvmActivity()
            controller.reportError(error, listener)
        }
    }

    /**
     * Handles the change view: a new PIN is reported as changed, and a dismissal starts the
     * forgot-PIN request.
     */
    private class ChangePinViewCallback(private val listener: SSWalletSdkCdcvmListener, private val controller: CdcvmController, private val activity: Activity) : CdcvmCallback {
        override fun showCdcvmView(type: WalletSdkEnum.CDCVMViewType?) {
            WalletSdkHolder.Companion.getInstance().apiType = WalletSdkController.getCurrentApiType()
            val cdcvmVO = SSCdcvmVO()
            cdcvmVO.setCdcvmPinChanged(true)
            listener.onResponseCompleted(cdcvmVO)
        }

        override fun onDismiss() {
            // Starts the forgot-PIN OTP request through startBiometric.
            controller.startBiometric(activity, listener)
        }

        override fun onShow() {
            listener.onCancelledCdcvm()
        }

        override fun onError(error: SSError) {
            controller.reportError(error, listener)
        }
    }

    /**
     * Wraps the caller's listener for the setup-PIN request: text goes to the controller's current
     * listener, while results and errors are posted to the UI thread, where the dialog is
     * dismissed before they are forwarded.
     */
    private class UpdateServiceCallback(private val controller: CdcvmController,
                                        private val delegate: BaseServiceHandler.ResultListener
    ) : BaseServiceHandler.ResultListener {
        override fun resolveText(serviceType: ServiceType?, text: String?, arg: String?): String? {
            // Read at call time, so a cancel() before the request leaves no listener and the
            // method returns null.
            val listener = controller.listener
            listener?.let {
                return it.onSubmitUpdateCdcvmRequest(arg, text)
            }
            return null
        }

        override fun onResult(serviceType: ServiceType?, result: Any?) {
            SharedHandler.runOnUiThread { forwardResult(delegate, serviceType, result) }
        }

        private fun forwardResult(delegate: BaseServiceHandler.ResultListener, serviceType: ServiceType?, result: Any?) {
            LoadingDialog.dismissDialog()
            delegate.onResult(serviceType, result)
        }

        override fun onError(serviceType: ServiceType?, error: SSError?) {
            SharedHandler.runOnUiThread { forwardError(delegate, serviceType, error) }
        }

        private fun forwardError(delegate: BaseServiceHandler.ResultListener, serviceType: ServiceType?, error: SSError?) {
            LoadingDialog.dismissDialog()
            delegate.onError(serviceType, error)
        }

    }

    companion object {
        private var instance: CdcvmController? = null
        private const val emptyText = ""

        @JvmStatic
        fun getInstance(): CdcvmController {
            // Double-checked creation: the lock is taken only while no instance exists, and the
            // second check stops two threads from both constructing.
            if (instance == null) {
                synchronized(CdcvmController::class.java) {
                    if (instance == null) {
                        instance = CdcvmController()
                    }
                }
            }
            return instance!!
        }

        /**
         * Runs on the worker thread: builds an OTP model of the forgot-CDCVM-PIN type and sends it
         * to OtpService with OtpServiceCallback.
         */
        private fun forgotCdcvmPin(activity: Activity, listener: SSWalletSdkCdcvmListener, cdcvmController: CdcvmController) {
            val otpModelVO = SSOtpModelVO()
            val otpVO = SSOtpVO()
            otpVO.setOtpType(OtpType.OtpTypeForgotCdcvmPin)
            otpModelVO.setOtp(otpVO)
            OtpService.Companion.getInstance().requestOtp(activity, otpModelVO, OtpServiceCallback(listener, cdcvmController))
        }

        private fun startTransactionBiometric(activity: Activity, controller: CdcvmController, transactionType: CdcvmTransactionType, listener: SSWalletSdkCdcvmListener) {
            // The transaction prompt is opened with true; the enable-biometric prompt in
            // promptEnableBiometric uses false.
            SSBiometricHandler.promptAuthenticateBiometric(activity, true, TransactionBiometricCallback(controller, transactionType, listener), null)
        }

        private fun submitSetupOtp(activity: Activity?, otpModelVO: SSLoginModelVO, controller: CdcvmController, delegate: BaseServiceHandler.ResultListener) {
            // Sends the setup PIN through LoginFlowService; UpdateServiceCallback takes replies
            // back to the UI thread.
            LoginFlowService.getInstance().updateCdcvm(activity, otpModelVO, UpdateServiceCallback(controller, delegate))
        }

        private fun reportError(listener: SSWalletSdkListener, err: SSError?) {
            // Final step of the member reportError; it always runs on the UI thread.
            listener.onError(err)
        }
    }

    // Starts the forgot-PIN OTP request in the background while the loading dialog is shown.
    private fun startBiometric(activity: Activity, listener: SSWalletSdkCdcvmListener) {
        LoadingDialog.showLoading(WalletSdkHolder.Companion.getInstance().context!!, R.style.SSFadeInOutAnim)
        // Replaces pendingTask, so cancel() now interrupts this request.
        pendingTask = executor.submit { forgotCdcvmPin(activity, listener, this) }
    }

    /**
     * Turning biometrics on opens the prompt, and the result comes later through
     * BiometricAuthCallback. Turning them off clears the session flag and reports disabled at
     * once.
     */
    private fun startCdcvmCheck(activity: Activity, enableBiometric: Boolean, listener: SSWalletSdkCdcvmListener) {
        try {
            if (enableBiometric) {
                promptEnableBiometric(activity, listener)
                return
            }
            WalletSdkHolder.Companion.getInstance().apiType = WalletSdkController.getCurrentApiType()
            UserSessionHolder.Companion.getInstance().setFingerprintEnabled(false)
            val cdcvmVO = SSCdcvmVO()
            cdcvmVO.setEnabledBiometric(false)
            listener.onResponseCompleted(cdcvmVO)
        } catch (error: SSError) {
            reportErrorWithContext(error, listener, activity)
        }
    }

    private fun promptEnableBiometric(activity: Activity, listener: SSWalletSdkCdcvmListener) {
        SSBiometricHandler.promptAuthenticateBiometric(activity, false, BiometricAuthCallback(listener, this, activity), null)
    }
}
