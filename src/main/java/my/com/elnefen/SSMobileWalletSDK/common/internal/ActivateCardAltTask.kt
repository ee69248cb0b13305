package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ActivateCardAltTaskException
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerWalletAccFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserPermissionFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletActivateVisaCardListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * Carries out the actual card binding workflow
 * once _onSuccess()_ is called.
 *
 * Reports the feature as not supported if no wallet config
 * is found, card issuing is not allowed or applying for a
 * card is disabled in it.
 * @param activity Activity in current view.
 * @param card Card model data object.
 * @param design Design model data object.
 */
internal class ActivateCardAltTask(private val listener: SSWalletActivateVisaCardListener,
                                   private val activity: Activity,
                                   private val card: SSWalletCardModelVO,
                                   private val design: SSDesignVO
) : LocationJobCallback {

    override fun onSuccess() {
        // The whole check sits inside the try. An ActivateCardAltTaskException from a lookup, from
        // the binding call or from the unsupported report is dropped, and nothing more is reported
        // from here.
        try {
            // Check if wallet config is available
            if (WalletSdkController.findWalletConfig(listener) != null) {

                // Check if config is still available
                val config: WalletConfigDAO? = WalletSdkController.findWalletConfig(listener)
                // If this second lookup returns null, the permission is also null, and that lets
                // the flow through to the wallet account check.
                val userPermission: UserPermissionFeatureConfigDAO? = if (config == null) null
                else config.userPermissionFeatureConfig

                // A missing user permission section counts as allowed, so only an explicit false
                // flag stops card issuing.
                if (config == null || userPermission == null || userPermission.isAllowIssueCard) {

                    // Look up the config again for the wallet account check
                    val config: WalletConfigDAO? = WalletSdkController.findWalletConfig(listener)
                    // This config shadows the outer one and comes from a third lookup. A null
                    // result or a missing wallet account section counts as enabled.
                    val walletPermission: PartnerWalletAccFeatureConfigDAO? = if (config == null) null else config.partnerWalletAccFeatureConfig

                    if (config == null || walletPermission == null || walletPermission.isApplyCardEnabled) {
                        CardActionController.getInstance().bindVisaCard(activity, card, design, listener)
                    } else {
                        WalletSdkController.reportFeatureNotSupportedSafe(WalletSdkController.getInstance(), listener)
                    }

                } else {
                    // Reached only when user permissions exist and explicitly disallow card
                    // issuing.
                    WalletSdkController.reportFeatureNotSupportedSafe(WalletSdkController.getInstance(), listener)
                }
            } else {
                WalletSdkController.reportFeatureNotSupportedSafe(WalletSdkController.getInstance(), listener)
            }
        }catch (e: ActivateCardAltTaskException){
            // Ignored
        }
    }

    /**
     * Only ActivateCardAltTaskException from the handler is dropped.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e, listener)
        }catch (e: ActivateCardAltTaskException){
        // Ignored
    }
    }
}
