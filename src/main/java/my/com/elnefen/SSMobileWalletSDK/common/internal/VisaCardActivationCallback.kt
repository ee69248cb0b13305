/*
 * Activates a Visa card after the location step succeeds, but only if the wallet config allows it.
 * onSuccess reads the user permission and partner wallet account feature configs through
 * WalletSdkController.WalletActions and consults ConfigLoader.isReady. It then either calls
 * CardActionController.activateVisaCard with the activity, card model, design and activation
 * listener, or reports the feature as unsupported. Location failures go to the shared handleError.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.ConfigLoader
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletRuntimeError29
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserPermissionFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletActivateVisaCardListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

class VisaCardActivationCallback(
    private val listener: SSWalletActivateVisaCardListener,
    private val activity: Activity,
    private val cardModel: SSWalletCardModelVO,
    private val design: SSDesignVO,
) : LocationJobCallback {

    override fun onSuccess() {
        val actions = WalletSdkController.WalletActions
        // A null config here skips straight to the not-supported report.
        if (actions.findWalletConfig(listener) != null) {
            val walletConfig: WalletConfigDAO? = actions.findWalletConfig(listener)
            // A null permission config counts as allowed to issue cards.
            val userPermissionFeatureConfig: UserPermissionFeatureConfigDAO? = walletConfig?.userPermissionFeatureConfig
            // Card issuing must be permitted, and pre-issued cards enabled unless the loader is ready
            if ((userPermissionFeatureConfig == null || userPermissionFeatureConfig.isAllowIssueCard) &&
                (ConfigLoader.isReady() ||
                    actions.findWalletConfig(listener)?.partnerWalletAccFeatureConfig?.isPreIssuedCardEnabled != false)
            ) {
                // Example: with isAllowIssueCard true, the loader not ready and
                // isPreIssuedCardEnabled false, the second clause is false, so the report is sent;
                // the same config with the loader ready activates the card. A null
                // partnerWalletAccFeatureConfig yields null, and null != false is true, so it
                // passes.
                CardActionController.getInstance()
                    .activateVisaCard(activity, cardModel, design, listener)
                return
            }
        }
        // Unlike onError, onSuccess has no try, so exceptions from activateVisaCard or from the
        // report reach the caller.
        actions.reportFeatureNotSupportedSafe(actions.getInstance(), listener)
    }

    /**
     * WalletRuntimeError29 from handleError is caught and dropped; other exceptions pass through.
     */
    override fun onError(error: SSError) {
        try {
            val actions = WalletSdkController.WalletActions
            actions.getInstance().handleError(error, listener)
        } catch (ignored: WalletRuntimeError29) {
        }
    }
}
