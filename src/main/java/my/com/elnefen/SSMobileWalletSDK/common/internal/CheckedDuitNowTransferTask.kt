/*
 * Gates DuitNowTransferManager.startDuitNowTransfer on the partner feature config after an
 * ApiCallback succeeds. The transfer starts when a wallet config is found for the listener and its
 * feature config is absent, or enables account-number or proxy transfers. Otherwise the listener
 * receives the not-supported report. onError hands the SSError to WalletSdkController.handleError.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.DuitNowTransferManager
import my.com.elnefen.SSMobileWalletCore.internal.WalletProfileException3
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO

/**
 * Calls [DuitNowTransferManager.startDuitNowTransfer] when a wallet config exists and does not turn off
 * both DuitNow account-number and proxy transfers; otherwise reports the feature as not supported.
 */
class CheckedDuitNowTransferTask internal constructor(
    private val listener: SSWalletSdkListener,
    private val activity: Activity,
    private val transferModel: SSDuitNowTransferModelVO,
) : ApiCallback {

    /**
     * Example: accNo false and proxy true starts the transfer at the second flag check. Both false
     * end in the not-supported report.
     */
    override fun onSuccess() {
        val controller = WalletSdkController
        // With no wallet config on the first lookup, no flag is read and control drops to the
        // not-supported report.
        if (WalletSdkController.findWalletConfig(listener) != null) {
            val wallet: WalletConfigDAO? = WalletSdkController.findWalletConfig(listener)
            // A null from this repeated lookup starts the transfer instead of reporting it as
            // unsupported.
            if (wallet == null) {
                DuitNowTransferManager.instance.startDuitNowTransfer(activity, transferModel, listener)
                return
            }

            val featureConfig: PartnerTrxFeatureConfigDAO? = wallet.partnerTrxFeatureConfig
            if (featureConfig == null || featureConfig.isDuitnowAccNoTransferEnabled) {
                DuitNowTransferManager.instance.startDuitNowTransfer(activity, transferModel, listener)
                return
            }

            // Only reached when account-number transfers are off. The config is fetched once more,
            // and the proxy flag settles the result.
            val walletForProxy: WalletConfigDAO? = WalletSdkController.findWalletConfig(listener)
            if (walletForProxy == null) {
                DuitNowTransferManager.instance.startDuitNowTransfer(activity, transferModel, listener)
                return
            }

            val featureConfigForProxy: PartnerTrxFeatureConfigDAO? = walletForProxy.partnerTrxFeatureConfig
            if (featureConfigForProxy == null || featureConfigForProxy.isDuitnowProxyTransferEnabled) {
                DuitNowTransferManager.instance.startDuitNowTransfer(activity, transferModel, listener)
                return
            }
        }

        // controller.getInstance() is the same call as WalletSdkController.getInstance().
        // Exceptions from this and from the start calls above are not caught.
        WalletSdkController.reportFeatureNotSupportedSafe(controller.getInstance(), listener)
    }

    /**
     * A WalletProfileException3 from handleError is swallowed silently; any other exception
     * propagates.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        } catch (ignore: WalletProfileException3) {
        }
    }
}
