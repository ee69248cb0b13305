/*
 * Runs a design-aware login after the ApiCallback succeeds, passing the model, SSDesignVO, login
 * listener and replace flag to WalletCoreService.login. An SSError instead goes to
 * ApiRequestHelper.handleError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkLoginListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO

class LoginWithDesignAction(
    private val activity: Activity,
    private val loginModel: SSLoginModelVO,
    private val design: SSDesignVO,
    private val listener: SSWalletSdkLoginListener,
    private val replace: Boolean
) : ApiCallback {
    override fun onSuccess() {
        try {
            // replace is passed through unchanged, and any WalletStorageException from login is
            // caught and ignored.
            WalletCoreService.getInstance().login(activity, loginModel, design, listener, replace)
        } catch (ignored: WalletStorageException) {}
    }

    override fun onError(e: SSError) {
        try {
            ApiRequestHelper.getInstance().handleError(e, listener)
        } catch (ignored: WalletStorageException) {}
    }
}
