/*
 * Receives the profile service response for profile validation. On success it closes the profile
 * phase, records the controller's current profile state as the holder's apiType, casts the
 * response to SSUpdateProfileModelVO and hands it with the validator and listener to
 * forwardProfileValidation. On failure it dismisses the submitting dialog, closes the profile
 * phase and forwards the error; text lookups go to the listener.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkController
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.SubmittingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

internal class ProfileServiceCallback(
    private val listener: SSWalletSdkProfileValidationListener,
    private val validator: EkycProfileValidator) : BaseServiceHandler.ResultListener {

    override fun onResult(serviceType: ServiceType?, responseObject: Any?) {

        // Closes the profile phase and forwards the updated profile
        try {
            validator.closeProfilePhase(null)
            // Set before the profile is forwarded, so anything forwardProfileValidation reads from
            // the holder already sees this state.
            WalletSdkHolder.getInstance().apiType = WalletSdkController.getProfileState()
            val profile = responseObject as SSUpdateProfileModelVO?
            EkycProfileValidator.forwardProfileValidation(validator, profile, listener)
        } catch (err: WalletCoreFault02) {
        }
    }

    override fun onError(generatorType: ServiceType?, err: SSError?) {

        // Closes the dialog and profile phase, then forwards the error
        try {

            SubmittingDialog.dismissDialog()
            validator.closeProfilePhase(null)

            validator.forwardError(err, listener)
        } catch (err2: WalletCoreFault02) {
        }
    }

    override fun resolveText(
        serviceType: ServiceType?,
        textId: String?,
        defaultText: String?
    ): String? {
        try {
            // defaultText is passed before textId; a caught fault yields null.
            return listener.onSubmitRequest(defaultText, textId)
        } catch (err: WalletCoreFault02) {
            return null
        }
    }
}
