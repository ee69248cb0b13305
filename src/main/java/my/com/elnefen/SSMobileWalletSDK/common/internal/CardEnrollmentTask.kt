/*
 * Turns an ApiCallback outcome into a card enrollment step. onSuccess passes the stored activity,
 * design, card and listener to HceWalletManager.enrollCard. onError forwards the SSError with the
 * same listener to WalletSdkController.handleError. The constructor arguments are kept unchanged,
 * so one instance serves one card and one listener. An SdkMerchantException from either call is
 * caught and dropped.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.HceWalletManager
import my.com.elnefen.SSMobileWalletCore.internal.SdkMerchantException
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkCardEnrollmentListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

internal class CardEnrollmentTask (
    private val activity:Activity,
    private val design: SSDesignVO,
    private val card: SSWalletCardModelVO,
    private val listener: SSWalletSdkCardEnrollmentListener) : ApiCallback
{
    override fun onSuccess() {
        try {
            HceWalletManager.getInstance().enrollCard(activity, design, card, listener)
        } catch (e: SdkMerchantException) {
        }
    }

    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (e: SdkMerchantException) {
        }
    }
}
