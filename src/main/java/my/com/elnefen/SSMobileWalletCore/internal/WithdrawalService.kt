/*
 * Runs the three steps of a wallet withdrawal: request, check and confirm. Each method copies the
 * needed fields of an SSWithdrawalModelVO into a WithdrawalModelDAO and hands it to
 * ServiceDispatcher with two listeners, a URL resolver and a response callback. On success the
 * response DAO is mapped back into a fresh value object and passed to notifySuccess; on error the
 * result of showErrorDialog is stored with setError and passed to notifyFailure. The
 * transactionRequestId returned by requestWithdrawal is the only input confirmWithdrawal sends.
 * Each method first stores the context on the base handler, and dispatches nothing when the
 * context is null.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WithdrawalDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.GeoLocationInfoDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOtpVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWithdrawalDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWithdrawalModelVO

import org.junit.Assert

/**
 * Process-wide single handler, obtained through getInstance; its flows rely on the helpers it
 * calls unqualified (setContext, resolveMessage, onResult, notifySuccess, showErrorDialog,
 * setError, getError, notifyFailure).
 */
internal class WithdrawalService : BaseServiceHandler() {
    companion object {
        /**
         * Null until the first getInstance call and written only inside the synchronized block.
         */
        private var instance: WithdrawalService? = null

        @JvmStatic
        fun getInstance(): WithdrawalService {
            if (instance == null) {
                synchronized(WithdrawalService::class.java) {
                    if (instance == null) {
                        instance = WithdrawalService()
                    }
                }
            }

            // Cannot be null here, because the block above assigns it whenever it was null.
            return instance!!
        }
    }

    /**
     * During getInstance the constructor runs before the assignment, so the check passes; any
     * later direct construction finds instance set and makes Assert.assertTrue throw an
     * AssertionError.
     */
    init {
        // Only one instance may be created
        Assert.assertTrue(StringDecoder.copyValueOf("", 39), instance == null)
    }

