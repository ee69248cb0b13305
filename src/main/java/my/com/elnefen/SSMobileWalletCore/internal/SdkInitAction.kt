/*
 * Completes SDK initialisation after the ApiCallback succeeds by calling WalletCoreService.initSdk
 * with the Context, appId, appKey, design and listener. A failure goes to
 * ApiRequestHelper.handleError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO

class SdkInitAction(
    private val context : Context,
    private val appId : String,
    private val appKey : String,
    private val design : SSDesignVO,
    private val listener : SSWalletSdkListener
) : ApiCallback {
    override fun onSuccess() {
        try {
            // Unlike the other actions, this one holds a Context rather than an Activity. A
            // WalletSdkInitException from initSdk is caught and ignored.
            WalletCoreService.getInstance().initSdk(context, appId, appKey, design, listener)
        } catch (ignored: WalletSdkInitException) {}
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: WalletSdkInitException) {}
    }
}
