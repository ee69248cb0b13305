/*
 * Handles the button pressed on the pending top-up dialog, which is shown when a status check
 * reports a processing transaction. The positive button re-enters the flow at the top-up limit
 * check with the checked model. The negative button turns the pending transaction into a business
 * error carrying the localized pending-status message, reported through the controller. Any other
 * button value does nothing.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.DialogInterface
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO

internal class PendingTopUpDialogListener(
    private val listener: SSWalletSdkTopUpListener,
    private val topUpHandler: TopUpHandler,
    private val topUpModel: SSTopUpModelVO?
) : SizeChangeListener {

    override fun onSizeChanged(which: Int, btnPosition: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE ->
                topUpHandler.runCheckTopUpLimits(topUpModel, listener)
            DialogInterface.BUTTON_NEGATIVE ->
                WalletSdkController.getInstance().handleError(
                    SSError(
                        StringDecoder.copyValueOf("", 71),
                        SSErrorType.SSErrorTypeBusiness,
                        StringDecoder.copyValueOf("", 57),
                        null,
                        SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_TOP_UP_CHECK_STATUS_TRANSACTION_PENDING),
                        null,
                        null
                    ),
                    listener
                )
        }
    }
}
