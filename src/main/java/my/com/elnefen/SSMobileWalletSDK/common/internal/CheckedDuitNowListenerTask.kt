/*
 * Gates the DuitNow entry flow behind the partner transaction feature config once an ApiCallback
 * succeeds. onSuccess looks up the wallet config for the listener through
 * WalletSdkController.findWalletConfig. It starts DuitNowTransferManager's entry when the
 * account-number flag is on, the proxy flag is on, or no feature config is attached. Otherwise it
 * reports the feature through reportFeatureNotSupportedSafe. onError only forwards the SSError to
 * the controller's handleError.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.DuitNowTransferManager
import my.com.elnefen.SSMobileWalletCore.internal.WalletRewardException3
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkDuitNowTransferListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO

/**
 * Opens the DuitNow entry when a wallet config exists and does not turn off both DuitNow
 * account-number and proxy transfers; otherwise reports the feature as not supported.
 */
class CheckedDuitNowListenerTask internal constructor(
    private val listener: SSWalletSdkDuitNowTransferListener,
    private val activity: Activity,
    private val transferModel: SSDuitNowTransferModelVO,
) : ApiCallback {

    /**
     * Worked cases: a false account-number flag with a true proxy flag starts the entry at the
     * proxy check. Both flags false fall through to the not-supported report.
     */
    override fun onSuccess() {
        val controller = WalletSdkController
        // A missing wallet config is reported as unsupported. A config that exists but has no
        // feature config still lets the entry start.
        if (WalletSdkController.findWalletConfig(listener) != null) {
            val wallet: WalletConfigDAO? = WalletSdkController.findWalletConfig(listener)
            // The config is looked up a second time. If that lookup yields null, the entry starts
            // rather than being reported as unsupported.
            if (wallet == null) {
                DuitNowTransferManager.instance.startDuitNowEntry(activity, transferModel, listener)
                return
            }

            val featureConfig: PartnerTrxFeatureConfigDAO? = wallet.partnerTrxFeatureConfig
            if (featureConfig == null || featureConfig.isDuitnowAccNoTransferEnabled) {
                DuitNowTransferManager.instance.startDuitNowEntry(activity, transferModel, listener)
                return
            }

            // Reached only when the account-number flag is false, so from here the proxy flag
            // alone decides the outcome, after one more lookup.
            val walletForProxy: WalletConfigDAO? = WalletSdkController.findWalletConfig(listener)
            if (walletForProxy == null) {
                DuitNowTransferManager.instance.startDuitNowEntry(activity, transferModel, listener)
                return
            }

            val featureConfigForProxy: PartnerTrxFeatureConfigDAO? = walletForProxy.partnerTrxFeatureConfig
            if (featureConfigForProxy == null || featureConfigForProxy.isDuitnowProxyTransferEnabled) {
                DuitNowTransferManager.instance.startDuitNowEntry(activity, transferModel, listener)
                return
            }
        }

        // controller refers to WalletSdkController itself, so this passes the same instance that
        // getInstance() returns. Neither this call nor the start calls above are wrapped in a try.
        WalletSdkController.reportFeatureNotSupportedSafe(controller.getInstance(), listener)
    }

    /**
     * Only WalletRewardException3 thrown during error handling is swallowed; other exceptions
     * propagate.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        } catch (ignore: WalletRewardException3) {
        }
    }
}
