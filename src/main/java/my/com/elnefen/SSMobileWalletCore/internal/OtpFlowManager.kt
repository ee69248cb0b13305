/*
 * Coordinates the wallet SDK's OTP steps: each public start method queues work on one background
 * thread, checks the incoming OTP model against the OTP recorded by storePendingOtp, and only on a
 * match resends the OTP, validates it, or opens the OTP screen. The recorded OTP and its API type
 * are state shared by checkOtpMatch, getPendingOtpFor and the service callbacks, which rewrite it
 * as responses arrive. storePendingOtp must therefore run before any start method, or the match
 * check fails and reports an application error. Results and errors reach the listener on the UI
 * thread through handleResponse and handleError, and cancel interrupts the latest queued task and
 * clears the recorded state.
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
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOtpVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import org.junit.Assert

/**
 * Meant to be used through getInstance: the init block asserts that no instance is stored yet, so
 * a second construction after getInstance has run throws an AssertionError.
 */
class OtpFlowManager {

    /**
     * A single-thread executor runs the submitted flows one at a time in submission order, so the
     * validation and match steps of two start calls never interleave on this thread.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Only the most recently submitted Future is kept, so cancel can reach just the latest task
     * and not an earlier one still queued.
     */
    private var pendingTask: Future<*>? = null

    /**
     * Together with pendingOtp this describes the OTP the manager expects; both must be non-null
     * before getPendingOtpFor or checkOtpMatch accept anything, and clearState resets both.
     */
    private var currentApiType: WalletSdkApiType? = null
    private var pendingOtp: SSOtpModelVO? = null

    init {
        // Only one instance may exist
        Assert.assertTrue(StringDecoder.copyValueOf("", 62), instance == null)
    }

    /**
     * Resend path: only otpType is required, and on a match the resend result goes to
     * OtpSubmitCallback, which replaces the recorded OTP with the returned one.
     */
    fun startOtpFlow(activity: Activity, otpModel: SSOtpModelVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit {
            val logger = SdkRuntime.getLogger()
            if (logger?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 98))
            }

            // Each missing field appends its own message fragment, so one error can report several
            // problems at once.
            var error = ""
            if (otpModel.otp?.otpType == null) {
                error += StringDecoder.copyValueOf("", 30)
            }

