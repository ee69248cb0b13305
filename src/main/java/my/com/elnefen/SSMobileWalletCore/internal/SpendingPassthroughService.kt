/*
 * Turns the SDK's direct-spending value objects into DirectSpendingModelDAO requests, sends them
 * through ServiceDispatcher, and maps the responses back into SSSpendingPassthroughModelVO objects
 * for a ResultListener. submitSpendingPassthrough sends the full payment detail and returns only
 * the gateway URLs and request id. checkSpendingStatus sends a request id and mid, maps the fuller
 * status response, and may add a newly seen card to the shared wallet card cache. Both methods
 * store the context on the base handler, choose an e-commerce or regular service type from
 * WalletSdkHolder, and use the inherited resolveMessage, notifySuccess and notifyFailure helpers.
 * One instance is reached through sharedInstance.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentInputFieldDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.CouponDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingPassthroughDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.GeoLocationInfoDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBillPaymentDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBillPaymentInputFieldVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCardListVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCouponDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSDiscountDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSpendingPassthroughDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingPassthroughModelVO

import org.junit.Assert

/**
 * SpendingPassthroughService - Submits direct spending (passthrough) requests
 * and checks their status.
 */
internal class SpendingPassthroughService : BaseServiceHandler() {

    /**
     * Runs on every construction and asserts through JUnit's Assert that the companion's instance
     * is still null, so constructing a second object after sharedInstance has made one throws an
     * AssertionError carrying the message built by StringDecoder.
     */
    init {
        Assert.assertTrue(StringDecoder.copyValueOf("", 50), instance == null)
    }

