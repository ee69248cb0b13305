/*
 * Runs DuitNowTransferManager.startProxyQuery for the stored proxy string once an ApiCallback
 * succeeds. The query is gated on the wallet config found for the listener. It runs when the
 * feature config is absent or enables account-number or proxy transfers. Otherwise the listener
 * gets the not-supported report. onError passes the SSError to WalletSdkController.handleError.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.DuitNowTransferException
import my.com.elnefen.SSMobileWalletCore.internal.DuitNowTransferManager
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener

/**
 * Calls [DuitNowTransferManager.fetchProxy] when a wallet config exists and does not turn off
 * both DuitNow account-number and proxy transfers; otherwise reports the feature as not supported.
 */
class CheckedTransferTask internal constructor(
    private val listener: SSWalletSdkListener,
    private val activity: Activity,
    private val proxy: String,
) : ApiCallback {

    /**
     * Example: isDuitnowAccNoTransferEnabled false and isDuitnowProxyTransferEnabled true queries
     * the proxy at the second check. Both false report unsupported.
     */
    override fun onSuccess() {
        val controller = WalletSdkController
        // If no wallet config exists at all, control skips to the not-supported report without
        // reading any flag.
        if (WalletSdkController.findWalletConfig(listener) != null) {
            val wallet: WalletConfigDAO? = WalletSdkController.findWalletConfig(listener)
            // A null from this repeated lookup runs the query rather than reporting it as
            // unsupported.
            if (wallet == null) {
                DuitNowTransferManager.instance.startProxyQuery(activity, proxy, listener)
                return
            }

            val featureConfig: PartnerTrxFeatureConfigDAO? = wallet.partnerTrxFeatureConfig
            if (featureConfig == null || featureConfig.isDuitnowAccNoTransferEnabled) {
                DuitNowTransferManager.instance.startProxyQuery(activity, proxy, listener)
                return
            }

            // Reached only with account-number transfers off. The config is looked up again, and
            // the proxy flag alone decides.
            val walletForProxy: WalletConfigDAO? = WalletSdkController.findWalletConfig(listener)
            if (walletForProxy == null) {
                DuitNowTransferManager.instance.startProxyQuery(activity, proxy, listener)
                return
            }

            val featureConfigForProxy: PartnerTrxFeatureConfigDAO? = walletForProxy.partnerTrxFeatureConfig
            if (featureConfigForProxy == null || featureConfigForProxy.isDuitnowProxyTransferEnabled) {
                DuitNowTransferManager.instance.startProxyQuery(activity, proxy, listener)
                return
            }
        }

        // controller is WalletSdkController, so its getInstance() result is passed. Exceptions
        // from here and from startProxyQuery are not caught.
        WalletSdkController.reportFeatureNotSupportedSafe(controller.getInstance(), listener)
    }

    /**
     * A DuitNowTransferException from handleError is swallowed; other exceptions propagate.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        } catch (ignore: DuitNowTransferException) {
        }
    }
}
