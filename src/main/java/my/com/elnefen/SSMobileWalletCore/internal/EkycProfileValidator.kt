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

internal class EkycProfileValidator {

    private var closedPhase: WalletSdkEnum.CloseValidateProfilePhase? = null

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

        private fun invokeOnError(listener: SSWalletSdkListener, errorVO: SSError) {
            listener.onError(errorVO)
        }

        private fun forwardError(validator: EkycProfileValidator, errorVO: SSError, listener: SSWalletSdkListener) {
            validator.notifyError(errorVO, listener)
        }

        private fun forwardProfileValidation(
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
    }

    private class ProfileServiceCallback2(
        private val listener: SSWalletSdkProfileValidationListener,
        private val validator: EkycProfileValidator,
        private val activity: Activity
    ) : BaseServiceHandler.ResultListener {

        override fun resolveText(linkType: SSMobileWalletCoreEnumType.ServiceType, str0: String, str1: String): String {
            return listener.onSubmitRequest(str1, str0)
        }

        override fun onResult(linkType: SSMobileWalletCoreEnumType.ServiceType, responseVO: Any?) {
            if (LoadingDialog.isDialogShowing()) {
                LoadingDialog.dismiss()
            }
            if (SubmittingDialog.isDialogShowing()) {
                SubmittingDialog.dismiss()
            }
            validator.closeProfilePhase(null)

            SdkRuntime.getInstance().walletSdkController = WalletSdkController.getInstance()
            responseVO as SSUpdateProfileModelVO?

            var riskAssessmentStatusEnabled = false
            val uamConfig =
                SessionStore.getInstance().getUamConfig()
            if ((uamConfig != null) && (uamConfig.isRiskProfileAssessmentEnabled() == true)) {
                riskAssessmentStatusEnabled = true
            }

            if (riskAssessmentStatusEnabled && responseVO != null) {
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

        override fun onError(linkType: SSMobileWalletCoreEnumType.ServiceType, errorVO: SSError) {
            if (LoadingDialog.isDialogShowing()) {
                LoadingDialog.dismiss()
            }
            if (SubmittingDialog.isDialogShowing()) {
                SubmittingDialog.dismiss()
            }
            validator.closeProfilePhase(null)
            forwardError(validator, errorVO, listener)
        }

        private class RiskAssessmentCallback(private val validator: EkycProfileValidator,
                                             private val activity: Activity,
                                             private val modelVO: SSUpdateProfileModelVO,
                                             private val listener: SSWalletSdkProfileValidationListener) :
            RiskAssessmentListener {

            override fun onResult(isSuccess: Boolean) {
                validator.startProfileCheck(activity, modelVO, isSuccess, listener)
            }

            override fun onError(errorVO: SSError) {
                SubmittingDialog.dismiss()
                forwardError(validator, errorVO, listener)
            }
        }
    }

    private class ProfileFaceValidationCallback(
        private val modelVO: SSUpdateProfileModelVO,
        private val validator: EkycProfileValidator,
        private val activity: Activity,
        private val listener: SSWalletSdkProfileValidationListener
    ) : FaceValidationCallback {

        override fun onError(errorVO: SSError) {
            LoadingDialog.dismiss()
            getInstance().closeProfilePhase(null)
            forwardError(validator, errorVO, listener)
        }

        override fun onFaceValidationCancelled() {
            SdkContext.getLogger()?.debug(StringDecoder.copyValueOf("", 35))
            getInstance().closeProfilePhase(WalletSdkEnum.CloseValidateProfilePhase.CloseValidateProfilePhaseFaceScanner)
        }

        override fun onFaceValidationSucceeded(modelVO: SSUpdateProfileModelVO?) {
            LoadingDialog.dismiss()

            this.modelVO.getUserProfile()?.setBiometricIdentification(modelVO?.getUserProfile()?.biometricIdentification)
            this.modelVO.setAnalytic(modelVO?.analytic)
            validator.forwardProfileOccupation(activity, this.modelVO, listener)
        }
    }

    fun closeProfilePhase(phase: WalletSdkEnum.CloseValidateProfilePhase?) {
        closedPhase = phase
    }

    fun startProfileCheck(activity: Activity,
                          modelVO: SSUpdateProfileModelVO,
                          isSuccess: Boolean,
                          listener: SSWalletSdkProfileValidationListener) {
        if (isSuccess) {
            listener.onValidateProfileCompleted()
        } else {
            SubmittingDialog.show(SdkRuntime.getInstance().currentActivity, R.style.SSFadeInOutAnim)

            EkycRepository.getInstance().updateUserProfile(activity,
                null,
                null,
                ProfileServiceCallback2(listener, this, activity))
        }
    }

    private fun notifyError(errorVO: SSError, listener: SSWalletSdkListener) {
        SdkContext.getLogger()?.error(ErrorMessageFormatter.format(errorVO.code, errorVO.message))
        SharedHandler.runOnUiThread { invokeOnError(listener, errorVO) }
    }

    private fun forwardClosePhase(activity: Activity,
                                  modelVO: SSUpdateProfileModelVO,
                                  listener: SSWalletSdkProfileValidationListener,
                                  mode: WalletSdkEnum.CloseValidateProfilePhase?) {
        closeProfilePhase(mode)
        EkycRepository.getInstance().updateUserProfile(activity,
            modelVO,
            null,
            ProfileServiceCallback2(listener, this, activity))
    }

    private fun forwardProfileOccupation(activity: Activity,
                                         modelVO: SSUpdateProfileModelVO,
                                         listener: SSWalletSdkProfileValidationListener) {
        SubmittingDialog.show(SdkRuntime.getInstance().currentActivity, R.style.SSFadeInOutAnim)
        forwardClosePhase(activity, modelVO, listener, null)
    }

    private fun forwardEkycStep(modelVO: SSUpdateProfileModelVO,
                                type: WalletSdkEnum.EkycStepType,
                                steps: ArrayList<WalletSdkEnum.EkycStepType>,
                                listener: SSWalletSdkEkycStepListener) {
        EkycRepository.getInstance().startEkycStep(modelVO, type, steps, listener)
    }

    private class EkycStepCallback(private val stepRef: Ref.ObjectRef<WalletSdkEnum.EkycStepType>,
                                   private val remainingSteps: MutableList<WalletSdkEnum.EkycStepType>,
                                   private val validator: EkycProfileValidator,
                                   private val allSteps: ArrayList<WalletSdkEnum.EkycStepType>,
                                   private val activity: Activity,
                                   private val validationListener: SSWalletSdkProfileValidationListener) :
        SSWalletSdkEkycStepListener {

        override fun onEkycStepCompleted(modelVO: SSUpdateProfileModelVO?, listener: SSWalletSdkEkycStepListener) {
            if (modelVO != null) {
                // Remember the finished step so that stepping back can restore it.
                stepRef.element = remainingSteps.firstOrNull()
                remainingSteps.removeFirstOrNull()
                val next = remainingSteps.firstOrNull()
                if (next != null) {
                    validator.forwardEkycStep(modelVO, next, allSteps, listener)
                } else {
                    val run = Runnable {
                        SubmittingDialog.show(SdkRuntime.getInstance().currentActivity, R.style.SSFadeInOutAnim)
                    }
                    SharedHandler.runOnUiThread(run)

                    validator.forwardClosePhase(activity, modelVO, validationListener, null)
                }
            }
        }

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
}
