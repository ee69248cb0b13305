/*
 * Routes most wallet calls through one pattern. An entry point in the WalletActions companion
 * stores the calling activity in WalletSdkHolder and checks each required argument, naming the
 * first null one in a NullArgumentException. It may then require that the previous step recorded
 * in WalletSdkHolder allows this step, and that CDCVM has verified the transaction. After that it
 * writes the new WalletSdkApiType into the shared currentApiType and passes a task object to
 * validateAndRun, which reads that stored type to choose its login, wallet-id, SMS and
 * risk-profile checks. Errors from the workflow checks go through handleError, which fills in a
 * missing message from the code, logs it, and shows a one-button dialog or calls the listener,
 * both on the UI thread.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import kotlin.jvm.JvmStatic
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.PlatformAlertDialogManager
import my.com.elnefen.SSMobileWalletCore.internal.ApiRequestHelper
import my.com.elnefen.SSMobileWalletCore.internal.AlertDialogType
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageFormatter
import my.com.elnefen.SSMobileWalletCore.internal.OtpFlowManager
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultDowel
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkApiType
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import org.junit.Assert
import my.com.elnefen.SSMobileWalletCore.common.CustomerManager
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.CdcvmController
import my.com.elnefen.SSMobileWalletCore.internal.PaymentAuthManager
import my.com.elnefen.SSMobileWalletCore.internal.SpendingManager
import my.com.elnefen.SSMobileWalletCore.internal.SpendingPassthroughManager
import my.com.elnefen.SSMobileWalletCore.internal.TopUpHandler
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomConfigDAO
import my.com.elnefen.SSMobileWalletSDK.common.NullArgumentException
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import my.com.elnefen.SSMobileWalletCore.internal.ConfigLoader
import my.com.elnefen.SSMobileWalletCore.internal.HceWalletManager
import my.com.elnefen.SSMobileWalletCore.internal.ParameterLoader
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.internal.RegistrationManager
import my.com.elnefen.SSMobileWalletCore.internal.UserProfileHolder
import my.com.elnefen.SSMobileWalletCore.internal.WalletSpendingService
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCdcvmListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO
import my.com.elnefen.SSMobileWalletCore.internal.ContextProvider
import my.com.elnefen.SSMobileWalletCore.internal.DuitNowTransferManager
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingWithFeesListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkWithdrawalListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTransactionHistoryModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWithdrawalModelVO
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum.CdcvmTransactionType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletActivateVisaCardListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSyncDataListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSAutoPayModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOobModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO
import android.content.Context
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkBindCardListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardPinListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkNfcPaymentListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBankVO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingPassthroughListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkWalletTransferListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSMerchantModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingPassthroughModelVO
import my.com.elnefen.SSMobileWalletCore.internal.EkycProfileValidator
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkPreAuthListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSPreAuthModelVO
import my.com.elnefen.SSMobileUtilEngine.logging.Logger
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardEnrollmentListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkMyInfoListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletActionModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletHomeSummaryModelVO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.CrmConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkDuitNowTransferListener

/**
 * Holds the instance-side checks and the error reporting. The companion WalletActions holds the
 * public entry points and the shared currentApiType, and it reaches these members through
 * getInstance(), so all of them act on one controller.
 */
class WalletSdkController {

    /**
     * Runs on each construction, before getInstance stores the new object. The first construction
     * sees instance still null and passes. Constructing a second controller while one is stored
     * makes Assert.assertTrue throw an AssertionError.
     */
    init {
        Assert.assertTrue(StringDecoder.copyValueOf("", 9),
                (instance == null))
    }

    /**
     * Previous steps that cdcvmValidation accepts for a spending when either merchant-presented QR
     * flag in the partner feature config is true. It is workflowTypes plus
     * WalletSdkApiTypePerformSpendingValidateWithFees.
     */
    private val apiTypes: Array<WalletSdkApiType> = arrayOf(
            WalletSdkApiType.WalletSdkApiTypePerformTopUp,
            WalletSdkApiType.WalletSdkApiTypePerformTopUpCheck,
            WalletSdkApiType.WalletSdkApiTypePerformBindCard,
            WalletSdkApiType.WalletSdkApiTypePerformSpendingValidate,
            WalletSdkApiType.WalletSdkApiTypePerformSpendingQRCalculateFXRate,
            WalletSdkApiType.WalletSdkApiTypePerformSpendingValidateWithFees)

    /**
     * The narrower list cdcvmValidation uses for a spending when neither merchant-presented QR
     * flag is true, including when no wallet config could be read. It holds the same first five
     * types as apiTypes and lacks only the with-fees validation.
     */
    private val workflowTypes: Array<WalletSdkApiType> = arrayOf(
            WalletSdkApiType.WalletSdkApiTypePerformTopUp,
            WalletSdkApiType.WalletSdkApiTypePerformTopUpCheck,
            WalletSdkApiType.WalletSdkApiTypePerformBindCard,
            WalletSdkApiType.WalletSdkApiTypePerformSpendingValidate,
            WalletSdkApiType.WalletSdkApiTypePerformSpendingQRCalculateFXRate)

    /**
     * Puts the shared currentApiType back to Unknown. validateAndRun treats that value as neither
     * the init step nor an exempt type, so a later call that skips setting a type gets the full
     * checks. clearRequestState in the companion calls this.
     */
    fun resetCurrentApiType() {
        try {
            currentApiType = WalletSdkApiType.WalletSdkApiTypeUnknown
        } catch (e: WalletFaultDowel) {
            // prevent throw WalletFaultDowel
        }
    }

