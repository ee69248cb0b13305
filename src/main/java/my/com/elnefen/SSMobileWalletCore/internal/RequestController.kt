/*
 * Sends a change-mobile-number request through a single shared RequestController built on
 * BaseServiceHandler. changeMobileNumber copies the caller's view object into a DAO and hands it
 * to ServiceDispatcher with a URL resolver and a response callback. Results go back to the caller
 * through the given ResultListener. On success the callback first resets a cancelled CDCVM state
 * by switching HCE off and on, then maps the returned DAO's OTP into the view object passed to
 * notifySuccess. On failure the error goes through showErrorDialog and setError before
 * notifyFailure; setContext runs on every call, so the shared instance keeps the latest context.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import kotlin.jvm.JvmStatic
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileUtilEngine.logging.Logger
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ChangeMobileNumberModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LoginModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOtpVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSChangeMobileNumberModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO
import org.junit.Assert

internal class RequestController : BaseServiceHandler() {
    init {
        // only a single instance may ever be created
        Assert.assertTrue(StringDecoder.copyValueOf("", 112), instance == null)
    }

    companion object {
        private var instance: RequestController? = null

        @JvmStatic
        fun getInstance(): RequestController {
            // The outer check skips the lock once the instance exists, and the inner check under
            // the class lock stops two racing threads from both constructing one, which the init
            // assertion would reject.
            if (instance == null) {
                synchronized(RequestController::class.java) {
                    if (instance == null) {
                        instance = RequestController()
                    }
                }
            }
            return instance!!
        }
    }

    fun changeMobileNumber(
        context: Context?,
        modelVO: SSChangeMobileNumberModelVO,
        resultListener: BaseServiceHandler.ResultListener,
        isResendRequest: Boolean
    ) {
        super.setContext(context)
        val serviceType = SSMobileWalletCoreEnumType.ServiceType.ServiceTypeChangeMobileNumber
        val responseDAOModel = ChangeMobileNumberModelDAO().apply {
            newMobileNo = modelVO.newMobileNo
            newMobileNoCountryCode = modelVO.newMobileNoCountryCode
            supplementaryWalletId = modelVO.supplementaryWalletId
            loginId = modelVO.loginId
            // A null login type is sent as the id of LoginTypeUnknown.
            loginTypeId = (modelVO.loginType ?: SSMobileWalletCoreEnumType.LoginType.LoginTypeUnknown).id
            isBiometricEnabled = modelVO.isBiometricEnabled
            // The password is copied only for a resend; otherwise this method leaves the DAO's
            // loginPassword unset.
            if (isResendRequest) {
                loginPassword = modelVO.loginPassword
            }
        }
        val serviceDispatcher = ServiceDispatcher
        // context must be non-null here, because a null value throws before anything is
        // dispatched.
        serviceDispatcher.dispatchWithListener(context!!, serviceType, responseDAOModel, object :
            ServiceUrlResolver {
            override fun resolveServiceUrl(
                serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                appServiceUrl: String?,
                appServiceVersion: String?
            ): String? {
               return resolveMessage(serviceType, appServiceUrl, appServiceVersion, resultListener)
            }
        }, object : ResponseCallback {
            override fun onResult(
                serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                data: Any?
            ) {
                // The base handler sees the raw result before the OTP mapping below.
                this@RequestController.onResult(serviceType, data)
                try {
                    // clear a cancelled CDCVM flag and switch HCE off and on again
                    if (CdcvmController.getInstance().cancelled) {
                        if (SessionStore.getInstance().isHceActive()) {
                            CdcvmController.getInstance().cancelled = false
                            SessionStore.getInstance().setHceActive(false)
                            SessionStore.getInstance().setHceActive(true)
                        }
                    }
                } catch (e: SSError) {
                    val logger: Logger? = SdkRuntime.getLogger()
                    logger?.info(e.code.toString())
                }
                // data must be a ChangeMobileNumberModelDAO, and null or any other type throws
                // here.
                val modelDao: ChangeMobileNumberModelDAO = data as ChangeMobileNumberModelDAO
                // SSChangeMobileNumberModelVO is assigned to an SSLoginModelVO variable, so it
                // must be a subtype of it.
                val modelVo: SSLoginModelVO = SSChangeMobileNumberModelVO()
                val modelDaoOtpObject: OtpDAO? = modelDao.otp
                // A response without an OTP leaves the view object's otp null.
                val modelVoOtpObject = if (modelDaoOtpObject != null) {
                    SSOtpVO().apply {
                        otpType = SSMobileWalletCoreEnumType.OtpType.fromId(modelDaoOtpObject.otpTypeId)
                        otpPacNo = modelDaoOtpObject.otpPacNo
                        otpMobileNo = modelDaoOtpObject.otpMobileNo
                        otpMobileNoCountryCode = modelDaoOtpObject.otpMobileNoCountryCode
                        // Sets the resend timer to 10000 ms, that is 10 seconds.
                        allowResendTimerMilliseconds = 10000L
                    }
                } else {
                    null
                }

                modelVo.otp = modelVoOtpObject
                notifySuccess(serviceType, modelVo, resultListener)
            }

            override fun onError(
                serviceType: SSMobileWalletCoreEnumType.ServiceType,
                error: SSError
            ) {
                // The error returned by showErrorDialog is stored on the handler and read back
                // through getError, so notifyFailure receives the stored value.
                val detectedError = showErrorDialog(serviceType, error, resultListener)
                setError(detectedError)
                val errorType = getError()?.type
                val errNo = SSErrorType.SSErrorTypeBusiness
                val errorTemp = getError()

                notifyFailure(serviceType, errorTemp, resultListener)
            }
        })
    }
}