    /**
     * Sends a new withdrawal: the selected card id plus the full withdrawal detail, stamped with
     * the current device location; the response carries charges, net amount and the
     * transactionRequestId needed by confirmWithdrawal.
     */
    fun requestWithdrawal(context: Context?, model: SSWithdrawalModelVO, callback: ServiceCallback) {
        try {
            // Set the super class context
            super.setContext(context)

            // Get the service type
            val serviceType = SSMobileWalletCoreEnumType.ServiceType.ServiceTypeWithdrawal

            // Need to convert the model vo into a model dao.
            val modelDao = WithdrawalModelDAO()

            // Selected wallet card
            model.selectedWalletCard?.let {
                // Only the card id is sent; the balance fields of the input card are not copied.
                val selectedWalletCardDao = WalletCardDAO()
                selectedWalletCardDao.cardId = it.cardId
                modelDao.selectedWalletCard = selectedWalletCardDao
            }

            // Withdrawal detail
            model.withdrawalDetail?.let {
                val withdrawalDetailDao = WithdrawalDetailDAO()
                // A missing channel type is sent as the id -1 rather than left empty.
                withdrawalDetailDao.channelTypeId = it.channelType?.id ?: -1
                withdrawalDetailDao.amount = it.amount
                withdrawalDetailDao.bankId = it.bankId
                withdrawalDetailDao.accountNo = it.accountNo
                withdrawalDetailDao.accountName = it.accountName
                withdrawalDetailDao.identificationImage = it.identificationImage
                withdrawalDetailDao.isSaveDetailForFuture = it.isSaveDetailForFuture

                // Inject the geo location info dao
                val geoLocationInfoDao = GeoLocationInfoDAO()
                // Latitude, longitude and altitude each come from a separate getLocation() call
                // made at request time.
                geoLocationInfoDao.latitude = ErrorMessageFormatter.ParameterLoader.getLocation().latitude
                geoLocationInfoDao.longitude = ErrorMessageFormatter.ParameterLoader.getLocation().longitude
                geoLocationInfoDao.altitude = ErrorMessageFormatter.ParameterLoader.getLocation().altitude
                withdrawalDetailDao.geoLocationInfo = geoLocationInfoDao

                // Inject credit debit card if not null
                val creditDebitCard = it.creditDebitCard?.let { creditDebitCard ->
                    val creditDebitCardDao = WalletCardDAO()
                    creditDebitCardDao.cardId = creditDebitCard.cardId
                    creditDebitCardDao
                }
                // Assigned even when the input has no credit or debit card, so the DAO field is
                // then explicitly null.
                withdrawalDetailDao.creditDebitCard = creditDebitCard

                // This is the end of withdrawal detail
                modelDao.withdrawalDetail = withdrawalDetailDao
            }

            // Execute
            if (context != null) {
                // Runs only with a non-null context; with a null context the method returns
                // without ever calling the callback.
                ServiceDispatcher.dispatchWithListener(context, serviceType, modelDao, object : ServiceUrlResolver {
                    override fun resolveServiceUrl(
                        serviceType: SSMobileWalletCoreEnumType.ServiceType,
                        baseUrl: String?,
                        currentServicePath: String?
                    ): String? {
                        // The URL comes from resolveMessage with the same callback; a
                        // ConfigParseException is turned into a null URL instead of propagating.
                        return try {
                            resolveMessage(serviceType, baseUrl, currentServicePath, callback)
                        } catch (exception: ConfigParseException) {
                            null
                        }
                    }
                }, object : ResponseCallback {
                    override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType, response: Any?) {
                        // The base handler sees the raw response first; the cast below then
                        // requires a WithdrawalModelDAO, and a null or other-typed response throws
                        // there.
                        this@WithdrawalService.onResult(serviceType, response)
                        val responseDao = response as WithdrawalModelDAO

                        // Need to convert the dao to vo
                        val vo = SSWithdrawalModelVO()

                        // The returned card supplies its id, current balance and frozen balance.
                        responseDao.selectedWalletCard?.let {
                            val walletCardVo = SSWalletCardVO()
                            walletCardVo.cardId = it.cardId
                            walletCardVo.cardBalance = it.cardBalance
                            walletCardVo.frozenBalance = it.frozenBalance
                            vo.selectedWalletCard = walletCardVo
                        }

                        responseDao.withdrawalDetail?.let {
                            val withdrawalDetailVo = SSWithdrawalDetailVO()
                            // The numeric channel id is turned back into the enum with fromId.
                            withdrawalDetailVo.channelType = SSMobileWalletCoreEnumType.ChannelType.fromId(it.channelTypeId)
                            withdrawalDetailVo.amount = it.amount
                            withdrawalDetailVo.withdrawalCharges = it.withdrawalCharges
                            withdrawalDetailVo.withdrawalNetAmount = it.withdrawalNetAmount
                            withdrawalDetailVo.bankName = it.bankName
                            withdrawalDetailVo.accountNo = it.accountNo
                            withdrawalDetailVo.accountName = it.accountName
                            withdrawalDetailVo.isSaveDetailForFuture = it.isSaveDetailForFuture

                            vo.withdrawalDetail = withdrawalDetailVo
                        }

                        // Handing this id back lets the caller pass it to confirmWithdrawal, which
                        // sends nothing else.
                        vo.transactionRequestId = responseDao.transactionRequestId

                        // Called only after the whole value object is built, so the callback
                        // receives a complete mapping.
                        notifySuccess(serviceType, vo, callback)
                    }

                    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                        try {
                            // The callback receives whatever showErrorDialog returns, stored
                            // through setError and read back with getError, not necessarily the
                            // raw error passed in.
                            setError(showErrorDialog(serviceType, error, callback))

                            this@WithdrawalService.getError()?.type
                            val sdkErrorType = SSErrorType.SSErrorTypeBusiness

                            // Notify the caller
                            notifyFailure(serviceType, this@WithdrawalService.getError(), callback)
                        } catch (exception: ProtocolFault) {
                        }
                    }
                })
            }
        } catch (exception: WalletDataException) {
        }
    }

    /**
     * Asks for withdrawal limits and charges for the selected card; only the card id is sent, and
     * saved bank details may come back for prefilling.
     */
    fun checkWithdrawal(context: Context?, model: SSWithdrawalModelVO, callback: ServiceCallback) {
        // Set the super class context
        super.setContext(context)

        // Get the service type
        val serviceType = SSMobileWalletCoreEnumType.ServiceType.ServiceTypeWithdrawalCheck

        // Need to convert the model vo into a model dao.
        val modelDao = WithdrawalModelDAO()

        // Selected wallet card
        model.selectedWalletCard?.let {
            val selectedWalletCardDao = WalletCardDAO()
            selectedWalletCardDao.cardId = it.cardId
            modelDao.selectedWalletCard = selectedWalletCardDao
        }

        // Execute
        context?.let {
            // With a null context nothing is dispatched and the callback is never invoked.
            ServiceDispatcher.dispatchWithListener(it, serviceType, modelDao, object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType,
                    baseUrl: String?,
                    currentServicePath: String?
                ): String? {
                    return try {
                        // A WalletPinException2 from URL resolution yields a null URL.
                        resolveMessage(serviceType, baseUrl, currentServicePath, callback)
                    } catch (exception: WalletPinException2) {
                        null
                    }
                }
            }, object : ResponseCallback {
                override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType, response: Any?) {
                    try {
                        // The try covers the base onResult, the cast and the whole mapping; a
                        // ResponseHandlingException ends the handler without notifySuccess.
                        this@WithdrawalService.onResult(serviceType, response)
                        val responseDao = response as WithdrawalModelDAO

                        // Need to convert the dao to vo
                        val vo = SSWithdrawalModelVO()

                        responseDao.selectedWalletCard?.let {
                            val walletCardVo = SSWalletCardVO()
                            walletCardVo.cardId = it.cardId
                            walletCardVo.cardBalance = it.cardBalance
                            walletCardVo.frozenBalance = it.frozenBalance
                            vo.selectedWalletCard = walletCardVo
                        }

                        responseDao.withdrawalDetail?.let {
                            val withdrawalDetailVo = SSWithdrawalDetailVO()
                            // Charges, maximum amount and the save flag are copied in every case.
                            withdrawalDetailVo.withdrawalCharges = it.withdrawalCharges
                            withdrawalDetailVo.withdrawalMaxAmount = it.withdrawalMaxAmount
                            withdrawalDetailVo.isSaveDetailForFuture = it.isSaveDetailForFuture

                            // Saved bank, account and channel details are exposed only when the
                            // flag is exactly true; false or null leaves them unset on the value
                            // object.
                            if (it.isSaveDetailForFuture == true) {
                                withdrawalDetailVo.bankId = it.bankId
                                withdrawalDetailVo.accountNo = it.accountNo
                                withdrawalDetailVo.accountName = it.accountName
                                withdrawalDetailVo.bankName = it.bankName
                                withdrawalDetailVo.channelType = SSMobileWalletCoreEnumType.ChannelType.fromId(it.channelTypeId)
                            }

                            vo.withdrawalDetail = withdrawalDetailVo
                        }

                        // Update wallet card balance
                        WalletSdkHolder.getInstance().updateWalletCardBalance(vo.selectedWalletCard)

                        // The success value carries the card balances and limits, not a
                        // transaction id.
                        notifySuccess(serviceType, vo, callback)
                    } catch (exception: ResponseHandlingException) {
                    }
                }

                // Same error path as the other flows: the dialog result becomes the stored error
                // that is reported to the callback.
                override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    setError(showErrorDialog(serviceType, error, callback))

                    this@WithdrawalService.getError()?.type
                    val sdkErrorType = SSErrorType.SSErrorTypeBusiness

                    notifyFailure(serviceType, this@WithdrawalService.getError(), callback)
                }
            })
        }
    }

    /**
     * Commits a withdrawal previously prepared by requestWithdrawal, identified only by its
     * transactionRequestId; the response may ask for an OTP.
     */
    fun confirmWithdrawal(context: Context?, model: SSWithdrawalModelVO, callback: ServiceCallback) {
        // Set the super class context
        super.setContext(context)

        // Get the service type
        val serviceType = SSMobileWalletCoreEnumType.ServiceType.ServiceTypeWithdrawalConfirm

        // Need to convert the model vo into a model dao.
        val modelDao = WithdrawalModelDAO()

        // Transaction request ID
        modelDao.transactionRequestId = model.transactionRequestId

        // Execute
        context?.let {
            // With a null context the confirmation is never sent and the callback is never called.
            ServiceDispatcher.dispatchWithListener(it, serviceType, modelDao, object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType,
                    baseUrl: String?,
                    currentServicePath: String?
                ): String? {
                    return try {
                        // A WalletLoggingException during URL resolution becomes a null URL.
                        resolveMessage(serviceType, baseUrl, currentServicePath, callback)
                    } catch (exception: WalletLoggingException) {
                        null
                    }
                }
            }, object : ResponseCallback {
                override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType, response: Any?) {
                    try {
                        // The base handler sees the response before it is cast and mapped; a
                        // WalletNotifyException anywhere in this block ends it without
                        // notifySuccess.
                        this@WithdrawalService.onResult(serviceType, response)
                        val responseDao = response as WithdrawalModelDAO

                        // Need to convert the dao to vo
                        val vo = SSWithdrawalModelVO()

                        responseDao.selectedWalletCard?.let {
                            val walletCardVo = SSWalletCardVO()
                            walletCardVo.cardId = it.cardId
                            walletCardVo.cardBalance = it.cardBalance
                            walletCardVo.frozenBalance = it.frozenBalance
                            vo.selectedWalletCard = walletCardVo
                        }

                        responseDao.withdrawalDetail?.let {
                            val withdrawalDetailVo = SSWithdrawalDetailVO()
                            // Unlike the request mapping, the save flag is not copied back here.
                            withdrawalDetailVo.channelType = SSMobileWalletCoreEnumType.ChannelType.fromId(it.channelTypeId)
                            withdrawalDetailVo.amount = it.amount
                            withdrawalDetailVo.withdrawalCharges = it.withdrawalCharges
                            withdrawalDetailVo.withdrawalNetAmount = it.withdrawalNetAmount
                            withdrawalDetailVo.bankName = it.bankName
                            withdrawalDetailVo.accountNo = it.accountNo
                            withdrawalDetailVo.accountName = it.accountName

                            vo.withdrawalDetail = withdrawalDetailVo
                        }

                        // The confirmed transaction id replaces the request id used to send this
                        // call.
                        vo.transactionId = responseDao.transactionId

                        // Status is mapped only when the response has one; otherwise vo.status
                        // stays unset.
                        responseDao.status?.let {
                            val statusVo = SSStatusVO()
                            statusVo.code = it.code
                            statusVo.message = it.message

                            vo.status = statusVo
                        }

                        // OTP details exist only when the response asks for a one-time password;
                        // otherwise vo.otp stays unset.
                        responseDao.otp?.let {
                            val otpVo = SSOtpVO()
                            // The OTP type arrives as a numeric id and is turned into the enum
                            // with fromId.
                            otpVo.otpType = SSMobileWalletCoreEnumType.OtpType.fromId(it.otpTypeId)
                            otpVo.otpPacNo = it.otpPacNo
                            otpVo.otpMobileNo = it.otpMobileNo
                            otpVo.otpMobileNoCountryCode = it.otpMobileNoCountryCode

                            // The resend wait is fixed at 10000 ms, that is 10 seconds, and is not
                            // taken from the response.
                            otpVo.allowResendTimerMilliseconds = 10000L
                            vo.otp = otpVo
                        }

                        // Reports the mapped card, detail, transaction id, status and OTP to the
                        // caller.
                        notifySuccess(serviceType, vo, callback)
                    } catch (exception: WalletNotifyException) {
                    }
                }

                override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    try {
                        // The try also guards the failure report: a WalletNotifyException here
                        // ends the handler without calling notifyFailure.
                        setError(showErrorDialog(serviceType, error, callback))

                        this@WithdrawalService.getError()?.type
                        val sdkErrorType = SSErrorType.SSErrorTypeBusiness

                        notifyFailure(serviceType, this@WithdrawalService.getError(), callback)
                    } catch (exception: WalletNotifyException) {
                    }
                }
            })
        }
    }
}
