package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkProfileValidationListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

internal class ProfileValidationCallback(private val profile: SSUpdateProfileModelVO,
                                         private val validator: EkycProfileValidator,
                                         private val activity: Activity,
                                         private val listener: SSWalletSdkProfileValidationListener,
                                         private val userProfileVo: SSUserProfileVO) : EkycCallback {

    override fun onSuccess(vo: SSUpdateProfileModelVO?) {
        try {
            val p = SSUserProfileVO()
            p.residentialAddressObj = if (vo?.userProfile?.identificationType ==
                SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypeNRIC) {
                vo?.userProfile?.residentialAddressObj
            } else {
                profile.userProfile?.residentialAddressObj
            }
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
            if (null != profile.userProfile?.occupation) {
                p.occupation = profile.userProfile?.occupation
            }
            profile.userProfile = p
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
            && validator.forwardMatchesWalletName(vo?.userProfile?.passportCountryCode)) {

            //Update loading dialog
            LoadingDialog.manager.showWithStyle(WalletSdkHolder.getInstance().context, R.style.SSFadeInOutAnim)

            validator.forwardClosePhase(activity, profile, listener, null)
        } else {
            //invoke occupation phase
            validator.forwardProfileOccupation(activity, profile, listener)
        }
    }

    override fun onCancel() {
        LoadingDialog.manager.dismissDialog()
        ActivityNavigator.getInstance().finishImageConfirmationActivity()
        listener.onCancelledProfileValidation(true)
    }

    override fun onEkycFailure(vo: SSUpdateProfileModelVO?, activity: Activity?) {
        LoadingDialog.manager.dismissDialog()
        validator.closeProfilePhase(WalletSdkEnum.CloseValidateProfilePhase.CloseValidateProfilePhaseTextScanner)

        if (profile.hasPassportInfoError) {
            validator.forwardError(SSError(
                StringDecoder.copyValueOf("", 124), SSErrorType.SSErrorTypeBusiness, StringDecoder.copyValueOf("", 102),
                null,
                SdkRuntime.getAppContext()?.getResources()?.getString(R.string.SSMOBILEWALLETSDK_ALERT_ERROR_MSG_INNER_SDK_ERROR),
                null, null), listener)
        }
    }

    override fun onError(e: SSError) {
        EkycProfileValidator.getInstance().closeProfilePhase(null)
        listener.onError(e)
    }
}
