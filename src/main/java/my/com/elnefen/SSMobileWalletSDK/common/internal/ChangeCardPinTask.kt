/*
 * Reports only failures of a card PIN change. onSuccess does nothing, and onError forwards the
 * SSError with the listener to WalletSdkController.handleError. Any WalletSdkRuntimeFault33 from
 * that call is dropped.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkRuntimeFault33
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardPinListener

internal class ChangeCardPinTask(
    private val listener: SSWalletSdkCardPinListener) : ApiCallback
{
    // This class sends nothing to the listener on success.
    override fun onSuccess() {}

    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (e: WalletSdkRuntimeFault33) {
        }
    }
}