    /**
     * Asks the backend for the state of an earlier spending request and reports the mapped result,
     * or the error, to the listener through the inherited notifySuccess and notifyFailure helpers.
     */
    fun checkSpendingStatus(
        context: Context?,
        ssSpendingPassthroughModelVO: SSSpendingPassthroughModelVO,
        listener: BaseServiceHandler.ResultListener
    ) {
        try {
            // Stores the context on the base handler before any request object is built or
            // dispatched.
            super.setContext(context)
            
            // The status request carries only the async flag, the transaction request id and, if
            // present, a detail holding the mid; no other detail field from the caller is sent.
            val requestDAO = DirectSpendingModelDAO().apply {
                isAsyncCheck = ssSpendingPassthroughModelVO.isAsyncCheck
                transactionRequestId = ssSpendingPassthroughModelVO.transactionRequestId
                
                // A detail object is attached only when both the caller's detail and its mid are
                // non-null, so a missing mid leaves the request with no spending detail at all.
                ssSpendingPassthroughModelVO.spendingPassthroughDetail?.let { spendingPassthroughDetail ->
                    spendingPassthroughDetail.mid?.let { mid ->
                        this.spendingPassthroughDetail = SpendingPassthroughDetailDAO().apply {
                            this.mid = mid
                        }
                    }
                }
            }
            
            // When the SDK is in e-commerce-only mode the e-commerce status service type is used;
            // otherwise the regular direct-spending status type is chosen.
            val serviceTypeStartedByClient = (if (WalletSdkHolder.getInstance().isEcomOnly) {
                SSMobileWalletCoreEnumType.ServiceType.ServiceTypeEcomDirectSpendingCheckStatus
            } else {
                SSMobileWalletCoreEnumType.ServiceType.ServiceTypeDirectSpendingCheckStatus
            })
            
            // The `!!` on context fails with a NullPointerException before anything is dispatched
            // when the caller passes null.
            ServiceDispatcher.dispatchWithListener(
                context!!,
                serviceTypeStartedByClient,
                requestDAO,
                object : ServiceUrlResolver {
                    // Delegates URL resolution to the inherited resolveMessage; a
                    // WalletSessionException is turned into a null URL instead of propagating into
                    // the dispatcher.
                    override fun resolveServiceUrl(
                        serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                        requestUrlString: String?,
                        backendServiceUrlString: String?
                    ): String? {
                        try {
                            return resolveMessage(serviceType, requestUrlString, backendServiceUrlString, listener)
                        } catch (e: WalletSessionException) {
                            return null
                        }
                    }
                },
                object : ResponseCallback {
                    // The base handler's onResult runs first, before any field of the response is
                    // read.
                    override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, resultObject: Any?) {
                        this@SpendingPassthroughService.onResult(serviceType, resultObject)
                        
                        // The response is expected to be a DirectSpendingModelDAO; any other type
                        // makes this cast throw a ClassCastException.
                        val spendingPassthroughModelDAO = resultObject as DirectSpendingModelDAO
                        val ecomDirectSpendingModelVO = SSSpendingPassthroughModelVO()
                        
                        spendingPassthroughModelDAO.spendingPassthroughDetail?.let { spendingPassthroughDetail ->
                            ecomDirectSpendingModelVO.spendingPassthroughDetail = SSSpendingPassthroughDetailVO().apply {
                                // Numeric ids from the response are converted to enum values
                                // through fromId, for both the channel type and the payment
                                // gateway method.
                                channelType = SSMobileWalletCoreEnumType.ChannelType.fromId(
                                    spendingPassthroughDetail.channelTypeId
                                )
                                amount = spendingPassthroughDetail.amount
                                traceNo = spendingPassthroughDetail.traceNo
                                paymentGatewayChannelId = SSMobileWalletCoreEnumType.SpendingPassthroughMethodType
                                    .fromId(spendingPassthroughDetail.paymentGatewayChannelId)
                                isBindCardRequestFailed = spendingPassthroughDetail.isBindCardRequestFailed
                                processingFee = spendingPassthroughDetail.processingFee
                                
                                // A card is copied only when the response card exists and
                                // StringFormatUtil reports its cardId as non-empty; otherwise
                                // creditDebitCard stays unset on the result.
                                spendingPassthroughDetail.creditDebitCard?.let { creditDebitCard ->
                                    if (!StringFormatUtil.isEmptyString(creditDebitCard.cardId)) {
                                        this.creditDebitCard = SSWalletCardVO(creditDebitCard)
                                        
                                        // When the wallet does not yet know this card id, the card
                                        // is added in two places: the value object goes into the
                                        // cached wallet card list and the raw DAO goes to
                                        // CardBindingManager.
                                        if (WalletSdkHolder.getInstance().findWalletCard(
                                                spendingPassthroughDetail.creditDebitCard?.cardId!!
                                            ) == null) {
                                            // The list is fetched, added to and then assigned back
                                            // so the holder's setter receives it; if the cached
                                            // list is null, the add is skipped and null is written
                                            // back.
                                            val cardList = WalletSdkHolder.getInstance().cachedWalletCardList
                                            cardList?.add(this.creditDebitCard!!)
                                            WalletSdkHolder.getInstance().cachedWalletCardList = cardList
                                            CardBindingManager.getInstance().addWalletCard(creditDebitCard)
                                        }
                                    }
                                }
                                
                                // The integer method id from the response is compared with the
                                // WebView method's id. A WebView bill gets the full set of bill
                                // fields, while any other method gets only the product code,
                                // biller name and input fields.
                                spendingPassthroughDetail.billPaymentDetail?.let { billPaymentDetail ->
                                    if (billPaymentDetail.billPaymentMethod == SSMobileWalletCoreEnumType.BillPaymentMethod.billPaymentMethodWebView.id) {
                                        this.billPaymentDetail = SSBillPaymentDetailVO().apply {
                                            this.billPaymentMethod = SSMobileWalletCoreEnumType.BillPaymentMethod
                                                .fromId(billPaymentDetail.billPaymentMethod)
                                            this.billPaymentType = SSMobileWalletCoreEnumType.BillPaymentType
                                                .fromId(billPaymentDetail.billPaymentTypeId)
                                            this.billTransactionId = billPaymentDetail.billTransactionId
                                            this.providerName = billPaymentDetail.providerName
                                            this.serviceName = billPaymentDetail.serviceName
                                            this.amount = billPaymentDetail.amount
                                            this.billNo = billPaymentDetail.billNo
                                            this.currency = billPaymentDetail.currency
                                            this.billName = billPaymentDetail.billName
                                            this.billAddress = billPaymentDetail.billAddress
                                            this.billId = billPaymentDetail.billId
                                            this.billCycle = billPaymentDetail.billCycle
                                            this.productCode = billPaymentDetail.productCode
                                            this.quantity = billPaymentDetail.quantity
                                            this.denom = billPaymentDetail.denom
                                            this.topupPhone = billPaymentDetail.topupPhone
                                            this.totalDiscount = billPaymentDetail.totalDiscount
                                            
                                            // The target list is built even when the response has
                                            // no card list, but it is assigned only inside the
                                            // let, so cardList stays unset when the response
                                            // carries none.
                                            val ssCardListVOList = ArrayList<SSCardListVO>()
                                            billPaymentDetail.cardList?.let { cardList ->
                                                for (i in cardList.indices) {
                                                    ssCardListVOList.add(
                                                        SSCardListVO().apply {
                                                            // Each card's serial, expiry date and pin code are
                                                            // copied one entry at a time, so the result keeps
                                                            // the response's order.
                                                            this.serial = cardList[i].serial
                                                            this.expireDate = cardList[i].expireDate
                                                            this.pinCode = cardList[i].pinCode
                                                        }
                                                    )
                                                }
                                                this.cardList = ssCardListVOList
                                            }
                                        }
                                    } else {
                                        this.billPaymentDetail = SSBillPaymentDetailVO().apply {
                                            this.productCode = billPaymentDetail.productCode
                                            this.billerName = billPaymentDetail.billerName
                                            
                                            // A null or empty input field list becomes a new empty
                                            // list, so billPaymentInputFieldList on the result is
                                            // never null in this branch.
                                            val ssBillPaymentInputFieldVOList = if (billPaymentDetail.billPaymentInputFieldList != null &&
                                                !billPaymentDetail.billPaymentInputFieldList!!.isEmpty()) {
                                                billPaymentDetail.billPaymentInputFieldList?.map {
                                                    SSBillPaymentInputFieldVO().apply {
                                                        this.billPaymentFieldName = it.billPaymentFieldName
                                                        this.billPaymentFieldValue = it.billPaymentFieldValue
                                                    }
                                                }?.toMutableList() ?: ArrayList()
                                            } else {
                                                ArrayList()
                                            }
                                            this.billPaymentInputFieldList = ssBillPaymentInputFieldVOList
                                        }
                                    }
                                }
                            }
                        }
                        
                        // Only a non-null transaction id is copied, so the value object keeps its
                        // own default when the response has none.
                        spendingPassthroughModelDAO.transactionId?.let { transactionId ->
                            ecomDirectSpendingModelVO.transactionId = transactionId
                        }
                        
                        // The status is mapped only when the response carries one; code and
                        // message are always copied from it, and reason only when it is non-null.
                        spendingPassthroughModelDAO.status?.let { statusDAO ->
                            ecomDirectSpendingModelVO.status = SSStatusVO().apply {
                                this.code = statusDAO.code
                                this.message = statusDAO.message
                                statusDAO.reason?.let { reason ->
                                    this.reason = reason
                                }
                            }
                        }
                        
                        spendingPassthroughModelDAO.transactionRequestId?.let { transactionRequestId ->
                            ecomDirectSpendingModelVO.transactionRequestId = transactionRequestId
                        }
                        
                        // The coupon is copied with its number, name and code, and its discount
                        // detail is mapped only when the response includes one.
                        spendingPassthroughModelDAO.couponDetail?.let { couponDetailDAO ->
                            ecomDirectSpendingModelVO.couponDetail = SSCouponDetailVO().apply {
                                this.couponNo = couponDetailDAO.couponNo
                                this.couponName = couponDetailDAO.couponName
                                this.couponCode = couponDetailDAO.couponCode
                                
                                couponDetailDAO.discountDetail?.let { discountDetailDAO ->
                                    this.discountDetail = SSDiscountDetailVO().apply {
                                        // A null coupon type maps to DiscountTypeUnknown instead
                                        // of being passed to fromId.
                                        couponType = (if (discountDetailDAO.couponType != null) {
                                            SSMobileWalletCoreEnumType.CouponType.fromId(discountDetailDAO.couponType)
                                        } else {
                                            SSMobileWalletCoreEnumType.CouponType.DiscountTypeUnknown
                                        })
                                        couponValue = discountDetailDAO.couponValue
                                        discountAmount = discountDetailDAO.discountAmount
                                        amount = discountDetailDAO.amount
                                        netAmount = discountDetailDAO.netAmount
                                        roundingAdjustment = discountDetailDAO.roundingAdjustment
                                        currencyCode = discountDetailDAO.currencyCode
                                    }
                                }
                            }
                        }
                        
                        // Success is reported only after every part of the response has been
                        // mapped onto the value object.
                        notifySuccess(serviceType, ecomDirectSpendingModelVO, listener)
                    }
                    
                    override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, serviceEngineError: SSError) {
                        // The error returned by showErrorDialog is stored through setError, and
                        // that stored error, possibly null, is what notifyFailure hands to the
                        // listener.
                        setError(showErrorDialog(serviceType, serviceEngineError, listener))
                        val errorType = if (getError() == null) SSErrorType.SSErrorTypeBusiness else getError()!!.type
                        notifyFailure(serviceType, getError(), listener)
                    }
                }
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Sends a new direct-spending payment built from the caller's value object and reports the
     * gateway URLs and request id to the listener. Here the request is built outside any try, so
     * exceptions from building or dispatching reach the caller.
     */
    fun submitSpendingPassthrough(
        context: Context?,
        ssSpendingPassthroughModelVO: SSSpendingPassthroughModelVO,
        listener: BaseServiceHandler.ResultListener
    ) {
        super.setContext(context)
        
        val spendingPassthroughDetailDAO = SpendingPassthroughDetailDAO().apply {
            // Both the channel type and the gateway type are required: a null detail, channelType
            // or gatewayType throws a NullPointerException before the request is sent.
            channelTypeId = ssSpendingPassthroughModelVO.spendingPassthroughDetail?.channelType!!.id
            gatewayTypeId = ssSpendingPassthroughModelVO.spendingPassthroughDetail?.gatewayType!!.id
            
            // Only the Napas gateway type gets a device IP, taken from
            // ParameterLoader.getLocalIpAddress(true); for the other gateway types deviceIp is
            // left unset.
            if (ssSpendingPassthroughModelVO.spendingPassthroughDetail?.gatewayType == SSMobileWalletCoreEnumType.GatewayType.GatewayTypeNapas) {
                deviceIp = ParameterLoader.getLocalIpAddress(true)
            }
            
            amount = ssSpendingPassthroughModelVO.spendingPassthroughDetail?.amount
            // Processing fee, customField01 and productDesc are set only when present, so the
            // DAO's own defaults stay in place otherwise. Amount, mid and traceNo are always
            // copied, even when null.
            ssSpendingPassthroughModelVO.spendingPassthroughDetail?.processingFee?.let { processingFee ->
                this.processingFee = processingFee
            }
            mid = ssSpendingPassthroughModelVO.spendingPassthroughDetail?.mid
            ssSpendingPassthroughModelVO.spendingPassthroughDetail?.customField01?.let { customField01 ->
                this.customField01 = customField01
            }
            traceNo = ssSpendingPassthroughModelVO.spendingPassthroughDetail?.traceNo
            // A missing payment gateway method falls back to SpendingPassthroughMethodTypeUnknown,
            // so an id is always sent for it.
            paymentGatewayChannelId = (ssSpendingPassthroughModelVO.spendingPassthroughDetail?.paymentGatewayChannelId
                ?: SSMobileWalletCoreEnumType.SpendingPassthroughMethodType.SpendingPassthroughMethodTypeUnknown).id
            
            // The card is copied field by field into a WalletCardDAO, including number, expiry
            // date and cvv, only when the caller supplied one.
            ssSpendingPassthroughModelVO.spendingPassthroughDetail?.creditDebitCard?.let { creditDebitCard ->
                this.creditDebitCard = WalletCardDAO().apply {
                    cardHolderName = creditDebitCard.cardHolderName
                    cardNumber = creditDebitCard.cardNumber
                    expiryDate = creditDebitCard.expiryDate
                    cvv = creditDebitCard.cvv
                    cardId = creditDebitCard.cardId
                    profileId = creditDebitCard.profileId
                    issuedDate = creditDebitCard.issuedDate
                    bankId = creditDebitCard.bankId
                    isBindCardCharge = creditDebitCard.isBindCardCharge
                }
            }
            
            ssSpendingPassthroughModelVO.spendingPassthroughDetail?.productDesc?.let { productDesc ->
                this.productDesc = productDesc
            }
            
            // The enum is compared directly here. A WebView bill sends only the method id and the
            // bill transaction id, while any other method sends the product code, the favourite
            // flag and the input fields.
            ssSpendingPassthroughModelVO.spendingPassthroughDetail?.billPaymentDetail?.let { billPaymentDetail ->
                if (billPaymentDetail.billPaymentMethod == SSMobileWalletCoreEnumType.BillPaymentMethod.billPaymentMethodWebView) {
                    this.billPaymentDetail = BillPaymentDetailDAO().apply {
                        // The `!!` cannot fail in this branch, because billPaymentMethod has just
                        // been found equal to the non-null WebView constant.
                        billPaymentMethod = billPaymentDetail.billPaymentMethod!!.id
                        billTransactionId = billPaymentDetail.billTransactionId
                    }
                } else {
                    this.billPaymentDetail = BillPaymentDetailDAO().apply {
                        productCode = billPaymentDetail.productCode
                        isFavouriteBiller = billPaymentDetail.isFavouriteBiller
                        
                        // A null or empty input field list is sent as a new empty list rather than
                        // null.
                        billPaymentInputFieldList = if (billPaymentDetail.billPaymentInputFieldList != null && !billPaymentDetail.billPaymentInputFieldList!!.isEmpty()) {
                            billPaymentDetail.billPaymentInputFieldList!!.map {
                                BillPaymentInputFieldDAO().apply {
                                    billPaymentFieldName = it.billPaymentFieldName
                                    billPaymentFieldValue = it.billPaymentFieldValue
                                }
                            }.toMutableList()
                        } else {
                            ArrayList()
                        }
                    }
                }
            }
            
            // Latitude, longitude and altitude are read through three separate calls to
            // ParameterLoader.getGeoLocationInfo() and are always attached, whatever the payment
            // type.
            geoLocationInfo = GeoLocationInfoDAO().apply {
                latitude = ParameterLoader.getGeoLocationInfo().latitude
                longitude = ParameterLoader.getGeoLocationInfo().longitude
                altitude = ParameterLoader.getGeoLocationInfo().altitude
            }
            
            // A user profile is attached only when the caller supplied one, and only its email and
            // mobile number are sent.
            ssSpendingPassthroughModelVO.spendingPassthroughDetail?.userProfile?.let { userProfile ->
                this.userProfile = UserProfileDAO().apply {
                    email = if (ssSpendingPassthroughModelVO.spendingPassthroughDetail?.userProfile != null) {
                        ssSpendingPassthroughModelVO.spendingPassthroughDetail?.userProfile?.email
                    } else {
                        null
                    }
                    mobileNo = ssSpendingPassthroughModelVO.spendingPassthroughDetail?.userProfile?.mobileNo
                }
            }
        }
        
        // The outer request wraps the spending detail. A selected wallet card is sent by its
        // cardId alone, and a coupon by its number and name alone.
        val directSpendingModelDAO = DirectSpendingModelDAO().apply {
            ssSpendingPassthroughModelVO.selectedWalletCard?.let { selectedWalletCard ->
                this.selectedWalletCard = WalletCardDAO().apply {
                    cardId = selectedWalletCard.cardId
                }
            }
            this.spendingPassthroughDetail = spendingPassthroughDetailDAO
            
            ssSpendingPassthroughModelVO.couponDetail?.let { couponDetail ->
                this.couponDetail = CouponDetailDAO().apply {
                    couponNo = couponDetail.couponNo
                    couponName = couponDetail.couponName
                }
            }
        }
        
        // Uses the same e-commerce-only check as the status call, but picks the e-commerce or
        // regular spending service type.
        val serviceTypeStartedByClient = (if (WalletSdkHolder.getInstance().isEcomOnly) {
            SSMobileWalletCoreEnumType.ServiceType.ServiceTypeEcomDirectSpending
        } else {
            SSMobileWalletCoreEnumType.ServiceType.ServiceTypeDirectSpending
        })
        
        // Unlike checkSpendingStatus, this dispatch has no surrounding try, so the
        // NullPointerException from a null context reaches the caller.
        ServiceDispatcher.dispatchWithListener(
            context!!,
            serviceTypeStartedByClient,
            directSpendingModelDAO,
            object : ServiceUrlResolver {
                // Same delegation to resolveMessage as in the status check, but here
                // MessageResolveException is the exception turned into a null URL.
                override fun resolveServiceUrl(
                    serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                    requestUrlString: String?,
                    backendServiceUrlString: String?
                ): String? {
                    try {
                        return resolveMessage(serviceType, requestUrlString, backendServiceUrlString, listener)
                    } catch (e: MessageResolveException) {
                        return null
                    }
                }
            },
            object : ResponseCallback {
                // The base handler's onResult runs first, then the response is mapped; a
                // CallbackFailedException thrown while doing so stops the callback without
                // reaching the listener.
                override fun onResult(serviceType: SSMobileWalletCoreEnumType.ServiceType?, responseObject: Any?) {
                    try {
                        this@SpendingPassthroughService.onResult(serviceType, responseObject)
                        
                        // Only the gateway request URL, gateway base URL and transaction request
                        // id are taken from the response; the returned value object carries no
                        // spending detail, status or coupon.
                        val ecomDirectSpendingModelDAO = responseObject as DirectSpendingModelDAO
                        val ecomDirectSpendingModelVO = SSSpendingPassthroughModelVO()
                        
                        ecomDirectSpendingModelVO.gatewayRequestUrl = ecomDirectSpendingModelDAO.gatewayRequestUrl
                        ecomDirectSpendingModelVO.gatewayBaseUrl = ecomDirectSpendingModelDAO.gatewayBaseUrl
                        ecomDirectSpendingModelVO.transactionRequestId = ecomDirectSpendingModelDAO.transactionRequestId
                        
                        notifySuccess(serviceType, ecomDirectSpendingModelVO, listener)
                    } catch (e: CallbackFailedException) {
                    }
                }
                
                // Follows the same error path as the status check: the dialog result is stored
                // through setError and then passed to notifyFailure.
                override fun onError(serviceType: SSMobileWalletCoreEnumType.ServiceType, serviceEngineError: SSError) {
                    try {
                        setError(showErrorDialog(serviceType, serviceEngineError, listener))
                        val errorType = if (getError() == null) SSErrorType.SSErrorTypeBusiness else getError()!!.type
                        notifyFailure(serviceType, getError(), listener)
                    } catch (e: CallbackFailedException) {
                    }
                }
            }
        )
    }

    /**
     * Holds the single instance that sharedInstance creates lazily and the constructor's assertion
     * checks.
     */
    companion object {
        private var instance: SpendingPassthroughService? = null

        /**
         * Uses double-checked locking: the outer null check skips the lock once the instance
         * exists, and the inner check makes sure that two threads racing past the first check
         * create only one object.
         */
        @JvmStatic
        val sharedInstance: SpendingPassthroughService
            get() {
                if (instance == null) {
                    synchronized(SpendingPassthroughService::class.java) {
                        if (instance == null) {
                            instance = SpendingPassthroughService()
                        }
                    }
                }
                // After the block above, instance has been set either by this call or by an
                // earlier one, so the `!!` returns it.
                return instance!!
            }
    }
}
