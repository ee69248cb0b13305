/*
 * Forwards an ApiCallback outcome for the secondary password flow. Success calls
 * WalletCoreService.changePassword rather than resetPassword, and failure passes the SSError to
 * ApiRequestHelper.handleError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSChangePasswordModelVO

class ChangePasswordSecondaryAction(
    private val activity: Activity,
    private val changePasswordModel: SSChangePasswordModelVO,
    private val listener: SSWalletSdkListener
) : ApiCallback {
    override fun onSuccess() {
        try {
            // A WalletSdkRuntimeFault31 from this call is caught and dropped, while other
            // exception types still propagate out of onSuccess.
            WalletCoreService.getInstance().changePassword(
                activity,
                changePasswordModel,
                listener
            )
        } catch (ignored: WalletSdkRuntimeFault31) {}
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: WalletSdkRuntimeFault31) {}
    }
}
