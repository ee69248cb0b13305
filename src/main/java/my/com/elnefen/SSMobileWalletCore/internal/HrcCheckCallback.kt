/*
 * Handles the result of an HRC check service request run from the HRC web view. On success it
 * closes the web view and takes one of two paths. If the returned profile is pending EDD, it stops
 * enrolment with a business error. Otherwise it copies the assessment status into the held profile
 * and reports it through the validator on the UI thread. On failure the web view stays open under
 * a two-button dialog, whose HrcRetryDialogListener can restart the check or give up. SMS linkage
 * in SessionStore is switched off or on to match the outcome.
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
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

internal class HrcCheckCallback(private val listener: SSWalletSdkListener,
                                private val validator: EkycProfileValidator,
                                private val profile: SSUpdateProfileModelVO) : BaseServiceHandler.ResultListener {

    override fun resolveText(type: ServiceType?, enteringText: String?, key: String?): String? {
        return listener.onSubmitRequest(key, enteringText)
    }

    override fun onResult(type: ServiceType?, obj: Any?) {
        LoadingDialog.dismissDialog()
        validator.setBusy(false)
        // Every result sets the flow as started, while onError sets it to false.
        validator.setFlowStarted(true)
        // A null obj reaches the else branch, because the status comparison sees null; the
        // profile's status is then set to null and the update still runs. An obj of any type other
        // than SSRegisterModelVO throws ClassCastException here.
        val registerModelVO = obj as SSRegisterModelVO?
        ActivityNavigator.getInstance().finishHrcWebViewActivity()
        try {
            if (RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD == registerModelVO?.userProfile?.riskProfileAssessmentStatusType) {
                //if user is PENDING_EDD error off screen, else continue enrolment
                //update SMS linkage status
                SessionStore.getInstance().setSmsEnabled(false)

                val error = SSError(
                    StringDecoder.copyValueOf("", 95), SSErrorType.SSErrorTypeBusiness, StringDecoder.copyValueOf("", 72),
                    null,
                    SdkRuntime.getAppContext()!!.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_HRC_NOT_VERIFIED),
                    null, null)
                validator.forwardError(error, listener)
            } else {
                profile.userProfile?.riskProfileAssessmentStatusType = registerModelVO?.userProfile?.riskProfileAssessmentStatusType

                SessionStore.getInstance().setSmsEnabled(true)
                //profile update
                //must run on ui thread here, as the hrc web view has been dismissed
                SharedHandler.runOnUiThread{ runProfileUpdate(validator, profile, listener) }
            }
        } catch (e: SSError) {
            // An SSError from either branch is rethrown wrapped in an unchecked RuntimeException,
            // so it reaches the caller of onResult instead of the listener.
            throw RuntimeException(e)
        }
    }

    override fun onError(type: ServiceType?, e: SSError?) {
        LoadingDialog.dismissDialog()
        validator.setBusy(false)
        validator.setFlowStarted(false)
        // The dialog is hosted by the still-open HRC web view activity. e must be non-null, since
        // its message is read with !!.
        PlatformAlertDialogManager.show(
            ActivityNavigator.getInstance().getHrcWebViewActivity(),
            HrcRetryDialogListener(validator, profile, listener),
            AlertDialogType.AlertDialogTypeTwoButtonsTwoActions,
            0,
            "",
            e!!.message,
            SdkRuntime.getAppContext()!!.getString(R.string.SSMOBILEWALLETSDK_WEBVIEW_BTN_TRY_AGAIN),
            SdkRuntime.getAppContext()!!.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_MAYBE_LATER)
        )
    }

    private fun runProfileUpdate(validator: EkycProfileValidator, vo: SSUpdateProfileModelVO, listener: SSWalletSdkListener) {
        validator.reportStatus(vo, listener)
    }
}
