/*
 * Links a location job to card binding. onSuccess passes the stored activity, bind-card model and
 * listener to the shared BindCardController's submitBindCard. onError forwards the SSError to
 * WalletSdkController.handleError. A BindCardTaskException from either call is caught and dropped,
 * and this object sends no further report to the listener.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.BindCardController
import my.com.elnefen.SSMobileWalletCore.internal.BindCardTaskException
import my.com.elnefen.SSMobileWalletCore.internal.LocationJobCallback
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO

/**
 * Carries out the actual binding workflow
 * once _onSuccess()_ is called.
 * @param activity Activity in current view.
 * @param vo Data object
 */
internal class SubmitBindCardTask(private val activity: Activity, private val vo: SSBindCardModelVO, private val listener: SSWalletSdkListener
) : LocationJobCallback {

    override fun onSuccess() {
        try {
            BindCardController.getSharedInstance().submitBindCard(activity, vo, listener)
        } catch (e: BindCardTaskException) {
            // Ignored
        }
    }

    override fun onError(e: SSError) {
        try {
            // The error goes to the same listener that submitBindCard would have answered.
            WalletSdkController.getInstance().handleError(e, listener)
        } catch (e: BindCardTaskException) {
            // Ignored
        }
    }
}
