package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.SdkFaultBravo
import my.com.elnefen.SSMobileWalletCore.internal.SpendingManager
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

internal class ConfirmSpendingTask(private val listener: SSWalletSdkSpendingListener,
                                   private val activity: Activity,
                                   private val spendingModel: SSSpendingModelVO):ApiCallback{
    /**
     * The P2P flag is not consulted here. A missing config is refused; a null flag lets amount
     * validation start, because only an explicit false counts.
     */
    override fun onSuccess() {

            val walletConfig = WalletSdkController.findWalletConfig(listener)
            val partnerTrxFeatureConfig = walletConfig?.partnerTrxFeatureConfig
            // Besides a missing config, the request is refused only when all three merchant-presented
            // QR flags are false. For example, if only the DuitNow P2P QR flag is true, it proceeds.
            if (walletConfig == null || partnerTrxFeatureConfig?.isSpendingQRMerchantPresentedEnabled == false &&
                partnerTrxFeatureConfig?.isDuitnowQRMerchantPresentedEnabled == false &&
                partnerTrxFeatureConfig?.isDuitnowMerchantPresentedP2PQREnabled == false) {
                WalletSdkController.getInstance().reportFeatureNotSupported(listener)
            }else{
                SpendingManager.getInstance().startAmountValidation(activity,spendingModel,listener)
            }


    }

    override fun onError(e: SSError?) {
        try {
            WalletSdkController.getInstance().handleError(e,listener)
        } catch (ignored: SdkFaultBravo) {
        }
    }

}
