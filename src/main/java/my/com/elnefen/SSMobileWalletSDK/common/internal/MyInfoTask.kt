package my.com.elnefen.SSMobileWalletSDK.common.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.internal.ApiCallback
import my.com.elnefen.SSMobileWalletCore.internal.RegistrationManager
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkMyInfoListener
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO

/**
 * Opens the MyInfo flow with the caller's design through [RegistrationManager.showDesign].
 * Errors go to the controller's shared handler with this task's listener.
 */
internal class MyInfoTask(
    private val activity: Activity,
    private val design: SSDesignVO,
    private val listener: SSWalletSdkMyInfoListener,
) : ApiCallback {

    override fun onSuccess() {
        RegistrationManager.obtain()?.showDesign(activity, design, listener)
    }

    override fun onError(e: SSError) {
        WalletSdkController.getInstance().handleError(e, listener)
    }
}
