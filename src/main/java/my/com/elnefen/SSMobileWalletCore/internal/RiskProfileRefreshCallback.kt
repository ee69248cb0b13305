/*
 * Resumes the init flow after the risk-profile web view: success starts a refresh-init service
 * call with the given refresh flag, and failure dismisses the submitting dialog and reports the
 * error to the listener.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.SubmittingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO

class RiskProfileRefreshCallback internal constructor(
    private val service: WalletCoreService,
    private val context: Context,
    private val listener: SSWalletSdkListener
) : ResultListener {

    override fun onResult(refresh: Boolean) {
        try {
            val registerVo = SSRegisterModelVO().apply {
                // This is the only field set; walletId is filled from
                // SessionStore.getCustomerName(), not from an earlier response.
                walletId = SessionStore.getInstance().getCustomerName()
            }
            // ServiceTypeRefreshInit is the type that makes InitCallback turn session reuse on, if
            // that callback receives this call's result.
            service.startService(
                context,
                registerVo,
                ServiceType.ServiceTypeRefreshInit,
                refresh,
                listener
            )
        } catch (e: RiskProfileRefreshCallbackException) {
        }
    }

    override fun onError(error: SSError) {
        try {
            // Dismissed before the error is passed on to the listener.
            SubmittingDialog.dismissDialog()
            WalletCoreService.notifyError(service, error, listener)
        } catch (e: RiskProfileRefreshCallbackException) {
        }
    }
}
