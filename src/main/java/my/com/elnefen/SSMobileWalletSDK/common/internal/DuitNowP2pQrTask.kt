/*
 * Gates a QR payment on the wallet's partner feature settings once an ApiCallback succeeds.
 * onSuccess looks up the wallet config through WalletSdkController and checks the DuitNow
 * merchant-presented P2P QR flag before starting SpendingManager's QR payment. If the lookup
 * yields nothing, the listener gets a feature-not-supported report. onError forwards the SSError
 * to handleError and drops NotificationRegisterException.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.NotificationRegisterException
import my.com.elnefen.SSMobileWalletCore.internal.SpendingManager
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PartnerTrxFeatureConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

internal class DuitNowP2pQrTask(
    private val listener: SSWalletSdkSpendingListener,
    private val activity: Activity,
    private val model: SSSpendingModelVO):ApiCallback {

    override fun onSuccess() {
        // Without a wallet config the feature is reported as not supported;
        // the payment runs when merchant-presented P2P QR is not enabled
        if (WalletSdkController.findWalletConfig(listener) != null) {
            // The config is fetched a second time. The checks below treat a null result or a
            // missing partnerTrxFeatureConfig the same as the flag being off.
            val config: WalletConfigDAO? = WalletSdkController.findWalletConfig(listener)
            val featureConfig: PartnerTrxFeatureConfigDAO? = config?.partnerTrxFeatureConfig
            if (config == null || featureConfig == null
                || !featureConfig.isDuitnowMerchantPresentedP2PQREnabled) {
                // The return after the start skips the not-supported report below, so this method
                // takes only one of the two paths.
                SpendingManager.getInstance().cancel()
                SpendingManager.getInstance().startQrPayment(activity, model, listener)
                return
            }
        }
        WalletSdkController.reportFeatureNotSupportedSafe(WalletSdkController.getInstance(), listener)
    }

    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (e: NotificationRegisterException) {
        }
    }
}
