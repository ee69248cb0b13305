/*
 * Decides, after a successful API call, whether a spending-with-fees request may proceed, then
 * starts SpendingManager's fees flow with the stored activity, model and listener. The wallet
 * config is looked up afresh via findWalletConfig for each flag test. Failures go to
 * WalletSdkController.handleError, and a CoreFault192 thrown from either path is caught and
 * dropped.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CoreFault192
import my.com.elnefen.SSMobileWalletCore.internal.SpendingManager
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkSpendingWithFeesListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

internal class SpendingWithFeesCallback(private val listener: SSWalletSdkSpendingWithFeesListener,
                                        private val spendingModel: SSSpendingModelVO,
                                        private val activity:Activity): ApiCallback {
    override fun onSuccess() {
        try {
            // Not supported without a wallet config or when every QR and P2P option is turned off
            if (WalletSdkController.findWalletConfig(listener) == null) {
                WalletSdkController.getInstance().reportFeatureNotSupported(listener)
            } else if (WalletSdkController.findWalletConfig(listener)?.partnerTrxFeatureConfig?.isDuitnowMerchantPresentedP2PQREnabled == false &&
                WalletSdkController.findWalletConfig(listener)?.partnerTrxFeatureConfig?.isDuitnowQRMerchantPresentedEnabled == false &&
                WalletSdkController.findWalletConfig(listener)?.partnerTrxFeatureConfig?.isSpendingQRMerchantPresentedEnabled == false &&
                WalletSdkController.findWalletConfig(listener)?.partnerTrxFeatureConfig?.isP2PEnabled == false) {
                WalletSdkController.getInstance().reportFeatureNotSupported(listener)
            } else {

                // A null spendingDetail also yields null here, so it takes the cancel branch too.
                if (spendingModel.spendingDetail?.amount != null) {
                    SpendingManager.getInstance().startFeesFlow(activity,spendingModel,listener)
                } else {
                    // SpendingManager.cancel() runs before the fees flow starts; both branches
                    // then make the same startFeesFlow call.
                    SpendingManager.getInstance().cancel()
                    SpendingManager.getInstance().startFeesFlow(activity,spendingModel,listener)
                }
            }
        } catch (ignored: CoreFault192) {
        }
    }

    override fun onError(e: SSError?) {
        try {
            WalletSdkController.getInstance().handleError(e,listener)
        } catch (ignored: CoreFault192) {
        }
    }

}
