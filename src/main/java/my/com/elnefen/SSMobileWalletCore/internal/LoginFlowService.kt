/*
 * Runs the wallet's account flows against a remote service: init, login, registration, password
 * changes, account removal, biometric and CDCVM updates, referral checks and logout. Each public
 * flow calls prepareContext, copies the caller's VO into a request DAO and hands it to
 * ServiceDispatcher together with two callbacks, a URL resolver and a response callback, both of
 * which route back into BaseServiceHandler members. On success the callback casts the reply to the
 * expected DAO, maps it into a fresh VO, writes shared state into the SessionStore singleton and
 * calls notifySuccess. On error it passes the error through showErrorDialog and setError before
 * notifyFailure. Login and continued registration persist the session through saveSession, which
 * ends by checking the daily counter.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar

import kotlin.jvm.JvmStatic

import my.com.elnefen.SSMobileAndroidUtilEngine.common.AndroidDeviceUtil
import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomConfigDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.EkycOcrDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AddressDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FormDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.ParameterDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UamConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ChangePasswordModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.InitModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LoginModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LogoutModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ReferralModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.RegisterModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.SSConfigVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSEkycOcrVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOtpVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.`SSTransactionCardVO$1`
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSChangePasswordModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSForgotPasswordModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSInitModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSReferralModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO

import org.junit.Assert

/**
 * Only one instance is meant to exist, reached through getInstance. Every onError callback calls
 * setError and then getError on this shared object, so overlapping failing flows pass their errors
 * through the same handler.
 */
class LoginFlowService : BaseServiceHandler() {

    /**
     * The check runs inside the constructor, before getInstance assigns the new object to
     * instance, so the first construction passes with instance still null. Any later direct
     * construction finds instance set, and JUnit's assertTrue throws AssertionError with the
     * message built by the copyValueOf lookup.
     */
    init {
        Assert.assertTrue(`SSTransactionCardVO$1`.copyValueOf("", 13), instance == null)
    }

    /**
     * The caller's initModelVO only decides which service type is used. The request itself is a
     * new, empty InitModelDAO.
     */
    fun init(context: Context?, initModelVO: SSInitModelVO, resultListener: BaseServiceHandler.ResultListener) {
        super.prepareContext(context)
        var initServiceType = SSMobileWalletCoreEnumType.ServiceType.ServiceTypeInit
        // If a SessionStore call throws SSError, it is swallowed and the type chosen so far is
        // kept. For example, when isMatchingSession throws, the type stays ServiceTypeInit and the
        // app lock is not touched.
        try {
            // A non-empty walletId that SessionStore reports as the current session gives
            // ServiceTypeRefreshInit with the lock left alone. An empty or null walletId, or one
            // that does not match, unlocks the app and keeps ServiceTypeInit.
            if (!StringFormatUtil.isEmptyString(initModelVO.walletId)) {
                if (SessionStore.getInstance().isMatchingSession(initModelVO.walletId)) {
                    initServiceType = SSMobileWalletCoreEnumType.ServiceType.ServiceTypeRefreshInit
                } else {
                    SessionStore.getInstance().setAppLocked(false)
                }
            } else {
                SessionStore.getInstance().setAppLocked(false)
            }
        } catch (e: SSError) {
        }

        // The non-null assertion on context throws NullPointerException for a null context, even
        // though prepareContext has already been given that null.
        val dispatcher = ServiceDispatcher
        dispatcher.dispatchWithListener(
            context!!, initServiceType, InitModelDAO(),
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    baseUrl: String?, path: String?
                ): String? {
                    // If the base resolver throws InitUrlException, null is returned instead of
                    // letting the exception propagate. The dispatcher then receives null as the
                    // URL.
                    return try {
                        this@LoginFlowService.resolveServiceUrl(serviceType, baseUrl, path, resultListener)
                    } catch (e: InitUrlException) {
                        null
                    }
                }
            },
            object : ResponseCallback {
                override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, nsbmResponse: Any?) {
                    // The base onResult sees every successful reply first, before any mapping is
                    // done.
                    this@LoginFlowService.onResult(serviceType, nsbmResponse)

                    // The cast throws ClassCastException if the dispatcher hands back anything
                    // other than an InitModelDAO. That exception is not caught in this callback,
                    // so notifySuccess would then not be reached.
                    val initModelDAO = nsbmResponse as InitModelDAO

                    // Only walletId and the two risk-profile URLs reach the caller. Configuration,
                    // UAM config and forms go to SessionStore instead.
                    val initModelVO = SSInitModelVO()
                    initModelVO.walletId = initModelDAO.walletId
                    initModelVO.riskProfileAssessmentRequestUrl = initModelDAO.riskProfileAssessmentRequestUrl
                    initModelVO.riskProfileAssessmentResponseUrl = initModelDAO.riskProfileAssessmentResponseUrl

                    try {
                        // When ConfigLoader is ready, the UAM config is rebuilt from the
                        // configuration list and replaces the uamConfig the reply carried, and
                        // forms always come from ConfigLoader.buildForms. When it is not ready,
                        // the reply's own uamConfig and ssUiConfigList are stored as delivered,
                        // and each is skipped if null.
                        if (ConfigLoader.isReady()) {
                            val configurationList: List<ParameterDAO>? = initModelDAO.configurationList
                            if (configurationList != null) {
                                initModelDAO.uamConfig = ConfigLoader.buildUamConfig(configurationList)
                            }
                            val uamConfig: UamConfigDAO? = initModelDAO.uamConfig
                            if (uamConfig != null) {
                                SessionStore.getInstance().setUamConfig(uamConfig)
                            }
                            SessionStore.getInstance().setForms(ConfigLoader.buildForms())
                        } else {
                            val uamConfig: UamConfigDAO? = initModelDAO.uamConfig
                            if (uamConfig != null) {
                                SessionStore.getInstance().setUamConfig(uamConfig)
                            }
                            val ssUiConfigList: List<FormDAO>? = initModelDAO.ssUiConfigList
                            if (ssUiConfigList != null) {
                                SessionStore.getInstance().setForms(ssUiConfigList)
                            }
                        }
                        // The parameters are applied in both branches, after UAM config and forms,
                        // and the day-change check follows. An SSError at any step skips the
                        // remaining steps, but the success notification below still runs.
                        val configurationList: List<ParameterDAO>? = initModelDAO.configurationList
                        if (configurationList != null) {
                            SessionStore.getInstance().applyParameters(configurationList)
                        }
                        resetDailyCounterIfNewDay()
                    } catch (e: SSError) {
                    }

                    // The initModelVO here is the new local built above, which shadows the method
                    // parameter of the same name.
                    notifySuccess(serviceType, initModelVO, resultListener)
                }