            if (StringFormatUtil.isEmptyString(error).not()) {
                // Drops the final two characters of the collected text before it becomes the
                // error's last argument; a single fragment of length 20 leaves 18 characters.
                error = "" + error.substring(0, error.length - 2)
                WalletSdkController.actions.handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 101),
                        SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 14), null,
                        null, null, error
                    ),
                    listener
                )
                // Ends only this queued task; no service call is made and the listener has already
                // been given the validation error.
                return@submit
            }


            // The API type is read from WalletSdkHolder rather than passed in; on false the check
            // has already reported its own error, so nothing more is needed here.
            if (checkOtpMatch(otpModel, WalletSdkHolder.getInstance().apiType, listener)) {
                OtpService.getInstance().resendOtp(activity, otpModel, OtpSubmitCallback(listener))
            }
        }
    }

    /**
     * Returns the recorded OTP only when one is armed for exactly this API type; with nothing
     * recorded or a different type the result is null.
     */
    fun getPendingOtpFor(apiType: WalletSdkApiType): SSOtpModelVO? {
        if (this.currentApiType != null && this.pendingOtp != null && this.currentApiType === apiType) {
            return this.pendingOtp
        }
        return null
    }

    /**
     * Validate path: otpType, otpPacNo and otpValue are all required, and every missing one adds
     * its fragment before the single validation error is sent.
     */
    fun startOtpWithDesign(activity: Activity, otpModel: SSOtpModelVO, design: SSDesignVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit {
            val logger = SdkRuntime.getLogger()
            if (logger?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 97))
            }

            var error = ""
            if (otpModel.otp?.otpType == null) {
                error += StringDecoder.copyValueOf("", 76)
            }
            if (StringFormatUtil.isEmptyString(otpModel.otp?.otpPacNo)) {
                error += StringDecoder.copyValueOf("", 97)
            }
            if (StringFormatUtil.isEmptyString(otpModel.otp?.otpValue)) {
                error += StringDecoder.copyValueOf("", 42)
            }

            if (StringFormatUtil.isEmptyString(error).not()) {
                error = "" + error.substring(0, error.length - 2)
                WalletSdkController.actions.handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 76),
                        SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 3), null,
                        null, null, error
                    ),
                    listener
                )
                return@submit
            }


            // On a match the entered OTP is sent for validation, and OtpValidateCallback later
            // merges the response into the recorded OTP.
            if (checkOtpMatch(otpModel, WalletSdkHolder.getInstance().apiType, listener)) {
                OtpService.getInstance().validateOtp(activity, otpModel, OtpValidateCallback(listener, otpModel, activity))
            }
        }
    }

    /**
     * No field validation happens here; the design is stored in WalletSdkHolder before the match
     * check, so it stays set even when the check fails and the OTP screen is not opened.
     */
    fun startDesignWithOtp(activity: Activity, design: SSDesignVO, otpModel: SSOtpModelVO, listener: SSWalletSdkListener) {
        pendingTask = executor.submit {
            val logger = SdkRuntime.getLogger()
            if (logger?.isInfoEnabled == true) {
                SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 51))
            }
            WalletSdkHolder.getInstance().design = design
            if (checkOtpMatch(otpModel, WalletSdkHolder.getInstance().apiType, listener)) {
                ActivityNavigator.getInstance().startOtp(otpModel, listener)
            }
        }
    }

    /**
     * Builds new SSOtpModelVO and SSOtpVO objects holding only the identity fields and the three
     * OTP fields, so later reassignment of the caller's fields does not change the record. A null
     * model still leaves a non-null record whose fields are all null.
     */
    fun storePendingOtp(otpModel: SSOtpModelVO?, apiType: WalletSdkApiType?) {
        this.pendingOtp = SSOtpModelVO().apply {
            walletId = otpModel?.walletId
            loginId = otpModel?.loginId
            loginType = otpModel?.loginType

            otp = SSOtpVO().apply {
                otpType = otpModel?.otp?.otpType
                otpPacNo = otpModel?.otp?.otpPacNo
                otpValue = otpModel?.otp?.otpValue
            }
        }
        this.currentApiType = apiType
    }

    /**
     * Accepts the model only when an OTP is armed, the API type matches (any type is accepted for
     * CDCVM validation), the otpType is identical and the identity fields of that type's group
     * agree. Returns true only from one of the two groups; each failure sends exactly one error to
     * the listener.
     */
    private fun checkOtpMatch(otpModel: SSOtpModelVO, apiType: WalletSdkApiType?, listener: SSWalletSdkListener?): Boolean {
        var valid = false
        // Starts the failure text that the branches below extend with the compared values, for
        // both the log and the final error.
        var error = StringDecoder.copyValueOf("", 35)
        if (this.currentApiType != null && this.pendingOtp != null &&
            (apiType === WalletSdkApiType.WalletSdkApiTypePerformCdcvmValidation || this.currentApiType === apiType)
        ) {
            // Same otpType
            if (this.pendingOtp?.otp?.otpType === otpModel.otp?.otpType) {
                when (otpModel.otp?.otpType) {
                    SSMobileWalletCoreEnumType.OtpType.OtpTypeRegistration,
                    SSMobileWalletCoreEnumType.OtpType.OtpTypeLogin,
                    SSMobileWalletCoreEnumType.OtpType.OtpTypeForgotPassword,
                    SSMobileWalletCoreEnumType.OtpType.OtpTypeLoginSwitchDevice -> {
                        // disallow empty loginId or loginType
                        var fieldError = ""
                        if (StringFormatUtil.isEmptyString(this.pendingOtp?.loginId) || StringFormatUtil.isEmptyString(otpModel.loginId).not()
                            .not()
                        ) {
                            fieldError += StringDecoder.copyValueOf("", 79)
                        }
                        // loginType must be present on both the record and the incoming model.
                        if (this.pendingOtp?.loginType == null || otpModel.loginType == null) {
                            fieldError += StringDecoder.copyValueOf("", 45)
                        }
                        // Values are compared only when no field fragment was collected: loginId
                        // ignoring case and loginType by identity, so "Abc" against "abc" with the
                        // same loginType passes.
                        if (StringFormatUtil.isEmptyString(fieldError)) {
                            // Same loginId and loginType
                            if (this.pendingOtp?.loginId.equals(otpModel.loginId, ignoreCase = true)
                                && this.pendingOtp?.loginType === otpModel.loginType
                            ) {
                                valid = true
                            } else {
                                val logger = SdkRuntime.getLogger()
                                if (logger?.isErrorEnabled == true) {
                                    SdkRuntime.getLogger()?.error(StringDecoder.copyValueOf("", 52))
                                }
                                WalletSdkController.actions.handleError(
                                    SSError(
                                        StringDecoder.copyValueOf("", 33),
                                        SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 54),
                                        null,
                                        SdkRuntime.getContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_LOGIN_INFO),
                                        null, null
                                    ),
                                    listener
                                )
                                // Returning here skips the generic error at the end, so the
                                // listener receives only the invalid-login-info error for this
                                // case.
                                return false
                            }
                        } else {
                            // Same two-character trim as in the start methods before the text is
                            // attached to the error.
                            fieldError = "" + fieldError.substring(0, fieldError.length - 2)
                            WalletSdkController.actions.handleError(
                                SSError(
                                    StringDecoder.copyValueOf("", 1),
                                    SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 15), null,
                                    null, null, fieldError
                                ),
                                listener
                            )
                            return false
                        }
                    }

                    // Wallet-bound OTP types are matched by walletId alone, which both sides must
                    // carry.
                    SSMobileWalletCoreEnumType.OtpType.OtpTypeForgotCdcvmPin,
                    SSMobileWalletCoreEnumType.OtpType.OtpTypeWithdrawal,
                    SSMobileWalletCoreEnumType.OtpType.OtpTypeResetCardPin,
                    SSMobileWalletCoreEnumType.OtpType.OtpTypeChangeMobileNo,
                    SSMobileWalletCoreEnumType.OtpType.OtpTypeUnbindCard,
                    SSMobileWalletCoreEnumType.OtpType.OtpTypeAccountRemoval -> {
                        // disallow empty walletId
                        var fieldError = ""
                        if (StringFormatUtil.isEmptyString(this.pendingOtp?.walletId) ||
                            StringFormatUtil.isEmptyString(otpModel.walletId)
                        ) {
                            fieldError += StringDecoder.copyValueOf("", 88)
                        }
                        // walletId is compared ignoring case, so "W1" and "w1" count as the same
                        // wallet.
                        if (StringFormatUtil.isEmptyString(fieldError)) {
                            // Same walletId
                            if (this.pendingOtp?.walletId.equals(
                                    otpModel.walletId,
                                    ignoreCase = true
                                )
                            ) {
                                valid = true
                            } else {
                                val logger = SdkRuntime.getLogger()
                                if (logger?.isErrorEnabled == true) {
                                    SdkRuntime.getLogger()?.error(StringDecoder.copyValueOf("", 104))
                                }
                                // A walletId mismatch is reported as an application error, not an
                                // input validation alert.
                                WalletSdkController.actions.handleError(
                                    SSError(
                                        StringDecoder.copyValueOf("", 51),
                                        SSErrorType.SSErrorTypeApplication, StringDecoder.copyValueOf("", 88),
                                        null, null, null, null
                                    ),
                                    listener
                                )
                                return false
                            }
                        } else {
                            fieldError = "" + fieldError.substring(0, fieldError.length - 2)
                            WalletSdkController.actions.handleError(
                                SSError(
                                    StringDecoder.copyValueOf("", 57),
                                    SSErrorType.SSErrorTypeInputValidationAlert, StringDecoder.copyValueOf("", 7), null,
                                    null, null, fieldError
                                ),
                                listener
                            )
                            return false
                        }
                    }

                    else -> {}
                }
            } else {
                // The otpTypes differ, so both values are appended to the failure text for the log
                // and the error.
                error += "" + otpModel.otp?.otpType + "" + this.pendingOtp?.otp?.otpType
            }
        } else {
            // Reached when nothing is armed or the API types differ; both types are appended to
            // the failure text.
            error += "" + apiType + "" + this.currentApiType
        }

        // Also reached when the otpTypes match but belong to neither group, including both being
        // null, since the else branch leaves valid false.
        if (valid.not()) {
            val logger = SdkRuntime.getLogger()
            if (logger?.isErrorEnabled == true) {
                SdkRuntime.getLogger()?.error(error)
            }

            WalletSdkController.actions.handleError(
                SSError(
                    StringDecoder.copyValueOf("", 126),
                    SSErrorType.SSErrorTypeApplication, StringDecoder.copyValueOf("", 59),
                    null, error, null, null
                ),
                listener
            )
        }
        return valid
    }

    /**
     * Callback for resendOtp; resolveText forwards to the listener with the label first and the
     * type second.
     */
    private inner class OtpSubmitCallback(private val listener: SSWalletSdkListener) : BaseServiceHandler.ResultListener {
        override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, type: String?, label: String?): String? {
            return listener.onSubmitRequest(label, type)
        }

        override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, vo: Any?) {
            // The response's identity fields are overwritten from the current record, so the new
            // record keeps this flow's walletId, loginId and loginType while taking the OTP
            // details the service returned.
            val resVO = vo as SSOtpModelVO?
            resVO?.walletId = this@OtpFlowManager.pendingOtp?.walletId
            resVO?.loginId = this@OtpFlowManager.pendingOtp?.loginId
            resVO?.loginType = this@OtpFlowManager.pendingOtp?.loginType

            // The current API type is passed back in, so only the OTP part of the armed state
            // changes.
            this@OtpFlowManager.storePendingOtp(resVO, this@OtpFlowManager.currentApiType)
            this@OtpFlowManager.handleResponse(resVO, listener)
        }

        override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            this@OtpFlowManager.handleError(error, listener)
        }
    }

    /**
     * Keeps the submitted model and the activity because a successful validation may continue into
     * the risk profile step, which needs both.
     */
    private inner class OtpValidateCallback(
        private val listener: SSWalletSdkListener,
        private val otpModel: SSOtpModelVO,
        private val activity: Activity
    ) : BaseServiceHandler.ResultListener {
        override fun resolveText(serviceType: SSMobileWalletCoreEnumType.ServiceType?, type: String?, label: String?): String? {
            return listener.onSubmitRequest(label, type)
        }

        override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, vo: Any?) {
            // The stored API type is refreshed from ApiRequestHelper before the response is
            // handled.
            WalletSdkHolder.getInstance().apiType = ApiRequestHelper.getApiType()

            // Records the OTP value that was just validated successfully.
            this@OtpFlowManager.pendingOtp?.otp?.otpValue = otpModel.otp?.otpValue

            val resVO = vo as SSOtpModelVO?
            if (resVO != null) {
                // Only non-null identity values from the response replace the record, so a
                // response without a walletId keeps the earlier one; loginType is never taken from
                // the response.
                if (resVO.walletId != null) {
                    pendingOtp?.walletId = resVO.walletId
                }
                if (resVO.loginId != null) {
                    pendingOtp?.loginId = resVO.loginId
                }

                // The response is then given the record's identity values, so the listener sees
                // the merged walletId, loginId and loginType.
                resVO.walletId = this@OtpFlowManager.pendingOtp?.walletId
                resVO.loginId = this@OtpFlowManager.pendingOtp?.loginId
                resVO.loginType = this@OtpFlowManager.pendingOtp?.loginType
            }

            // A missing profile or status id passes -1 to fromId.
            val rpaStatus = SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.fromId(
                SessionStore.getInstance().getUserProfile()?.riskProfileAssessmentStatusId ?: -1
            )
            // The risk profile web view opens only when assessment is enabled, the status is
            // pending EDD and the response carries a request URL; otherwise the response goes
            // straight to the listener.
            if (SessionStore.getInstance().getUamConfig()?.isRiskProfileAssessmentEnabled == true &&
                rpaStatus == SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD &&
                resVO?.riskProfileAssessmentRequestUrl != null
            ) {
                ActivityNavigator.getInstance().startHrcWebView(
                    resVO.riskProfileAssessmentRequestUrl,
                    resVO.riskProfileAssessmentResponseUrl,
                    RiskProfileCallback(resVO)
                )
            } else {
                this@OtpFlowManager.handleResponse(resVO, listener)
            }
        }

        override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType?, error: SSError?) {
            this@OtpFlowManager.handleError(error, listener)
        }

        /**
         * Runs after the risk profile web view and rebuilds a registration model from the
         * validation response for the follow-up OTP-validate service call, passing on the success
         * flag.
         */
        private inner class RiskProfileCallback(private val responseModel: SSOtpModelVO) : ResultListener {
            override fun onResult(success: Boolean) {
                var vo: SSRegisterModelVO? = SSRegisterModelVO()
                vo!!.walletId = responseModel.walletId
                vo.loginId = responseModel.loginId
                vo.loginType = responseModel.loginType
                vo.loginMode = responseModel.loginMode
                vo.isCDCVMSetupRequired = responseModel.isCDCVMSetupRequired
                vo.otp = responseModel.otp

                try {
                    WalletCoreService.getInstance().startService(
                        activity,
                        vo, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeOtpValidate, success, listener
                    )
                } catch (e1: SdkRegistrationException) {
                }
            }

            /**
             * Web view errors reach the listener through the same logging and UI-thread path as
             * service errors.
             */
            override fun onError(error: SSError?) {
                this@OtpFlowManager.handleError(error, listener)
            }
        }
    }

    /**
     * cancel(true) interrupts the latest task if it is running, and the state is cleared either
     * way, so later start calls fail the match until storePendingOtp runs again.
     */
    fun cancel() {
        val logger = SdkRuntime.getLogger()
        logger?.verbose(StringDecoder.copyValueOf("", 12))
        if (pendingTask != null) {
            pendingTask!!.cancel(true)
        }
        this.clearState()
    }

    private fun clearState() {
        this.pendingOtp = null
        this.currentApiType = null
    }

    /**
     * Logs the formatted code and message, then posts onError to the UI thread; a null error is
     * passed on unchanged.
     */
    private fun handleError(error: SSError?, listener: SSWalletSdkListener) {
        val logger = SdkRuntime.getLogger()
        if (logger?.isErrorEnabled == true) {
            SdkRuntime.getLogger()?.error(ErrorMessageFormatter.format(error?.code, error?.message))
        }
        SharedHandler.runOnUiThread({ listener.onError(error) })
    }

    /**
     * Posts the response to the UI thread so listener code never runs on the executor thread.
     */
    private fun handleResponse(vo: SSResponseVO?, listener: SSWalletSdkListener) {
        SharedHandler.runOnUiThread({ listener.onResponseCompleted(vo) })
    }


    companion object {
        /**
         * Set only by getInstance; the init assertion reads it to reject a second instance.
         */
        private var instance: OtpFlowManager? = null

        @JvmStatic
        fun getInstance(): OtpFlowManager {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each constructing an instance, which the init assertion would reject.
            if (OtpFlowManager.instance == null) {
                synchronized(
                    OtpFlowManager::class.java
                ) {
                    if (OtpFlowManager.instance == null) {
                        OtpFlowManager.instance = OtpFlowManager()
                    }
                }
            }
            return OtpFlowManager.instance!!
        }
    }
}
