/*
 * Defers a profile update until its callback succeeds. onSuccess passes the held activity, profile
 * model and listener unchanged to the dispatcher's submitProfileUpdate, so nothing is submitted
 * when only onError is called.
 */
package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.WalletRequestDispatcher
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

/**
 * Links a supplementary card through [WalletRequestDispatcher.submitProfileUpdate].
 * Errors go to the controller's shared handler with this task's listener.
 */
internal class UpdateProfileTask(
    private val activity: Activity,
    private val profile: SSUpdateProfileModelVO,
    private val listener: SSWalletSdkListener,
) : ApiCallback {

    override fun onSuccess() {
        // The dispatcher is looked up through getInstance at call time rather than held by the
        // task.
        WalletRequestDispatcher.getInstance().submitProfileUpdate(activity, profile, listener)
    }

    override fun onError(e: SSError) {
        WalletSdkController.getInstance().handleError(e, listener)
    }
}
