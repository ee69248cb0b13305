/*
 * Converts a spending request value object into request DAOs, dispatches it as an in-app purchase
 * service call, and rebuilds the response DAO into a new SSSpendingModelVO for the caller's
 * listener. submitSpending copies the selected wallet card, spending detail, optional bill payment
 * detail, device location and optional coupon into a SpendingModelDAO, then hands
 * ServiceDispatcher a URL resolver and a response callback. The callback maps the response in the
 * same sections, updates the wallet card balance when the status is approved, and reports through
 * notifySuccess or notifyFailure. The class is used as a singleton obtained through obtain(), and
 * the context and error it stores live on the base handler.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context

import java.util.Calendar

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentMethod
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ChannelType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CouponType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentInputFieldDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.CouponDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.GeoLocationInfoDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBillPaymentDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBillPaymentInputFieldVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCardListVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCouponDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSDiscountDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSpendingDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

import org.junit.Assert

/**
 * Relies on BaseServiceHandler for setContext, resolveMessage, onResult, notifySuccess,
 * notifyFailure, setError, getError and showErrorDialog; the anonymous resolver and callback below
 * reach them through this@SpendingTransactionManager.
 */
class SpendingTransactionManager : BaseServiceHandler() {
    init {
        // Throws an AssertionError when the singleton is already set, so constructing directly
        // after obtain() has run fails; obtain() builds its instance while the field is still
        // null, so that first construction passes.
        Assert.assertTrue(StringDecoder.copyValueOf("", 113), instance == null)
    }

