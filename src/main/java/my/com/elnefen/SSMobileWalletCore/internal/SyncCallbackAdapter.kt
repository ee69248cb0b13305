/*
 * Routes the sync service's ResultListener callbacks to the SDK listener, passing results and
 * errors through SyncRequestManager so they reach the listener on the UI thread.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSyncDataModelVO

internal class SyncCallbackAdapter(listener: SSWalletSdkListener, manager: SyncRequestManager) :
    BaseServiceHandler.ResultListener {
    private val listener: SSWalletSdkListener
    private val manager: SyncRequestManager

    init {
        this.listener = listener
        this.manager = manager
    }

    override fun resolveText(serviceType: ServiceType?, context: String?, message: String?): String? {
        // Passes message as the first argument and context as the second, the reverse of this
        // method's parameter order.
        return listener.onSubmitRequest(message, context)
    }

    override fun onResult(serviceType: ServiceType?, result: Any?) {
        // The API type is recorded on the shared WalletSdkHolder before the response is forwarded.
        // A result of any type other than SSSyncDataModelVO or null fails the cast.
        WalletSdkHolder.getInstance().apiType = ApiRequestHelper.getApiType()
        val response = result as SSSyncDataModelVO?
        manager.reportResponse(response, listener)
    }

    override fun onError(serviceType: ServiceType?, error: SSError?) {
        manager.reportError(error, listener)
    }
}
