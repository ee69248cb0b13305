/*
 * On success, logs in with the stored walletId through WalletCoreService.loginAsWallet. On error
 * it forwards the SSError to ApiRequestHelper.handleError, dropping any WalletFaultEclipse from
 * either call.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkLoginListener

class LoginByIdAction(
    private val activity: Activity,
    private val walletId: String,
    private val listener: SSWalletSdkLoginListener
) : ApiCallback {
    override fun onSuccess() {
        try {
            WalletCoreService.getInstance().loginAsWallet(activity, walletId, listener)
        } catch (ignored: WalletFaultEclipse) {}
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: WalletFaultEclipse) {}
    }
}