    /**
     * Logs, builds an application-type SSError with the localised feature-not-supported text, and
     * routes it through handleError, so it may show a dialog before the listener hears of it.
     */
    internal fun reportFeatureNotSupported(listener: SSWalletSdkListener?) {
        if (SdkRuntime.logger != null && SdkRuntime.logger!!.isErrorEnabled) {
            SdkRuntime.logger?.error(StringDecoder.copyValueOf("", 106))
        }
        // Without an application context the resource string can't be read, so a fixed fallback
        // text is used instead. Every error builder in this class follows the same choice between
        // fallback and resource.
        val msg: String = if (SdkRuntime.appContext == null) {
            StringDecoder.copyValueOf("", 101)
        } else {
            SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_TRANSACTION_FEATURE_NOT_SUPPORTED)
        }
        // Being application type is what lets handleError show the dialog. The message is set
        // here, so handleError's code-based translation is skipped for this error.
        val error = SSError(StringDecoder.copyValueOf("", 107),
                SSErrorType.SSErrorTypeApplication, StringDecoder.copyValueOf("", 51), null, msg, null, null)
        // Goes through the singleton rather than this, so the error is reported the same way
        // whichever controller object the caller holds.
        getInstance().handleError(error, listener)
    }

    /**
     * Handle SSError.
     *
     * @param error    SSError
     * @param listener SSWalletSdkListener
     */
    fun handleError(error: SSError?, listener: SSWalletSdkListener?) {
        // A null error produces no log, no dialog and no listener call.
        if (error == null) {
            return
        }
        try {
            // Only an empty message is replaced: the formatter turns the error code into text.
            // Callers that pass a message keep it unchanged, and the input-validation step below
            // then doesn't run either, because it sits inside this test.
            if (StringFormatUtil.isEmptyString(error.message)) {
                // Translate the error code
                error.setMessage(ErrorMessageFormatter.ParameterLoader.format(error.code))
                // Input-validation errors that carry an innerMessage get it appended to the
                // translated text. With an application context the localised null-parameter note
                // is appended after it; without one only the inner message is added.
                if (error.type == SSErrorType.SSErrorTypeInputValidationAlert && error.innerMessage != null) {
                    //append NULL parameter
                    if (SdkRuntime.appContext == null) {
                        error.setMessage(error.message + "" + error.innerMessage + "")
                    } else {
                        error.setMessage(error.message + "" + error.innerMessage + SdkRuntime.appContext?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_NULL_PARAMETER))
                    }
                }
            }
            // Logs the code and the final message together once the message is settled, before
            // either the dialog path or the listener path runs.
            if (SdkRuntime.logger != null && SdkRuntime.logger!!.isErrorEnabled) {
                SdkRuntime.logger?.error(ErrorMessageFormatter.ParameterLoader.format(error.code, error.message))
            }


            // Display error alert
            if (WalletSdkHolder.getInstance().context != null && WalletSdkHolder.getInstance().context is Activity) {
                // The dialog needs an Activity, so a holder context that is a plain Context, or
                // none at all, falls through to the direct listener call below.
                val config = WalletSdkHolder.getInstance().config
                // A dialog is shown only when a config exists, that config doesn't disable error
                // dialogs, and the error is application type. Input-validation and other types go
                // straight to the listener even when an Activity is present.
                if (config != null && !config.isDisableErrorDialog &&
                        error.type == SSErrorType.SSErrorTypeApplication) {
                    val title: String
                    val buttonTitle: String
                    // Fallback title and button texts for when no application context is set, so
                    // the dialog can still be built.
                    if (SdkRuntime.appContext == null) {
                        title = StringDecoder.copyValueOf("", 45)
                        buttonTitle = StringDecoder.copyValueOf("", 99)
                    } else {
                        title = SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_GENERAL_ERROR_TITLE)
                        buttonTitle = SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_OK)
                    }

                    // Appends the error code to the shown text unless the message already contains
                    // it, so a message translated from the code doesn't show the code twice. A
                    // null message makes contains yield null, which fails the == true test and
                    // takes the appending branch.
                    val msg: String? = if (error.message?.contains(error.code) == true) {
                        error.message
                    } else {
                        error.message + "" + error.code + ""
                    }
                    // Building the dialog is posted to the UI thread because handleError can be
                    // reached from background callbacks.
                    val runnable = Runnable { showErrorDialog(title, msg, buttonTitle, listener, error) }
                    SharedHandler.runOnUiThread(runnable)
                    // Returns so the listener isn't also notified here. The dialog receives the
                    // listener and the error and is left to pass them on.
                    return
                }
            }

            // Otherwise directly notify listener
            val runnable = Runnable { notifyListener(listener, error) }
            // Also posted to the UI thread, so the listener's onError runs there whichever thread
            // reported the error, and after this method has already returned.
            SharedHandler.runOnUiThread(runnable)
        } catch (e: WalletFaultDowel) {
            // prevent throw WalletFaultDowel
        }
    }

    /** [handleError] under the names the core's managers call it by. */
    fun reportError(error: SSError?, listener: SSWalletSdkListener?) = handleError(error, listener)

    /**
     * Same routing as handleError under another name, as are the next three. Their behaviour,
     * including dropping a null error, is identical.
     */
    fun postError(error: SSError?, listener: SSWalletSdkListener?) = handleError(error, listener)

    fun handlerError(error: SSError?, listener: SSWalletSdkListener?) = handleError(error, listener)

    fun notifyError(error: SSError?, listener: SSWalletSdkListener?) = handleError(error, listener)

    fun onError(error: SSError?, listener: SSWalletSdkListener?) = handleError(error, listener)

    /** The API type the controller runs, as the sync callback sets it back. */
    var apiType: WalletSdkApiType
        get() = currentApiType
        set(value) {
            // Writes the companion's shared currentApiType, so the change is seen by all callers
            // of the controller, not only through this instance.
            currentApiType = value
        }

    /**
     * What the core's callbacks store in WalletSdkHolder before they answer: the API type the
     * controller runs.
     */
    object ErrorReportingCallback {
        /**
         * Reads the companion's currentApiType at call time, so the result follows any later
         * setCurrentApiType or entry-point call.
         */
        @JvmStatic
        fun captureState(): WalletSdkApiType = currentApiType

        /**
         * Returns the object itself, which lets Java callers use the getInstance() style on a
         * Kotlin object.
         */
        @JvmStatic
        fun getInstance(): ErrorReportingCallback = this
    }

    /**
     * Builds the version-not-supported error the same way as reportFeatureNotSupported. The whole
     * body sits in a try, so a WalletFaultDowel from logging or from the resources ends it with
     * nothing reported.
     */
    private fun reportVersionNotSupported(listener: SSWalletSdkListener?) {
        try {
            if (SdkRuntime.logger != null && SdkRuntime.logger!!.isErrorEnabled) {
                SdkRuntime.logger?.error(StringDecoder.copyValueOf("", 125))
            }
            val msg: String = if (SdkRuntime.appContext == null) {
                StringDecoder.copyValueOf("", 94)
            } else {
                SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_VERSION_NOT_SUPPORTED)
            }
            val error = SSError(StringDecoder.copyValueOf("", 124), SSErrorType.SSErrorTypeApplication,
                    StringDecoder.copyValueOf("", 21), null, msg, null, null)
            getInstance().handleError(error, listener)
        } catch (e: WalletFaultDowel) {
            // prevent throw WalletFaultDowel
        }
    }

    /**
     * Passes only when OtpFlowManager has a pending OTP recorded for apiType. resetCdcvmPin uses
     * it with the change-PIN type. On failure it logs the type name and reports the
     * invalid-workflow error through handleError, so a dialog may appear.
     */
    private fun validateWorkflow(apiType: WalletSdkApiType,
                                 listener: SSWalletSdkListener?): Boolean {
        // A null result, meaning no pending OTP for this type, is the only failing case; any
        // non-null details object passes.
        val details = OtpFlowManager.getInstance().getPendingOtpFor(apiType)
        if (details == null) {
            if (SdkRuntime.logger != null && SdkRuntime.logger!!.isErrorEnabled) {
                SdkRuntime.logger?.error("" + apiType.name + "")
            }
            val msg: String = if (SdkRuntime.appContext == null) {
                StringDecoder.copyValueOf("", 71)
            } else {
                SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_INVALID_WORKFLOW)
            }
            val error = SSError(StringDecoder.copyValueOf("", 114),
                    SSErrorType.SSErrorTypeApplication, StringDecoder.copyValueOf("", 108), null, msg, null, null)
            getInstance().handleError(error, listener)
            return false
        }
        return true
    }

    /**
     * Used when checkVersionSupported fails. The decoded text is passed as the SSError message, so
     * handleError won't translate it from the error code.
     */
    private fun reportGenericError(listener: SSWalletSdkListener?) {
        if (SdkRuntime.logger != null && SdkRuntime.logger!!.isErrorEnabled) {
            SdkRuntime.logger!!.error(StringDecoder.copyValueOf("", 38))
        }
        val title = StringDecoder.copyValueOf("", 84)
        val error = SSError(StringDecoder.copyValueOf("", 70), SSErrorType.SSErrorTypeApplication,
                StringDecoder.copyValueOf("", 81), null, title, null, null)
        getInstance().handleError(error, listener)
    }

    /**
     * Requires the step recorded in WalletSdkHolder to equal apiType exactly. Passing Unknown as
     * the second type turns off the alternative match in checkApiTypeMatch. A WalletFaultDowel
     * counts as failure.
     */
    private fun checkApiType(apiType: WalletSdkApiType,
                             listener: SSWalletSdkListener?): Boolean {
        return try {
            checkApiTypeMatch(apiType, WalletSdkApiType.WalletSdkApiTypeUnknown,
                    listener)
        } catch (ignored: WalletFaultDowel) {
            //prevent throw WalletFaultDowel
            false
        }
    }

    /**
     * Passes when the holder's recorded apiType equals apiType, or when anotherApiType is a real
     * type and equals it. Example: apiType CdcvmValidation, anotherApiType SpendingQRRequest,
     * holder SpendingQRRequest. The first test differs, the second type isn't Unknown and matches,
     * so the result is true. With holder Login both tests differ and the error names apiType only.
     */
    private fun checkApiTypeMatch(apiType: WalletSdkApiType,
                                  anotherApiType: WalletSdkApiType,
                                  listener: SSWalletSdkListener?): Boolean {
        if (apiType != WalletSdkHolder.getInstance().apiType) {
            // Unknown means no alternative was given, so a mismatch fails at once.
            if (anotherApiType == WalletSdkApiType.WalletSdkApiTypeUnknown) {
                showInvalidWorkflowError(apiType.name, listener)
                return false
            } else if (anotherApiType != WalletSdkHolder.getInstance().apiType) {
                showInvalidWorkflowError(apiType.name, listener)
                return false
            }
        }
        return true
    }

    /**
     * Passes when the holder's recorded apiType is any member of apiTypes, returning on the first
     * match. Otherwise it reports one invalid-workflow error that lists every member name, so the
     * user sees all acceptable previous steps.
     */
    private fun checkAnyApiType(apiTypes: Array<WalletSdkApiType>, listener: SSWalletSdkListener?): Boolean {
        try {
            var apiTypeNames = ""
            val separator = StringDecoder.copyValueOf("", 64)
            for (apiType in apiTypes) {
                // Names are gathered while scanning, so on a miss the string holds every name,
                // each followed by one separator.
                apiTypeNames += apiType.name + separator
                if (apiType === WalletSdkHolder.getInstance().apiType) {
                    return true
                }
            }
            // Drops the final separator. For [TopUpCheck, FeeRetrieval] the built string is
            // name1+sep+name2+sep, and this keeps name1+sep+name2.
            apiTypeNames = apiTypeNames.substring(0, apiTypeNames.length - separator.length)
            showInvalidWorkflowError(apiTypeNames, listener)
        } catch (ignored: WalletFaultDowel) {
            //prevent throw WalletFaultDowel
        }
        return false
    }

    /**
     * Logs the required type names and routes an application-type invalid-workflow error through
     * handleError. With an Activity context and dialogs enabled, the user sees a dialog.
     */
    private fun showInvalidWorkflowError(requiredApiTypeName: String, listener: SSWalletSdkListener?) {
        if (SdkRuntime.logger != null && SdkRuntime.logger!!.isErrorEnabled) {
            SdkRuntime.logger?.error("" + requiredApiTypeName + "")
        }
        val msg: String = if (SdkRuntime.appContext == null) {
            StringDecoder.copyValueOf("", 36)
        } else {
            SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_INVALID_WORKFLOW)
        }
        val error = SSError(StringDecoder.copyValueOf("", 99),
                SSErrorType.SSErrorTypeApplication, StringDecoder.copyValueOf("", 58), null, msg, null, null)
        getInstance().handleError(error, listener)
    }

    /**
     * The version check used by the HCE and NFC entry points. It passes only when the session's
     * SSO token string parses as boolean true; otherwise it reports the generic error and returns
     * false.
     */
    private fun checkVersionSupported(listener: SSWalletSdkListener?): Boolean {
        try {
            // Boolean.parseBoolean returns true only for the text true in any letter case. Null or
            // any other value, including a real token string, yields false.
            val ssoTokenGenerated = java.lang.Boolean.parseBoolean(SessionStore.getInstance().getSsoToken())
            if (ssoTokenGenerated) {
                return true
            }
            reportGenericError(listener)
            return false
        } catch (e: SSError) {
            // An SSError from the session store is rethrown wrapped in RuntimeException, not
            // reported to the listener.
            throw RuntimeException(e)
        }
    }

    // endregion

    // region PRIVATE

    @Throws(NullArgumentException::class)
    private fun validateAndRun(walletId: String?, isSpending: Boolean, listener: ApiCallback?) {
        // A null task couldn't be told of any outcome, so it is rejected by exception before any
        // state changes.
        if (listener == null) throw NullArgumentException()
        // Stores the task in the holder before any check runs, so the holder refers to it even
        // when a check below fails.
        WalletSdkHolder.getInstance().featureFlags = listener

        // CHECK SDK IS INIT
        if (SdkRuntime.appContext == null
            || (currentApiType != WalletSdkApiType.WalletSdkApiTypePerformInit
                && !WalletSdkHolder.getInstance().isLoggedInValue)) {
            // Fails when there is no application context, or when the stored type is anything but
            // init and the holder says no login has happened. So the init call itself is let
            // through before login, and every other type needs a login.
            SdkRuntime.logger?.let { if (it.isErrorEnabled) it.error(StringDecoder.copyValueOf("", 29)) }
            val message = if (SdkRuntime.appContext == null) StringDecoder.copyValueOf("", 98)
            else SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_INIT_NOT_DONE)
            // These checks call the task's onError directly instead of handleError. No dialog is
            // shown and the message is not translated from the code.
            listener.onError(SSError(StringDecoder.copyValueOf("", 82),
                SSErrorType.SSErrorTypeApplication, StringDecoder.copyValueOf("", 43),
                null, message, null, null))
            return
        }

        // STOP IF BLOCKED OR RESTRICTED
        val pl = ErrorMessageFormatter
        // Both checks receive the task. When either returns true this method stops without calling
        // the task again. isRestricted is not called when isBlocked already returned true.
        if (pl.isBlocked(listener) || pl.isRestricted(listener)) return

        // Stays false unless a non-empty walletId matches the customer's card ID.
        var existsWalletId = false

        // The OTP, third-party OTP and MyInfo types skip the wallet-id and SMS checks. That is why
        // their entry points can pass a null walletId.
        when(currentApiType) {
            WalletSdkApiType.WalletSdkApiTypePerformThirdPartyOtpValidate,
            WalletSdkApiType.WalletSdkApiTypePerformThirdPartyOtpResend,
            WalletSdkApiType.WalletSdkApiTypePerformInitialMyInfo,
            WalletSdkApiType.WalletSdkApiTypePerformRetrieveMyInfo,
            WalletSdkApiType.WalletSdkApiTypePerformOTPValidation,
            WalletSdkApiType.WalletSdkApiTypePerformOTPValidationWithUI,
            WalletSdkApiType.WalletSdkApiTypePerformOTPResend -> {
                // DO NOTHING, ALLOW APIs REQUIRE NO VALIDATION
            }
            else -> {
                // CHECK WALLET ID OK
                if (!StringFormatUtil.isEmptyString(walletId)) {
                    try {
                        // Compared ignoring case, so an id differing from the stored card ID only
                        // in letter case still matches.
                        if (walletId.equals(CustomerManager.instance.fCardID, ignoreCase = true)) {
                            existsWalletId = true
                        }
                    } catch (sse: SSError) {
                        // An SSError while reading the customer's card ID goes to the task and
                        // ends the call.
                        listener.onError(sse)
                        return
                    }
                }
                // Reached for a null or empty walletId as well as for a mismatch. The error
                // carries a null message, and the task receives it as is.
                if (!existsWalletId) {
                        SdkRuntime.logger?.let { if (it.isErrorEnabled) it.error(StringDecoder.copyValueOf("", 109)) }
                    listener.onError(SSError(StringDecoder.copyValueOf("", 71),
                        SSErrorType.SSErrorTypeApplication,
                        StringDecoder.copyValueOf("", 85),
                        null,
                        null,
                        null,
                        null))
                    return
                }

                // CHECK SMS IS ENABLED
                try {
                    // Requires SMS to be enabled for the customer before any non-exempt type can
                    // run.
                    if (!CustomerManager.instance.isSmsEnabled()) {
                        SdkRuntime.logger?.let { if (it.isErrorEnabled) it.error(StringDecoder.copyValueOf("", 107)) }
                        val message = if (SdkRuntime.appContext == null) StringDecoder.copyValueOf("", 20)
                        else SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_LOGIN_NOT_DONE)
                        listener.onError(SSError(StringDecoder.copyValueOf("", 112),
                            SSErrorType.SSErrorTypeApplication,
                            StringDecoder.copyValueOf("", 53),
                            null,
                            message,
                            null,
                            null))
                        return
                    }
                } catch (sse: SSError) {
                }
            }
        }

        // CHECK WORKFLOW ALLOWED (RISK PROFILE)
        if (pl.getLoginRequiredTypes().contains(currentApiType)) {
            // Only for types the formatter lists as login-required, the customer must have passed
            // the risk-profile assessment. This check runs for exempt types too when they appear
            // in that list, since it sits outside the when.
            if (!CustomerManager.instance.isRiskProfileAssessmentPassed()) {
                SdkRuntime.logger?.let { if (it.isErrorEnabled) it.error(StringDecoder.copyValueOf("", 113)) }
                val message = if (SdkRuntime.appContext == null) StringDecoder.copyValueOf("", 82)
                else SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_LOGIN_NOT_DONE)
                listener.onError(SSError(StringDecoder.copyValueOf("", 17),
                    SSErrorType.SSErrorTypeApplication,
                    StringDecoder.copyValueOf("", 82),
                    null,
                    message,
                    null,
                    null))
                return
            }
        }

        // ALL IS OK
        if (isSpending) {
            // Spending calls end through the formatter's notifyAllowed with the task, and the rest
            // call the task's onSuccess directly. This is the only difference the isSpending flag
            // makes.
            pl.notifyAllowed(listener)
        } else {
            listener.onSuccess()
        }
    }

    /**
     * Static side of the controller: the singleton reference, the shared currentApiType, the Safe
     * wrappers around the instance checks, and the public entry points. Most entry points build a
     * task and hand it to validateAndRun.
     */
    companion object WalletActions {

        private const val TAG = ""

        /**
         * Set once by getInstance; the init block reads it to detect a second construction.
         */
        private var instance: WalletSdkController? = null

        private const val DEBUG = false

        /**
         * The step being started now. Most entry points write it just before validateAndRun, which
         * reads it to pick the checks. It differs from WalletSdkHolder's apiType, the recorded
         * earlier step that the workflow checks compare against.
         */
        internal var currentApiType = WalletSdkApiType.WalletSdkApiTypeUnknown

        /**
         * Get instance
         *
         * @return instance WalletSdkController
         */
        @JvmStatic
        fun getInstance(): WalletSdkController {
            // Created on first use. The init assertion passes because instance is still null while
            // the constructor runs.
            if (instance == null) {
                instance = WalletSdkController()
            }
            return instance!!
        }

        /**
         * Turns a WalletFaultDowel from the version check into false. The caller then skips its
         * action, and nothing is reported to the listener from here.
         */
        private fun checkVersionSafe(controller: WalletSdkController, listener: SSWalletSdkListener?): Boolean {
            try {
                return controller.checkVersionSupported(listener)
            } catch (ignored: WalletFaultDowel) {
                //prevent throw WalletFaultDowel
            }
            return false
        }

        /**
         * Same wrapper pattern for validateWorkflow: a WalletFaultDowel counts as a failed check.
         */
        private fun validateWorkflowSafe(controller: WalletSdkController,
                                         apiType: WalletSdkApiType,
                                         listener: SSWalletSdkListener?): Boolean {
            try {
                return controller.validateWorkflow(apiType, listener)
            } catch (ignored: WalletFaultDowel) {
                //prevent throw WalletFaultDowel
            }
            return false
        }

        /**
         * Wraps checkApiType. False stops the entry point; on a plain mismatch the
         * invalid-workflow error has already been reported by then.
         */
        private fun checkWorkflowSafe(controller: WalletSdkController,
                                      apiType: WalletSdkApiType,
                                      listener: SSWalletSdkListener?): Boolean {
            try {
                return controller.checkApiType(apiType, listener)
            } catch (ignored: WalletFaultDowel) {
                //prevent throw WalletFaultDowel
            }
            return false
        }

        /**
         * Reports the feature-not-supported error and discards any WalletFaultDowel raised while
         * doing so.
         */
        internal fun reportFeatureNotSupportedSafe(controller: WalletSdkController, listener: SSWalletSdkListener?) {
            try {
                controller.reportFeatureNotSupported(listener)
            } catch (ignored: WalletFaultDowel) {
                //prevent throw WalletFaultDowel
            }
        }

        /**
         * Wraps checkApiTypeMatch, so either of two recorded steps may come before the call.
         * spendingQRRequest and getProfileBarcode use it.
         */
        private fun checkWorkflowPairSafe(controller: WalletSdkController, apiType: WalletSdkApiType,
                                          anotherApiType: WalletSdkApiType,
                                          listener: SSWalletSdkListener?): Boolean {
            try {
                return controller.checkApiTypeMatch(apiType, anotherApiType, listener)
            } catch (ignored: WalletFaultDowel) {
                //prevent throw WalletFaultDowel
            }
            return false
        }

        /**
         * Wraps checkAnyApiType for a list of acceptable previous steps. cdcvmValidation, topUp
         * and preAuthInitiate use it.
         */
        private fun checkAnyWorkflowSafe(controller: WalletSdkController, apiTypes: Array<WalletSdkApiType>, listener: SSWalletSdkListener?): Boolean {
            try {
                return controller.checkAnyApiType(apiTypes, listener)
            } catch (ignored: WalletFaultDowel) {
                //prevent throw WalletFaultDowel
            }
            return false
        }

        /**
         * Reports version-not-supported. Entry points call it when ConfigLoader.isReady() returns
         * true, and then return.
         */
        private fun reportVersionNotSupportedSafe(controller: WalletSdkController, listener: SSWalletSdkListener?) {
            try {
                controller.reportVersionNotSupported(listener)
            } catch (ignored: WalletFaultDowel) {
                //prevent throw WalletFaultDowel
            }
        }

        /**
         * Java-static read of the shared step.
         */
        @JvmStatic
        fun getCurrentApiType(): WalletSdkApiType {
            return currentApiType
        }

        /**
         * Writes the companion field. The parameter shadows it, so this. is needed to reach the
         * field.
         */
        fun setCurrentApiType(currentApiType: WalletSdkApiType) {
            this.currentApiType = currentApiType
        }

        /** The current API type, as the core's callbacks read it into WalletSdkHolder. */
        @JvmStatic
        fun getWalletSdkApiType(): WalletSdkApiType = currentApiType

        /**
         * Further aliases that return the shared currentApiType; none of them changes it.
         */
        @JvmStatic
        fun getApiState(): WalletSdkApiType = currentApiType

        @JvmStatic
        fun getProfileState(): WalletSdkApiType = currentApiType

        @JvmStatic
        fun getSdkState(): WalletSdkApiType = currentApiType

        @JvmStatic
        fun getCurrentFlow(): WalletSdkApiType = currentApiType

        @JvmStatic
        fun errorReporting(): WalletSdkApiType = currentApiType

        /** The controller, under the names the core's managers fetch it by. */
        @get:JvmName("holderApiTypeInstance")
        val holderApiType: WalletSdkController
            get() = getInstance()

        /**
         * Aliases of getInstance(); each returns the same lazily created singleton.
         */
        @JvmStatic
        fun getHolderApiType(): WalletSdkController = getInstance()

        @JvmStatic
        fun handler(): WalletSdkController = getInstance()

        @JvmStatic
        fun get(): WalletSdkController = getInstance()

        // Not @JvmStatic: a static handleError would clash with the instance one on the JVM.
        fun handleError(error: SSError?, listener: SSWalletSdkListener?) = getInstance().handleError(error, listener)

        /** The request helper, which the completion callback shuts down. */
        @JvmStatic
        internal fun getApi(): ApiRequestHelper = ApiRequestHelper.getInstance()

        /** The entry points, as the card settings view model calls them. */
        val errorReportingCallback: WalletActions
            get() = WalletActions

        // The entry points under the names the card screens' view models call them by.
        fun activateVisaCard(activity: Activity, card: SSWalletCardModelVO, design: SSDesignVO, listener: SSWalletActivateVisaCardListener) =
            activateCard(activity, card, design, listener)

        /**
         * Alias of viewCardDetails, so it needs the same recorded CDCVM step and the same
         * verification.
         */
        fun showCardDetails(activity: Activity, card: SSWalletCardModelVO, design: SSDesignVO, listener: SSWalletSdkListener) =
            viewCardDetails(activity, card, design, listener)

        /**
         * Alias of cancelCdcvm: dismisses the CDCVM view and leaves currentApiType untouched.
         */
        fun finishCdcvm() = cancelCdcvm()

        /**
         * Alias of updateSpendingLimit.
         */
        fun updateAccountSettings(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) =
            updateSpendingLimit(activity, card, listener)

        /**
         * Second alias of updateSpendingLimit, so both names run the same checks and start the
         * same task.
         */
        fun updateWalletLimit(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) =
            updateSpendingLimit(activity, card, listener)

        /**
         * Alias of issueCard, including its delivery-address rule.
         */
        fun applyCard(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) =
            issueCard(activity, card, listener)

        /**
         * Alias of cardReplacement, which requires the replacement-details step first.
         */
        fun startCardReplacement(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) =
            cardReplacement(activity, card, listener)

        /**
         * Same target as startCardReplacement; both names reach cardReplacement.
         */
        fun submitCardReplacement(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) =
            cardReplacement(activity, card, listener)

        /**
         * Alias of cdcvmValidation.
         */
        fun startCdcvmTransaction(activity: Activity, walletId: String, design: SSDesignVO, type: CdcvmTransactionType, listener: SSWalletSdkCdcvmListener) =
            cdcvmValidation(activity, walletId, design, type, listener)

        /**
         * Second alias of cdcvmValidation.
         */
        fun runCdcvm(activity: Activity, walletId: String, design: SSDesignVO, type: CdcvmTransactionType, listener: SSWalletSdkCdcvmListener) =
            cdcvmValidation(activity, walletId, design, type, listener)

        /**
         * Alias of changeCardSettings.
         */
        fun submitAccountSettings(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) =
            changeCardSettings(activity, card, listener)

        /**
         * Alias of changeCardStatus.
         */
        fun submitFreezeToggle(activity: Activity, card: SSWalletCardModelVO, listener: SSWalletSdkListener) =
            changeCardStatus(activity, card, listener)

        /**
         * Alias of changeCardPin.
         */
        fun submitCardPinChange(activity: Activity, card: SSWalletCardModelVO, design: SSDesignVO, listener: SSWalletSdkCardPinListener) =
            changeCardPin(activity, card, design, listener)

        /**
         * Alias of resetCardPin, which requires the OTP validation step first.
         */
        fun submitCardPinReset(activity: Activity, card: SSWalletCardModelVO, design: SSDesignVO, listener: SSWalletSdkCardPinListener) =
            resetCardPin(activity, card, design, listener)

        /**
         * Alias of otpValidationWithUI with the arguments in the same order.
         */
        fun submitOtpValidation(activity: Activity, design: SSDesignVO, otp: SSOtpModelVO, listener: SSWalletSdkListener) =
            otpValidationWithUI(activity, design, otp, listener)

        /** Ends the request the card settings screen ran: no API type is current any more. */
        fun clearRequestState() = getInstance().resetCurrentApiType()

        /**
         * Reports the invalid-workflow error for a name that isn't a checked type. Used when
         * manager state, rather than the recorded step, rules out the call.
         */
        private fun showInvalidWorkflowSafe(
                controller: WalletSdkController, requiredApiTypeName: String,
                listener: SSWalletSdkListener?) {
            try {
                controller.showInvalidWorkflowError(requiredApiTypeName, listener)
            } catch (ignored: WalletFaultDowel) {
                //prevent throw WalletFaultDowel
            }
        }

        /**
         * Shows one single-action dialog with the given title, text and button. The listener and
         * error go to the top-level ErrorReportingCallback class of this package, not to the
         * nested object above, because the name is fully qualified.
         */
        private fun showErrorDialog(title: String, msg: String?, button: String,
                                    listener: SSWalletSdkListener?, error: SSError) {
            try {
                PlatformAlertDialogManager.show(WalletSdkHolder.getInstance().context,
                        my.com.elnefen.SSMobileWalletSDK.common.internal.ErrorReportingCallback(listener, error),
                        AlertDialogType.AlertDialogTypeSingleAction,
                        1000, title, msg, button, null)
            } catch (ignored: WalletFaultDowel) {
                //prevent throw WalletFaultDowel
            }
        }

        /**
         * Notify listener
         * @param listener SSWalletSdkListener
         * @param error SSError
         */
        private fun notifyListener(listener: SSWalletSdkListener?, error: SSError) {
            // A null listener makes this a no-op.
            listener?.onError(error)
        }

        // endregion INSTANCE


        // region ACTIONS
        fun getEcomConfigOrNull(companion: WalletActions, listener: SSWalletSdkListener): EcomConfigDAO? {
            // Returns null both when getEcomConfig has reported an SSError through handleError and
            // when a WalletFaultDowel is thrown, so callers can't tell the two cases apart.
            return try {
                companion.getEcomConfig(listener)
            } catch (e: WalletFaultDowel) {
                null
            }
        }

        //region SPEND
        @Throws(NullArgumentException::class)
        fun spendingQRCalculateFXRate(activity: Activity, spendingModelVO: SSSpendingModelVO, listener: SSWalletSdkSpendingListener) {
            // Requires the model, its selected card and its spending detail. It then requires
            // SpendingManager to be processing a spending before it stores the FX-rate type and
            // starts SpendingQrMerchantPresentedTask as a spending call.
            SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 4)) }
            initContext(activity, listener)
            // Holds the name of the check about to run. A NullPointerException from whichever
            // validate call fails then reports that argument; the later entry points repeat this
            // pattern.
            var errorStep = ""
            try {
                errorStep = StringDecoder.copyValueOf("", 26)
                ErrorMessageFormatter.ParameterLoader.validate(spendingModelVO)
                errorStep = StringDecoder.copyValueOf("", 79)
                ErrorMessageFormatter.ParameterLoader.validate(spendingModelVO.selectedWalletCard)
                errorStep = StringDecoder.copyValueOf("", 113)
                ErrorMessageFormatter.ParameterLoader.validate(spendingModelVO.spendingDetail)
            } catch (npe: NullPointerException) {
                // logAndThrow always throws NullArgumentException, so the code below runs only
                // when every check passed.
                logAndThrow(errorStep)
            }

            // CHECK WORKFLOW ALLOWED
            if (!SpendingManager.getInstance().isProcessing()) {
                // A spending that isn't in progress counts as an invalid workflow; the recorded
                // step isn't looked at here.
                showInvalidWorkflowSafe(getInstance(), StringDecoder.copyValueOf("", 71), listener)
                return
            }

            // CALL API
            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformSpendingQRCalculateFXRate
            // The type is stored first because validateAndRun reads it. The true flag makes the
            // last step notifyAllowed rather than onSuccess.
            getInstance().validateAndRun(spendingModelVO.walletId, true, SpendingQrMerchantPresentedTask(listener, activity, spendingModelVO))
        }

        @Throws(NullArgumentException::class)
        fun spendingQRCheckStatus(activity: Activity, spendingModelVO: SSSpendingModelVO, listener: SSWalletSdkSpendingListener) {
            // Checks the model and card, then requires the recorded previous step to be exactly
            // the QR request before starting SpendingQrCustomerPresentedTask.
            SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 120)) }
            initContext(activity, listener)
            var errorStep = ""
            try {
                errorStep = StringDecoder.copyValueOf("", 18)
                ErrorMessageFormatter.ParameterLoader.validate(spendingModelVO)
                errorStep = StringDecoder.copyValueOf("", 5)
                ErrorMessageFormatter.ParameterLoader.validate(spendingModelVO.selectedWalletCard)
            } catch (npe: NullPointerException) {
                logAndThrow(errorStep)
            }

            // CHECK WORKFLOW ALLOWED
            if (!checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformSpendingQRRequest, listener)) {
                return
            }

            // CALL API
            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformSpendingQRCheckStatus
            // Not a spending call, so success goes through the task's onSuccess.
            getInstance().validateAndRun(spendingModelVO.walletId, false, SpendingQrCustomerPresentedTask(listener, activity, spendingModelVO))
        }

        /** The SDK's entry points (SSMobileWalletSdk calls them through this). */
        @JvmStatic
        val actions: WalletActions
            get() = WalletActions

        @Throws(NullArgumentException::class)
        fun spendingValidate(activity: Activity, spendingModelVO: SSSpendingModelVO, listener: SSWalletSdkSpendingListener) {
            // Checks the model, card and spending detail and starts DuitNowP2pQrTask as a spending
            // call. No workflow or CDCVM gate runs first, so this call can begin a spending flow;
            // its type is in both lists cdcvmValidation accepts.
            SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 11)) }
            initContext(activity, listener)
            var errorStep = ""
            try {
                errorStep = StringDecoder.copyValueOf("", 13)
                ErrorMessageFormatter.ParameterLoader.validate(spendingModelVO)
                errorStep = StringDecoder.copyValueOf("", 121)
                ErrorMessageFormatter.ParameterLoader.validate(spendingModelVO.selectedWalletCard)
                errorStep = StringDecoder.copyValueOf("", 59)
                ErrorMessageFormatter.ParameterLoader.validate(spendingModelVO.spendingDetail)
            } catch (npe: NullPointerException) {
                logAndThrow(errorStep)
            }

            // CALL API
            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformSpendingValidate
            getInstance().validateAndRun(spendingModelVO.walletId, true, DuitNowP2pQrTask(listener, activity, spendingModelVO))
        }

        fun cancelCdcvm() {
            // Closes the CDCVM view through its controller. currentApiType and the holder's
            // recorded step stay as they are.
            SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 48)) }

            CdcvmController.getInstance().dismissView()
        }

        //endregion SPEND

        //region CARD
        @Throws(NullArgumentException::class)
        fun retrieveCardReplacementDetails(activity: Activity, cardModelVO: SSWalletCardModelVO, listener: SSWalletSdkListener) {
            // Requires the recorded step to be CDCVM validation and the premium card CDCVM type to
            // be verified. The verifier is asked only after the step check passes, because of the
            // &&. A failed check returns with no further calls from here.
            SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 72)) }
            initContext(activity, listener)
            var errorStep = ""
            try {
                errorStep = StringDecoder.copyValueOf("", 4)
                ErrorMessageFormatter.ParameterLoader.validate(cardModelVO)
                errorStep = StringDecoder.copyValueOf("", 31)
                ErrorMessageFormatter.ParameterLoader.validate(cardModelVO.selectedWalletCard)
            } catch (npe: NullPointerException) {
                logAndThrow(errorStep)
            }

            // CHECK WORKFLOW ALLOWED
            if (checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, listener)
                && CdcvmController.getInstance().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, listener)) {
                // CALL API
                currentApiType = WalletSdkApiType.WalletSdkApiTypePerformRetrieveCardReplacementDetails
                getInstance().validateAndRun(cardModelVO.walletId, false, CardOperationCallback(activity, cardModelVO, listener))
            }
        }

        @Throws(NullArgumentException::class)
        fun retrieveSpendingLimitDetails(activity: Activity, cardModelVO: SSWalletCardModelVO, listener: SSWalletSdkListener) {
            // Needs the model, card and account settings, and a verified premium card transaction.
            // Unlike the list variant, it doesn't check the recorded step.
            SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 5)) }
            initContext(activity, listener)
            var errorStep = ""
            try {
                errorStep = StringDecoder.copyValueOf("", 51)
                ErrorMessageFormatter.ParameterLoader.validate(cardModelVO)
                errorStep = StringDecoder.copyValueOf("", 62)
                ErrorMessageFormatter.ParameterLoader.validate(cardModelVO.selectedWalletCard)
                errorStep = StringDecoder.copyValueOf("", 60)
                ErrorMessageFormatter.ParameterLoader.validate(cardModelVO.accountSettings)
            } catch (npe: NullPointerException) {
                logAndThrow(errorStep)
            }

            // CHECK WORKFLOW ALLOWED
            if (!CdcvmController.getInstance().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, listener)) {
                return
            }

            // CALL API
            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformRetrieveSpendingLimitDetails
            getInstance().validateAndRun(cardModelVO.walletId, false, SpendingLimitDetailsCallback(activity, cardModelVO, listener))
        }

        //endregion CARD

        //region RESET
        fun cancelCardPin() {
            // Closes the card PIN screen; no state here changes.
            SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 34)) }
            CardActionController.getInstance().closeCardPinScreen()
        }

        fun cancelPreAuth() {
            // Hides the pre-auth loading view; a WalletFaultDowel is discarded.
            try {
                SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 61)) }
                PaymentAuthManager.getInstance().hideLoading()
            } catch (foae: WalletFaultDowel) {
            }
        }

        fun cancelSpendingPassthrough() {
            // Clears the spending passthrough UI; a WalletFaultDowel is discarded.
            try {
                SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 42)) }
                SpendingPassthroughManager.getInstance().clearUi()
            } catch (foae: WalletFaultDowel) {
            }
        }

        fun cancelTopUp() {
            // Stops all top-up work through TopUpHandler; no type is stored or reset.
            SdkRuntime.logger?.let { if (it.isInfoEnabled) it.info(StringDecoder.copyValueOf("", 19)) }
            TopUpHandler.getInstance().stopAll()
        }

        @Throws(NullArgumentException::class)
        fun updateSpendingLimit(activity: Activity, vo: SSWalletCardModelVO, sdkListener: SSWalletSdkListener) {
            // Checks through ParameterLoader.checkParam rather than the formatter's validate. It
            // needs a verified premium card transaction, then stores UpdateSpendingLimit and
            // starts WalletCardHandleTask.
            if (SdkRuntime.getLogger()?.isInfoEnabled() == true) SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 69))
            initContext(activity, sdkListener)
            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 38)
                ParameterLoader.checkParam(vo)
                funName = StringDecoder.copyValueOf("", 40)
                ParameterLoader.checkParam(vo.selectedWalletCard)
                funName = StringDecoder.copyValueOf("", 79)
                ParameterLoader.checkParam(vo.getAccountSettings())
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            if (!CdcvmController.getInstance().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, sdkListener)) {
                return
            }
            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformUpdateSpendingLimit
            getInstance().validateAndRun(vo.walletId, false, WalletCardHandleTask(activity, vo, sdkListener))
        }

        @Throws(NullArgumentException::class)
        fun updateSpendingLimitList(activity: Activity, vo: SSWalletCardModelVO, sdkListener: SSWalletSdkListener) {
            // When ConfigLoader.isReady() returns true, the call ends with the
            // version-not-supported error before the activity is even stored.
            if (ConfigLoader.isReady()) {
                reportVersionNotSupportedSafe(getInstance(), sdkListener)
                return
            }

            if (SdkRuntime.getLogger()?.isInfoEnabled() == true) SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 26))
            initContext(activity, sdkListener)
            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 4)
                ParameterLoader.checkParam(vo)
                funName = StringDecoder.copyValueOf("", 15)
                ParameterLoader.checkParam(vo.selectedWalletCard)
                funName = StringDecoder.copyValueOf("", 41)
                ParameterLoader.checkParam(vo.getAccountSettingsList())
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            if (!checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformRetrieveSpendingLimitDetails, sdkListener)) {
                return
            }
            if (!CdcvmController.getInstance().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, sdkListener)) {
                return
            }
            // The previous step must have been the spending-limit details retrieval. The list
            // variant stores the same UpdateSpendingLimit type as the single one, so later steps
            // can't tell them apart.
            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformUpdateSpendingLimit
            getInstance().validateAndRun(vo.walletId, false, WalletCardInitTask(activity, vo, sdkListener))
        }

        @Throws(NullArgumentException::class)
        fun thirdPartyOtpResend(activity: Activity, vo: SSOtpModelVO, sdkListener: SSWalletSdkListener) {
            // Checks only the model and passes a null walletId. validateAndRun accepts that only
            // because ThirdPartyOtpResend is one of its exempt types.
            if (SdkRuntime.getLogger()?.isInfoEnabled() == true) SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 20))
            initContext(activity, sdkListener)
            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 35)
                ParameterLoader.checkParam(vo)
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformThirdPartyOtpResend
            getInstance().validateAndRun(null, false, OtpCallback(activity, vo, sdkListener))
        }

        @Throws(NullArgumentException::class)
        fun thirdPartyOtpValidate(activity: Activity, vo: SSOtpModelVO, sdkListener: SSWalletSdkListener) {
            // Requires the model and its OTP. Like the resend call, it relies on validateAndRun's
            // exemption to pass a null walletId.
            if (SdkRuntime.getLogger()?.isInfoEnabled() == true) SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 13))
            initContext(activity, sdkListener)
            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 81)
                ParameterLoader.checkParam(vo)
                funName = StringDecoder.copyValueOf("", 91)
                ParameterLoader.checkParam(vo.getOtp())
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformThirdPartyOtpValidate
            getInstance().validateAndRun(null, false, OtpResendCallback(activity, vo, sdkListener))
        }

        @Throws(NullArgumentException::class)
        fun retrieveSpendingLimitDetailsList(activity: Activity, vo: SSWalletCardModelVO, sdkListener: SSWalletSdkListener) {
            // Ends with version-not-supported when ConfigLoader.isReady() is true. Otherwise it
            // needs the CDCVM step and a verified premium card transaction, and stores the same
            // RetrieveSpendingLimitDetails type as the single variant.
            if (ConfigLoader.isReady()) {
                reportVersionNotSupportedSafe(getInstance(), sdkListener)
                return
            }

            if (SdkRuntime.getLogger()?.isInfoEnabled() == true) SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 69))
            initContext(activity, sdkListener)
            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 28)
                ParameterLoader.checkParam(vo)
                funName = StringDecoder.copyValueOf("", 17)
                ParameterLoader.checkParam(vo.selectedWalletCard)
                funName = StringDecoder.copyValueOf("", 88)
                ParameterLoader.checkParam(vo.getAccountSettingsList())
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            if (!checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, sdkListener)) {
                return
            }
            if (!CdcvmController.getInstance().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, sdkListener)) {
                return
            }
            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformRetrieveSpendingLimitDetails
            getInstance().validateAndRun(vo.walletId, false, SpendingLimitDetailsListCallback(activity, vo, sdkListener))
        }

        @Throws(NullArgumentException::class)
        fun spendingQRRequest(activity: Activity, vo: SSSpendingModelVO, sdkListener: SSWalletSdkSpendingListener,  skipChecks: Boolean) {
            // With skipChecks true, both the recorded-step and CDCVM checks are bypassed.
            // Otherwise the previous step may be CDCVM validation or an earlier QR request, and
            // the QR request type must still be verified.
            if (SdkRuntime.getLogger()?.isInfoEnabled() == true) SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 104))
            initContext(activity, sdkListener)
            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 1)
                ParameterLoader.checkParam(vo)
                funName = StringDecoder.copyValueOf("", 37)
                ParameterLoader.checkParam(vo.selectedWalletCard)
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            // CDCVM check workflow
            if (!skipChecks) {
                if (!checkWorkflowPairSafe(getInstance(), 
                        WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation,
                        WalletSdkApiType.WalletSdkApiTypePerformSpendingQRRequest, sdkListener)) {
                    return
                }

                if (!CdcvmController.getInstance()
                        .isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeQRRequest, sdkListener)) {
                    return
                }
            }

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformSpendingQRRequest

            // Starts as a spending call, so success ends through notifyAllowed.
            getInstance().validateAndRun(vo.walletId, true, SpendingQrCustomerFallbackTask(sdkListener, activity, vo))
        }

        @Throws(NullArgumentException::class)
        fun performSpending(activity: Activity, vo: SSSpendingModelVO, sdkListener: SSWalletSdkSpendingListener) {
            // Checks the model, card and spending detail and starts SpendingQrCallback as a
            // spending call. No workflow or CDCVM gate runs here.
            if (SdkRuntime.getLogger()?.isInfoEnabled() == true) SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 89))
            initContext(activity, sdkListener)
            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 109)
                ParameterLoader.checkParam(vo)
                funName = StringDecoder.copyValueOf("", 101)
                ParameterLoader.checkParam(vo.selectedWalletCard)
                funName = StringDecoder.copyValueOf("", 3)
                ParameterLoader.checkParam(vo.spendingDetail)
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformSpending

            getInstance().validateAndRun(vo.walletId, true, SpendingQrCallback(sdkListener, vo))
        }

        @Throws(NullArgumentException::class)
        fun updatePrimaryCard(activity: Activity, vo: SSWalletCardModelVO, sdkListener: SSWalletSdkListener) {
            // Checks the model and card and starts WalletCardCallTask with no workflow or CDCVM
            // gate.
            if (SdkRuntime.getLogger()?.isInfoEnabled() == true) SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 57))

            initContext(activity, sdkListener)
            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 41)
                ParameterLoader.checkParam(vo)
                funName = StringDecoder.copyValueOf("", 106)
                ParameterLoader.checkParam(vo.selectedWalletCard)
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformUpdatePrimaryCard
            getInstance().validateAndRun(vo.walletId, false, WalletCardCallTask(activity, vo, sdkListener))
        }

        @Throws(NullArgumentException::class)
        fun activateHce(activity: Activity, vo: SSWalletCardModelVO, sdkListener: SSWalletSdkListener) {
            // Unlike most entry points, this skips initContext and validateAndRun. It checks the
            // card ID, the HCE feature flag and the version, then calls HceWalletManager directly,
            // so currentApiType isn't changed.
            if (SdkRuntime.getLogger() != null) {
                if (SdkRuntime.getLogger()!!.isInfoEnabled()) SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 120))
            }

            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 107)
                // The !! turns a missing selected card into a NullPointerException, which the
                // catch reports as a missing argument.
                ParameterLoader.checkParam(vo.selectedWalletCard!!.cardId)
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            // A null config ends the call here. If an SSError caused it, getWalletConfig has
            // already reported that through handleError.
            if (getWalletConfig(sdkListener) != null) {
                val config = getWalletConfig(sdkListener)
                if (config != null) {
                    val partnerTrxFeatureConfig: PartnerTrxFeatureConfigDAO? = config.partnerTrxFeatureConfig
                    // Only an explicit false blocks; a config without feature settings lets the
                    // call go on.
                    if (partnerTrxFeatureConfig != null && !partnerTrxFeatureConfig.isHceEnabled) { return }
                }
                // The token call runs only when the SSO-token version check passes; otherwise the
                // generic error has already been reported.
                if (checkVersionSafe(getInstance(), sdkListener)) {
                    HceWalletManager.getInstance().setDefaultToken(activity, vo, sdkListener)
                }
            }
        }

        fun getIssueNewCardList(sdkListener: SSWalletSdkListener) {
            // Asks CardActionController to load the issue-new-card list for the listener. No
            // argument, workflow or login check runs here.
            try {
                if (SdkRuntime.getLogger()?.isInfoEnabled() == true) SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 51))
                CardActionController.getInstance().loadIssueNewCardList(sdkListener)
            } catch (e: WalletFaultDowel) {
                // No op
            }
        }

        @Throws(NullArgumentException::class)
        fun checkHce(activity: Activity, vo: SSWalletCardModelVO, sdkListener: SSWalletSdkListener) {
            // Same gates as activateHce, ending in resumeToken.
            if (SdkRuntime.getLogger() != null) {
                if (SdkRuntime.getLogger()!!.isInfoEnabled()) SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 47))
            }

            var funName = ""
            try {
                funName = StringDecoder.copyValueOf("", 22)
                ParameterLoader.checkParam(vo.selectedWalletCard!!.cardId)
            } catch (e: NullPointerException) {
                logAndThrow(funName)
            }

            if (getWalletConfig(sdkListener) != null) {
                val config = getWalletConfig(sdkListener)
                if (config != null) {
                    val partnerTrxFeatureConfig: PartnerTrxFeatureConfigDAO? = config.partnerTrxFeatureConfig
                    if (partnerTrxFeatureConfig != null && !partnerTrxFeatureConfig.isHceEnabled) { return }
                }
                if (checkVersionSafe(getInstance(), sdkListener)) {
                    HceWalletManager.getInstance().resumeToken(activity, vo, sdkListener)
                }
            }
        }

        /**
         * Like getEcomConfigOrNull: null both after a reported SSError and on a WalletFaultDowel.
         */
        fun findWalletConfig(listener: SSWalletSdkListener): WalletConfigDAO? = try {
            getWalletConfig(listener)
        } catch (e: WalletFaultDowel) {
            null
        }

        @Throws(NullArgumentException::class)
        fun enableHce(context: Activity, inputVO: SSWalletCardModelVO, listener: SSWalletSdkListener) {

            // Same gates as activateHce, ending in HceWalletManager.suspendToken.
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 112))
            }

            var errorStr = ""

            try {
                errorStr = StringDecoder.copyValueOf("", 13)
                ParameterLoader.check(inputVO.selectedWalletCard!!.cardId)
            } catch (error: NullPointerException) {
                logAndThrow(errorStr)
            }


            if (getWalletConfig(listener) != null) {
                // The return inside these inline lets leaves enableHce itself, not just the
                // lambda, so a false flag skips both the version check and the token call.
                getWalletConfig(listener)?.let {
                    val partnerTrxFeatureConfigDAO = it.partnerTrxFeatureConfig
                    partnerTrxFeatureConfigDAO?.let { trxFeatureConfig ->
                        if (!trxFeatureConfig.isHceEnabled) return
                    }
                }

                if (checkVersionSafe(getInstance(), listener)) {
                    HceWalletManager.getInstance().suspendToken(context, inputVO, listener)
                }
            }
        }

        @Throws(NullArgumentException::class)
        fun getBillPaymentList(listener: SSWalletSdkListener) {

            // Fetches the bill payment list through a new InstanceHolder's getInstance(). No
            // context, argument or workflow check runs.
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 47))
            }

            WalletSpendingService.InstanceHolder().getInstance().fetchBillPaymentList(listener)
        }

        @Throws(NullArgumentException::class)
        fun issueCard(context: Activity, inputVO: SSWalletCardModelVO, listener: SSWalletSdkListener) {

            // Decides whether a delivery address is needed from the card chosen for issuing,
            // checks the selected card, then stores IssueCard and goes through validateAndRun with
            // no CDCVM gate.
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 33))
            }

            initContext(context, listener)

            var errorStr = ""
            try {

                // A missing issueCardId becomes -1 before the lookup.
                val walletCard = UserProfileHolder.getInstance().getWalletCardAt(inputVO.selectedWalletCard?.issueCardId ?: -1)
                // The address is required unless the card is CardTypeJcb or virtual form. Example:
                // a physical non-JCB card makes both tests true, so the address is checked. A card
                // the lookup doesn't return (null) also makes both != tests true, so the address
                // is required.
                if (walletCard?.cardType != SSMobileWalletCoreEnumType.CardType.CardTypeJcb &&
                        walletCard?.cardFormType != SSMobileWalletCoreEnumType.CardFormType.CardFormTypeVirtual) {
                    errorStr = StringDecoder.copyValueOf("", 20)
                    ParameterLoader.check(inputVO.deliveryAddress)
                }

                errorStr = StringDecoder.copyValueOf("", 55)
                ParameterLoader.check(inputVO.selectedWalletCard)
            } catch (error: NullPointerException) {
                logAndThrow(errorStr)
            }

            // validateAndRun then checks login, wallet id and SMS before starting CardIssueTask.
            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformIssueCard)
            getInstance().validateAndRun(inputVO.walletId, false, CardIssueTask(listener, context, inputVO))
        }

        @Throws(NullArgumentException::class)
        fun verifyP2P(context: Activity, inputVO: SSWalletTransferModelVO, listener: SSWalletSdkListener) {

            // Needs the transfer model and its p2pList. Unlike transferP2P there is no CDCVM or
            // workflow gate.
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 71))
            }

            initContext(context, listener)

            var errorStr = ""
            try {
                errorStr = StringDecoder.copyValueOf("", 33)
                ParameterLoader.check(inputVO)

                errorStr = StringDecoder.copyValueOf("", 117)
                ParameterLoader.check(inputVO.p2pList)
            } catch (error: NullPointerException) {
                logAndThrow(errorStr)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformVerifyP2P)
            getInstance().validateAndRun(inputVO.walletId, false, CheckedP2PTransferTask(listener, context, inputVO))
        }

        @Throws(NullArgumentException::class)
        fun setupCdcvmPin(context: Activity, pin: String, design: SSDesignVO, listener: SSWalletSdkCdcvmListener) {

            // Checks only the design, then stores the setup type and starts CdcvmPinSetupCallback
            // with the given PIN.
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 34))
            }

            initContext(context, listener)

            var errorStr = ""
            try {
                errorStr = StringDecoder.copyValueOf("", 22)
                ParameterLoader.check(design)
            } catch (error: NullPointerException) {
                logAndThrow(errorStr)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformSetupCdcvmPIN)
            getInstance().validateAndRun(pin, false, CdcvmPinSetupCallback(context, pin, design, listener))
        }

        /**
         * Closes the card screen; a WalletFaultDowel is discarded.
         */
        fun cancelActivateVisaCard() {
            try {
                if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                    SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 91))
                }
                CardActionController.getInstance().closeCardScreen()
            } catch (error: WalletFaultDowel) { }
        }

        /**
         * Finishes the MyInfo flow through RegistrationManager. The safe call skips it when
         * getInstance() returns null.
         */
        fun cancelMyInfo() {

            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 45))
            }

            RegistrationManager.getInstance()?.finishMyInfo()
        }

        @Throws(NullArgumentException::class)
        fun confirmSpending(context: Activity, inputVO: SSSpendingModelVO, listener: SSWalletSdkSpendingListener) {

            // Needs SpendingManager to be processing and the spending CDCVM type to be verified;
            // the recorded step isn't checked.
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 72))
            }

            initContext(context, listener)

            var errorStr = ""
            try {

                errorStr = StringDecoder.copyValueOf("", 7)
                ParameterLoader.check(inputVO)
                errorStr = StringDecoder.copyValueOf("", 93)
                ParameterLoader.check(inputVO.selectedWalletCard)
                errorStr = StringDecoder.copyValueOf("", 8)
                ParameterLoader.check(inputVO.spendingDetail)
            } catch (error: NullPointerException) {
                logAndThrow(errorStr)
            }

            // Checked before CDCVM, so an idle spending reports invalid workflow without asking
            // the verifier.
            if (!SpendingManager.getInstance().isProcessing()) {
                showInvalidWorkflowSafe(getInstance(),  StringDecoder.copyValueOf("", 111), listener)
                return
            }

            if (!CdcvmController.getInstance().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeSpending, listener)) return

            // Not a spending call: success goes through onSuccess even though this confirms a
            // spending.
            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformConfirmSpending)
            getInstance().validateAndRun(inputVO.walletId, false, ConfirmSpendingTask(listener, context, inputVO))
        }

        @Throws(NullArgumentException::class)
        fun confirmSpendingWithFees(context: Activity, inputVO: SSSpendingModelVO, listener: SSWalletSdkSpendingListener) {

            // Same as confirmSpending with one more gate: a cross-border QR must already have its
            // barcode processed. It stores the same ConfirmSpending type but starts
            // SpendingListenerCallback.
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 25))
            }

            initContext(context, listener)

            var errorStr = ""
            try {
                errorStr = StringDecoder.copyValueOf("", 112)
                ParameterLoader.check(inputVO)
                errorStr = StringDecoder.copyValueOf("", 74)
                ParameterLoader.check(inputVO.selectedWalletCard)
                errorStr = StringDecoder.copyValueOf("", 45)
                ParameterLoader.check(inputVO.spendingDetail)
            } catch (error: NullPointerException) {
                logAndThrow(errorStr)
            }

            if (!SpendingManager.getInstance().isProcessing()) {
                showInvalidWorkflowSafe(getInstance(), StringDecoder.copyValueOf("", 123), listener)
                return
            }

            // Only cross-border QR spending needs a processed barcode; for other spending the
            // second test isn't evaluated.
            if (SpendingManager.getInstance().isCrossBorderQr() && !SpendingManager.getInstance().isBarcodeProcessed()) {
                showInvalidWorkflowSafe(getInstance(), StringDecoder.copyValueOf("", 117), listener)
                return
            }

            if (!CdcvmController.getInstance().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeSpending, listener)) return

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformConfirmSpending)
            getInstance().validateAndRun(inputVO.walletId, false, SpendingListenerCallback(listener, context, inputVO))
        }

        @Throws(NullArgumentException::class)
        fun transferP2P(context: Activity, inputVO: SSWalletTransferModelVO, listener: SSWalletSdkListener) {

            // Needs the model, card and p2pList. It asks for CDCVM only when the list moves money,
            // then stores TransferP2P and starts the gateway task.
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 26))
            }

            initContext(context, listener)

            var errorStr = ""
            try {
                errorStr = StringDecoder.copyValueOf("", 105)
                ParameterLoader.check(inputVO)
                errorStr = StringDecoder.copyValueOf("", 16)
                ParameterLoader.check(inputVO.selectedWalletCard)
                errorStr = StringDecoder.copyValueOf("", 79)
                ParameterLoader.check(inputVO.p2pList)
            } catch (error: NullPointerException) {
                logAndThrow(errorStr)
            }

            // any checks each entry and stops at the first whose request detail or status is null,
            // or whose status is approve. A null p2pList gives false through the elvis. Example:
            // statuses [Reject, null] give true at the second entry.
            val sendsMoney = inputVO.p2pList?.any { trv ->
                val requestStatus = trv.transferRequestDetail?.transferRequestStatus
                requestStatus == null || requestStatus == SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusApprove
            } ?: false

            // CDCVM is required whenever the list holds a transfer that sends money: a direct transfer or an approved request.
            if (sendsMoney) {
                if (!CdcvmController.getInstance().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeP2PSendMoney, listener)) return
            }

            // When no entry sends money, no CDCVM check runs and the transfer goes straight to
            // validateAndRun.
            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformTransferP2P)
            getInstance().validateAndRun(inputVO.walletId, false, WalletTransferGatewayTask(listener, context, inputVO))
        }

        fun getCardTopUpLimit(listener: SSWalletSdkListener) {

            // Retrieves the top-up limit through TopUpHandler; no context or login check runs.
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 104))
            }

            TopUpHandler.getInstance().retrieveTopUpLimit(listener)
        }

        @Throws(NullArgumentException::class)
        fun unfavouriteBiller(context: Activity, inputVO: SSSpendingModelVO, listener: SSWalletSdkListener) {

            // Needs the model, its spending detail and that detail's bill payment detail. No CDCVM
            // or workflow gate.
            if (SdkRuntime.getLogger()?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 47))
            }

            initContext(context, listener)

            var errorStr = ""
            try {
                errorStr = StringDecoder.copyValueOf("", 76)
                ParameterLoader.check(inputVO)
                errorStr = StringDecoder.copyValueOf("", 101)
                ParameterLoader.check(inputVO.spendingDetail)
                errorStr = StringDecoder.copyValueOf("", 2)
                // The safe call passes null when spendingDetail is null, but that case has already
                // failed at the previous check.
                ParameterLoader.check(inputVO.spendingDetail?.billPaymentDetail)
            } catch (e: NullPointerException) {
                logAndThrow(errorStr)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformUnfavouriteBiller)
            getInstance().validateAndRun(inputVO.walletId, false, BillPaymentTask(listener, context, inputVO))
        }

        /*
         * WalletSdkController.WalletActions member methods start
         */
        @Throws(NullArgumentException::class)
        fun unlinkSupCard(
            activity: Activity,
            model: SSUpdateProfileModelVO,
            listener: SSWalletSdkListener
        ) {
            // Verification is asked first and the recorded step second, the reverse of most card
            // calls. So CDCVM is consulted even when the step check would then fail.
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(
                    StringDecoder.copyValueOf(
                        "",
                        71
                    )
                )
            initContext(activity, listener)
            // value reported if one of the checks below fails
            var parameterName = ""
            try {
                parameterName = StringDecoder.copyValueOf("", 83)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model)
                // With refresh-all set, the profile check is skipped. The next check still
                // receives model.getUserProfile()?.profileSettings, which is null whenever the
                // profile is.
                if (!model.isRefreshAll()) {
                    parameterName = StringDecoder.copyValueOf("", 111)
                    ErrorMessageFormatter.ParameterLoader.checkNotNull(model.getUserProfile())
                }
                parameterName = StringDecoder.copyValueOf("", 48)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model.getUserProfile()?.profileSettings)
            } catch (e: NullPointerException) {
                logAndThrow(parameterName)
            }
            val eligibilityVerified: Boolean = CdcvmController.getInstance()
                .isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeUnlinkSupCard,
                    listener)
            if (eligibilityVerified) {
                if (checkWorkflowSafe(
                        getInstance(),
                        WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation,
                        listener
                    )
                ) {
                    setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformUnlinkSupCard)
                    getInstance().validateAndRun(model.walletId, false,
                        UnlinkSupCardTask(activity, model, listener))
                }
            }
        }

        @Throws(NullArgumentException::class)
        fun getTransactionHistoryDetail(
            activity: Activity,
            model: SSTransactionHistoryModelVO,
            listener: SSWalletSdkListener
        ) {
            // When ConfigLoader.isReady() is true, only the version-not-supported error is
            // reported. Otherwise the model and its transaction are checked, and the task starts
            // with no CDCVM gate.
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(
                    StringDecoder.copyValueOf(
                        "",
                        70
                    )
                )
            if (ConfigLoader.isReady()) reportVersionNotSupportedSafe(getInstance(),
                listener) else {
                initContext(activity, listener)
                // value reported if one of the checks below fails
                var parameterName = ""
                try {
                    parameterName = StringDecoder.copyValueOf("", 4)
                    ErrorMessageFormatter.ParameterLoader.checkNotNull(model)
                    parameterName = StringDecoder.copyValueOf("", 68)
                    ErrorMessageFormatter.ParameterLoader.checkNotNull(model.getTransaction())
                } catch (e: NullPointerException) {
                    logAndThrow(parameterName)
                }
                setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformGetTransactionHistoryDetail)
                getInstance().validateAndRun(model.walletId, false,
                    TransactionHistoryRefreshTask(activity, model, listener))
            }
        }

        @Throws(NullArgumentException::class)
        fun statusEnquiry(
            activity: Activity,
            model: SSSpendingModelVO,
            listener: SSWalletSdkListener
        ) {
            // Checks the model, card and spending detail and starts SpendingCallback as a spending
            // call, with no workflow or CDCVM gate.
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(StringDecoder.copyValueOf("", 35))
            initContext(activity, listener)
            // value reported if one of the checks below fails
            var parameterName = ""
            try {
                parameterName = StringDecoder.copyValueOf("", 83)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model)
                parameterName = StringDecoder.copyValueOf("", 111)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model.selectedWalletCard)
                parameterName = StringDecoder.copyValueOf("", 88)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model.getSpendingDetail())
            } catch (e: NullPointerException) {
                logAndThrow(parameterName)
            }
            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformStatusEnquiry)
            getInstance().validateAndRun(model.walletId, true,
                SpendingCallback(activity, model, listener))
        }

        @Throws(NullArgumentException::class)
        fun spendingValidateWithFees(
            activity: Activity,
            model: SSSpendingModelVO,
            listener: SSWalletSdkSpendingWithFeesListener
        ) {
            // The with-fees counterpart of spendingValidate: a spending call with no prior-step
            // gate. Its type is only in apiTypes, so a later spending CDCVM validation accepts it
            // only while a merchant-presented QR flag is true.
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(StringDecoder.copyValueOf("", 35))
            initContext(activity, listener)
            // value reported if one of the checks below fails
            var parameterName = ""
            try {
                parameterName = StringDecoder.copyValueOf("", 49)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model)
                parameterName = StringDecoder.copyValueOf("", 9)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model.selectedWalletCard)
                parameterName = StringDecoder.copyValueOf("", 64)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model.getSpendingDetail())
            } catch (e: NullPointerException) {
                logAndThrow(parameterName)
            }
            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformSpendingValidateWithFees)
            getInstance().validateAndRun(model.walletId, true,
                SpendingWithFeesCallback(listener, model, activity))
        }

        @Throws(NullArgumentException::class)
        fun withdrawalCheck(
            activity: Activity,
            model: SSWithdrawalModelVO,
            listener: SSWalletSdkWithdrawalListener
        ) {
            // Checks only the model and starts WithdrawalCheckTask as a spending call. Its type is
            // the step that withdrawal requires before it.
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(StringDecoder.copyValueOf("", 9))
            initContext(activity, listener)
            try {
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model)
            } catch (e: NullPointerException) {
                // The argument name is decoded only when the check fails, unlike the entry points
                // that keep it in a variable.
                logAndThrow(StringDecoder.copyValueOf("", 37))
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformWithdrawalCheck)
            getInstance().validateAndRun(model.walletId, true, WithdrawalCheckTask(listener, activity, model))
        }

        @Throws(NullArgumentException::class)
        fun withdrawal(
            activity: Activity,
            model: SSWithdrawalModelVO,
            listener: SSWalletSdkWithdrawalListener
        ) {
            // Requires the recorded step to be the withdrawal check. No CDCVM check runs here, and
            // cdcvmValidation for a withdrawal in turn requires this step.
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(
                    StringDecoder.copyValueOf(
                        "",
                        112
                    )
                )
            initContext(activity, listener)
            try {
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model)
            } catch (e: NullPointerException) {
                logAndThrow(StringDecoder.copyValueOf("", 119))
            }
            val eligibilityVerified: Boolean = checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformWithdrawalCheck, listener)
            if (eligibilityVerified) {
                setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformWithdrawal)
                getInstance().validateAndRun(model.walletId, true,
                    WithdrawalTask(listener, activity, model))
            }
        }

        @Throws(NullArgumentException::class)
        fun duitNowTransfer(
            activity: Activity,
            model: SSDuitNowTransferModelVO,
            listener: SSWalletSdkListener
        ) {
            // Needs the model, transfer detail and card, then DuitNowTransferManager loaded, then
            // a verified transfer, before storing the type and starting the task.
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                    logger.info(
                        StringDecoder.copyValueOf(
                            "",
                            24
                        )
                    )
            initContext(activity, listener)
            // value reported if one of the checks below fails
            var parameterName = ""
            try {
                parameterName = StringDecoder.copyValueOf("", 8)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model)
                parameterName = StringDecoder.copyValueOf("", 49)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model.transferDetail)
                parameterName = StringDecoder.copyValueOf("", 82)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model.selectedWalletCard)
            } catch (e: NullPointerException) {
                logAndThrow(parameterName)
            }

            // An unloaded manager counts as an invalid workflow rather than a missing argument.
            if (!DuitNowTransferManager.instance.isLoaded()) {
                showInvalidWorkflowSafe(getInstance(),
                    StringDecoder.copyValueOf("", 92),
                    listener)
                return
            }

            val eligibilityVerified: Boolean = CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeDuitNowTransfer,
                    listener)
            if (eligibilityVerified) {
                setCurrentApiType(WalletSdkApiType.WalletSdkApiTypeDuitNowTransfer)
                getInstance().validateAndRun(model.walletId, false,
                    CheckedDuitNowTransferTask(listener, activity, model))
            }
        }

        @Throws(NullArgumentException::class)
        fun topUpSupCard(
            activity: Activity,
            model: SSWalletTransferModelVO,
            listener: SSWalletSdkListener
        ) {
            // Checks the model and card and starts P2PTransferTask with no CDCVM or workflow gate.
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(StringDecoder.copyValueOf("", 66))
            initContext(activity, listener)
            // value reported if one of the checks below fails
            var parameterName = ""
            try {
                parameterName = StringDecoder.copyValueOf("", 2)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model)
                parameterName = StringDecoder.copyValueOf("", 84)
                ErrorMessageFormatter.ParameterLoader.checkNotNull(model.selectedWalletCard)
            } catch (e: NullPointerException) {
                logAndThrow(parameterName)
            }
            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformTopUpSupCard)
            getInstance().validateAndRun(model.walletId, false,
                P2PTransferTask(listener, activity, model))
        }

        /**
         * Closes the same card screen as cancelActivateVisaCard; a WalletFaultDowel is discarded.
         */
        fun cancelIssueCardWithUI() {
            try {
                val logger = ContextProvider.getLogger()
                if (logger != null && logger.isInfoEnabled)
                    logger.info(StringDecoder.copyValueOf("", 63))
                CardActionController.getInstance().closeCardScreen()
            } catch (ignored: WalletFaultDowel) {
            }
        }

        /**
         * Returns HceWalletManager's auto-pay flag; a WalletFaultDowel yields false. No config or
         * version check runs.
         */
        fun isSupported(): Boolean {
            try {
                return HceWalletManager.getInstance().isAutoPayEnabled()
            } catch (ignored: WalletFaultDowel) {
                return false
            }
        }

        @Throws(NullArgumentException::class)
        fun getBillPaymentFavouriteList(listener: SSWalletSdkListener) {
            // Fetches bill payment favourites through a new InstanceHolder; no context or workflow
            // check runs.
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(StringDecoder.copyValueOf("", 123))
            WalletSpendingService.InstanceHolder().getInstance().fetchBillPaymentFavourites(listener)
        }

        @Throws(NullArgumentException::class)
        fun setupCdcvmFingerprint(
            activity: Activity,
            walletId: String,
            flag: Boolean,
            design: SSDesignVO,
            listener: SSWalletSdkCdcvmListener
        ) {
            // Checks the design and starts CdcvmFingerprintSetupCallback with the flag. walletId
            // goes through validateAndRun's wallet-id check.
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(
                    StringDecoder.copyValueOf(
                        "",
                        113
                    )
                )
            initContext(activity, listener)
            try {
                ErrorMessageFormatter.ParameterLoader.checkNotNull(design)
            } catch (e: NullPointerException) {
                logAndThrow(StringDecoder.copyValueOf("", 65))
            }
            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformSetupCdcvmFingerprint)
            getInstance().validateAndRun(walletId, false,
                CdcvmFingerprintSetupCallback(activity, walletId, flag, design, listener))
        }

        @Throws(NullArgumentException::class)
        fun resetCdcvmPin(
            activity: Activity,
            walletId: String,
            design: SSDesignVO,
            listener: SSWalletSdkCdcvmListener
        ) {
            // Needs the OTP validation step recorded and a pending OTP for the change-PIN type.
            // The second check runs only if the first passes.
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isInfoEnabled)
                logger.info(
                    StringDecoder.copyValueOf(
                        "",
                        72
                    )
                )
            initContext(activity, listener)
            try {
                ErrorMessageFormatter.ParameterLoader.checkNotNull(design)
            } catch (e: NullPointerException) {
                logAndThrow(StringDecoder.copyValueOf("", 110))
            }
            if (checkWorkflowSafe(getInstance(),
                    WalletSdkApiType.WalletSdkApiTypePerformOTPValidation,
                    listener)
                && validateWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformChangeCdcvmPIN, listener)) {
                setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformResetCdcvmPIN)
                getInstance().validateAndRun(walletId, false,
                    CdcvmSdkCallback(activity, walletId, design, listener))
            }
        }

        /*----------------------------------------------------------------------------------------------------------------------------*/

        @Throws(NullArgumentException::class)
        fun performHceCard(
                activity: Activity,
                walletCardModelVO: SSWalletCardModelVO,
                walletSdkListener: SSWalletSdkListener) {
            // Same gates as activateHce, ending in deleteDefaultToken; no initContext or type is
            // stored.
            if (SdkRuntime.getLogger() != null) {
                if (SdkRuntime.getLogger()!!.isInfoEnabled) {
                    SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 45))
                }
            }

            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 48)
                ErrorMessageFormatter.ParameterLoader.checkParam(walletCardModelVO.selectedWalletCard!!.cardId)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }

            if (getWalletConfig(walletSdkListener) != null) {
                // Check for feature configuration.
                getWalletConfig(walletSdkListener)?.partnerTrxFeatureConfig?.let { if (!it.isHceEnabled) { return } }

                if (WalletSdkController.checkVersionSafe(getInstance(), walletSdkListener)) {
                    HceWalletManager.getInstance().deleteDefaultToken(activity, walletCardModelVO, walletSdkListener)
                }
            }
        }

        /*----------------------------------------------------------------------------------------------------------------------------*/

        @Throws(NullArgumentException::class)
        fun requestP2P(
                activity: Activity,
                walletTransferModelVO: SSWalletTransferModelVO,
                walletSdkListener: SSWalletSdkListener) {
            // Checks the model and card and starts P2PRequestTask with no CDCVM or workflow gate.
            SdkRuntime.getLogger()?.let { if (it.isInfoEnabled) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 38)) }}

            this.initContext(activity, walletSdkListener)

            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 4)
                ErrorMessageFormatter.ParameterLoader.checkParam(walletTransferModelVO)
                paramName = StringDecoder.copyValueOf("", 29)
                ErrorMessageFormatter.ParameterLoader.checkParam(walletTransferModelVO.selectedWalletCard)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformRequestP2P)

            getInstance().validateAndRun(walletTransferModelVO.walletId, false, P2PRequestTask(walletSdkListener, activity, walletTransferModelVO))
        }

        /*----------------------------------------------------------------------------------------------------------------------------*/

        @Throws(NullArgumentException::class)
        fun performBindCard(
                activity: Activity,
                bindCardModelVO: SSBindCardModelVO,
                walletSdkListener: SSWalletSdkListener) {
            // When ConfigLoader.isReady() returns true, the version error ends the call before
            // initContext. Otherwise the model, bind detail and its card are checked, and the
            // online-payment registration type is stored rather than BindCard.
            SdkRuntime.getLogger()?.let { if (it.isInfoEnabled) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 67)) }}

            if (ConfigLoader.isReady()) {

                WalletSdkController.reportVersionNotSupportedSafe(getInstance(), walletSdkListener)

                return
            }

            // Initialize main activity and context.
            this.initContext(activity, walletSdkListener)

            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 61)
                ErrorMessageFormatter.ParameterLoader.checkParam(bindCardModelVO)
                paramName = StringDecoder.copyValueOf("", 83)
                ErrorMessageFormatter.ParameterLoader.checkParam(bindCardModelVO.bindCardDetail)
                paramName = StringDecoder.copyValueOf("", 11)
                // The safe call keeps a null bindCardDetail from throwing here; that case has
                // already failed one check earlier.
                ErrorMessageFormatter.ParameterLoader.checkParam(bindCardModelVO.bindCardDetail?.creditDebitCard)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformRegisterOnlinePayment)

            getInstance().validateAndRun(bindCardModelVO.walletId, false, SubmitBindCardTask(activity, bindCardModelVO, walletSdkListener))
        }

        /*----------------------------------------------------------------------------------------------------------------------------*/

        @Throws(NullArgumentException::class)
        fun cdcvmValidation(
                activity: Activity,
                walletId: String,
                designVO: SSDesignVO,
                transactionType: CdcvmTransactionType,
                cdcvmListener: SSWalletSdkCdcvmListener) {
            // Only spending and withdrawal transactions have a prior-step gate. Other transaction
            // types reach validateAndRun after the design check alone.
            SdkRuntime.getLogger()?.let { if (it.isInfoEnabled) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 89)) }}
            initContext(activity, cdcvmListener)

            try {
                ErrorMessageFormatter.ParameterLoader.checkParam(designVO)
            } catch (e: NullPointerException) {
                logAndThrow(StringDecoder.copyValueOf("", 100))
            }

            // Spending is checked against its own workflow when a DuitNow merchant-presented QR feature is enabled.
            if (transactionType == CdcvmTransactionType.CdcvmTransactionTypeSpending) {
                // Either merchant-presented QR flag widens the accepted steps to apiTypes; without
                // both, or with no config, workflowTypes applies. Example: a recorded
                // SpendingValidateWithFees passes only when one flag is true.
                if (getWalletConfig(cdcvmListener)?.partnerTrxFeatureConfig?.isDuitnowQRMerchantPresentedEnabled == true
                        || getWalletConfig(cdcvmListener)?.partnerTrxFeatureConfig?.isDuitnowMerchantPresentedP2PQREnabled == true) {
                    if (!checkAnyWorkflowSafe(getInstance(), getInstance().apiTypes, cdcvmListener)) { return }
                } else {
                    if (!checkAnyWorkflowSafe(getInstance(), getInstance().workflowTypes, cdcvmListener)) { return }
                }
            }
            // This is for withdrawal transaction.
            else if (transactionType == CdcvmTransactionType.CdcvmTransactionTypeWithdrawal) {
                // A withdrawal can be verified only right after the withdrawal step.
                if (!WalletSdkController.checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformWithdrawal, cdcvmListener)) { return }
            }

            // Stored for every transaction type. Later steps that check for CdcvmValidation accept
            // it whatever transaction was verified.
            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation)

            getInstance().validateAndRun(walletId, false, CdcvmTransactionTask(activity, walletId, designVO, transactionType, cdcvmListener))
        }

        /*----------------------------------------------------------------------------------------------------------------------------*/

        @Throws(NullArgumentException::class)
        fun processDetachQR(
                activity: Activity,
                updateProfileModelVO: SSUpdateProfileModelVO,
                walletSdkListener: SSWalletSdkListener) {
            // Checks the model and its user profile and starts DetachQrTask; no CDCVM gate.
            SdkRuntime.getLogger()?.let { if (it.isInfoEnabled) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 70)) }}

            // Initialize main activity and context.
            this.initContext(activity, walletSdkListener)

            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 90)
                ErrorMessageFormatter.ParameterLoader.checkParam(updateProfileModelVO)
                paramName = StringDecoder.copyValueOf("", 9)
                ErrorMessageFormatter.ParameterLoader.checkParam(updateProfileModelVO.userProfile)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformProcessDetachQR)

            getInstance().validateAndRun(updateProfileModelVO.walletId, false, DetachQrTask(activity, updateProfileModelVO, walletSdkListener))
        }

        /*----------------------------------------------------------------------------------------------------------------------------*/

        @Throws(NullArgumentException::class)
        fun duitNowNadRegistration(
                activity: Activity,
                duitNowTransferModelVO: SSDuitNowTransferModelVO,
                walletSdkListener: SSWalletSdkListener) {
            // Needs the model, proxy and card, and a verified transfer CDCVM type. No
            // recorded-step check runs.
            SdkRuntime.getLogger()?.let { if (it.isInfoEnabled) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 48)) }}

            // Initialize main activity and context.
            this.initContext(activity, walletSdkListener)

            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 97)
                ErrorMessageFormatter.ParameterLoader.checkParam(duitNowTransferModelVO)
                paramName = StringDecoder.copyValueOf("", 66)
                ErrorMessageFormatter.ParameterLoader.checkParam(duitNowTransferModelVO.selectedProxy)
                paramName = StringDecoder.copyValueOf("", 118)
                ErrorMessageFormatter.ParameterLoader.checkParam(duitNowTransferModelVO.selectedWalletCard)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }

            if (!CdcvmController.getInstance().isTransactionVerified(CdcvmTransactionType.CdcvmTransactionTypeDuitNowTransfer, walletSdkListener)) { return }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypeDuitNowNADRegistration)

            getInstance().validateAndRun(duitNowTransferModelVO.walletId, false, DuitNowProxyCheckSendTask(walletSdkListener, activity, duitNowTransferModelVO))
        }

        /*----------------------------------------------------------------------------------------------------------------------------*/

        @Throws(NullArgumentException::class)
        fun activatePrePersoCard(
                activity: Activity,
                walletCardModelVO: SSWalletCardModelVO,
                designVO: SSDesignVO,
                walletActivateVisaCardListener: SSWalletActivateVisaCardListener) {
            // Needs the model and design, then the CDCVM step and a verified premium card
            // transaction.
            SdkRuntime.getLogger()?.let { if (it.isInfoEnabled) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 28)) }}

            // Initialize main activity and context.
            this.initContext(activity, walletActivateVisaCardListener)

            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 75)
                ErrorMessageFormatter.ParameterLoader.checkParam(walletCardModelVO)
                paramName = StringDecoder.copyValueOf("", 1)
                ErrorMessageFormatter.ParameterLoader.checkParam(designVO)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }

            // The request goes on only if the CDCVM workflow is allowed and the transaction is verified.
            if (WalletSdkController.checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, walletActivateVisaCardListener)
                    && CdcvmController.getInstance().isTransactionVerified(CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, walletActivateVisaCardListener)) {
                WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformActivatePrePersoCard)

                getInstance().validateAndRun(walletCardModelVO.walletId, false, VisaCardActivationCallback(walletActivateVisaCardListener, activity, walletCardModelVO, designVO))
            }
        }

        /*----------------------------------------------------------------------------------------------------------------------------*/

        @Throws(NullArgumentException::class)
        fun billPayRetrieveInfo(
                activity: Activity,
                spendingModelVO: SSSpendingModelVO,
                walletSdkListener: SSWalletSdkListener) {
            // Checks only the model and starts SpendingAltCallback as a non-spending call.
            SdkRuntime.getLogger()?.let { if (it.isInfoEnabled) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 72)) }}

            // Initialize main activity and context.
            this.initContext(activity, walletSdkListener)

            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 8)
                ErrorMessageFormatter.ParameterLoader.checkParam(spendingModelVO)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformBillPayRetrieveInfo)

            getInstance().validateAndRun(spendingModelVO.walletId, false, SpendingAltCallback(activity, spendingModelVO, walletSdkListener))
        }

        /*----------------------------------------------------------------------------------------------------------------------------*/

        @Throws(NullArgumentException::class)
        fun changeCdcvmPin(
                activity: Activity,
                walletId: String,
                designVO: SSDesignVO,
                cdcvmListener: SSWalletSdkCdcvmListener) {

            // Checks the design and starts CdcvmTask with no prior-step or verification gate. Its
            // type is what resetCdcvmPin's validateWorkflow looks up, and one of the steps
            // otpValidationWithUI accepts.
            SdkRuntime.getLogger()?.let { if (it.isInfoEnabled) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 114)) }}

            initContext(activity, cdcvmListener)

            try {
                ErrorMessageFormatter.ParameterLoader.checkParam(designVO)
            } catch (e: NullPointerException) {
                logAndThrow(StringDecoder.copyValueOf("", 49))
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformChangeCdcvmPIN)

            getInstance().validateAndRun(walletId, false, CdcvmTask(activity, walletId, designVO, cdcvmListener))
        }

        /**
         * Dispatches a sync data request for the given wallet.
         *
         * @param listener [SSWalletSdkSyncDataListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun syncData(activity: Activity, walletId: String, listener: SSWalletSdkSyncDataListener) {
            // No argument check: walletId goes straight to validateAndRun, where an empty or
            // non-matching id fails the wallet-id check.
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 11))
            }

            // Initializing
            initContext(activity, listener)

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformSyncData)
            getInstance().validateAndRun(walletId, false, SyncDataTask(activity, walletId, listener))
        }

        /**
         * Validates [vo], checks the workflow and CDCVM verification, then dispatches the withdrawal request.
         *
         * @param vo [SSWithdrawalModelVO] holds the withdrawal data
         *
         * @param listener [SSWalletSdkWithdrawalListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun confirmWithdrawal(activity: Activity, vo: SSWithdrawalModelVO, listener: SSWalletSdkWithdrawalListener) {
            // The recorded step must be the withdrawal itself, so this confirms after withdrawal.
            // It runs as a spending call.
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 78))
            }

            // Initializing
            initContext(activity, listener)

            var trace = ""

            try {
                trace = StringDecoder.copyValueOf("", 40)
                ErrorMessageFormatter.ParameterLoader.validate(vo)
            } catch (e: NullPointerException) {
                logAndThrow(trace)
            }

            if (!checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformWithdrawal, listener)) {
                return
            }

            if (!CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeWithdrawal,
                    listener))
            {
                return
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformConfirmWithdrawal)
            getInstance().validateAndRun(vo.getWalletId(), true, WithdrawalCallback(listener, activity, vo))
        }

        /**
         * Validates [vo] and dispatches the history detail request.
         *
         * @param vo [SSWalletTransferModelVO] holds the values for the request
         *
         * @param listener [SSWalletSdkListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun requestHistoryDetail(activity: Activity, vo: SSWalletTransferModelVO, listener: SSWalletSdkListener) {
            // The ConfigLoader check runs before initContext, so on that path the holder's context
            // isn't updated.
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 25))
            }

            if (ConfigLoader.isReady()) {
                reportVersionNotSupportedSafe(getInstance(), listener)
                return
            }

            // Initializing
            initContext(activity, listener)

            var trace = ""

            try {
                trace = StringDecoder.copyValueOf("", 109)
                ErrorMessageFormatter.ParameterLoader.validate(vo)
            } catch (e: NullPointerException) {
                logAndThrow(trace)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformRequestHistoryDetail)
            getInstance().validateAndRun(vo.getWalletId(), false, WalletTransferAltTask(listener, activity, vo))
        }

        /**
         * Validates [vo] and, when a wallet config is available and OOB is not disabled, dispatches the OOB update.
         *
         * @param vo [SSOobModelVO] holds the OOB data
         *
         * @param listener [SSWalletSdkListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun oobUpdate(activity: Activity, vo: SSOobModelVO, listener: SSWalletSdkListener) {
            if (ContextProvider.getLogger() != null) {
                if (ContextProvider.getLogger()!!.isInfoEnabled()) {
                    ContextProvider.getLogger()!!.info(StringDecoder.copyValueOf("", 109))
                }
            }
            // Initializing

            initContext(activity, listener)

            var trace = ""

            try {
                trace = StringDecoder.copyValueOf("", 105)
                ErrorMessageFormatter.ParameterLoader.validate(vo)
            } catch (e: NullPointerException) {
                logAndThrow(trace)
            }

            if (getWalletConfig(listener) != null) {
                // Check oobEnabled
                if (getWalletConfig(listener)?.partnerTrxFeatureConfig?.isOOBEnabled() == false) {
                    // Only an explicit false stops the call. Missing feature settings let it go
                    // on, and nothing is reported to the listener on this path.
                    return
                }

                setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformOobUpdate)
                getInstance().validateAndRun(vo.getWalletId(), false, OobResumeTask(activity, vo, listener))
            }
        }

        /**
         * Validates [vo] and its selected card, then dispatches the top-up check request.
         *
         * @param vo [SSTopUpModelVO] holds the top-up data
         *
         * @param listener [SSWalletSdkTopUpListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun topUpCheckStatus(activity: Activity, vo: SSTopUpModelVO, listener: SSWalletSdkTopUpListener) {

            // No prior-step gate, so this call can start a top-up flow. Its type is among those
            // cdcvmValidation and topUp accept.
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 62))
            }
            // Initializing
            initContext(activity, listener)

            var trace = ""

            try {
                trace = StringDecoder.copyValueOf("", 2)
                ErrorMessageFormatter.ParameterLoader.validate(vo)
                trace = StringDecoder.copyValueOf("", 72)
                ErrorMessageFormatter.ParameterLoader.validate(vo.selectedWalletCard)
            } catch (e: NullPointerException) {
                logAndThrow(trace)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformTopUpCheck)
            getInstance().validateAndRun(vo.walletId, false, TopUpCallback(listener, activity, vo))
        }

        /**
         * Dispatches the auto pay enrollment list request.
         *
         * @param vo [SSAutoPayModelVO] holds the wallet of the request
         *
         * @param listener [SSWalletSdkListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun autoPayGetEnrollmentList(activity: Activity, vo: SSAutoPayModelVO, listener: SSWalletSdkListener) {
            // Skips argument checks and starts AutoPayResumeCallback; the wallet-id check in
            // validateAndRun still applies.
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 81))
            }
            // Initializing
            initContext(activity, listener)

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformAutoPayGetEnrollmentList)
            getInstance().validateAndRun(vo.getWalletId(), false, AutoPayResumeCallback(listener, activity, vo))
        }

        /**
         * Validates the input, checks the workflow and CDCVM verification, then dispatches the card activation.
         *
         * @param vo [SSWalletCardModelVO] holds card info
         * @param design [SSDesignVO] holds the design
         *
         * @param listener [SSWalletActivateVisaCardListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun activateCard(activity: Activity, vo: SSWalletCardModelVO, design: SSDesignVO, listener: SSWalletActivateVisaCardListener) {
            // Stores ActivateCard, the same type as activateCardV2, which runs the same gates but
            // starts ActivateCardTask instead.
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 49))
            }
            // Initializing
            initContext(activity, listener)

            var trace = ""

            try {
                trace = StringDecoder.copyValueOf("", 78)
                ErrorMessageFormatter.ParameterLoader.validate(vo)
                trace = StringDecoder.copyValueOf("", 20)
                ErrorMessageFormatter.ParameterLoader.validate(design)
            } catch (e: NullPointerException) {
                logAndThrow(trace)
            }

            if (!checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, listener)) {
                return
            }

            if (!CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard,
                    listener))
            {
                return
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformActivateCard)
            getInstance().validateAndRun(vo.getWalletId(), false, ActivateCardAltTask(listener, activity, vo, design))
        }

        /**
         * Validates the input, checks the workflow and CDCVM verification, then dispatches the card status change.
         *
         * @param vo [SSWalletCardModelVO] holds card info
         *
         * @param listener [SSWalletSdkListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun changeCardStatus(activity: Activity, vo: SSWalletCardModelVO, listener: SSWalletSdkListener) {
            // Needs the model and card, then the CDCVM step and a verified premium card
            // transaction.
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 126))
            }
            // Initializing
            initContext(activity, listener)

            var trace = ""

            try {
                trace = StringDecoder.copyValueOf("", 70)
                ErrorMessageFormatter.ParameterLoader.validate(vo)
                trace = StringDecoder.copyValueOf("", 50)
                ErrorMessageFormatter.ParameterLoader.validate(vo.selectedWalletCard)
            } catch (e: NullPointerException) {
                logAndThrow(trace)
            }

            if (!checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, listener)) {
                return
            }

            if (!CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard,
                    listener))
            {
                return
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformChangeCardStatus)
            getInstance().validateAndRun(vo.getWalletId(), false, ChangeCardStatusTask(activity, vo, listener))
        }

        /**
         * Validates the input, checks the workflow and CDCVM verification, then dispatches the profile update.
         *
         * @param vo [SSUpdateProfileModelVO] holds the data to update
         *
         * @param listener [SSWalletSdkListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun linkSupCard(activity: Activity, vo: SSUpdateProfileModelVO, listener: SSWalletSdkListener) {
            // Unlike unlinkSupCard, checks the recorded step before verification, so a wrong step
            // never reaches CDCVM.
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 100))
            }
            // Initializing
            initContext(activity, listener)

            var trace = ""

            try {
                trace = StringDecoder.copyValueOf("", 50)
                ErrorMessageFormatter.ParameterLoader.validate(vo)
                // The user profile is only required when not refreshing everything
                if (!vo.isRefreshAll()) {
                    trace = StringDecoder.copyValueOf("", 86)
                    ErrorMessageFormatter.ParameterLoader.validate(vo.userProfile)
                }
                trace = StringDecoder.copyValueOf("", 19)
                // Runs even when refresh-all skipped the profile check; with a null profile the
                // safe call passes null here.
                ErrorMessageFormatter.ParameterLoader.validate(vo.userProfile?.profileSettings)
            } catch (e: NullPointerException) {
                logAndThrow(trace)
            }

            if (!checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, listener)) {
                return
            }

            if (!CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeLinkSupCard,
                    listener))
            {
                return
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformLinkSupCard)
            getInstance().validateAndRun(vo.getWalletId(), false, UpdateProfileTask(activity, vo, listener))
        }

        /**
         * Validates the input, checks that a top-up check or fee retrieval workflow applies, then dispatches the top-up.
         *
         * @param vo [SSTopUpModelVO] holds the top-up data and selected card
         * @param design [SSDesignVO] holds the design
         *
         * @param listener [SSWalletSdkTopUpListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun topUp(activity: Activity, vo: SSTopUpModelVO, design: SSDesignVO, listener: SSWalletSdkTopUpListener) {
            // The previous step must be the top-up check or the fee retrieval, and the design is
            // required too. No CDCVM gate runs.
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 101))
            }
            // Initializing
            initContext(activity, listener)

            var trace = ""

            try {
                trace = StringDecoder.copyValueOf("", 89)
                ErrorMessageFormatter.ParameterLoader.validate(vo)
                trace = StringDecoder.copyValueOf("", 24)
                ErrorMessageFormatter.ParameterLoader.validate(vo.selectedWalletCard)
                trace = StringDecoder.copyValueOf("", 20)
                ErrorMessageFormatter.ParameterLoader.validate(vo.getTopUpDetail())
                trace = StringDecoder.copyValueOf("", 114)
                ErrorMessageFormatter.ParameterLoader.validate(design)
            } catch (e: NullPointerException) {
                logAndThrow(trace)
            }

            // This local list shadows the apiTypes field inside this method.
            val apiTypes = arrayOf(
                    WalletSdkApiType.WalletSdkApiTypePerformTopUpCheck,
                    WalletSdkApiType.WalletSdkApiTypePerformFeeRetrieval)
            if (!checkAnyWorkflowSafe(getInstance(), apiTypes, listener)) {
                return
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformTopUp)
            getInstance().validateAndRun(vo.getWalletId(), false, TopUpWithDesignCallback(listener, activity, vo, design))
        }

        /**
         * Validates the input and CDCVM verification, then dispatches the DuitNow transfer.
         *
         * @param vo [SSDuitNowTransferModelVO] holds the selected proxy and card
         *
         * @param listener [SSWalletSdkListener] receives the result
         */
        @Throws(NullArgumentException::class)
        fun duitNowNadMaintenance(activity: Activity, vo: SSDuitNowTransferModelVO, listener: SSWalletSdkListener) {
            // Needs the model, proxy and card, and a verified transfer CDCVM type; no
            // recorded-step check.
            if (ContextProvider.getLogger()?.isInfoEnabled() == true) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 19))
            }
            // Initializing
            initContext(activity, listener)

            var trace = ""

            try {
                trace = StringDecoder.copyValueOf("", 96)
                ErrorMessageFormatter.ParameterLoader.validate(vo)
                trace = StringDecoder.copyValueOf("", 61)
                ErrorMessageFormatter.ParameterLoader.validate(vo.selectedProxy)
                trace = StringDecoder.copyValueOf("", 85)
                ErrorMessageFormatter.ParameterLoader.validate(vo.selectedWalletCard)
            } catch (e: NullPointerException) {
                logAndThrow(trace)
            }

            if (!CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeDuitNowTransfer,
                    listener))
            {
                return
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypeDuitNowNADMaintenance)
            getInstance().validateAndRun(vo.getWalletId(), false, DuitNowProxyCheckTask(listener, activity, vo))
        }

        @Throws(NullArgumentException::class)
        fun resetCardPin(
            activity: Activity,
            cardModel: SSWalletCardModelVO,
            design: SSDesignVO,
            listener: SSWalletSdkCardPinListener
        ) {
            // Requires the OTP validation step; no CDCVM check runs.
            if (SdkRuntime.logger?.isInfoEnabled == true) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 81))
            }
            initContext(activity, listener)
            var checkingContext = ""
            try {
                checkingContext = StringDecoder.copyValueOf("", 28)
                ErrorMessageFormatter.ParameterLoader.validate(cardModel)
                checkingContext = StringDecoder.copyValueOf("", 1)
                ErrorMessageFormatter.ParameterLoader.validate(cardModel.selectedWalletCard)
                checkingContext = StringDecoder.copyValueOf("", 4)
                ErrorMessageFormatter.ParameterLoader.validate(design)
            } catch (e: NullPointerException) {
                logAndThrow(checkingContext)
            }

            if (!checkWorkflowSafe(getInstance(), 
                    WalletSdkApiType.WalletSdkApiTypePerformOTPValidation,
                    listener
                )
            ) return

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformResetCardPIN
            getInstance().validateAndRun(
                cardModel.walletId,
                false,
                CardPinTask(activity, cardModel, design, listener)
            )
        }

        /**
         * isBind picks which model must be present: the bind model and its detail, or the top-up
         * model with its card and detail. The design is required either way. Everything then goes
         * to TopUpHandler without setting currentApiType or passing through validateAndRun.
         */
        @Throws(NullArgumentException::class)
        fun bindOrTopUpCard(
            activity: Activity,
            topUpModel: SSTopUpModelVO?,
            bindCardModel: SSBindCardModelVO?,
            isBind: Boolean,
            design: SSDesignVO,
            bankVO: SSBankVO?,
            cardDetailType: SSMobileWalletCoreEnumType.CardDetailType,
            listener: SSWalletSdkBindCardListener
        ) {
            if (SdkRuntime.logger?.isInfoEnabled == true) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 53))
            }
            initContext(activity, listener)
            var checkingContext = ""
            try {
                if (isBind) {
                    checkingContext = StringDecoder.copyValueOf("", 124)
                    ErrorMessageFormatter.ParameterLoader.validate(bindCardModel)
                    checkingContext = StringDecoder.copyValueOf("", 27)
                    ErrorMessageFormatter.ParameterLoader.validate(bindCardModel?.bindCardDetail)
                } else {
                    checkingContext = StringDecoder.copyValueOf("", 58)
                    ErrorMessageFormatter.ParameterLoader.validate(topUpModel)
                    checkingContext = StringDecoder.copyValueOf("", 32)
                    ErrorMessageFormatter.ParameterLoader.validate(topUpModel?.selectedWalletCard)
                    checkingContext = StringDecoder.copyValueOf("", 74)
                    ErrorMessageFormatter.ParameterLoader.validate(topUpModel?.topUpDetail)
                }
                checkingContext = StringDecoder.copyValueOf("", 84)
                ErrorMessageFormatter.ParameterLoader.validate(design)

            } catch (e: NullPointerException) {
                logAndThrow(checkingContext)
            }

            TopUpHandler.getInstance().launchBindCard(
                activity, topUpModel, bindCardModel, isBind, design, bankVO, cardDetailType, listener
            )
        }

        @Throws(NullArgumentException::class)
        fun changeCardSettings(
            activity: Activity,
            cardModel: SSWalletCardModelVO,
            listener: SSWalletSdkListener
        ) {
            // Needs the model, card and account settings, then the CDCVM step and a verified
            // premium card transaction.
            if (SdkRuntime.logger?.isInfoEnabled == true) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 98))
            }
            initContext(activity, listener)
            var checkingContext = ""
            try {
                checkingContext = StringDecoder.copyValueOf("", 121)
                ErrorMessageFormatter.ParameterLoader.validate(cardModel)
                checkingContext = StringDecoder.copyValueOf("", 70)
                ErrorMessageFormatter.ParameterLoader.validate(cardModel.selectedWalletCard)
                checkingContext = StringDecoder.copyValueOf("", 15)
                ErrorMessageFormatter.ParameterLoader.validate(cardModel.accountSettings)

            } catch (e: NullPointerException) {
                logAndThrow(checkingContext)
            }

            if(!checkWorkflowSafe(getInstance(), 
                    WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation,
                    listener
                )
            ) return
            if(!(CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard,
                    listener
                ))
            ) return

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformChangeCardSettings
            getInstance().validateAndRun(
                cardModel.walletId,
                false,
                ChangeCardSettingsTask(activity, cardModel, listener)
            )
        }

        @Throws(NullArgumentException::class)
        fun getTransactionHistory(
            activity: Activity,
            historyModel: SSTransactionHistoryModelVO,
            listener: SSWalletSdkListener
        ) {
            // Checks only the model and starts TransactionHistoryTask; no CDCVM gate.
            if (SdkRuntime.logger?.isInfoEnabled == true) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 103))
            }
            initContext(activity, listener)
            var checkingContext = ""

            try {
                checkingContext = StringDecoder.copyValueOf("", 50)
                ErrorMessageFormatter.ParameterLoader.validate(historyModel)
            } catch (e: NullPointerException) {
                logAndThrow(checkingContext)
            }

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformGetTransactionHistory
            getInstance().validateAndRun(
                historyModel.walletId,
                false,
                TransactionHistoryTask(activity, historyModel, listener)
            )
        }

        @Throws(NullArgumentException::class)
        fun viewCardSettingsWithUI(
            activity: Activity,
            design: SSDesignVO,
            cardModel: SSWalletCardModelVO,
            listener: SSWalletSdkListener
        ) {
            // Passes the design but not the activity to CardSettingsTask; the activity is only
            // stored through initContext.
            if (SdkRuntime.logger?.isInfoEnabled == true) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 69))
            }
            initContext(activity, listener)
            var checkingContext = ""

            try {
                checkingContext = StringDecoder.copyValueOf("", 13)
                ErrorMessageFormatter.ParameterLoader.validate(cardModel)
                checkingContext = StringDecoder.copyValueOf("", 66)
                ErrorMessageFormatter.ParameterLoader.validate(cardModel.selectedWalletCard)

            } catch (e: NullPointerException) {
                logAndThrow(checkingContext)
            }

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformViewCardSettingsWithUI
            getInstance().validateAndRun(
                cardModel.walletId,
                false,
                CardSettingsTask(design, cardModel, listener)
            )
        }

        @Throws(NullArgumentException::class)
        fun bindCard(
            activity: Activity,
            design: SSDesignVO,
            bindCardModel: SSBindCardModelVO,
            listener: SSWalletSdkBindCardListener
        ) {
            // Version gate first; then the design, model, detail and its card are required. It
            // stores BindCard, one of the steps that lets a later spending CDCVM validation pass.
            if (SdkRuntime.logger?.isInfoEnabled == true) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 20))
            }
            if (ConfigLoader.isReady()) {
                reportVersionNotSupportedSafe(getInstance(), listener)
                return
            }
            initContext(activity, listener)
            var checkingContext = ""

            try {
                checkingContext = StringDecoder.copyValueOf("", 11)
                ErrorMessageFormatter.ParameterLoader.validate(design)
                checkingContext = StringDecoder.copyValueOf("", 65)
                ErrorMessageFormatter.ParameterLoader.validate(bindCardModel)
                checkingContext = StringDecoder.copyValueOf("", 37)
                ErrorMessageFormatter.ParameterLoader.validate(bindCardModel.bindCardDetail)
                checkingContext = StringDecoder.copyValueOf("", 49)
                ErrorMessageFormatter.ParameterLoader.validate(bindCardModel.bindCardDetail?.creditDebitCard)

            } catch (e: NullPointerException) {
                logAndThrow(checkingContext)
            }

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformBindCard
            getInstance().validateAndRun(
                bindCardModel.walletId,
                false,
                BindCardCallback(listener, activity, design, bindCardModel)
            )
        }

        @Throws(NullArgumentException::class)
        fun startSdk(context: Context, listener: SSWalletSdkListener) {
            // Calls HceWalletManager.initFcm with the context. No config or version gate runs, and
            // a WalletFaultDowel is discarded.
            try {
                if(SdkRuntime.logger != null) {
                    if (SdkRuntime.logger!!.isInfoEnabled) {
                        SdkRuntime.logger!!.info(StringDecoder.copyValueOf("", 109))
                    }
                }
                HceWalletManager.getInstance().initFcm(context)

            } catch (e: WalletFaultDowel) {
                // ignored
            }
        }

        /**
         * Gated by a readable config, the HCE flag and the version check, then calls
         * unregisterAutoPay; no context is stored.
         */
        fun startHcePayment(context: Context, listener: SSWalletSdkNfcPaymentListener) {
            if(SdkRuntime.logger != null) {
                if (SdkRuntime.logger!!.isInfoEnabled) {
                    SdkRuntime.logger!!.info(StringDecoder.copyValueOf("", 122))
                }
            }
            if(getWalletConfig(listener) == null) return
            val partnerTrxFeatureConfig: PartnerTrxFeatureConfigDAO? =
                getWalletConfig(listener)?.partnerTrxFeatureConfig
            if(partnerTrxFeatureConfig != null && !partnerTrxFeatureConfig.isHceEnabled) return
            if(!checkVersionSafe(getInstance(), listener)) return

            HceWalletManager.getInstance().unregisterAutoPay(context, listener)
        }

        @Throws(NullArgumentException::class)
        fun getOobInfo(activity: Activity, oobModel: SSOobModelVO, listener: SSWalletSdkListener) {
            if(SdkRuntime.logger != null) {
                if (SdkRuntime.logger!!.isInfoEnabled) {
                    SdkRuntime.logger!!.info(StringDecoder.copyValueOf("", 102))
                }
            }
            initContext(activity, listener)
            var checkingContext = ""

            try {
                checkingContext = StringDecoder.copyValueOf("", 67)
                ErrorMessageFormatter.ParameterLoader.validate((oobModel))
            } catch (e: NullPointerException) {
                logAndThrow(checkingContext)
            }

            if(getWalletConfig(listener) == null) return
            val partnerTrxFeatureConfig: PartnerTrxFeatureConfigDAO? =
                getWalletConfig(listener)?.partnerTrxFeatureConfig
            if(partnerTrxFeatureConfig != null && !partnerTrxFeatureConfig.isOOBEnabled) return

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformOobGet
            getInstance().validateAndRun(
                oobModel.walletId,
                false,
                OobInfoTask(activity, oobModel, listener)
            )
        }

        @Throws(NullArgumentException::class)
        fun unbindCard(
            activity: Activity,
            bindCardModel: SSBindCardModelVO,
            listener: SSWalletSdkBindCardListener
        ) {
            // Stores UnbindCard, one of the steps otpValidationWithUI accepts.
            if (SdkRuntime.logger?.isInfoEnabled == true) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 118))
            }
            initContext(activity, listener)
            var checkingContext = ""
            try {
                checkingContext = StringDecoder.copyValueOf("", 110)
                ErrorMessageFormatter.ParameterLoader.validate(bindCardModel)
                checkingContext = StringDecoder.copyValueOf("", 3)
                ErrorMessageFormatter.ParameterLoader.validate(bindCardModel.selectedWalletCard)

            } catch (e: NullPointerException) {
                logAndThrow(checkingContext)
            }

            currentApiType = WalletSdkApiType.WalletSdkApiTypePerformUnbindCard
            getInstance().validateAndRun(
                bindCardModel.walletId, false,
                UnbindCardTask(listener, activity, bindCardModel)
            )
        }

        /**
         * Reads the config from SessionStore. An SSError is reported through handleError and null
         * is returned, which makes the callers' null test end their call.
         */
        private fun getWalletConfig(listener: SSWalletSdkListener): WalletConfigDAO? {

            try {
                return SessionStore.getInstance().getWalletConfig()

            } catch (e: SSError) {
                getInstance().handleError(e, listener)
            }
            return null
        }

        @Throws(NullArgumentException::class)
        private fun initContext(
            context: Context?,
            listener: (SSWalletSdkListener?),
        ) {
            // A null context goes to logAndThrow; a non-null one becomes the holder's context,
            // which handleError later checks for an Activity. The listener is only checked, not
            // stored.
            try {
                if (context == null) {
                    logAndThrow(StringDecoder.copyValueOf("", 106))
                } else {
                    WalletSdkHolder.getInstance().context = context
                }
                if (listener == null) {
                    logAndThrow(StringDecoder.copyValueOf("", 69))
                }

            } catch (e: WalletFaultDowel) {
                // ignored
            }
        }

        @Throws(NullArgumentException::class)
        fun getBindCards(activity: Activity, bindCardModel: SSBindCardModelVO, listener: SSWalletSdkListener) {
            // Checks only the model and starts BindCardTask with no CDCVM gate.
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 23))
            }
            initContext(activity, listener)

            var checkOn = ""
            try {
                checkOn = StringDecoder.copyValueOf("", 1)
                ErrorMessageFormatter.ParameterLoader.validate(bindCardModel)
            } catch (e: NullPointerException) {
                logAndThrow(checkOn)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformGetBindCardList)

            val model = bindCardModel
            getInstance().validateAndRun(model.walletId, false, BindCardTask(activity, model, listener))
        }

        @Throws(NullArgumentException::class)
        fun autoPayEnrollment(activity: Activity, autoPayModel: SSAutoPayModelVO, listener: SSWalletSdkListener) {
            // Only autoPayDetails is checked. Then the CDCVM step and a verified auto-pay
            // enrollment are needed before the task starts.
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 22))
            }
            initContext(activity, listener)

            var checkOn = ""
            try {
                checkOn = StringDecoder.copyValueOf("", 54)
                ErrorMessageFormatter.ParameterLoader.validate(autoPayModel.autoPayDetails)
            } catch (e: NullPointerException) {
                logAndThrow(checkOn)
            }

            if (checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, listener)) {
                if (CdcvmController.getInstance().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeAutoPayEnrollment, listener)) {
                    setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformAutoPayEnrollment)
                    getInstance().validateAndRun(autoPayModel.walletId, false, AutoPayEnrollmentCallback(listener, activity, autoPayModel))
                }
            }
        }

        @Throws(NullArgumentException::class)
        fun billPayInit(activity: Activity, spendingModel: SSSpendingModelVO, listener: SSWalletSdkListener) {
            // Checks only the model and starts SpendingStartCallback as a non-spending call.
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 21))
            }
            initContext(activity, listener)

            var checkOn = ""
            try {
                checkOn = StringDecoder.copyValueOf("", 64)
                ErrorMessageFormatter.ParameterLoader.validate(spendingModel)
            } catch (e: NullPointerException) {
                logAndThrow(checkOn)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformPayBillInit)

            val model = spendingModel
            getInstance().validateAndRun(model.walletId, false, SpendingStartCallback(activity, model, listener))
        }

        @Throws(NullArgumentException::class)
        fun duitNowRetrieveRecentFavList(activity: Activity, walletId: String, listener: SSWalletSdkListener) {
            // No initContext call: the holder keeps whatever context an earlier call stored, and
            // handleError's Activity test uses that.
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 98))
            }
            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypeDuitNowRetrieveRecentFavList)
            getInstance().validateAndRun(walletId, false, CheckedTransferTask(listener, activity, walletId))
        }

        @Throws(NullArgumentException::class)
        fun duitNowNadListing(activity: Activity, duitNowTransferModel: SSDuitNowTransferModelVO, listener: SSWalletSdkListener) {
            try {
                // The whole body is in a try, so a WalletFaultDowel from any step, the task call
                // included, is discarded.
                val logger = SdkRuntime.logger
                if (logger != null && logger.isInfoEnabled()) {
                    SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 17))
                }
                initContext(activity, listener)
                setCurrentApiType(WalletSdkApiType.WalletSdkApiTypeDuitNowNADListing)

                getInstance().validateAndRun(duitNowTransferModel.walletId, false, DuitNowTransferTask(listener, activity, duitNowTransferModel))
            } catch (e: WalletFaultDowel) {
                // swallowed
            }
        }

        @Throws(NullArgumentException::class)
        fun inAppPurchase(activity: Activity, spendingModel: SSSpendingModelVO, listener: SSWalletSdkListener, isInAppIds: Boolean) {
            // Needs the model, card and spending detail; the gates below depend on isInAppIds.
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 4))
            }
            initContext(activity, listener)

            var checkOn = ""
            try {
                checkOn = StringDecoder.copyValueOf("", 105)
                ErrorMessageFormatter.ParameterLoader.validate(spendingModel)
                checkOn = StringDecoder.copyValueOf("", 57)
                ErrorMessageFormatter.ParameterLoader.validate(spendingModel.selectedWalletCard as Any)
                checkOn = StringDecoder.copyValueOf("", 16)
                ErrorMessageFormatter.ParameterLoader.validate(spendingModel.spendingDetail)
            } catch (e: NullPointerException) {
                logAndThrow(checkOn)
            }

            // isInAppIds true makes the condition false at once, so both gates are skipped.
            // Otherwise it is true when the step check fails, or when it passes and verification
            // fails. Example: isInAppIds false, step CdcvmValidation, verified: condition false,
            // so the task starts.
            val condition = !isInAppIds && (!checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, listener) || !CdcvmController.getInstance().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeInAppPurchase, listener))

            if (!condition) {
                setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformInAppPurchase)
                getInstance().validateAndRun(spendingModel.walletId, true, SpendingTask(listener, spendingModel, activity))
            }
        }

        /**
         * Reads the e-commerce config; an SSError is reported through handleError and null
         * returned.
         */
        private fun getEcomConfig(listener: SSWalletSdkListener): EcomConfigDAO? {
            try {
                return SessionStore.getInstance().getEcomConfig()
            } catch (e: SSError) {
                getInstance().handleError(e, listener)
                return null
            }
        }

        @Throws(NullArgumentException::class)
        fun spendingPassthroughCheckStatus(activity: Activity, spendingPassthroughModel: SSSpendingPassthroughModelVO, listener: SSWalletSdkSpendingPassthroughListener) {
            // When ConfigLoader.isReady() is true only the version error is reported. Otherwise
            // the model is checked and the check-status type is stored, which spendingPassthrough
            // then requires.
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 13))
            }
            if (ConfigLoader.isReady()) {
                reportVersionNotSupportedSafe(getInstance(), listener)
            } else {
                initContext(activity, listener)

                var checkOn = ""
                try {
                    checkOn = StringDecoder.copyValueOf("", 44)
                    ErrorMessageFormatter.ParameterLoader.validate(spendingPassthroughModel)
                } catch (e: NullPointerException) {
                    logAndThrow(checkOn)
                }

                setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformDirectSpendingCheck)

                val model = spendingPassthroughModel
                getInstance().validateAndRun(model.walletId, false, SpendingPassthroughDefaultTask(listener, activity, model))
            }
        }

        @Throws(NullArgumentException::class)
        fun spendingPassthrough(activity: Activity, spendingPassthroughModel: SSSpendingPassthroughModelVO, design: SSDesignVO, listener: SSWalletSdkSpendingPassthroughListener) {
            // Needs the model, its passthrough detail and the design, and requires the
            // check-status step first.
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 46))
            }
            if (ConfigLoader.isReady()) {
                reportVersionNotSupportedSafe(getInstance(), listener)
            } else {
                initContext(activity, listener)

                var checkOn = ""
                try {
                    checkOn = StringDecoder.copyValueOf("", 54)
                    ErrorMessageFormatter.ParameterLoader.validate(spendingPassthroughModel)
                    checkOn = StringDecoder.copyValueOf("", 7)
                    ErrorMessageFormatter.ParameterLoader.validate(spendingPassthroughModel.spendingPassthroughDetail)
                    checkOn = StringDecoder.copyValueOf("", 52)
                    ErrorMessageFormatter.ParameterLoader.validate(design)
                } catch (e: NullPointerException) {
                    logAndThrow(checkOn)
                }

                if (checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformDirectSpendingCheck, listener)) {
                    setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformDirectSpending)
                    getInstance().validateAndRun(spendingPassthroughModel.walletId, false, SpendingPassthroughTask(listener, activity, spendingPassthroughModel, design))
                }
            }
        }

        @Throws(NullArgumentException::class)
        fun configureSupCard(activity: Activity, updateProfileModel: SSUpdateProfileModelVO, listener: SSWalletSdkListener) {
            // Verification is asked before the recorded step, as in unlinkSupCard.
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 49))
            }
            initContext(activity, listener)

            var checkOn = ""
            try {
                checkOn = StringDecoder.copyValueOf("", 109)
                ErrorMessageFormatter.ParameterLoader.validate(updateProfileModel)
                // With refresh-all set, the user profile may be absent; no profileSettings check
                // follows here.
                if (!updateProfileModel.isRefreshAll()) {
                    checkOn = StringDecoder.copyValueOf("", 41)
                    ErrorMessageFormatter.ParameterLoader.validate(updateProfileModel.userProfile)
                }
            } catch (e: NullPointerException) {
                logAndThrow(checkOn)
            }

            if (CdcvmController.getInstance().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeConfigureSupCard, listener)) {
                if (checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, listener)) {
                    setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformConfigureSupCard)
                    getInstance().validateAndRun(updateProfileModel.walletId, false, UpdateProfileCallback(activity, updateProfileModel, listener))
                }
            }
        }

        @Throws(NullArgumentException::class)
        fun getSubPartnerMerchantList(activity: Activity, merchantModel: SSMerchantModelVO, listener: SSWalletSdkListener) {
            // Checks only the merchant model and starts MerchantTask.
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 102))
            }
            initContext(activity, listener)

            var checkOn = ""
            try {
                checkOn = StringDecoder.copyValueOf("", 79)
                ErrorMessageFormatter.ParameterLoader.validate(merchantModel)
            } catch (e: NullPointerException) {
                logAndThrow(checkOn)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformGetSubPartnerMerchantList)
            getInstance().validateAndRun(merchantModel.walletId, false, MerchantTask(activity, merchantModel, listener))
        }

        @Throws(NullArgumentException::class)
        fun verifyP2PBarcode(activity: Activity, walletTransferModel: SSWalletTransferModelVO, listener: SSWalletSdkWalletTransferListener) {
            // WalletTransferTask gets no activity; it is only stored through initContext.
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 125))
            }
            initContext(activity, listener)

            var checkOn = ""
            try {
                checkOn = StringDecoder.copyValueOf("", 64)
                ErrorMessageFormatter.ParameterLoader.validate(walletTransferModel)
                checkOn = StringDecoder.copyValueOf("", 121)
                ErrorMessageFormatter.ParameterLoader.validate(walletTransferModel.p2pList)
            } catch (e: NullPointerException) {
                logAndThrow(checkOn)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformVerifyP2PBarcode)
            getInstance().validateAndRun(walletTransferModel.walletId, false, WalletTransferTask(walletTransferModel, listener))
        }

        @Throws(NullArgumentException::class)
        fun requestHistory(activity: Activity, walletTransferModel: SSWalletTransferModelVO, listener: SSWalletSdkListener) {
            // Only the selected card is checked before RequestHistory is stored.
            val logger = SdkRuntime.logger
            if (logger != null && logger.isInfoEnabled()) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 18))
            }
            initContext(activity, listener)

            var checkOn = ""
            try {
                checkOn = StringDecoder.copyValueOf("", 101)
                ErrorMessageFormatter.ParameterLoader.validate(walletTransferModel.selectedWalletCard as Any)
            } catch (e: NullPointerException) {
                logAndThrow(checkOn)
            }

            setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformRequestHistory)
            getInstance().validateAndRun(walletTransferModel.walletId, false, WalletTransferHistoryTask(listener, activity, walletTransferModel))
        }

        @Throws(NullArgumentException::class)
        fun getProfileBarcode(
            activity: Activity,
            data: SSUpdateProfileModelVO,
            transactionType: SSMobileWalletSdkEnum.CdcvmTransactionType?,
            listener: SSWalletSdkListener
        ) {
            // Checks only the data; the CDCVM gates apply only when a transaction type is given.
            val logger = SdkRuntime.getLogger()
            if (logger?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 5)) }
            WalletSdkController.initContext(activity, listener)
            var location = ""
            try {
                location = StringDecoder.copyValueOf("", 104)
                ErrorMessageFormatter.ParameterLoader.check(data)
            } catch (e: NullPointerException) {
                WalletSdkController.logAndThrow(location)
            }

            // A null transactionType skips both gates. Otherwise the previous step may be CDCVM
            // validation or an earlier profile barcode request.
            if (transactionType != null && !WalletSdkController.checkWorkflowPairSafe(
                    WalletSdkController.getInstance(),
                    WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation,
                    WalletSdkApiType.WalletSdkApiTypePerformGetProfileBarcode,
                    listener
                )) return

            // The detach type is what gets verified; the given transactionType itself is passed on
            // to the task.
            if (transactionType != null && !CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeDetach, listener
                )) return

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformGetProfileBarcode)
            getInstance().validateAndRun(data.walletId, false,
                CheckedProfileUpdateTask(transactionType, activity, data, listener)
            )
        }

        @Throws(NullArgumentException::class)
        fun preAuthCheckStatus(
            activity: Activity,
            data: SSPreAuthModelVO,
            listener: SSWalletSdkPreAuthListener
        ) {
            // Needs the data and card and starts PreAuthTask with no CDCVM gate.
            val logger = SdkRuntime.getLogger()
            if (logger?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 114)) }
            WalletSdkController.initContext(activity, listener)
            var location = ""
            try {
                location = StringDecoder.copyValueOf("", 22)
                ErrorMessageFormatter.ParameterLoader.check(data)
                location = StringDecoder.copyValueOf("", 35)
                ErrorMessageFormatter.ParameterLoader.check(data.selectedWalletCard)
            } catch (e: NullPointerException) {
                WalletSdkController.logAndThrow(location)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformPreAuthCheckStatus)
            getInstance().validateAndRun(data.walletId, false,
                PreAuthTask(listener, activity, data)
            )
        }

        @Throws(NullArgumentException::class)
        fun preAuth(
            activity: Activity,
            data: SSPreAuthModelVO,
            design: SSDesignVO,
            listener: SSWalletSdkPreAuthListener
        ) {
            // Needs the design, data, card and pre-auth detail, checked in that order; no CDCVM
            // gate.
            val logger = SdkRuntime.getLogger()
            if (logger?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 73)) }
            WalletSdkController.initContext(activity, listener)
            var location = ""
            try {
                location = StringDecoder.copyValueOf("", 108)
                ErrorMessageFormatter.ParameterLoader.check(design)
                location = StringDecoder.copyValueOf("", 15)
                ErrorMessageFormatter.ParameterLoader.check(data)
                location = StringDecoder.copyValueOf("", 125)
                ErrorMessageFormatter.ParameterLoader.check(data.selectedWalletCard)
                location = StringDecoder.copyValueOf("", 66)
                ErrorMessageFormatter.ParameterLoader.check(data.preAuthDetailVO)
            } catch (e: NullPointerException) {
                WalletSdkController.logAndThrow(location)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformPreAuth)
            getInstance().validateAndRun(data.walletId, false,
                PreAuthDesignTask(listener, activity, data, design)
            )
        }

        @Throws(NullArgumentException::class)
        fun preAuthInitiate(
            activity: Activity,
            data: SSSpendingModelVO,
            listener: SSWalletSdkPreAuthListener
        ) {
            // Verification runs first, then the recorded step must be CdcvmValidation; it runs as
            // a spending call.
            val logger = SdkRuntime.getLogger()
            if (logger?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 43)) }
            WalletSdkController.initContext(activity, listener)
            var location = ""
            try {
                location = StringDecoder.copyValueOf("", 110)
                ErrorMessageFormatter.ParameterLoader.check(data)
                location = StringDecoder.copyValueOf("", 58)
                ErrorMessageFormatter.ParameterLoader.check(data.selectedWalletCard)
                location = StringDecoder.copyValueOf("", 114)
                ErrorMessageFormatter.ParameterLoader.check(data.spendingDetail)
            } catch (e: NullPointerException) {
                WalletSdkController.logAndThrow(location)
            }

            val apis = arrayOf(WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation)
            if (!CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeInAppPurchase, listener)) return
            if (!WalletSdkController.checkAnyWorkflowSafe(WalletSdkController.getInstance(), apis, listener)) return

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformPreAuthInitiate)
            getInstance().validateAndRun(data.walletId, true,
                SpendingInAppPurchaseTask(listener, activity, data)
            )
        }

        /**
         * Closes the eKYC profile phase with a null argument; a WalletFaultDowel is discarded.
         */
        fun closeValidateProfile(secure: Boolean) {
            try {
                val logger = SdkRuntime.getLogger()
                if (logger?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 28)) }
                EkycProfileValidator.getInstance().closeProfilePhase(null)
            } catch (e: WalletFaultDowel) {
                // exception hidden
            }
        }

        @Throws(NullArgumentException::class)
        fun getWalletSizeLimitList(
            activity: Activity,
            listener: SSWalletSdkListener
        ) {
            // Stores its type but doesn't go through validateAndRun; it starts
            // EkycProfileValidator's registration flow directly, so no login or wallet-id check
            // applies.
            try {
                val logger = SdkRuntime.getLogger()
                if (logger?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 77)) }
                WalletSdkController.initContext(activity, listener)
                WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformGetWalletSizeLimitList)
                EkycProfileValidator.getInstance().startRegistrationFlow(activity, listener)
            } catch (e: WalletFaultDowel) {
                // exception hidden
            }
        }

        @Throws(NullArgumentException::class)
        fun activateCardV2(
            activity: Activity,
            card: SSWalletCardModelVO,
            design: SSDesignVO,
            listener: SSWalletActivateVisaCardListener
        ) {
            // Needs the card and design, then the CDCVM step and a verified premium card
            // transaction, then starts ActivateCardTask.
            val logger = SdkRuntime.getLogger()
            if (logger?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 76)) }
            WalletSdkController.initContext(activity, listener)
            var location = ""
            try {
                location = StringDecoder.copyValueOf("", 117)
                ErrorMessageFormatter.ParameterLoader.check(card)
                location = StringDecoder.copyValueOf("", 110)
                ErrorMessageFormatter.ParameterLoader.check(design)
            } catch (e: NullPointerException) {
                WalletSdkController.logAndThrow(location)
            }

            if (!WalletSdkController.checkWorkflowSafe(
                    WalletSdkController.getInstance(),
                    WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation,
                    listener
                )) return

            if (!CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, listener
                )) return

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformActivateCard)
            getInstance().validateAndRun(card.walletId, false,
                ActivateCardTask(listener, activity, card, design)
            )
        }

        @Throws(NullArgumentException::class)
        fun changeCardPin(
            activity: Activity,
            card: SSWalletCardModelVO,
            design: SSDesignVO,
            listener: SSWalletSdkCardPinListener
        ) {
            // After the same gates as activateCardV2, ChangeCardPinTask gets only the listener.
            val logger = SdkRuntime.getLogger()
            if (logger?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 101)) }
            WalletSdkController.initContext(activity, listener)
            var location = ""
            try {
                location = StringDecoder.copyValueOf("", 111)
                ErrorMessageFormatter.ParameterLoader.check(card)
                location = StringDecoder.copyValueOf("", 63)
                ErrorMessageFormatter.ParameterLoader.check(card.selectedWalletCard)
                location = StringDecoder.copyValueOf("", 45)
                ErrorMessageFormatter.ParameterLoader.check(design)
            } catch (e: NullPointerException) {
                WalletSdkController.logAndThrow(location)
            }

            if (!WalletSdkController.checkWorkflowSafe(
                    WalletSdkController.getInstance(),
                    WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation,
                    listener
                )) return

            if (!CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, listener
                )) return

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformChangeCardPIN)
            getInstance().validateAndRun(card.walletId, false,
                ChangeCardPinTask(listener)
            )
        }

        @Throws(NullArgumentException::class)
        fun forgotCardPin(
            activity: Activity,
            card: SSWalletCardModelVO,
            listener: SSWalletSdkCardPinListener
        ) {
            // No argument check on the card; the gates match changeCardPin.
            val logger = SdkRuntime.getLogger()
            if (logger?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 1)) }
            WalletSdkController.initContext(activity, listener)

            if (!WalletSdkController.checkWorkflowSafe(
                    WalletSdkController.getInstance(),
                    WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation,
                    listener
                )) return

            if (!CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, listener
                )) return

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformForgotCardPIN)
            getInstance().validateAndRun(card.walletId, false,
                WalletCardPinTask(activity, card, listener)
            )
        }

        @Throws(NullArgumentException::class)
        fun viewCardDetails(
            activity: Activity,
            card: SSWalletCardModelVO,
            design: SSDesignVO,
            listener: SSWalletSdkListener
        ) {
            // Verified with the view-card-details CDCVM type rather than the premium card type.
            val logger = SdkRuntime.getLogger()
            if (logger?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 16)) }
            WalletSdkController.initContext(activity, listener)
            var location = ""
            try {
                location = StringDecoder.copyValueOf("", 74)
                ErrorMessageFormatter.ParameterLoader.check(card)
                location = StringDecoder.copyValueOf("", 66)
                ErrorMessageFormatter.ParameterLoader.check(card.selectedWalletCard)
                location = StringDecoder.copyValueOf("", 108)
                ErrorMessageFormatter.ParameterLoader.check(design)
            } catch (e: NullPointerException) {
                WalletSdkController.logAndThrow(location)
            }

            if (!WalletSdkController.checkWorkflowSafe(
                    WalletSdkController.getInstance(),
                    WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation,
                    listener
                )) return

            if (!CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeViewVisaCardDetails, listener
                )) return

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformViewCardDetails)
            getInstance().validateAndRun(card.walletId, false,
                CardDetailsTask(activity, card, design, listener)
            )
        }

        @Throws(NullArgumentException::class)
        fun cardReplacement(
            activity: Activity,
            card: SSWalletCardModelVO,
            listener: SSWalletSdkListener
        ) {
            // Needs the card and, for a physical card, a delivery address, then the
            // replacement-details step and a verified premium card transaction.
            val logger = SdkRuntime.getLogger()
            if (logger?.isInfoEnabled == true) { SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 34)) }
            WalletSdkController.initContext(activity, listener)
            var location = ""
            try {
                location = StringDecoder.copyValueOf("", 38)
                ErrorMessageFormatter.ParameterLoader.check(card)
                location = StringDecoder.copyValueOf("", 68)
                ErrorMessageFormatter.ParameterLoader.check(card.selectedWalletCard)

                // Looks up the stored card by ID and account number to learn its form type.
                val walletCardVo = SSWalletCardVO(
                    SessionStore.getInstance().findCardByIdAndAccount(
                        card.selectedWalletCard?.cardId,
                        card.selectedWalletCard?.walletAccountNo
                    )
                )
                // Physical cards also need a delivery address
                if (walletCardVo.cardFormType == SSMobileWalletCoreEnumType.CardFormType.CardFormTypePhysical) {
                    location = StringDecoder.copyValueOf("", 83)
                    ErrorMessageFormatter.ParameterLoader.check(card.deliveryAddress)
                }
            } catch (e: NullPointerException) {
                WalletSdkController.logAndThrow(location)
            }

            if (!WalletSdkController.checkWorkflowSafe(
                    WalletSdkController.getInstance(),
                    WalletSdkApiType.WalletSdkApiTypePerformRetrieveCardReplacementDetails,
                    listener
                )) return

            if (!CdcvmController.getInstance().isTransactionVerified(
                    SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypePremiumVisaCard, listener
                )) return

            // The previous step must be retrieveCardReplacementDetails, which itself requires the
            // CDCVM step.
            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformCardReplacement)
            getInstance().validateAndRun(card.walletId, false,
                CardProvisionTask(activity, card, listener)
            )
        }

        @Throws(NullArgumentException::class)
        fun issueCardWithUI(activity: Activity, walletUiConfig: SSDesignVO, addCardModelVo: SSWalletCardModelVO, listener: SSWalletSdkListener) {
            // Checks the model and card and starts CardDesignTask with the design; no CDCVM gate.
            val logger: Logger? = SdkRuntime.getLogger()
            if (logger != null && logger.isInfoEnabled) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 111))
            }

            initContext(activity, listener);

            var message = ""
            try {
                message = StringDecoder.copyValueOf("", 36)
                ParameterLoader.validate(addCardModelVo)
                message = StringDecoder.copyValueOf("", 121)
                ParameterLoader.validate(addCardModelVo.selectedWalletCard)
            } catch (e: NullPointerException) {
                logAndThrow(message)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformIssueCardWithUI);

            getInstance().validateAndRun(addCardModelVo.walletId, false, CardDesignTask(activity, walletUiConfig, addCardModelVo, listener));
        }

        @Throws(NullArgumentException::class)
        fun enrollHce(activity: Activity, activateHceVo: SSWalletCardModelVO, walletUiConfig: SSDesignVO, listener: SSWalletSdkCardEnrollmentListener) {
            // Unlike the other HCE calls, this one stores a type and goes through validateAndRun
            // after the flag and version gates.
            if (SdkRuntime.getLogger() != null && SdkRuntime.getLogger()!!.isInfoEnabled) {
                SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 35));
            }

            initContext(activity, listener);

            var message = ""
            try {
                message = StringDecoder.copyValueOf("", 64)
                ParameterLoader.validate(activateHceVo.selectedWalletCard)
            } catch (e: NullPointerException) {
                logAndThrow(message)
            }

            if (this.getWalletConfig(listener) != null) {
                if (this.getWalletConfig(listener)?.partnerTrxFeatureConfig?.isHceEnabled == false) {
                    return
                }

                if (WalletSdkController.checkVersionSafe(getInstance(), listener)) {
                    WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformEnrollHCE);

                    getInstance().validateAndRun(activateHceVo.walletId, false, CardEnrollmentTask(activity, walletUiConfig, activateHceVo, listener));
                }
            }

        }

        @Throws(NullArgumentException::class)
        fun initialize(context: Context) {
            // Hands the context to HceWalletManager's FCM setup with no gate.
            if (SdkRuntime.getLogger() != null && SdkRuntime.getLogger()!!.isInfoEnabled) {
                SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 81));
            }

            HceWalletManager.getInstance().initHceFcmService(context);
        }

        @Throws(NullArgumentException::class)
        fun setupHceWithParams(context: Context, data: Map<String, String>, listener: SSWalletSdkListener) {
            // Forwards the data map to processRemoteMessage after the flag and version gates; no
            // initContext.
            if (SdkRuntime.getLogger() != null && SdkRuntime.getLogger()!!.isInfoEnabled) {
                SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 72));
            }

            var message = ""
            try {
                message = StringDecoder.copyValueOf("", 109)
                ParameterLoader.validate(data)
            } catch (e: NullPointerException) {
                logAndThrow(message)
            }
            if (this.getWalletConfig(listener) != null) {
                if (this.getWalletConfig(listener)?.partnerTrxFeatureConfig?.isHceEnabled == false) {
                    return
                }

                if (WalletSdkController.checkVersionSafe(getInstance(), listener)) {
                    HceWalletManager.getInstance().processRemoteMessage(context, data, listener)
                }
            }
        }

        @Throws(NullArgumentException::class)
        fun setupHce(context: Context, listener: SSWalletSdkListener) {
            // Flag and version gates, then getTokenList; no initContext.
            if (SdkRuntime.getLogger() != null && SdkRuntime.getLogger()!!.isInfoEnabled) {
                SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 46));
            }
            if (this.getWalletConfig(listener) != null) {
                if (this.getWalletConfig(listener)?.partnerTrxFeatureConfig?.isHceEnabled == false) {
                    return
                }

                if (WalletSdkController.checkVersionSafe(getInstance(), listener)) {
                    HceWalletManager.getInstance().getTokenList(context, listener)
                }
            }
        }

        fun startNfcPayment(context: Context, nfcListener: SSWalletSdkNfcPaymentListener) {
            // Flag and version gates, then registerAutoPay.
            if (SdkRuntime.getLogger() != null && SdkRuntime.getLogger()!!.isInfoEnabled) {
                SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 43));
            }
            if (this.getWalletConfig(nfcListener) != null) {
                if (this.getWalletConfig(nfcListener)?.partnerTrxFeatureConfig?.isHceEnabled == false) {
                    return
                }

                if (WalletSdkController.checkVersionSafe(getInstance(), nfcListener)) {
                    HceWalletManager.getInstance().registerAutoPay(context, nfcListener)
                }
            }
        }

        @Throws(NullArgumentException::class)
        fun performNfcPayment(activity: Activity, walletUiConfig: SSDesignVO, walletCardModelVO: SSWalletCardModelVO, nfcListener: SSWalletSdkNfcPaymentListener) {
            // Flag and version gates, then HceWalletManager.startNfcPayment; a WalletFaultDowel is
            // discarded.
            try {
                if (SdkRuntime.getLogger() != null && SdkRuntime.getLogger()!!.isInfoEnabled) {
                    SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 52));
                }
                if (this.getWalletConfig(nfcListener) != null) {
                    if (this.getWalletConfig(nfcListener)?.partnerTrxFeatureConfig?.isHceEnabled == false) {
                        return
                    }

                    if (WalletSdkController.checkVersionSafe(getInstance(), nfcListener)) {
                        HceWalletManager.getInstance().startNfcPayment(activity, walletUiConfig, walletCardModelVO, nfcListener)
                    }
                }
            } catch (e: WalletFaultDowel) {
            }
        }

        @Throws(NullArgumentException::class)
        fun updateUserStatus(activity: Activity, oobModelVO: SSOobModelVO, oobListener: SSWalletSdkListener) {
            // Requires the OOB flag not to be false before storing the status-update type.
            if (SdkRuntime.getLogger() != null && SdkRuntime.getLogger()!!.isInfoEnabled) {
                SdkRuntime.getLogger()!!.info(StringDecoder.copyValueOf("", 72));
            }

            initContext(activity, oobListener);

            var message = ""
            try {
                message = StringDecoder.copyValueOf("", 98)
                ParameterLoader.validate(oobModelVO)
            } catch (e: NullPointerException) {
                logAndThrow(message)
            }

            if (this.getWalletConfig(oobListener) != null) {
                if (this.getWalletConfig(oobListener)?.partnerTrxFeatureConfig?.isOOBEnabled == false) {
                    return
                }

                WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformWalletUserStatusUpdate);

                getInstance().validateAndRun(oobModelVO.walletId, false, ValidateOobTask(activity, oobModelVO, oobListener));
            }
        }

        @Throws(NullArgumentException::class)
        fun retrieveFees(activity: Activity, transactionDetail: SSWalletActionModelVO, feeRetrievalListener: SSWalletSdkListener) {
            // FeeRetrieval is one of the steps topUp accepts.
            val logger: Logger? = SdkRuntime.getLogger()
            if (logger != null && logger.isInfoEnabled) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 1))
            }

            initContext(activity, feeRetrievalListener);

            var message = ""
            try {
                message = StringDecoder.copyValueOf("", 51)
                ParameterLoader.validate(transactionDetail)
                message = StringDecoder.copyValueOf("", 20)
                ParameterLoader.validate(transactionDetail.transactionDetailVO)
            } catch (e: NullPointerException) {
                logAndThrow(message)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformFeeRetrieval);

            getInstance().validateAndRun(transactionDetail.walletId, false, WalletActionTask(activity, transactionDetail, feeRetrievalListener));
        }

        @Throws(NullArgumentException::class)
        fun getHomeSummary(activity: Activity, walletHomeSummaryVO: SSWalletHomeSummaryModelVO, walletHomeSummaryListener: SSWalletSdkListener) {
            // Checks the model and card and starts WalletHomeSummaryTask with no CDCVM gate.
            val logger: Logger? = SdkRuntime.getLogger()
            if (logger != null && logger.isInfoEnabled) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 125))
            }

            initContext(activity, walletHomeSummaryListener);

            var message = ""
            try {
                message = StringDecoder.copyValueOf("", 26)
                ParameterLoader.validate(walletHomeSummaryVO)
                message = StringDecoder.copyValueOf("", 126)
                ParameterLoader.validate(walletHomeSummaryVO.selectedWalletCard)
            } catch (e: NullPointerException) {
                logAndThrow(message)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformWalletHomeSummary);

            getInstance().validateAndRun(walletHomeSummaryVO.walletId, false, WalletHomeSummaryTask(activity, walletHomeSummaryVO, walletHomeSummaryListener));
        }

        @Throws(NullArgumentException::class)
        fun autoPayCancelEnrollment(activity: Activity, autoPayModelVO: SSAutoPayModelVO, autoPayModelListener: SSWalletSdkListener) {
            // Verified with the auto-pay enrollment type, the same one autoPayEnrollment uses.
            val logger: Logger? = SdkRuntime.getLogger()
            if (logger != null && logger.isInfoEnabled) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 124))
            }

            initContext(activity, autoPayModelListener);

            var message = ""
            try {
                message = StringDecoder.copyValueOf("", 29)
                ParameterLoader.validate(autoPayModelVO.autoPayDetails)
            } catch (e: NullPointerException) {
                logAndThrow(message)
            }

            if (WalletSdkController.checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation, autoPayModelListener) && CdcvmController.getInstance().isTransactionVerified(SSMobileWalletSdkEnum.CdcvmTransactionType.CdcvmTransactionTypeAutoPayEnrollment, autoPayModelListener)) {
                WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformAutoPayCancelEnrollment);

                getInstance().validateAndRun(autoPayModelVO.walletId, false, AutoPayCancelEnrollmentCallback(autoPayModelListener, activity, autoPayModelVO));

            }
        }

        @Throws(NullArgumentException::class)
        fun initialMyInfo(activity: Activity, vo: SSDesignVO, listener: SSWalletSdkMyInfoListener) {
            // Requires the recorded step to be init. The null walletId passes because
            // InitialMyInfo is exempt in validateAndRun.
            try {
                val logger: Logger? = SdkRuntime.getLogger()
                if (logger != null && logger.isInfoEnabled) {
                    SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 125))
                }

                initContext(activity, listener);

                if (WalletSdkController.checkWorkflowSafe(getInstance(), WalletSdkApiType.WalletSdkApiTypePerformInit, listener)) {
                    WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformInitialMyInfo)

                    getInstance().validateAndRun(null, false, MyInfoTask(activity, vo, listener))
                }
            } catch (e: WalletFaultDowel) {
            }

        }

        /**
         * Closes the card screen; a WalletFaultDowel is discarded.
         */
        fun cancelViewCardSettingsWithUI()
        {
            try {
                if (SdkRuntime.logger?.isInfoEnabled == true) {
                    SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 84))
                }

                CardActionController.getInstance().closeCardScreen()
            } catch (e: WalletFaultDowel) {
                // ignored
            }
        }

        @Throws(NullArgumentException::class)
        fun duitNowManageFavourite(activity: Activity, duitNowTransferModelVO: SSDuitNowTransferModelVO, listener: SSWalletSdkListener)
        {
            // Needs the model and its favourite detail; no CDCVM gate.
            if (SdkRuntime.logger?.isInfoEnabled == true) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 90))
            }
            initContext(activity, listener)

            //parameter validation
            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 31)
                ParameterLoader.validate(duitNowTransferModelVO)
                paramName = StringDecoder.copyValueOf("", 16)
                ParameterLoader.validate(duitNowTransferModelVO.favouriteDetail)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }
            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypeDuitNowManageFavourite)

            val action = DuitNowTransferCallback(listener, activity, duitNowTransferModelVO)
            getInstance().validateAndRun(duitNowTransferModelVO.walletId, false, action)
        }

        @Throws(NullArgumentException::class)
        fun duitNowRetrieveBankList(activity: Activity, walletId: String, listener: SSWalletSdkListener)
        {
            // No initContext and no argument check; a WalletFaultDowel is discarded.
            try {
                if (SdkRuntime.logger?.isInfoEnabled == true) {
                    SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 118))
                }

                WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypeDuitNowRetrieveBankList)

                getInstance().validateAndRun(walletId, false, DuitNowAccountTransferTask(listener, activity, walletId))
            } catch (e: WalletFaultDowel) {
                // ignored
            }
        }

        @Throws(NullArgumentException::class)
        fun duitNowP2PQRRequest(activity: Activity, duitNowTransferModelVO: SSDuitNowTransferModelVO, listener: SSWalletSdkListener)
        {
            // No argument check; a WalletFaultDowel is discarded.
            try {
                if (SdkRuntime.logger?.isInfoEnabled == true) {
                    SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 76))
                }
                initContext(activity, listener)

                WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypeDuitNowP2pQrRequest)

                getInstance().validateAndRun(duitNowTransferModelVO.walletId, false, DuitNowMerchantQrTask(listener, activity, duitNowTransferModelVO))
            } catch (e: WalletFaultDowel) {
                // ignored
            }
        }

        @Throws(NullArgumentException::class)
        fun duitNowTransferEnquiry(activity: Activity, duitNowTransferModelVO: SSDuitNowTransferModelVO, listener: SSWalletSdkDuitNowTransferListener)
        {
            // Needs the model, transfer detail and card; stores the enquiry-with-fees type.
            if (SdkRuntime.logger?.isInfoEnabled == true) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 13))
            }
            initContext(activity, listener)

            //parameter validation
            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 84)
                ParameterLoader.validate(duitNowTransferModelVO)
                paramName = StringDecoder.copyValueOf("", 77)
                ParameterLoader.validate(duitNowTransferModelVO.transferDetail)
                paramName = StringDecoder.copyValueOf("", 25)
                ParameterLoader.validate(duitNowTransferModelVO.selectedWalletCard)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }
            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypeDuitNowTransferEnquiryWithFees)

            val action = CheckedDuitNowListenerTask(listener, activity, duitNowTransferModelVO)
            getInstance().validateAndRun(duitNowTransferModelVO.walletId, false, action)

        }

        @Throws(NullArgumentException::class)
        fun otpValidationWithUI(activity: Activity, design: SSDesignVO, model: SSOtpModelVO, listener: SSWalletSdkListener)
        {
            // Needs the model and its OTP, then one of the accepted recorded steps.
            if (SdkRuntime.logger?.isInfoEnabled == true) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 14))
            }
            //parameter validation
            initContext(activity, listener)
            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 38)
                ParameterLoader.validate(model)
                paramName = StringDecoder.copyValueOf("", 93)
                ParameterLoader.validate(model.otp)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }
            // OTP validation is only allowed within one of these flows
            if (    WalletSdkHolder.getInstance().apiType != WalletSdkApiType.WalletSdkApiTypePerformLogin &&
                    WalletSdkHolder.getInstance().apiType != WalletSdkApiType.WalletSdkApiTypePerformRegister &&
                    WalletSdkHolder.getInstance().apiType != WalletSdkApiType.WalletSdkApiTypePerformChangeCdcvmPIN &&
                    WalletSdkHolder.getInstance().apiType != WalletSdkApiType.WalletSdkApiTypePerformChangeMobileNumber &&
                    WalletSdkHolder.getInstance().apiType != WalletSdkApiType.WalletSdkApiTypePerformForgotPassword &&
                    WalletSdkHolder.getInstance().apiType != WalletSdkApiType.WalletSdkApiTypePerformChangeCardPIN &&
                    WalletSdkHolder.getInstance().apiType != WalletSdkApiType.WalletSdkApiTypePerformForgotCardPIN &&
                    WalletSdkHolder.getInstance().apiType != WalletSdkApiType.WalletSdkApiTypePerformConfirmWithdrawal &&
                    WalletSdkHolder.getInstance().apiType != WalletSdkApiType.WalletSdkApiTypePerformUnbindCard &&
                    WalletSdkHolder.getInstance().apiType != WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation &&
                    WalletSdkHolder.getInstance().apiType != WalletSdkApiType.WalletSdkApiTypePerformAccountRemoval
            )
            {
                // This gate reports through handleError, so with an Activity it may show a dialog.
                // The eleven accepted steps are compared against the holder's recorded step.
                if (SdkRuntime.logger?.isErrorEnabled == true) {
                    SdkRuntime.logger?.error(StringDecoder.copyValueOf("", 55))
                }
                val errorMessage: String = if (SdkRuntime.appContext == null) {
                    StringDecoder.copyValueOf("", 67)
                } else {
                    SdkRuntime.appContext!!.resources.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_SDK_INVALID_WORKFLOW)
                }
                getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 110),
                        SSErrorType.SSErrorTypeApplication,
                        StringDecoder.copyValueOf("", 86),
                        null,
                        errorMessage,
                        null,
                        null
                    ),
                    listener)
                return
            }

            // OTPValidationWithUI is exempt in validateAndRun, so the null walletId passes.
            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformOTPValidationWithUI)

            val action = OtpTask(activity, design, model, listener)
            getInstance().validateAndRun(null, false, action)

        }

        @Throws(NullArgumentException::class)
        fun launchHceCard(activity: Activity, model: SSWalletCardModelVO, listener: SSWalletSdkListener)
        {
            // Same gates as activateHce, ending in deleteToken.
            if (SdkRuntime.logger != null) {
                if (SdkRuntime.logger!!.isInfoEnabled) {
                    SdkRuntime.logger!!.info(StringDecoder.copyValueOf("", 80))
                }
            }

            //parameter validation
            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 46)
                ParameterLoader.validate(model.selectedWalletCard!!.cardId)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }

            if (getWalletConfig(listener) != null) {
                val walletConfigDao = getWalletConfig(listener)

                // The return inside the inline let leaves launchHceCard, so the version check and
                // deleteToken are skipped.
                walletConfigDao?.partnerTrxFeatureConfig?.let {
                    if (!it.isHceEnabled) return // don't launch card feature, if not enabled
                }

                if (checkVersionSafe(getInstance(), listener)) {
                    HceWalletManager.getInstance().deleteToken(activity, model, listener)
                }
            }
        }

        @Throws(NullArgumentException::class)
        fun checkUserStatus(activity: Activity, walletId: String, userReference: Int?, listener: SSWalletSdkListener) {
            // walletId is the only argument checked; userReference may be null.
            if (SdkRuntime.logger?.isInfoEnabled == true) {
                SdkRuntime.logger?.info(StringDecoder.copyValueOf("", 46))
            }

            //parameter validation
            initContext(activity, listener)
            var paramName = ""
            try {
                paramName = StringDecoder.copyValueOf("", 37)
                ParameterLoader.validate(walletId)
            } catch (e: NullPointerException) {
                logAndThrow(paramName)
            }

            WalletSdkController.setCurrentApiType(WalletSdkApiType.WalletSdkApiTypePerformUserCheckStatus)

            val action = PaymentInitTask(activity, walletId, userReference, listener)
            getInstance().validateAndRun(walletId, false, action)
        }

        /**
         * Reads the CRM config; an SSError is reported through handleError and null returned.
         */
        private fun getCrmConfig(listener: SSWalletSdkListener): CrmConfigDAO? {
            return try {
                val crmConfigDao = SessionStore.getInstance().getCrmConfig()
                crmConfigDao
            } catch (e: SSError) {
                getInstance().handleError(e, listener)
                null
            }
        }

        @Throws(NullArgumentException::class)
        private fun logAndThrow(paramName: String) {
            // The same text goes to the error log and to the exception.
            val message = "" + paramName + ""
            if (SdkRuntime.logger?.isErrorEnabled == true) {
                SdkRuntime.logger?.error(message)
            }
            // Always throws, so callers' catch blocks end here.
            throw NullArgumentException(message)
        }
    }

}
