/*
 * Builds request DAOs for three top-up calls (status check, fee lookup and the top-up itself) from
 * SDK value objects and sends each through ServiceDispatcher.dispatchWithListener. Each call maps
 * the returned TopUpModelDAO into a new SSTopUpModelVO and hands it to the caller's ResultListener
 * through notifySuccess. Errors go through showErrorDialog, setError and notifyFailure instead.
 * Every call passes its own ServiceUrlResolver, which delegates to resolveMessage and turns one
 * exception type into a null URL. Status checks also write top-up limits, newly seen cards and
 * approved balances into the shared WalletSdkHolder cache and CardBindingManager, and the service
 * is meant to be reached only through getInstance.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.TopUpDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.GeoLocationInfoDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTopUpDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO
import org.junit.Assert

/**
 * setContext, setError, getError, onResult, resolveMessage, showErrorDialog and the notify methods
 * used below come from BaseServiceHandler, and every public method calls setContext before
 * building its request.
 */
class TopUpService : BaseServiceHandler() {
    init {
        // Uses JUnit's Assert to require that no instance has been stored yet, so constructing a
        // second TopUpService after getInstance has created one throws AssertionError; the message
        // argument is whatever StringDecoder returns.
        Assert.assertTrue(StringDecoder.copyValueOf("", 106), instance == null)
    }

