/*
 * Forwards a transfer service's outcome unchanged to the SDK listener through
 * WalletTransferManager. resolveText asks the listener via onSubmitRequest and returns null if
 * TransferHandlerAltException is raised. onResult dispatches the data cast to
 * SSWalletTransferModelVO as the response, and onError dispatches the given SSError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO

class WalletTransferHandlerAlt(
    private val listener: SSWalletSdkListener,
    private val manager: WalletTransferManager
) : BaseServiceHandler.ResultListener {
    override fun resolveText(
        type: SSMobileWalletCoreEnumType.ServiceType?,
        request: String?,
        title: String?
    ): String? {
        return try {
            // The arguments go in as title then request, the reverse of this method's own
            // parameter order.
            listener.onSubmitRequest(title, request)
        } catch (e: TransferHandlerAltException) {
            null
        }
    }

    override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, data: Any?) {
        try {
            // The cast lets null through as a null VO, while a non-null value of another type
            // throws ClassCastException past this catch.
            val vo = data as SSWalletTransferModelVO?
            WalletTransferManager.dispatchResponse(manager, vo, listener)
        } catch (e: TransferHandlerAltException) {
        }
    }

    override fun onError(
        type: SSMobileWalletCoreEnumType.ServiceType?,
        error: SSError?
    ) {
        try {
            WalletTransferManager.dispatchError(manager, error, listener)
        } catch (e: TransferHandlerAltException) {
        }
    }
}
