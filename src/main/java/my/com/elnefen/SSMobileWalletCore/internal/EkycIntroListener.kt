/*
 * Bridges the eKYC intro screen to the step listener: continuing reports the step completed with
 * the held profile model, and cancelling tells the listener to step back first and then closes the
 * profile phase on the shared validator instance without naming a specific phase.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkEkycIntroListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkEkycStepListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

/**
 * Callback for Ekyc Intro screens
 */
internal class EkycIntroListener internal constructor(
    private val listener: SSWalletSdkEkycStepListener,
    private val vo: SSUpdateProfileModelVO ) : SSWalletSdkEkycIntroListener {

    override fun onIntroScreenContinue() {
        try {
            listener.onEkycStepCompleted(vo, listener)
        } catch (err: WalletCoreFaultH) {
        }
    }

    override fun onIntroScreenCancelled() {
        SdkRuntime.getLogger()?.debug(StringDecoder.copyValueOf("", 69))

        listener.onEkycStepBack()
        EkycProfileValidator.getInstance().closeProfilePhase(null)
    }
}
