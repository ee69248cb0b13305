/*
 * On a successful location step, sends the wallet spending request by calling submitWalletRequest
 * on the WalletSpendingService instance with the stored activity, spending model and listener. A
 * location error goes to WalletSdkController's handleError. CoreFault34 thrown by either call is
 * caught and ignored.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.CoreFault34
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletSpendingService
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

class SpendingStartCallback(
    private val activity: Activity,
    private val spendingModel: SSSpendingModelVO,
    private val listener: SSWalletSdkListener,
) : LocationJobCallback {

    /**
     * This differs from SpendingAltCallback only in calling submitWalletRequest instead of
     * submitSpending and in catching CoreFault34.
     */
    override fun onSuccess() {
        try {
            WalletSpendingService.InstanceHolder().getInstance()
                .submitWalletRequest(activity, spendingModel, listener)
        } catch (ignored: CoreFault34) {
        }
    }

    /**
     * No request is sent on this path.
     */
    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (ignored: CoreFault34) {
        }
    }
}
