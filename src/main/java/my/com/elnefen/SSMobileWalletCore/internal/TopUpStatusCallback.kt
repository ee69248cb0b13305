package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkTopUpListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO

internal class TopUpStatusCallback(
    private val listener: SSWalletSdkTopUpListener,
    private val topUpHandler: TopUpHandler
) : BaseServiceHandler.ResultListener {

    override fun resolveText(ssMobileWalletCoreServiceType: ServiceType?, requestId: String?, requestData: String?): String? {
        return try {
            listener.onSubmitCheckStatusRequest(requestData, requestId)
        } catch (e: TopUpStatusException) {
            null
        }
    }

    override fun onResult(ssMobileWalletCoreServiceType: ServiceType?, result: Any?) {
        val topUpVO = result as SSTopUpModelVO?
        val transactionStatus = topUpVO?.status?.code?.let { TransactionStatusType.fromCode(it) }
        if (transactionStatus == TransactionStatusType.TransactionStatusTypeApproved) {
            topUpHandler.runCheckTopUpLimits(topUpVO, listener)
        } else {
            if (transactionStatus == TransactionStatusType.TransactionStatusTypeProcessing) {
                if (WalletSdkHolder.instance.currentContext != null
                    && WalletSdkHolder.instance.currentContext is Activity
                ) {
                    val titleMessage = SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_TOPUP_PENDING_TOPUP_REQUEST_TITLE)
                    val message = SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_PENDING_TOPUP_TRANSACTION_MESSAGE)
                    AlertDialogManager.showAlert(
                        WalletSdkHolder.instance.currentContext,
                        PendingTopUpDialogListener(listener, topUpHandler, topUpVO),
                        AlertDialogType.AlertDialogTypeTwoButtonsTwoActions,
                        1000, titleMessage, message,
                        SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_PROCEED),
                        SdkRuntime.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_GENERAL_BTN_TITLE_CANCEL)
                    )
                }
            } else {
                topUpHandler.reportError(
                    SSError(
                        StringDecoder.copyValueOf("", 33), SSErrorType.SSErrorTypeBusiness,
                        topUpVO?.status?.code.toString(), null, topUpVO?.status?.message, null, null
                    ),
                    listener
                )
            }
        }
    }

    override fun onError(ssMobileWalletCoreServiceType: ServiceType?, ssErrorVO: SSError?) {
        try {
            topUpHandler.reportError(ssErrorVO, listener)
        } catch (e: TopUpStatusException) {
        }
    }
}
