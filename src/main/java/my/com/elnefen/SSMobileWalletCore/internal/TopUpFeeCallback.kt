package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletActionModelVO

/**
 * Handles the processing fee retrieval result and initiates the fee confirmation flow.
 *
 * After the fee service responds:
 * - If a non-negative fee is present and the design has a parent activity, shows the
 *   processing fee confirmation which continues the top-up on confirm.
 * - Otherwise proceeds directly with top-up.
 * - A null result reports a cancelled card detail entry.
 *
 * @property listener The SDK callback for fee events.
 * @property topUpData The top-up request model to be executed.
 * @property topUpHandler The parent handler managing the workflow state.
 * @property hostActivity The host activity for launching the top-up call.
 */
class TopUpFeeCallback(
    private val listener: SSWalletSdkTopUpListener,
    private val topUpData: SSTopUpModelVO,
    private val topUpHandler: TopUpHandler,
    private val hostActivity: Activity
) : BaseServiceHandler.ResultListener {

    /**
     * Notifies the host of the fee retrieval request.
     */
    override fun resolveText(s: ServiceType?, key: String?, value: String?): String? {
        return listener.onSubmitFeeRetrievalRequest(value, key)
    }

    /**
     * Evaluates the fee retrieval result and determines the top-up execution path.
     *
     * If the fee is present and non-negative and the design has a parent activity, shows
     * the processing fee confirmation on the main thread. Otherwise, proceeds directly
     * with top-up execution.
     */
    override fun onResult(serviceType: ServiceType?, result: Any?) {
        LoadingDialog.dismissDialog()

        val checked = result as SSWalletActionModelVO?

        if (checked != null) {
            val pendingData = topUpData
            val pendingDetail = pendingData.topUpDetail
            if (pendingDetail != null) {
                pendingDetail.channelType = checked.transactionDetailVO?.channelType
                pendingDetail.amount = checked.transactionDetailVO?.amount
                pendingDetail.amountAuthorized =
                    checked.transactionDetailVO?.amountAuthorized
                pendingDetail.processingFee = checked.transactionDetailVO?.processingFee
                pendingDetail.chargePercentage =
                    checked.transactionDetailVO?.chargePercentage
            }

            val checkedDetail = checked.transactionDetailVO
            if (checkedDetail != null) {
                checkedDetail.creditDebitCard =
                    pendingData.topUpDetail?.creditDebitCard
            }

            if (!StringFormatUtil.isEmptyString(checked.transactionDetailVO?.processingFee)) {
                val fee = checked.transactionDetailVO?.processingFee?.toDouble() ?: 0.0

                if (fee >= 0.0) {
                    val design = WalletSdkHolder.getInstance().design

                    if (design?.parentActivity != null) {
                        SharedHandler.runOnUiThread {
                            this.showCardEntry(
                                checked,
                                topUpHandler,
                                hostActivity,
                                pendingData,
                                listener
                            )
                        }
                        return
                    }
                }
            }

            TopUpHandler.runTopUp(topUpHandler, hostActivity, pendingData, listener)
        } else {
            listener.onCancelledCardDetailEntry()
        }
    }

    /**
     * Launches the shared processing fee confirmation and its callback.
     */
    private fun showCardEntry(
        item: SSWalletActionModelVO,
        topUpHandler: TopUpHandler,
        hostActivity: Activity,
        pendingData: SSTopUpModelVO,
        listener: SSWalletSdkTopUpListener
    ) {
        ActivityNavigator.getInstance()
            .startProcessingFeeConfirm(
                item,
                TopUpCardDetailCallback(
                    topUpHandler,
                    hostActivity,
                    pendingData,
                    listener
                )
            )
    }

    /**
     * Dismisses loading UI, then delegates error handling.
     */
    override fun onError(s: ServiceType?, error: SSError?) {
        LoadingDialog.dismissDialog()
        TopUpHandler.reportError(topUpHandler, error, listener)
    }
}
