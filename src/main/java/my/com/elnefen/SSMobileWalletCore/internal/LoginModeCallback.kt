/*
 * Branches on the login mode of a login result. Normal and change-password modes either open a
 * risk-profile web view, when assessment is enabled, the stored profile is pending EDD and the
 * response has a request URL, or forward the login model to the listener; the web view's outcome
 * returns through RiskProfileLoginCallback, which starts a login service call. OTP mode builds an
 * OTP model from the response, stores it as pending under the login API type and asks the listener
 * to validate it. Any other mode, or a null result, sends nothing to the listener.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import android.app.Activity
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.LoginMode.LoginModeChangePassword
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.LoginMode.LoginModeNormal
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.LoginMode.LoginModeOTP
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkLoginListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO

class LoginModeCallback internal constructor(
    private val listener: SSWalletSdkLoginListener,
    private val service: WalletCoreService,
    private val activity: Activity
) : BaseServiceHandler.ResultListener {

    override fun resolveText(type: ServiceType?, text: String?, code: String?): String? =
        try {
            listener.onSubmitRequest(code, text)
        } catch (e: LoginModeCallbackException) {
            null
        }

    override fun onResult(type: ServiceType?, value: Any?) {
        try {
            WalletSdkHolder.getInstance().apiType = WalletSdkController.getWalletSdkApiType()

            // Nullable cast: a null result makes every mode check below false; a non-null value of
            // another type throws ClassCastException.
            val loginVo = value as SSLoginModelVO?
            if (loginVo?.loginMode == LoginModeNormal ||
                loginVo?.loginMode == LoginModeChangePassword
            ) {
                // The EDD status comes from the session's stored profile, not from the login
                // response.
                val userProfileVo = WalletSession.getInstance().getUserProfile()
                val riskProfileAssessmentStatusType =
                    userProfileVo?.riskProfileAssessmentStatusType

                // loginVo!! cannot fail here, because reaching this branch needs
                // loginVo?.loginMode to equal a mode constant, which happens only when loginVo is
                // non-null.
                if (WalletSession.getInstance().isRiskProfileAssessmentEnabled() &&
                    riskProfileAssessmentStatusType == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD &&
                    loginVo!!.riskProfileAssessmentRequestUrl != null
                ) {
                    ActivityNavigator.getInstance().startHrcWebView(
                        loginVo.riskProfileAssessmentRequestUrl,
                        loginVo.riskProfileAssessmentResponseUrl,
                        RiskProfileLoginCallback(service, activity, listener, loginVo)
                    )
                    return
                }
                // Reached when any of the three risk-profile conditions fails; e.g. a pending-EDD
                // profile with assessment disabled goes straight to the listener.
                WalletCoreService.notifyResponse(service, loginVo, listener)
            } else if (loginVo?.loginMode == LoginModeOTP) {
                // loginVo!! holds here for the same reason: the mode matched LoginModeOTP, so
                // loginVo is non-null.
                SharedHandler.runOnUiThread { sendLoginOtp(listener, loginVo!!) }
            }
        } catch (e: LoginModeCallbackException) {
            // A LoginModeCallbackException from either branch is reported through onError with a
            // null SSError.
            onError(type, null)
        }
    }

    private fun sendLoginOtp(listener: SSWalletSdkLoginListener, loginVo: SSLoginModelVO) {
        try {
            val otpVo = SSOtpModelVO().apply {
                loginId = loginVo.loginId
                loginType = loginVo.loginType
                walletId = loginVo.walletId
                otp = loginVo.otp
            }
            // All four OTP fields, the OTP included, come from the response itself, while the
            // register and forgot-password callbacks take the ids from their request model.
            OtpFlowManager.getInstance().storePendingOtp(
                otpVo, WalletSdkApiType.WalletSdkApiTypePerformLogin)
            listener.shouldPerformOTPValidation(otpVo)
        } catch (e: LoginModeCallbackException) {
        }
    }

    override fun onError(type: ServiceType?, error: SSError?) {
        try {
            WalletCoreService.notifyError(service, error, listener)
        } catch (e: LoginModeCallbackException) {
        }
    }
}
