package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO

/**
 * Callback for the processing fee confirmation launched by [TopUpFeeLookupCallback].
 *
 * - [onComplete] hands [pendingTopUp] to [TopUpHandler.runTopUp].
 * - [onCancel] routes to [SSWalletSdkTopUpListener.onCancelledCardDetailEntry].
 *
 * @property topUpHandler Parent handler managing the workflow state.
 * @property hostActivity Activity the top-up is launched from.
 * @property pendingTopUp The pending top-up model.
 * @property topUpListener The outer SDK listener for terminal events.
 */
class TopUpCardEntryCallback(
    private val topUpHandler: TopUpHandler,
    private val hostActivity: Activity,
    private val pendingTopUp: SSTopUpModelVO,
    private val topUpListener: SSWalletSdkTopUpListener
) : CardEntryListener {
    /** Routes cancel to the SDK's card detail cancellation callback. */
    override fun onCancel() {
        topUpListener.onCancelledCardDetailEntry()
    }

    /** Continues the top-up with the pending model. */
    override fun onComplete() {
        TopUpHandler.runTopUp(topUpHandler, hostActivity, pendingTopUp, topUpListener)
    }
}
