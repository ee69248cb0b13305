/*
 * Keeps the activity, history model and listener until the ApiCallback fires. Success asks the
 * TransactionHistoryManager instance for one transaction's detail, and an error goes to
 * WalletSdkController's handler with the same listener.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.TransactionHistoryManager
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTransactionHistoryModelVO

/**
 * Fetches the detail of one transaction through [TransactionHistoryManager.requestTransactionDetail].
 * Errors go to the controller's shared handler with this task's listener.
 */
internal class TransactionHistoryRefreshTask(
    private val activity: Activity,
    private val model: SSTransactionHistoryModelVO,
    private val listener: SSWalletSdkListener,
) : ApiCallback {

    override fun onSuccess() {
        // Uses the same model type and manager as TransactionHistoryTask but calls the detail
        // request. Nothing is caught, so exceptions reach the callback's caller.
        TransactionHistoryManager.obtainInstance().requestTransactionDetail(activity, model, listener)
    }

    override fun onError(e: SSError) {
        WalletSdkController.getInstance().handleError(e, listener)
    }
}
