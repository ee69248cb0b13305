/*
 * Applies the same gate as the default passthrough task, but the start call also carries a design.
 * After an ApiCallback success, onSuccess reads the e-commerce config through getEcomConfigOrNull.
 * When allowed, it calls SpendingPassthroughManager.startWithDesign with the activity, model,
 * design and listener; otherwise it reports the feature as not supported. onError forwards the
 * SSError to handleError. SdkBiometricException is caught and dropped in both methods.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.SdkBiometricException
import my.com.elnefen.SSMobileWalletCore.internal.SpendingPassthroughManager
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingPassthroughListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingPassthroughModelVO

internal class SpendingPassthroughTask (private val listener: SSWalletSdkSpendingPassthroughListener,
                                        private val activity: Activity,
                                        private val model: SSSpendingPassthroughModelVO,
                                        private val design: SSDesignVO):ApiCallback {

    override fun onSuccess() {
        try {
            // Without an e-commerce config the feature is reported as not supported
            if (WalletSdkController.getEcomConfigOrNull(WalletSdkController.actions, listener) != null) {
                // This is a second lookup. The passthrough starts when it returns null or when
                // isSpendingPassthroughEnabled is true. A present config with the flag false falls
                // through to the not-supported report.
                val config: EcomConfigDAO? = WalletSdkController.getEcomConfigOrNull(WalletSdkController.actions, listener)
                if (config == null || config.isSpendingPassthroughEnabled) {
                    SpendingPassthroughManager.getInstance()
                        .startWithDesign(activity, model, design, listener)
                    return
                }
            }
            WalletSdkController.reportFeatureNotSupportedSafe(WalletSdkController.getInstance(), listener)
        } catch (e: SdkBiometricException) {
        }
    }

    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (e: SdkBiometricException) {
        }
    }

}
