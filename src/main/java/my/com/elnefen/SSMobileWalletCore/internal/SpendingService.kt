/*
 * Turns a caller's spending model into a request object, sends it to the wallet backend, and
 * converts the response back into a spending model for a result listener. There are six
 * operations: send a QR spending, calculate an FX rate, request a spending QR, validate, validate
 * with fees, and check status. Each one stores the context, builds a SpendingModelDAO and passes
 * it to ServiceDispatcher.dispatchWithListener with a service type. It also passes a URL resolver
 * that delegates to resolveMessage, and a callback whose onResult or onError maps the outcome to
 * notifySuccess or notifyFailure. All calls share one singleton plus the context and error that
 * the base handler holds. On an approved status, four of the operations also push the returned
 * card balances to WalletSdkHolder.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context

import java.math.BigDecimal
import java.util.Calendar

import org.junit.Assert

import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ChannelType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CouponType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.service.dao.CouponDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.GeoLocationInfoDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCouponDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSDiscountDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSP2PTransferDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSpendingDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO

/**
 * Spending Service
 */
class SpendingService : BaseServiceHandler() {

    /**
     * Get shared instance
     */
    companion object {
        /**
         * Wraps getInstance for Java callers and returns null instead of throwing when getInstance
         * raises CoreFault19.
         */
        @JvmStatic
        fun getSharedInstance(): SpendingService? {
            return try {getInstance()} catch (exception: CoreFault19) {null}
        }

        /**
         * Holds the one service object; it stays null until the first getInstance call creates it.
         */
        private var instance: SpendingService? = null

        /**
         * Lazily creates the singleton with a double check around a class-level lock.
         */
        fun getInstance(): SpendingService {
            // This first check lets calls after creation return without taking the lock.
            if (instance == null) {
                synchronized(SpendingService::class.java) {
                    // This second check, inside the lock, stops a thread that waited on the lock
                    // from creating a second object after another thread already assigned it.
                    if (instance == null) {
                        instance = SpendingService()
                    }
                }
            }
            // By this point the branch above has assigned instance, so the non-null assertion
            // holds.
            return instance!!
        }
    }

    /**
     * Asserts at construction time that no instance is stored yet. The first construction inside
     * getInstance passes, because instance is assigned only after the constructor returns. Any
     * later direct construction fails the JUnit assertion with an AssertionError.
     */
    init {
        // Only a single instance may be created
        Assert.assertTrue(StringDecoder.copyValueOf("", 12), instance == null)
    }


