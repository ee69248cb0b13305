/*
 * Acts as the ApiCallback that submits a wallet-to-wallet transfer after the earlier call
 * succeeds. onSuccess requires an existing wallet configuration whose isP2PEnabled flag is not
 * explicitly false. It then passes the activity, transfer model and listener to
 * WalletRequestDispatcher.submitWalletTransfer. If the configuration is missing or the flag is
 * false, the not-supported error goes to the listener. onError forwards failures to the actions
 * instance's handleError and drops any WalletUpdateException2, while onSuccess catches nothing.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletRequestDispatcher
import my.com.elnefen.SSMobileWalletCore.internal.WalletUpdateException2
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController.WalletActions
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController.WalletActions.actions
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO

/**
 * P2p Transfer task
 */
class P2PTransferTask internal constructor(
    mySSWalletSdkListener: SSWalletSdkListener,
    activity: Activity,
    model: SSWalletTransferModelVO
) : ApiCallback {
    private val listener: SSWalletSdkListener = mySSWalletSdkListener
    private val activity: Activity = activity
    private val model: SSWalletTransferModelVO = model
    override fun onSuccess() {
        if (WalletSdkController.findWalletConfig(listener) != null) {
            val walletConfigDAO = WalletSdkController.findWalletConfig(listener)
            if (walletConfigDAO != null) {
                // For example, partnerTrxFeatureConfig present with isP2PEnabled false reports not
                // supported and returns. partnerTrxFeatureConfig null skips this check and submits
                // the transfer.
                if (walletConfigDAO.partnerTrxFeatureConfig != null
                    && !walletConfigDAO.partnerTrxFeatureConfig!!.isP2PEnabled
                ) {
                    // Report the feature not supported error
                    WalletSdkController.reportFeatureNotSupportedSafe(
                        actions.getInstance(),
                        listener
                    )
                    return
                }
            }
            // This is reached only after both the configuration check and the flag check pass. The
            // transfer result reaches the caller through the listener.
            WalletRequestDispatcher.getInstance()
                .submitWalletTransfer(
                    activity, model,
                    listener
                )
        } else {
            // Report the feature not supported error
            WalletSdkController.reportFeatureNotSupportedSafe(actions.getInstance(), listener)
        }
    }

    override fun onError(error: SSError) {
        try {
            // A WalletUpdateException2 raised by handleError is caught, and the listener gets no
            // further notice from this method.
            actions.getInstance().handleError(error, listener)
        } catch (ignored: WalletUpdateException2) {
        }
    }
}
