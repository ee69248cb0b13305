/*
 * Receives text-scan results during profile validation. On success it overlays the returned
 * profile with values held from the user's input, runs it through the validator's copyProfileModel
 * and starts the face scanner with that, so text scan leads into face scan. Failure and cancel
 * both dismiss the loading dialog and close the text-scanner phase; a failure forwards a business
 * error only when passport info is flagged, and a cancel reports cancellation to the listener.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum.CloseValidateProfilePhase
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

internal class TextScanListener (
    private val profileType: ProfileType?,
    private val validator: EkycProfileValidator,
    private val activity: Activity,
    private val listener: SSWalletSdkProfileValidationListener,
    private val dateOfBirth: String?,
    private val profile: SSUpdateProfileModelVO ) : EkycCallback {

    override fun onSuccess(vo: SSUpdateProfileModelVO?) {
        LoadingDialog.dismissDialog()

        vo?.userProfile?.profileType = profileType

        // Copy the date of birth, profile type and occupation from the user input profile.
        vo?.userProfile?.dateOfBirth = dateOfBirth
        vo?.userProfile?.profileType = profile.userProfile?.profileType
        vo?.userProfile?.occupation = profile.userProfile?.occupation

        // The face scanner receives what copyProfileModel returns rather than vo itself.
        val validatedVo = validator.copyProfileModel(vo)
        validator.startFaceScanner(activity, validatedVo, listener)
    }

    override fun onEkycFailure(vo: SSUpdateProfileModelVO?, activity: Activity?) {
        try {
            LoadingDialog.dismissDialog()
            validator.closeProfilePhase(CloseValidateProfilePhase.CloseValidateProfilePhaseTextScanner)

            // With a null vo, or when hasPassportInfoError is false, nothing is forwarded and the
            // listener hears nothing beyond the closed phase.
            vo?.let {
                if (vo.hasPassportInfoError) {
                    // The error carries the business type and a user-facing message read from app
                    // resources; with no app context that message is null.
                    validator.forwardError(
                        SSError(
                            StringDecoder.copyValueOf("", 54),
                            SSErrorType.SSErrorTypeBusiness,
                            StringDecoder.copyValueOf("", 72),
                            null, SdkRuntime.getAppContext()?.resources?.getString(
                                R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                            null, null), listener)
                }
            }

        } catch (err: WalletRuntimeError13) {
        }
    }

    override fun onError(err: SSError) {
        try {
        } catch (err: WalletRuntimeError13) {
        }
    }

    override fun onCancel() {
        try {
            LoadingDialog.dismissDialog()
            validator.closeProfilePhase(CloseValidateProfilePhase.CloseValidateProfilePhaseTextScanner)
            // The listener is notified only after the dialog is dismissed and the phase closed.
            listener.onCancelledProfileValidation(true)
        } catch (err: WalletRuntimeError13) {
        }
    }
}
