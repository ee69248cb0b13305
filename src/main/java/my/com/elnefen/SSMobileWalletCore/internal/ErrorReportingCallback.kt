/*
 * Reports only failures: onSuccess does nothing, and onError sends the SSError to
 * WalletSdkController.handleError instead of ApiRequestHelper, discarding any
 * WalletLaunchException.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener

class ErrorReportingCallback(
    private val listener: SSWalletSdkListener
) : ApiCallback {
    override fun onSuccess() {}

    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        } catch (ignored: WalletLaunchException) {}
    }
}
