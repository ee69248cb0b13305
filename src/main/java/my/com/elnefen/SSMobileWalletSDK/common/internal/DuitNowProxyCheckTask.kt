/*
 * Acts as the ApiCallback that gates a DuitNow proxy transfer before proxy registration. On
 * success it requires an existing wallet configuration whose isDuitnowProxyTransferEnabled flag is
 * not explicitly false. It then rejects the case where DuitNowTransferManager holds an empty proxy
 * list. Only after both checks does it call startProxyRegistration with the stored activity, model
 * and listener. Failures go to the listener through the not-supported report or the actions
 * instance's handleError. onSuccess has no try block, while onError catches only
 * WalletContactException.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.DuitNowTransferManager
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.WalletContactException
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController.WalletActions
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController.WalletActions.actions
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO

/**
 * DuitNow Proxy check task
 */
class DuitNowProxyCheckTask internal constructor(
    mySSWalletSdkListener: SSWalletSdkListener,
    activity: Activity,
    model: SSDuitNowTransferModelVO
) : ApiCallback {
    private val listener: SSWalletSdkListener = mySSWalletSdkListener
    private val activity: Activity = activity
    private val model: SSDuitNowTransferModelVO = model
    override fun onSuccess() {
        if (WalletSdkController.findWalletConfig(listener) != null) {
            val walletConfigDAO = WalletSdkController.findWalletConfig(listener)
            if (walletConfigDAO != null) {
                // If partnerTrxFeatureConfig is null, this check is skipped. If it exists and the
                // flag is false, the method reports not supported and returns before the proxy
                // list is read.
                if (walletConfigDAO.partnerTrxFeatureConfig != null
                    && !walletConfigDAO.partnerTrxFeatureConfig!!.isDuitnowProxyTransferEnabled
                ) {
                    // Report the feature not supported error
                    WalletSdkController.reportFeatureNotSupportedSafe(
                        actions.getInstance(),
                        listener
                    )
                    return
                }
            }
            val proxies = DuitNowTransferManager.instance.getProxies()
            // Only a non-null empty list triggers the error. For example, a null result from
            // getProxies goes to registration, and so does a list with one proxy. The error is
            // business-type and carries the empty-proxy-listing string resource, which becomes
            // null if no app context is available. Its other two text fields come from
            // StringDecoder.copyValueOf with 80 and 50.
            if (proxies != null && proxies.isEmpty()) {
                // Report the empty proxy listing error
                actions.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 80),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 50),
                        null,
                        SdkRuntime.getAppContext()?.resources
                            ?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_DUITNOW_EMPTY_PROXY_LISTING),
                        null,
                        null
                    ),
                    listener
                )
                // Returning here stops registration from starting once the empty-listing error has
                // been reported.
                return
            }
            // This is reached only when the configuration exists, the flag is not false and the
            // proxy list is null or has entries.
            DuitNowTransferManager.instance.startProxyRegistration(
                activity, model,
                listener
            )
        } else {
            // Report the feature not supported error
            WalletSdkController.reportFeatureNotSupportedSafe(actions.getInstance(), listener)
        }
    }

    override fun onError(error: SSError) {
        try {
            // A WalletContactException raised by handleError is caught and dropped.
            actions.getInstance().handleError(error, listener)
        } catch (ignored: WalletContactException) {
        }
    }
}
