/*
 * Implements LocationJobCallback so that, after the location step reports back, either the AutoPay
 * enrolment is cancelled through AutoPayController or the listener is told the feature is not
 * supported. onSuccess reads the wallet config through WalletSdkController.WalletActions and, when
 * allowed, passes the stored activity, model and listener straight to cancelEnrollment. onError
 * forwards the SSError to the shared handler.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.AutoPayController
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletCore.internal.TransferFlowException
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSAutoPayModelVO

/**
 * Cancels the AutoPay enrolment once the location step succeeds, but only when the wallet config
 * permits auto pay.
 */
class AutoPayCancelEnrollmentCallback(
    private val listener: SSWalletSdkListener,
    private val activity: Activity,
    private val autoPayModel: SSAutoPayModelVO,
) : LocationJobCallback {

    override fun onSuccess() {
        val actions = WalletSdkController.WalletActions
        // When findWalletConfig returns null, the whole block is skipped and the listener gets the
        // not-supported report below.
        if (actions.findWalletConfig(listener) != null) {
            val walletConfig: WalletConfigDAO? = actions.findWalletConfig(listener)
            if (walletConfig == null) {
                AutoPayController.getInstance()
                    .cancelEnrollment(activity, autoPayModel, listener)
                return
            }
            val partnerTrxFeatureConfig: PartnerTrxFeatureConfigDAO? = walletConfig.partnerTrxFeatureConfig
            // A missing partnerTrxFeatureConfig counts as allowed. Only isAutoPayEnabled being
            // false falls through to the not-supported report.
            if (partnerTrxFeatureConfig == null || partnerTrxFeatureConfig.isAutoPayEnabled) {
                AutoPayController.getInstance()
                    .cancelEnrollment(activity, autoPayModel, listener)
                return
            }
        }
        actions.reportFeatureNotSupportedSafe(actions.getInstance(), listener)
    }

    /**
     * A TransferFlowException thrown while handling the error is caught and dropped, so that
     * exception type never leaves onError. onSuccess has no try, so its exceptions reach the
     * caller.
     */
    override fun onError(error: SSError) {
        try {
            val actions = WalletSdkController.WalletActions
            actions.getInstance().handleError(error, listener)
        } catch (ignored: TransferFlowException) {
        }
    }
}
