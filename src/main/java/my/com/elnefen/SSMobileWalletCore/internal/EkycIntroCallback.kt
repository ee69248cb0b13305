/*
 * Reacts to the user's choice on the eKYC intro screen. Cancelling closes that screen and tells
 * the registration listener that profile validation was cancelled, while continuing starts
 * registration with the models, listener and flag captured at construction.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkEkycIntroListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkRegistrationListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO

class EkycIntroCallback internal constructor(
    private val service: WalletCoreService,
    private val activity: Activity,
    private val registerVo: SSRegisterModelVO,
    private val designVo: SSDesignVO,
    private val listener: SSWalletSdkRegistrationListener,
    private val enabled: Boolean
) : SSWalletSdkEkycIntroListener {

    override fun onIntroScreenCancelled() {
        try {
            ActivityNavigator.getInstance().finishEkycIntroActivity()
            // Passes true as the cancel flag, after the intro activity has been finished.
            listener.onCancelledProfileValidation(true)
        } catch (e: EkycIntroCallbackException) {
        }
    }

    override fun onIntroScreenContinue() {
        try {
            // All six arguments come unchanged from the constructor, so the flag passed here is
            // the one this callback was built with.
            WalletCoreService.startRegistrationWithDesign(
                service, activity, registerVo, designVo, listener, enabled)
        } catch (e: EkycIntroCallbackException) {
        }
    }
}
