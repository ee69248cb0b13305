/*
 * Keeps the listener, spending model and activity until the ApiCallback fires. Success submits
 * them through the shared SpendingPaymentManager, and an error goes to WalletSdkController's
 * handler with the same listener.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.SpendingPaymentManager
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

/**
 * Pays an in-app purchase through [SpendingPaymentManager.submitSpending].
 * Errors go to the controller's shared handler with this task's listener.
 */
internal class SpendingTask(
    private val listener: SSWalletSdkListener,
    private val spending: SSSpendingModelVO,
    private val activity: Activity,
) : ApiCallback {

    override fun onSuccess() {
        // Unlike ConfirmSpendingTask, this task checks no wallet config before submitting, and it
        // catches no exception on either path.
        SpendingPaymentManager.getInstance().submitSpending(activity, spending, listener)
    }

    override fun onError(e: SSError) {
        WalletSdkController.getInstance().handleError(e, listener)
    }
}
