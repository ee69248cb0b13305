/*
 * Gates a spending passthrough on the e-commerce config once an ApiCallback succeeds. onSuccess
 * reads the config through WalletSdkController.getEcomConfigOrNull with its actions object. When
 * allowed, it submits through SpendingPassthroughManager.submitPassthrough; otherwise it reports
 * the feature as not supported. onError forwards the SSError to handleError. SdkRewardException is
 * caught and dropped in both methods.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.SdkRewardException
import my.com.elnefen.SSMobileWalletCore.internal.SpendingPassthroughManager
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingPassthroughListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingPassthroughModelVO

internal class SpendingPassthroughDefaultTask(
    private val listener: SSWalletSdkSpendingPassthroughListener,
    private val activity: Activity,
    private val model: SSSpendingPassthroughModelVO) : ApiCallback {

    override fun onSuccess() {
        try {
            // Without an e-commerce config the feature is reported as not supported
            if (WalletSdkController.getEcomConfigOrNull(WalletSdkController.actions, listener) != null) {
                // The config is read again. Both a null here and isSpendingPassthroughEnabled
                // being true lead to submission. Only a present config with the flag false falls
                // through to the not-supported report.
                val config: EcomConfigDAO? = WalletSdkController.getEcomConfigOrNull(WalletSdkController.actions, listener)
                if (config == null || config.isSpendingPassthroughEnabled) {
                    SpendingPassthroughManager.getInstance().submitPassthrough(activity, model, listener)
                    return
                }
            }
            WalletSdkController.reportFeatureNotSupportedSafe(WalletSdkController.getInstance(), listener)
        } catch (e: SdkRewardException) {
        }
    }

    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (e: SdkRewardException) {
        }
    }
}