    /**
     * Sends only the async flag, the transaction request id, the top-up method id and the selected
     * card id; everything else in the response is read back from the server's TopUpModelDAO.
     */
    fun topUpCheckStatus(context: Context?, topUpModelVO: SSTopUpModelVO, serviceCallback: BaseServiceHandler.ResultListener) {
        setContext(context)
        val topUpModelDAO = TopUpModelDAO()
        topUpModelDAO.isAsyncCheck = topUpModelVO.isAsyncCheck
        topUpModelDAO.transactionRequestId = topUpModelVO.transactionRequestId
        val topUpDetailDAO = TopUpDetailDAO()
        val topUpDetailVO = topUpModelVO.topUpDetail
        // When topUpDetail or its method is null, the id of TopUpMethodTypeUnknown is sent, so the
        // field is never left at the DAO default.
        topUpDetailDAO.topUpMethod = (topUpDetailVO?.topUpMethod ?: SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeUnknown).id
        topUpModelDAO.topUpDetail = topUpDetailDAO
        val walletCardDAO = WalletCardDAO()
        val selectedWalletCardVO = topUpModelVO.selectedWalletCard
        // A WalletCardDAO is attached even when no card is selected; its cardId is then null.
        walletCardDAO.cardId = selectedWalletCardVO?.cardId
        topUpModelDAO.selectedWalletCard = walletCardDAO

        // The context is forced non-null here, so a null context throws NullPointerException only
        // after setContext has already stored it.
        ServiceDispatcher.dispatchWithListener(
                context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeTopUpCheckStatus,
                topUpModelDAO,
                object : ServiceUrlResolver {
                    // Returns resolveMessage's result; a WalletFaultException becomes a null URL,
                    // and any other exception propagates to the dispatcher.
                    override fun resolveServiceUrl(serviceType: SSMobileWalletCoreEnumType.ServiceType?, previousServiceID: String?, errorCode: String?): String? {
                        return try {
                            resolveMessage(serviceType, previousServiceID, errorCode, serviceCallback)
                        } catch (ex: WalletFaultException) {
                            null
                        }
                    }
                },
                object : ResponseCallback {
                    override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, obj: Any?) {
                        // The base handler's onResult runs before any mapping, so it sees the raw
                        // response object.
                        this@TopUpService.onResult(type, obj)
                        // Non-null cast: a null or non-TopUpModelDAO response throws here and
                        // notifySuccess is never reached.
                        val topUpModelDAO = obj as TopUpModelDAO
                        val topUpModelVO = SSTopUpModelVO()
                        //selected walletcard
                        val walletCardDAO = topUpModelDAO.selectedWalletCard
                        if (null != walletCardDAO) {
                            val foundWalletCard = SSWalletCardVO()
                            foundWalletCard.cardId = walletCardDAO.cardId
                            foundWalletCard.cardBalance = walletCardDAO.cardBalance
                            foundWalletCard.frozenBalance = walletCardDAO.frozenBalance
                            topUpModelVO.selectedWalletCard = foundWalletCard
                        }

                        // Max TopUp amount
                        val maxTopUpAmountTemp: String? = topUpModelDAO.maxTopUpAmount
                        if (null != maxTopUpAmountTemp) {
                            // A non-null limit is stored both in the global WalletSdkHolder and in
                            // the result; a null limit leaves the previously cached value
                            // untouched.
                            WalletSdkHolder.getInstance().maxTopUpAmount = maxTopUpAmountTemp
                            topUpModelVO.setMaxTopUpAmount(maxTopUpAmountTemp)
                        }

                        // Min TopUp amount
                        val minTopUpAmountTemp: String? = topUpModelDAO.minTopUpAmount
                        if (null != minTopUpAmountTemp) {
                            WalletSdkHolder.getInstance().minTopUpAmount = minTopUpAmountTemp
                            topUpModelVO.minTopUpAmount = minTopUpAmountTemp
                        }

                        //transaction detail vo
                        val topUpDetailDAO = topUpModelDAO.topUpDetail
                        if (null != topUpDetailDAO) {
                            val topUpDetailVO = SSTopUpDetailVO()
                            // Numeric ids from the response are turned back into enum values
                            // through findById.
                            topUpDetailVO.channelType = SSMobileWalletCoreEnumType.ChannelType.findById(topUpDetailDAO.channelTypeId)
                            topUpDetailVO.amount = topUpDetailDAO.amount
                            topUpDetailVO.topUpMethod = SSMobileWalletCoreEnumType.TopUpMethodType.findById(topUpDetailDAO.topUpMethod)
                            topUpDetailVO.processingFee = topUpDetailDAO.processingFee
                            topUpDetailVO.isBindCardRequestFailed = topUpDetailDAO.isBindCardRequestFailed

                            // A card is only processed when the response carries one and its
                            // cardId is not empty according to isEmptyString.
                            if (null != topUpModelDAO.topUpDetail?.creditDebitCard && !StringFormatUtil.isEmptyString(topUpModelDAO.topUpDetail?.creditDebitCard?.cardId)) {

                                val creditDebitCardDAO = topUpDetailDAO.creditDebitCard
                                topUpDetailVO.creditDebitCard = SSWalletCardVO(creditDebitCardDAO)

                                // check if card already cached
                                val wcVO: SSWalletCardVO? = WalletSdkHolder.getInstance().findWalletCard(topUpDetailDAO.creditDebitCard?.cardId!!)
                                // The card is only cached when WalletSdkHolder does not already
                                // know its id, so repeated status checks for the same card do not
                                // add it twice.
                                if (null == wcVO) {

                                    // add card into cached list
                                    var walletCardList = WalletSdkHolder.getInstance().cachedWalletCardList
                                    // The cached list is changed in place and then assigned back.
                                    // When the cached list is null, nothing is added and null is
                                    // written back, but the card still reaches CardBindingManager.
                                    if (null != walletCardList) {
                                        walletCardList.add(topUpDetailVO.creditDebitCard!!)
                                    }

                                    // cache
                                    WalletSdkHolder.getInstance().cachedWalletCardList = walletCardList

                                    // CardBindingManager receives the DAO, while the cached list
                                    // holds the SSWalletCardVO built from it.
                                    CardBindingManager.getInstance().addWalletCard(creditDebitCardDAO)
                                }
                            }
                            topUpModelVO.topUpDetail = topUpDetailVO
                        }

                        //transaction Status
                        val transactionId = topUpModelDAO.transactionId
                        if (null != transactionId) {
                            topUpModelVO.transactionId = transactionId
                        }
                        val statusDAO = topUpModelDAO.status
                        if (null != statusDAO) {
                            val statusVO = SSStatusVO()
                            statusVO.code = statusDAO.code
                            statusVO.message = statusDAO.message
                            topUpModelVO.status = statusVO

                            // The balance update runs only when the status code maps to
                            // TransactionStatusTypeApproved. status!! cannot fail because it was
                            // assigned just above. selectedWalletCard may still be null if the
                            // response had no card.
                            if (SSMobileWalletCoreEnumType.TransactionStatusType.findById(topUpModelVO.status!!.code) == SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved) {
                                // update cached instance card Balance
                                WalletSdkHolder.getInstance().updateWalletCardBalance(topUpModelVO.selectedWalletCard)
                                val logger = SessionRuntime.logger
                                // Logs the cached balance after the update, read back by card id;
                                // the empty-string prefix turns a missing card or balance into the
                                // text "null".
                                if ((null != logger) && logger.isDebugEnabled) {
                                    SessionRuntime.logger?.debug("" + topUpModelVO.selectedWalletCard?.cardId?.let { WalletSdkHolder.getInstance().findWalletCardById(it) }?.cardBalance)
                                }
                            }
                        }

                        val transId2 = topUpModelDAO.transactionRequestId
                        if (null != transId2) {
                            topUpModelVO.transactionRequestId = transId2
                        }
                        // The result is a new VO built only from the response; the caller's
                        // topUpModelVO is not changed.
                        notifySuccess(type, topUpModelVO, serviceCallback)
                    }

                    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {

                        // The error returned by showErrorDialog is stored with setError and then
                        // read back through getError for notifyFailure, so the listener gets that
                        // result rather than the raw error.
                        setError(showErrorDialog(serviceType, error, serviceCallback))
                        if (getError()?.getType() != SSErrorType.SSErrorTypeBusiness) {
                        }

                        notifyFailure(serviceType, getError(), serviceCallback)
                    }
                })
    }

    /**
     * Sends the method, the amount and the full card details, including number and CVV, so the
     * server can quote the charge before a top-up.
     */
    fun retrieveTopUpFee(context: Context?, topUpModelVO: SSTopUpModelVO, serviceCallback: BaseServiceHandler.ResultListener) {
        setContext(context)
        val topUpModelDAO = TopUpModelDAO()
        val topUpDetailDAO = TopUpDetailDAO()
        val modelTopUpDetail = topUpModelVO.topUpDetail
        if (null != modelTopUpDetail) {
            // A missing method is sent as -1 here, while topUpCheckStatus sends the Unknown enum's
            // id in the same case.
            topUpDetailDAO.topUpMethod = modelTopUpDetail.topUpMethod?.id ?: -1
            topUpDetailDAO.amount = modelTopUpDetail.amount
            // Card fields are copied through setter methods one by one; without a card, the detail
            // carries only method and amount.
            if (null != modelTopUpDetail.creditDebitCard) {
                val walletCardDAO = WalletCardDAO()
                walletCardDAO.cardId = modelTopUpDetail.creditDebitCard!!.cardId
                walletCardDAO.cardHolderName = modelTopUpDetail.creditDebitCard!!.cardHolderName
                walletCardDAO.setCardNumber(modelTopUpDetail.creditDebitCard!!.cardNumber)
                walletCardDAO.expiryDate = modelTopUpDetail.creditDebitCard!!.expiryDate
                walletCardDAO.setCvv(modelTopUpDetail.creditDebitCard!!.cvv)
                walletCardDAO.setProfileId(modelTopUpDetail.creditDebitCard!!.profileId)
                topUpDetailDAO.creditDebitCard = walletCardDAO
            }
        }
        // The detail is always attached; with no topUpDetail in the input it is an empty
        // TopUpDetailDAO with default values.
        topUpModelDAO.topUpDetail = topUpDetailDAO

        ServiceDispatcher.dispatchWithListener(
                context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeTopUpFeeRetrieval,
                topUpModelDAO,
                object : ServiceUrlResolver {
                    // This resolver catches WalletCoreFaultException; every other exception from
                    // resolveMessage propagates.
                    override fun resolveServiceUrl(serviceType: SSMobileWalletCoreEnumType.ServiceType?, previousServiceID: String?, errorCode: String?): String? {
                        return try {
                            resolveMessage(serviceType, previousServiceID, errorCode, serviceCallback)
                        } catch (ex: WalletCoreFaultException) {
                            null
                        }
                    }
                },
                object : ResponseCallback {
                    override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, obj: Any?) {
                        this@TopUpService.onResult(type, obj)
                        // Nullable cast: a null response still ends in notifySuccess with an empty
                        // SSTopUpModelVO.
                        val topUpModelDAO = obj as TopUpModelDAO?
                        val topUpModelVO = SSTopUpModelVO()
                        // The detail VO is only built when both the response and its topUpDetail
                        // are present; otherwise the result has no topUpDetail.
                        if (null != topUpModelDAO) {
                            val topUpDetailDAO = topUpModelDAO.topUpDetail
                            if (null != topUpDetailDAO) {
                                val topUpDetailVO = SSTopUpDetailVO()
                                topUpDetailVO.channelType = SSMobileWalletCoreEnumType.ChannelType.findById(topUpDetailDAO.channelTypeId)
                                topUpDetailVO.chargePercentage = topUpDetailDAO.chargePercentage
                                // Empty amount, authorized amount or fee strings are skipped, so
                                // those fields keep the SSTopUpDetailVO defaults instead of
                                // becoming empty.
                                if (!StringFormatUtil.isEmptyString(topUpDetailDAO.amount)) {
                                    topUpDetailVO.amount = topUpDetailDAO.amount
                                }
                                if (!StringFormatUtil.isEmptyString(topUpDetailDAO.amountAuthorized)) {
                                    topUpDetailVO.amountAuthorized = topUpDetailDAO.amountAuthorized
                                }
                                if (!StringFormatUtil.isEmptyString(topUpDetailDAO.processingFee)) {
                                    topUpDetailVO.processingFee = topUpDetailDAO.processingFee
                                }
                                topUpModelVO.topUpDetail = topUpDetailVO
                            }
                        }
                        notifySuccess(type, topUpModelVO, serviceCallback)
                    }

                    // Same error path as the status check: the showErrorDialog result goes to
                    // setError and then to notifyFailure.
                    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                        setError(showErrorDialog(serviceType, error, serviceCallback))
                        if (getError()?.getType() != SSErrorType.SSErrorTypeBusiness) {
                        }
                        notifyFailure(serviceType, getError(), serviceCallback)
                    }
                })
    }

    /**
     * Builds the full payment request: channel, amount, fee, method, gateway, an optional card,
     * the device location and the target wallet card. Depending on the gateway it also adds the
     * device IP.
     */
    fun topUp(context: Context?, topUpModelVO: SSTopUpModelVO, serviceCallback: BaseServiceHandler.ResultListener) {
        setContext(context)
        val topUpDetailDAO = TopUpDetailDAO()
        // A missing detail or channel sends the id of ChannelTypeUnknown.
        topUpDetailDAO.channelTypeId = (topUpModelVO.topUpDetail?.channelType ?: SSMobileWalletCoreEnumType.ChannelType.ChannelTypeUnknown).id
        topUpDetailDAO.amount = topUpModelVO.topUpDetail?.amount
        topUpDetailDAO.processingFee = topUpModelVO.topUpDetail?.processingFee
        val topUpMethod = topUpModelVO.topUpDetail?.topUpMethod
        // The method id is only set when one is given; otherwise the DAO keeps its default.
        if (null != topUpMethod) {
            topUpDetailDAO.topUpMethod = topUpMethod.id
        }
        // gatewayType is required: a null topUpDetail or gatewayType throws NullPointerException
        // here, before anything is dispatched.
        topUpDetailDAO.gatewayTypeId = topUpModelVO.topUpDetail?.gatewayType!!.id

        // Only the Napas gateway gets the device IP, fetched with getDeviceIp(true).
        if (topUpModelVO.topUpDetail?.gatewayType == SSMobileWalletCoreEnumType.GatewayType.GatewayTypeNapas) {
            topUpDetailDAO.deviceIp = ErrorMessageFormatter.ParameterLoader.getDeviceIp(true)
        }

        // Card details, including CVV, issue date and the bind-card-charge flag, are copied only
        // when the input has a creditDebitCard.
        if (null != topUpModelVO.topUpDetail && null != topUpModelVO.topUpDetail!!.creditDebitCard) {
            val walletCardDAO = WalletCardDAO()
            walletCardDAO.cardHolderName = topUpModelVO.topUpDetail!!.creditDebitCard!!.cardHolderName
            walletCardDAO.cardNumber = topUpModelVO.topUpDetail!!.creditDebitCard!!.cardNumber
            walletCardDAO.expiryDate = topUpModelVO.topUpDetail!!.creditDebitCard!!.expiryDate
            walletCardDAO.cvv = topUpModelVO.topUpDetail!!.creditDebitCard!!.cvv
            walletCardDAO.bankId = topUpModelVO.topUpDetail!!.creditDebitCard!!.bankId
            walletCardDAO.cardId = topUpModelVO.topUpDetail!!.creditDebitCard!!.cardId
            walletCardDAO.profileId = topUpModelVO.topUpDetail!!.creditDebitCard!!.profileId
            walletCardDAO.issuedDate = topUpModelVO.topUpDetail!!.creditDebitCard!!.issuedDate
            walletCardDAO.isBindCardCharge = topUpModelVO.topUpDetail!!.creditDebitCard!!.isBindCardCharge
            topUpDetailDAO.creditDebitCard = walletCardDAO
        }
        // Latitude, longitude and altitude are each read from a separate getGeoLocationInfo()
        // call.
        val geoLocationInfoDAO = GeoLocationInfoDAO()
        geoLocationInfoDAO.latitude = ErrorMessageFormatter.ParameterLoader.getGeoLocationInfo().latitude
        geoLocationInfoDAO.longitude = ErrorMessageFormatter.ParameterLoader.getGeoLocationInfo().longitude
        geoLocationInfoDAO.altitude = ErrorMessageFormatter.ParameterLoader.getGeoLocationInfo().altitude
        topUpDetailDAO.geoLocationInfo = geoLocationInfoDAO
        val topUpModelDAO = TopUpModelDAO()
        topUpModelDAO.topUpDetail = topUpDetailDAO
        val walletCardDAO = WalletCardDAO()
        // The target wallet card is always sent as a WalletCardDAO; its cardId is null when no
        // card is selected.
        walletCardDAO.cardId = topUpModelVO.selectedWalletCard?.cardId
        topUpModelDAO.selectedWalletCard = walletCardDAO

        ServiceDispatcher.dispatchWithListener(
                context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeTopUp,
                topUpModelDAO,
                object : ServiceUrlResolver {
                    // This resolver catches WalletPaymentException and returns null; other
                    // exceptions propagate.
                    override fun resolveServiceUrl(serviceType: SSMobileWalletCoreEnumType.ServiceType?, previousServiceID: String?, errorCode: String?): String? {
                        return try {
                            resolveMessage(serviceType, previousServiceID, errorCode, serviceCallback)
                        } catch (ex: WalletPaymentException) {
                            null
                        }
                    }
                },
                object : ResponseCallback {
                    override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, obj: Any?) {
                        // A WalletDeviceException thrown during mapping is caught below, and then
                        // neither notifySuccess nor notifyFailure runs for this response.
                        try {
                            this@TopUpService.onResult(type, obj)
                            val topUpModelDAO = obj as TopUpModelDAO
                            val topUpModelVO = SSTopUpModelVO()

                            //transaction detail vo
                            val topUpDetailDAO = topUpModelDAO.topUpDetail
                            // Only amount, channel, method and fee come back in the detail; card
                            // data in the response is not mapped here.
                            if (null != topUpDetailDAO) {
                                val topUpDetailVO = SSTopUpDetailVO()
                                topUpDetailVO.amount = topUpDetailDAO.amount
                                topUpDetailVO.channelType = SSMobileWalletCoreEnumType.ChannelType.findById(topUpDetailDAO.channelTypeId)
                                topUpDetailVO.setTopUpMethod(SSMobileWalletCoreEnumType.TopUpMethodType.findById(topUpDetailDAO.topUpMethod))
                                topUpDetailVO.processingFee = topUpDetailDAO.processingFee
                                topUpModelVO.setTopUpDetail(topUpDetailVO)
                            }

                            //selected walletcard
                            val walletCardDAO = topUpModelDAO.selectedWalletCard
                            if (null != walletCardDAO) {
                                val walletCardVO = SSWalletCardVO()
                                walletCardVO.cardId = walletCardDAO.cardId
                                walletCardVO.cardBalance = walletCardDAO.cardBalance
                                walletCardVO.frozenBalance = walletCardDAO.frozenBalance
                                topUpModelVO.setSelectedWalletCard(walletCardVO)
                            }
                            // Gateway URLs, ids, the PayNow QR and the OTP flag are copied even
                            // when null, unlike topUpCheckStatus, which copies ids only when
                            // present.
                            topUpModelVO.setEcomGatewayRequestUrl(topUpModelDAO.ecomGatewayRequestUrl)
                            topUpModelVO.setGatewayRequestUrl(topUpModelDAO.gatewayRequestUrl)
                            topUpModelVO.setGatewayBaseUrl(topUpModelDAO.gatewayBaseUrl)
                            topUpModelVO.setTransactionRequestId(topUpModelDAO.transactionRequestId)
                            topUpModelVO.setTransactionId(topUpModelDAO.transactionId)

                            topUpModelVO.setPayNowQR(topUpModelDAO.payNowQR)
                            topUpModelVO.isOtpValidationRequired = topUpModelDAO.isOtpValidationRequired
                            notifySuccess(type, topUpModelVO, serviceCallback)
                        } catch (eg: WalletDeviceException) {
                            // do nothing
                        }
                    }

                    // Same error path as the other calls: the showErrorDialog result is stored and
                    // passed to notifyFailure.
                    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                        setError(showErrorDialog(serviceType, error, serviceCallback))
                        if (getError()?.getType() != SSErrorType.SSErrorTypeBusiness) {
                        }

                        notifyFailure(serviceType, getError(), serviceCallback)
                    }
                })
    }

    companion object {
        /**
         * Holds the single service instance; it is only assigned inside getInstance.
         */
        private var instance: TopUpService? = null

        @JvmStatic
        fun getInstance(): TopUpService {
            // Double-checked creation: the outer check skips the lock once the instance exists.
            // The inner check, under the class lock, stops two threads from both constructing one,
            // which would also trip the init assertion.
            if (instance == null) {
                synchronized(TopUpService::class.java) {
                    if (instance == null) {
                        instance = TopUpService()
                    }
                }
            }
            // Non-null at this point, because the block above assigns it whenever it was null.
            return instance!!
        }
    }
}
