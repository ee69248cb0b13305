/*
 * Keeps the activity, merchant model and listener until the ApiCallback fires. Success hands them
 * to the shared WalletRequestDispatcher, and an error passes the SSError to WalletSdkController's
 * handler with the same listener.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletRequestDispatcher
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSMerchantModelVO

/**
 * Fetches the sub-partner merchant list through [WalletRequestDispatcher.submitMerchantPage].
 * Errors go to the controller's shared handler with this task's listener.
 */
internal class MerchantTask(
    private val activity: Activity,
    private val merchant: SSMerchantModelVO,
    private val listener: SSWalletSdkListener,
) : ApiCallback {

    override fun onSuccess() {
        // Neither path catches anything, so a throw from the dispatcher or the handler reaches the
        // caller of the callback.
        WalletRequestDispatcher.getInstance().submitMerchantPage(activity, merchant, listener)
    }

    override fun onError(e: SSError) {
        WalletSdkController.getInstance().handleError(e, listener)
    }
}
