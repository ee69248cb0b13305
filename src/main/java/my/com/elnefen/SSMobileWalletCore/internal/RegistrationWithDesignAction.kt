/*
 * Runs a design-aware registration. On success it passes the model, SSDesignVO, registration
 * listener and replace flag to WalletCoreService.registerWithDesign, and on error it routes the
 * SSError to ApiRequestHelper.handleError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkRegistrationListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO

class RegistrationWithDesignAction(
    private val activity: Activity,
    private val registerModel: SSRegisterModelVO,
    private val design: SSDesignVO,
    private val listener: SSWalletSdkRegistrationListener,
    private val replace: Boolean
) : ApiCallback {
    override fun onSuccess() {
        try {
            // An SdkRuntimeError34 is swallowed here and in onError, while other exception types
            // still propagate.
            WalletCoreService.getInstance().registerWithDesign(activity, registerModel, design, listener, replace)
        } catch (ignored: SdkRuntimeError34) {}
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: SdkRuntimeError34) {}
    }
}
