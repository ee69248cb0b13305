/*
 * Acts as the ApiCallback that gates a DuitNow transfer by account number. On success it checks
 * the configuration's account-number transfer flag and, if the transfer is allowed, asks
 * DuitNowTransferManager to start a proxy fetch for the stored account number. If the
 * configuration is absent or the flag is false, the not-supported error goes to the listener
 * instead. On failure the SSError is routed to WalletSdkController.getInstance().handleError.
 * onSuccess has no try block, so any exception from these calls reaches its caller.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.DuitNowTransferManager
import my.com.elnefen.SSMobileWalletCore.internal.WalletAccountException3
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController.WalletActions
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController.WalletActions.actions
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener

/**
 * DuitNow Account Transfer task
 */
class DuitNowAccountTransferTask internal constructor(
    mySSWalletSdkListener: SSWalletSdkListener,
    activity: Activity,
    accountNo: String
) : ApiCallback {
    private val listener: SSWalletSdkListener = mySSWalletSdkListener
    private val activity: Activity = activity
    private val accountNo: String = accountNo
    override fun onSuccess() {
        if (WalletSdkController.findWalletConfig(listener) != null) {
            val walletConfigDAO = WalletSdkController.findWalletConfig(listener)
            if (walletConfigDAO != null) {
                // For example, if partnerTrxFeatureConfig is present and
                // isDuitnowAccNoTransferEnabled is false, the error is reported and the method
                // returns. If partnerTrxFeatureConfig is null, control falls through to the proxy
                // fetch.
                if (walletConfigDAO.partnerTrxFeatureConfig != null
                    && !walletConfigDAO.partnerTrxFeatureConfig!!.isDuitnowAccNoTransferEnabled
                ) {
                    // Report the feature not supported error
                    WalletSdkController.reportFeatureNotSupportedSafe(
                        WalletSdkController.getInstance(),
                        listener
                    )
                    return
                }
            }
            // The account number is passed on exactly as given to the constructor. This method
            // does not check its format and does not check whether it is empty.
            DuitNowTransferManager.instance.startProxyFetch(activity, accountNo, listener)
        } else {
            // Report the feature not supported error
            WalletSdkController.reportFeatureNotSupportedSafe(WalletSdkController.getInstance(), listener)
        }
    }

    override fun onError(error: SSError) {
        try {
            // A WalletAccountException3 raised here is caught and dropped, and the listener gets
            // no further notice from this method.
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (ignored: WalletAccountException3) {
        }
    }
}
