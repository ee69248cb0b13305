/*
 * Resumes login after the risk-profile web view. On success it builds a register model from the
 * login model captured when the web view was opened and starts a login service call with the given
 * refresh flag; on failure it dismisses the submitting dialog and reports the error to the login
 * listener.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkLoginListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.SubmittingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO

class RiskProfileLoginCallback internal constructor(
    private val service: WalletCoreService,
    private val activity: Activity,
    private val listener: SSWalletSdkLoginListener,
    private val loginVo: SSLoginModelVO
) : ResultListener {

    override fun onResult(refresh: Boolean) {
        try {
            val source = loginVo
            // Copies wallet id, login id, login type, login mode and the CDCVM setup flag; the OTP
            // and the risk-profile URLs are not carried over.
            val registerVo = SSRegisterModelVO().apply {
                walletId = source.walletId
                loginId = source.loginId
                loginType = source.loginType
                loginMode = source.loginMode
                isCDCVMSetupRequired = source.isCDCVMSetupRequired
            }
            // Restarts as ServiceTypeLogin with the refresh flag passed in by the web view's
            // result.
            service.startService(
                activity,
                registerVo,
                ServiceType.ServiceTypeLogin,
                refresh,
                listener
            )
        } catch (e: RiskProfileLoginCallbackException) {
        }
    }

    override fun onError(error: SSError) {
        try {
            // Dismissed before notifying, so the dialog is gone when the listener handles the
            // error.
            SubmittingDialog.dismissDialog()
            WalletCoreService.notifyError(service, error, listener)
        } catch (e: RiskProfileLoginCallbackException) {
        }
    }
}
