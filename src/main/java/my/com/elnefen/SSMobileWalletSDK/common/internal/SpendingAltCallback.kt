/*
 * Submits a spending request through WalletSpendingService once the location step succeeds,
 * passing the stored activity, spending model and listener to submitSpending. A location error
 * goes to the shared handleError. A CoreFault51 from either path is swallowed.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.CoreFault51
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletSpendingService
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

class SpendingAltCallback(
    private val activity: Activity,
    private val spendingModel: SSSpendingModelVO,
    private val listener: SSWalletSdkListener,
) : LocationJobCallback {

    /**
     * A new InstanceHolder is built on each success to fetch the service instance, and no config
     * gate is applied first.
     */
    override fun onSuccess() {
        try {
            WalletSpendingService.InstanceHolder().getInstance()
                .submitSpending(activity, spendingModel, listener)
        } catch (ignored: CoreFault51) {
        }
    }

    /**
     * Nothing is submitted when the location step fails; only the error handler runs.
     */
    override fun onError(error: SSError) {
        try {
            WalletSdkController.getInstance().handleError(error, listener)
        } catch (ignored: CoreFault51) {
        }
    }
}