    /**
     * Send spending transaction using QR Code
     */
    fun sendSpending(context: Context?, spendingModel: SSSpendingModelVO, listener: ResultListener) {
        // Stores the context in the base handler before the request is built; the callbacks below
        // rely on that handler state.
        super.setContext(context)

        // Copies the QR identity fields from the caller's detail. isDomesticQr defaults to true
        // when either the detail or its flag is null.
        val spendingDetailDAO = SpendingDetailDAO().apply {
            barcodeData = spendingModel.spendingDetail?.barcodeData
            qrCodeType = spendingModel.spendingDetail?.qrCodeType
            rppTrxnId = spendingModel.spendingDetail?.rppTrxnId
            isDomesticQr = spendingModel.spendingDetail?.isDomesticQr ?: true
            merchantName = spendingModel.spendingDetail?.merchantName

            // Check dynamic QR - only set amount for static QR
            if (spendingModel.spendingDetail?.isDynamicQr == false &&
                !StringFormatUtil.isEmptyString(spendingModel.spendingDetail?.amount)) {
                // The amount is sent only when isDynamicQr is explicitly false and the amount is
                // non-empty. A null isDynamicQr fails the == false test, so with isDynamicQr null
                // and amount "10.00" no amount goes out.
                amount = spendingModel.spendingDetail?.amount
            }

            // Check domestic QR - only set FX fields for international QR
            if (spendingModel.spendingDetail?.isDomesticQr == false) {
                // The FX fields go out only when isDomesticQr is explicitly false. A null flag
                // matches the default of true above, so no FX fields are sent in that case.
                foreignCurrencyCode = spendingModel.spendingDetail?.foreignCurrencyCode
                foreignAmountAuthorized = spendingModel.spendingDetail?.foreignAmountAuthorized
            }

            // Empty product descriptions are left off the request rather than sent as empty
            // values.
            if (!StringFormatUtil.isEmptyString(spendingModel.spendingDetail?.productDesc)) {
                productDesc = spendingModel.spendingDetail?.productDesc
            }

            // The channel id is set only when a channel type is given; otherwise the DAO keeps its
            // own default.
            spendingModel.spendingDetail?.channelType?.let {
                channelTypeId = it.id
            }

            // Set location info
            val geoLocationInfoDAO = GeoLocationInfoDAO().apply {
                // getLocationInfo is read once per coordinate, so all three values come from
                // whatever location the loader holds at this moment.
                latitude = ErrorMessageFormatter.ParameterLoader.getLocationInfo().latitude
                longitude = ErrorMessageFormatter.ParameterLoader.getLocationInfo().longitude
                altitude = ErrorMessageFormatter.ParameterLoader.getLocationInfo().altitude
            }

            // This runs inside the apply block, so the location attaches to the spending detail,
            // not to the outer model.
            setGeoLocationInfo(geoLocationInfoDAO)
        }

        val spendingModelDAO = SpendingModelDAO().apply {
            // Only the card id of the selected card goes to the backend; balances come back in the
            // response.
            selectedWalletCard = WalletCardDAO().apply {
                cardId = spendingModel.selectedWalletCard?.cardId
            }
            setSpendingDetail(spendingDetailDAO)

            // Optional: Add coupon if provided
            spendingModel.couponDetail?.let { couponDetail ->
                val couponDetailDAO = CouponDetailDAO().apply {
                    couponNo = couponDetail.couponNo
                    couponName = couponDetail.couponName
                }
                // A coupon is attached only when the caller supplied one, and only its number and
                // name are sent.
                setCouponDetail(couponDetailDAO)
            }
        }

        // The call returns after handing off; the results arrive later through the
        // ResponseCallback object, not as a return value.
        ServiceDispatcher.dispatchWithListener(context!!, ServiceType.ServiceTypeSpending, spendingModelDAO, object :
            ServiceUrlResolver {
            override fun resolveServiceUrl(apiLevel: ServiceType?, apiCode: String?, messageId: String?): String? {
                return try {
                    // Resolves the service URL through resolveMessage with this call's listener,
                    // and returns null if SdkPinException is raised.
                    resolveMessage(apiLevel, apiCode, messageId, listener)
                } catch (e: SdkPinException) {
                    null
                }
            }
        }, object : ResponseCallback {
            override fun onError(type: ServiceType, error: SSError) {
                try {
                    // The dialog helper's returned error is stored on the service first, so
                    // notifyFailure reports the stored error. If BindingRuntimeErrorA is raised,
                    // the handler ends without calling the listener.
                    this@SpendingService.setError(showErrorDialog(type, error, listener))
                    if (this@SpendingService.getError()?.type == SSErrorType.SSErrorTypeBusiness) {
                    }
                    notifyFailure(type, this@SpendingService.getError(), listener)
                } catch (e: BindingRuntimeErrorA) {
                }
            }

            override fun onResult(type: ServiceType?, result: Any?) {
                // The base handler sees the raw result before it is mapped. The cast requires a
                // SpendingModelDAO; any other type throws ClassCastException.
                this@SpendingService.onResult(type, result)
                val spendingModelDAO = result as SpendingModelDAO
                val spendingDetailVO = SSSpendingDetailVO().apply {
                    // A missing channel id is looked up as 0 rather than skipped.
                    channelType = SSMobileWalletCoreEnumType.ChannelType.Companion.findById(spendingModelDAO.spendingDetail?.channelTypeId ?: 0)
                    amount = spendingModelDAO.spendingDetail?.amount
                    currencyCode = spendingModelDAO.spendingDetail?.currencyCode

                    // Each of the three FX fields takes the response value when present and falls
                    // back to the caller's request value. For example, a response rate of null and
                    // a request rate of "4.70" give a rate of "4.70" here.
                    val fxCode = spendingModelDAO.spendingDetail?.foreignCurrencyCode
                    if (fxCode != null) {
                        foreignCurrencyCode = fxCode
                    } else {
                        foreignCurrencyCode = spendingModel.spendingDetail?.foreignCurrencyCode
                    }

                    val fxAmountAuthorized = spendingModelDAO.spendingDetail?.foreignAmountAuthorized
                    if (fxAmountAuthorized != null) {
                        this.foreignAmountAuthorized = fxAmountAuthorized
                    } else {
                        foreignAmountAuthorized = spendingModel.spendingDetail?.foreignAmountAuthorized
                    }

                    val fxRate = spendingModelDAO.spendingDetail?.foreignCurrencyRate
                    if (fxRate != null) {
                        foreignCurrencyRate = fxRate
                    } else {
                        foreignCurrencyRate = spendingModel.spendingDetail?.foreignCurrencyRate
                    }

                    // The domestic flag comes from the request, not the response, and defaults to
                    // true in the same way as the outgoing detail.
                    isDomesticQr = spendingModel.spendingDetail?.isDomesticQr ?: true

                    // isDynamicQr is overwritten only when the response carries it; otherwise the
                    // VO keeps its own default.
                    spendingModelDAO.spendingDetail?.isDynamicQr?.let {
                        isDynamicQr = it
                    }
                    referenceId = spendingModelDAO.spendingDetail?.referenceId
                    productDesc = spendingModelDAO.spendingDetail?.productDesc
                    merchantName = spendingModelDAO.spendingDetail?.merchantName
                    approvalCode = spendingModelDAO.spendingDetail?.approvalCode
                    amountAuthorized = spendingModelDAO.spendingDetail?.amountAuthorized
                    processingFee = spendingModelDAO.spendingDetail?.processingFee
                }

                val spendingModelVO = SSSpendingModelVO().apply {
                    selectedWalletCard = SSWalletCardVO().apply {
                        cardId = spendingModelDAO.selectedWalletCard?.cardId
                        cardBalance = spendingModelDAO.selectedWalletCard?.cardBalance
                        frozenBalance = spendingModelDAO.selectedWalletCard?.frozenBalance
                    }
                    // A status object is always assigned, even when the response has none. In that
                    // case its code is left unset and its message is null.
                    val statusVO = SSStatusVO()
                    spendingModelDAO.status?.let { status ->
                        statusVO.code = status.code
                        // An Approved status pushes the card just built above, with the response's
                        // balance and frozen balance, to the shared wallet holder. That is why
                        // selectedWalletCard is assigned before this check.
                        if (SSMobileWalletCoreEnumType.TransactionStatusType.fromId(status.code) ==
                            SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved) {
                                WalletSdkHolder.Companion.getInstance().updateWalletCardBalance(selectedWalletCard)
                        }
                    }
                    statusVO.message = spendingModelDAO.status?.message
                    status = statusVO
                    transactionId = spendingModelDAO.transactionId
                    // The timestamp is the device clock at the moment the response is mapped, not
                    // a time supplied by the backend.
                    transactionDateTimeInMilis = Calendar.getInstance().timeInMillis
                    setSpendingDetail(spendingDetailVO)

                    // The coupon and its nested discount are mapped only when present, and
                    // couponType is translated from its id through CouponType.fromId.
                    spendingModelDAO.couponDetail?.let { couponDetail ->
                        this.couponDetail = SSCouponDetailVO().apply {
                            couponNo = couponDetail.couponNo
                            couponName = couponDetail.couponName
                            couponCode = couponDetail.couponCode

                            couponDetail.discountDetail?.let { discountDetail ->
                                this.discountDetail = SSDiscountDetailVO().apply {
                                    this.couponType = CouponType.fromId(discountDetail.couponType)
                                    couponValue = discountDetail.couponValue
                                    discountAmount = discountDetail.discountAmount
                                    amount = discountDetail.amount
                                    netAmount = discountDetail.netAmount
                                    roundingAdjustment = discountDetail.roundingAdjustment
                                    currencyCode = discountDetail.currencyCode
                                }
                            }
                        }
                    }
                }

                // The listener receives the mapped VO, never the DAO.
                notifySuccess(type, spendingModelVO, listener)
            }

        })
    }





