/*
 * Forwards a proxy-listing result to an SSWalletSdkListener after handing the returned proxies to
 * the manager. A result stores ErrorReportingCallback.captureState() as apiType on the
 * WalletSdkHolder instance. It then copies each SSProxyVO into a new list passed to setProxies and
 * goes on to dispatchResponse. Text prompts go to onSubmitRequest, and errors go to dispatchError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSProxyVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO

class ProxyListingTransferCallback internal constructor(
    private val listener: SSWalletSdkListener,
    private val manager: DuitNowTransferManager
) : BaseServiceHandler.ResultListener {

    override fun resolveText(
        serviceType: ServiceType?,
        prompt: String?,
        context: String?
    ): String? {
        return try {
            // A CallbackExceptionN thrown by the listener becomes a null answer.
            listener.onSubmitRequest(context, prompt)
        } catch (e: CallbackExceptionN) {
            null
        }
    }

    override fun onResult(serviceType: ServiceType?, data: Any?) {
        try {
            WalletSdkHolder.getInstance()
                .apiType = WalletSdkController.ErrorReportingCallback.captureState()
            val response = data as SSDuitNowTransferModelVO?
            // Copies of the returned proxies; empty when the response has none
            val proxyList = ArrayList<SSProxyVO>()
            response?.proxyListing?.forEach { proxyList.add(it.copy()) }
            // setProxies is called before dispatch, so the manager gets the list first. For
            // example, a response with three proxies hands over a list of three copies.
            manager.setProxies(proxyList)
            DuitNowTransferManager.dispatchResponse(manager, response, listener)
        } catch (e: CallbackExceptionN) {
        }
    }

    override fun onError(serviceType: ServiceType?, error: SSError?) {
        try {
            // Only CallbackExceptionN is caught and ignored, and any other exception propagates to
            // the caller.
            DuitNowTransferManager.dispatchError(manager, error, listener)
        } catch (e: CallbackExceptionN) {
        }
    }
}
