/*
 * Handles face scan results inside profile validation. Success and error both dismiss the loading
 * dialog first; success then merges the scan's biometric identification and analytics into the
 * held profile and continues with the validator's occupation step, while an error closes the
 * profile phase on the shared instance and forwards the error to the listener. A cancel closes
 * only the face-scanner phase and does not notify the listener.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum.CloseValidateProfilePhase
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

/**
 * Forwards face scan results to the profile validation flow
 */
internal class FaceScanProfileListener(
    private val profile: SSUpdateProfileModelVO,
    private val validator: EkycProfileValidator,
    private val activity: Activity,
    private val listener: SSWalletSdkProfileValidationListener) : FaceValidationCallback {

    override fun onFaceValidationSucceeded(vo: SSUpdateProfileModelVO?) {

        LoadingDialog.dismissDialog()

        // A null vo clears both the biometric data and the analytics on the held profile.
        profile.userProfile?.biometricIdentification =  vo?.userProfile?.biometricIdentification
        profile.analytic = vo?.analytic

        validator.forwardProfileOccupation(activity, profile, listener)
    }


    override fun onFaceValidationCancelled() {
        try {
            SdkRuntime.getLogger()?.debug(StringDecoder.copyValueOf("", 106))
            EkycProfileValidator.getInstance()
                .closeProfilePhase(CloseValidateProfilePhase.CloseValidateProfilePhaseFaceScanner)
        } catch (err: SelectionFlowException) {
        }
    }

    override fun onError(err: SSError?) {
        try {
            LoadingDialog.dismissDialog()
            EkycProfileValidator.getInstance().closeProfilePhase(null)
            validator.forwardError(err, listener)

        } catch (err: SelectionFlowException) {
        }
    }

}