                override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    // The value returned by showErrorDialog, not the raw error, is what gets
                    // stored and forwarded to the listener.
                    setError(showErrorDialog(serviceType, error, resultListener))
                    if (getError()?.type != SSErrorType.SSErrorTypeBusiness) {
                    }
                    notifyFailure(serviceType, getError(), resultListener)
                }
            })
    }

    /**
     * Sends the credentials together with the biometric flag and the mobile number's country code.
     */
    fun login(context: Context?, loginModelVO: SSLoginModelVO, resultListener: BaseServiceHandler.ResultListener, isDirect: Boolean) {
        super.prepareContext(context)
        val loginModelDAO = LoginModelDAO()
        loginModelDAO.loginId = loginModelVO.loginId
        // A null loginType is sent as LoginTypeUnknown's id, so the request always carries a
        // numeric type.
        loginModelDAO.loginTypeId = (loginModelVO.loginType ?: SSMobileWalletCoreEnumType.LoginType.LoginTypeUnknown).id
        loginModelDAO.loginPassword = loginModelVO.loginPassword
        loginModelDAO.isBiometricEnabled = loginModelVO.isBiometricEnabled
        loginModelDAO.mobileNoCountryCode = loginModelVO.mobileNoCountryCode

        val dispatcher = ServiceDispatcher
        dispatcher.dispatchWithListener(
            context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeLogin, loginModelDAO,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    baseUrl: String?, path: String?
                ): String? {
                    return this@LoginFlowService.resolveServiceUrl(serviceType, baseUrl, path, resultListener)
                }
            },
            object : ResponseCallback {
                override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, nsbmResponse: Any?) {
                    this@LoginFlowService.onResult(serviceType, nsbmResponse)

                    val loginModelDAO = nsbmResponse as LoginModelDAO

                    val loginModelVO = SSLoginModelVO()
                    loginModelVO.loginId = loginModelDAO.loginId
                    // The reply's numeric ids are turned back into enums with fromId. The login
                    // mode then decides which fields the caller gets back.
                    loginModelVO.loginType = SSMobileWalletCoreEnumType.LoginType.fromId(loginModelDAO.loginTypeId)
                    loginModelVO.loginMode = SSMobileWalletCoreEnumType.LoginMode.fromId(loginModelDAO.loginMode)
                    // In OTP mode no session is saved. The caller gets the OTP details needed to
                    // finish logging in, or a null otp if the reply had none.
                    if (loginModelVO.loginMode == SSMobileWalletCoreEnumType.LoginMode.LoginModeOTP) {
                        val otpDAO = loginModelDAO.otp
                        var otpVO: SSOtpVO? = null
                        if (otpDAO != null) {
                            otpVO = SSOtpVO()
                            otpVO.otpPacNo = otpDAO.otpPacNo
                            otpVO.otpType = SSMobileWalletCoreEnumType.OtpType.fromId(otpDAO.otpTypeId)
                            otpVO.otpMobileNo = otpDAO.otpMobileNo
                            otpVO.otpMobileNoCountryCode = otpDAO.otpMobileNoCountryCode
                            // The resend timer is 10 * 1000L = 10000 milliseconds. The Int times
                            // Long product is a Long.
                            otpVO.allowResendTimerMilliseconds = 10 * 1000.toLong()
                        }
                        loginModelVO.otp = otpVO
                    } else if (loginModelVO.loginMode == SSMobileWalletCoreEnumType.LoginMode.LoginModeNormal
                        || loginModelVO.loginMode == SSMobileWalletCoreEnumType.LoginMode.LoginModeChangePassword
                    ) {
                        // In normal and change-password modes, a ready ConfigLoader may rewrite
                        // the session data before it is persisted, so saveSession receives the
                        // adjusted copy.
                        if (ConfigLoader.isReady()) {
                            loginModelDAO.userSessionCreatedData = ConfigLoader.applyConfig(loginModelDAO.userSessionCreatedData)
                        }
                        val userSessionCreatedDataDAO = loginModelDAO.userSessionCreatedData

                        // saveSession runs only when session data came back. walletId is copied to
                        // the VO in either case.
                        if (userSessionCreatedDataDAO != null) {
                            saveSession(loginModelDAO.walletId, loginModelDAO.loginId, loginModelDAO.loginTypeId, userSessionCreatedDataDAO)
                        }

                        loginModelVO.walletId = loginModelDAO.walletId

                        // The order matters here. saveSession has just locked the app, and a
                        // non-empty risk request URL unlocks it again. An SSError at this point is
                        // rethrown as RuntimeException, which leaves onResult before
                        // notifySuccess.
                        if (!StringFormatUtil.isEmptyString(loginModelDAO.riskProfileAssessmentRequestUrl)) {
                            try {
                                SessionStore.getInstance().setAppLocked(false)
                            } catch (ssException: SSError) {
                                throw RuntimeException(ssException)
                            }

                            loginModelVO.riskProfileAssessmentRequestUrl = loginModelDAO.riskProfileAssessmentRequestUrl
                        }

                        // Without a non-empty response URL, the VO field keeps its default.
                        if (!StringFormatUtil.isEmptyString(loginModelDAO.riskProfileAssessmentResponseUrl)) {
                            loginModelVO.riskProfileAssessmentResponseUrl = loginModelDAO.riskProfileAssessmentResponseUrl
                        }

                        try {
                            // CDCVM setup is flagged as required only when a wallet config is
                            // stored and SessionStore holds no encrypted token. For example, a
                            // stored config with no token gives true and one with a token gives
                            // false. With no wallet config, or on SSError, the flag keeps the VO
                            // default.
                            if (SessionStore.getInstance().getWalletConfig() != null) {
                                loginModelVO.isCDCVMSetupRequired = !SessionStore.getInstance().hasEncryptedToken()
                            }
                        } catch (e: SSError) {
                        }
                    }

                    // In any login mode other than OTP, normal or change password, only loginId,
                    // loginType and loginMode are filled before notifying.
                    notifySuccess(serviceType, loginModelVO, resultListener)
                }

                override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    setError(showErrorDialog(serviceType, error, resultListener))
                    if (getError()?.type != SSErrorType.SSErrorTypeBusiness) {
                    }
                    notifyFailure(serviceType, getError(), resultListener)
                }
            })
    }

    /**
     * Carries both the current and the new password plus the reset flag. An OTP block is attached
     * only when the caller supplied one.
     */
    fun changePassword(
        context: Context?,
        changePasswordModelVO: SSChangePasswordModelVO,
        resultListener: BaseServiceHandler.ResultListener
    ) {
        super.prepareContext(context)
        val changePasswordModelDAO = ChangePasswordModelDAO()
        changePasswordModelDAO.loginId = changePasswordModelVO.loginId
        changePasswordModelDAO.loginTypeId = (changePasswordModelVO.loginType ?: SSMobileWalletCoreEnumType.LoginType.LoginTypeUnknown).id
        changePasswordModelDAO.loginPassword = changePasswordModelVO.loginPassword
        changePasswordModelDAO.loginPasswordNew = changePasswordModelVO.loginPasswordNew
        changePasswordModelDAO.isResetPassword = changePasswordModelVO.isResetPassword
        var otpDAO: OtpDAO? = null
        if (changePasswordModelVO.otp != null) {
            otpDAO = OtpDAO()
            // Kotlin cannot smart-cast a property read from another object, so each read after the
            // null check still uses a safe call. A missing otp type is sent as OtpTypeUnknown's
            // id.
            otpDAO.otpTypeId = (changePasswordModelVO.otp?.otpType ?: SSMobileWalletCoreEnumType.OtpType.OtpTypeUnknown).id
            otpDAO.otpPacNo = changePasswordModelVO.otp?.otpPacNo
            otpDAO.otpValue = changePasswordModelVO.otp?.otpValue
        }
        changePasswordModelDAO.otp = otpDAO

        val dispatcher = ServiceDispatcher
        dispatcher.dispatchWithListener(
            context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeChangePassword, changePasswordModelDAO,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    baseUrl: String?, path: String?
                ): String? {
                    return this@LoginFlowService.resolveServiceUrl(serviceType, baseUrl, path, resultListener)
                }
            },
            object : ResponseCallback {
                override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, nsbmResponse: Any?) {
                    this@LoginFlowService.onResult(serviceType, nsbmResponse)

                    val changePasswordModelDAO = nsbmResponse as ChangePasswordModelDAO

                    // A reply that marks a device switch clears the stored session before the
                    // caller is notified. If clearing fails, only the error code is logged and the
                    // success path continues.
                    if (changePasswordModelDAO.isSwitchDevice) {
                        try {
                            SessionStore.getInstance().clearSession()
                        } catch (ssException: SSError) {
                            val logger = SdkRuntime.getLogger()
                            logger?.error("" + ssException.code)
                        }
                    }

                    // The returned VO echoes the reset flag, loginId and login type. Neither
                    // password is copied back.
                    val changePasswordModelVO = SSChangePasswordModelVO()
                    changePasswordModelVO.isResetPassword = changePasswordModelDAO.isResetPassword
                    changePasswordModelVO.loginId = changePasswordModelDAO.loginId
                    changePasswordModelVO.loginType = SSMobileWalletCoreEnumType.LoginType.fromId(changePasswordModelDAO.loginTypeId)

                    notifySuccess(serviceType, changePasswordModelVO, resultListener)
                }

                override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    setError(showErrorDialog(serviceType, error, resultListener))
                    if (getError()?.type != SSErrorType.SSErrorTypeBusiness) {
                    }
                    notifyFailure(serviceType, getError(), resultListener)
                }
            })
    }

    /**
     * This is the first registration step: only the login identity and the mobile number with its
     * country code are sent. continueRegister is the call that carries the full profile,
     * addresses, OTP and OCR data.
     */
    fun register(context: Context?, registerModelVO: SSRegisterModelVO, resultListener: BaseServiceHandler.ResultListener) {
        super.prepareContext(context)
        val registerModelDAO = RegisterModelDAO()
        registerModelDAO.loginId = registerModelVO.loginId
        registerModelDAO.loginTypeId = (registerModelVO.loginType ?: SSMobileWalletCoreEnumType.LoginType.LoginTypeUnknown).id
        val userProfileVO = registerModelVO.userProfile
        var userProfileDAO: UserProfileDAO? = null
        if (userProfileVO != null) {
            userProfileDAO = UserProfileDAO()
            userProfileDAO.mobileNo = userProfileVO.mobileNo
            userProfileDAO.mobileNoCountryCode = userProfileVO.mobileNoCountryCode
        }
        registerModelDAO.userProfile = userProfileDAO

        val dispatcher = ServiceDispatcher
        dispatcher.dispatchWithListener(
            context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeRegister, registerModelDAO,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    baseUrl: String?, path: String?
                ): String? {
                    return try {
                        // If the base resolver throws RegisterUrlException, the dispatcher is
                        // given null as the URL.
                        this@LoginFlowService.resolveServiceUrl(serviceType, baseUrl, path, resultListener)
                    } catch (e: RegisterUrlException) {
                        null
                    }
                }
            },
            object : ResponseCallback {
                override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, nsbmResponse: Any?) {
                    this@LoginFlowService.onResult(serviceType, nsbmResponse)

                    val registerModelDAO = nsbmResponse as RegisterModelDAO

                    val registerModelVO = SSRegisterModelVO()
                    // The OTP is mapped when present, with the same 10000 ms resend timer as
                    // login. The profile is returned only for an existing user whose profile came
                    // back.
                    registerModelVO.isExistingUser = registerModelDAO.isExistingUser
                    val otpDAO = registerModelDAO.otp
                    var otpVO: SSOtpVO? = null
                    if (otpDAO != null) {
                        otpVO = SSOtpVO()
                        otpVO.otpPacNo = otpDAO.otpPacNo
                        otpVO.otpType = SSMobileWalletCoreEnumType.OtpType.fromId(otpDAO.otpTypeId)
                        otpVO.otpMobileNo = otpDAO.otpMobileNo
                        otpVO.otpMobileNoCountryCode = otpDAO.otpMobileNoCountryCode
                        otpVO.allowResendTimerMilliseconds = 10 * 1000.toLong()
                    }
                    registerModelVO.otp = otpVO
                    if (registerModelDAO.isExistingUser && registerModelDAO.userProfile != null) {
                        val userProfileVO = SSUserProfileVO()
                        userProfileVO.mobileNo = registerModelDAO.userProfile?.mobileNo
                        userProfileVO.mobileNoCountryCode = registerModelDAO.userProfile?.mobileNoCountryCode
                        userProfileVO.email = registerModelDAO.userProfile?.email
                        userProfileVO.fullName = registerModelDAO.userProfile?.fullName
                        userProfileVO.nickName = registerModelDAO.userProfile?.nickName
                        userProfileVO.identificationNo = registerModelDAO.userProfile?.identificationNo
                        userProfileVO.dateOfBirth = registerModelDAO.userProfile?.dateOfBirth
                        userProfileVO.nationalityCountryCode = registerModelDAO.userProfile?.nationalityCountryCode
                        // A missing gender id falls back to GenderTypeUnknown's id before fromId,
                        // so the lookup always gets an Int.
                        userProfileVO.genderType = SSMobileWalletCoreEnumType.GenderType.fromId(
                            registerModelDAO.userProfile?.genderTypeId ?: SSMobileWalletCoreEnumType.GenderType.GenderTypeUnknown.id
                        )
                        registerModelVO.userProfile = userProfileVO
                    }

                    notifySuccess(serviceType, registerModelVO, resultListener)
                }

                override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    setError(showErrorDialog(serviceType, error, resultListener))
                    if (getError()?.type != SSErrorType.SSErrorTypeBusiness) {
                    }
                    notifyFailure(serviceType, getError(), resultListener)
                }
            })
    }

    /**
     * Builds the full registration request: login, password, terms agreement, referral merchant
     * code, a profile with both addresses, the OTP and eKYC OCR data. The profile and OTP blocks
     * stay null when the caller left them out.
     */
    fun continueRegister(context: Context?, registerModelVO: SSRegisterModelVO, resultListener: BaseServiceHandler.ResultListener, isDirect: Boolean) {
        super.prepareContext(context)
        val registerModelDAO = RegisterModelDAO()
        registerModelDAO.loginId = registerModelVO.loginId
        registerModelDAO.loginTypeId = (registerModelVO.loginType ?: SSMobileWalletCoreEnumType.LoginType.LoginTypeUnknown).id
        registerModelDAO.loginPassword = registerModelVO.loginPassword
        registerModelDAO.isAgreeTermAndConditions = registerModelVO.isAgreeTermAndConditions
        registerModelDAO.referralMerchantCode = registerModelVO.referralMerchantCode
        val userProfileVO = registerModelVO.userProfile
        var userProfileDAO: UserProfileDAO? = null
        if (userProfileVO != null) {
            userProfileDAO = UserProfileDAO()
            // Each address is copied field by field into its own AddressDAO. A null address stays
            // null in the request.
            val residentialAddressObj = userProfileVO.residentialAddressObj
            var residentialAddressDAO: AddressDAO? = null
            if (residentialAddressObj != null) {
                residentialAddressDAO = AddressDAO()
                residentialAddressDAO.addressLine1 = residentialAddressObj.addressLine1
                residentialAddressDAO.addressLine2 = residentialAddressObj.addressLine2
                residentialAddressDAO.postalCode = residentialAddressObj.postalCode
                residentialAddressDAO.state = residentialAddressObj.state
                residentialAddressDAO.city = residentialAddressObj.city
            }
            userProfileDAO.residentialAddressObj = residentialAddressDAO
            val deliveryAddress = userProfileVO.deliveryAddress
            var deliveryAddressDAO: AddressDAO? = null
            if (deliveryAddress != null) {
                deliveryAddressDAO = AddressDAO()
                deliveryAddressDAO.addressLine1 = deliveryAddress.addressLine1
                deliveryAddressDAO.addressLine2 = deliveryAddress.addressLine2
                deliveryAddressDAO.postalCode = deliveryAddress.postalCode
                deliveryAddressDAO.state = deliveryAddress.state
                deliveryAddressDAO.city = deliveryAddress.city
            }
            userProfileDAO.deliveryAddress = deliveryAddressDAO
            // Missing enums fall back to ProfileTypePersonal, IdentificationTypeNRIC and
            // GenderTypeUnknown, so the server always receives an id for each.
            userProfileDAO.profileTypeId = (userProfileVO.profileType ?: SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal).id
            userProfileDAO.mobileNo = userProfileVO.mobileNo
            userProfileDAO.mobileNoCountryCode = userProfileVO.mobileNoCountryCode
            userProfileDAO.identificationNo = userProfileVO.identificationNo
            userProfileDAO.email = userProfileVO.email
            userProfileDAO.fullName = userProfileVO.fullName
            userProfileDAO.nickName = userProfileVO.nickName
            userProfileDAO.identificationImage = userProfileVO.identificationImage
            userProfileDAO.identificationTypeId = (userProfileVO.identificationType ?: SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypeNRIC).id
            userProfileDAO.nationalityCountryCode = userProfileVO.nationalityCountryCode
            userProfileDAO.dateOfBirth = userProfileVO.dateOfBirth
            userProfileDAO.genderTypeId = (userProfileVO.genderType ?: SSMobileWalletCoreEnumType.GenderType.GenderTypeUnknown).id
            userProfileDAO.passportCountryCode = userProfileVO.passportCountryCode
            // The passport expiry is parsed with the first looked-up pattern and printed with the
            // second. If parsing fails, the caller's text is sent unchanged. A null date leaves
            // the DAO field at its default.
            val passportExpiryDate = userProfileVO.passportExpiryDate
            if (passportExpiryDate != null) {
                try {
                    val inputFormatter = DateTimeFormatter.ofPattern(`SSTransactionCardVO$1`.copyValueOf("", 9))
                    val outputFormatter = DateTimeFormatter.ofPattern(`SSTransactionCardVO$1`.copyValueOf("", 116))
                    userProfileDAO.passportExpiryDate = LocalDate.parse(passportExpiryDate, inputFormatter).format(outputFormatter)
                } catch (e: DateTimeParseException) {
                    userProfileDAO.passportExpiryDate = passportExpiryDate
                }
            }
        }
        registerModelDAO.userProfile = userProfileDAO
        val otpVO = registerModelVO.otp
        var otpDAO: OtpDAO? = null
        if (otpVO != null) {
            otpDAO = OtpDAO()
            otpDAO.otpTypeId = (otpVO.otpType ?: SSMobileWalletCoreEnumType.OtpType.OtpTypeUnknown).id
            otpDAO.otpPacNo = otpVO.otpPacNo
            otpDAO.otpValue = otpVO.otpValue
        }
        registerModelDAO.otp = otpDAO
        // toOcrDao already returns null for null input. This guard keeps the DAO's ekycOcr at its
        // default when no OCR data is given.
        val ekycOcr = registerModelVO.ekycOcr
        if (ekycOcr != null) {
            registerModelDAO.ekycOcr = toOcrDao(ekycOcr)
        }

        val dispatcher = ServiceDispatcher
        dispatcher.dispatchWithListener(
            context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeRegisterContinue, registerModelDAO,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    baseUrl: String?, path: String?
                ): String? {
                    return this@LoginFlowService.resolveServiceUrl(serviceType, baseUrl, path, resultListener)
                }
            },
            object : ResponseCallback {
                override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, nsbmResponse: Any?) {
                    this@LoginFlowService.onResult(serviceType, nsbmResponse)

                    val registerModelDAO = nsbmResponse as RegisterModelDAO

                    val registerModelVO = SSRegisterModelVO()
                    registerModelVO.loginId = registerModelDAO.loginId
                    registerModelVO.loginType = SSMobileWalletCoreEnumType.LoginType.fromId(registerModelDAO.loginTypeId)

                    registerModelVO.walletId = registerModelDAO.walletId
                    // As in login, a ready ConfigLoader may rewrite the session data first. When
                    // session data exists, it is saved and the session flags are reset afterwards,
                    // so resetSessionFlags acts on the newly saved session.
                    if (ConfigLoader.isReady()) {
                        registerModelDAO.userSessionCreatedData = ConfigLoader.applyConfig(registerModelDAO.userSessionCreatedData)
                    }
                    val userSessionCreatedDataDAO = registerModelDAO.userSessionCreatedData
                    if (userSessionCreatedDataDAO != null) {
                        saveSession(
                            registerModelDAO.walletId, registerModelDAO.loginId,
                            registerModelDAO.loginTypeId, userSessionCreatedDataDAO
                        )
                        SessionStore.getInstance().resetSessionFlags()
                    }

                    // The same lock rule as login applies: saveSession locked the app and a
                    // non-empty risk request URL unlocks it. An SSError here becomes a
                    // RuntimeException that skips notifySuccess.
                    if (!StringFormatUtil.isEmptyString(registerModelDAO.riskProfileAssessmentRequestUrl)) {
                        try {
                            SessionStore.getInstance().setAppLocked(false)
                        } catch (ssException: SSError) {
                            throw RuntimeException(ssException)
                        }

                        registerModelVO.riskProfileAssessmentRequestUrl = registerModelDAO.riskProfileAssessmentRequestUrl
                    }

                    if (!StringFormatUtil.isEmptyString(registerModelDAO.riskProfileAssessmentResponseUrl)) {
                        registerModelVO.riskProfileAssessmentResponseUrl = registerModelDAO.riskProfileAssessmentResponseUrl
                    }

                    // Unlike login, the CDCVM flag here is true whenever a wallet config is
                    // stored, with no encrypted-token check. An SSError leaves the VO default in
                    // place.
                    try {
                        registerModelVO.isCDCVMSetupRequired = SessionStore.getInstance().getWalletConfig() != null
                    } catch (e: SSError) {
                    }

                    notifySuccess(serviceType, registerModelVO, resultListener)
                }

                override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    // A RegisterContinueErrorException raised while reporting the error is
                    // swallowed. In that case the listener may not receive notifyFailure.
                    try {
                        setError(showErrorDialog(serviceType, error, resultListener))
                        if (getError()?.type != SSErrorType.SSErrorTypeBusiness) {
                        }
                        notifyFailure(serviceType, getError(), resultListener)
                    } catch (e: RegisterContinueErrorException) {
                    }
                }
            })
    }

    /**
     * Sends an empty LoginModelDAO and hands the OTP details from the reply back to the caller.
     */
    fun removeAccount(context: Context?, loginModelVO: SSLoginModelVO, resultListener: BaseServiceHandler.ResultListener) {
        // This outer try catches only ServiceRequestException. A NullPointerException from a null
        // context still escapes.
        try {
            super.prepareContext(context)
            val loginModelDAO = LoginModelDAO()

            val dispatcher = ServiceDispatcher
            dispatcher.dispatchWithListener(
                context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeAccRemoval, loginModelDAO,
                object : ServiceUrlResolver {
                    override fun resolveServiceUrl(
                        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                        baseUrl: String?, path: String?
                    ): String? {
                        return try {
                            this@LoginFlowService.resolveServiceUrl(serviceType, baseUrl, path, resultListener)
                        } catch (e: AccountRemovalUrlException) {
                            null
                        }
                    }
                },
                object : ResponseCallback {
                    override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, nsbmResponse: Any?) {
                        try {
                            this@LoginFlowService.onResult(serviceType, nsbmResponse)

                            val loginModelDAO = nsbmResponse as LoginModelDAO

                            val loginModelVO = SSLoginModelVO()
                            val otpDAO = loginModelDAO.otp
                            // Unlike login, an OTP VO is always returned here. When the reply has
                            // no otp, its number fields and type are null but the 10000 ms resend
                            // timer is still set.
                            val otpVO = SSOtpVO()
                            otpVO.otpPacNo = otpDAO?.otpPacNo
                            otpVO.otpType = if (otpDAO != null) SSMobileWalletCoreEnumType.OtpType.fromId(otpDAO.otpTypeId) else null
                            otpVO.otpMobileNo = otpDAO?.otpMobileNo
                            otpVO.otpMobileNoCountryCode = otpDAO?.otpMobileNoCountryCode
                            otpVO.allowResendTimerMilliseconds = 10 * 1000.toLong()
                            loginModelVO.otp = otpVO

                            notifySuccess(serviceType, loginModelVO, resultListener)
                        } catch (e: AccountRemovalResultException) {
                        }
                    }

                    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                        setError(showErrorDialog(serviceType, error, resultListener))
                        if (getError()?.type != SSErrorType.SSErrorTypeBusiness) {
                        }
                        notifyFailure(serviceType, getError(), resultListener)
                    }
                })
        } catch (e: ServiceRequestException) {
        }
    }

    /**
     * This removal returns only the wallet user status, and it tears down local session state
     * before reporting.
     */
    fun removeAccountV2(context: Context?, loginModelVO: SSLoginModelVO, resultListener: BaseServiceHandler.ResultListener) {
        try {
            super.prepareContext(context)
            val loginModelDAO = LoginModelDAO()

            val dispatcher = ServiceDispatcher
            dispatcher.dispatchWithListener(
                context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeAccRemovalV2, loginModelDAO,
                object : ServiceUrlResolver {
                    override fun resolveServiceUrl(
                        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                        baseUrl: String?, path: String?
                    ): String? {
                        return try {
                            this@LoginFlowService.resolveServiceUrl(serviceType, baseUrl, path, resultListener)
                        } catch (e: AccountRemovalV2UrlException) {
                            null
                        }
                    }
                },
                object : ResponseCallback {
                    override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, nsbmResponse: Any?) {
                        this@LoginFlowService.onResult(serviceType, nsbmResponse)

                        val loginModelDAO = nsbmResponse as LoginModelDAO

                        val loginModelVO = SSLoginModelVO()
                        loginModelVO.walletUserStatus = SSMobileWalletCoreEnumType.WalletUserStatusType.fromId(loginModelDAO.walletUserStatus)

                        // If an auth token is held, the wallet core id is set to an empty string.
                        // SessionStore is then reset. Both happen before the listener is told of
                        // success, so the listener already sees the cleared state.
                        val authToken: CharSequence? = WalletSession.getInstance().getAuthToken()
                        if (!authToken.isNullOrEmpty()) {
                            WalletSessionManager.getInstance().updateWalletCore("")
                        }

                        // SessionStore.reset runs whether or not a token was present.
                        SessionStore.reset()

                        notifySuccess(serviceType, loginModelVO, resultListener)
                    }

                    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                        try {
                            setError(showErrorDialog(serviceType, error, resultListener))
                            if (getError()?.type != SSErrorType.SSErrorTypeBusiness) {
                            }
                            notifyFailure(serviceType, getError(), resultListener)
                        } catch (e: AccountRemovalV2ErrorException) {
                        }
                    }
                })
        } catch (e: ServiceRequestException) {
        }
    }

    /**
     * Sends only the CDCVM PIN hash taken from the caller's VO.
     */
    fun updateCdcvm(context: Context?, loginModelVO: SSLoginModelVO, resultListener: BaseServiceHandler.ResultListener) {
        try {
            super.prepareContext(context)
            val loginModelDAO = LoginModelDAO()
            loginModelDAO.cdcvmPinHash = loginModelVO.cdcvmPinHash

            val dispatcher = ServiceDispatcher
            dispatcher.dispatchWithListener(
                context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeUpdateCdcvm, loginModelDAO,
                object : ServiceUrlResolver {
                    override fun resolveServiceUrl(
                        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                        baseUrl: String?, path: String?
                    ): String? {
                        return try {
                            this@LoginFlowService.resolveServiceUrl(serviceType, baseUrl, path, resultListener)
                        } catch (e: UpdateCdcvmUrlException) {
                            null
                        }
                    }
                },
                object : ResponseCallback {
                    override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, nsbmResponse: Any?) {
                        this@LoginFlowService.onResult(serviceType, nsbmResponse)

                        val loginModelDAO = nsbmResponse as LoginModelDAO

                        val loginModelVO = SSLoginModelVO()
                        loginModelVO.isCdcvmUpdated = loginModelDAO.isCdcvmUpdated

                        // On success the stored UAM config is marked as synced and written back,
                        // and then biometric and SMS OTP are switched off. A null stored config is
                        // passed back as null. An SSError stops the remaining steps, but success
                        // is still reported.
                        try {
                            val uamConfigDAO: UamConfigDAO? = SessionStore.getInstance().getUamConfig()
                            if (uamConfigDAO != null) {
                                uamConfigDAO.isCdcvmSynced = true
                            }
                            SessionStore.getInstance().setUamConfig(uamConfigDAO)
                            SessionStore.getInstance().setBiometricEnabled(false)
                            SessionStore.getInstance().setSmsOtpEnabled(false)
                        } catch (e: SSError) {
                        }

                        notifySuccess(serviceType, loginModelVO, resultListener)
                    }

                    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                        setError(showErrorDialog(serviceType, error, resultListener))
                        if (getError()?.type != SSErrorType.SSErrorTypeBusiness) {
                        }
                        notifyFailure(serviceType, getError(), resultListener)
                    }
                })
        } catch (e: ServiceRequestException) {
        }
    }

    /**
     * Sends the requested biometric flag. On success the server's value, not the requested one, is
     * returned and stored as the HCE active flag.
     */
    fun confirmBiometric(context: Context?, loginModelVO: SSLoginModelVO, resultListener: BaseServiceHandler.ResultListener) {
        try {
            super.prepareContext(context)
            val loginModelDAO = LoginModelDAO()
            loginModelDAO.isBiometricEnabled = loginModelVO.isBiometricEnabled

            val dispatcher = ServiceDispatcher
            dispatcher.dispatchWithListener(
                context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeConfirmBiometric, loginModelDAO,
                object : ServiceUrlResolver {
                    override fun resolveServiceUrl(
                        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                        baseUrl: String?, path: String?
                    ): String? {
                        return try {
                            this@LoginFlowService.resolveServiceUrl(serviceType, baseUrl, path, resultListener)
                        } catch (e: ConfirmBiometricUrlException) {
                            null
                        }
                    }
                },
                object : ResponseCallback {
                    override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, nsbmResponse: Any?) {
                        this@LoginFlowService.onResult(serviceType, nsbmResponse)

                        val loginModelDAO = nsbmResponse as LoginModelDAO

                        val loginModelVO = SSLoginModelVO()
                        loginModelVO.isBiometricEnabled = loginModelDAO.isBiometricEnabled

                        try {
                            // An SSError while storing the flag is swallowed, and the caller is
                            // still told of success.
                            SessionStore.getInstance().setHceActive(loginModelDAO.isBiometricEnabled)
                        } catch (e: SSError) {
                        }

                        notifySuccess(serviceType, loginModelVO, resultListener)
                    }

                    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                        try {
                            setError(showErrorDialog(serviceType, error, resultListener))
                            if (getError()?.type != SSErrorType.SSErrorTypeBusiness) {
                            }
                            notifyFailure(serviceType, getError(), resultListener)
                        } catch (e: ConfirmBiometricErrorException) {
                        }
                    }
                })
        } catch (e: ServiceRequestException) {
        }
    }

    /**
     * Reuses RegisterModelDAO for the request. With a profile given, its contact and
     * identification fields are sent, with a missing identification type defaulting to
     * IdentificationTypeNRIC. Without a profile, none is sent.
     */
    fun forgotPassword(context: Context?, forgotPasswordModelVO: SSForgotPasswordModelVO, resultListener: BaseServiceHandler.ResultListener) {
        try {
            super.prepareContext(context)
            val registerModelDAO = RegisterModelDAO()
            registerModelDAO.loginId = forgotPasswordModelVO.loginId
            registerModelDAO.loginTypeId = (forgotPasswordModelVO.loginType ?: SSMobileWalletCoreEnumType.LoginType.LoginTypeUnknown).id
            if (forgotPasswordModelVO.userProfile != null) {
                val userProfileDAO = UserProfileDAO()
                userProfileDAO.mobileNo = forgotPasswordModelVO.userProfile?.mobileNo
                userProfileDAO.mobileNoCountryCode = forgotPasswordModelVO.userProfile?.mobileNoCountryCode
                userProfileDAO.email = forgotPasswordModelVO.userProfile?.email
                userProfileDAO.identificationNo = forgotPasswordModelVO.userProfile?.identificationNo
                userProfileDAO.identificationTypeId = (forgotPasswordModelVO.userProfile?.identificationType ?: SSMobileWalletCoreEnumType.IdentificationType.IdentificationTypeNRIC).id
                userProfileDAO.nationalityCountryCode = forgotPasswordModelVO.userProfile?.nationalityCountryCode
                registerModelDAO.userProfile = userProfileDAO
            }

            val dispatcher = ServiceDispatcher
            dispatcher.dispatchWithListener(
                context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeForgotPassword, registerModelDAO,
                object : ServiceUrlResolver {
                    override fun resolveServiceUrl(
                        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                        baseUrl: String?, path: String?
                    ): String? {
                        return try {
                            this@LoginFlowService.resolveServiceUrl(serviceType, baseUrl, path, resultListener)
                        } catch (e: ForgotPasswordUrlException) {
                            null
                        }
                    }
                },
                object : ResponseCallback {
                    override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, nsbmResponse: Any?) {
                        try {
                            this@LoginFlowService.onResult(serviceType, nsbmResponse)

                            val registerModelDAO = nsbmResponse as RegisterModelDAO

                            val registerModelVO = SSRegisterModelVO()

                            // The OTP VO is built only when the reply carries an otp. The otp is
                            // read into a local variable so its type can be looked up without a
                            // non-null assertion.
                            var otpVO: SSOtpVO? = null
                            if (registerModelDAO.otp != null) {
                                otpVO = SSOtpVO()
                                otpVO.otpPacNo = registerModelDAO.otp?.otpPacNo
                                val otpDAO = registerModelDAO.otp
                                otpVO.otpType = if (otpDAO != null) SSMobileWalletCoreEnumType.OtpType.fromId(otpDAO.otpTypeId) else null
                                otpVO.otpMobileNo = registerModelDAO.otp?.otpMobileNo
                                otpVO.otpMobileNoCountryCode = registerModelDAO.otp?.otpMobileNoCountryCode
                                otpVO.allowResendTimerMilliseconds = 10 * 1000.toLong()
                            }
                            registerModelVO.otp = otpVO

                            notifySuccess(serviceType, registerModelVO, resultListener)
                        } catch (e: ForgotPasswordResultException) {
                        }
                    }

                    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                        try {
                            setError(showErrorDialog(serviceType, error, resultListener))
                            if (getError()?.type != SSErrorType.SSErrorTypeBusiness) {
                            }
                            notifyFailure(serviceType, getError(), resultListener)
                        } catch (e: ForgotPasswordResultException) {
                        }
                    }
                })
        } catch (e: ServiceRequestException) {
        }
    }

    /**
     * Sends an empty LogoutModelDAO and clears local lock and session key state on success.
     */
    fun logout(context: Context?, resultListener: BaseServiceHandler.ResultListener) {
        try {
            super.prepareContext(context)
            val logoutModelDAO = LogoutModelDAO()

            val dispatcher = ServiceDispatcher
            dispatcher.dispatchWithListener(
                context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeLogout, logoutModelDAO,
                object : ServiceUrlResolver {
                    override fun resolveServiceUrl(
                        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                        baseUrl: String?, path: String?
                    ): String? {
                        return try {
                            this@LoginFlowService.resolveServiceUrl(serviceType, baseUrl, path, resultListener)
                        } catch (e: LogoutUrlException) {
                            null
                        }
                    }
                },
                object : ResponseCallback {
                    override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, nsbmResponse: Any?) {
                        this@LoginFlowService.onResult(serviceType, nsbmResponse)

                        // The app is unlocked first and the session key cleared second. If
                        // setAppLocked throws SSError, setSessionKey is skipped.
                        try {
                            SessionStore.getInstance().setAppLocked(false)
                            AccountSession.getInstance().setSessionKey(null)
                        } catch (e: SSError) {
                        }

                        // Unlike the other flows, the raw reply goes straight to
                        // resultListener.onResult rather than through notifySuccess, so the caller
                        // receives the dispatcher's object without any mapping.
                        resultListener.onResult(serviceType, nsbmResponse)
                    }

                    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                        setError(showErrorDialog(serviceType, error, resultListener))
                        if (getError()?.type != SSErrorType.SSErrorTypeBusiness) {
                        }
                        notifyFailure(serviceType, getError(), resultListener)
                    }
                })
        } catch (e: ServiceRequestException) {
        }
    }

    /**
     * The request type depends on ConfigLoader readiness: RegisterModelDAO when ready,
     * ReferralModelDAO otherwise. Both carry only the referral code.
     */
    fun validateReferral(context: Context?, registerInputModelVO: SSReferralModelVO, resultListener: BaseServiceHandler.ResultListener) {
        super.prepareContext(context)
        val baseModelDAO: BaseModelDAO
        if (ConfigLoader.isReady()) {
            val registerModelDAO = RegisterModelDAO()
            baseModelDAO = registerModelDAO
            registerModelDAO.referralCode = registerInputModelVO.referralCode
        } else {
            val referralModelDAO = ReferralModelDAO()
            baseModelDAO = referralModelDAO
            referralModelDAO.referralCode = registerInputModelVO.referralCode
        }

        val dispatcher = ServiceDispatcher
        dispatcher.dispatchWithListener(
            context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeValidateReferral, baseModelDAO,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    baseUrl: String?, path: String?
                ): String? {
                    return try {
                        this@LoginFlowService.resolveServiceUrl(serviceType, baseUrl, path, resultListener)
                    } catch (e: ValidateReferralUrlException) {
                        null
                    }
                }
            },
            object : ResponseCallback {
                override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, nsbmResponse: Any?) {
                    this@LoginFlowService.onResult(serviceType, nsbmResponse)

                    // The reply is cast according to a second readiness check, so readiness has to
                    // be the same as at dispatch, or the cast throws ClassCastException. When
                    // ready, only isValidated is copied and isReferralRewardRedeemed keeps the VO
                    // default.
                    val referralModelVO: SSReferralModelVO
                    if (ConfigLoader.isReady()) {
                        val registerModelDAO = nsbmResponse as RegisterModelDAO
                        referralModelVO = SSReferralModelVO()
                        referralModelVO.isValidated = registerModelDAO.isValidated
                    } else {
                        val referralModelDAO = nsbmResponse as ReferralModelDAO
                        referralModelVO = SSReferralModelVO()
                        referralModelVO.isValidated = referralModelDAO.isValidated
                        referralModelVO.isReferralRewardRedeemed = referralModelDAO.isReferralRewardRedeemed
                    }

                    // The stored profile's redeemed flag is updated and written back, and then the
                    // SDK holder's cached profile is cleared. A null stored profile is passed back
                    // as null. An SSError is logged only by its code, and success is still
                    // reported.
                    try {
                        val userProfileDAO: UserProfileDAO? = SessionStore.getInstance().getUserProfile()
                        if (userProfileDAO != null) {
                            userProfileDAO.isReferralRewardRedeemed = referralModelVO.isReferralRewardRedeemed
                        }
                        SessionStore.getInstance().setUserProfile(userProfileDAO)
                        WalletSdkHolder.getInstance().clearUserProfile()
                    } catch (ssException: SSError) {
                        val logger = SdkRuntime.getLogger()
                        logger?.error("" + ssException.code)
                    }

                    notifySuccess(serviceType, referralModelVO, resultListener)
                }

                override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    try {
                        setError(showErrorDialog(serviceType, error, resultListener))
                        if (getError()?.type != SSErrorType.SSErrorTypeBusiness) {
                        }
                        notifyFailure(serviceType, getError(), resultListener)
                    } catch (e: ValidateReferralErrorException) {
                    }
                }
            })
    }

    /**
     * Checks the current password without sending a new one. Only loginId and login type are
     * returned.
     */
    fun verifyPassword(context: Context?, changePasswordModelVO: SSChangePasswordModelVO, resultListener: BaseServiceHandler.ResultListener) {
        super.prepareContext(context)
        val changePasswordModelDAO = ChangePasswordModelDAO()
        changePasswordModelDAO.loginId = changePasswordModelVO.loginId
        changePasswordModelDAO.loginTypeId = (changePasswordModelVO.loginType ?: SSMobileWalletCoreEnumType.LoginType.LoginTypeUnknown).id
        changePasswordModelDAO.loginPassword = changePasswordModelVO.loginPassword

        val dispatcher = ServiceDispatcher
        dispatcher.dispatchWithListener(
            context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeVerifyPassword, changePasswordModelDAO,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    baseUrl: String?, path: String?
                ): String? {
                    return try {
                        this@LoginFlowService.resolveServiceUrl(serviceType, baseUrl, path, resultListener)
                    } catch (e: VerifyPasswordUrlException) {
                        null
                    }
                }
            },
            object : ResponseCallback {
                override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, nsbmResponse: Any?) {
                    try {
                        this@LoginFlowService.onResult(serviceType, nsbmResponse)

                        val changePasswordModelDAO = nsbmResponse as ChangePasswordModelDAO

                        val changePasswordModelVO = SSChangePasswordModelVO()
                        changePasswordModelVO.loginId = changePasswordModelDAO.loginId
                        changePasswordModelVO.loginType = SSMobileWalletCoreEnumType.LoginType.fromId(changePasswordModelDAO.loginTypeId)

                        notifySuccess(serviceType, changePasswordModelVO, resultListener)
                    } catch (e: VerifyPasswordResultException) {
                    }
                }

                override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    setError(showErrorDialog(serviceType, error, resultListener))
                    if (getError()?.type != SSErrorType.SSErrorTypeBusiness) {
                    }
                    notifyFailure(serviceType, getError(), resultListener)
                }
            })
    }

    /**
     * Asks for the risk profile assessment status of the given wallet and login. The wallet id is
     * sent alongside the login identity.
     */
    fun checkRiskProfileStatus(context: Context?, registerModelVO: SSRegisterModelVO, resultListener: BaseServiceHandler.ResultListener) {
        try {
            super.prepareContext(context)
            val riskProfileAssessmentCheckStatusModelDAO = RegisterModelDAO()
            riskProfileAssessmentCheckStatusModelDAO.walletId = registerModelVO.walletId
            riskProfileAssessmentCheckStatusModelDAO.loginId = registerModelVO.loginId
            riskProfileAssessmentCheckStatusModelDAO.loginTypeId = (registerModelVO.loginType ?: SSMobileWalletCoreEnumType.LoginType.LoginTypeUnknown).id

            val dispatcher = ServiceDispatcher
            dispatcher.dispatchWithListener(
                context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeRiskProfileAssessmentCheckStatus,
                riskProfileAssessmentCheckStatusModelDAO,
                object : ServiceUrlResolver {
                    override fun resolveServiceUrl(
                        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                        baseUrl: String?, path: String?
                    ): String? {
                        return try {
                            this@LoginFlowService.resolveServiceUrl(serviceType, baseUrl, path, resultListener)
                        } catch (e: RiskProfileStatusUrlException) {
                            null
                        }
                    }
                },
                object : ResponseCallback {
                    override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, nsbmResponse: Any?) {
                        this@LoginFlowService.onResult(serviceType, nsbmResponse)

                        val riskProfileAssessmentStatusModelDAO = nsbmResponse as RegisterModelDAO

                        val registerModelVO = SSRegisterModelVO()
                        registerModelVO.loginId = riskProfileAssessmentStatusModelDAO.loginId
                        registerModelVO.loginType = SSMobileWalletCoreEnumType.LoginType.fromId(riskProfileAssessmentStatusModelDAO.loginTypeId)
                        registerModelVO.walletId = riskProfileAssessmentStatusModelDAO.walletId
                        // The status id sits inside the returned session data's profile. A null
                        // anywhere along that chain leaves the VO's userProfile unset.
                        val riskProfileAssessmentStatusId = riskProfileAssessmentStatusModelDAO.userSessionCreatedData
                            ?.userProfile?.riskProfileAssessmentStatusId
                        if (riskProfileAssessmentStatusId != null) {
                            val userProfileVO = SSUserProfileVO()
                            // The id is converted with toInt before the enum lookup. The returned
                            // profile carries only this status type.
                            userProfileVO.riskProfileAssessmentStatusType = SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.fromId(
                                riskProfileAssessmentStatusId.toInt()
                            )

                            registerModelVO.userProfile = userProfileVO
                        }

                        notifySuccess(serviceType, registerModelVO, resultListener)
                    }

                    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                        try {
                            setError(showErrorDialog(serviceType, error, resultListener))
                            if (getError()?.type != SSErrorType.SSErrorTypeBusiness) {
                            }
                            notifyFailure(serviceType, getError(), resultListener)
                        } catch (e: RiskProfileStatusErrorException) {
                        }
                    }
                })
        } catch (e: ServiceRequestException) {
        }
    }

    /**
     * Persists a fresh session into the wallet session manager and SessionStore, ending with the
     * app locked and the daily counter checked. Steps run in order, and the first SSError silently
     * abandons the rest. For example, if setUserProfile throws, the configs, lock and counter keep
     * their earlier values.
     */
    fun saveSession(
        walletId: String?, loginId: String?, loginTypeId: Int,
        userSessionCreatedDataDAO: UserSessionCreatedDataDAO
    ) {
        try {
            // The walletId argument goes only to updateWalletCore. The wallet id stored later
            // comes from the SDK config instead.
            WalletSessionManager.getInstance().updateWalletCore(walletId)

            SessionStore.getInstance().setMerchantId(loginId)
            SessionStore.getInstance().setPinLength(loginTypeId)

            SessionStore.getInstance().saveLastValue(userSessionCreatedDataDAO.lastSyncDateTime)
            SessionStore.getInstance().setUserId(50708.toString())

            SessionStore.getInstance().setUserProfile(userSessionCreatedDataDAO.userProfile)

            SessionStore.getInstance().applyParameters(userSessionCreatedDataDAO.parameterList)

            SessionStore.getInstance().setCurrencyFormats(userSessionCreatedDataDAO.currencyFormatList)

            // Each app-feature config setter is called even when the value is null. A reply
            // without appFeatureConfig therefore passes null for UAM, content, wallet, CRM and POS
            // ordering configs.
            SessionStore.getInstance().setUamConfig(
                userSessionCreatedDataDAO.appFeatureConfig?.uamConfig
            )
            SessionStore.getInstance().setAppContentConfig(
                userSessionCreatedDataDAO.appFeatureConfig?.appContentConfig
            )
            SessionStore.getInstance().setWalletConfig(
                userSessionCreatedDataDAO.appFeatureConfig?.walletConfig
            )
            SessionStore.getInstance().setCrmConfig(
                userSessionCreatedDataDAO.appFeatureConfig?.crmConfig
            )
            SessionStore.getInstance().setPosOrderingConfig(
                userSessionCreatedDataDAO.appFeatureConfig?.posOrderingConfig
            )
            // The ecom config falls back to one built from the wallet config when the reply has a
            // wallet config but no ecom config. For example, walletConfig present and ecomConfig
            // null gives EcomConfigDAO(walletConfig), while both null stores null.
            if (userSessionCreatedDataDAO.appFeatureConfig?.ecomConfig == null &&
                userSessionCreatedDataDAO.appFeatureConfig?.walletConfig != null
            ) {
                SessionStore.getInstance().setEcomConfig(
                    EcomConfigDAO(userSessionCreatedDataDAO.appFeatureConfig?.walletConfig)
                )
            } else {
                SessionStore.getInstance().setEcomConfig(
                    userSessionCreatedDataDAO.appFeatureConfig?.ecomConfig
                )
            }

            // Locks the app. login and continueRegister unlock it again afterwards when a risk
            // request URL is present.
            SessionStore.getInstance().setAppLocked(true)

            // The stored wallet id is the SDK config's appUniqueName, or null when no config is
            // held.
            val configVO: SSConfigVO? = WalletSdkHolder.getInstance().config
            SessionStore.getInstance().setWalletId(configVO?.appUniqueName)

            // The day-change check runs only after the session data is in place.
            resetDailyCounterIfNewDay()

            // setReferenceId receives the device language from AndroidDeviceUtil.
            SessionStore.getInstance().setReferenceId(AndroidDeviceUtil.getDeviceLanguage())
        } catch (e: SSError) {
        }
    }

    // Records the current time and resets the counter when the formatted current time is after the formatted stored time
    fun resetDailyCounterIfNewDay() {
        try {
            // The previous value is read before the current time overwrites it, so each call
            // compares against the call before it. A first call with nothing stored only records
            // the time.
            val lastAddress = SessionStore.getInstance().getLastAddress()
            SessionStore.getInstance().setLastAddress(System.currentTimeMillis().toString())
            if (!StringFormatUtil.isEmptyString(lastAddress)) {
                // Each instant is formatted with the looked-up pattern and parsed back, which
                // drops whatever the pattern does not print. Two instants that print the same text
                // therefore compare equal and the counter survives. The counter is zeroed only
                // when the current instant prints to a later value.
                val formatter: DateFormat = SimpleDateFormat(`SSTransactionCardVO$1`.copyValueOf("", 55))
                val currentCalendar = Calendar.getInstance()
                currentCalendar.timeInMillis = System.currentTimeMillis()
                val currentDate = formatter.parse(formatter.format(currentCalendar.time))

                val lastAddressCalendar = Calendar.getInstance()
                // The stored text must be the decimal millisecond count written above. toLong
                // throws NumberFormatException otherwise, and neither catch clause handles that
                // exception.
                lastAddressCalendar.timeInMillis = lastAddress!!.toLong()
                val lastAddressDate = formatter.parse(formatter.format(lastAddressCalendar.time))

                // The result of parse is non-null because the text it parses was just produced by
                // the same formatter.
                if (currentDate!!.after(lastAddressDate)) {
                    SessionStore.getInstance().setCounter(0)
                }
            }
        } catch (ssException: SSError) {
        } catch (e: ParseException) {
        }
    }

    /**
     * Returns null for null input. Otherwise it returns a new EkycOcrDAO filled from the VO.
     */
    private fun toOcrDao(ekycOcrVO: SSEkycOcrVO?): EkycOcrDAO? {
        if (ekycOcrVO == null) {
            return null
        }
        val ekycOcrDAO = EkycOcrDAO()
        // The text fields are copied only when non-null, leaving EkycOcrDAO's defaults in place
        // otherwise. The face flag, retry counter, matching scores and debug value are always
        // copied.
        if (ekycOcrVO.ocrIdentificationNoFront != null) {
            ekycOcrDAO.ocrIdentificationNoFront = ekycOcrVO.ocrIdentificationNoFront
        }
        if (ekycOcrVO.ocrFullName != null) {
            ekycOcrDAO.ocrFullName = ekycOcrVO.ocrFullName
        }
        if (ekycOcrVO.ocrAddress != null) {
            ekycOcrDAO.ocrAddress = ekycOcrVO.ocrAddress
        }
        if (ekycOcrVO.ocrAddress != null) {
            ekycOcrDAO.ocrAddress = ekycOcrVO.ocrAddress
        }
        ekycOcrDAO.isOcrFrontFaceDetected = ekycOcrVO.isOcrFrontFaceDetected
        ekycOcrDAO.ocrRetryCounter = ekycOcrVO.ocrRetryCounter
        ekycOcrDAO.idMatchingScore = ekycOcrVO.idMatchingScore
        ekycOcrDAO.nameMatchingScore = ekycOcrVO.nameMatchingScore
        ekycOcrDAO.ocrDebug = ekycOcrVO.ocrDebug
        return ekycOcrDAO
    }

    companion object {
        /**
         * Holds the shared service. The constructor's assertion also reads it.
         */
        private var instance: LoginFlowService? = null

        /**
         * The unlocked null test avoids taking the class lock once the instance exists. The second
         * test inside the lock stops two threads that both saw null from each building an
         * instance, which would also trip the constructor's assertion.
         */
        @JvmStatic
        fun getInstance(): LoginFlowService {
            if (instance == null) {
                synchronized(LoginFlowService::class.java) {
                    if (instance == null) {
                        instance = LoginFlowService()
                    }
                }
            }
            return instance!!
        }
    }
}
