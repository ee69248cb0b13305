package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletCore.internal.PaymentAuthManager
import my.com.elnefen.SSMobileWalletCore.internal.SpendingInAppPurchaseTaskException
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkPreAuthListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

/**
 * Carries out the actual spending workflow
 * once _onSuccess()_ is called.
 *
 * Reports the feature as not supported if no wallet config
 * is found or in-app purchase spending is disabled in it.
 * @param activity Activity in current view.
 * @param vo Spending Model data object
 */
internal class SpendingInAppPurchaseTask(private val listener: SSWalletSdkPreAuthListener,
        private val activity: Activity,
        private val vo: SSSpendingModelVO
) : LocationJobCallback {

    /**
     * Nothing here is caught, so an exception from a lookup or from the spend call reaches the
     * caller of onSuccess.
     */
    override fun onSuccess() {
        // Check if wallet config is available
        if (WalletSdkController.findWalletConfig(listener) != null) {

            // Check if config is still available
            val config: WalletConfigDAO? = WalletSdkController.findWalletConfig(listener)

            // The config is looked up a second time. If this lookup returns null, spending still
            // runs instead of being reported as unsupported.
            if (config == null) {
                PaymentAuthManager.getInstance().spend(activity, vo, listener)
            }
            else {
                val partnerTrxFeatureConfig: PartnerTrxFeatureConfigDAO? = config.partnerTrxFeatureConfig
                // A missing transaction feature section counts as enabled, so only an explicit
                // false flag blocks in-app purchase spending.
                if (partnerTrxFeatureConfig == null || partnerTrxFeatureConfig.isSpendingInAppPurchaseEnabled) {
                    PaymentAuthManager.getInstance().spend(activity, vo, listener)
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
     * Only SpendingInAppPurchaseTaskException from the handler is dropped.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        }catch (e: SpendingInAppPurchaseTaskException){
            // Ignored
        }
    }
}
