/*
 * Acts as the LocationJobCallback for fetching the AutoPay enrolment list. On success it consults
 * the wallet config through WalletSdkController.WalletActions. It then either calls
 * AutoPayController.getEnrollmentList with its stored activity, model and listener, or reports the
 * feature as unsupported. Errors from the location step are routed to WalletSdkController's
 * handleError. A CoreFault16 from either path is caught and discarded.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.AutoPayController
import my.com.elnefen.SSMobileWalletCore.internal.CoreFault16
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSAutoPayModelVO

/**
 * Once the location step succeeds, loads the AutoPay enrolment list for the model, subject to
 * the partner's auto pay flag.
 */
class AutoPayResumeCallback(
    private val listener: SSWalletSdkListener,
    private val activity: Activity,
    private val autoPayModel: SSAutoPayModelVO,
) : LocationJobCallback {

    override fun onSuccess() {
        try {
            val actions = WalletSdkController.WalletActions
            // No wallet config means no fetch; control drops to the not-supported report.
            if (actions.findWalletConfig(listener) != null) {
                val walletConfig: WalletConfigDAO? = actions.findWalletConfig(listener)
                if (walletConfig == null) {
                    AutoPayController.getInstance()
                        .getEnrollmentList(activity, autoPayModel, listener)
                    return
                }
                val partnerTrxFeatureConfig: PartnerTrxFeatureConfigDAO? = walletConfig.partnerTrxFeatureConfig
                // This is the same gate used for enrolment and cancellation. A null partner config
                // or isAutoPayEnabled true lets the list load, while false blocks it.
                if (partnerTrxFeatureConfig == null || partnerTrxFeatureConfig.isAutoPayEnabled) {
                    AutoPayController.getInstance()
                        .getEnrollmentList(activity, autoPayModel, listener)
                    return
                }
            }
            // On a normal run the listener gets either the list request or this report, never
            // both, because both allowed branches return before this line.
            actions.reportFeatureNotSupportedSafe(actions.getInstance(), listener)
        } catch (ignored: CoreFault16) {
        }
    }

    /**
     * handleError receives the location failure unchanged, and a CoreFault16 it throws is dropped.
     */
    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (ignored: CoreFault16) {
        }
    }
}
