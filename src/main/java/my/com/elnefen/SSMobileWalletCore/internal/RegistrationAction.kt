/*
 * Registers the user through WalletCoreService.registerUser once the ApiCallback succeeds, and on
 * error forwards the SSError to ApiRequestHelper.handleError. An SdkRuntimeError11 from either
 * path is caught and dropped.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkRegistrationListener
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO

class RegistrationAction(
    private val activity: Activity,
    private val registerModel: SSRegisterModelVO,
    private val listener: SSWalletSdkRegistrationListener
) : ApiCallback {
    override fun onSuccess() {
        try {
            WalletCoreService.getInstance().registerUser(activity, registerModel, listener)
        } catch (ignored: SdkRuntimeError11) {}
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: SdkRuntimeError11) {}
    }
}
