/*
 * Starts card spending when customer-presented QR is allowed, once an ApiCallback succeeds.
 * onSuccess looks up the wallet config through WalletSdkController and checks
 * isSpendingQRCustomerPresentedEnabled on its partner feature config. It then either calls
 * SpendingManager.cancel followed by startCardSpending, or reports the feature as not supported.
 * onError forwards the SSError to handleError and drops AddressLookupException.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.AddressLookupException
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.SpendingManager
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

internal class SpendingQrCustomerFallbackTask(
    private val listener: SSWalletSdkSpendingListener,
    private val activity: Activity,
    private val model: SSSpendingModelVO) : ApiCallback
{

    override fun onSuccess() {
        // Without a wallet config the feature is reported as not supported
        if (WalletSdkController.findWalletConfig(listener) != null) {
            // This is a second lookup. A null config, a missing partnerTrxFeatureConfig or the
            // flag being set all start card spending. Only a present feature config with the flag
            // false falls through.
            val config: WalletConfigDAO? = WalletSdkController.findWalletConfig(listener)
            val featureConfig: PartnerTrxFeatureConfigDAO? = config?.partnerTrxFeatureConfig
            if (config == null || featureConfig == null
                || featureConfig.isSpendingQRCustomerPresentedEnabled) {
                // The return below keeps the not-supported report from also reaching the listener.
                SpendingManager.getInstance().cancel()
                SpendingManager.getInstance().startCardSpending(activity, model, listener)
                return
            }
        }
        WalletSdkController.reportFeatureNotSupportedSafe(WalletSdkController.getInstance(), listener)
    }

    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (e: AddressLookupException) {
        }
    }
}