    /**
     * Builds the whole request before checking the context, and returns without a result value;
     * the outcome arrives only through the listener callbacks, which run when the dispatcher
     * reports back.
     */
    fun submitSpending(context: Context?, spendingModelVO: SSSpendingModelVO, input: BaseServiceHandler.ResultListener) {
        // Stores the context on the handler even when it is null; the null check that gates
        // dispatch comes only after the request DAO has been built.
        this.setContext(context)
        //Init request DAO
        val spendingModelDAO = SpendingModelDAO()

        //Wallet card info
        val walletCardDAO = WalletCardDAO()
        // With no selected card, a WalletCardDAO with a null cardId is still attached to the
        // request.
        val selectedWalletCardVO: SSWalletCardVO? = spendingModelVO.getSelectedWalletCard()
        walletCardDAO.cardId = selectedWalletCardVO?.cardId
        spendingModelDAO.setSelectedWalletCard(walletCardDAO)

        //Spending detail
        val spendingDetailDAO = SpendingDetailDAO()
        val spendingDetailVO: SSSpendingDetailVO? = spendingModelVO.getSpendingDetail()
        // A missing spending detail or channel type is sent as channel type id -1 rather than
        // omitted.
        spendingDetailDAO.setChannelTypeId(spendingDetailVO?.channelType?.id ?: -1)
        spendingDetailDAO.setAmount(spendingDetailVO?.amount)
        spendingDetailDAO.setMid(spendingDetailVO?.getMid())
        spendingDetailDAO.setTraceNo(spendingDetailVO?.getTraceNo())
        spendingDetailDAO.setTrxRefNo(spendingDetailVO?.getTrxRefNo())
        // The product description is set only when present, so otherwise the DAO keeps whatever
        // its default is.
        spendingDetailVO?.getProductDesc()?.let {
            spendingDetailDAO.setProductDesc(it)
        }

        //Bill payment detail
        spendingDetailVO?.getBillPaymentDetail()?.let {
            val billPaymentDetailDAO = BillPaymentDetailDAO()
            billPaymentDetailDAO.setProductCode(it.productCode)
            // Both the bill transaction type and the payment method fall back to id -1 when
            // absent.
            billPaymentDetailDAO.setBillTransactionTypeId(it.billTransactionType?.id ?: -1)
            billPaymentDetailDAO.setFavouriteBiller(it.isFavouriteBiller)
            billPaymentDetailDAO.setBillPaymentMethod(it.billPaymentMethod?.id ?: -1)
            // A null or empty input field list skips the setter entirely, so no list is sent for
            // it.
            it.billPaymentInputFieldList?.takeIf { it.isNotEmpty() }
                ?.let {
                    billPaymentDetailDAO.setBillPaymentInputFieldList(
                        it.map { i ->
                            val billPaymentInputFieldDAO = BillPaymentInputFieldDAO()
                            billPaymentInputFieldDAO.setBillPaymentFieldName(i.billPaymentFieldName)
                            billPaymentInputFieldDAO.setBillPaymentFieldValue(i.billPaymentFieldValue)
                            billPaymentInputFieldDAO
                        }.toMutableList()
                    )
                }
            // The bill transaction id is sent only for the web view payment method; for an enum
            // constant, === matches the same cases as ==.
            if (it.billPaymentMethod === BillPaymentMethod.billPaymentMethodWebView) {
                billPaymentDetailDAO.setBillTransactionId(it.billTransactionId)
            }
            spendingDetailDAO.setBillPaymentDetail(billPaymentDetailDAO)
        }

        //geo location
        val geoLocationInfoDAO = GeoLocationInfoDAO()
        // The location is fetched separately for each coordinate, and all three values are copied
        // unchanged into the request.
        geoLocationInfoDAO.latitude = ParameterLoader.getLocation().latitude
        geoLocationInfoDAO.longitude = ParameterLoader.getLocation().longitude
        geoLocationInfoDAO.altitude = ParameterLoader.getLocation().altitude
        spendingDetailDAO.setGeoLocationInfo(geoLocationInfoDAO)
        // The spending detail is attached only after its bill payment and geo location parts are
        // filled in.
        spendingModelDAO.setSpendingDetail(spendingDetailDAO)

        //coupon detail
        spendingModelVO.getCouponDetail()?.let {
            val couponDetailDAO = CouponDetailDAO()
            couponDetailDAO.setCouponNo(it.getCouponNo())
            couponDetailDAO.setCouponName(it.getCouponName())
            spendingModelDAO.setCouponDetail(couponDetailDAO)
        }
        // With a null context no request is dispatched and the listener is never called.
        if (context != null) {
            //Dispatch service request
            ServiceDispatcher
                .dispatchWithListener(
                    context,
                    ServiceType.ServiceTypeInAppPurchase,
                    spendingModelDAO,
                    object : ServiceUrlResolver {
                        // Delegates URL lookup to the base handler, passing the caller's listener;
                        // a ServiceException is caught and turned into a null URL.
                        override fun resolveServiceUrl(
                            serviceType: ServiceType?, serviceId: String?, version: String?
                        ): String? {
                            try {
                                return this@SpendingTransactionManager.resolveMessage(
                                    serviceType, serviceId, version, input
                                )
                            } catch (e: ServiceException) {
                                return null
                            }
                        }
                    },
                    object : ResponseCallback {
                        // Runs the base handler's onResult hook first, then maps the response into
                        // a new value object for the listener.
                        override fun onResult(serviceType: ServiceType?, resultObject: Any?) {
                            this@SpendingTransactionManager.onResult(serviceType, resultObject)
                            // An unchecked cast, so a result of any other type throws
                            // ClassCastException inside the callback and notifySuccess is not
                            // reached.
                            val responseDAO: SpendingModelDAO =
                                resultObject as SpendingModelDAO
                            // A new value object that shadows the method parameter, so the
                            // caller's request object is left unchanged.
                            val spendingModelVO = SSSpendingModelVO()

                            //wallet card
                            if (responseDAO.getSelectedWalletCard() != null) {
                                val walletCardVO = SSWalletCardVO()
                                walletCardVO.cardId = responseDAO.getSelectedWalletCard()!!.cardId
                                walletCardVO.cardName = responseDAO.getSelectedWalletCard()!!.cardName
                                walletCardVO.cardBalance = responseDAO.getSelectedWalletCard()!!.cardBalance
                                walletCardVO.frozenBalance = responseDAO.getSelectedWalletCard()!!.frozenBalance
                                spendingModelVO.setSelectedWalletCard(walletCardVO)
                            }

                            //spending detail
                            val spendingDetailVO = SSSpendingDetailVO()
                            if (responseDAO.getSpendingDetail() != null) {
                                // The channel type is rebuilt from the numeric id returned by the
                                // service.
                                spendingDetailVO.channelType =
                                    ChannelType.fromId(
                                        responseDAO.getSpendingDetail()!!.getChannelTypeId()
                                    )
                                spendingDetailVO.amount = responseDAO.getSpendingDetail()!!.amount
                                spendingDetailVO.setMid(responseDAO.getSpendingDetail()!!.mid)
                                spendingDetailVO.setMerchantName(responseDAO.getSpendingDetail()!!.merchantName)
                                spendingDetailVO.setApprovalCode(responseDAO.getSpendingDetail()!!.approvalCode)
                                spendingDetailVO.setTraceNo(responseDAO.getSpendingDetail()!!.traceNo)
                                // The transaction reference is set only when the response supplies
                                // one.
                                responseDAO.getSpendingDetail()!!.trxRefNo?.let { trxRefNo ->
                                    spendingDetailVO.setTrxRefNo(trxRefNo)
                                }
                            }

                            //bill payment detail
                            responseDAO.getSpendingDetail()?.billPaymentDetail?.let {
                                val billPaymentDetailVO = SSBillPaymentDetailVO()
                                billPaymentDetailVO.billerName = it.billerName
                                billPaymentDetailVO.productCode = it.productCode
                                // A null input field list stays null on the result, while an empty
                                // one becomes an empty mutable list.
                                billPaymentDetailVO.billPaymentInputFieldList = it.billPaymentInputFieldList?.map { i ->
                                    val billPaymentDetailVO1 =
                                        SSBillPaymentInputFieldVO()
                                    billPaymentDetailVO1.billPaymentFieldName =
                                        i.billPaymentFieldName
                                    billPaymentDetailVO1.billPaymentFieldValue =
                                        i.billPaymentFieldValue
                                    billPaymentDetailVO1
                                }?.toMutableList()

                                // The method is converted from its id here, yet the branch below
                                // compares the raw id directly.
                                billPaymentDetailVO.billPaymentMethod =
                                    BillPaymentMethod.fromId(it.billPaymentMethod)
                                billPaymentDetailVO.billTransactionId = it.billTransactionId
                                billPaymentDetailVO.providerName = it.providerName
                                billPaymentDetailVO.serviceName = it.serviceName
                                billPaymentDetailVO.amount = it.amount
                                // Type-specific fields are copied only for the web view method;
                                // any other method yields just the common fields set above.
                                if (it.billPaymentMethod == BillPaymentMethod.billPaymentMethodWebView.id) {
                                    billPaymentDetailVO.billPaymentType =
                                        BillPaymentType.fromId(it.billPaymentTypeId)
                                    // For example, type bill payment copies the bill number,
                                    // currency, name, address, id and cycle, while mobile top-up
                                    // copies the quantity, denomination, phone, discount and card
                                    // list instead.
                                    if (billPaymentDetailVO.billPaymentType === BillPaymentType.billPaymentTypeBillPayment) {
                                        billPaymentDetailVO.billNo = it.billNo
                                        billPaymentDetailVO.currency = it.currency
                                        billPaymentDetailVO.billName = it.billName
                                        billPaymentDetailVO.billAddress = it.billAddress
                                        billPaymentDetailVO.billId = it.billId
                                        billPaymentDetailVO.billCycle = it.billCycle
                                    } else if (billPaymentDetailVO.billPaymentType === BillPaymentType.billPaymentTypeMobileTopup) {
                                        billPaymentDetailVO.quantity = it.quantity
                                        billPaymentDetailVO.denom = it.denom
                                        billPaymentDetailVO.topupPhone = it.topupPhone
                                        billPaymentDetailVO.totalDiscount = it.totalDiscount
                                        // Assigns the same biller name that was already copied at
                                        // the start of this block.
                                        billPaymentDetailVO.billerName = it.billerName
                                        // Each returned card becomes an SSCardListVO with its
                                        // serial, expiry date and PIN code; a null card list
                                        // leaves the field untouched.
                                        it.cardList?.let { cardList ->
                                            billPaymentDetailVO.cardList = cardList
                                                .map { i ->
                                                    val cardListVO = SSCardListVO()
                                                    cardListVO.setSerial(i.serial)
                                                    cardListVO.setExpireDate(i.expireDate)
                                                    cardListVO.setPinCode(i.pinCode)
                                                    cardListVO
                                                }
                                                .toList()
                                        }
                                    }
                                }
                                spendingDetailVO.setBillPaymentDetail(billPaymentDetailVO)
                            }
                            spendingModelVO.setSpendingDetail(spendingDetailVO)

                            //status
                            if (responseDAO.getStatus() != null) {
                                val statusVO = SSStatusVO()
                                statusVO.setCode(responseDAO.getStatus()!!.code)
                                statusVO.setMessage(responseDAO.getStatus()!!.message)
                                // The balance update uses the card just rebuilt from this
                                // response; if the response had no selected card, null is passed.
                                if (TransactionStatusType.fromId(statusVO.getCode()) ===
                                    TransactionStatusType.TransactionStatusTypeApproved
                                ) {
                                    //Update wallet card balance
                                    WalletSdkHolder.getInstance().updateWalletCardBalance(
                                        spendingModelVO.getSelectedWalletCard()
                                    )
                                }
                                // The status is attached whether or not the transaction was
                                // approved.
                                spendingModelVO.setStatus(statusVO)
                            }

                            //transaction id
                            spendingModelVO.setTransactionId(responseDAO.getTransactionId())
                            // The timestamp is the device clock when the response is processed,
                            // not a value returned by the service.
                            spendingModelVO.setTransactionDateTimeInMilis(Calendar.getInstance().timeInMillis)

                            //coupon detail
                            if (responseDAO.getCouponDetail() != null) {
                                val couponDetailVO = SSCouponDetailVO()
                                couponDetailVO.setCouponNo(responseDAO.getCouponDetail()!!.getCouponNo())
                                couponDetailVO.setCouponName(responseDAO.getCouponDetail()!!.getCouponName())
                                couponDetailVO.setCouponCode(responseDAO.getCouponDetail()!!.getCouponCode())
                                if (responseDAO.getCouponDetail()!!.discountDetail != null) {
                                    val discountDetailVO = SSDiscountDetailVO()
                                    // A null coupon type maps to DiscountTypeUnknown instead of
                                    // going through CouponType.fromId.
                                    discountDetailVO.setCouponType(
                                        if (responseDAO.getCouponDetail()!!
                                                .discountDetail!!.getCouponType() != null
                                        ) CouponType.fromId(
                                            responseDAO.getCouponDetail()!!.discountDetail!!
                                                .getCouponType()
                                        ) else CouponType.DiscountTypeUnknown
                                    )
                                    // The coupon value, discount amount, amount, net amount,
                                    // rounding adjustment and currency code are copied as
                                    // returned, without any calculation here.
                                    discountDetailVO.setCouponValue(
                                        responseDAO.getCouponDetail()!!.discountDetail!!
                                            .getCouponValue()
                                    )
                                    discountDetailVO.setDiscountAmount(
                                        responseDAO.getCouponDetail()!!.discountDetail!!
                                            .getDiscountAmount()
                                    )
                                    discountDetailVO.setAmount(
                                        responseDAO.getCouponDetail()!!.discountDetail!!
                                            .getAmount()
                                    )
                                    discountDetailVO.setNetAmount(
                                        responseDAO.getCouponDetail()!!.discountDetail!!
                                            .getNetAmount()
                                    )
                                    discountDetailVO.setRoundingAdjustment(
                                        responseDAO.getCouponDetail()!!.discountDetail!!
                                            .getRoundingAdjustment()
                                    )
                                    discountDetailVO.setCurrencyCode(
                                        responseDAO.getCouponDetail()!!.discountDetail!!
                                            .getCurrencyCode()
                                    )
                                    couponDetailVO.setDiscountDetail(discountDetailVO)
                                }
                                spendingModelVO.setCouponDetail(couponDetailVO)
                            }
                            // Called only after every section has been mapped, so the listener
                            // receives the complete result at once.
                            this@SpendingTransactionManager.notifySuccess(
                                serviceType, spendingModelVO, input
                            )
                        }

                        // The result of showErrorDialog is stored on the handler with setError and
                        // then read back through getError to be passed to notifyFailure.
                        override fun onError(serviceType: ServiceType, error: SSError) {
                            this@SpendingTransactionManager.setError(this@SpendingTransactionManager
                                .showErrorDialog(serviceType, error, input))
                            this@SpendingTransactionManager.getError()?.getType()
                            SSErrorType.SSErrorTypeBusiness
                            // Failure is reported whatever the error type is
                            this@SpendingTransactionManager.notifyFailure(
                                serviceType, this@SpendingTransactionManager.getError(), input
                            )
                        }
                    })
        }
    }

    companion object {
        /**
         * Singleton instance
         */
        private var instance: SpendingTransactionManager? = null

        /**
         * Checks the field once without locking and again inside the class lock, so two threads
         * racing on the first call create only one instance.
         */
        @JvmStatic
        fun obtain(): SpendingTransactionManager {
            if (instance == null) {
                synchronized(SpendingTransactionManager::class.java) {
                    if (instance == null) {
                        instance = SpendingTransactionManager()
                    }
                }
            }
            return instance!!
        }
    }
}
