/*
 * On success, logs in with the stored walletId through WalletCoreService.loginWithWalletId,
 * whereas LoginByIdAction calls loginAsWallet. Errors go to ApiRequestHelper.handleError, and a
 * WalletFaultAnvil is discarded in both callbacks.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkLoginListener

class LoginByIdSecondaryAction(
    private val activity: Activity,
    private val walletId: String,
    private val listener: SSWalletSdkLoginListener
) : ApiCallback {

    override fun onSuccess() {
        try {
            WalletCoreService.getInstance().loginWithWalletId(activity, walletId, listener)
        } catch (ignored: WalletFaultAnvil) { }
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: WalletFaultAnvil) { }
    }
}
