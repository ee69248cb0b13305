/*
 * Runs the checks needed before a top-up is submitted and, when they pass, starts the status check
 * whose result decides how the top-up continues. The selected wallet card id must be present, must
 * match a card known to the holder, and that card must not be suspended. Each failure reports an
 * input validation alert to the listener through the controller and ends the run. On success the
 * model is marked as a non-async check, given a request id and handed to the top-up service with a
 * check-mode status callback.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO

internal class TopUpValidationTask(
    private val topUpModel: SSTopUpModelVO,
    private val listener: SSWalletSdkTopUpListener,
    private val topUpHandler: TopUpHandler,
    private val activity: Activity
) : Runnable {
    override fun run() {

        val logger = SdkRuntime.getLogger()
        // The info message is decoded and logged only when a logger exists with info enabled.
        if (logger?.isInfoEnabled() == true) {
            SdkRuntime.getLogger()?.info(StringDecoder.copyValueOf("", 86))
        }

        // An empty result means a card id is present; a non-empty result is the message for a
        // missing card id.
        val validationError = (if (StringFormatUtil.isEmptyString(topUpModel.selectedWalletCard?.cardId))
            StringDecoder.copyValueOf("", 85) else "")

        if (!StringFormatUtil.isEmptyString(validationError)) {
            // The alert shows the message without its last two characters.
            val alertMessage = validationError.substring(0, validationError.length - 2) + ""
            WalletSdkController.getInstance().handleError(
                SSError(
                    StringDecoder.copyValueOf("", 96),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 49),
                    null,
                    null,
                    null,
                    alertMessage
                ),
                listener
            )
            return
        }
        // The id is looked up only when non-null; a null card here means the holder found no card
        // for the id.
        val walletCardVO = topUpModel.selectedWalletCard?.cardId?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }
        if (walletCardVO == null) {
            WalletSdkController.getInstance().handleError(
                SSError(
                    StringDecoder.copyValueOf("", 63),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 56),
                    null,
                    null,
                    null,
                    null
                ),
                listener
            )
            return
        }
        // A suspended card stops the run with the localized suspended-card message as the error
        // message.
        if (walletCardVO.cardStatusType == SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeSuspended) {
            WalletSdkController.getInstance().handleError(
                SSError(
                    StringDecoder.copyValueOf("", 14),
                    SSErrorType.SSErrorTypeInputValidationAlert,
                    StringDecoder.copyValueOf("", 22),
                    null,
                    SdkRuntime.getAppContext()!!.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_TOP_UP_CARD_STATUS_SUSPENDED),
                    null,
                    null
                ),
                listener
            )
            return
        }
        topUpModel.isAsyncCheck=false;
        // An existing transaction id is reused as the request id; otherwise the handler's
        // sessionTokenOf value is used.
        if (!StringFormatUtil.isEmptyString(topUpModel.transactionId)) {
            topUpModel.transactionRequestId = topUpModel.transactionId
        } else {
            topUpModel.transactionRequestId = topUpHandler.sessionTokenOf
        }

        val topUpService = TopUpService.getInstance()
        // The callback gets no cancelOnFailure, so its result takes the check path: approval leads
        // to the top-up limit check and processing may open the pending dialog.
        topUpService.topUpCheckStatus(activity, topUpModel, TopUpStatusCallback(listener, topUpHandler))
    }

}
