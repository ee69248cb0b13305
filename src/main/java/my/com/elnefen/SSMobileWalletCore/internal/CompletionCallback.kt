/*
 * Finishes an SDK flow. Any success, whatever its type or value, shuts down the API from
 * WalletSdkController.getApi() and then reports completion with a null response, both inside
 * SharedHandler.runOnUiThread. Errors go to the listener through WalletCoreService.notifyError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener

class CompletionCallback internal constructor(
    private val listener: SSWalletSdkListener,
    private val service: WalletCoreService
) : BaseServiceHandler.ResultListener {

    override fun resolveText(type: ServiceType?, text: String?, code: String?): String? =
        try {
            listener.onSubmitRequest(code, text)
        } catch (e: CompletionCallbackException) {
            null
        }

    override fun onResult(type: ServiceType?, value: Any?) {
        try {
            // The type and value are ignored, so only the fact of success matters here.
            SharedHandler.runOnUiThread { notifyCompleted(listener) }
        } catch (e: CompletionCallbackException) {
        }
    }

    private fun notifyCompleted(listener: SSWalletSdkListener) {
        try {
            // Shutdown comes first, so the listener hears of completion only after the API is shut
            // down; if shutdown throws a CompletionCallbackException, onResponseCompleted is not
            // called.
            WalletSdkController.getApi().shutdown()
            listener.onResponseCompleted(null)
        } catch (e: CompletionCallbackException) {
        }
    }

    override fun onError(type: ServiceType?, error: SSError?) {
        try {
            WalletCoreService.notifyError(service, error, listener)
        } catch (e: CompletionCallbackException) {
        }
    }
}
