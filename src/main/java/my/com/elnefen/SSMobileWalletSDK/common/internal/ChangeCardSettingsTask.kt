/*
 * Once the ApiCallback reports success, the card's settings change goes to the shared
 * CardActionController with the activity, card and listener given at construction. On error, the
 * SSError goes to WalletSdkController's shared handler with that same listener. Both paths drop
 * only a RewardSyncException, so other exceptions reach whoever invoked the callback.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletCore.internal.RewardSyncException
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * Runs CardActionController.changeCardSettings for one card. Results and failures are reported
 * to the same listener.
 */
internal class ChangeCardSettingsTask(
    private val activity: Activity,
    private val card: SSWalletCardModelVO,
    private val listener: SSWalletSdkListener) : ApiCallback
{
    override fun onSuccess() {
        try {
            // If the controller throws RewardSyncException, nothing more is reported to the
            // listener from here.
            CardActionController.getInstance().changeCardSettings(activity, card, listener)
        } catch (e: RewardSyncException) {
        }
    }

    // SSError failures are forwarded through WalletSdkController.handleError.
    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (e: RewardSyncException) {
        }
    }
}
