/*
 * Gates WalletTransferManager.startP2pVerify on the P2P flag of the partner feature config once an
 * ApiCallback succeeds. A found wallet config with no feature config, or with isP2PEnabled true,
 * starts verification. A missing wallet config, or a false flag, sends the not-supported report to
 * the listener instead. Errors go to WalletSdkController.handleError.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.P2pTransferException
import my.com.elnefen.SSMobileWalletCore.internal.WalletTransferManager
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO

/**
 * Runs a P2P transfer when a wallet config exists and does not turn off P2P;
 * otherwise reports the feature as not supported.
 */
class CheckedP2PTransferTask internal constructor(
    private val listener: SSWalletSdkListener,
    private val activity: Activity,
    private val transferModel: SSWalletTransferModelVO,
) : ApiCallback {

    /**
     * Example: a config with isP2PEnabled false reaches the report. The same config with the flag
     * true starts P2P verification.
     */
    override fun onSuccess() {
        val controller = WalletSdkController
        // Absence of any wallet config means unsupported. Absence of only the feature config means
        // allowed.
        if (WalletSdkController.findWalletConfig(listener) != null) {
            // The config is fetched again; a null here starts verification rather than reporting.
            val wallet: WalletConfigDAO? = WalletSdkController.findWalletConfig(listener)
            if (wallet == null) {
                WalletTransferManager.getInstance().startP2pVerify(activity, transferModel, listener)
                return
            }

            val featureConfig: PartnerTrxFeatureConfigDAO? = wallet.partnerTrxFeatureConfig
            if (featureConfig == null || featureConfig.isP2PEnabled) {
                WalletTransferManager.getInstance().startP2pVerify(activity, transferModel, listener)
                return
            }
        }

        // controller is WalletSdkController, so this passes its getInstance() result. Nothing in
        // onSuccess catches exceptions.
        WalletSdkController.reportFeatureNotSupportedSafe(controller.getInstance(), listener)
    }

    /**
     * Only P2pTransferException from handleError is swallowed.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        } catch (ignore: P2pTransferException) {
        }
    }
}
