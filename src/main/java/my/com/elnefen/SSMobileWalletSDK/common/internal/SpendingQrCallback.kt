/*
 * Starts a merchant-presented QR spending check once the location step succeeds, provided the
 * wallet config allows it. onSuccess reads the partner transaction feature config through
 * WalletSdkController.WalletActions. It then stops any current SpendingManager work and starts a
 * barcode check for the model and spending listener, or otherwise reports the feature as
 * unsupported. No Activity is held. SdkCardException is swallowed on both paths.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletCore.internal.SdkCardException
import my.com.elnefen.SSMobileWalletCore.internal.SpendingManager
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

class SpendingQrCallback(
    private val listener: SSWalletSdkSpendingListener,
    private val spendingModel: SSSpendingModelVO,
) : LocationJobCallback {

    override fun onSuccess() {
        try {
            val actions = WalletSdkController.WalletActions
            if (actions.findWalletConfig(listener) != null) {
                val walletConfig: WalletConfigDAO? = actions.findWalletConfig(listener)
                // The safe call keeps a null config from throwing, and a null partner config then
                // counts as allowed.
                val partnerTrxFeatureConfig: PartnerTrxFeatureConfigDAO? = walletConfig?.partnerTrxFeatureConfig
                // When isSpendingQRMerchantPresentedEnabled is false, the check is skipped and
                // control falls to the report at the end.
                if (partnerTrxFeatureConfig == null || partnerTrxFeatureConfig.isSpendingQRMerchantPresentedEnabled) {
                    // The shared SpendingManager instance is cancelled first and only then given
                    // the new model and listener; the two calls must stay in this order.
                    SpendingManager.getInstance().cancel()
                    SpendingManager.getInstance().startBarcodeCheck(spendingModel, listener)
                    return
                }
            }
            // This line is reached only if findWalletConfig returned null or the QR flag is false.
            actions.reportFeatureNotSupportedSafe(actions.getInstance(), listener)
        } catch (ignored: SdkCardException) {
        }
    }

    /**
     * No barcode check is started on this path; a location failure goes only to handleError.
     */
    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (ignored: SdkCardException) {
        }
    }
}
