/*
 * Continues the forgot-password flow once the preceding API call succeeds, passing the activity,
 * model and login listener to WalletCoreService.forgotPassword. A failure goes to
 * ApiRequestHelper.handleError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkLoginListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSForgotPasswordModelVO

class ForgotPasswordAction(
    private val activity: Activity,
    private val forgotModel: SSForgotPasswordModelVO,
    private val listener: SSWalletSdkLoginListener
) : ApiCallback {
    override fun onSuccess() {
        try {
            // A WalletCoreRuntimeException08 from either callback is caught with no further
            // action.
            WalletCoreService.getInstance().forgotPassword(activity, forgotModel, listener)
        } catch (ignored: WalletCoreRuntimeException08) {}
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: WalletCoreRuntimeException08) {}
    }
}
