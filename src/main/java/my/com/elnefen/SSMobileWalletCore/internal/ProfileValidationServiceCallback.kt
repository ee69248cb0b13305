/*
 * Receives the profile-validation service result and starts eKYC image confirmation for it. The
 * returned user profile's name, identification number and date of birth are replaced from
 * SessionStore. It is then handed to ProfileValidationCallback as both the screen's input and the
 * fallback profile. Service errors go straight to the validator.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

internal class ProfileValidationServiceCallback(private val listener: SSWalletSdkProfileValidationListener,
                                                private val validator: EkycProfileValidator,
                                                private val profile: SSUpdateProfileModelVO,
                                                private val activity: Activity) : BaseServiceHandler.ResultListener {
    override fun resolveText(type: ServiceType?, enteringText: String?, key: String?): String? {
        return listener.onSubmitRequest(key, enteringText)
    }

    override fun onResult(type: ServiceType?, obj: Any?) {
        val vo = obj as SSUpdateProfileModelVO?
        vo?.let {
            val p = it.userProfile
            p?.let { //continue eKyc flow
                try {
                    p.fullName = SessionStore.getInstance().getUserProfile()?.fullName
                    p.identificationNo = SessionStore.getInstance().getUserProfile()?.identificationNo
                    p.dateOfBirth = SessionStore.getInstance().getUserProfile()?.dateOfBirth
                } catch (e: SSError) {
                    // A failure reading SessionStore is reported and image confirmation is not
                    // started; fields set before the failure stay set.
                    validator.forwardError(e, listener)
                    return
                }
                ActivityNavigator.getInstance().startImageConfirmationForProfile(p, ProfileValidationCallback(profile, validator, activity, listener, p))
            }
        }
    }

    override fun onError(type: ServiceType?, e: SSError?) {
        validator.forwardError(e, listener)
    }
}