    /**
     * Calculate FX Rate
     * Get foreign exchange rate for the QR code
     * @param spendingModel SpendingModel with spending detail
     * @param listener Result listener
     */
    fun calculateFxRate(context: Context?, spendingModel: SSSpendingModelVO, listener: ResultListener) {
        // Stores the context for the base handler before the FX request is built.
        super.setContext(context)

        // Sends the card id plus amount, barcode data and RPP transaction id. With a null caller
        // detail, an empty spending detail is sent.
        val spendingModelDAO = SpendingModelDAO().apply {
            selectedWalletCard = WalletCardDAO().apply {
                cardId = spendingModel.selectedWalletCard?.cardId
            }
            val spendingDetailDAO = SpendingDetailDAO().apply {
                spendingModel.spendingDetail?.let {
                    amount = it.amount
                    barcodeData = it.barcodeData
                    rppTrxnId = it.rppTrxnId
                }
            }
            setSpendingDetail(spendingDetailDAO)
        }
        // Uses the FX rate service type, and the callbacks below map only the fields that this
        // response carries.
        ServiceDispatcher.dispatchWithListener(context!!, ServiceType.ServiceTypeSpendingQRCalculateFXRate, spendingModelDAO, object :
            ServiceUrlResolver {
            override fun resolveServiceUrl(apiLevel: ServiceType?, apiCode: String?, messageId: String?): String? {
                // Returns null from URL resolution when WalletSdkRuntimeFault15 is raised.
                return try { resolveMessage(apiLevel, apiCode, messageId, listener) }
                    catch(e: WalletSdkRuntimeFault15){null}
            }

        }, object : ResponseCallback {
            override fun onResult(type: ServiceType?, result: Any?) {
                this@SpendingService.onResult(type, result)
                // The result must be a SpendingModelDAO, or the cast throws.
                val spendingModelDAO = result as SpendingModelDAO

                // The card is mapped only when the response has one; otherwise selectedWalletCard
                // stays at the VO default.
                val spendingModelVO = SSSpendingModelVO().apply {
                    // Set wallet card info
                    spendingModelDAO.selectedWalletCard?.let {
                        selectedWalletCard = SSWalletCardVO().apply {
                            cardId = it.cardId
                            cardBalance = it.cardBalance
                            frozenBalance = it.frozenBalance
                        }
                    }

                    // Set spending detail with FX rate info
                    spendingModelDAO.spendingDetail?.let {
                        // FX values are copied straight from the response, with no fallback to the
                        // request values as sendSpending does.
                        spendingDetail = SSSpendingDetailVO().apply {
                            merchantId = it.merchantId
                            terminalId = it.terminalId
                            merchantName = it.merchantName
                            barcodeDataAmount = it.barcodeDataAmount
                            qrCodeType = it.qrCodeType
                            rppTrxnId = it.rppTrxnId
                            foreignCurrencyCode = it.foreignCurrencyCode
                            foreignCurrencyRate = it.foreignCurrencyRate
                            foreignAmountAuthorized = it.foreignAmountAuthorized
                            amountAuthorized = it.amountAuthorized
                        }
                    }

                    // Set status
                    spendingModelDAO.status?.let {
                        // Status is mapped only when present, so the listener may get a null
                        // status on this path.
                        val statusVO = SSStatusVO().apply {
                            code = it.code
                            message = it.message
                        }
                        if (SSMobileWalletCoreEnumType.TransactionStatusType.fromId(statusVO.code) ==
                            SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved) {
                            // Passes whatever selectedWalletCard holds, which is still the VO
                            // default when the response had no card.
                            WalletSdkHolder.Companion.getInstance().updateWalletCardBalance(selectedWalletCard)
                        }
                        status = statusVO
                    }

                    transactionId = spendingModelDAO.transactionId
                    transactionDateTimeInMilis = Calendar.getInstance().timeInMillis
                }

                notifySuccess(type, spendingModelVO, listener)
            }

            override fun onError(type: ServiceType, error: SSError) {
                try {
                    // Same error flow as the other operations: store the dialog helper's error,
                    // then report it. WalletSdkRuntimeFault36 ends the handler silently.
                    this@SpendingService.setError(showErrorDialog(type, error, listener))
                    if (this@SpendingService.getError()?.type == SSErrorType.SSErrorTypeBusiness) {
                    }
                    notifyFailure(type, this@SpendingService.getError(), listener)
                } catch (e: WalletSdkRuntimeFault36) {
                }
            }
        })
    }

