/*
 * Starts the QR scan flow for merchant-presented QR once an ApiCallback succeeds, subject to the
 * wallet's partner feature settings. onSuccess fetches the wallet config via
 * WalletSdkController.findWalletConfig. It calls SpendingManager.startQrScanFlow when the second
 * lookup is null, the feature config is missing, or isSpendingQRMerchantPresentedEnabled is true.
 * onError forwards the SSError to handleError. WalletSdkRuntimeFault13 is caught and dropped in
 * both methods.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.SpendingManager
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkRuntimeFault13
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

internal class SpendingQrMerchantPresentedTask (private val listener: SSWalletSdkSpendingListener,
                                                private val activity: Activity,
                                                private val model: SSSpendingModelVO):ApiCallback {

    override fun onSuccess() {
        try {
            // Without a wallet config the feature is reported as not supported
            if (WalletSdkController.findWalletConfig(listener) != null) {
                val config: WalletConfigDAO? = WalletSdkController.findWalletConfig(listener)
                // A null from this second lookup starts the scan flow instead of reporting the
                // feature as unsupported.
                if (config == null) {
                    SpendingManager.getInstance().startQrScanFlow(activity, model, listener)
                    return
                }
                val featureConfig: PartnerTrxFeatureConfigDAO? = config.partnerTrxFeatureConfig
                if (featureConfig == null || featureConfig.isSpendingQRMerchantPresentedEnabled) {
                    SpendingManager.getInstance().startQrScanFlow(activity, model, listener)
                    return
                }
            }
            // Reached when the first lookup is null, or when the feature config exists with
            // isSpendingQRMerchantPresentedEnabled false.
            WalletSdkController.reportFeatureNotSupportedSafe(WalletSdkController.getInstance(), listener)
        } catch (e: WalletSdkRuntimeFault13) {
        }
    }

    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (e: WalletSdkRuntimeFault13) {
        }
    }

}
