/*
 * Forwards an ApiCallback outcome for a password change. Success calls
 * WalletCoreService.resetPassword with the held activity, model and listener, and failure passes
 * the SSError to ApiRequestHelper.handleError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSChangePasswordModelVO

class ChangePasswordAction(
    private val activity: Activity,
    private val changePasswordModel: SSChangePasswordModelVO,
    private val listener: SSWalletSdkListener
) : ApiCallback {
    override fun onSuccess() {
        try {
            // Any WalletFaultQuince thrown here or in onError is caught and discarded, so neither
            // callback rethrows it to whoever invoked the ApiCallback.
            WalletCoreService.getInstance().resetPassword(
                activity,
                changePasswordModel,
                listener
            )
        } catch (ignored: WalletFaultQuince) {}
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: WalletFaultQuince) {}
    }
}