    /**
     * Request Spending QR
     * @param listener Result listener
     */
    fun requestSpendingQr(context: Context?, spendingModel: SSSpendingModelVO, listener: ResultListener) {
        // The whole setup and dispatch run inside a try that catches CoreFault19, so that
        // exception produces no listener call.
        try {
            super.setContext(context)

            val spendingModelDAO = SpendingModelDAO().apply {
                selectedWalletCard = WalletCardDAO().apply {
                    // Requires a selected card; a null card makes the non-null assertion throw
                    // NullPointerException.
                    cardId = spendingModel.selectedWalletCard!!.cardId
                }
                val spendingDetailDAO = SpendingDetailDAO().apply {
                    // Requires both the spending detail and its channel type; only the channel id
                    // and location are sent in the detail.
                    channelTypeId = spendingModel.spendingDetail!!.channelType!!.id
                }
                val geoLocationInfoDAO = GeoLocationInfoDAO().apply {
                    latitude = ErrorMessageFormatter.ParameterLoader.getLocationInfo().latitude
                    longitude = ErrorMessageFormatter.ParameterLoader.getLocationInfo().longitude
                    altitude = ErrorMessageFormatter.ParameterLoader.getLocationInfo().altitude
                }
                // The location is assigned through the property here, rather than through the
                // setter used in sendSpending.
                spendingDetailDAO.geoLocationInfo = geoLocationInfoDAO
                setSpendingDetail(spendingDetailDAO)
            }
            // Requests a QR from the backend; the response carries the QR data and a request id.
            ServiceDispatcher.dispatchWithListener(context!!, ServiceType.ServiceTypeSpendingQRRequest, spendingModelDAO, object :
                ServiceUrlResolver {
                override fun resolveServiceUrl(apiLevel: ServiceType?, apiCode: String?, messageId: String?): String? {
                    // Returns null from URL resolution when SdkFaultEcho is raised.
                    return try { resolveMessage(apiLevel, apiCode, messageId, listener) } catch(e: SdkFaultEcho){null}
                }

            }, object : ResponseCallback {
                override fun onResult(type: ServiceType?, result: Any?) {
                    this@SpendingService.onResult(type, result)
                    val spendingModelDAO = result as SpendingModelDAO

                    val spendingModelVO = SSSpendingModelVO().apply {
                        // Set wallet card info if available
                        if (spendingModelDAO.selectedWalletCard != null) {
                            selectedWalletCard = SSWalletCardVO().apply {
                                cardId = spendingModelDAO.selectedWalletCard!!.cardId
                                cardBalance = spendingModelDAO.selectedWalletCard!!.cardBalance
                                frozenBalance = spendingModelDAO.selectedWalletCard!!.frozenBalance
                            }
                        }

                        // Set spending detail with QR code data
                        if (spendingModelDAO.spendingDetail != null) {
                            // The returned detail carries only the channel type and the barcode
                            // data for showing the QR.
                            spendingDetail = SSSpendingDetailVO().apply {
                                channelType = ChannelType.Companion.findById(spendingModelDAO.spendingDetail!!.channelTypeId)
                                barcodeData = spendingModelDAO.spendingDetail!!.barcodeData
                            }
                        }

                        // This request id is the value checkStatus sends back, taken from the
                        // model a caller passes to it.
                        transactionRequestId = spendingModelDAO.transactionRequestId
                    }

                    // This path maps no status and transaction id and makes no balance update
                    // before notifying the listener.
                    notifySuccess(type, spendingModelVO, listener)
                }

                override fun onError(type: ServiceType, error: SSError) {
                    // Here the error handler has no surrounding try, so any exception from these
                    // steps reaches the dispatcher.
                    this@SpendingService.setError(showErrorDialog(type, error, listener))
                    if (this@SpendingService.getError()?.type == SSErrorType.SSErrorTypeBusiness) {
                    }
                    notifyFailure(type, this@SpendingService.getError(), listener)
                }

            })
        } catch (exception: CoreFault19) {

        }
    }

