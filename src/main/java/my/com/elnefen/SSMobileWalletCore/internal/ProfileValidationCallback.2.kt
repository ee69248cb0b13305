package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkRegistrationListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.SubmittingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSUpgradeProfileDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO

/**
 * Continues the registration once the eKYC profile validation has finished.
 */
internal class ProfileValidationCallback
internal constructor(
    private val mRegisterModel: SSRegisterModelVO,
    private val manager: WalletSdkManager,
    private val activity: Activity,
    private val listener: SSWalletSdkRegistrationListener,
    private val mIsReset: Boolean,
    private val mDesignVo: SSDesignVO
) : EkycCallback {
    override fun onSuccess(ssUpdateProfileModelVO: SSUpdateProfileModelVO?) {
        mRegisterModel.userProfile?.identificationImage  = ssUpdateProfileModelVO?.userProfile?.identificationImage
        mRegisterModel.userProfile?.passportCountryCode = ssUpdateProfileModelVO?.userProfile?.passportCountryCode
        mRegisterModel.userProfile?.passportExpiryDate  = ssUpdateProfileModelVO?.userProfile?.passportExpiryDate
        mRegisterModel.ekycOcr = ssUpdateProfileModelVO?.ekycOcrVO

        SharedHandler.runOnUiThread { showFadeInOutAnim() }
        manager.startRegistration(activity, mRegisterModel, listener, mIsReset)
    }

    override fun onCancel() {
        ActivityNavigator.getInstance().finishImageConfirmationActivity()
        val upgradeProfile: SSUpgradeProfileDesignVO? = mDesignVo.upgradeProfile
        if ((upgradeProfile != null) && !upgradeProfile.showInstructionsScreen) {
            listener.onCancelledProfileValidation(true)
        }
    }

    override fun onEkycFailure(updateProfileModel: SSUpdateProfileModelVO?, activity: Activity?) {
        SubmittingDialog.dismissDialog()
        EkycProfileValidator.getInstance().closeProfilePhase(null)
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
            EkycProfileValidator.getInstance().closeProfilePhase(null)
            //Notify the upper layer the error happened
            manager.notifyError(ssError, listener)
        } catch (ignored: WalletRuntimeError4) {
        }
    }

    companion object {
        private fun showFadeInOutAnim() {
            try {
                SubmittingDialog.showWithStyle(
                    WalletSdkHolder.getInstance().context,
                    R.style.SSFadeInOutAnim
                )
            } catch (ignored: WalletRuntimeError4) {
            }
        }
    }

}
