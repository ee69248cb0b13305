/*
 * Feeds application-form results into the eKYC step flow: an update merges the returned address
 * into the held profile and reports the step done, while a cancel closes the application-form
 * phase and then tells the listener to step back.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum.CloseValidateProfilePhase
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkEkycStepListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

/**
 * Forwards update profile callback to ekyc callback
 */
internal class ApplicationFormListener (
    private val profile: SSUpdateProfileModelVO,
    private val listener: SSWalletSdkEkycStepListener,
    private val validator: EkycProfileValidator) : ProfileUpdateCallback {

    override fun onProfileUpdated(userProfileVo: SSUserProfileVO?) {

        // Only the address is copied; a null userProfileVo clears it, and a held profile without
        // userProfile skips the write.
        profile.userProfile?.residentialAddressObj = userProfileVo?.residentialAddressObj

        listener.onEkycStepCompleted(profile, listener)
    }

    override fun onCancel() {
        SdkRuntime.getLogger()?.debug(StringDecoder.copyValueOf("", 20))
        validator.closeProfilePhase(CloseValidateProfilePhase.CloseValidateProfilePhaseApplicationForm)
        listener.onEkycStepBack()
    }
}
