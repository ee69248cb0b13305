package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletTransferManager
import my.com.elnefen.SSMobileWalletCore.internal.WalletTransferSecondaryTaskException
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletTransferModelVO

/**
 * Carries out the actual wallet transfer workflow
 * once _onSuccess()_ is called.
 *
 * Reports the feature as not supported if no wallet config
 * is found or P2P is disabled in it.
 * @param activity Activity in current view
 * @param vo Wallet Transfer Request Model data object
 */
internal class P2PRequestTask(private val listener: SSWalletSdkListener,
        private val activity: Activity,
        private val vo: SSWalletTransferModelVO
) : LocationJobCallback {

    /**
     * Nothing here is caught, so an exception from a lookup or from the request call reaches the
     * caller of onSuccess.
     */
    override fun onSuccess() {

        // Check if wallet config is available
        if (WalletSdkController.findWalletConfig(listener) != null) {

            // Check if config is still available
            val config: WalletConfigDAO? = WalletSdkController.findWalletConfig(listener)

            // The config is looked up a second time. If this lookup returns null, the wallet
            // request still starts instead of being reported as unsupported.
            if (config == null) {
                WalletTransferManager.getInstance().startWalletRequest(activity, vo, listener)
            }
            else {
                val partnerTrxFeatureConfig: PartnerTrxFeatureConfigDAO? = config.partnerTrxFeatureConfig
                // A missing transaction feature section counts as enabled, so only an explicit
                // false P2P flag blocks the request.
                if (partnerTrxFeatureConfig == null || partnerTrxFeatureConfig.isP2PEnabled) {
                    WalletTransferManager.getInstance().startWalletRequest(activity, vo, listener)
                } else {
                    WalletSdkController.reportFeatureNotSupportedSafe(WalletSdkController.getInstance(), listener)
                }
            }

        }
        else {
            WalletSdkController.reportFeatureNotSupportedSafe(WalletSdkController.getInstance(), listener)
        }
    }

    /**
     * Only WalletTransferSecondaryTaskException from the handler is dropped.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        }catch (e: WalletTransferSecondaryTaskException){
            // Ignored
        }
    }
}
