package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletCore.internal.PaymentAuthManager
import my.com.elnefen.SSMobileWalletCore.internal.PreAuthDesignTaskException
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkPreAuthListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSPreAuthModelVO

/**
 * Carries out the actual pre-auth workflow
 * once _onSuccess()_ is called.
 *
 * Reports the feature as not supported if no wallet config
 * is found or pre-auth is disabled in it.
 * @param activity Activity in current view.
 * @param vo Pre-Auth Model data object.
 */
internal class PreAuthDesignTask(private val listener: SSWalletSdkPreAuthListener,
        private val activity: Activity,
        private val vo: SSPreAuthModelVO,
        private val design: SSDesignVO
) : LocationJobCallback {

    /**
     * Nothing here is caught, so an exception from a lookup or from the pre-auth call reaches the
     * caller of onSuccess.
     */
    override fun onSuccess() {

        // Check if wallet config is available
        if (WalletSdkController.findWalletConfig(listener) != null) {

            // Check if config is still available
            val config: WalletConfigDAO? = WalletSdkController.findWalletConfig(listener)

            // The config is looked up a second time. If this lookup returns null, pre-auth still
            // runs instead of being reported as unsupported.
            if (config == null) {
                PaymentAuthManager.getInstance().preAuthWithDesign(activity, vo, design, listener)
            }
            else {
                val partnerTrxFeatureConfig: PartnerTrxFeatureConfigDAO? = config.partnerTrxFeatureConfig
                // A config without a transaction feature section counts as enabled, so only an
                // explicit false flag blocks pre-auth.
                if (partnerTrxFeatureConfig == null || partnerTrxFeatureConfig.isPreAuthEnabled) {
                    PaymentAuthManager.getInstance().preAuthWithDesign(activity, vo, design, listener)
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
     * Only PreAuthDesignTaskException from the handler is dropped. Other exceptions reach the
     * caller.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        }catch (e: PreAuthDesignTaskException){
            // Ignored
        }
    }
}
