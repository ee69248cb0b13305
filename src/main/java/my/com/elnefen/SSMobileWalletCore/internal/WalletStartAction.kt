/*
 * On success, verifies the device for the stored walletId through WalletCoreService.verifyDevice.
 * On error it forwards the SSError to ApiRequestHelper.handleError, discarding any
 * WalletAuthException2 from either call.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener

class WalletStartAction(
    private val activity: Activity,
    private val walletId: String,
    private val listener: SSWalletSdkListener
) : ApiCallback {
    override fun onSuccess() {
        try {
            WalletCoreService.getInstance().verifyDevice(activity, walletId, listener)
        } catch (ignored: WalletAuthException2) {}
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: WalletAuthException2) {}
    }
}
