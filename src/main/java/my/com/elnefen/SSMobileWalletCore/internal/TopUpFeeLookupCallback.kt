/*
 * Takes the fee lookup response, a top-up model, and writes its fee fields straight into the
 * shared pending topUpData. That same object then either goes to the processing fee confirmation,
 * or goes on at once through TopUpHandler.runTopUp. The loading dialog is closed before any branch
 * runs. This means the service handler must have shown it before the request.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTransactionDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletActionModelVO

/**
 * Handles a processing fee retrieval result that comes back as a top-up model.
 *
 * Copies the returned fee details into the pending top-up. If a non-negative fee is
 * present and the design has a parent activity, builds an [SSWalletActionModelVO]
 * from the returned details and shows the processing fee confirmation with a
 * [TopUpCardEntryCallback]; otherwise proceeds directly with [TopUpHandler.runTopUp].
 * A null result reports a cancelled card detail entry.
 */
class TopUpFeeLookupCallback(
    private val listener: SSWalletSdkTopUpListener,
    private val topUpData: SSTopUpModelVO,
    private val topUpHandler: TopUpHandler,
    private val hostActivity: Activity
) : BaseServiceHandler.ResultListener {

    /**
     * Passes value first and key second, so the listener sees them in the reverse order from this
     * method's own parameters.
     */
    override fun resolveText(s: ServiceType?, key: String?, value: String?): String? {
        return listener.onSubmitFeeRetrievalRequest(value, key)
    }

    override fun onResult(serviceType: ServiceType?, result: Any?) {
        LoadingDialog.dismissDialog()

        // A non-null result of any other type makes this cast throw ClassCastException.
        val checked = result as SSTopUpModelVO?

        if (checked != null) {
            // The pending detail is changed in place and gets even null fields from the response.
            // If it is null, nothing is copied but the flow still goes on.
            val pendingDetail = topUpData.topUpDetail
            if (pendingDetail != null) {
                pendingDetail.channelType = checked.topUpDetail?.channelType
                pendingDetail.amount = checked.topUpDetail?.amount
                pendingDetail.amountAuthorized = checked.topUpDetail?.amountAuthorized
                pendingDetail.processingFee = checked.topUpDetail?.processingFee
                pendingDetail.chargePercentage = checked.topUpDetail?.chargePercentage
            }

            // A missing or empty fee skips the confirmation and goes straight to runTopUp.
            if (!StringFormatUtil.isEmptyString(checked.topUpDetail?.processingFee)) {
                val processingFee = checked.topUpDetail?.processingFee?.toDouble() ?: 0.0

                if (processingFee >= 0.0) {
                    val design = WalletSdkHolder.getInstance().design

                    if (design?.parentActivity != null) {
                        // The confirmation takes an action model, so the fields the response
                        // returned are copied into a new detail. The card, though, comes from the
                        // pending top-up.
                        val feeAction = SSWalletActionModelVO()
                        val feeDetail = SSTransactionDetailVO()
                        feeDetail.channelType = checked.topUpDetail?.channelType
                        feeDetail.amount = checked.topUpDetail?.amount
                        feeDetail.amountAuthorized = checked.topUpDetail?.amountAuthorized
                        feeDetail.processingFee = checked.topUpDetail?.processingFee
                        feeDetail.chargePercentage = checked.topUpDetail?.chargePercentage
                        feeDetail.creditDebitCard = topUpData.topUpDetail?.creditDebitCard
                        feeAction.transactionDetailVO = feeDetail

                        SharedHandler.runOnUiThread {
                            ActivityNavigator.getInstance().startProcessingFeeConfirm(
                                feeAction,
                                TopUpCardEntryCallback(
                                    topUpHandler,
                                    hostActivity,
                                    topUpData,
                                    listener
                                )
                            )
                        }
                        // Returning here leaves what happens next to TopUpCardEntryCallback:
                        // confirming runs the top-up and cancelling reports a cancelled entry.
                        return
                    }
                }
            }

            TopUpHandler.runTopUp(topUpHandler, hostActivity, topUpData, listener)
        } else {
            listener.onCancelledCardDetailEntry()
        }
    }

    /**
     * Closes the dialog first, as onResult does, then passes the error on.
     */
    override fun onError(s: ServiceType?, error: SSError?) {
        LoadingDialog.dismissDialog()
        TopUpHandler.reportError(topUpHandler, error, listener)
    }
}
