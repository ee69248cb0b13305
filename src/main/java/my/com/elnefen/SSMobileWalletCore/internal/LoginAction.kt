/*
 * Starts the login flow through WalletCoreService.startLoginFlow when the ApiCallback succeeds,
 * and otherwise routes the SSError to ApiRequestHelper.handleError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO

class LoginAction(
    private val activity: Activity,
    private val loginModel: SSLoginModelVO,
    private val listener: SSWalletSdkListener
) : ApiCallback {

    override fun onSuccess() {
        try {
            // An SdkRuntimeException18 raised here is caught and ignored, and onError applies the
            // same catch around its error handling.
            WalletCoreService.getInstance().startLoginFlow(activity, loginModel, listener)
        } catch (ignored: SdkRuntimeException18) { }
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: SdkRuntimeException18) { }
    }
}
