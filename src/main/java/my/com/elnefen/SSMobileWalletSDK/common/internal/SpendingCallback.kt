/*
 * After a successful API call, hands the spending model to PaymentAuthManager.checkSpendingStatus
 * with the stored activity and listener, with no wallet config check beforehand. On failure the
 * SSError goes to WalletSdkController.handleError.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.CoreFault382
import my.com.elnefen.SSMobileWalletCore.internal.PaymentAuthManager
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

internal class SpendingCallback(private val activity: Activity,private val spendingModel: SSSpendingModelVO,
                       private val listener: SSWalletSdkListener): ApiCallback {
    override fun onSuccess() {
        // A CoreFault382 from the status check is caught and discarded; any other exception
        // reaches the caller of onSuccess.
        try {
            PaymentAuthManager.getInstance().checkSpendingStatus(activity,spendingModel,listener)
        } catch (ignored: CoreFault382) {
        }
    }

    override fun onError(e: SSError?) {
        try {
            WalletSdkController.getInstance().handleError(e,listener)
        } catch (ignored: CoreFault382) {
        }
    }

}
