/*
 * Acts as an ApiCallback that passes the stored transfer model and transfer listener to
 * WalletTransferManager.processBarcode on success. Unlike the other tasks here, it keeps no
 * Activity. Errors go to WalletSdkController.handleError with the same listener.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletTransferException
import my.com.elnefen.SSMobileWalletCore.internal.WalletTransferManager
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkWalletTransferListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO

/**
 * Processes a wallet transfer barcode through [WalletTransferManager].
 */
class WalletTransferTask internal constructor(
    private val transferModel: SSWalletTransferModelVO,
    private val listener: SSWalletSdkWalletTransferListener,
) : ApiCallback {

    /**
     * Only WalletTransferException from getInstance or processBarcode is swallowed. Other
     * exceptions reach the caller of onSuccess.
     */
    override fun onSuccess() {
        try {
            WalletTransferManager.getInstance().processBarcode(transferModel, listener)
        } catch (ignore: WalletTransferException) {
        }
    }

    /**
     * A WalletTransferException thrown by handleError is dropped, so nothing further is reported
     * from this task.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        } catch (ignore: WalletTransferException) {
        }
    }
}
