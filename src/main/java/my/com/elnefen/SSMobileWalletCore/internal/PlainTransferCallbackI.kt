/*
 * Forwards a transfer outcome to an SSWalletSdkListener without calling the manager directly.
 * onSubmitRequest answers text prompts. Results store ErrorReportingCallback.captureState() as
 * apiType on the WalletSdkHolder instance before going to dispatchResponse, and errors go to
 * dispatchError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO

class PlainTransferCallbackI internal constructor(
    private val listener: SSWalletSdkListener,
    private val manager: DuitNowTransferManager
) : BaseServiceHandler.ResultListener {

    override fun resolveText(
        serviceType: ServiceType?,
        prompt: String?,
        context: String?
    ): String? {
        return try {
            // A CallbackExceptionS thrown by the listener becomes a null answer.
            listener.onSubmitRequest(context, prompt)
        } catch (e: CallbackExceptionS) {
            null
        }
    }

    override fun onResult(serviceType: ServiceType?, data: Any?) {
        try {
            // apiType is set before the cast and the dispatch, so it changes even if either of
            // them throws.
            WalletSdkHolder.getInstance()
                .apiType = WalletSdkController.ErrorReportingCallback.captureState()
            DuitNowTransferManager.dispatchResponse(manager, data as SSDuitNowTransferModelVO?, listener)
        } catch (e: CallbackExceptionS) {
        }
    }

    override fun onError(serviceType: ServiceType?, error: SSError?) {
        try {
            // Only CallbackExceptionS is caught and ignored, and any other exception propagates to
            // the caller.
            DuitNowTransferManager.dispatchError(manager, error, listener)
        } catch (e: CallbackExceptionS) {
        }
    }
}
