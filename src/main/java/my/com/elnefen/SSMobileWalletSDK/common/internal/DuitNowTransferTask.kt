/*
 * Acts as the ApiCallback that starts a DuitNow proxy lookup once the earlier call succeeds.
 * onSuccess requires an existing wallet configuration whose isDuitnowProxyTransferEnabled flag is
 * not explicitly false. It then hands the activity, transfer model and listener to
 * DuitNowTransferManager.startProxyLookup. A missing configuration or a false flag sends the
 * not-supported error to the listener instead. onError forwards the SSError to the actions
 * instance's handleError. A WalletImageException in either callback is caught and dropped.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.DuitNowTransferManager
import my.com.elnefen.SSMobileWalletCore.internal.WalletImageException
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController.WalletActions
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController.WalletActions.actions
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO

/**
 * DuitNow transfer task
 */
class DuitNowTransferTask internal constructor(
    mySSWalletSdkListener: SSWalletSdkListener,
    activity: Activity,
    model: SSDuitNowTransferModelVO
) : ApiCallback {
    private val listener: SSWalletSdkListener = mySSWalletSdkListener
    private val activity: Activity = activity
    private val model: SSDuitNowTransferModelVO = model
    override fun onSuccess() {
        try {
            if (WalletSdkController.findWalletConfig(listener) != null) {
                val walletConfigDAO = WalletSdkController.findWalletConfig(listener)
                if (walletConfigDAO != null) {
                    // Example: a configuration with partnerTrxFeatureConfig null reaches
                    // startProxyLookup. One whose partnerTrxFeatureConfig has
                    // isDuitnowProxyTransferEnabled false is reported as not supported and
                    // returns.
                    if (walletConfigDAO.partnerTrxFeatureConfig != null
                        && !walletConfigDAO.partnerTrxFeatureConfig!!.isDuitnowProxyTransferEnabled
                    ) {
                        // Report the feature not supported error
                        WalletSdkController.reportFeatureNotSupportedSafe(
                            actions.getInstance(),
                            listener
                        )
                        return
                    }
                }
                // The lookup runs only after the configuration lookup and the flag check both
                // pass, and its result reaches the caller through the listener.
                DuitNowTransferManager.instance.startProxyLookup(
                    activity, model,
                    listener
                )
            } else {
                // Report the feature not supported error
                WalletSdkController.reportFeatureNotSupportedSafe(actions.getInstance(), listener)
            }
        } catch (ignored: WalletImageException) {
        }
    }

    override fun onError(error: SSError) {
        try {
            // A WalletImageException thrown while handling the error is caught, so nothing is
            // rethrown to the caller.
            actions.getInstance().handleError(error, listener)
        } catch (ignored: WalletImageException) {
        }
    }
}
