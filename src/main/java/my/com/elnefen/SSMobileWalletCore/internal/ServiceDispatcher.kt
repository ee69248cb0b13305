/*
 * Facade that forwards service requests to the WalletServiceGateway singleton. Its methods differ
 * only in the multipart flag and the optional URL resolver they pass on. A WalletCoreError thrown
 * by the gateway is caught here and dropped, so callers get no exception back.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType

object ServiceDispatcher {

    fun dispatch(
        context: Context,
        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
        request: Any,
        listener: ResponseCallback
    ) {
        try {
            // Sends the request as non-multipart.
            WalletServiceGateway.getInstance().sendRequest(context, serviceType, request, listener, false)
        } catch (e: WalletCoreError) {}
    }

    fun dispatchWithFlag(
        context: Context,
        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
        request: Any,
        isMultiPart: Boolean,
        listener: ResponseCallback
    ) {
        try {
            // Passes the caller's multipart flag through unchanged.
            WalletServiceGateway.getInstance().sendRequest(context, serviceType, request, listener, isMultiPart)
        } catch (e: WalletCoreError) {}
    }

    fun dispatchWithListener(
        context: Context,
        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
        request: Any,
        urlProvider: ServiceUrlResolver,
        listener: ResponseCallback
    ) {
        try {
            // Sends the request with a URL resolver and as non-multipart.
            WalletServiceGateway.getInstance().sendRequest(context, serviceType, request, urlProvider, listener, false)
        } catch (e: WalletCoreError) {}
    }

    fun cancelAll() {
        try {
            // Calls the gateway's release for every request it handles, not for one request.
            WalletServiceGateway.getInstance().release()
        } catch (e: WalletCoreError) {}
    }
}
