package my.com.elnefen.SSMobileWalletCore.internal

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseMessageDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.logging.Logger
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO

/**
 * Base of the request senders: [execute] runs one request off the main thread through
 * [executeInBackground] and hands its result or [SSError] back to the caller; the handlers send
 * the messages they build through [processServiceRequest].
 *
 * A message goes to the SDK's own simulation ([WalletRequestSimulator]) when the configuration
 * switches it on ([SessionInfo.isSettingU]). Otherwise it goes through the service handler the SDK
 * start set up: in payload mode ([WalletCoreInitializer.isEnvironmentMatch]) its envelope is handed
 * to the host app through the request's [RequestContext.urlResolver] and the host's answer is read
 * back; else the handler posts it to the wallet server itself.
 */
internal abstract class BaseRequestSender {

    /** One request: the endpoint it goes to, the model the caller hands over and the host relay. */
    class RequestContext(
        val serviceType: CoreServiceType,
        val payload: Any?,
        val urlResolver: ServiceUrlResolver?,
    )

    /** Hears how one request ended, on the sender's thread. */
    interface Callback {
        fun onResult(result: Any?)
        fun onError(error: SSError)
    }

    protected val coreLogger: Logger?
        get() = WalletCoreInitializer.getCoreLogger()

    @Throws(SSError::class)
    abstract fun executeInBackground(context: RequestContext?): Any?

    fun execute(context: RequestContext, callback: Callback) {
        executor.submit {
            val result = try {
                executeInBackground(context)
            } catch (e: SSError) {
                callback.onError(e)
                return@submit
            }
            callback.onResult(result)
        }
    }

    @Throws(SSError::class)
    protected fun processServiceRequest(
        serviceType: CoreServiceType,
        request: BaseMessageDAO,
        requestContext: RequestContext,
    ): Any? {
        val transport = transportOf(request)
        if (isSimulation()) {
            return answerOf(WalletRequestSimulator.instance.dispatchRequest(serviceType, transport), true)
        }
        if (WalletCoreInitializer.isEnvironmentMatch) {
            return relayToHost(serviceType, transport, requestContext)
        }
        return answerOf(
            WalletCoreInitializer.getServiceHandler()!!.processServiceRequest(serviceUrl(serviceType), transport, true),
            false,
        )
    }

    /** The same sending as [processServiceRequest], under the name some handlers call it by. */
    @Throws(SSError::class)
    protected fun sendRequestPayload(
        serviceType: CoreServiceType,
        request: BaseMessageDAO,
        requestContext: RequestContext,
    ): Any? = processServiceRequest(serviceType, request, requestContext)

    /** Sends the session start ([CoreServiceType.CoreServiceTypeInit]) carrying [payload]. */
    @Throws(SSError::class)
    protected fun processServiceInit(payload: Any?, requestContext: RequestContext): Any? =
        sendInit(CoreServiceType.CoreServiceTypeInit, payload, requestContext, false)

    /** Sends the session refresh ([CoreServiceType.CoreServiceTypeRefreshInit]) of the request's model. */
    @Throws(SSError::class)
    protected fun processServiceRefreshInit(requestContext: RequestContext): Any? =
        sendInit(CoreServiceType.CoreServiceTypeRefreshInit, requestContext.payload, requestContext, true)

    @Throws(SSError::class)
    private fun sendInit(serviceType: CoreServiceType, payload: Any?, requestContext: RequestContext, isRefresh: Boolean): Any? {
        val request = MessageDAO()
        request.requestModel = payload as? BaseModelDAO
        val transport = transportOf(request)
        if (isSimulation()) {
            return answerOf(WalletRequestSimulator.instance.runServiceInit(transport, isRefresh), true)
        }
        if (WalletCoreInitializer.isEnvironmentMatch) {
            return relayToHost(serviceType, transport, requestContext)
        }
        return answerOf(
            WalletCoreInitializer.getServiceHandler()!!.processServiceInitRequest(serviceUrl(serviceType), transport),
            false,
        )
    }

    @Throws(SSError::class)
    private fun relayToHost(serviceType: CoreServiceType, transport: BaseDAO, requestContext: RequestContext): Any? {
        val handler = WalletCoreInitializer.getServiceHandler()!!
        val envelope = handler.processServiceRequestPayload(transport, false, SessionStore.getInstance().getAccessToken())
        val answer = requestContext.urlResolver!!.resolveServiceUrl(serviceType.getServiceType(), envelope, serviceType.getEndpoint())
        return answerOf(handler.processServiceResponsePayload(answer, false, BaseDAO::class.java, false), false)
    }

    private fun transportOf(request: BaseMessageDAO): BaseDAO {
        (request as MessageDAO).initHeader()
        val transport = BaseDAO()
        transport.messageObject = request
        return transport
    }

    /** The answer's message; a simulation answer in payload mode is first read like a host answer. */
    @Throws(SSError::class)
    private fun answerOf(answer: Any?, simulated: Boolean): Any? {
        val transport = if (simulated && answer is String) {
            WalletCoreInitializer.getServiceHandler()!!.processServiceResponsePayload(answer, false, BaseDAO::class.java, true)
        } else {
            answer
        }
        return (transport as BaseDAO?)?.messageObject
    }

    private fun isSimulation(): Boolean = WalletCoreInitializer.getSettings()?.isSettingU == true

    /** The endpoint's address on the wallet server, as the simulation builds it. */
    private fun serviceUrl(serviceType: CoreServiceType): String {
        val settings = WalletCoreInitializer.getSettings()
        return if (settings?.getContextPath()?.length == 0) {
            settings.getBaseUrl() + serviceType.getUrlPath()
        } else {
            settings?.getBaseUrl() + "" + settings?.getContextPath() + serviceType.getUrlPath()
        }
    }

    companion object {
        /** Requests run one after another on the senders' own thread. */
        private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    }
}
