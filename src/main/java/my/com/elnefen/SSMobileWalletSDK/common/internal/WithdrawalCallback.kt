/*
 * Gates a withdrawal on the listener's wallet config after a successful API call, then either
 * confirms it through WithdrawalManager.confirmWithdrawal or reports the feature as unsupported.
 * Errors go to WalletSdkController.handleError. The activity, withdrawal model and listener come
 * from construction and are passed on unchanged.
 */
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
     * feature config or null flag lets confirmWithdrawal run.
     */
    override fun onSuccess() {
        // The try wraps both the refusal and the confirmation, so a CryptoFault from either is
        // caught and dropped.
        try {
            if (WalletSdkController.findWalletConfig(listener) != null) {
                if (WalletSdkController.findWalletConfig(listener)?.partnerTrxFeatureConfig?.isWithdrawalEnabled == false) {
                    WalletSdkController.getInstance().reportFeatureNotSupported(listener)
                } else {
                    WithdrawalManager.getInstance().confirmWithdrawal(activity, withdrawal, listener)
                }
            } else {
                WalletSdkController.getInstance().reportFeatureNotSupported(listener)
            }
        } catch (ignored: CryptoFault) {
        }
    }

    /**
     * Declared with a non-null SSError, unlike the SSError? parameter of the other callbacks here.
     */
    override fun onError(e: SSError) {
        try {
            WalletSdkController.getInstance().handleError(e,listener)
        } catch (ignored: CryptoFault) {
        }
    }

}
