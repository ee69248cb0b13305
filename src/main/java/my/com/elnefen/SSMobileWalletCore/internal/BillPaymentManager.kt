/*
 * Sends three bill-payment requests through ServiceDispatcher and turns the replies into SDK value
 * objects for a caller's ResultListener. Each public method copies only the fields its request
 * needs from an SSSpendingModelVO into a new SpendingModelDAO tree (model, spending detail, bill
 * payment detail). It then dispatches with two anonymous callbacks: a ServiceUrlResolver that
 * defers to resolveMessage, and a ResponseCallback that maps the reply or the error. setContext
 * runs before each dispatch, and a single shared object comes from getSharedInstance. Unfavouring
 * a biller also edits the bill payment detail list held by WalletSdkHolder.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentMethod
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.BillPaymentType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentInputFieldDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBillPaymentDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSpendingDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import org.junit.Assert

/**
 * onResult, notifySuccess, notifyFailure, showErrorDialog, setContext and the setError/getError
 * pair used below are not defined in this class, so they come from BaseServiceHandler.
 */
class BillPaymentManager : BaseServiceHandler() {

    /**
     * Sends only the bill payment type id and hands the listener the reply's accessUrl and
     * transactionRequestId.
     */
    fun initPayBill(context: Context, spendingModelVO: SSSpendingModelVO,
                    listener: BaseServiceHandler.ResultListener) {
        setContext(context)
        val spendingModel = SpendingModelDAO()
        val spendingDetail = SpendingDetailDAO()
        val billPaymentDetailDAO = BillPaymentDetailDAO()
        // If spendingDetail, billPaymentDetail or billPaymentType is null, the id falls back to 0
        // and 0 is still sent in the request.
        val id = spendingModelVO.spendingDetail?.billPaymentDetail?.billPaymentType?.id ?: 0
        billPaymentDetailDAO.billPaymentTypeId = (id)
        spendingDetail.billPaymentDetail = (billPaymentDetailDAO)
        spendingModel.spendingDetail = (spendingDetail)

        ServiceDispatcher.dispatchWithListener(context,
            ServiceType.ServiceTypePayBillInit, spendingModel,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: ServiceType?,
                    extra1: String?,
                    extra2: String?
                ): String? {
                    // The resolver returns resolveMessage's result, or null when it throws
                    // SdkRuntimeException.
                    try {
                        return resolveMessage(serviceType, extra1, extra2, listener)
                    } catch (e: SdkRuntimeException) {
                    }
                    return null
                }
            }, object : ResponseCallback {
                override fun onResult(serviceType: ServiceType?, response: Any?) {
                    try {
                        // The inherited onResult sees the raw response before the cast. The cast
                        // expects a SpendingModelDAO, and any other type raises
                        // ClassCastException, which the ServiceResponseException handler does not
                        // catch.
                        this@BillPaymentManager.onResult(serviceType, response)
                        val spendingModelDAO = response as SpendingModelDAO
                        // Only accessUrl and transactionRequestId are copied, so the caller's
                        // model has no spending detail or status.
                        val model = SSSpendingModelVO()
                        model.accessUrl = (spendingModelDAO.accessUrl)
                        model.transactionRequestId = (spendingModelDAO.transactionRequestId)
                        notifySuccess(serviceType, model, listener)
                    } catch (e: ServiceResponseException) {
                    }
                }

                override fun onError(serviceType: ServiceType, error: SSError) {
                    try {
                        // The listener receives the error returned by showErrorDialog, not the raw
                        // error. It is stored with setError and read back with getError on the
                        // following lines.
                        setError(showErrorDialog(serviceType, error, listener))
                        // the outcome of the business-error check is not used
                        getError()?.type == SSErrorType.SSErrorTypeBusiness
                        notifyFailure(serviceType, getError(), listener)
                    } catch (e: ServiceResponseException) {
                    }
                }
            })
    }

    /**
     * The request carries only transactionRequestId, the same field that initPayBill's reply fills
     * in. The reply's bill details are returned nested under spendingDetail.billPaymentDetail.
     */
    fun retrieveBillInfo(context: Context, spendingModelVO: SSSpendingModelVO,
                         listener: BaseServiceHandler.ResultListener) {
        try {
            setContext(context)
            val spendingModel = SpendingModelDAO()
            // Bill payment details are not sent here; the server supplies them in the reply.
            spendingModel.transactionRequestId = (spendingModelVO.transactionRequestId)

            ServiceDispatcher.dispatchWithListener(context,
                ServiceType.ServiceTypePayBillRetrieveInfo, spendingModel,
                object : ServiceUrlResolver {
                    override fun resolveServiceUrl(serviceType: ServiceType?,
                                                   extra1: String?, extra2: String?): String? {
                        try {
                            return resolveMessage(serviceType, extra1, extra2, listener)
                        } catch (e: WalletCoreRuntimeException) {
                        }
                        return null
                    }
                }, object : ResponseCallback {
                    override fun onResult(serviceType: ServiceType?, response: Any?) {
                        this@BillPaymentManager.onResult(serviceType, response)
                        val spendingModelDAO = response as SpendingModelDAO
                        val billPaymentDetailVO = SSBillPaymentDetailVO()
                        // Missing method or type ids fall back to 0 before the findById lookup, so
                        // the lookup always receives an id.
                        billPaymentDetailVO.billPaymentMethod = BillPaymentMethod.findById(
                            spendingModelDAO.spendingDetail?.billPaymentDetail?.billPaymentMethod
                                ?: 0)
                        billPaymentDetailVO.billPaymentType = BillPaymentType.findById(
                            spendingModelDAO.spendingDetail?.billPaymentDetail?.billPaymentTypeId
                                ?: 0)
                        // The remaining fields are copied one to one, and any null in the reply's
                        // chain stays null in the value object.
                        billPaymentDetailVO.billTransactionId = spendingModelDAO.spendingDetail?.billPaymentDetail?.billTransactionId
                        billPaymentDetailVO.providerName = spendingModelDAO.spendingDetail?.billPaymentDetail?.providerName
                        billPaymentDetailVO.serviceName = spendingModelDAO.spendingDetail?.billPaymentDetail?.serviceName
                        billPaymentDetailVO.amount = spendingModelDAO.spendingDetail?.billPaymentDetail?.amount
                        billPaymentDetailVO.billNo = spendingModelDAO.spendingDetail?.billPaymentDetail?.billNo
                        billPaymentDetailVO.currency = spendingModelDAO.spendingDetail?.billPaymentDetail?.currency
                        billPaymentDetailVO.billName = spendingModelDAO.spendingDetail?.billPaymentDetail?.billName
                        billPaymentDetailVO.billAddress = spendingModelDAO.spendingDetail?.billPaymentDetail?.billAddress
                        billPaymentDetailVO.billId = spendingModelDAO.spendingDetail?.billPaymentDetail?.billId
                        billPaymentDetailVO.billCycle = spendingModelDAO.spendingDetail?.billPaymentDetail?.billCycle
                        billPaymentDetailVO.productCode = spendingModelDAO.spendingDetail?.billPaymentDetail?.productCode
                        billPaymentDetailVO.quantity = spendingModelDAO.spendingDetail?.billPaymentDetail?.quantity
                        billPaymentDetailVO.denom = spendingModelDAO.spendingDetail?.billPaymentDetail?.denom
                        billPaymentDetailVO.topupPhone = spendingModelDAO.spendingDetail?.billPaymentDetail?.topupPhone
                        billPaymentDetailVO.totalDiscount = spendingModelDAO.spendingDetail?.billPaymentDetail?.totalDiscount
                        val spendingDetailVO = SSSpendingDetailVO()
                        spendingDetailVO.billPaymentDetail = (billPaymentDetailVO)
                        // A new SSSpendingModelVO is built, so the spendingModelVO argument passed
                        // in is left unchanged.
                        val spendingModelVO = SSSpendingModelVO()
                        spendingModelVO.spendingDetail = (spendingDetailVO)
                        notifySuccess(serviceType, spendingModelVO, listener)
                    }

                    override fun onError(serviceType: ServiceType, error: SSError) {
                        try {
                            // getError() must be non-null after this call, because the !! on the
                            // next line throws NullPointerException, which the
                            // ServiceErrorException handler does not catch.
                            setError(showErrorDialog(serviceType, error, listener))
                            // the outcome of the business-error check is not used
                            getError()!!.type == SSErrorType.SSErrorTypeBusiness
                            notifyFailure(serviceType, getError(), listener)
                        } catch (e: ServiceErrorException) {
                        }
                    }
                })
        } catch (e: ServiceRequestException) {
        }
    }

    /**
     * Sends the biller's product code with copies of its input field names and values. On success
     * it also drops the matching entry from the WalletSdkHolder list and reports the server
     * status.
     */
    fun unfavouriteBiller(context: Context, modelVO: SSSpendingModelVO,
                          listener: BaseServiceHandler.ResultListener) {
        setContext(context)

        val billPaymentInputFieldDAOList = ArrayList<BillPaymentInputFieldDAO>()

        // With a null or empty input field list, an empty ArrayList is sent instead of null.
        if (modelVO.spendingDetail?.billPaymentDetail?.billPaymentInputFieldList != null &&
            modelVO.spendingDetail?.billPaymentDetail?.billPaymentInputFieldList!!.size > 0) {
            // Each input field is copied into a new BillPaymentInputFieldDAO, keeping only its
            // name and value.
            for(vo in modelVO.spendingDetail?.billPaymentDetail?.billPaymentInputFieldList!!) {
                val dao = BillPaymentInputFieldDAO()
                dao.billPaymentFieldName = vo.billPaymentFieldName
                dao.billPaymentFieldValue = vo.billPaymentFieldValue
                billPaymentInputFieldDAOList.add(dao)
            }
        }

        val billPaymentDetail = BillPaymentDetailDAO()
        billPaymentDetail.productCode = modelVO.spendingDetail?.billPaymentDetail?.productCode
        billPaymentDetail.setBillPaymentInputFieldList(billPaymentInputFieldDAOList)
        val spendingDetail = SpendingDetailDAO()
        spendingDetail.billPaymentDetail = billPaymentDetail
        val spendingModel = SpendingModelDAO()
        spendingModel.spendingDetail = spendingDetail

        ServiceDispatcher.dispatchWithListener(context,
            ServiceType.ServiceTypeUnfavouriteBiller, spendingModel,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: ServiceType?,
                    extra1: String?,
                    extra2: String?
                ): String? {
                    try {
                        return resolveMessage(serviceType, extra1, extra2, listener)
                    } catch (e: WalletRequestException) {
                    }
                    return null
                }
            },
            object : ResponseCallback {
                override fun onResult(serviceType: ServiceType?, response: Any?) {
                    this@BillPaymentManager.onResult(serviceType, response)
                    val spendingModelDAO = response as SpendingModelDAO
                    val model = SSSpendingModelVO()
                    val statusVO = SSStatusVO()
                    statusVO.message = spendingModelDAO.status?.message
                    // A missing status gives code 0 and a null message.
                    statusVO.code = spendingModelDAO.status?.code ?: 0
                    model.status = statusVO
                    // The loop walks a copy, ArrayList(it), so removing from the live list inside
                    // it does not raise ConcurrentModificationException. Kotlin's String?.equals
                    // with ignoreCase true treats two null codes as equal, so a null request code
                    // matches the first cached entry with a null code.
                    WalletSdkHolder.getInstance().billPaymentDetailList?.let {
                        for(billPaymentDetailVO in ArrayList(it)) {
                            if (billPaymentDetailVO.productCode.equals(billPaymentDetail.productCode, true)) {
                                WalletSdkHolder.getInstance().billPaymentDetailList?.remove(billPaymentDetailVO)
                                // Only the first match is removed. For example, with cached codes
                                // "ab1" and "AB1" and request code "ab1", only the "ab1" entry is
                                // removed and the other stays in the list.
                                break
                            }
                        }
                    }
                    // The cache is updated before the listener is notified, so the listener
                    // already sees the reduced list.
                    notifySuccess(serviceType, model, listener)
                }

                override fun onError(serviceType: ServiceType, error: SSError) {
                    // Unlike the other two error handlers, this one has no try block, so
                    // exceptions from these calls propagate to the caller of onError.
                    setError(showErrorDialog(serviceType, error, listener))
                    // the outcome of the business-error check is not used
                    getError()?.type == SSErrorType.SSErrorTypeBusiness
                    notifyFailure(serviceType, getError(), listener)
                }
            })
    }

    companion object {
        /**
         * Holds the single object returned by getSharedInstance; it is null until the first call.
         */
        private var instance: BillPaymentManager? = null

        @JvmStatic
        fun getSharedInstance(): BillPaymentManager {
            // The outer check skips locking once the instance exists. The inner check, taken under
            // the class lock, stops two threads that both saw null from building two objects.
            if (instance == null) {
                synchronized(BillPaymentManager::class.java) {
                    if (instance == null) {
                        instance = BillPaymentManager()
                    }
                }
            }
            return instance!!
        }
    }

    init {
        // Assert.assertTrue throws AssertionError when instance is already set, so only the first
        // construction passes. During that first build inside getSharedInstance, init runs before
        // the assignment, while instance is still null.
        Assert.assertTrue(StringDecoder.copyValueOf("", 21), instance == null)
    }
}