    /**
     * Validate spending transaction
     * @param listener Result listener
     */
    fun validateSpending(context: Context?, spendingModel: SSSpendingModelVO, listener: ResultListener) {
        // Stores the context for the base handler before the validation request is built.
        super.setContext(context)
        // Validation sends only the card id and the scanned barcode data.
        val spendingModelDAO = SpendingModelDAO().apply {
            selectedWalletCard = WalletCardDAO().apply {
                cardId = spendingModel.selectedWalletCard?.cardId
            }
            val spendingDetailDAO = SpendingDetailDAO().apply {
                barcodeData = spendingModel.spendingDetail?.barcodeData
            }
            setSpendingDetail(spendingDetailDAO)
        }
        // Uses the validate service type; the response describes the merchant, the amounts and the
        // QR kind.
        ServiceDispatcher.dispatchWithListener(context!!, ServiceType.ServiceTypeSpendingValidate, spendingModelDAO, object :
            ServiceUrlResolver {
            override fun resolveServiceUrl(apiLevel: ServiceType?, apiCode: String?, messageId: String?): String? {
                // Returns null from URL resolution when SdkFaultEcho2 is raised.
                return try { resolveMessage(apiLevel, apiCode, messageId, listener) } catch(e: SdkFaultEcho2){null}
            }

        }, object : ResponseCallback {
            override fun onResult(type: ServiceType?, result: Any?) {
                // All mapping and the success notification sit inside a try that catches
                // SdkFaultEcho3; when it fires, the listener is not called.
                try {
                this@SpendingService.onResult(type, result)
                val spendingModelDAO = result as SpendingModelDAO

                val spendingModelVO = SSSpendingModelVO().apply {
                    // Set wallet card info if available
                    spendingModelDAO.selectedWalletCard?.let {
                        selectedWalletCard = SSWalletCardVO().apply {
                            cardId = it.cardId
                            cardBalance = it.cardBalance
                            frozenBalance = it.frozenBalance
                        }
                    }

                    // Set spending detail with validation result
                    spendingModelDAO.spendingDetail?.let {
                        spendingDetail = SSSpendingDetailVO().apply {
                            // The channel type is resolved from the response's channel id.
                            channelType = ChannelType.Companion.findById(it.channelTypeId)
                            merchantId = it.merchantId
                            terminalId = it.terminalId
                            merchantName = it.merchantName
                            barcodeDataAmount = it.barcodeDataAmount
                            qrCodeType = it.qrCodeType
                            rppTrxnId = it.rppTrxnId
                            isDomesticQr = it.isDomesticQr
                            foreignCurrencyCode = it.foreignCurrencyCode
                            foreignCurrencyRate = it.foreignCurrencyRate
                            foreignAmountAuthorized = it.foreignAmountAuthorized
                            amountAuthorized = it.amountAuthorized
                            // Use isDynamicQr when given, else derive it from barcodeDataAmount > 0
                            if (it.isDynamicQr != null) {
                                // In the fallback branch, BigDecimal compares the values by size.
                                // "12.50" gives true, and both "0" and "0.00" give false. A
                                // non-numeric amount makes the BigDecimal constructor throw
                                // NumberFormatException. With both fields null, the VO default
                                // stays.
                                isDynamicQr = it.isDynamicQr ?: false
                            } else if (it.barcodeDataAmount != null) {
                                isDynamicQr = BigDecimal(it.barcodeDataAmount) > BigDecimal(0)
                            }
                        }
                    }

                    // Set P2P transfer details if available
                    spendingModelDAO.p2pTransferDetails?.let {
                        // P2P transfer data is copied by building an SSP2PTransferDetailVO from
                        // the DAO object.
                        p2pTransferDetails = SSP2PTransferDetailVO(it)
                    }

                    // Set status
                    spendingModelDAO.status?.let {
                        // Status is mapped only when present. An Approved code pushes the card
                        // mapped above to the wallet holder.
                        val statusVO = SSStatusVO().apply {
                            code = it.code
                            message = it.message
                        }
                        if (SSMobileWalletCoreEnumType.TransactionStatusType.fromId(statusVO.code) ==
                            SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved) {
                            WalletSdkHolder.Companion.getInstance().updateWalletCardBalance(selectedWalletCard)
                        }
                        status = statusVO
                    }

                    // The transaction id comes from the response, and the timestamp is taken from
                    // the device clock.
                    transactionId = spendingModelDAO.transactionId
                    transactionDateTimeInMilis = Calendar.getInstance().timeInMillis
                }

                notifySuccess(type, spendingModelVO, listener)
                } catch (e: SdkFaultEcho3) {

                }
            }

            override fun onError(type: ServiceType, error: SSError) {
                // Stores the dialog helper's error and then reports that stored error to the
                // listener.
                this@SpendingService.setError(showErrorDialog(type, error, listener))
                if (this@SpendingService.getError()?.type == SSErrorType.SSErrorTypeBusiness) {
                }
                notifyFailure(type, this@SpendingService.getError(), listener)
            }

        })
    }

