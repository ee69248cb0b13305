/*
 * Adapts eKYC image-confirmation outcomes to one of two flows behind a single EkycCallback type.
 * Each public constructor wraps one private implementation, and Kotlin's by clause delegates every
 * call to it. ProfileCheck merges the scan result into the held profile, then moves the validator
 * to the close phase for listed passport countries or to the occupation phase otherwise.
 * RegistrationContinue copies scan fields into the registration model and calls startRegistration
 * on WalletCoreService. It sends failures to notifyError.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkRegistrationListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.ui.internal.SubmittingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSUpgradeProfileDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

/**
 * eKYC callback of the profile validation. Built for the SDK's profile validation (the result is
 * copied into the profile and the occupation or close phase follows) or for the registration that
 * continues once validation has finished.
 */
internal class ProfileValidationCallback private constructor(
    private val delegate: EkycCallback
) : EkycCallback by delegate {

    /**
     * Used by ProfileValidationServiceCallback, which passes as userProfileVo the same user
     * profile object it hands to image confirmation.
     */
    constructor(
        profile: SSUpdateProfileModelVO,
        validator: EkycProfileValidator,
        activity: Activity,
        listener: SSWalletSdkProfileValidationListener,
        userProfileVo: SSUserProfileVO
    ) : this(ProfileCheck(profile, validator, activity, listener, userProfileVo))

    constructor(
        mRegisterModel: SSRegisterModelVO,
        manager: WalletCoreService,
        activity: Activity,
        listener: SSWalletSdkRegistrationListener,
        mIsReset: Boolean,
        mDesignVo: SSDesignVO
    ) : this(RegistrationContinue(mRegisterModel, manager, activity, listener, mIsReset, mDesignVo))

    /**
     * userProfileVo supplies fallback values for fields the scan leaves null. profile is updated
     * in place and is the object passed on to the next validator phase.
     */
    private class ProfileCheck(private val profile: SSUpdateProfileModelVO,
                                             private val validator: EkycProfileValidator,
                                             private val activity: Activity,
                                             private val listener: SSWalletSdkProfileValidationListener,
                                             private val userProfileVo: SSUserProfileVO) : EkycCallback {

        override fun onSuccess(vo: SSUpdateProfileModelVO?) {
            // An SSError from any step skips the remaining steps and is swallowed. If it comes
            // before profile.userProfile is assigned, the profile keeps its old user profile. The
            // phase routing below runs either way.
            try {
                // A fresh object replaces profile.userProfile, so fields not copied below take the
                // defaults of SSUserProfileVO().
                val p = SSUserProfileVO()
                // NRIC scans supply the address. For any other type, including a null type, the
                // address already on the profile is kept.
                p.residentialAddressObj = if (vo?.userProfile?.identificationType ==
                    SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypeNRIC) {
                    vo?.userProfile?.residentialAddressObj
                } else {
                    profile.userProfile?.residentialAddressObj
                }
                // Each of the next fields prefers the scan value and falls back to userProfileVo
                // only when that value is null. For example, a null scanned fullName takes
                // userProfileVo.fullName.
                p.fullName = if (null == vo?.userProfile?.fullName) {
                    userProfileVo.fullName
                } else {
                    vo.userProfile?.fullName
                }
                p.identificationNo = if (null == vo?.userProfile?.identificationNo) {
                    userProfileVo.identificationNo
                } else {
                    vo.userProfile?.identificationNo
                }
                p.dateOfBirth = if (null == vo?.userProfile?.dateOfBirth) {
                    userProfileVo.dateOfBirth
                } else {
                    vo.userProfile?.dateOfBirth
                }
                p.identificationType = if (null == vo?.userProfile?.identificationType) {
                    userProfileVo.identificationType
                } else {
                    vo.userProfile?.identificationType
                }
                p.identificationImage = if (null == vo?.userProfile?.identificationImage) {
                    userProfileVo.identificationImage
                } else {
                    vo.userProfile?.identificationImage
                }
                p.biometricIdentification = if (null == vo?.userProfile?.biometricIdentification) {
                    userProfileVo.biometricIdentification
                } else {
                    vo.userProfile?.biometricIdentification
                }
                //Add profile type to vo once ocr scanning process is passed
                p.profileType = profile.userProfile?.profileType
                p.passportCountryCode = if (null == vo?.userProfile?.passportCountryCode) {
                    vo?.userProfile?.passportCountryCode
                } else {
                    vo.userProfile?.passportCountryCode
                }
                p.passportExpiryDate = if (null == vo?.userProfile?.passportExpiryDate) {
                    vo?.userProfile?.passportExpiryDate
                } else {
                    vo.userProfile?.passportExpiryDate
                }
                // Occupation is copied only when the old profile has one; otherwise p keeps its
                // default.
                if (null != profile.userProfile?.occupation) {
                    p.occupation = profile.userProfile?.occupation
                }
                profile.userProfile = p
                // ekycOcrVO is always replaced, even by null, while analytic is replaced only by a
                // non-null value.
                profile.ekycOcrVO = vo?.ekycOcrVO
                if (null != vo?.analytic) {
                    profile.analytic = vo.analytic
                }
            } catch (e: SSError) {
                //do nothing
            }

            //Passports whose country code passes the validator's check go through the close phase first
            if (vo?.userProfile?.identificationType == SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypePassport
                && null != vo?.userProfile?.passportCountryCode
                && validator.isInNameList(vo?.userProfile?.passportCountryCode)) {

                //Update loading dialog
                LoadingDialog.manager.show(WalletSdkHolder.getInstance().context!!, R.style.SSFadeInOutAnim)

                // Reached only when vo itself reports a passport with a non-null country code that
                // isInNameList accepts. The merged type is not consulted, so a null scanned type
                // goes to the occupation phase even when userProfileVo holds a passport. The
                // loading dialog shown just before stays up across this call.
                validator.forwardClosePhase(activity, profile, listener, null)
            } else {
                //invoke occupation phase
                validator.forwardProfileOccupation(activity, profile, listener)
            }
        }

        // Cancelling closes the loading dialog and the confirmation screen and reports
        // cancellation with true. The profile phase is not closed here, as it is in onEkycFailure
        // and onError.
        override fun onCancel() {
            LoadingDialog.dismissDialog()
            ActivityNavigator.getInstance().finishImageConfirmationActivity()
            listener.onCancelledProfileValidation(true)
        }

        override fun onEkycFailure(vo: SSUpdateProfileModelVO?, activity: Activity?) {
            LoadingDialog.dismissDialog()
            // Every failure closes the text scanner phase.
            validator.closeProfilePhase(WalletSdkEnum.CloseValidateProfilePhase.CloseValidateProfilePhaseTextScanner)

            // Only a passport-info error on the held profile is reported, not one on the vo
            // argument; otherwise the failure ends without a listener call.
            if (profile.hasPassportInfoError) {
                validator.forwardError(SSError(
                    StringDecoder.copyValueOf("", 124), SSErrorType.SSErrorTypeBusiness, StringDecoder.copyValueOf("", 102),
                    null,
                    SdkRuntime.getAppContext()?.getResources()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                    null, null), listener)
            }
        }

        override fun onError(e: SSError) {
            // Uses the validator singleton rather than the held validator, and passes null where
            // onEkycFailure names the text scanner phase.
            EkycProfileValidator.getInstance().closeProfilePhase(null)
            listener.onError(e)
        }
    }

    /**
     * Continues the registration once the eKYC profile validation has finished.
     */
    private class RegistrationContinue(
        private val mRegisterModel: SSRegisterModelVO,
        private val manager: WalletCoreService,
        private val activity: Activity,
        private val listener: SSWalletSdkRegistrationListener,
        private val mIsReset: Boolean,
        private val mDesignVo: SSDesignVO
    ) : EkycCallback {
        /**
         * Only the image, passport fields and OCR data are copied; other fields of mRegisterModel
         * stay as they were. If mRegisterModel.userProfile is null, the safe calls skip the three
         * field copies, but ekycOcr is still set.
         */
        override fun onSuccess(ssUpdateProfileModelVO: SSUpdateProfileModelVO?) {
            mRegisterModel.userProfile?.identificationImage  = ssUpdateProfileModelVO?.userProfile?.identificationImage
            mRegisterModel.userProfile?.passportCountryCode = ssUpdateProfileModelVO?.userProfile?.passportCountryCode
            mRegisterModel.userProfile?.passportExpiryDate  = ssUpdateProfileModelVO?.userProfile?.passportExpiryDate
            mRegisterModel.ekycOcr = ssUpdateProfileModelVO?.ekycOcrVO

            // The submitting dialog is posted to the UI thread, while startRegistration is called
            // on the current thread with the original activity and reset flag.
            SharedHandler.runOnUiThread { showFadeInOutAnim() }
            manager.startRegistration(activity, mRegisterModel, listener, mIsReset)
        }

        override fun onCancel() {
            ActivityNavigator.getInstance().finishImageConfirmationActivity()
            val upgradeProfile: SSUpgradeProfileDesignVO? = mDesignVo.upgradeProfile
            // Cancellation reaches the listener only when the design has an upgradeProfile with
            // showInstructionsScreen false. With no upgradeProfile, or with the instructions
            // screen on, only the confirmation screen is closed.
            if ((upgradeProfile != null) && !upgradeProfile.showInstructionsScreen) {
                listener.onCancelledProfileValidation(true)
            }
        }

        override fun onEkycFailure(updateProfileModel: SSUpdateProfileModelVO?, activity: Activity?) {
            SubmittingDialog.dismissDialog()
            EkycProfileValidator.getInstance().closeProfilePhase(null)
            // Only a non-null model flagged with a passport-info error is reported through
            // notifyError, as a business SSError whose message comes from a string resource.
            updateProfileModel?.takeIf {
                it.hasPassportInfoError
            }?.run {
                manager.notifyError(SSError(StringDecoder.copyValueOf("", 84), SSErrorType.SSErrorTypeBusiness,
                    StringDecoder.copyValueOf("", 76), null,
                    Modules.getAppContext()?.resources?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_MALAYSIAN_PASSPORT_DETECTED),
                    null, null), listener)
            }
        }

        override fun onError(ssError: SSError) {
            try {
                // If closing the phase throws WalletRuntimeError4, notifyError is skipped and the
                // error goes unreported.
                EkycProfileValidator.getInstance().closeProfilePhase(null)
                //Notify the upper layer the error happened
                manager.notifyError(ssError, listener)
            } catch (ignored: WalletRuntimeError4) {
            }
        }

        companion object {
            private fun showFadeInOutAnim() {
                try {
                    // A WalletRuntimeError4 while showing the dialog is ignored. The holder's
                    // context must be non-null, since it is read with !!.
                    SubmittingDialog.manager.show(
                        WalletSdkHolder.getInstance().context!!,
                        R.style.SSFadeInOutAnim
                    )
                } catch (ignored: WalletRuntimeError4) {
                }
            }
        }

    }
}
