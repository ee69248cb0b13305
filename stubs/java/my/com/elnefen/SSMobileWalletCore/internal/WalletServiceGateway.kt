// Stand-in for the wallet SDK's WalletServiceGateway (my.com.elnefen.SSMobileWalletCore.internal), the layer that
// sends a service request to the wallet vendor's server; neither the class nor that server is in the checkout.
// There is no wallet server here: every request is answered through its listener with a failure.
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType

class WalletServiceGateway private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Sends [request] for [serviceType]; the answer (always a failure here) reaches [listener] on the main thread. */
    fun sendRequest(
        context: Context,
        serviceType: ServiceType?,
        request: Any,
        listener: ResponseCallback,
        isMultiPart: Boolean,
    ) {
        answerUnavailable(serviceType, listener)
    }

    /** As [sendRequest], for the services that relay the request through the host ([urlProvider]). */
    fun sendRequest(
        context: Context,
        serviceType: ServiceType?,
        request: Any,
        urlProvider: ServiceUrlResolver,
        listener: ResponseCallback,
        isMultiPart: Boolean,
    ) {
        answerUnavailable(serviceType, listener)
    }

    /** Drops the answers still waiting to be delivered. */
    fun release() {
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun answerUnavailable(serviceType: ServiceType?, listener: ResponseCallback) {
        mainHandler.post {
            listener.onError(
                serviceType,
                SSError(
                    WalletServiceGateway::class.java.name,
                    SSErrorType.SSErrorTypeApplication,
                    CODE_NO_SERVER,
                    null,
                    "No wallet server",
                    null,
                    null,
                ),
            )
        }
    }

    companion object {
        /** Error code of the failure every request gets (HTTP "service unavailable"). */
        const val CODE_NO_SERVER = "503"

        @Volatile
        private var instance: WalletServiceGateway? = null

        @JvmStatic
        fun getInstance(): WalletServiceGateway =
            instance ?: synchronized(WalletServiceGateway::class.java) {
                instance ?: WalletServiceGateway().also { instance = it }
            }
    }
}
