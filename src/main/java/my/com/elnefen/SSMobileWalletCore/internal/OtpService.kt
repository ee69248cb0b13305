/*
 * Sends OTP validate, resend and request calls through ServiceDispatcher and turns each server
 * reply into an SSOtpModelVO for the caller's ServiceCallback. Each public method copies the
 * caller's VO into an OtpModelDAO and hands it to the dispatcher with a URL resolver and an
 * anonymous ResponseCallback, which maps the reply back. On success the raw reply goes first to
 * the base handler's onResult and then, as a VO, to notifySuccess. On failure the error passes
 * through showErrorDialog and setError, and what getError returns is then given to notifyFailure.
 * Validation also applies side effects per OTP type on shared singletons such as SessionStore and
 * WalletSdkHolder, and private wrappers swallow ServiceCallException so one failing base call does
 * not stop the remaining steps.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileUtilEngine.logging.Logger
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.LoginMode
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.LoginType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.OtpType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.BaseServiceHandler.ResultListener
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OtpModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOtpVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import org.junit.Assert

class OtpService : BaseServiceHandler() {
    
    companion object {
        /**
         * Lazily created singleton, read through getInstanceOrNull and written only inside
         * getInstance's synchronized block.
         */
        private var instance: OtpService? = null

        /**
         * Returns the current instance without creating one, so it stays null until the first
         * getInstance call.
         */
        fun getInstanceOrNull(): OtpService? = instance

        @JvmStatic
        fun tryGetInstance(): OtpService? {
            return try {
                getInstance()
            } catch (h: ServiceCallException) {
                null
            }
        }
        
        @JvmStatic
        fun getInstance(): OtpService {
            if (getInstanceOrNull() == null) {
                synchronized(OtpService::class.java) {
                    if (getInstanceOrNull() == null) {
                        instance = OtpService()
                    }
                }
            }
            return getInstanceOrNull()!!
        }
    }
    
    init {
        // JUnit's assertTrue throws AssertionError when the condition is false, so constructing an
        // OtpService while the singleton is already set fails here. getInstance constructs only
        // while instance is null, so it never trips this check.
        Assert.assertTrue(StringDecoder.copyValueOf("", 74), instance == null)
    }
    
    /**
     * Builds the validate request from vo and dispatches it as ServiceTypeOtpValidate, with
     * ValidateSuffixResolver choosing the URL suffix from the caller's OTP type. An absent OTP
     * leaves the PAC number and value null on the request.
     */
    fun validateOtp(context: Context?, vo: SSOtpModelVO, callback: ServiceCallback) {
        setContext(context)

        val request = OtpModelDAO()
        request.loginId = vo.getLoginId()
        // Example: getLoginType() returning null sends LoginTypeUnknown.id rather than leaving the
        // field unset.
        request.loginTypeId = (vo.getLoginType() ?: LoginType.LoginTypeUnknown).id
        request.transactionRequestId = vo.getTransactionRequestId()

        val otpDao = OtpDAO()
        otpDao.otpTypeId = (vo.getOtp()?.getOtpType() ?: OtpType.OtpTypeUnknown).id
        otpDao.otpPacNo = vo.getOtp()?.getOtpPacNo()
        otpDao.otpValue = vo.getOtp()?.getOtpValue()
        request.otp = otpDao

        // A WalletCardDAO is attached even when no card is selected, with a null cardId. The
        // unbind branch later matches cached cards against this request's card id.
        val walletCardDao = WalletCardDAO()
        walletCardDao.cardId = vo.getSelectedWalletCard()?.cardId
        request.selectedWalletCard = walletCardDao

        val type: ServiceType = ServiceType.ServiceTypeOtpValidate
        // Captured for the resolver; a null type falls to the resolver's default suffix.
        val otpType: OtpType? = vo.getOtp()?.getOtpType()

        // context!! throws NullPointerException for a null context after setContext has already
        // received it, so nothing is dispatched.
        ServiceDispatcher.dispatchWithListener(context!!,
            type, request, ValidateSuffixResolver(otpType, this, callback),
            object : ResponseCallback {
                override fun onResult(type: ServiceType?, o: Any?) {
                    // The raw reply reaches the base handler before any mapping, so that handling
                    // still happens if a later step throws.
                    this@OtpService.dispatchResult(type, o)
                    // Nullable cast: a null reply gives a VO with null login fields and no OTP,
                    // the when below falls to else, and only that sparse VO is delivered. A
                    // non-null reply of another type throws ClassCastException.
                    val result = o as OtpModelDAO?
                    val otpVo = SSOtpModelVO()
                    otpVo.setLoginId(result?.loginId)
                    otpVo.setLoginType(if (result != null) LoginType.Companion.fromId(result.loginTypeId) else null)
                    otpVo.setWalletId(result?.walletId)
                    otpVo.setLoginMode(if (result != null) LoginMode.Companion.fromId(result.loginMode) else null)
                    // Only the OTP type is copied back from the reply's OTP; PAC number and value
                    // are not returned to the caller here.
                    if (result != null && result.otp != null) {
                        val resultOtpVo = SSOtpVO()
                        val resultOtp = result.otp
                        resultOtpVo.setOtpType(if (resultOtp != null) OtpType.Companion.fromId(resultOtp.otpTypeId) else null)
                        otpVo.setOtp(resultOtpVo)
                    }
                    // The branch follows the OTP type the server returned, not the one the caller
                    // sent. For example, a login validation whose reply carries no otp skips every
                    // side effect below.
                    when (otpVo.getOtp()?.getOtpType()) {
                        OtpType.OtpTypeLogin,
                        OtpType.OtpTypeLoginSwitchDevice -> {
                            // With ConfigLoader ready, the session data is replaced by
                            // applyConfig's output before it is saved.
                            if (ConfigLoader.isReady() && result != null) {
                                result.userSessionCreatedData =
                                    ConfigLoader.applyConfig(result.userSessionCreatedData)
                            }
                            if (result != null) {
                                val userSessionCreatedData = result.userSessionCreatedData
                                if (userSessionCreatedData != null) {
                                    // Runs only when the reply carries session data; without it,
                                    // none of the risk URL, counter or CDCVM steps run either.
                                    LoginFlowService.getInstance().saveSession(
                                        result.walletId,
                                        result.loginId,
                                        result.loginTypeId,
                                        userSessionCreatedData
                                    )
                                    if (!StringFormatUtil.isEmptyString(result.riskProfileAssessmentRequestUrl)) {
                                        // An SSError here is rethrown unchecked and escapes
                                        // onResult, so dispatchCallback at the end never runs for
                                        // this reply.
                                        try {
                                            SessionStore.Companion.getInstance().setSmsEnabled(false)
                                        } catch (e: SSError) {
                                            throw RuntimeException(e)
                                        }
                                        otpVo.setRiskProfileAssessmentRequestUrl(result.riskProfileAssessmentRequestUrl)
                                    }
                                    if (!StringFormatUtil.isEmptyString(result.riskProfileAssessmentResponseUrl)) {
                                        otpVo.setRiskProfileAssessmentResponseUrl(result.riskProfileAssessmentResponseUrl)
                                    }
                                    // Runs after saveSession. The counter goes to 0, and CDCVM
                                    // setup is flagged as required whenever a wallet config is
                                    // present. An SSError skips the rest of this block and only
                                    // logs its code; for example, a failing clearSession leaves
                                    // the counter and the CDCVM flag untouched.
                                    try {
                                        SessionStore.Companion.getInstance().clearSession()
                                        SessionStore.Companion.getInstance().setCounter(0)
                                        otpVo.setCDCVMSetupRequired(SessionStore.Companion.getInstance().getWalletConfig() != null)
                                    } catch (e: SSError) {
                                        val logger: Logger? = SdkRuntime.getLogger()
                                        logger?.error("" + e.getCode())
                                    }
                                }
                            }
                        }

                        OtpType.OtpTypeChangeMobileNo -> {
                            otpVo.setNewMobileNo(result?.newMobileNo)
                            // With ConfigLoader ready the country code comes from the pending
                            // change model, otherwise from the reply. This read must precede
                            // updateMobileNo, which clears that model. getInstance()!! throws if
                            // the manager has no instance.
                            if (ConfigLoader.isReady()) {
                                otpVo.setNewMobileNoCountryCode(
                                    WalletSdkChangeMobileNumberManager.getInstance()!!.changeModel?.newMobileNoCountryCode
                                )
                            } else {
                                otpVo.setNewMobileNoCountryCode(result?.newMobileNoCountryCode)
                            }
                            try {
                                // The stored profile always gets the reply's country code, even
                                // when the VO above took it from the change model.
                                this@OtpService.updateMobileNo(
                                    result?.newMobileNo,
                                    result?.newMobileNoCountryCode
                                )
                            } catch (h: ServiceCallException) {
                            }
                        }

                        // A validated registration only resets SessionStore's counter. An SSError
                        // is logged by code and the success callback still fires.
                        OtpType.OtpTypeRegistration -> try {
                            SessionStore.Companion.getInstance().setCounter(0)
                        } catch (e: SSError) {
                            val logger: Logger? = SdkRuntime.getLogger()
                            logger?.error("" + e.getCode())
                        }

                        OtpType.OtpTypeUnbindCard -> {
                            // Drop the unbound card from the cached card list
                            val list = WalletSdkHolder.getInstance().cachedWalletCardList
                            if (list != null) {
                                val iterator = list.iterator()
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break
                                    }
                                    val walletCard = iterator.next()
                                    if (walletCard.cardId
                                            .equals(request.selectedWalletCard?.cardId, ignoreCase = true)
                                    ) {
                                        // The removal goes through the list, not the iterator, and
                                        // is followed at once by break. next is therefore never
                                        // called after the list changes, which on fail-fast lists
                                        // such as ArrayList would throw
                                        // ConcurrentModificationException.
                                        list.remove(walletCard)
                                        break
                                    }
                                }
                            }
                        }

                        OtpType.OtpTypeAccountRemoval -> {
                            // updateWalletCore is called only when an auth token exists, and an
                            // SSError from it is ignored. SessionStore.reset runs in every case.
                            val str: String? = WalletSessionHolder.getInstance().getAuthToken()
                            if (!str.isNullOrEmpty()) {
                                try {
                                    WalletSessionManager.getInstance().updateWalletCore("")
                                } catch (e: SSError) {
                                }
                            }
                            SessionStore.Companion.reset()
                        }

                        else -> {
                        }
                    }
                    // Every path that does not throw ends here, including the else branch and a
                    // null reply.
                    this@OtpService.dispatchCallback(type, otpVo, callback)
                }

                override fun onError(type: ServiceType, e: SSError) {
                    // The error first goes through showErrorDialog. Its result, or null when that
                    // call throws ServiceCallException, is stored with setError and read back for
                    // notifyFailure, so the caller gets the stored error, which need not be e.
                    this@OtpService.dispatchError(this@OtpService.resolveError(type, e, callback))
                    if (getError() != null) {
                        getError()!!.getType()
                    }
                    val errorType = SSErrorType.SSErrorTypeBusiness
                    this@OtpService.notifyError(type, getError(), callback)
                }
            })
    }
    
    /**
     * Stores the error on the base handler; a ServiceCallException is ignored so onError still
     * goes on to notify.
     */
    private fun dispatchError(e: SSError?) {
        try {
            setError(e)
        } catch (h: ServiceCallException) {
        }
    }
    
    /**
     * Yields showErrorDialog's SSError, or null on ServiceCallException, in which case null is
     * what gets stored.
     */
    private fun resolveError(type: ServiceType, e: SSError, callback: ServiceCallback): SSError? {
        return try {
            showErrorDialog(type, e, callback)
        } catch (h: ServiceCallException) {
            null
        }
    }
    
    /**
     * Delivers the failure to the callback; a ServiceCallException from notifyFailure is dropped.
     */
    private fun notifyError(type: ServiceType, e: SSError?, callback: ServiceCallback) {
        try {
            notifyFailure(type, e, callback)
        } catch (h: ServiceCallException) {
        }
    }

    /**
     * Final step for every URL resolver in this class: both suffix resolvers and requestOtp's
     * inline resolver end here, so resolveMessage always sees the finished URL. Returns null on
     * ServiceCallException.
     */
    private fun resolveInput(
        messageType: ServiceType?,
        inputUrl: String?,
        inputJSON: String?,
        serviceCallback: ServiceCallback
    ): String? {
        return try {
            resolveMessage(messageType, inputUrl, inputJSON, serviceCallback)
        } catch (h: ServiceCallException) {
            null
        }
    }

    /**
     * Passes the raw reply to the base handler's onResult, ignoring ServiceCallException.
     */
    private fun dispatchResult(serviceType: ServiceType?, result: Any?) {
        try {
            onResult(serviceType, result)
        } catch (h: ServiceCallException) {
        }
    }
    
    /**
     * Delivers the mapped VO through notifySuccess, ignoring ServiceCallException.
     */
    private fun dispatchCallback(serviceType: ServiceType?, result: Any?, callback: ServiceCallback) {
        try {
            notifySuccess(serviceType, result, callback)
        } catch (h: ServiceCallException) {
        }
    }

    /**
     * Writes the new mobile number and country code into SessionStore's user profile when one
     * exists. It then clears the holder's cached profile and the pending change model. An SSError
     * at any step skips the rest and only logs the code. getInstance()!! throws if the
     * change-number manager has no instance.
     */
    private fun updateMobileNo(mobileNo: String?, otpMobileNoCountryCode: String?) {
        try {
            val sessionStore = SessionStore.Companion.getInstance()
            if (sessionStore.getPinLength() == LoginType.LoginTypeMobileNo.id) {
                sessionStore.setMerchantId(mobileNo)
            }
            val userProfileDAO = sessionStore.getUserProfile()
            if (userProfileDAO != null) {
                userProfileDAO.mobileNo = mobileNo
                userProfileDAO.mobileNoCountryCode = otpMobileNoCountryCode
                sessionStore.setUserProfile(userProfileDAO)
            }
            WalletSdkHolder.getInstance().clearUserProfile()
            WalletSdkChangeMobileNumberManager.getInstance()!!.clearChangeModel()
        } catch (th: SSError) {
            val logger: Logger? = SdkRuntime.getLogger()
            logger?.error("" + th.getCode())
        }
    }

    /**
     * Sends only the login fields and the OTP type, with no PAC number or value, as
     * ServiceTypeOtpResend via ResendSuffixResolver.
     */
    fun resendOtp(context: Context?, otpVo: SSOtpModelVO, serviceCallback: ServiceCallback) {
        setContext(context)

        val otpModelDAO = OtpModelDAO()
        val loginId = otpVo.getLoginId()
        if (loginId != null) {
            otpModelDAO.loginId = (loginId)
            // Both login fields are set only when a login id exists. For example, id present with
            // a null login type sends LoginTypeUnknown.id, while a null id leaves both fields
            // unset on the DAO.
            otpModelDAO.loginTypeId = ((otpVo.getLoginType() ?: LoginType.LoginTypeUnknown).id)
        }
        val otpDAO = OtpDAO()
        otpDAO.otpTypeId = ((otpVo.getOtp()?.getOtpType() ?: OtpType.OtpTypeUnknown).id)
        otpModelDAO.otp = (otpDAO)
        val type: ServiceType = ServiceType.ServiceTypeOtpResend
        val otpType: OtpType? = otpVo.getOtp()?.getOtpType()

        ServiceDispatcher.dispatchWithListener(context!!,
            type, otpModelDAO, ResendSuffixResolver(otpType, this, serviceCallback),
            object : ResponseCallback {
                override fun onResult(type: ServiceType?, o: Any?) {
                    dispatchResult(type, o)

                    // A null reply yields a VO with null login fields and a null OTP. Unlike
                    // validate, no session side effects follow.
                    val result = o as OtpModelDAO?
                    val resultVo = SSOtpModelVO()
                    var resultOtpVo: SSOtpVO? = null
                    resultVo.setLoginId(result?.loginId)
                    resultVo.setLoginType(if (result != null) LoginType.Companion.fromId(result.loginTypeId) else null)
                    if (result != null) {
                        val resultOtp = result.otp
                        if (resultOtp != null) {
                            resultOtpVo = SSOtpVO()
                            resultOtpVo.setOtpPacNo(resultOtp.otpPacNo)
                            resultOtpVo.setOtpType(OtpType.Companion.fromId(resultOtp.otpTypeId))
                            resultOtpVo.setOtpMobileNo(resultOtp.otpMobileNo)
                            resultOtpVo.setOtpMobileNoCountryCode(resultOtp.otpMobileNoCountryCode)
                            // The resend timer is fixed on the client at 10000 ms (10 s), not
                            // taken from the reply.
                            resultOtpVo.setAllowResendTimerMilliseconds(10000)
                        }
                    }
                    resultVo.setOtp(resultOtpVo)
                    dispatchCallback(type, resultVo, serviceCallback)
                }

                override fun onError(type: ServiceType, e: SSError) {
                    dispatchError(resolveError(type, e, serviceCallback))
                    if (getError() != null) {
                        getError()?.getType()
                    }
                    val errorType = SSErrorType.SSErrorTypeBusiness
                    notifyError(type, getError(), serviceCallback)
                }
            })
    }

    /**
     * Sends only the OTP type and the supplement wallet id, with no login fields. The OtpDAO is
     * attached only when vo has an OTP, with a null type sent as OtpTypeUnknown.id.
     */
    fun requestOtp(context: Context?, vo: SSOtpModelVO, serviceCallback: ServiceCallback) {
        try {
            setContext(context)

            val otpModelDAO = OtpModelDAO()
            val otp = vo.getOtp()
            val otpVo = if (otp != null) {
                val otpDao = OtpDAO()
                otpDao.otpTypeId = (otp.getOtpType() ?: OtpType.OtpTypeUnknown).id
                otpDao
            } else {
                null
            }
            otpModelDAO.otp = otpVo
            otpModelDAO.supplementWalletId = vo.getSupplementWalletId()

            ServiceDispatcher.dispatchWithListener(context!!
            ,
            ServiceType.ServiceTypeOtpRequest,
            otpModelDAO,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    messageType: ServiceType?,
                    inputUrl: String?,
                    inputJSON: String?
                ): String? {
                    return try {
                        resolveInput(messageType, inputUrl, inputJSON, serviceCallback)
                    } catch (h: ServiceUrlException) {
                        null
                    }
                }
            },
            object : ResponseCallback {
                override fun onResult(type: ServiceType?, o: Any?) {
                    try {
                        dispatchResult(type, o)
                        // Non-null cast: a null reply throws NullPointerException here after
                        // dispatchResult has already run, and another type throws
                        // ClassCastException. Neither is a ServiceResultException, so neither is
                        // caught below.
                        val result = o as OtpModelDAO
                        val resultVo = SSOtpModelVO()
                        val otpDAO: OtpDAO? = result.otp
                        var resultOtpVo: SSOtpVO?
                        if (otpDAO != null) {
                            resultOtpVo = SSOtpVO()
                            resultOtpVo.setOtpPacNo(otpDAO.otpPacNo)
                            resultOtpVo.setOtpType(OtpType.fromId(otpDAO.otpTypeId))
                            resultOtpVo.setOtpMobileNo(otpDAO.otpMobileNo)
                            resultOtpVo.setOtpMobileNoCountryCode(otpDAO.otpMobileNoCountryCode)
                            resultOtpVo.setAllowResendTimerMilliseconds(10000)
                        } else {
                            resultOtpVo = null
                        }
                        resultVo.setOtp(resultOtpVo)
                        dispatchCallback(type, resultVo, serviceCallback)
                    } catch (k: ServiceResultException) {
                    }
                }

                override fun onError(type: ServiceType, e: SSError) {
                    // Same error order as the validate flow: dialog result stored, then the stored
                    // error is sent to the callback.
                    dispatchError(resolveError(type, e, serviceCallback))
                    if (getError() != null) {
                        getError()!!.getType()
                    }
                    val errorType = SSErrorType.SSErrorTypeBusiness
                    notifyError(type, getError(), serviceCallback)
                }
            })
        } catch (h: ServiceCallException) {
        }
    }

    // Appends an OTP-type specific suffix to the resend URL
    class ResendSuffixResolver(
        private val otpType: OtpType?,
        private val service: OtpService,
        private val callback: ServiceCallback
    ) : ServiceUrlResolver {
        /**
         * Appends a suffix only for ServiceTypeOtpResend; other message types reach resolveInput
         * unchanged. Six OTP types share one suffix, and every other type, including null, gets
         * the default one.
         */
        override fun resolveServiceUrl(
            messageType: ServiceType?,
            inputUrl: String?,
            inputJSON: String?
        ): String? {
            var tempUrl = inputUrl
            if (messageType == ServiceType.ServiceTypeOtpResend) {
                tempUrl = inputUrl + when (otpType) {
                    OtpType.OtpTypeChangeMobileNo,
                    OtpType.OtpTypeForgotCdcvmPin,
                    OtpType.OtpTypeResetCardPin,
                    OtpType.OtpTypeUnbindCard,
                    OtpType.OtpTypeWithdrawal,
                    OtpType.OtpTypeAccountRemoval -> StringDecoder.copyValueOf("", 101)

                    else -> StringDecoder.copyValueOf("", 18)
                }
            }
            return service.resolveInput(messageType, tempUrl, inputJSON, callback)
        }
    }

    // Appends an OTP-type specific suffix to the validate URL
    class ValidateSuffixResolver(
        private val otpType: OtpType?,
        private val service: OtpService,
        private val callback: ServiceCallback
    ) : ServiceUrlResolver {
        /**
         * Same scheme as the resend resolver, but for ServiceTypeOtpValidate and with its own pair
         * of suffixes. The type comes from the caller's request, not from the server reply.
         */
        override fun resolveServiceUrl(
            messageType: ServiceType?,
            inputUrl: String?,
            inputJSON: String?
        ): String? {
            var suffix = inputUrl
            if (messageType == ServiceType.ServiceTypeOtpValidate) {
                suffix += when (otpType) {
                    OtpType.OtpTypeChangeMobileNo,
                    OtpType.OtpTypeForgotCdcvmPin,
                    OtpType.OtpTypeResetCardPin,
                    OtpType.OtpTypeUnbindCard,
                    OtpType.OtpTypeWithdrawal,
                    OtpType.OtpTypeAccountRemoval -> StringDecoder.copyValueOf("", 31)

                    else -> StringDecoder.copyValueOf("", 89)
                }
            }
            return service.resolveInput(messageType, suffix, inputJSON, callback)
        }
    }
}
