package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener

/**
 * Starts the sync request for the given wallet name; errors are passed to the listener.
 */
class OpenRequestTask(
    private val activity: Activity,
    private val walletName: String,
    private val listener: SSWalletSdkListener
) : ApiCallback {

    override fun onSuccess() {
        // walletName is passed on unchanged; an empty name is not rejected at this point.
        SyncRequestManager.getInstance().syncWallet(activity, walletName, listener)
    }

    override fun onError(error: SSError) {
        // Errors reach the listener through ServiceClient.handleError.
        ServiceClient.getInstance().handleError(error, listener)
    }
}
