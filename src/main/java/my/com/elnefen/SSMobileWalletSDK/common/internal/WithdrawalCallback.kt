package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CryptoFault
import my.com.elnefen.SSMobileWalletCore.internal.WithdrawalManager
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkWithdrawalListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWithdrawalModelVO

internal class WithdrawalCallback(private val listener: SSWalletSdkWithdrawalListener,
                         private val activity: Activity,private val withdrawal: SSWithdrawalModelVO): ApiCallback{

    /**
     * A missing wallet config is refused, as is an explicit false on isWithdrawalEnabled. A null
     * feature config or null flag lets verifyTransactionRequest run.
     */
    override fun run() {
        try {
            if (WalletSdkHandler.findWalletConfig(listener) != null) {
                if (WalletSdkHandler.findWalletConfig(listener)?.partnerTrxFeatureConfig?.isWithdrawalEnabled == false) {
                    WalletSdkHandler.getInstance().reportFeatureNotSupported(listener)
                } else {
                    WithdrawalManager.getInstance().verifyTransactionRequest(activity, withdrawal, listener)
                }
            } else {
                WalletSdkHandler.getInstance().reportFeatureNotSupported(listener)
            }
        } catch (ignored: CryptoFault) {
        }
    }

    override fun onError(e: SSError?) {
        try {
            WalletSdkHandler.getInstance().handleError(e,listener)
        } catch (ignored: CryptoFault) {
        }
    }

}
