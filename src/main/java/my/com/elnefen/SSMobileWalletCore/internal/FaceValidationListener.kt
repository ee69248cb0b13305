/*
 * Handles face validation results for the eKYC step flow, reporting to the step listener instead
 * of continuing validation itself. Success merges biometric identification and analytics into the
 * held profile and completes the step; cancel closes the face-scanner phase before stepping back;
 * error closes the profile phase with no specific phase on the shared instance and passes the
 * error to onEkycStepError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum.CloseValidateProfilePhase
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkEkycStepListener
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

/**
 * Forwards face validation results to the ekyc step listener
 */
internal class FaceValidationListener(
    private val profile: SSUpdateProfileModelVO,
    private val listener: SSWalletSdkEkycStepListener,
    private val validator: EkycProfileValidator)
    : FaceValidationCallback {

    override fun onFaceValidationSucceeded(vo: SSUpdateProfileModelVO?) {

        // A null vo clears these fields instead of keeping earlier values.
        profile.userProfile?.biometricIdentification =  vo?.userProfile?.biometricIdentification
        profile.analytic = vo?.analytic

        listener.onEkycStepCompleted(this@FaceValidationListener.profile, listener)
    }

    override fun onFaceValidationCancelled() {
        try {
            SdkRuntime.getLogger()?.debug(StringDecoder.copyValueOf("", 59))
            validator.closeProfilePhase(CloseValidateProfilePhase.CloseValidateProfilePhaseFaceScanner)

            listener.onEkycStepBack()
        } catch (err: SdkRuntimeError19) {
        }
    }

    override fun onError(err: SSError?) {
        try {
            EkycProfileValidator.getInstance().closeProfilePhase(null)
            listener.onEkycStepError(err)
        } catch (err: SdkRuntimeError19) {
        }
    }
}
