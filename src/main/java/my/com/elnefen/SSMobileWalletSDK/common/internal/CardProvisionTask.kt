/*
 * Turns an ApiCallback outcome into a card replacement. onSuccess calls
 * CardActionController.replaceCard with the stored activity, card and listener. onError forwards
 * the SSError with that listener to WalletSdkController.handleError. An SdkVoucherException from
 * either call is caught and dropped, so the callback returns normally.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.SdkVoucherException
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

internal class CardProvisionTask(
    private val activity: Activity,
    private val card: SSWalletCardModelVO,
    private val listener: SSWalletSdkListener) : ApiCallback
{
    override fun onSuccess() {
        try {
            CardActionController.getInstance().replaceCard(activity, card, listener)
        } catch (e: SdkVoucherException) {
        }
    }

    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (e: SdkVoucherException) {
        }
    }
}