    /**
     * Validate Spending with Fees
     *
     * Validates spending transaction and returns fee information.
     *
     * @param spendingModel Spending model with QR details
     * @param listener Result listener
     */
    fun validateSpendingWithFees(context: Context?, spendingModel: SSSpendingModelVO, listener: ResultListener) {
        // The whole setup and dispatch run inside a try that catches CoreFault19, so that
        // exception produces no listener call.
        try {
            super.setContext(context)

            // Unlike validateSpending, this also sends the amount, the RPP transaction id and the
            // foreign currency code.
            val spendingModelDAO = SpendingModelDAO().apply {
                selectedWalletCard = WalletCardDAO().apply {
                    cardId = spendingModel.selectedWalletCard?.cardId
                }
                val spendingDetailDAO = SpendingDetailDAO().apply {
                    barcodeData = spendingModel.spendingDetail?.barcodeData
                    amount = spendingModel.spendingDetail?.amount
                    rppTrxnId = spendingModel.spendingDetail?.rppTrxnId
                    foreignCurrencyCode = spendingModel.spendingDetail?.foreignCurrencyCode
                }
                setSpendingDetail(spendingDetailDAO)
            }

            // Uses the validate-with-fees service type; the response adds fee and retrigger data.
            ServiceDispatcher.dispatchWithListener(context!!, ServiceType.ServiceTypeSpendingValidateWithFees, spendingModelDAO, object :
                ServiceUrlResolver {
                override fun resolveServiceUrl(apiLevel: ServiceType?, apiCode: String?, messageId: String?): String? {
                    // Returns null from URL resolution when WalletFaultGolf is raised.
                    return try { resolveMessage(apiLevel, apiCode, messageId, listener) } catch(e: WalletFaultGolf){null}
                }

            }, object : ResponseCallback {
                override fun onResult(type: ServiceType?, result: Any?) {
                    try {
                        this@SpendingService.onResult(type, result)
                        // The cast is nullable, so a null result still reaches notifySuccess with
                        // a VO that has no card, detail or P2P data. This path never sets status
                        // or transaction id.
                        val spendingModelDAO = result as SpendingModelDAO?

                        val spendingModelVO = SSSpendingModelVO().apply {
                            // Set wallet card info if available
                            spendingModelDAO?.selectedWalletCard?.let {
                                // Only the card id and balance are mapped here, not the frozen
                                // balance.
                                selectedWalletCard = SSWalletCardVO().apply {
                                    cardId = it.cardId
                                    cardBalance = it.cardBalance
                                }
                            }

                            // Set spending detail with validation result
                            spendingModelDAO?.spendingDetail?.let {
                                spendingDetail = SSSpendingDetailVO().apply {
                                    merchantId = it.merchantId
                                    terminalId = it.terminalId
                                    merchantName = it.merchantName
                                    barcodeDataAmount = it.barcodeDataAmount
                                    isDomesticQr = it.isDomesticQr
                                    channelType = ChannelType.Companion.findById(it.channelTypeId)
                                    // isRetriggerRequired is copied as-is from the response.
                                    isRetriggerRequired = it.isRetriggerRequired
                                    // Text fields are copied only when non-empty, so an empty
                                    // response value leaves the VO default in place.
                                    if (!StringFormatUtil.isEmptyString(it.qrCodeType)) {
                                        qrCodeType = it.qrCodeType
                                    }
                                    if (!StringFormatUtil.isEmptyString(it.rppTrxnId)) {
                                        rppTrxnId = it.rppTrxnId
                                    }

                                    // The fallback uses toLongOrNull, not BigDecimal. "500" gives
                                    // true and "0" gives false, while "12.50" or any non-integer
                                    // parses to null and leaves isDynamicQr unset, with no
                                    // exception.
                                    val dynamicQr = it.isDynamicQr
                                    if (dynamicQr != null) {
                                        isDynamicQr = dynamicQr
                                    } else {
                                        // Derive isDynamicQr from barcodeDataAmount
                                        it.barcodeDataAmount?.toLongOrNull()?.let { amount ->
                                            isDynamicQr = amount > 0
                                        }
                                    }

                                    if (!StringFormatUtil.isEmptyString(it.foreignCurrencyCode)) {
                                        foreignCurrencyCode = it.foreignCurrencyCode
                                    }

                                    if (!StringFormatUtil.isEmptyString(it.foreignCurrencyRate)) {
                                        foreignCurrencyRate = it.foreignCurrencyRate
                                    }

                                    if (!StringFormatUtil.isEmptyString(it.amountAuthorized)) {
                                        amountAuthorized = it.amountAuthorized
                                    }

                                    if (!StringFormatUtil.isEmptyString(it.foreignAmountAuthorized)) {
                                        foreignAmountAuthorized = it.foreignAmountAuthorized
                                    }

                                    if (!StringFormatUtil.isEmptyString(it.productDesc)) {
                                        productDesc = it.productDesc
                                    }

                                    // The processing fee is passed to the caller only when the
                                    // backend returns a non-empty value.
                                    if (!StringFormatUtil.isEmptyString(it.processingFee)) {
                                        processingFee = it.processingFee
                                    }

                                }
                            }

                            // Set P2P transfer details if available
                            spendingModelDAO?.p2pTransferDetails?.let {
                                // P2P transfer data is copied by building an SSP2PTransferDetailVO
                                // from the DAO object.
                                p2pTransferDetails = SSP2PTransferDetailVO(it)
                            }

                        }

                        // The listener is notified inside a try that catches SdkFaultEcho4; if
                        // that fires, the listener is not called.
                        notifySuccess(type, spendingModelVO, listener)
                    } catch (e: SdkFaultEcho4) {
                    }
                }

                override fun onError(type: ServiceType, error: SSError) {
                    // Stores the dialog helper's error and then reports that stored error to the
                    // listener.
                    this@SpendingService.setError(showErrorDialog(type, error, listener))
                    if (this@SpendingService.getError()?.type == SSErrorType.SSErrorTypeBusiness) {
                    }
                    notifyFailure(type, this@SpendingService.getError(), listener)
                }
            })
        } catch (exception: CoreFault19) {
        }
    }

