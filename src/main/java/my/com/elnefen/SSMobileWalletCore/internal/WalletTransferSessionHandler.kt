/*
 * Forwards a transfer service call's results to the SDK listener through WalletTransferManager and
 * records the current API type first. resolveText returns the listener's onSubmitRequest answer,
 * or null on TransferSessionException. onResult copies the API type from WalletSdkController into
 * WalletSdkHolder and then dispatches the data cast to SSWalletTransferModelVO. onError dispatches
 * the SSError unchanged.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO

class WalletTransferSessionHandler(
    private val listener: SSWalletSdkListener,
    private val manager: WalletTransferManager
) : BaseServiceHandler.ResultListener {
    override fun resolveText(
        type: SSMobileWalletCoreEnumType.ServiceType?,
        request: String?,
        title: String?
    ): String? {
        return try {
            // onSubmitRequest takes the title before the request, the reverse of this method's
            // parameter order.
            listener.onSubmitRequest(title, request)
        } catch (e: TransferSessionException) {
            null
        }
    }

    override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, data: Any?) {
        try {
            // A null data gives a null VO that is still dispatched; a value of another type throws
            // ClassCastException, which this catch does not handle.
            val vo = data as SSWalletTransferModelVO?
            WalletSdkHolder.getInstance().apiType = WalletSdkController.actions.currentApiType
            // The API type is copied into the WalletSdkHolder singleton before dispatching, so it
            // is already set when dispatchResponse runs.
            WalletTransferManager.dispatchResponse(manager, vo, listener)
        } catch (e: TransferSessionException) {
        }
    }

    override fun onError(
        type: SSMobileWalletCoreEnumType.ServiceType?,
        error: SSError?
    ) {
        try {
            WalletTransferManager.dispatchError(manager, error, listener)
        } catch (e: TransferSessionException) {
        }
    }
}
