/*
 * Runs profile-upgrade validation and the eKYC step flow for the wallet SDK as one process-wide
 * instance. Most public entry points queue a task on a single worker thread and keep its Future in
 * pendingTask so that cancelAll can interrupt it. A task reads the stored profile and wallet
 * config from SessionStore and ends in one of two ways: it reports the first failed check through
 * WalletSdkController.reportError and returns, or it opens a screen through ActivityNavigator with
 * a callback. The callbacks close the flow's screens with closeProfilePhase, dismiss the loading
 * or submitting dialog and submit the model through WalletProfileService.updateProfile, and
 * results reach the app's listeners on the UI thread through SharedHandler. The busy and
 * flowStarted flags decide whether startCloseProfile begins a registration or abandons the running
 * flow.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import kotlin.jvm.internal.Ref
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkEkycStepListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.ui.internal.SubmittingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import android.content.Context
import java.util.concurrent.Executors
import java.util.concurrent.Future
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.EKYCStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.EKYCValidityStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.IdentificationType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.IndustryType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.OccupationType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.PurposeOfUsageType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum.CloseValidateProfilePhase
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum.EkycStepType
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSEkycOcrVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSPurposeOfUsageVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import org.junit.Assert

internal class EkycProfileValidator {

    companion object {

        private var sInstance: EkycProfileValidator? = null

        @JvmStatic
        fun getInstance(): EkycProfileValidator {
            if (sInstance == null) {
                synchronized(EkycProfileValidator::class.java) {
                    if (sInstance == null) {
                        sInstance = EkycProfileValidator()
                    }
                }
            }
            return sInstance!!
        }

        private fun invokeOnError(listener: SSWalletSdkListener, errorVO: SSError?) {
            listener.onError(errorVO)
        }

        /**
         * Gives the nested callback classes a way into the instance's private notifyError, which
         * logs the error and posts onError to the UI thread.
         */
        private fun forwardError(validator: EkycProfileValidator, errorVO: SSError?, listener: SSWalletSdkListener) {
            validator.notifyError(errorVO, listener)
        }

        /**
         * Delivers the update result to onValidateProfile, putting a new empty
         * SSUpdateProfileModelVO in place of a null result so the listener is always given a model
         * object.
         */
        internal fun forwardProfileValidation(
            validator: EkycProfileValidator,
            modelVO: SSUpdateProfileModelVO?,
            listener: SSWalletSdkProfileValidationListener
        ) {
            if (modelVO == null) {
                listener.onValidateProfile(SSUpdateProfileModelVO())
            } else {
                listener.onValidateProfile(modelVO)
            }
        }

        /**
         * runEkycStepsTask uses this to filter the EDD additional-info step out of the queue of
         * remaining steps. Every other step type returns false.
         */
        private fun isAdditionalInfoEdd(type: EkycStepType): Boolean {
            try {
                if (type == EkycStepType.EkycStepTypeAdditionalInfoEdd) {
                    return true
                }
            } catch (ex: WalletErrorException) {}
            return false
        }

        /**
         * This variant is what the instance forwardError posts to the UI thread, so this is where
         * listener.onError is finally called on that path.
         */
        private fun notifyError(listener: SSWalletSdkListener, e1: SSError?) {
            try {
                listener.onError(e1)
            } catch (ex: WalletErrorException) {}
        }

        /**
         * Posted by reportStatus, so onResponseCompleted runs through SharedHandler rather than on
         * the worker thread.
         */
        private fun notifyResponse(listener: SSWalletSdkListener, vo: SSResponseVO?) {
            try {
                listener.onResponseCompleted(vo)
            } catch (ex: WalletErrorException) {}
        }
    }

    /**
     * Handles the outcome of WalletProfileService.updateProfile. Both outcomes first dismiss
     * whichever of the loading and submitting dialogs is showing and close every eKYC screen
     * through closeProfilePhase(null). As a result the listener hears of the result only after the
     * flow's UI has been torn down.
     */
    private class ProfileServiceCallback2(
        private val listener: SSWalletSdkProfileValidationListener,
        private val validator: EkycProfileValidator,
        private val activity: Activity
    ) : BaseServiceHandler.ResultListener {

        /**
         * Passes the two strings to the app's onSubmitRequest with their order swapped (str1
         * first) and returns the app's text to the service handler.
         */
        override fun resolveText(linkType: SSMobileWalletCoreEnumType.ServiceType?, str0: String?, str1: String?): String {
            return listener.onSubmitRequest(str1, str0)
        }

        override fun onResult(linkType: SSMobileWalletCoreEnumType.ServiceType?, responseVO: Any?) {
            if (LoadingDialog.manager.isDialogShowing()) {
                LoadingDialog.dismissDialog()
            }
            if (SubmittingDialog.manager.isDialogShowing()) {
                SubmittingDialog.dismissDialog()
            }
            validator.closeProfilePhase(null)

            // This is an unchecked cast. A null value passes it, but any type other than
            // SSUpdateProfileModelVO throws ClassCastException at this point.
            responseVO as SSUpdateProfileModelVO?

            var riskAssessmentStatusEnabled = false
            // Risk handling applies only when a UAM config exists and its risk assessment flag is
            // true. A null config, or a flag that is false or null, leaves
            // riskAssessmentStatusEnabled false.
            val uamConfig =
                SessionStore.getInstance().getUamConfig()
            if ((uamConfig != null) && (uamConfig.isRiskProfileAssessmentEnabled() == true)) {
                riskAssessmentStatusEnabled = true
            }

            if (riskAssessmentStatusEnabled && responseVO != null) {
                // Only the pending-EDD status with a non-empty request URL sends the user to the
                // web view. The return stops onValidateProfile from firing now, because
                // RiskAssessmentCallback re-enters startProfileCheck later. Any other status, a
                // null status or an empty URL falls through to forwardProfileValidation.
                when (responseVO.userProfile?.riskProfileAssessmentStatusType) {
                    SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD -> {
                        val riskProfileRequestUrl = responseVO.riskProfileAssessmentRequestUrl
                        if (!StringFormatUtil.isEmptyString(riskProfileRequestUrl)) {
                            ActivityNavigator.getInstance().startHrcWebView(riskProfileRequestUrl,
                                responseVO.riskProfileAssessmentResponseUrl,
                                RiskAssessmentCallback(validator, activity, responseVO, listener))
                            return
                        }
                    }
                    else -> {
                    }
                }
            }

            forwardProfileValidation(validator, responseVO, listener)
        }

        override fun onError(linkType: SSMobileWalletCoreEnumType.ServiceType?, errorVO: SSError?) {
            if (LoadingDialog.manager.isDialogShowing()) {
                LoadingDialog.dismissDialog()
            }
            if (SubmittingDialog.manager.isDialogShowing()) {
                SubmittingDialog.dismissDialog()
            }
            validator.closeProfilePhase(null)
            forwardError(validator, errorVO, listener)
        }

        /**
         * Receives the result of the risk-assessment web view. On success, validation is completed
         * through startProfileCheck. On failure, the same model is resubmitted: startProfileCheck
         * shows the submitting dialog and calls updateProfile again with a new
         * ProfileServiceCallback2.
         */
        private class RiskAssessmentCallback(private val validator: EkycProfileValidator,
                                             private val activity: Activity,
                                             private val modelVO: SSUpdateProfileModelVO,
                                             private val listener: SSWalletSdkProfileValidationListener) :
            ResultListener {

            override fun onResult(isSuccess: Boolean) {
                validator.startProfileCheck(activity, modelVO, isSuccess, listener)
            }

            override fun onError(errorVO: SSError) {
                // Dismisses the submitting dialog without the isDialogShowing test that
                // ProfileServiceCallback2 applies.
                SubmittingDialog.dismissDialog()
                forwardError(validator, errorVO, listener)
            }
        }
    }

    /**
     * Handles face validation for a model that is still being built. On success, only the
     * biometric identification and the analytic data are merged from the scanner's model into the
     * held one, and the held model is then submitted through forwardProfileOccupation. On
     * cancellation, only the face-scanner screens are closed, and the listener is not called.
     */
    private class ProfileFaceValidationCallback(
        private val modelVO: SSUpdateProfileModelVO,
        private val validator: EkycProfileValidator,
        private val activity: Activity,
        private val listener: SSWalletSdkProfileValidationListener
    ) : FaceValidationCallback {

        override fun onError(errorVO: SSError) {
            LoadingDialog.dismissDialog()
            // getInstance() gives the same singleton as validator. Passing null closes every eKYC
            // screen, not only the face scanner.
            getInstance().closeProfilePhase(null)
            forwardError(validator, errorVO, listener)
        }

        override fun onFaceValidationCancelled() {
            SdkContext.getLogger()?.debug(StringDecoder.copyValueOf("", 35))
            getInstance().closeProfilePhase(WalletSdkEnum.CloseValidateProfilePhase.CloseValidateProfilePhaseFaceScanner)
        }

        override fun onFaceValidationSucceeded(modelVO: SSUpdateProfileModelVO?) {
            LoadingDialog.dismissDialog()

            // this.modelVO is the held model, and the parameter modelVO shadows it. If the
            // scanner's model or its profile is null, both fields are overwritten with null.
            this.modelVO.getUserProfile()?.biometricIdentification = modelVO?.getUserProfile()?.biometricIdentification
            this.modelVO.setAnalytic(modelVO?.analytic)
            validator.forwardProfileOccupation(activity, this.modelVO, listener)
        }
    }

    /**
     * Continues the flow after the risk-assessment web view. When isSuccess is true, validation
     * ends with onValidateProfileCompleted. When it is false, the model is resubmitted, so a
     * response that is again pending EDD can reopen the web view.
     */
    fun startProfileCheck(activity: Activity,
                          modelVO: SSUpdateProfileModelVO,
                          isSuccess: Boolean,
                          listener: SSWalletSdkProfileValidationListener) {
        if (isSuccess) {
            listener.onValidateProfileCompleted()
        } else {
            // WalletSdkHolder must hold a context, because the !! throws NullPointerException when
            // it is null.
            SubmittingDialog.manager.show(WalletSdkHolder.getInstance().context!!, R.style.SSFadeInOutAnim)

            WalletProfileService.getInstance().updateProfile(activity,
                modelVO,
                ProfileServiceCallback2(listener, this, activity))
        }
    }

    /**
     * Logs the error through ErrorMessageFormatter.format and then posts the listener call to the
     * UI thread. Callers on the worker thread therefore never call the listener directly.
     */
    private fun notifyError(errorVO: SSError?, listener: SSWalletSdkListener) {
        SdkContext.getLogger()?.error(ErrorMessageFormatter.format(errorVO?.code, errorVO?.message))
        SharedHandler.runOnUiThread { invokeOnError(listener, errorVO) }
    }

    /**
     * Closes the given phase's screens first (all screens when mode is null), so they are already
     * gone while the update request runs. The request's outcome is handled by
     * ProfileServiceCallback2.
     */
    internal fun forwardClosePhase(activity: Activity,
                                  modelVO: SSUpdateProfileModelVO,
                                  listener: SSWalletSdkProfileValidationListener,
                                  mode: WalletSdkEnum.CloseValidateProfilePhase?) {
        closeProfilePhase(mode)
        WalletProfileService.getInstance().updateProfile(activity,
            modelVO,
            ProfileServiceCallback2(listener, this, activity))
    }

    /**
     * Shows the submitting dialog before the update. ProfileServiceCallback2 dismisses it on
     * either outcome.
     */
    internal fun forwardProfileOccupation(activity: Activity,
                                         modelVO: SSUpdateProfileModelVO,
                                         listener: SSWalletSdkProfileValidationListener) {
        SubmittingDialog.manager.show(WalletSdkHolder.getInstance().context!!, R.style.SSFadeInOutAnim)
        forwardClosePhase(activity, modelVO, listener, null)
    }

    /**
     * EkycStepCallback uses this to open the next step. It passes along the full step list so that
     * the intro screen still sees every step.
     */
    private fun forwardEkycStep(modelVO: SSUpdateProfileModelVO,
                                type: WalletSdkEnum.EkycStepType,
                                steps: ArrayList<WalletSdkEnum.EkycStepType>,
                                listener: SSWalletSdkEkycStepListener) {
        onEkycStep(modelVO, type, steps, listener)
    }

    /**
     * Drives the eKYC steps as a queue. The head of remainingSteps is the step currently on
     * screen, and stepRef holds the step completed last so that a back action can push it back.
     * Example: with the queue [Instructions, IdScanner], completing Instructions stores
     * Instructions in stepRef and opens IdScanner. Completing IdScanner then empties the queue,
     * which shows the submitting dialog and submits the collected model.
     */
    private class EkycStepCallback(private val stepRef: Ref.ObjectRef<WalletSdkEnum.EkycStepType>,
                                   private val remainingSteps: MutableList<WalletSdkEnum.EkycStepType>,
                                   private val validator: EkycProfileValidator,
                                   private val allSteps: ArrayList<WalletSdkEnum.EkycStepType>,
                                   private val activity: Activity,
                                   private val validationListener: SSWalletSdkProfileValidationListener) :
        SSWalletSdkEkycStepListener {

        override fun onEkycStepCompleted(modelVO: SSUpdateProfileModelVO?, listener: SSWalletSdkEkycStepListener) {
            // A completion without a model is ignored. The queue does not move forward and no next
            // step starts.
            if (modelVO != null) {
                // Remember the finished step so that stepping back can restore it.
                stepRef.element = remainingSteps.firstOrNull()
                remainingSteps.removeFirstOrNull()
                val next = remainingSteps.firstOrNull()
                if (next != null) {
                    // listener is the step listener passed in with the completion, and for these
                    // steps that is this same callback, so the queue state carries over to the
                    // next step.
                    validator.forwardEkycStep(modelVO, next, allSteps, listener)
                } else {
                    val run = Runnable {
                        SubmittingDialog.manager.show(WalletSdkHolder.getInstance().context!!, R.style.SSFadeInOutAnim)
                    }
                    // The dialog is posted to the UI thread, but forwardClosePhase runs straight
                    // away on the calling thread without waiting for the dialog to appear.
                    SharedHandler.runOnUiThread(run)

                    validator.forwardClosePhase(activity, modelVO, validationListener, null)
                }
            }
        }

        /**
         * Puts the step completed last back at the head of the queue, so completing it again moves
         * past it once more. No screen is opened here. When no step has been completed yet
         * (stepRef is null), the whole validation is cancelled with
         * onCancelledProfileValidation(false).
         */
        override fun onEkycStepBack() {
            val lastStep = stepRef.element
            if (lastStep != null) {
                remainingSteps.add(0, lastStep)
            } else {
                validationListener.onCancelledProfileValidation(false)
            }
        }

        override fun onEkycStepError(errorVO: SSError) {
            forwardError(validator, errorVO, validationListener)
        }

        /**
         * Only a model flagged with a passport-info error is reported, as a business error
         * carrying the Malaysian-passport-detected message. Any other failure, or a null model,
         * produces no callback here.
         */
        override fun onEkycFailure(modelVO: SSUpdateProfileModelVO?) {
            if (modelVO?.getHasPassportInfoError() == true) {
                forwardError(validator,
                    SSError(
                        StringDecoder.copyValueOf("", 78),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 37),
                        null,
                        SdkContext.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_MALAYSIAN_PASSPORT_DETECTED),
                        null,
                        null
                    ), validationListener)
            }
        }
    }

    /**
     * Profile validation and eKYC flow engine.
     * Validates profile data, walks the eKYC steps and submits profile updates on a single background thread.
     */
    // (moved from a piece declared as: class EkycProfileValidator)

    private var pendingTask: Future<*>? = null


    /**
     * Set by startRegistration on the worker thread and cleared by resetFlags or cancelAll.
     * startCloseProfile begins a registration only while both this flag and flowStarted are false.
     */
    private var busy: Boolean = false
    /**
     * Changed only through setFlowStarted and the reset methods. startCloseProfile reads it.
     */
    private var flowStarted: Boolean = false
    /**
     * One worker thread, so submitted tasks run one at a time in the order they were submitted,
     * and a new validation waits behind one that is still running.
     */
    private val executor = Executors.newSingleThreadExecutor()

    init {
        // Fails with AssertionError if an instance already exists, so the object has to be
        // obtained through getInstance.
        Assert.assertTrue(StringDecoder.copyValueOf("", 44), sInstance == null)
    }

    /** Cancels the pending task and resets the flow flags. */
    fun cancelAll() {
        LoggerHolder.getLogger()?.verbose(StringDecoder.copyValueOf("", 81))
        // cancel(true) interrupts the task if it is running. Only the Future stored last is
        // cancelled, because every submission overwrites pendingTask, so earlier queued tasks are
        // not touched.
        pendingTask?.cancel(true)
        resetFlagsPrivate()
    }

    private fun resetFlagsPrivate() {
        try {
            busy = false
            flowStarted = false
        } catch (ex: WalletErrorException) {}
    }

    fun resetFlags() {
        try {
            busy = false
            flowStarted = false
        } catch (ex: WalletErrorException) {}
    }

    fun isBusy(): Boolean = busy

    fun setBusy(flag: Boolean) {
        // No other state changes with this flag. It only affects the test in startCloseProfile.
        try { busy = flag } catch (ex: WalletErrorException) {}
    }

    fun getFlowStarted(): Boolean = flowStarted

    fun setFlowStarted(flag: Boolean) {
        try { flowStarted = flag } catch (ex: WalletErrorException) {}
    }

    /** Returns false only when no wallet config is stored; a lookup error counts as configured. */
    internal fun isWalletConfigured(): Boolean {
        try {
            if (SessionStore.getInstance().getWalletConfig() == null) {
                return false
            }
        } catch (ignored: SSError) {}
        return true
    }

    /**
     * Returns a copy of the update model with the user profile fields, the selected wallet card
     * and the eKYC OCR data copied over.
     */
    internal fun copyProfileModel(vo: SSUpdateProfileModelVO?): SSUpdateProfileModelVO {
        // Fields that are not listed here stay at their defaults in the new objects, for example
        // nationality, biometric identification and the wallet ID. When vo or its profile is null,
        // the result has an empty profile, no selected card and a null OCR object.
        val updatedUserProfileVO = SSUserProfileVO()
        vo?.userProfile?.let { src ->
            updatedUserProfileVO.profileType = src.profileType
            updatedUserProfileVO.fullName = src.fullName
            updatedUserProfileVO.residentialAddressObj = src.residentialAddressObj
            updatedUserProfileVO.identificationType = src.identificationType
            updatedUserProfileVO.identificationImage = src.identificationImage
            updatedUserProfileVO.identificationNo = src.identificationNo
            updatedUserProfileVO.passportExpiryDate = src.passportExpiryDate
            updatedUserProfileVO.passportCountryCode = src.passportCountryCode
            updatedUserProfileVO.occupation = src.occupation
            updatedUserProfileVO.purposeOfUsageType = src.purposeOfUsageType
            updatedUserProfileVO.purposeOfUsageValue = src.purposeOfUsageValue
            updatedUserProfileVO.dateOfBirth = src.dateOfBirth
        }
        val copy = SSUpdateProfileModelVO()
        copy.userProfile = updatedUserProfileVO
        copy.selectedWalletCard = vo?.selectedWalletCard
        copy.setEkycOcrVO(vo?.ekycOcrVO)
        return copy
    }

    /** Submits the wallet validation task to the executor thread. */
    fun setStatusFlagsForRetry(
        activity: Activity,
        sourceVo: SSUpdateProfileModelVO,
        design: SSDesignVO,
        listener: SSWalletSdkProfileValidationListener,
    ) {
        try {
            // The Future replaces pendingTask, so cancelAll targets this validation from now on.
            pendingTask = executor.submit(Runnable {
                runWalletValidation(sourceVo, listener, this, design, activity)
            })
        } catch (ex: WalletErrorException) {}
    }

    /**
     * Builds a new update model holding every purpose-of-usage type and posts it to the listener.
     */
    fun startWalletCheck(activity: Activity, listener: SSWalletSdkListener) {
        try {
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 81))
            }
            // Runs on the calling thread, unlike the entry points that use the executor. The list
            // has one entry for each PurposeOfUsageType constant in declaration order, holding its
            // stringId and its enum name. The response still reaches the listener on the UI thread
            // through reportStatus.
            val updatedProfile3 = SSUpdateProfileModelVO()
            val updatedPurposeList = ArrayList<SSPurposeOfUsageVO>().also { list ->
                PurposeOfUsageType.entries.forEach { usageType ->
                    list.add(SSPurposeOfUsageVO().also { p ->
                        p.setPurposeOfUsageTypeId(usageType.stringId)
                        p.setPurposeOfUsageName(usageType.name)
                    })
                }
            }
            updatedProfile3.setPurposeOfUsageList(updatedPurposeList)
            reportStatus(updatedProfile3, listener)
        } catch (ex: WalletErrorException) {}
    }

    /** Opens the face validation screen. */
    internal fun startEkycFlow(
        activity: Activity,
        vo: SSUpdateProfileModelVO,
        listener: SSWalletSdkProfileValidationListener,
    ) {
        try {
            ActivityNavigator.getInstance().startFaceValidation(
                FaceScanProfileListener(vo, this, activity, listener))
        } catch (ex: WalletErrorException) {}
    }

    /** Opens the confirmation page; the NRIC flag is set for every identification type but passport. */
    internal fun runProfileChecksStart(
        activity: Activity,
        vo: SSUpdateProfileModelVO,
        listener: SSWalletSdkProfileValidationListener,
    ) {
        // Any value other than passport counts as NRIC, including a null profile or a null
        // identification type.
        val isNric = vo.userProfile?.identificationType != IdentificationType.IdentificationTypePassport

        val occupation = vo.userProfile?.occupation
        val profileType = vo.userProfile?.profileType
        ActivityNavigator.getInstance().startConfirmationPage(
            isNric, profileType, occupation,
            ApplicationFormProfileListener(vo, this, activity, listener)
        )
    }

    /** Submits a task that posts the wallet size list to the listener. */
    fun startRegistrationFlow(activity: Activity, listener: SSWalletSdkListener) {
        try {
            // Runs fetchProfileForWalletSetup on the worker thread. Its only result is a model
            // that holds the wallet size list.
            pendingTask = executor.submit(Runnable { fetchProfileForWalletSetup(this, listener) })
        } catch (ex: WalletErrorException) {}
    }

    private fun fetchProfileForWalletSetup(fh: EkycProfileValidator, listener: SSWalletSdkListener) {
        try {
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 117))
            }
            val vo = SSUpdateProfileModelVO()
            // The wallet size limits come from UserProfileHolder, and the model is posted back
            // through reportStatus, so onResponseCompleted runs on the UI thread.
            vo.setWalletSizeList(UserProfileHolder.getInstance().getWalletSizeLimits())
            fh.reportStatus(vo, listener)
        } catch (ex: WalletErrorException) {}
    }

    /** Posts a response to the UI thread. */
    internal fun reportStatus(
        vo: SSResponseVO?,
        listener: SSWalletSdkListener
    ) {
        try {
            // The listener call is posted through SharedHandler, so callers on the worker thread
            // never call onResponseCompleted themselves.
            SharedHandler.runOnUiThread { notifyResponse(listener, vo) }
        } catch (ex: WalletErrorException) {}
    }

    /** Submits the wallet ID check to the executor thread. */
    fun startWalletIdCheck(context: Context, vo: SSUpdateProfileModelVO, listener: SSWalletSdkListener) {
        try {
            // The request runs on the worker thread. The outcome arrives through
            // RegisterSubmitCallback, or as an input error if the wallet ID is empty.
            pendingTask = executor.submit(Runnable { runWalletIdCheck(vo, listener, context, this) })
        } catch (ex: WalletErrorException) {}
    }

    /** Rejects an empty wallet ID, otherwise passes the request on to the profile service. */
    private fun runWalletIdCheck(
        vo: SSUpdateProfileModelVO,
        listener: SSWalletSdkListener,
        context: Context,
        fh: EkycProfileValidator
    ) {
        try {
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 102))
            }
            // The warning text is non-empty only when walletId is empty. In that case its last two
            // characters are cut off, the rest is sent as the error's detail field and the QR
            // request is skipped.
            val warningString = "" + (if (StringFormatUtil.isEmptyString(vo.walletId))
                StringDecoder.copyValueOf("", 111) else "")

            if (!StringFormatUtil.isEmptyString(warningString)) {
                // Drop the trailing separator
                val result = warningString.substring(
                    0,
                    warningString.length - 2
                )
                val combinedString = "" + result

                WalletSdkController.getInstance().reportError(
                    SSError(
                        StringDecoder.copyValueOf("", 120),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 77),
                        null,
                        null,
                        null,
                        combinedString
                    ),
                    listener
                )
                return
            }

            // Reached only with a wallet ID present. RegisterSubmitCallback handles the outcome of
            // the request.
            WalletProfileService.getInstance().requestUserQr(
                context,
                vo,
                RegisterSubmitCallback(listener, fh)
            )
        } catch (ex: WalletErrorException) {}
    }

    private fun runBackgroundCheck(
        activity: Activity,
        listener: SSWalletSdkListener,
        fh: EkycProfileValidator
    ) {
        try {
            val logger = ContextProvider.getLogger()
            if (logger != null && logger.isDebugEnabled()) {
                ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 38))
            }
            // Runs on the worker thread with no input checks. OccupationServiceCallback receives
            // the occupation list or the error.
            WalletProfileService.getInstance().getOccupationList(
                activity,
                OccupationServiceCallback(listener, fh)
            )
        } catch (ex: WalletErrorException) {}
    }

    /** Submits the occupation list request to the executor thread. */
    fun startBackgroundCheck(activity: Activity, listener: SSWalletSdkListener) {
        try {
            pendingTask = executor.submit(Runnable { runBackgroundCheck(activity, listener, this) })
        } catch (ex: WalletErrorException) {}
    }

    internal fun startFaceScanner(
        activity: Activity,
        vo: SSUpdateProfileModelVO,
        listener: SSWalletSdkProfileValidationListener
    ) {
        try {
            ActivityNavigator.getInstance().startFaceValidation(FaceScanProfileListener(vo, this, activity, listener))
        } catch (ex: WalletErrorException) {}
    }

    internal fun submitEkycProfile(
        activity: Activity,
        vo: SSUpdateProfileModelVO,
        listener: SSWalletSdkProfileValidationListener
    ) {
        try {
            // Submits with ProfileServiceCallback and, unlike forwardProfileOccupation, does not
            // show the submitting dialog first.
            WalletProfileService.getInstance().updateProfile(activity, vo, ProfileServiceCallback(listener, this))
        } catch (ex: WalletErrorException) {}
    }

    /** Submits the profile upgrade validation to the executor thread. */
    fun launchProfileValidation(
        activity: Activity,
        vo: SSUpdateProfileModelVO,
        vo1: SSDesignVO,
        listener: SSWalletSdkProfileValidationListener
    ) {
        try {
            // Queues runProfileValidationTask and stores its Future, so cancelAll interrupts this
            // task if it is still running.
            pendingTask = executor.submit(Runnable {
                runProfileValidationTask(vo, this, listener, vo1, activity)
            })
        } catch (ex: WalletErrorException) {}
    }

    /**
     * Validates the requested profile upgrade against the stored profile and wallet config,
     * then opens the text scanner.
     */
    private fun runProfileValidationTask(
        vo: SSUpdateProfileModelVO, fh: EkycProfileValidator,
        listener: SSWalletSdkProfileValidationListener, s1: SSDesignVO,
        activity: Activity
    ) {
        val logger = ContextProvider.getLogger()
        if (logger != null && logger.isInfoEnabled()) {
            ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 40))
        }
        try {
            // Compute DOB
            val dateOfBirth = if (!StringFormatUtil.isEmptyString(vo.userProfile?.dateOfBirth)) {
                vo.userProfile?.dateOfBirth
            } else {
                SessionStore.getInstance().getUserProfile()?.dateOfBirth
            }

            // Collects one entry for each missing field. A null profileType always counts as
            // missing. For a premium request, occupation and industry each count as present if
            // either their id or their type is set. Example: a premium request with
            // occupationTypeId and occupationType both null but industryTypeId set adds only the
            // occupation entry.
            var missingFields = "" + (if (vo.userProfile?.profileType == null)
                StringDecoder.copyValueOf("", 82) else "")

            // Field validation (personalPremium profile type)
            if (vo.userProfile?.profileType == ProfileType.ProfileTypePersonalPremium) {
                val occupation = vo.userProfile?.occupation
                if (occupation != null) {
                    val occupationMissing = if (occupation.occupationTypeId == null && occupation.occupationType == null)
                        StringDecoder.copyValueOf("", 119) else ""
                    val industryMissing = if (occupation.industryTypeId == null && occupation.industryType == null)
                        StringDecoder.copyValueOf("", 18) else ""
                    missingFields = missingFields + occupationMissing + industryMissing
                } else {
                    missingFields += ""
                }
            }

            // Any collected entry stops the task. The text minus its last two characters becomes
            // the error's detail field, and the message is the invalid-input string.
            if (!StringFormatUtil.isEmptyString(missingFields)) {
                val result = missingFields.substring(
                    0,
                    missingFields.length - 2
                )
                val combinedString = "" + result

                WalletSdkController.getInstance().reportError(
                    SSError(
                        StringDecoder.copyValueOf("", 79),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 99),
                        null,
                        ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT),
                        null,
                        combinedString
                    ),
                    listener
                )
                return
            }

            // Validation checks
            WalletSdkHolder.getInstance().design = s1
            val sessionStore = SessionStore.getInstance()
            // The current type is taken from the first wallet profile only. A missing stored
            // profile or a null list gives null, and null matches none of the ids below.
            val currentProfileTypeId = sessionStore.getUserProfile()?.walletProfileList?.get(0)?.profileTypeId
            val walletConfig = sessionStore.getWalletConfig()

            // Gates the upgrade by the requested type. Premium needs both the partner premium
            // feature and the user permission for eKYC premium upgrade, and is refused when the
            // account is already premium. Advance needs the partner advance feature and is refused
            // when the account is already advance or premium. Verified is refused when the account
            // is already verified, advance or premium. Any other type passes.
            when (vo.userProfile?.profileType) {
                ProfileType.ProfileTypePersonalPremium -> {
                    val partnerConfig = walletConfig?.partnerWalletAccFeatureConfig
                    val userPermConfig = walletConfig?.userPermissionFeatureConfig
                    if (partnerConfig == null || !partnerConfig.isPremiumAccountEnabled()
                        || userPermConfig == null || !userPermConfig.isEkycStatusAllowUpgradePremium()
                    ) {
                        WalletSdkController.getInstance().reportError(
                            SSError(
                                StringDecoder.copyValueOf("", 56),
                                SSErrorType.SSErrorTypeBusiness,
                                StringDecoder.copyValueOf("", 82),
                                null,
                                "",
                                null,
                                null
                            ),
                            listener
                        )
                        return
                    }
                    val requiredId = ProfileType.ProfileTypePersonalPremium.id
                    if (currentProfileTypeId != null && currentProfileTypeId == requiredId) {
                        WalletSdkController.getInstance().reportError(
                            SSError(
                                StringDecoder.copyValueOf("", 94),
                                SSErrorType.SSErrorTypeBusiness,
                                StringDecoder.copyValueOf("", 48),
                                null,
                                "",
                                null,
                                null
                            ),
                            listener
                        )
                        return
                    }
                }
                ProfileType.ProfileTypePersonalAdvance -> {
                    val partnerConfig = walletConfig?.partnerWalletAccFeatureConfig
                    if (partnerConfig == null || !partnerConfig.isAdvanceAccountEnabled()) {
                        WalletSdkController.getInstance().reportError(
                            SSError(
                                StringDecoder.copyValueOf("", 82),
                                SSErrorType.SSErrorTypeBusiness,
                                StringDecoder.copyValueOf("", 12),
                                null,
                                "",
                                null,
                                null
                            ),
                            listener
                        )
                        return
                    }
                    if (currentProfileTypeId == ProfileType.ProfileTypePersonalAdvance.id
                        || currentProfileTypeId == ProfileType.ProfileTypePersonalPremium.id
                    ) {
                        WalletSdkController.getInstance().reportError(
                            SSError(
                                StringDecoder.copyValueOf("", 117),
                                SSErrorType.SSErrorTypeBusiness,
                                StringDecoder.copyValueOf("", 37),
                                null,
                                ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_VERIFIED),
                                null,
                                null
                            ),
                            listener
                        )
                        return
                    }
                }
                ProfileType.ProfileTypePersonalVerified -> {
                    val upgradeBlockedIds = listOf(
                        ProfileType.ProfileTypePersonalVerified.id,
                        ProfileType.ProfileTypePersonalAdvance.id,
                        ProfileType.ProfileTypePersonalPremium.id
                    )
                    if (upgradeBlockedIds.contains(currentProfileTypeId)) {
                        WalletSdkController.getInstance().reportError(
                            SSError(
                                StringDecoder.copyValueOf("", 123),
                                SSErrorType.SSErrorTypeBusiness,
                                StringDecoder.copyValueOf("", 86),
                                null,
                                "",
                                null,
                                null
                            ),
                            listener
                        )
                        return
                    }
                }
                else -> {}
            }

            // When the eKYC attempt counter is reached, the blocked-scanner title and message are
            // reported and onEkycFailure is also called. No other check in this task does both.
            if (sessionStore.isEkycCounterReached()) {
                val title = WalletSdkHolder.getInstance().context?.resources
                    ?.getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_BLOCKED_TITLE)
                val message = WalletSdkHolder.getInstance().context?.resources
                    ?.getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_BLOCKED_MSG)
                WalletSdkController.getInstance().reportError(
                    SSError(
                        StringDecoder.copyValueOf("", 4),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 61),
                        title,
                        message,
                        null,
                        null
                    ),
                    listener
                )
                listener.onEkycFailure(vo, activity)
                return
            }

            val statusProfile = sessionStore.getUserProfile()
            // A stored eKYC status of failed blocks any new attempt, whatever the requested type.
            if (statusProfile != null && statusProfile.getEKYCStatusId() == EKYCStatus.eKYCStatusFailed.id) {
                WalletSdkController.getInstance().reportError(
                    SSError(
                        StringDecoder.copyValueOf("", 61),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 74),
                        null,
                        "",
                        null,
                        null
                    ),
                    listener
                )
                return
            }

            // Without eKYC retry a pending eKYC blocks a new attempt
            val retryEnabled = sessionStore.getUamConfig()?.ekycConfig?.ekycRetryEnabled == true
            // A null UAM config, a null eKYC config or a null flag all count as retry disabled, so
            // in each of these cases a pending eKYC blocks the attempt.
            if (!retryEnabled) {
                val pending = sessionStore.getUserProfile()?.getEKYCStatusId() == EKYCStatus.eKYCStatusPending.id
                if (pending) {
                    WalletSdkController.getInstance().reportError(
                        SSError(
                            StringDecoder.copyValueOf("", 17),
                            SSErrorType.SSErrorTypeBusiness,
                            StringDecoder.copyValueOf("", 97),
                            null,
                            ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                            null,
                            null
                        ),
                        listener
                    )
                    return
                }
            }

            // The requested name and ID number take priority over the stored ones only when they
            // are non-null. An empty string is kept, unlike the empty-string test used for the
            // date of birth.
            val fullName = vo.userProfile?.fullName ?: sessionStore.getUserProfile()?.fullName
            val identificationNo = vo.userProfile?.identificationNo ?: sessionStore.getUserProfile()?.identificationNo
            // The type comes from the stored profile through fromId. Only when there is no stored
            // profile, or fromId returns null, does the nationality code choose between NRIC and
            // passport.
            val identificationType = sessionStore.getUserProfile()?.let { IdentificationType.fromId(it.identificationTypeId) }
                ?: if (sessionStore.getUserProfile()?.nationalityCountryCode == StringDecoder.copyValueOf("", 14)) {
                    IdentificationType.IdentificationTypeNRIC
                } else {
                    IdentificationType.IdentificationTypePassport
                }

            val requestedIdTypeId = vo.userProfile?.identificationType?.id
            // The requested and stored type ids must be equal. A requested type with no stored
            // profile fails, and so does a stored type with no requested one. When both are null
            // (no type requested and no stored profile), the check passes.
            if (requestedIdTypeId != sessionStore.getUserProfile()?.identificationTypeId) {
                WalletSdkController.getInstance().reportError(
                    SSError(
                        StringDecoder.copyValueOf("", 12),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 25),
                        null,
                        ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_IDENTIFICATION_TYPE),
                        null,
                        null
                    ),
                    listener
                )
                return
            }

            // The ID number is checked only when it is non-empty and ErrorMessageFormatter reports
            // that this type's format is validated. Regex.matches requires the whole string to
            // match, not just a part of it.
            if (!identificationNo.isNullOrEmpty() && ErrorMessageFormatter.isIdFormatValidated(identificationType.id)) {
                val idNumberPattern: String = StringDecoder.copyValueOf("", 16)
                if (!Regex(idNumberPattern).matches(identificationNo)) {
                    val appContext = ContextProvider.getAppContext()
                    var message: String? = null
                    // Without an app context, the error is sent with a null message.
                    if (appContext != null) {
                        val displayName = ContextProvider.getAppContext()?.getString(identificationType.displayString)
                        message = appContext.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_ID_TYPE_FORMAT, displayName)
                    }
                    WalletSdkController.getInstance().reportError(
                        SSError(
                            StringDecoder.copyValueOf("", 33),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 71),
                            null,
                            message,
                            null,
                            null
                        ),
                        listener
                    )
                    return
                }
            }

            // Nationality is filled from the stored profile only when the request left it null.
            // This is done before the model is handed to TextScanListener.
            if (vo.userProfile?.nationalityCountryCode == null) {
                vo.userProfile?.nationalityCountryCode = sessionStore.getUserProfile()?.nationalityCountryCode
            }

            val otpListener = TextScanListener(vo.userProfile?.profileType, fh, activity, listener, dateOfBirth, vo)
            // TextScanListener carries the profile type, the resolved date of birth and the model
            // on to the stage after the scan.
            ActivityNavigator.getInstance().startTextScanner(identificationNo, fullName, identificationType, otpListener)

        } catch (ex: SSError) {
            // Only SSError is caught here. It is logged and passed to the listener on the UI
            // thread.
            fh.forwardError(ex, listener)
        }
    }

    /** Opens the confirmation page, the NRIC flag being set for every identification type but passport. */
    internal fun setRecheckedFlags(
        activity: Activity,
        vo: SSUpdateProfileModelVO,
        listener: SSWalletSdkProfileValidationListener
    ) {
        try {
            // Any value other than passport counts as NRIC, including a null profile or a null
            // type.
            val isNric = vo.userProfile?.identificationType != IdentificationType.IdentificationTypePassport

            val profileType = vo.userProfile?.profileType
            ActivityNavigator.getInstance().startConfirmationPage(
                isNric,
                profileType,
                vo.userProfile?.occupation,
                ApplicationFormProfileListener(vo, this, activity, listener)
            )

        } catch (ex: WalletErrorException) {}
    }

    /** Submits the profile update task to the executor thread. */
    fun startEkycIntroFlow(context: Context, vo: SSUpdateProfileModelVO, listener: SSWalletSdkListener) {
        try {
            // ProfileUpdateTask runs on the worker thread, and its Future replaces pendingTask.
            pendingTask = executor.submit(ProfileValidationHandler.ProfileUpdateTask(vo, this, listener, context))
        } catch (ex: WalletErrorException) {}
    }

    /**
     * Validates an advance or premium request against the stored profile and wallet config,
     * then opens the text scanner.
     */
    private fun runProfileChecks(
        vo: SSUpdateProfileModelVO, fh: EkycProfileValidator,
        listener: SSWalletSdkProfileValidationListener, s1: SSDesignVO,
        activity: Activity
    ) {
        val logger = ContextProvider.getLogger()
        if (logger != null && logger.isInfoEnabled()) {
            ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 25))
        }
        try {
            var missingFields = ""

            val dateOfBirth = if (!StringFormatUtil.isEmptyString(vo.userProfile?.dateOfBirth)) {
                vo.userProfile?.dateOfBirth
            } else {
                SessionStore.getInstance().getUserProfile()?.dateOfBirth
            }

            // The missing-field text for premium requests stays empty on every branch, so the
            // error below is not reached for these fields.
            if (vo.userProfile?.profileType == ProfileType.ProfileTypePersonalPremium) {
                val userProfile = vo.userProfile
                if (userProfile != null) {
                    val occupation = userProfile.occupation
                    if (occupation != null) {
                        if (occupation.occupationTypeId == null && occupation.occupationType == null) {
                            missingFields = ""
                        }
                        if (occupation.industryTypeId == null && occupation.industryType == null) {
                            missingFields = missingFields + ""
                        }
                    } else {
                        missingFields = ""
                    }
                } else {
                    missingFields = ""
                }
            }

            if (!StringFormatUtil.isEmptyString(missingFields)) {
                val result = missingFields.substring(0, missingFields.length - 2)
                val combinedString = "" + result
                var message: String? = null
                val appContext = ContextProvider.getAppContext()
                if (appContext != null) {
                    message = appContext.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT)
                }
                WalletSdkController.getInstance().reportError(
                    SSError(
                        StringDecoder.copyValueOf("", 57),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 13),
                        null,
                        message,
                        null,
                        combinedString
                    ),
                    listener
                )
                return
            }

            WalletSdkHolder.getInstance().design = s1
            // In this path premium is refused only when a partner config exists and has premium
            // turned off, so a null config passes. The user-permission check used in
            // runProfileValidationTask is not applied.
            if (vo.userProfile?.profileType == ProfileType.ProfileTypePersonalPremium) {
                val sessionStore = SessionStore.getInstance()
                val partnerConfig = sessionStore.getWalletConfig()?.partnerWalletAccFeatureConfig
                if (partnerConfig != null && !partnerConfig.isPremiumAccountEnabled()) {
                    val errorLogger = ContextProvider.getLogger()
                    if (errorLogger != null && errorLogger.isErrorEnabled()) {
                        ContextProvider.getLogger()?.error(StringDecoder.copyValueOf("", 53))
                    }
                    WalletSdkController.getInstance().reportError(
                        SSError(
                            StringDecoder.copyValueOf("", 45),
                            SSErrorType.SSErrorTypeBusiness,
                            StringDecoder.copyValueOf("", 91),
                            null,
                            "",
                            null,
                            null
                        ),
                        listener
                    )
                    return
                }
                // The request is also refused when the first stored wallet profile is already
                // premium. A null list or profile lets the request through.
                val currentWalletProfile = sessionStore.getUserProfile()?.walletProfileList?.get(0)
                if (currentWalletProfile != null
                    && currentWalletProfile.profileTypeId == ProfileType.ProfileTypePersonalPremium.id
                ) {
                    val errorLogger = ContextProvider.getLogger()
                    if (errorLogger != null && errorLogger.isErrorEnabled()) {
                        ContextProvider.getLogger()?.error(StringDecoder.copyValueOf("", 60))
                    }
                    WalletSdkController.getInstance().reportError(
                        SSError(
                            StringDecoder.copyValueOf("", 3),
                            SSErrorType.SSErrorTypeBusiness,
                            StringDecoder.copyValueOf("", 29),
                            null,
                            "",
                            null,
                            null
                        ),
                        listener
                    )
                    return
                }
            } else if (vo.userProfile?.profileType == ProfileType.ProfileTypePersonalAdvance) {
                val currentWalletProfile = SessionStore.getInstance().getUserProfile()?.walletProfileList?.get(0)
                if (currentWalletProfile != null
                    && currentWalletProfile.profileTypeId == ProfileType.ProfileTypePersonalAdvance.id
                ) {
                    val errorLogger = ContextProvider.getLogger()
                    if (errorLogger != null && errorLogger.isErrorEnabled()) {
                        ContextProvider.getLogger()?.error(StringDecoder.copyValueOf("", 9))
                    }
                    WalletSdkController.getInstance().reportError(
                        SSError(
                            StringDecoder.copyValueOf("", 14),
                            SSErrorType.SSErrorTypeBusiness,
                            StringDecoder.copyValueOf("", 60),
                            null,
                            "",
                            null,
                            null
                        ),
                        listener
                    )
                    return
                }
            }

            val sessionStore = SessionStore.getInstance()
            // Resolved the same way as in runProfileValidationTask: from the stored type id, or
            // else from the nationality code.
            val identificationType = sessionStore.getUserProfile()?.let { IdentificationType.fromId(it.identificationTypeId) }
                ?: if (sessionStore.getUserProfile()?.nationalityCountryCode == StringDecoder.copyValueOf("", 72)) {
                    IdentificationType.IdentificationTypeNRIC
                } else {
                    IdentificationType.IdentificationTypePassport
                }
            val fullName = vo.userProfile?.fullName ?: sessionStore.getUserProfile()?.fullName
            val identificationNo = vo.userProfile?.identificationNo ?: sessionStore.getUserProfile()?.identificationNo

            // Same pattern rule as in the other tasks: a non-empty number of a type whose format
            // is validated must match the whole pattern.
            if (identificationNo != null && identificationNo.length != 0
                && ErrorMessageFormatter.isIdFormatValidated(identificationType.id)
            ) {
                val idNumberPattern: String = StringDecoder.copyValueOf("", 103)
                if (!Regex(idNumberPattern).matches(identificationNo)) {
                    val appContext = ContextProvider.getAppContext()
                    var message: String? = null
                    if (appContext != null) {
                        val displayName = ContextProvider.getAppContext()?.getString(identificationType.displayString)
                        message = appContext.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_ID_TYPE_FORMAT, displayName)
                    }
                    WalletSdkController.getInstance().reportError(
                        SSError(
                            StringDecoder.copyValueOf("", 74),
                            SSErrorType.SSErrorTypeInputValidationAlert,
                            StringDecoder.copyValueOf("", 11),
                            null,
                            message,
                            null,
                            null
                        ),
                        listener
                    )
                    return
                }
            }

            val profileType = vo.userProfile?.profileType
            // No check of the identification type against the request is made here, and the
            // scanner receives the type taken from the stored profile.
            ActivityNavigator.getInstance().startTextScanner(
                identificationNo, fullName, identificationType,
                TextScanListener(profileType, fh, activity, listener, dateOfBirth, vo)
            )
        } catch (ex: SSError) {
            fh.forwardError(ex, listener)
        }
    }

    /** Marks the flow busy and registers with the login service. */
    private fun startRegistration(fh: EkycProfileValidator, context: Context?, listener: SSWalletSdkListener,
                                  vo: SSUpdateProfileModelVO)
    {
        try {
            // busy is set before register is called and stays set until resetFlags or cancelAll.
            // While it is set, startCloseProfile does not queue another registration.
            fh.busy = true
            LoginFlowService.getInstance().register(context, SSRegisterModelVO(),
                HrcCheckCallback(listener, fh, vo))
        } catch (ex: WalletErrorException) {}
    }

    /** Submits the eKYC step validation to the executor thread. */
    fun startEkycSteps(
        activity: Activity,
        vo: SSUpdateProfileModelVO,
        vo1: SSDesignVO,
        list: ArrayList<EkycStepType>,
        listener: SSWalletSdkProfileValidationListener
    ) {
        try {
            // The step list is passed on unchanged. runEkycStepsTask keeps it for the intro screen
            // and builds the filtered queue from it.
            pendingTask = executor.submit(Runnable { runEkycStepsTask(vo, this, listener, vo1, list, activity) })
        } catch (ex: WalletErrorException) {}
    }

    /**
     * Fills missing profile fields from the stored profile, validates the requested upgrade,
     * risk status, identification number and date of birth, then starts the first eKYC step.
     */
    private fun runEkycStepsTask(
        vo: SSUpdateProfileModelVO,
        fh: EkycProfileValidator,
        listener: SSWalletSdkProfileValidationListener,
        s1: SSDesignVO,
        list: ArrayList<EkycStepType>,
        activity: Activity
    ) {
        val logger = ContextProvider.getLogger()
        if (logger != null && logger.isInfoEnabled()) {
            ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 124))
        }
        try {
            // Empty values, not only null ones, for name, ID number, date of birth and nationality
            // are filled from the stored profile. This changes the caller's model in place. With a
            // null userProfile, every fill is skipped.
            if (StringFormatUtil.isEmptyString(vo.userProfile?.fullName)) {
                vo.userProfile?.fullName = SessionStore.getInstance().getUserProfile()?.fullName
            }
            if (StringFormatUtil.isEmptyString(vo.userProfile?.identificationNo)) {
                vo.userProfile?.identificationNo = SessionStore.getInstance().getUserProfile()?.identificationNo
            }
            if (StringFormatUtil.isEmptyString(vo.userProfile?.dateOfBirth)) {
                vo.userProfile?.dateOfBirth = SessionStore.getInstance().getUserProfile()?.dateOfBirth
            }
            if (StringFormatUtil.isEmptyString(vo.userProfile?.nationalityCountryCode)) {
                vo.userProfile?.nationalityCountryCode = SessionStore.getInstance().getUserProfile()?.nationalityCountryCode
            }

            var missingFields = "" + (if (vo.userProfile?.profileType == null)
                StringDecoder.copyValueOf("", 89) else "")

            if (vo.userProfile?.profileType == ProfileType.ProfileTypePersonalPremium) {
                val occupation = vo.userProfile?.occupation
                if (occupation != null) {
                    // The occupation comes from the enum first, and otherwise from
                    // occupationTypeId parsed as an Int. A non-numeric id such as "abc" gives
                    // null. Choosing Other requires occupationValue, and the industry is resolved
                    // the same way, where Others requires industryValue.
                    val occupationType = occupation.occupationType
                        ?: occupation.occupationTypeId?.toIntOrNull()?.let { OccupationType.fromId(it) }
                    if (occupationType == null) {
                        missingFields += ""
                    } else if (occupationType == OccupationType.OccupationTypeOther) {
                        missingFields += if (StringFormatUtil.isEmptyString(occupation.occupationValue))
                            StringDecoder.copyValueOf("", 105) else ""
                    }
                    val industryType = occupation.industryType
                        ?: occupation.industryTypeId?.toIntOrNull()?.let { IndustryType.fromId(it) }
                    if (industryType == null) {
                        missingFields += ""
                    } else if (industryType == IndustryType.IndustryTypeOthers) {
                        missingFields += if (StringFormatUtil.isEmptyString(occupation.industryValue))
                            StringDecoder.copyValueOf("", 30) else ""
                    }
                } else {
                    missingFields += ""
                }
                val purposeOfUsageType = vo.userProfile?.purposeOfUsageType
                // For a premium request, a purpose of usage of Others needs a non-empty
                // purposeOfUsageValue. Any other purpose passes without a value.
                if (purposeOfUsageType != null) {
                    if (purposeOfUsageType == PurposeOfUsageType.PurposeOfUsageTypeOthers) {
                        missingFields += if (StringFormatUtil.isEmptyString(vo.userProfile?.purposeOfUsageValue))
                            StringDecoder.copyValueOf("", 77) else ""
                    }
                } else {
                    missingFields += ""
                }
            }

            // Any collected entry stops the task, with the text minus its last two characters as
            // the detail field.
            if (!StringFormatUtil.isEmptyString(missingFields)) {
                val result = missingFields.substring(0, missingFields.length - 2)
                val combinedString = "" + result
                WalletSdkController.getInstance().reportError(
                    SSError(
                        StringDecoder.copyValueOf("", 63),
                        SSErrorType.SSErrorTypeInputValidationAlert,
                        StringDecoder.copyValueOf("", 8),
                        null,
                        ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_INPUT),
                        null,
                        combinedString
                    ),
                    listener
                )
                return
            }

            WalletSdkHolder.getInstance().design = s1
            val sessionStore = SessionStore.getInstance()
            val currentProfileTypeId = sessionStore.getUserProfile()?.walletProfileList?.get(0)?.profileTypeId
            val riskStatusId = sessionStore.getUserProfile()?.riskProfileAssessmentStatusId
            val walletConfig = sessionStore.getWalletConfig()
            // Every refusal in the when below also requires the stored eKYC validity to be valid.
            // A null validity status never triggers any of them.
            val ekycStatusId = sessionStore.getUserProfile()?.getEKYCValidityStatusId()
            val validId = EKYCValidityStatus.eKYCValidityStatusValid.id

            // Premium needs the partner premium feature and the upgrade permission, then is
            // refused when the account is already premium. Advance needs the partner advance
            // feature, then is refused when the account is already advance or premium. Verified
            // and personal are refused when the account is already personal, verified, advance or
            // premium. Each refusal applies only with a valid eKYC.
            when (vo.userProfile?.profileType) {
                ProfileType.ProfileTypePersonalPremium -> {
                    val partnerConfig = walletConfig?.partnerWalletAccFeatureConfig
                    val userPermConfig = walletConfig?.userPermissionFeatureConfig
                    if (partnerConfig == null || !partnerConfig.isPremiumAccountEnabled()
                        || userPermConfig == null || !userPermConfig.isEkycStatusAllowUpgradePremium()
                    ) {
                        WalletSdkController.getInstance().reportError(
                            SSError(
                                StringDecoder.copyValueOf("", 50),
                                SSErrorType.SSErrorTypeBusiness,
                                StringDecoder.copyValueOf("", 91),
                                null,
                                ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_UPGRADE_PROFILE_PREMIUM_UNSUPPORTED),
                                null,
                                null
                            ),
                            listener
                        )
                        return
                    }
                    if (currentProfileTypeId == ProfileType.ProfileTypePersonalPremium.id
                        && ekycStatusId != null && ekycStatusId == validId
                    ) {
                        WalletSdkController.getInstance().reportError(
                            SSError(
                                StringDecoder.copyValueOf("", 113),
                                SSErrorType.SSErrorTypeBusiness,
                                StringDecoder.copyValueOf("", 62),
                                null,
                                ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_VERIFIED),
                                null,
                                null
                            ),
                            listener
                        )
                        return
                    }
                }
                ProfileType.ProfileTypePersonalAdvance -> {
                    val partnerConfig = walletConfig?.partnerWalletAccFeatureConfig
                    if (partnerConfig == null || !partnerConfig.isAdvanceAccountEnabled()) {
                        WalletSdkController.getInstance().reportError(
                            SSError(
                                StringDecoder.copyValueOf("", 95),
                                SSErrorType.SSErrorTypeBusiness,
                                StringDecoder.copyValueOf("", 64),
                                null,
                                ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_UPGRADE_PROFILE_ADVANCE_UNSUPPORTED),
                                null,
                                null
                            ),
                            listener
                        )
                        return
                    }
                    if ((currentProfileTypeId == ProfileType.ProfileTypePersonalAdvance.id
                                || currentProfileTypeId == ProfileType.ProfileTypePersonalPremium.id)
                        && ekycStatusId != null && ekycStatusId == validId
                    ) {
                        WalletSdkController.getInstance().reportError(
                            SSError(
                                StringDecoder.copyValueOf("", 48),
                                SSErrorType.SSErrorTypeBusiness,
                                StringDecoder.copyValueOf("", 63),
                                null,
                                ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_VERIFIED),
                                null,
                                null
                            ),
                            listener
                        )
                        return
                    }
                }
                ProfileType.ProfileTypePersonalVerified -> {
                    val upgradeBlockedIds = listOf(
                        ProfileType.ProfileTypePersonal.id,
                        ProfileType.ProfileTypePersonalVerified.id,
                        ProfileType.ProfileTypePersonalAdvance.id,
                        ProfileType.ProfileTypePersonalPremium.id
                    )
                    if (upgradeBlockedIds.contains(currentProfileTypeId)
                        && ekycStatusId != null && ekycStatusId == validId
                    ) {
                        WalletSdkController.getInstance().reportError(
                            SSError(
                                StringDecoder.copyValueOf("", 115),
                                SSErrorType.SSErrorTypeBusiness,
                                StringDecoder.copyValueOf("", 107),
                                null,
                                ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_VERIFIED),
                                null,
                                null
                            ),
                            listener
                        )
                        return
                    }
                }
                ProfileType.ProfileTypePersonal -> {
                    val upgradeBlockedIds = listOf(
                        ProfileType.ProfileTypePersonal.id,
                        ProfileType.ProfileTypePersonalVerified.id,
                        ProfileType.ProfileTypePersonalAdvance.id,
                        ProfileType.ProfileTypePersonalPremium.id
                    )
                    if (upgradeBlockedIds.contains(currentProfileTypeId)
                        && ekycStatusId != null && ekycStatusId == validId
                    ) {
                        WalletSdkController.getInstance().reportError(
                            SSError(
                                StringDecoder.copyValueOf("", 55),
                                SSErrorType.SSErrorTypeBusiness,
                                StringDecoder.copyValueOf("", 41),
                                null,
                                ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_VERIFIED),
                                null,
                                null
                            ),
                            listener
                        )
                        return
                    }
                }
                else -> {}
            }

            // Without a valid eKYC the current profile type must not already block the requested upgrade
            if (ekycStatusId == null || ekycStatusId != validId) {
                // getUpgradeBlockedTypes gives the list for the requested type. With a null or
                // non-valid validity status, a current type in that list is refused with the
                // not-allowed message.
                val blockedTypeIds = ProfileType.getUpgradeBlockedTypes(vo.userProfile?.profileType).map { it.id }
                if (blockedTypeIds.contains(currentProfileTypeId)) {
                    WalletSdkController.getInstance().reportError(
                        SSError(
                            StringDecoder.copyValueOf("", 124),
                            SSErrorType.SSErrorTypeBusiness,
                            StringDecoder.copyValueOf("", 96),
                            null,
                            ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_UPGRADE_PROFILE_NOT_ALLOWED),
                            null,
                            null
                        ),
                        listener
                    )
                    return
                }
            }

            // Risk profile assessment check
            val failedId = RiskProfileAssessmentStatusType.riskProfileAssessmentStatusFailed.id
            // A failed risk assessment blocks the flow. Pending review and pending second review
            // block it with the pending message. Pending EDD is not checked here, because
            // ProfileServiceCallback2 handles it after the profile is submitted.
            if (riskStatusId != null && riskStatusId == failedId) {
                WalletSdkController.getInstance().reportError(
                    SSError(
                        StringDecoder.copyValueOf("", 30),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 36),
                        null,
                        ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_VERIFICATION_FAILED),
                        null,
                        null
                    ),
                    listener
                )
                return
            }
            val pendingReviewId = RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingReview.id
            val pendingSecondId = RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingSecondReview.id
            if (riskStatusId != null && (riskStatusId == pendingReviewId || riskStatusId == pendingSecondId)) {
                WalletSdkController.getInstance().reportError(
                    SSError(
                        StringDecoder.copyValueOf("", 78),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 28),
                        null,
                        ContextProvider.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_ACCOUNT_VERIFICATION_PENDING),
                        null,
                        null
                    ),
                    listener
                )
                return
            }

            // Identification type from the stored profile; -1 falls back by nationality
            val storedProfile = SessionStore.getInstance().getUserProfile()
            val existingProfileIdentificationType = if (storedProfile != null) {
                if (storedProfile.identificationTypeId == -1) {
                    if (storedProfile.nationalityCountryCode == StringDecoder.copyValueOf("", 114)) {
                        IdentificationType.IdentificationTypeNRIC.id
                    } else {
                        IdentificationType.IdentificationTypePassport.id
                    }
                } else {
                    storedProfile.identificationTypeId
                }
            } else {
                // With no stored profile the id is 0, and the model's type becomes whatever
                // fromId(0) returns.
                0
            }

            // The requested identification type is always overwritten with the stored one at this
            // point, so the following checks and steps use the stored type.
            vo.userProfile?.identificationType = IdentificationType.fromId(existingProfileIdentificationType)

            val identificationNo = vo.userProfile?.identificationNo
            // The format rule used is the stored type's rule, so the number must match the pattern
            // of the type just written into the model.
            if (identificationNo != null && identificationNo.length != 0
                && ErrorMessageFormatter.isIdFormatValidated(existingProfileIdentificationType)
            ) {
                val voIdentificationNo = vo.userProfile?.identificationNo
                if (voIdentificationNo != null) {
                    val idNumberPattern: String = StringDecoder.copyValueOf("", 57)
                    if (!Regex(idNumberPattern).matches(voIdentificationNo)) {
                        val appContext = ContextProvider.getAppContext()
                        val message = if (appContext != null) {
                            val idType = IdentificationType.fromId(existingProfileIdentificationType)
                            // fromId may return null here. In that case the message is formatted
                            // with a null display name.
                            val displayName = idType?.let { ContextProvider.getAppContext()?.getString(it.displayString) }
                            appContext.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_ID_TYPE_FORMAT, displayName)
                        } else {
                            null
                        }
                        WalletSdkController.getInstance().reportError(
                            SSError(
                                StringDecoder.copyValueOf("", 49),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 77),
                                null,
                                message,
                                null,
                                null
                            ),
                            listener
                        )
                        return
                    }
                }
            }

            // DOB format check
            if (!StringFormatUtil.isEmptyString(vo.userProfile?.dateOfBirth)) {
                // Only a non-empty date of birth is checked, and Regex.matches requires it to
                // match the pattern in full.
                val dobDoc = vo.userProfile?.dateOfBirth
                if (dobDoc != null) {
                    val dobPattern: String = StringDecoder.copyValueOf("", 94)
                    if (!Regex(dobPattern).matches(dobDoc)) {
                        WalletSdkController.getInstance().reportError(
                            SSError(
                                StringDecoder.copyValueOf("", 42),
                                SSErrorType.SSErrorTypeInputValidationAlert,
                                StringDecoder.copyValueOf("", 51),
                                null,
                                ContextProvider.getAppContext()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INVALID_DOB),
                                null,
                                null
                            ),
                            listener
                        )
                        return
                    }
                }
            }

            // An empty step list ends the task with no error and no screen.
            val firstStep = list.firstOrNull()
            if (firstStep != null) {
                // The model is shared through WalletSdkHolder, and its OCR data is replaced with a
                // new empty SSEkycOcrVO, so no OCR data from an earlier run remains.
                WalletSdkHolder.getInstance().updateProfileModel = vo
                WalletSdkHolder.getInstance().updateProfileModel?.setEkycOcrVO(SSEkycOcrVO())

                // The remaining steps never include the EDD additional info step
                val listCopy = list.toMutableList()
                // EkycStepCallback treats the head of listCopy as the step on screen and removes
                // it on completion. The unfiltered list is what onEkycStep receives for the intro
                // screen.
                listCopy.removeIf { isAdditionalInfoEdd(it) }

                // currentStep starts with a null element, so a back action on the first step
                // cancels the validation.
                val currentStep = Ref.ObjectRef<EkycStepType>()
                fh.onEkycStep(vo, firstStep, list,
                    EkycStepCallback(currentStep, listCopy, fh, list, activity, listener))
            }
        } catch (ex: SSError) {
            fh.forwardError(ex, listener)
        }
    }

    /** Opens the screen for a single eKYC step; other step types complete at once. */
    internal fun onEkycStep(
        vo: SSUpdateProfileModelVO,
        type: EkycStepType,
        list: ArrayList<EkycStepType>,
        listener: SSWalletSdkEkycStepListener
    ) {
        // The type id sent to the intro screen stays 0 when the model has no identification type.
        var identificationTypeId = 0
        when (type) {
            EkycStepType.EkycStepTypeInstructions -> {
                val navigator = ActivityNavigator.getInstance()
                val identificationType = vo.userProfile?.identificationType
                if (identificationType != null) {
                    identificationTypeId = identificationType.id
                }
                navigator.startEkycIntro(
                    identificationTypeId,
                    list,
                    EkycIntroListener(listener, vo)
                )
            }

            EkycStepType.EkycStepTypeIdScanner -> {
                val navigator = ActivityNavigator.getInstance()
                // The scanner's model replaces the current one. Its profile takes the date of
                // birth, profile type, occupation and purpose of usage from the current model, and
                // copyProfileModel then builds a new model for the step listener. A null scan
                // result produces a model with an empty profile.
                navigator.startTextScanner(vo.userProfile?.identificationNo,
                    vo.userProfile?.fullName, vo.userProfile?.identificationType,
                    object : EkycCallback {
                        override fun onSuccess(updatedProfile: SSUpdateProfileModelVO?) {
                            try {
                                if (updatedProfile != null) {
                                    val updateProfile = updatedProfile.userProfile
                                    if (updateProfile != null) {
                                        updateProfile.dateOfBirth = vo.userProfile?.dateOfBirth
                                        updateProfile.profileType = vo.userProfile?.profileType
                                        updateProfile.occupation = vo.userProfile?.occupation
                                        updateProfile.purposeOfUsageType =
                                            vo.userProfile?.purposeOfUsageType
                                        updateProfile.purposeOfUsageValue =
                                            vo.userProfile?.purposeOfUsageValue
                                    }
                                }
                                val copy = copyProfileModel(updatedProfile)
                                listener.onEkycStepCompleted(copy, listener)
                            } catch (ih: WalletCoreFault) {
                            }
                        }

                        // Closes the text-scanner screens and steps back in the queue. No
                        // completion or error is reported.
                        override fun onCancel() {
                            val logger = ContextProvider.getLogger()
                            logger?.debug(StringDecoder.copyValueOf("", 115))
                            closeProfilePhase(CloseValidateProfilePhase.CloseValidateProfilePhaseTextScanner)
                            listener.onEkycStepBack()
                        }

                        // The parameter vo shadows the outer model, so the scanner's failure model
                        // is what gets passed on.
                        override fun onEkycFailure(vo: SSUpdateProfileModelVO?, activity: Activity?) {
                            try {
                                closeProfilePhase(CloseValidateProfilePhase.CloseValidateProfilePhaseTextScanner)
                                listener.onEkycFailure(vo)
                            } catch (ih: WalletCoreFault) {}
                        }

                        override fun onError(sError: SSError) {
                            try {
                                // Closes every open eKYC screen before the step listener hears of
                                // the error.
                                EkycProfileValidator.getInstance().closeProfilePhase(null)
                                listener.onEkycStepError(sError)
                            } catch (ih: WalletCoreFault) {}
                        }
                    })
            }

            EkycStepType.EkycStepTypeFaceScanner -> {
                // FaceValidationListener receives the model and the step listener, and completing
                // the scan is expected to go back through the step listener.
                ActivityNavigator.getInstance().startFaceValidation(FaceValidationListener(vo, listener, this))
            }

            EkycStepType.EkycStepTypeAdditionalInfo -> {
                // Any value other than passport counts as NRIC, including a null type.
                val isNric = vo.userProfile?.identificationType != IdentificationType.IdentificationTypePassport
                val navigator = ActivityNavigator.getInstance()
                val profileType = vo.userProfile?.profileType
                val occupation = vo.userProfile?.occupation
                navigator.startConfirmationPage(
                    isNric, profileType, occupation,
                    ApplicationFormListener(vo, listener, this)
                )
            }
            else -> {
                // Any other step type completes straight away with the unchanged model, so
                // EkycStepCallback moves on to the next step without showing a screen.
                listener.onEkycStepCompleted(vo, listener)
            }
        }
    }

    internal fun startFaceStep(
        activity: Activity, vo: SSUpdateProfileModelVO,
        listener: SSWalletSdkProfileValidationListener, phase: CloseValidateProfilePhase
    ) {
        try {
            // Submits with ProfileServiceCallback2, so the dialogs and every eKYC screen are
            // closed when the service answers.
            WalletProfileService.getInstance().updateProfile(
                activity, vo,
                ProfileServiceCallback2(listener, this, activity)
            )
        } catch (ex: WalletErrorException) {}
    }

    /**
     * Starts registration when no flow is running; otherwise, if asked, aborts the running
     * flow and reports the failed status check.
     */
    fun startCloseProfile(
        context: Context?,
        vo: SSUpdateProfileModelVO,
        loginCount1: Boolean,
        listener: SSWalletSdkListener
    ) {
        // A registration starts only when both flags are false. The loading dialog is shown on the
        // calling thread before the task is queued, and startRegistration then sets busy, so a
        // repeated call takes the second branch.
        if (!busy && !flowStarted) {
            if (ContextProvider.getLogger() != null) {
                val logger = ContextProvider.getLogger()!!
                if (logger.isInfoEnabled()) {
                    ContextProvider.getLogger()!!.info(StringDecoder.copyValueOf("", 110))
                }
            }
            // WalletSdkHolder must hold a context, because the !! throws NullPointerException when
            // it is null.
            LoadingDialog.manager.show(
                WalletSdkHolder.getInstance().context!!,
                R.style.SSFadeInOutAnim
            )
            pendingTask = executor.submit(Runnable { startRegistration(this, context, listener, vo) })
            return
        }
        // When a flow is already running and loginCount1 is true, the flow is abandoned. The flags
        // are reset, SMS is turned off, the loading dialog and the card-detail screen are closed,
        // and a failed HRC-check business error is sent. When loginCount1 is false, the call does
        // nothing.
        if (loginCount1) {
            resetFlags()
            SessionStore.getInstance().setSmsEnabled(false)
            LoadingDialog.dismissDialog()
            ActivityNavigator.getInstance().finishCardDetailActivity()
            val errorCode = StringDecoder.copyValueOf("", 47)
            val errorType = SSErrorType.SSErrorTypeBusiness
            val errorName = StringDecoder.copyValueOf("", 112)
            val appContext = ContextProvider.getAppContext()
            // An app context is required here, because the !! throws NullPointerException when it
            // is null.
            val message = appContext!!.getString(R.string.SSMOBILEWALLETSDK_ALERT_HRC_CHECK_STATUS_FAILED)
            forwardError(SSError(errorCode, errorType, errorName, null, message, null, null), listener)
        }
    }

    /** Closes the screens of the given phase, or every open eKYC screen when phase is null. */
    fun closeProfilePhase(phase: CloseValidateProfilePhase?) {
        val logger = ContextProvider.getLogger()
        // These status lines are written only at info level. Each line logs text only when the
        // matching screen reference is null.
        if (logger != null && logger.isInfoEnabled()) {
            ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 123))
            ContextProvider.getLogger()?.info("" +
                    (if (ActivityNavigator.getInstance().textScannerActivity == null) StringDecoder.copyValueOf("", 52) else ""))
            ContextProvider.getLogger()?.info("" +
                    (if (ActivityNavigator.getInstance().livenessActivity == null) StringDecoder.copyValueOf("", 26) else ""))
            ContextProvider.getLogger()?.info("" +
                    (if (ActivityNavigator.getInstance().applicationFormActivity == null) StringDecoder.copyValueOf("", 7) else ""))
        }
        // With no phase, every screen and pending scanner result is closed only if the navigator
        // still holds it. Each close is guarded by its own null test, so callbacks can call this
        // several times in a row.
        if (phase == null) {
            if (ActivityNavigator.getInstance().ekycIntroActivity != null) {
                ActivityNavigator.getInstance().closeEkycIntro()
            }
            if (ActivityNavigator.getInstance().textScannerActivity != null) {
                ActivityNavigator.getInstance().closeTextScanner()
            }
            if (ActivityNavigator.getInstance().textScannerResult != null) {
                ActivityNavigator.getInstance().finishTextScanner(null)
            }
            if (ActivityNavigator.getInstance().faceScannerResult != null) {
                ActivityNavigator.getInstance().finishFaceScanner(null)
            }
            if (ActivityNavigator.getInstance().faceScannerActivity != null) {
                ActivityNavigator.getInstance().closeFaceScanner()
            }
            if (ActivityNavigator.getInstance().livenessActivity != null) {
                ActivityNavigator.getInstance().closeLiveness()
            }
            if (ActivityNavigator.getInstance().applicationFormActivity != null) {
                ActivityNavigator.getInstance().closeApplicationForm()
            }
            return
        }
        // A named phase closes its screens without null tests. The face-scanner phase also closes
        // the liveness screen and clears the pending face result.
        when (phase) {
            CloseValidateProfilePhase.CloseValidateProfilePhaseEkycIntro -> {
                ActivityNavigator.getInstance().closeEkycIntro()
            }
            CloseValidateProfilePhase.CloseValidateProfilePhaseTextScanner -> {
                ActivityNavigator.getInstance().closeTextScanner()
                ActivityNavigator.getInstance().finishTextScanner(null)
            }
            CloseValidateProfilePhase.CloseValidateProfilePhaseFaceScanner -> {
                ActivityNavigator.getInstance().closeFaceScanner()
                ActivityNavigator.getInstance().closeLiveness()
                ActivityNavigator.getInstance().finishFaceScanner(null)
            }
            CloseValidateProfilePhase.CloseValidateProfilePhaseApplicationForm -> {
                ActivityNavigator.getInstance().closeApplicationForm()
            }
        }
    }

    /** Submits the advance/premium profile checks to the executor thread. */
    fun startProfileValidation(
        activity: Activity,
        vo: SSUpdateProfileModelVO,
        vo1: SSDesignVO,
        listener: SSWalletSdkProfileValidationListener
    ) {
        try {
            // Queues runProfileChecks, whose checks are looser than those of
            // runProfileValidationTask, and stores its Future for cancelAll.
            pendingTask = executor.submit(Runnable {
                runProfileChecks(vo, this, listener, vo1, activity)
            })
        } catch (ex: WalletErrorException) {}
    }

    /**
     * Checks the wallet ID and the account state, then asks the profile service to validate the wallet.
     */
    private fun runWalletValidation(
        vo: SSUpdateProfileModelVO,
        listener: SSWalletSdkProfileValidationListener,
        fh: EkycProfileValidator,
        s1: SSDesignVO,
        activity: Activity
    ) {
        val logger = ContextProvider.getLogger()
        if (logger != null && logger.isInfoEnabled()) {
            ContextProvider.getLogger()?.info(StringDecoder.copyValueOf("", 80))
        }
        // Input errors in this task are reported before the try block. The error carries no
        // message, only the trimmed detail field.
        var missingFields = "" + (if (StringFormatUtil.isEmptyString(vo.walletId))
            StringDecoder.copyValueOf("", 90) else "")
        if (vo.userProfile?.profileType == ProfileType.ProfileTypePersonalPremium) {
            if (vo.userProfile?.occupation != null) {
                val occupationMissing = if (vo.userProfile?.occupation?.occupationTypeId == null) {
                    if (vo.userProfile?.occupation?.occupationType == null) StringDecoder.copyValueOf("", 96) else ""
                } else {
                    ""
                }
                val industryMissing = if (vo.userProfile?.occupation?.industryTypeId == null) {
                    if (vo.userProfile?.occupation?.industryType == null) StringDecoder.copyValueOf("", 114) else ""
                } else {
                    ""
                }
                missingFields = missingFields + occupationMissing + industryMissing
            } else {
                missingFields = missingFields + ""
            }
        }
        if (!StringFormatUtil.isEmptyString(missingFields)) {
            val result = missingFields.substring(0, missingFields.length - 2)
            WalletSdkController.getInstance().reportError(
                SSError(
                    StringDecoder.copyValueOf("", 68),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 120),
                    null,
                    null,
                    null,
                    result
                ),
                listener
            )
            return
        }
        try {
            val sessionStore = SessionStore.getInstance()
            val walletConfig = sessionStore.getWalletConfig()
            val partnerConfig = walletConfig?.partnerWalletAccFeatureConfig
            // A null partner config counts as unavailable, so without one, personal and unverified
            // accounts are refused as well.
            if (partnerConfig == null || !partnerConfig.isAdvanceAccountEnabled()
                || walletConfig.partnerWalletAccFeatureConfig?.isPremiumAccountEnabled() != true
            ) {
                // Without both upgrades, personal and unverified accounts cannot continue
                val currentProfileTypeId = sessionStore.getUserProfile()?.walletProfileList?.get(0)?.profileTypeId
                if (currentProfileTypeId == ProfileType.ProfileTypePersonal.id
                    || currentProfileTypeId == ProfileType.ProfileTypePersonalUnverified.id
                ) {
                    WalletSdkController.getInstance().reportError(
                        SSError(
                            StringDecoder.copyValueOf("", 97),
                            SSErrorType.SSErrorTypeBusiness,
                            StringDecoder.copyValueOf("", 124),
                            null,
                            "",
                            null,
                            null
                        ),
                        listener
                    )
                    return
                }
            }

            val statusProfile = sessionStore.getUserProfile()
            if (statusProfile != null && statusProfile.getEKYCStatusId() == EKYCStatus.eKYCStatusFailed.id) {
                WalletSdkController.getInstance().reportError(
                    SSError(
                        StringDecoder.copyValueOf("", 5),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 3),
                        null,
                        "",
                        null,
                        null
                    ),
                    listener
                )
                return
            }

            val requestedProfileType = vo.userProfile?.profileType
            // A request for the advance type is refused outright in this path, whatever the
            // config.
            if (requestedProfileType != null
                && requestedProfileType.id == ProfileType.ProfileTypePersonalAdvance.id
            ) {
                val errorLogger = ContextProvider.getLogger()
                if (errorLogger != null && errorLogger.isErrorEnabled()) {
                    ContextProvider.getLogger()?.error(StringDecoder.copyValueOf("", 5))
                }
                WalletSdkController.getInstance().reportError(
                    SSError(
                        StringDecoder.copyValueOf("", 77),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 46),
                        null,
                        "",
                        null,
                        null
                    ),
                    listener
                )
                return
            }

            // Unlike runProfileValidationTask, a reached counter here only reports the
            // blocked-scanner error and does not call onEkycFailure.
            if (sessionStore.isEkycCounterReached()) {
                val title = WalletSdkHolder.getInstance().context?.resources
                    ?.getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_BLOCKED_TITLE)
                val message = WalletSdkHolder.getInstance().context?.resources
                    ?.getString(R.string.SSMOBILEWALLETSDK_TEXT_SCANNER_BLOCKED_MSG)
                WalletSdkController.getInstance().reportError(
                    SSError(
                        StringDecoder.copyValueOf("", 50),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 37),
                        title,
                        message,
                        null,
                        null
                    ),
                    listener
                )
                return
            }
        } catch (ex: SSError) {
            fh.forwardError(ex, listener)
            return
        }
        WalletSdkHolder.getInstance().design = s1
        // Reached only after every check has passed. ProfileValidationServiceCallback receives the
        // model and the activity for the next stage.
        WalletProfileService.getInstance().validateProfile(
            activity, vo,
            ProfileValidationServiceCallback(listener, fh, vo, activity)
        )
    }

    /** Logs the error and passes it to the listener on the UI thread. */
    internal fun forwardError(e1: SSError?, listener: SSWalletSdkListener) {
        // Uses formatErrorLog behind an isErrorEnabled test, whereas notifyError uses format with
        // no level test. Both paths end with listener.onError on the UI thread.
        val logger = ContextProvider.getLogger()
        if (logger != null && logger.isErrorEnabled()) {
            ContextProvider.getLogger()?.error(ErrorMessageFormatter.formatErrorLog(e1?.code, e1?.message))
        }
        SharedHandler.runOnUiThread { notifyError(listener, e1) }
    }

    /** Returns true if the name equals, ignoring case, one of the configured names. */
    internal fun isInNameList(name: String?): Boolean {
        // A null name is never in the list, and a null list of field names counts as empty.
        if (name == null) {
            return false
        }
        for (entry in SessionStore.getInstance().getFieldNames().orEmpty()) {
            if (name.equals(entry, ignoreCase = true)) {
                return true
            }
        }
        return false
    }
}
