package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.WithdrawalManager
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkWithdrawalListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWithdrawalModelVO

/**
 * Checks a withdrawal through [WithdrawalManager.checkWithdrawal].
 * Like [WithdrawalCallback], a missing wallet config or withdrawals turned off in it are reported
 * as not supported.
 * Errors go to the controller's shared handler with this task's listener.
 */
internal class WithdrawalCheckTask(
    private val listener: SSWalletSdkWithdrawalListener,
    private val activity: Activity,
    private val withdrawal: SSWithdrawalModelVO,
) : ApiCallback {

    override fun onSuccess() {
        val config = WalletSdkController.findWalletConfig(listener)
        if (config == null || config.partnerTrxFeatureConfig?.isWithdrawalEnabled == false) {
            WalletSdkController.getInstance().reportFeatureNotSupported(listener)
        } else {
            WithdrawalManager.getInstance().checkWithdrawal(activity, withdrawal, listener)
        }
    }

    override fun onError(e: SSError) {
        WalletSdkController.getInstance().handleError(e, listener)
    }
}
