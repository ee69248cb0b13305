package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType

/**
 * The gateway [ServiceDispatcher] hands every service request to: the request runs through the
 * SDK's request sender ([WalletRequestHandler]) to the handler of its service's endpoint, and the
 * answer or error reaches the listener on the main thread.
 */
class WalletServiceGateway private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Sends [request] for [serviceType]; its answer reaches [listener] on the main thread. */
    fun sendRequest(
        context: Context,
        serviceType: ServiceType?,
        request: Any,
        listener: ResponseCallback,
        isMultiPart: Boolean,
    ) {
        send(serviceType, request, null, listener)
    }

    /** As [sendRequest], for the services whose requests the host relays ([urlProvider]). */
    fun sendRequest(
        context: Context,
        serviceType: ServiceType?,
        request: Any,
        urlProvider: ServiceUrlResolver,
        listener: ResponseCallback,
        isMultiPart: Boolean,
    ) {
        send(serviceType, request, urlProvider, listener)
    }

    /** Drops the answers still waiting to be delivered. */
    fun release() {
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun send(serviceType: ServiceType?, request: Any, urlResolver: ServiceUrlResolver?, listener: ResponseCallback) {
        val endpoint = CoreServiceRegistry.ServiceEndpoint.find(serviceType ?: ServiceType.ServiceTypeUnknown)!!
        WalletRequestHandler().execute(
            BaseRequestSender.RequestContext(endpoint, request, urlResolver),
            object : BaseRequestSender.Callback {
                override fun onResult(result: Any?) {
                    mainHandler.post { listener.onResult(serviceType, result) }
                }

                override fun onError(error: SSError) {
                    mainHandler.post { listener.onError(serviceType, error) }
                }
            },
        )
    }

    companion object {
        @Volatile
        private var instance: WalletServiceGateway? = null

        @JvmStatic
        fun getInstance(): WalletServiceGateway =
            instance ?: synchronized(WalletServiceGateway::class.java) {
                instance ?: WalletServiceGateway().also { instance = it }
            }
    }
}
