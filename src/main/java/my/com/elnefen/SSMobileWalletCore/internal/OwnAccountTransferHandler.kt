/*
 * Handles the results of a wallet transfer service call and blocks a transfer whose single
 * recipient is the signed-in user's own wallet. resolveText returns the listener's answer to
 * onSubmitRequest. onResult searches the transfer's p2p list for an entry whose wallet id equals
 * the session's customer name and, through WalletTransferManager, dispatches either the response
 * or an input-validation SSError. onError forwards service errors unchanged.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO

class OwnAccountTransferHandler(
    private val listener: SSWalletSdkListener,
    private val manager: WalletTransferManager
) : BaseServiceHandler.ResultListener {
    override fun resolveText(
        type: SSMobileWalletCoreEnumType.ServiceType?,
        request: String?,
        title: String?
    ): String? {
        return try {
            listener.onSubmitRequest(title, request)
        } catch (e: OwnAccountTransferException) {
            null
        }
    }

    override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, data: Any?) {
        // The cast is unchecked: data of any other non-null type throws ClassCastException here.
        val vo = data as SSWalletTransferModelVO?
        val p2pList = if (vo == null || vo.p2pList == null) {
            null
        } else {
            // A null anywhere along the profile chain counts as no match; a null list entry throws
            // from its !!.
            vo.p2pList!!.firstOrNull { it!!.userProfile?.profileSettings?.walletId == SessionStore.Companion.getInstance().getCustomerName() }
        }

        // A transfer whose only recipient is the user's own wallet is rejected
        if (p2pList == null || vo!!.p2pList!!.size != 1) {
            // Example: two entries, one of them the user's wallet, give size 2 and pass; a single
            // entry that is not the user's finds no match and passes.
            WalletTransferManager.dispatchResponse(manager, vo, listener)
        } else {
            // Only a list of exactly one entry that matches the user's wallet ends here, and its
            // response is never dispatched. The message is the own-account-not-allowed string
            // resource, or null when appContext has not been set.
            WalletTransferManager.dispatchError(
                manager,
                SSError(
                    StringDecoder.copyValueOf("", 96),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 14),
                    null,
                    SdkRuntime.appContext?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_OWN_ACC_NOT_ALLOWED_VERIFY),
                    null,
                    null
                ),
                listener
            )
        }
    }

    override fun onError(
        type: SSMobileWalletCoreEnumType.ServiceType?,
        error: SSError?
    ) {
        // The incoming SSError is forwarded as is, null included.
        try {
            WalletTransferManager.dispatchError(manager, error, listener)
        } catch (e: OwnAccountTransferException) {
        }
    }
}
