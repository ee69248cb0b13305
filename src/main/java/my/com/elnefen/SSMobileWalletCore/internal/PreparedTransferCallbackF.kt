/*
 * Forwards a transfer outcome to an SSWalletSdkListener, with onSubmitRequest answering text
 * prompts. A result first stores ErrorReportingCallback.captureState() as apiType on the
 * WalletSdkHolder instance, then resets the manager's state and dispatches the response. Errors go
 * to dispatchError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO

class PreparedTransferCallbackF internal constructor(
    private val listener: SSWalletSdkListener,
    private val manager: DuitNowTransferManager
) : BaseServiceHandler.ResultListener {

    override fun resolveText(
        serviceType: ServiceType?,
        prompt: String?,
        context: String?
    ): String? {
        return try {
            // A CallbackExceptionP thrown by the listener becomes a null answer.
            listener.onSubmitRequest(context, prompt)
        } catch (e: CallbackExceptionP) {
            null
        }
    }

    override fun onResult(serviceType: ServiceType?, data: Any?) {
        try {
            WalletSdkHolder.getInstance()
                .apiType = WalletSdkController.ErrorReportingCallback.captureState()
            val response = data as SSDuitNowTransferModelVO?
            DuitNowTransferManager.resetState(manager)
            DuitNowTransferManager.dispatchResponse(manager, response, listener)
        } catch (e: CallbackExceptionP) {
        }
    }

    override fun onError(serviceType: ServiceType?, error: SSError?) {
        try {
            // Only CallbackExceptionP is caught and ignored, and any other exception propagates to
            // the caller.
            DuitNowTransferManager.dispatchError(manager, error, listener)
        } catch (e: CallbackExceptionP) {
        }
    }
}
