/*
 * Bridges an ApiCallback to a DuitNow transfer. On success it checks the partner transaction
 * feature flags in the listener's wallet config, then either starts the transfer through
 * DuitNowTransferManager or reports the feature as unsupported. On error it passes the SSError to
 * WalletSdkController.handleError. The activity, transfer model and listener are held from
 * construction and handed on unchanged.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CacheFault
import my.com.elnefen.SSMobileWalletCore.internal.DuitNowTransferManager
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO

internal class DuitNowTransferCallback(private val listener: SSWalletSdkListener,
                              private val activity: Activity,private val transfer: SSDuitNowTransferModelVO):
    ApiCallback {
    override fun onSuccess() {
        // Only refused when both transfer kinds are explicitly disabled or no wallet config exists
        if (WalletSdkController.findWalletConfig(listener) != null &&
            (WalletSdkController.findWalletConfig(listener)?.partnerTrxFeatureConfig?.isDuitnowAccNoTransferEnabled != false ||
            WalletSdkController.findWalletConfig(listener)?.partnerTrxFeatureConfig?.isDuitnowProxyTransferEnabled != false)){
            DuitNowTransferManager.instance.startDuitNowTransfer(activity, transfer, listener)
        } else{
            WalletSdkController.getInstance().reportFeatureNotSupported(listener)
        }
    }

    override fun onError(e: SSError?) {
        try {
            WalletSdkController.getInstance().handleError(e,listener)
        } catch (ignored: CacheFault) {
        }
    }
}
