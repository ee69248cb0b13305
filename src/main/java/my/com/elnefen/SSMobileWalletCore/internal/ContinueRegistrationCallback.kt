/*
 * Passes the outcome of a registration-continue service call back to the registration listener.
 * onResult and onError both dismiss a showing submitting dialog and close the eKYC profile phase
 * when OCR registration is enabled. onResult also records the API type on WalletSdkHolder and
 * cancels the OTP flow before routing the result. The result goes either to the risk-profile web
 * view or straight to service.notifyResponse, while errors go to service.notifyError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkRegistrationListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.SubmittingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO

internal class ContinueRegistrationCallback(
    private val listener: SSWalletSdkRegistrationListener,
    private val service: WalletCoreService,
    private val activity: Activity,
) : BaseServiceHandler.ResultListener {
    override fun resolveText(
        serviceType: ServiceType?,
        messageCode: String?,
        messageText: String?
    ): String? {
        try {
            // The message text comes from the listener; if the listener throws
            // RegistrationResultException, the caller gets null.
            return listener.onSubmitRequest(messageText, messageCode)
        } catch (e: RegistrationResultException) {
            return null
        }
    }

    override fun onResult(serviceType: ServiceType?, data: Any?) {
        try {
            if (SubmittingDialog.manager.isDialogShowing()) {
                SubmittingDialog.manager.dismiss()
            }
            if (UserSessionManager.getInstance().isOcrRegistrationEnabled()) {
                EkycProfileValidator.getInstance().closeProfilePhase(null)
            }
            WalletSdkHolder.getInstance().apiType = ApiRequestHelper.api.getApiType()
            OtpFlowManager.getInstance().cancel()
            // A null result reaches notifyResponse, because the web-view branch needs a non-null
            // request URL.
            val resultVO = data as SSRegisterModelVO?
            //风险画像
            val currentRiskProfile = UserSessionManager.getInstance().getUserProfile()?.riskProfileAssessmentStatusType
            // All three must hold: the UAM config enables the assessment, the profile is pending
            // EDD, and the result has a request URL. RiskProfileCallback then owns the rest of the
            // flow, so notifyResponse is skipped here.
            if (SessionStore.getInstance().getUamConfig()
                    ?.isRiskProfileAssessmentEnabled() == true &&
                (currentRiskProfile == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD) &&
                resultVO?.riskProfileAssessmentRequestUrl != null
            ) {
                ActivityNavigator.getInstance().startHrcWebView(
                    resultVO.riskProfileAssessmentRequestUrl,
                    resultVO.riskProfileAssessmentResponseUrl,
                    RiskProfileCallback(resultVO,service,activity,listener)
                )
            }else {
                service.notifyResponse(resultVO, listener)
            }
        } catch (e: RegistrationResultException) {
        }
    }

    override fun onError(serviceType: ServiceType?, error: SSError?) {
        if (UserSessionManager.getInstance().isOcrRegistrationEnabled()) {
            EkycProfileValidator.getInstance().closeProfilePhase(null)
        }
        if (SubmittingDialog.manager.isDialogShowing()) {
            SubmittingDialog.manager.dismiss()
        }
        // Unlike onResult, no API type is recorded and the OTP flow is not cancelled before the
        // error goes on.
        service.notifyError(error, listener)
    }
}