    /**
     * Check Status
     * Check transaction status for QR transaction
     * @param listener Result listener
     */
    fun checkStatus(context: Context?, spendingModel: SSSpendingModelVO, listener: ResultListener) {
        // The whole setup and dispatch run inside a try that catches CoreFault19, so that
        // exception produces no listener call.
        try {
            super.setContext(context)

            val spendingModelDAO = SpendingModelDAO().apply {
                // Sends the request id returned by requestSpendingQr together with the card id. A
                // null selected card makes the assertion throw.
                transactionRequestId = spendingModel.transactionRequestId
                selectedWalletCard = WalletCardDAO().apply {
                    cardId = spendingModel.selectedWalletCard!!.cardId
                }
            }

            // Polls the status of a QR transaction under the check-status service type.
            ServiceDispatcher.dispatchWithListener(context!!, ServiceType.ServiceTypeSpendingQRCheckStatus, spendingModelDAO, object :
                ServiceUrlResolver {
                override fun resolveServiceUrl(apiLevel: ServiceType?, apiCode: String?, messageId: String?): String? {
                    // Returns null from URL resolution when CoreFault54 is raised.
                    return try { resolveMessage(apiLevel, apiCode, messageId, listener) } catch(e: CoreFault54){null}
                }

            }, object : ResponseCallback {
                override fun onResult(type: ServiceType?, result: Any?) {
                    this@SpendingService.onResult(type, result)
                    val spendingModelDAO = result as SpendingModelDAO

                    val spendingModelVO = SSSpendingModelVO().apply {
                        // Set wallet card info if available
                        if (spendingModelDAO.selectedWalletCard != null) {
                            selectedWalletCard = SSWalletCardVO().apply {
                                cardId = spendingModelDAO.selectedWalletCard!!.cardId
                                cardBalance = spendingModelDAO.selectedWalletCard!!.cardBalance
                                frozenBalance = spendingModelDAO.selectedWalletCard!!.frozenBalance
                            }
                        }

                        // Set spending detail with transaction info
                        if (spendingModelDAO.spendingDetail != null) {
                            // The detail carries the channel, amount, merchant name, approval code
                            // and product description of the completed transaction.
                            spendingDetail = SSSpendingDetailVO().apply {
                                channelType = ChannelType.Companion.findById(spendingModelDAO.spendingDetail!!.channelTypeId)
                                amount = spendingModelDAO.spendingDetail!!.amount
                                merchantName = spendingModelDAO.spendingDetail!!.merchantName
                                approvalCode = spendingModelDAO.spendingDetail!!.approvalCode
                                productDesc = spendingModelDAO.spendingDetail!!.productDesc
                            }
                        }

                        // Set status
                        if (spendingModelDAO.status != null) {
                            val statusVO = SSStatusVO().apply {
                                code = spendingModelDAO.status!!.code
                                message = spendingModelDAO.status!!.message
                            }
                            // Here status is assigned before the approval check. The card passed
                            // to the wallet holder is the one mapped just above, or the VO default
                            // when the response had none.
                            status = statusVO
                            if (SSMobileWalletCoreEnumType.TransactionStatusType.fromId(statusVO.code) ==
                                SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved) {
                                WalletSdkHolder.Companion.getInstance().updateWalletCardBalance(selectedWalletCard)
                            }
                        }

                        // The transaction id comes from the response, and the timestamp is the
                        // device clock when the status is read.
                        transactionId = spendingModelDAO.transactionId
                        transactionDateTimeInMilis = Calendar.getInstance().timeInMillis
                    }

                    notifySuccess(type, spendingModelVO, listener)
                }

                override fun onError(type: ServiceType, error: SSError) {
                    try {
                        // Stores the dialog helper's error, then reports it. SdkAuthException ends
                        // the handler without a listener call.
                        this@SpendingService.setError(showErrorDialog(type, error, listener))
                        if (this@SpendingService.getError()!!.type == SSErrorType.SSErrorTypeBusiness) {
                        }
                        notifyFailure(type, this@SpendingService.getError(), listener)
                    } catch (e: SdkAuthException) {

                    }
                }

            })
        } catch (exception: CoreFault19) {

        }
    }
}
