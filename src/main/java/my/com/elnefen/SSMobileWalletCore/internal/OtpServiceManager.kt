/*
 * Sends a third-party OTP for validation, or asks for it to be resent, and hands the outcome to a
 * ResultListener. Each method copies the request fields from the SDK value object into an
 * OtpModelDAO. It then passes that DAO to ServiceDispatcher together with a URL resolver and a
 * response callback. On success the callback maps the returned DAO back into an SSOtpModelVO and
 * calls notifySuccess. On error it stores the error on the inherited handler with setError, then
 * reads it back with getError for notifyFailure. One shared instance is handed out through
 * getInstance.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import kotlin.jvm.JvmStatic
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ChannelType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TopUpMethodType
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OtpModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOtpVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTopUpDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWithdrawalDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import org.junit.Assert

class OtpServiceManager: BaseServiceHandler() {

    /**
     * sInstance is assigned only after the constructor returns, so the first construction passes
     * this check. Any later direct construction fails it with an AssertionError.
     */
    init {
        // Only one instance may ever be created
        Assert.assertTrue(StringDecoder.copyValueOf("", 7), sInstance == null)
    }

    companion object {
        /**
         * Stays null until the first getInstance call, then holds the shared instance.
         */
        private var sInstance: OtpServiceManager? = null

        @JvmStatic
        fun getInstance(): OtpServiceManager {
            // The outer check skips the lock once the instance exists. The inner check stops two
            // threads that both saw null from building two instances, which would also trip the
            // init assertion.
            if (sInstance == null) {
                synchronized(OtpServiceManager::class.java) {
                    if (sInstance == null) {
                        sInstance = OtpServiceManager()
                    }
                }
            }
            return sInstance!!
        }
    }

    /**
     * Validates the OTP entered for the transaction identified by transactionRequestId and reports
     * the mapped response, or the error, through listener.
     */
    fun validateThirdPartyOtp(
        context: Context?,
        otpModelVO: SSOtpModelVO,
        listener: ResultListener
    ) {
        // The context is handed to the base handler first, so the `context!!` below only throws
        // NullPointerException after that call has run.
        super.setContext(context)

        // Convert the VO to a DAO for the request
        val otpModelDAO = OtpModelDAO()
        otpModelDAO.transactionRequestId = otpModelVO.transactionRequestId

        val otpDAO = OtpDAO()
        // If the model has no otp, otpValue stays null and the request is still dispatched.
        otpDAO.otpValue = otpModelVO.otp?.otpValue
        otpModelDAO.otp = otpDAO

        ServiceDispatcher.dispatchWithListener(
                context!!,
                ServiceType.ServiceTypeThirdPartyOtpValidate,
                otpModelDAO,
                object : ServiceUrlResolver {
                    // Delegates URL resolution to the handler, passing the listener. An
                    // OtpValidateException is turned into a null return instead of escaping into
                    // the dispatcher.
                    override fun resolveServiceUrl(serviceType: ServiceType?, url: String?, body: String?): String? {
                        return try {
                            this@OtpServiceManager.resolveServiceUrl(serviceType, url, body, listener)
                        } catch (e: OtpValidateException) {
                            null
                        }
                    }
                },
                object: ResponseCallback {

                    override fun onResult(serviceType: ServiceType?, responseObject: Any?) {
                        // The base handler's onResult runs before the reply is mapped, so its
                        // handling precedes notifySuccess.
                        this@OtpServiceManager.onResult(serviceType, responseObject)

                        // Convert the response DAO back to a VO
                        val innerSDKResponse = responseObject as OtpModelDAO

                        val result = SSOtpModelVO()
                        result.walletId = innerSDKResponse.walletId
                        result.transactionId = innerSDKResponse.transactionId

                        // A card VO is always attached. When the response has no
                        // selectedWalletCard, its cardId and cardBalance are null.
                        var cardVO = SSWalletCardVO().apply {
                            cardId = innerSDKResponse.selectedWalletCard?.cardId
                            cardBalance = innerSDKResponse.selectedWalletCard?.cardBalance
                        }
                        result.selectedWalletCard = cardVO

                        // topUpDetail and withdrawalDetail on the result are set only when the
                        // response carries them, otherwise they keep the SSOtpModelVO defaults.
                        // Raw channel IDs and method values become enums through fromId and
                        // fromValue.
                        val topUpDetail = innerSDKResponse.topUpDetaill
                        if (topUpDetail != null) {
                            var topUpDetailVO = SSTopUpDetailVO().apply {
                                channelType = ChannelType.fromId(topUpDetail.channelTypeId)
                                amount = topUpDetail.amount
                                topUpMethod = TopUpMethodType.fromValue(topUpDetail.topUpMethod)
                            }
                            result.topUpDetail = topUpDetailVO
                        }

                        val withdrawalDetail = innerSDKResponse.withdrawalDetail
                        if (withdrawalDetail != null) {
                            var withdrawalDetailVO = SSWithdrawalDetailVO().apply {
                                channelType = ChannelType.fromId(withdrawalDetail.channelTypeId)
                                amount = withdrawalDetail.amount
                                withdrawalCharges = withdrawalDetail.withdrawalCharges
                                withdrawalNetAmount = withdrawalDetail.withdrawalNetAmount
                                bankName = withdrawalDetail.bankName
                                accountNo = withdrawalDetail.accountNo
                                accountName = withdrawalDetail.accountName
                            }
                            result.withdrawalDetail = withdrawalDetailVO
                        }

                        // A missing status yields code 0 rather than a null code.
                        var statusVO = SSStatusVO().apply {
                            code = innerSDKResponse.status?.code ?: 0
                            message = innerSDKResponse.status?.message ?: null
                        }
                        result.status = statusVO

                        notifySuccess(serviceType, result, listener)
                    }

                    // The value returned by showErrorDialog is saved with setError and then read
                    // back with getError. Because of this, the failure passed to the listener is
                    // the processed error, not the raw one received here.
                    override fun onError(serviceType: ServiceType, error: SSError) {
                        setError(showErrorDialog(serviceType, error, listener))
                        when (getError()?.getType()) {
                            SSErrorType.SSErrorTypeBusiness -> {
                            }
                            else -> {
                            }
                        }
                        notifyFailure(serviceType, getError(), listener)
                    }
                }
        )

    }

    /**
     * Asks for the OTP to be sent again for the same transactionRequestId. Only that ID is put
     * into the request DAO.
     */
    fun resendThirdPartyOtp(
        context: Context?,
        otpModelVO: SSOtpModelVO,
        listener: ResultListener
    ) {
        try {
            // Convert the VO to a DAO for the request
            val otpModelDAO = OtpModelDAO()
            otpModelDAO.transactionRequestId = otpModelVO.transactionRequestId

            ServiceDispatcher.dispatchWithListener(
                    context!!,
                    ServiceType.ServiceTypeThirdPartyOtpResend,
                    otpModelDAO,
                    object : ServiceUrlResolver {
                        override fun resolveServiceUrl(serviceType: ServiceType?, url: String?, body: String?): String? {
                            return try {
                                // Same delegation as in validation, but here an OtpResendException
                                // becomes a null return.
                                this@OtpServiceManager.resolveServiceUrl(serviceType, url, body, listener)
                            } catch (e: OtpResendException) {
                                null
                            }
                        }
                    },
                    object : ResponseCallback {

                        override fun onResult(serviceType: ServiceType?, responseObject: Any?) {
                            this@OtpServiceManager.onResult(serviceType, responseObject)

                            // Convert the response DAO back to a VO
                            val innerSDKResponse = responseObject as OtpModelDAO

                            val result = SSOtpModelVO()
                            // The returned otp carries only the destination mobile number and
                            // country code. No OTP value is copied back.
                            val otpVO: SSOtpVO = SSOtpVO()
                            result.walletId = innerSDKResponse.walletId
                            // The transactionRequestId is copied from the response, so the caller
                            // can pass this result straight into validateThirdPartyOtp.
                            result.transactionRequestId = innerSDKResponse.transactionRequestId

                            otpVO.apply {
                                otpMobileNo = innerSDKResponse.otp?.otpMobileNo
                                otpMobileNoCountryCode = innerSDKResponse.otp?.otpMobileNoCountryCode
                            }
                            result.otp = otpVO

                            notifySuccess(serviceType, result, listener)

                        }

                        // Follows the same setError, getError, notifyFailure order as the
                        // validation callback, so the listener gets the error as processed by
                        // showErrorDialog.
                        override fun onError(serviceType: ServiceType, error: SSError) {
                            setError(showErrorDialog(serviceType, error, listener))
                            when (getError()?.getType()) {
                                SSErrorType.SSErrorTypeBusiness -> {
                                }
                                else -> {
                                }
                            }
                            notifyFailure(serviceType, getError(), listener)
                        }
                    }

            )
        }
        catch(e: WalletAccessibilityException) {}
    }



}
