/*
 * Moves the wallet flow on once the HRC web view step finishes. On a result, onResult closes the
 * loading dialog, clears the busy flag and closes the HRC web view. If the user's risk profile
 * assessment is pending EDD, it reports a business error. Otherwise it builds, on the UI thread,
 * the follow-up request for the serviceType given at construction and hands it to the service. On
 * an error, onError shows a two-button alert on the HRC web view activity with a retry listener
 * built from the same inputs.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSInitModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO

/**
 * request is the original register request, and its login fields and CDCVM flag are copied into
 * each follow-up request.
 */
class HrcCallback(
    private val listener: SSWalletSdkListener,
    private val service: WalletCoreService,
    private val request: SSRegisterModelVO,
    private val serviceType: ServiceType
) :  BaseServiceHandler.ResultListener {

    override fun resolveText(
        serviceType: ServiceType?,
        messageCode: String?,
        messageText: String?
    ): String? {
        try {
            // The listener's returned text is passed straight back; if it throws
            // HrcResultException, no text is resolved and null is returned.
            return listener.onSubmitRequest(messageText, messageCode)
        } catch (e: HrcResultException) {
            return null
        }
    }

    override fun onResult(serviceType: ServiceType?, responseData: Any?) {
        LoadingDialog.dismissDialog()
        service.setBusy(false)
        // On a result, inProgress is set to true, while onError sets it to false.
        service.setInProgress(true)
        // A null response gives a null retData, and a non-null response of any other type fails
        // this cast with ClassCastException.
        val retData = responseData as SSRegisterModelVO?
        if(retData != null){
            // Carries the original request's CDCVM flag onto the response, so that the default
            // branch of proceedToService forwards it.
            retData.isCDCVMSetupRequired = request.isCDCVMSetupRequired
        }
        // The web view is closed before the branch, so it is closed on both the error path and the
        // continue path.
        ActivityNavigator.getInstance().finishHrcWebViewActivity();

        try {
            if (retData?.getUserProfile()?.riskProfileAssessmentStatusType
                == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD){
                // SMS is turned off for a pending EDD user, and the error text comes from the
                // HRC-not-verified string resource.
                SessionStore.getInstance().setSmsEnabled(false)
                val error = SSError(
                    StringDecoder.copyValueOf("", 76),
                    SSErrorType.SSErrorTypeBusiness,
                    StringDecoder.copyValueOf("", 25),
                    null,
                    ContextProvider.getAppContext()!!.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_HRC_NOT_VERIFIED),
                    null,
                    null
                )
                service.notifyError(error, listener)
            }else {
                // SMS is enabled on every path other than pending EDD, including when retData is
                // null.
                SessionStore.getInstance().setSmsEnabled(true)
                SharedHandler.runOnUiThread {
                    proceedToService(this.serviceType, service,listener, retData, request)
                }
            }
        } catch (e: SSError) {
            // Any SSError thrown in this block is rethrown as an unchecked RuntimeException to the
            // caller of onResult.
            throw RuntimeException(e)
        }
    }

    /**
     * The walletId comes from the service response and the login fields from the original request.
     * For ServiceTypeLogin, for example, an SSLoginModelVO gets the response's walletId plus the
     * request's loginId, loginType, loginMode and CDCVM flag. If registerModelVO is null, walletId
     * stays null.
     */
    private fun proceedToService(
        nextServiceType: ServiceType?,
        service: WalletCoreService,
        listener: SSWalletSdkListener,
        registerModelVO: SSRegisterModelVO?,
        verifyOtpModelVO: SSRegisterModelVO
    ) {
        try {
            when (nextServiceType) {
                ServiceType.ServiceTypeOtpValidate -> {
                    val req = SSOtpModelVO()
                    req.walletId = registerModelVO?.walletId
                    req.loginId = verifyOtpModelVO.loginId
                    req.loginType = verifyOtpModelVO.loginType
                    req.loginMode = verifyOtpModelVO.loginMode
                    req.isCDCVMSetupRequired = verifyOtpModelVO.isCDCVMSetupRequired
                    // Only the OTP branch carries the otp from the original request.
                    req.otp = verifyOtpModelVO.otp
                    service.notifyResponse(req, listener)
                }

                ServiceType.ServiceTypeLogin -> {
                    val req = SSLoginModelVO()
                    req.walletId = registerModelVO?.walletId
                    req.loginId = verifyOtpModelVO.loginId
                    req.loginType = verifyOtpModelVO.loginType
                    req.loginMode = verifyOtpModelVO.loginMode
                    req.isCDCVMSetupRequired = verifyOtpModelVO.isCDCVMSetupRequired
                    service.notifyResponse(req, listener)
                }

                ServiceType.ServiceTypeRefreshInit -> {
                    val req = SSInitModelVO()
                    // Refresh init needs only the wallet id from the response.
                    req.walletId = registerModelVO?.walletId
                    service.notifyResponse(req, listener)
                }

                else -> service.notifyResponse(registerModelVO, listener)
            }
        } catch (e: HrcResultException) {
        }
    }

    /**
     * Unlike onResult, this leaves inProgress false and keeps the HRC web view open, because the
     * alert is shown on that activity.
     */
    override fun onError(serviceType: ServiceType?, error: SSError?) {
        try {
            LoadingDialog.dismissDialog()
            service.setBusy(false)
            service.setInProgress(false)
            // The retry listener gets the same service, original request, service type and SDK
            // listener that this callback was built with.
            AlertDialogManager.show(
                ActivityNavigator.getInstance().getHrcWebViewActivity()!!, HrcRetryDialogListener(service,request,this.serviceType,listener), AlertDialogType.AlertDialogTypeTwoButtonsTwoActions, 0, "",
                error!!.message,ContextProvider.getAppContext()!!.getString(R.string.SSMOBILEWALLETSDK_WEBVIEW_BTN_TRY_AGAIN),
                ContextProvider.getAppContext()!!.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_MAYBE_LATER)
            )
        } catch (e: HrcResultException) {
        }
    }
}
