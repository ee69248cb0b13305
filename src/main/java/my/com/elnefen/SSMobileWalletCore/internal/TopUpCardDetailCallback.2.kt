package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO

/**
 * Callback for the processing fee confirmation launched by [TopUpFeeCallback].
 */
class TopUpCardDetailCallback(
    private val topUpHandler: TopUpHandler,
    private val hostActivity: Activity,
    private val pendingTopUp: SSTopUpModelVO,
    private val topUpListener: SSWalletSdkTopUpListener
) : CardEntryListener {
    override fun onCancel() {
        topUpListener.onCancelledCardDetailEntry()
    }

    override fun onConfirm() {
        TopUpHandler.runTopUp(topUpHandler, hostActivity, pendingTopUp, topUpListener)
    }
}
