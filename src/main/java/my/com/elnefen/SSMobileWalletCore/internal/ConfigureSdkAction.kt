/*
 * After a successful API step, loads identification types through WalletCoreService for the
 * listener. On error it hands the SSError to ApiRequestHelper.handleError, and it discards any
 * WalletCoreRuntimeException29 in either path.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener

class ConfigureSdkAction(
    private val listener: SSWalletSdkListener
) : ApiCallback {

    override fun onSuccess() {
        try {
            WalletCoreService.getInstance().loadIdentificationTypes(listener)
        } catch (ignored: WalletCoreRuntimeException29) {}
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: WalletCoreRuntimeException29) {}
    }
}
