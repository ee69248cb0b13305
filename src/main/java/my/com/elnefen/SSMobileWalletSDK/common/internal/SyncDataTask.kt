package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletSyncManager
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSyncDataListener

/**
 * Synchronises the wallet's data through [WalletSyncManager.syncData].
 * Errors go to the controller's shared handler with this task's listener.
 */
internal class SyncDataTask(
    private val activity: Activity,
    private val walletId: String,
    private val listener: SSWalletSdkSyncDataListener,
) : ApiCallback {

    override fun onSuccess() {
        WalletSyncManager.instanceOrNull.syncData(activity, walletId, listener)
    }

    override fun onError(e: SSError) {
        WalletSdkController.getInstance().handleError(e, listener)
    }
}
