/*
 * Resumes registration after a risk profile assessment ends. When the assessment succeeds,
 * onResult builds a new register request from the saved request and starts the
 * ServiceTypeRegisterContinue service on the stored activity. When it fails, onError closes the
 * submitting dialog and reports the error to the registration listener.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkRegistrationListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.SubmittingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO

//风险画像评估结束后继续注册
class RiskProfileCallback(
    private val request: SSRegisterModelVO,
    private val service: WalletCoreService,
    private val activity: Activity,
    private val listener: SSWalletSdkRegistrationListener
) :  ResultListener {
    /**
     * Two CDCVM values reach startService: the saved request's flag inside req, and the
     * isCDCVMSetupRequired argument from the assessment result.
     */
    override fun onResult(isCDCVMSetupRequired: Boolean) {
        try {
            // Only walletId, loginId, loginType and the CDCVM flag are copied, so fields such as
            // loginMode and otp are not set on the continued request.
            val req = SSRegisterModelVO()
            req.walletId = request.walletId
            req.loginId = request.loginId
            req.loginType = request.loginType
            req.isCDCVMSetupRequired = request.isCDCVMSetupRequired
            service.startService(
                activity,
                req,
                ServiceType.ServiceTypeRegisterContinue,
                isCDCVMSetupRequired,
                listener
            )
        } catch (e: RiskProfileResultException) {
        }
    }

    override fun onError(error: SSError) {
        try {
            // The submitting dialog is closed before the listener receives the error.
            SubmittingDialog.manager.dismiss()
            service.notifyError(error, listener)
        } catch (e: RiskProfileResultException) {
        }
    }
}
