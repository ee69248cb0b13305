/*
 * Gates an e-money spending payment on the listener's wallet config after a successful API call,
 * then either reports the feature as unsupported or starts SpendingManager.startEmoneyPayment.
 * Errors go to WalletSdkController.handleError. Unlike the other spending checks, an enabled
 * DuitNow merchant-presented P2P QR flag refuses the request rather than allowing it.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.SpendingManager
import my.com.elnefen.SSMobileWalletCore.internal.WalletFaultDelta
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

internal class SpendingListenerCallback(private val listener: SSWalletSdkSpendingListener,
                                        private val activity:Activity,
                                        private val spendingModel: SSSpendingModelVO): ApiCallback{

    /**
     * A missing wallet config is reported as a feature that is not supported.
     * Nothing here catches what startEmoneyPayment throws.
     */
    override fun onSuccess() {

            val walletConfig = WalletSdkController.findWalletConfig(listener)
            val partnerTrxFeatureConfig = walletConfig?.partnerTrxFeatureConfig
            // P2P true refuses regardless of the other flags; a null P2P flag falls through to the
            // next check.
            if (walletConfig == null || partnerTrxFeatureConfig?.isDuitnowMerchantPresentedP2PQREnabled == true){
                WalletSdkController.getInstance().reportFeatureNotSupported(listener)
            }else if(partnerTrxFeatureConfig?.isSpendingQRMerchantPresentedEnabled == false &&
                partnerTrxFeatureConfig?.isDuitnowQRMerchantPresentedEnabled == false
            ){
                WalletSdkController.getInstance().reportFeatureNotSupported(listener)
            }else{
                // Reached when P2P is not true and spending QR or DuitNow QR is true or null, or
                // the feature config is null; for example P2P false, spending QR false, DuitNow QR
                // true.
                SpendingManager.getInstance().startEmoneyPayment(activity,spendingModel,listener)
            }
    }

    override fun onError(e: SSError?) {
        try {
            WalletSdkController.getInstance().handleError(e,listener)
        } catch (ignored: WalletFaultDelta) {
        }
    }

}
