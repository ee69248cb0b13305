/*
 * Completes an init or refresh-init call. It marks the holder as logged in and records the API
 * type, then either opens a risk-profile web view or forwards the init model to the listener. The
 * web view is chosen only when assessment is enabled, the stored user profile is pending EDD and
 * the response carries a request URL; its outcome comes back through RiskProfileRefreshCallback,
 * which starts a refresh-init service call.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSInitModelVO

class InitCallback internal constructor(
    private val listener: SSWalletSdkListener,
    private val service: WalletCoreService,
    private val context: Context
) : BaseServiceHandler.ResultListener {

    override fun resolveText(type: ServiceType?, text: String?, code: String?): String? =
        try {
            listener.onSubmitRequest(code, text)
        } catch (e: InitCallbackException) {
            null
        }

    override fun onResult(type: ServiceType?, value: Any?) {
        // This method has no try/catch; a non-null value that is not an SSInitModelVO throws
        // ClassCastException.
        val vo = value as SSInitModelVO?
        val userProfileVo = WalletSession.getInstance().getUserProfile()
        // The status is read from the session's stored user profile, not from the init response; a
        // null profile gives null and so skips the web view.
        val riskProfileAssessmentStatusType = userProfileVo?.riskProfileAssessmentStatusType

        if (type == ServiceType.ServiceTypeRefreshInit) {
            // Only a refresh-init result turns session reuse on; a plain init leaves that setting
            // as it was.
            WalletCoreService.setReuseSession(service, true)
        }
        // Set before the risk-profile check, so the holder reads as logged in even when the web
        // view path is taken.
        WalletSdkHolder.getInstance().isLoggedInValue = true
        WalletSdkHolder.getInstance().apiType = WalletSdkController.getWalletSdkApiType()
        // All three must hold; e.g. assessment enabled and status pending EDD but a null request
        // URL falls through to notifyResponse. The null check also lets vo be used below without a
        // safe call.
        if (WalletSession.getInstance().isRiskProfileAssessmentEnabled() &&
            riskProfileAssessmentStatusType ==
            RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingEDD &&
            vo?.riskProfileAssessmentRequestUrl != null
        ) {
            ActivityNavigator.getInstance().startHrcWebView(
                vo.riskProfileAssessmentRequestUrl,
                vo.riskProfileAssessmentResponseUrl,
                RiskProfileRefreshCallback(service, context, listener)
            )
            // The listener gets no response at this point; the web view's callback takes over.
            return
        }
        WalletCoreService.notifyResponse(service, vo, listener)
    }

    override fun onError(type: ServiceType?, error: SSError?) {
        try {
            WalletCoreService.notifyError(service, error, listener)
        } catch (e: InitCallbackException) {
        }
    }
}
