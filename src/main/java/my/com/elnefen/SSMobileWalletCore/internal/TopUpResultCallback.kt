package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO

/**
 * Passes a returned top-up model and its flag on to the workflow.
 *
 * When a non-null model is given, delegates to
 * TopUpHandler.runTopUpWithFlag; a null model is ignored.
 *
 * @property topUpHandler The parent handler managing the workflow state.
 * @property activity The host activity for launching the top-up call.
 * @property listener The SDK callback for completion or failure events.
 */
class TopUpResultCallback(
    private val topUpHandler: TopUpHandler,
    private val activity: Activity,
    private val listener: SSWalletSdkTopUpListener
) : TopUpCallback {
    /**
     * Dispatches the top-up model and proceed flag to the workflow orchestrator.
     */
    override fun onTopUpCompleted(
        topUpVo: SSTopUpModelVO?,
        proceedWithTopUp: Boolean
    ) {
        if (topUpVo != null) {
            TopUpHandler.runTopUpWithFlag(
                topUpHandler,
                activity,
                topUpVo,
                proceedWithTopUp,
                listener
            )
        }
    }
}
