package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CardActionController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO

/**
 * Issues a card through [CardActionController.issueCard] once the checks of validateAndRun passed.
 * Errors go to the controller's shared handler with this task's listener.
 */
internal class CardIssueTask(
    private val listener: SSWalletSdkListener,
    private val activity: Activity,
    private val card: SSWalletCardModelVO,
) : ApiCallback {

    override fun onSuccess() {
        CardActionController.getInstance().issueCard(activity, card, listener)
    }

    override fun onError(e: SSError) {
        WalletSdkController.getInstance().handleError(e, listener)
    }
}
