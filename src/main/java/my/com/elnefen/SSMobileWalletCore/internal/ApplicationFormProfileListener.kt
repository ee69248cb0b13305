/*
 * Routes application-form results into profile validation rather than the eKYC step flow: an
 * update copies the returned address and occupation into the held profile and hands it, with the
 * activity and listener, to the validator's occupation step, while a cancel only closes the
 * application-form phase and sends nothing to the listener.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum.CloseValidateProfilePhase
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

/**
 * Forwards application form results to the profile validation flow
 */
internal class ApplicationFormProfileListener(
    private val profile: SSUpdateProfileModelVO,
    private val validator: EkycProfileValidator,
    private val activity: Activity,
    private val listener: SSWalletSdkProfileValidationListener ) : ProfileUpdateCallback {

    override fun onProfileUpdated(userProfileVo: SSUserProfileVO?) {

        profile.userProfile?.residentialAddressObj = userProfileVo?.residentialAddressObj
        // Occupation is taken over as well because the held profile goes straight into
        // forwardProfileOccupation next.
        profile.userProfile?.occupation = userProfileVo?.occupation

        validator.forwardProfileOccupation(activity, profile, listener)
    }

    override fun onCancel() {
        try {
            validator.closeProfilePhase(CloseValidateProfilePhase.CloseValidateProfilePhaseApplicationForm)
        } catch (err: WalletRuntimeError32) {
        }
    }

}
