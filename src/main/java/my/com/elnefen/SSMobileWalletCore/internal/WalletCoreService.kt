package my.com.elnefen.SSMobileWalletCore.internal

import android.app.Activity
import android.content.Context
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.IdentificationType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkLoginListener
import my.com.elnefen.SSMobileWalletSDK.sdkListener.SSWalletSdkRegistrationListener
import my.com.elnefen.SSMobileWalletSDK.ui.internal.ActivityNavigator
import my.com.elnefen.SSMobileWalletSDK.ui.internal.LoadingDialog
import my.com.elnefen.SSMobileWalletSDK.ui.internal.SubmittingDialog
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSIdentificationTypeVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSChangePasswordModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSForgotPasswordModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSInitModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSReferralModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO

/**
 * The SDK's start, login, registration, password and referral calls. Each action ApiRequestHelper
 * dispatches (SdkInitAction, LoginWithDesignAction, RegistrationAction, …) lands here; the request
 * goes out through LoginFlowService with the callback of its kind (InitCallback, LoginModeCallback,
 * RegistrationCallback, …), and the callback hands the outcome back through notifyResponse /
 * notifyError. busy and inProgress are the state of the risk-profile (HRC) check the web view asks for.
 */
class WalletCoreService private constructor() {

    private var busy = false
    private var inProgress = false
    private var reuseSession = false

    fun isBusy(): Boolean = busy

    fun setBusy(busy: Boolean) {
        this.busy = busy
    }

    fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
    }

    /** Init (or refresh-init for the wallet given as appKey, as ApiRequestHelper.initSdk hands it on). */
    fun initSdk(context: Context, appId: String, appKey: String, design: SSDesignVO, listener: SSWalletSdkListener) {
        WalletSdkHolder.getInstance().design = design
        val initModel = SSInitModelVO()
        initModel.walletId = appKey
        LoginFlowService.getInstance().init(context, initModel, InitCallback(listener, this, context))
    }

    fun login(activity: Activity, loginModel: SSLoginModelVO, design: SSDesignVO, listener: SSWalletSdkLoginListener, replace: Boolean) {
        WalletSdkHolder.getInstance().design = design
        LoginFlowService.getInstance().login(activity, loginModel, LoginModeCallback(listener, this, activity), replace)
    }

    /** Biometric login confirmation. */
    fun startLoginFlow(activity: Activity, loginModel: SSLoginModelVO, listener: SSWalletSdkListener) {
        LoginFlowService.getInstance().confirmBiometric(activity, loginModel, SessionLoginCallback(listener, this))
    }

    /** Account removal: the server answers with an OTP the host app validates. */
    fun loginAsWallet(activity: Activity, walletId: String, listener: SSWalletSdkLoginListener) {
        val loginModel = SSLoginModelVO()
        loginModel.walletId = walletId
        LoginFlowService.getInstance().removeAccount(activity, loginModel, AccountRemovalCallback(listener, loginModel, this))
    }

    /** Account removal without OTP: the result carries the wallet user status. */
    fun loginWithWalletId(activity: Activity, walletId: String, listener: SSWalletSdkLoginListener) {
        val loginModel = SSLoginModelVO()
        loginModel.walletId = walletId
        LoginFlowService.getInstance().removeAccountV2(activity, loginModel, LoginCallback(listener, this))
    }

    /** Logout of the given wallet; the SDK state is shut down before the listener hears of it. */
    fun verifyDevice(activity: Activity, walletId: String, listener: SSWalletSdkListener) {
        LoginFlowService.getInstance().logout(activity, CompletionCallback(listener, this))
    }

    fun registerUser(activity: Activity, registerModel: SSRegisterModelVO, listener: SSWalletSdkRegistrationListener) {
        LoginFlowService.getInstance().register(activity, registerModel, RegistrationCallback(listener, registerModel, this))
    }

    /**
     * Continues a registration. With OCR registration enabled the eKYC intro and the ID scan come
     * first (EkycIntroCallback continues through startRegistrationWithDesign).
     */
    fun registerWithDesign(activity: Activity, registerModel: SSRegisterModelVO, design: SSDesignVO, listener: SSWalletSdkRegistrationListener, replace: Boolean) {
        WalletSdkHolder.getInstance().design = design
        if (UserProfileHolder.getInstance().isOcrRegistrationEnabled()) {
            val steps = arrayListOf(WalletSdkEnum.EkycStepType.EkycStepTypeIdScanner, WalletSdkEnum.EkycStepType.EkycStepTypeFaceScanner)
            val identificationType = registerModel.userProfile?.identificationType ?: IdentificationType.IdentificationTypeNRIC
            ActivityNavigator.getInstance().startEkycIntro(identificationType.id, steps,
                EkycIntroCallback(this, activity, registerModel, design, listener, replace))
            return
        }
        startRegistration(activity, registerModel, listener, replace)
    }

    /** Sends the register-continue request; with OCR registration it follows the ID scan (ProfileValidationCallback). */
    fun startRegistration(activity: Activity, registerModel: SSRegisterModelVO, listener: SSWalletSdkRegistrationListener, replace: Boolean) {
        SubmittingDialog.manager.show(activity, R.style.SSFadeInOutAnim)
        LoginFlowService.getInstance().continueRegister(activity, registerModel, ContinueRegistrationCallback(listener, this, activity), replace)
    }

    fun forgotPassword(activity: Activity, forgotModel: SSForgotPasswordModelVO, listener: SSWalletSdkLoginListener) {
        LoginFlowService.getInstance().forgotPassword(activity, forgotModel, ForgotPasswordCallback(listener, forgotModel, this))
    }

    /** Password check (verify-password call). */
    fun changePassword(activity: Activity, changePasswordModel: SSChangePasswordModelVO, listener: SSWalletSdkListener) {
        LoginFlowService.getInstance().verifyPassword(activity, changePasswordModel, VerifyPasswordCallback(listener, this))
    }

    /** Password change (change-password call); it ends any pending OTP flow. */
    fun resetPassword(activity: Activity, changePasswordModel: SSChangePasswordModelVO, listener: SSWalletSdkListener) {
        LoginFlowService.getInstance().changePassword(activity, changePasswordModel, ChangePasswordCallback(listener, this))
    }

    fun submitReferral(activity: Activity, referralModel: SSReferralModelVO, listener: SSWalletSdkListener) {
        LoginFlowService.getInstance().validateReferral(activity, referralModel, ReferralCallback(listener, this))
    }

    /** The identification types of the stored UAM configuration, in a register model. */
    fun loadIdentificationTypes(listener: SSWalletSdkListener) {
        try {
            val registerModel = SSRegisterModelVO()
            registerModel.identificationTypeList = SessionStore.getInstance().getUamConfig()?.identificationTypeList?.map { parameter ->
                SSIdentificationTypeVO().apply {
                    identificationType = IdentificationType.fromId(parameter.paramId)
                    identificationTypeName = parameter.paramName
                }
            }
            notifyResponse(registerModel, listener)
        } catch (e: SSError) {
            notifyError(e, listener)
        }
    }

    /**
     * After the risk-profile web view: asks for the assessment status of the request's wallet;
     * HrcCallback then continues the flow given by serviceType or reports the failure.
     */
    fun startService(context: Context, request: SSRegisterModelVO, serviceType: ServiceType, cancelled: Boolean, listener: SSWalletSdkListener) {
        busy = true
        LoadingDialog.manager.show(context, R.style.SSFadeInOutAnim)
        LoginFlowService.getInstance().checkRiskProfileStatus(context, request, HrcCallback(listener, this, request, serviceType))
    }

    fun notifyResponse(response: SSResponseVO?, listener: SSWalletSdkListener) {
        SharedHandler.runOnUiThread { listener.onResponseCompleted(response) }
    }

    fun notifyError(error: SSError?, listener: SSWalletSdkListener) {
        if (SdkRuntime.getLogger()?.isErrorEnabled == true) {
            SdkRuntime.getLogger()?.error(ErrorMessageFormatter.format(error?.code, error?.message))
        }
        SharedHandler.runOnUiThread { listener.onError(error) }
    }

    companion object {
        private var instance: WalletCoreService? = null

        @JvmStatic
        fun getInstance(): WalletCoreService {
            if (instance == null) {
                synchronized(WalletCoreService::class.java) {
                    if (instance == null) {
                        instance = WalletCoreService()
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun notifyResponse(service: WalletCoreService, response: SSResponseVO?, listener: SSWalletSdkListener) =
            service.notifyResponse(response, listener)

        @JvmStatic
        fun notifyError(service: WalletCoreService, error: SSError?, listener: SSWalletSdkListener) =
            service.notifyError(error, listener)

        @JvmStatic
        fun setReuseSession(service: WalletCoreService, reuse: Boolean) {
            service.reuseSession = reuse
        }

        @JvmStatic
        fun startRegistrationWithDesign(
            service: WalletCoreService,
            activity: Activity,
            registerModel: SSRegisterModelVO,
            design: SSDesignVO,
            listener: SSWalletSdkRegistrationListener,
            replace: Boolean
        ) {
            WalletSdkHolder.getInstance().design = design
            ActivityNavigator.getInstance().finishEkycIntroActivity()
            val userProfile = registerModel.userProfile
            ActivityNavigator.getInstance().startTextScanner(userProfile?.identificationNo, userProfile?.fullName,
                userProfile?.identificationType, ProfileValidationCallback(registerModel, service, activity, listener, replace, design))
        }
    }
}
