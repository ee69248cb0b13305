/*
 * Runs AutoPay enrolment as the success step of a LocationJobCallback. onSuccess checks the wallet
 * config from WalletSdkController.WalletActions, then either calls AutoPayController.enroll with
 * the activity, model and listener it was built with, or reports the feature as not supported to
 * the same listener. onError hands the SSError to WalletSdkController's handler. Both methods
 * catch and drop SecurityFlowException.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.AutoPayController
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletCore.internal.SecurityFlowException
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSAutoPayModelVO

/**
 * Enrols in AutoPay after the location step succeeds, gated by the wallet config's auto pay
 * flag.
 */
class AutoPayEnrollmentCallback(
    private val listener: SSWalletSdkListener,
    private val activity: Activity,
    private val autoPayModel: SSAutoPayModelVO,
) : LocationJobCallback {

    override fun onSuccess() {
        // The try covers the config lookups, the enroll call and the not-supported report. A
        // SecurityFlowException from any of them ends onSuccess quietly, with nothing further done
        // here.
        try {
            val actions = WalletSdkController.WalletActions
            // A null config from findWalletConfig skips enrolment and falls to the not-supported
            // report.
            if (actions.findWalletConfig(listener) != null) {
                val walletConfig: WalletConfigDAO? = actions.findWalletConfig(listener)
                if (walletConfig == null) {
                    AutoPayController.getInstance()
                        .enroll(activity, autoPayModel, listener)
                    return
                }
                val partnerTrxFeatureConfig: PartnerTrxFeatureConfigDAO? = walletConfig.partnerTrxFeatureConfig
                // No transaction feature config means enrolling is allowed; only isAutoPayEnabled
                // false blocks it.
                if (partnerTrxFeatureConfig == null || partnerTrxFeatureConfig.isAutoPayEnabled) {
                    AutoPayController.getInstance()
                        .enroll(activity, autoPayModel, listener)
                    return
                }
            }
            // Reached when the config is missing or its partner config has isAutoPayEnabled false.
            // For example, a config with isAutoPayEnabled = false reports not supported instead of
            // enrolling.
            actions.reportFeatureNotSupportedSafe(actions.getInstance(), listener)
        } catch (ignored: SecurityFlowException) {
        }
    }

    /**
     * handleError receives the location failure unchanged, and any SecurityFlowException it raises
     * is swallowed.
     */
    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (ignored: SecurityFlowException) {
        }
    }
}
