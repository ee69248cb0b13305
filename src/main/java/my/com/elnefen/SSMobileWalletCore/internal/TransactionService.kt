/*
 * Turns four wallet transaction requests (pre-auth status check, pre-auth, status enquiry and
 * pre-auth initiate) into service calls and turns their responses back into SDK view objects. Each
 * public method stores the context on the base handler, copies a few fields from the caller's view
 * object into a DAO request model, and passes it to ServiceDispatcher.dispatchWithListener with a
 * service type and two callbacks. The ServiceUrlResolver callback hands URL resolution to the
 * inherited resolveMessage. The ResponseCallback either maps the response DAO into a fresh view
 * object and calls notifySuccess, or stores the result of showErrorDialog with setError and passes
 * it to notifyFailure. Context and the current error live in BaseServiceHandler, so they are
 * shared by every call made through the single instance that the companion getter returns.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import java.util.Calendar
import kotlin.jvm.JvmStatic
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.internal.BaseServiceHandler.ResultListener
import my.com.elnefen.SSMobileWalletCore.service.dao.PreAuthDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TransactionHistoryModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.GeoLocationInfoDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSPreAuthDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSpendingDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSStatusVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSPreAuthModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTransactionHistoryModelVO
import org.junit.Assert

/**
 * Callers are expected to use the companion getter rather than the constructor, because the init
 * block rejects a second construction.
 */
class TransactionService : BaseServiceHandler() {

    /**
     * Assert.assertTrue throws an AssertionError when its condition is false. Once the companion
     * getter has set currentInstance, any further direct construction fails here.
     */
    init {
        // Only one instance may ever be created
        Assert.assertTrue(StringDecoder.copyValueOf("", 121), currentInstance == null)
    }

    /**
     * Sends only the selected card id and the async flag. selectedWalletCard and context must be
     * non-null, or the !! operators throw NullPointerException before anything is dispatched.
     */
    fun checkPreAuthStatus(context: Context?, preAuthStatusVO: SSPreAuthModelVO,
                           resultListener: ResultListener) {
        try {
            super.setContext(context)
            val preAuthCheckStatus = PreAuthModelDAO()
            preAuthCheckStatus.isAsyncCheck = preAuthStatusVO.isAsyncCheck
            val walletCardDao = WalletCardDAO()
            // Only cardId is copied. Balance and the other card fields in the caller's VO are not
            // part of the status-check request.
            walletCardDao.cardId = preAuthStatusVO.selectedWalletCard!!.cardId
            preAuthCheckStatus.selectedWalletCard = walletCardDao
            // The dispatcher receives the request DAO and two callbacks. The resolver supplies the
            // URL for this service type, and the ResponseCallback receives either the parsed
            // response object or an SSError.
            ServiceDispatcher.dispatchWithListener(context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypePreAuthCheckStatus, preAuthCheckStatus,
                    object : ServiceUrlResolver {
                        override fun resolveServiceUrl(
                                serviceType: SSMobileWalletCoreEnumType.ServiceType?,
                                serviceDomain: String?, servicePath: String?): String? {
                            // The URL comes from resolveMessage with the same type, domain, path
                            // and listener. If it throws PreAuthRequestException, null is returned
                            // as the URL.
                            return try {
                                this@TransactionService.resolveMessage(
                                        serviceType, serviceDomain, servicePath,
                                        resultListener
                                )
                            } catch (e: PreAuthRequestException) {
                                null
                            }
                        }
                    }, object : ResponseCallback {
                override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, `object`: Any?) {
                    // The base-class onResult runs first, before the response is mapped and before
                    // notifySuccess.
                    this@TransactionService.onResult(type, `object`)
                    // The response object must be a PreAuthModelDAO. Any other type makes the cast
                    // throw ClassCastException.
                    val preAuthModelDAO = `object` as PreAuthModelDAO
                    val preAuthModelVO = SSPreAuthModelVO()
                    // Card data is optional in the response. When it is present, only the id and
                    // balance are carried into the view object.
                    if (preAuthModelDAO.selectedWalletCard != null) {
                        val walletCard = SSWalletCardVO()
                        walletCard.cardId = preAuthModelDAO.selectedWalletCard!!.cardId
                        walletCard.cardBalance = preAuthModelDAO.selectedWalletCard!!.cardBalance
                        preAuthModelVO.selectedWalletCard = walletCard
                    }
                    if (preAuthModelDAO.preAuthDetail != null) {
                        val preAuthDetail = SSPreAuthDetailVO()
                        // Channel type and method are stored as ids in the DAO and converted back
                        // to enums with fromId. preAuthMethod must be non-null whenever a detail
                        // block is returned.
                        preAuthDetail.channelType = SSMobileWalletCoreEnumType.ChannelType.fromId(preAuthModelDAO.preAuthDetail!!.channelTypeId)
                        preAuthDetail.amount = preAuthModelDAO.preAuthDetail!!.amount
                        preAuthDetail.preAuthMethod = SSMobileWalletCoreEnumType.PreAuthMethodType.fromId(preAuthModelDAO.preAuthDetail!!.preAuthMethod!!)
                        preAuthModelVO.preAuthDetailVO = preAuthDetail
                    }
                    preAuthModelVO.transactionId = preAuthModelDAO.transactionId
                    val status = SSStatusVO()
                    // Unlike the card and detail blocks, status is required. A response without it
                    // throws NullPointerException here and never reaches notifySuccess.
                    status.code = preAuthModelDAO.status!!.code
                    status.message = preAuthModelDAO.status!!.message
                    preAuthModelVO.status = status
                    // transactionRequestId is assigned only when the response has one, so the view
                    // object keeps its own default otherwise.
                    if (preAuthModelDAO.transactionRequestId != null) {
                        preAuthModelVO.transactionRequestId = preAuthModelDAO.transactionRequestId
                    }
                    this@TransactionService.notifySuccess(type, preAuthModelVO, resultListener)
                }

                override fun onError(type: SSMobileWalletCoreEnumType.ServiceType, e: SSError) {
                    try {
                        // showErrorDialog receives the type, error and listener, and its return
                        // value becomes the handler's stored error. getError then reads that
                        // stored value back for notifyFailure.
                        this@TransactionService.setError(this@TransactionService.showErrorDialog(type, e, resultListener))
                        this@TransactionService.getError()!!.type === SSErrorType.SSErrorTypeBusiness
                        this@TransactionService.notifyFailure(type, this@TransactionService.getError(), resultListener)
                    } catch (e1: RefundException) {
                    }
                }
            })
        } catch (e: WalletCacheException2) {
        }
    }

    /**
     * Trigger preAuth service
     *
     * @param context
     * @param preAuthVO
     * @param resultListener
     */
    fun preAuth(context: Context?, preAuthVO: SSPreAuthModelVO, resultListener: ResultListener) {
        // The context is stored on the base handler before the request is built, as in every
        // method here.
        super.setContext(context)
        val preAuthDetail = PreAuthDetailDAO()
        // The detail fields are filled only when the caller supplied a detail VO. In that case
        // channelType and preAuthMethod must be non-null, or the !! operators throw.
        if (preAuthVO.preAuthDetailVO != null) {
            preAuthDetail.channelTypeId = preAuthVO.preAuthDetailVO!!.channelType!!.id
            preAuthDetail.amount = preAuthVO.preAuthDetailVO!!.amount
            preAuthDetail.preAuthMethod = preAuthVO.preAuthDetailVO!!.preAuthMethod!!.id
            preAuthDetail.mid = preAuthVO.preAuthDetailVO!!.mid
        }
        // The location comes from ErrorMessageFormatter.ParameterLoader. getLocation is called
        // once per coordinate, so latitude, longitude and altitude are three separate reads.
        val geoLocationInfo = GeoLocationInfoDAO()
        val paramLoader = ErrorMessageFormatter.ParameterLoader
        geoLocationInfo.latitude = paramLoader.getLocation().latitude
        geoLocationInfo.longitude = paramLoader.getLocation().longitude
        geoLocationInfo.altitude = paramLoader.getLocation().altitude
        // The geolocation is attached even when no detail VO was given. In that case it is the
        // only populated part of preAuthDetail.
        preAuthDetail.geoLocationInfo = geoLocationInfo
        val walletCard = WalletCardDAO()
        // A selected card is required. Only its id is sent.
        walletCard.cardId = preAuthVO.selectedWalletCard!!.cardId
        val preAuth = PreAuthModelDAO()
        preAuth.preAuthDetail = preAuthDetail
        preAuth.selectedWalletCard = walletCard
        ServiceDispatcher.dispatchWithListener(context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypePreAuth, preAuth, object : ServiceUrlResolver {
            override fun resolveServiceUrl(serviceType: SSMobileWalletCoreEnumType.ServiceType?, serviceDomain: String?, servicePath: String?): String? {
                return try {
                    this@TransactionService.resolveMessage(serviceType, serviceDomain, servicePath, resultListener)
                } catch (e: PreAuthCallbackException) {
                    null
                }

            }
        }, object : ResponseCallback {
            override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, `object`: Any?) {
                try {
                    this@TransactionService.onResult(type, `object`)
                    // The cast assumes the dispatcher returns a PreAuthModelDAO for
                    // ServiceTypePreAuth.
                    val resultDAO = `object` as PreAuthModelDAO
                    val preAuthResultVO = SSPreAuthModelVO()
                    // Only the gateway URLs and transactionRequestId are returned to the caller.
                    // Status and card data from the response are not copied.
                    preAuthResultVO.gatewayRequestUrl = resultDAO.gatewayRequestUrl
                    preAuthResultVO.gatewayBaseUrl = resultDAO.gatewayBaseUrl
                    preAuthResultVO.transactionRequestId = resultDAO.transactionRequestId
                    this@TransactionService.notifySuccess(type, preAuthResultVO, resultListener)
                } catch (e: PreAuthResultException) {
                }
            }

            override fun onError(type: SSMobileWalletCoreEnumType.ServiceType, e: SSError) {
                try {
                    this@TransactionService.setError(this@TransactionService.showErrorDialog(type, e, resultListener))
                    this@TransactionService.getError()!!.type === SSErrorType.SSErrorTypeBusiness
                    this@TransactionService.notifyFailure(type, this@TransactionService.getError(), resultListener)
                } catch (e1: PreAuthResultException) {
                }
            }
        })
    }

    /**
     * Trigger SSMobileWalletCoreEnumType.ServiceType.ServiceTypeStatusEnquiry service
     *
     * @param context
     * @param spendingModelVO
     * @param resultListener
     */
    fun queryTransactionHistory(context: Context?, spendingModelVO: SSSpendingModelVO, resultListener: ResultListener) {
        // Unlike the pre-auth methods, this one uses safe calls. A missing card or spending detail
        // leaves cardId or traceNo null instead of throwing, while context must still be non-null.
        super.setContext(context)
        val statusEnquiry = SpendingModelDAO()
        val walletCard = WalletCardDAO()
        walletCard.cardId = spendingModelVO.selectedWalletCard?.cardId
        statusEnquiry.selectedWalletCard = walletCard
        val spendingDetail = SpendingDetailDAO()
        spendingDetail.traceNo = spendingModelVO.spendingDetail?.traceNo
        statusEnquiry.spendingDetail = spendingDetail
        statusEnquiry.transactionId = spendingModelVO.transactionId
        // The request is sent as ServiceTypeStatusEnquiry, but the response is read as a
        // TransactionHistoryModelDAO.
        ServiceDispatcher.dispatchWithListener(context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypeStatusEnquiry, statusEnquiry, object : ServiceUrlResolver {
            override fun resolveServiceUrl(type: SSMobileWalletCoreEnumType.ServiceType?, serviceDomain: String?, servicePath: String?): String? {
                return try {
                    this@TransactionService.resolveMessage(type, serviceDomain, servicePath, resultListener)
                } catch (e: WalletUpdateException5) {
                    null
                }

            }
        }, object : ResponseCallback {
            override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, `object`: Any?) {
                try {
                    this@TransactionService.onResult(type, `object`)
                    // A response that is not a TransactionHistoryModelDAO throws
                    // ClassCastException here.
                    val resultStatusEnquiry = `object` as TransactionHistoryModelDAO
                    val transactionHistory = SSTransactionHistoryModelVO()
                    transactionHistory.itemsPerPage = resultStatusEnquiry.itemsPerPage
                    transactionHistory.pagingNo = resultStatusEnquiry.pagingNo
                    transactionHistory.searchWalletCardId = resultStatusEnquiry.searchWalletCardId
                    // Card entries are converted by the shared TransactionHistoryService. Paging
                    // fields and the searched card id are copied as they are.
                    transactionHistory.transactionCardList = TransactionHistoryService.getShared().toTransactionCardVOs(resultStatusEnquiry.transactionCardList)

                    this@TransactionService.notifySuccess(type, transactionHistory, resultListener)
                } catch (e: WalletFaultIndigo) {
                }
            }

            override fun onError(type: SSMobileWalletCoreEnumType.ServiceType, e: SSError) {
                // The stored error is replaced on every failure, so getError reflects only the
                // latest call through the shared instance.
                this@TransactionService.setError(this@TransactionService.showErrorDialog(type, e, resultListener))
                if (this@TransactionService.getError()?.type == SSErrorType.SSErrorTypeBusiness) {
                }
                // The listener is notified with whatever setError stored just before.
                this@TransactionService.notifyFailure(type, this@TransactionService.getError(), resultListener)
            }
        })
    }

    /**
     * Sends card id, wallet id, amount and mid. A missing card or spending detail yields null
     * fields through the safe calls rather than an exception.
     */
    fun preAuthInitiate(context: Context?, spendingModelVO: SSSpendingModelVO, resultListener: ResultListener) {
        super.setContext(context)
        val walletCardDao = WalletCardDAO()
        walletCardDao.cardId = spendingModelVO.selectedWalletCard?.cardId
        walletCardDao.walletId = spendingModelVO.walletId
        val spendingDetailDAO = SpendingDetailDAO()
        spendingDetailDAO.amount = spendingModelVO.spendingDetail?.amount
        spendingDetailDAO.mid = spendingModelVO.spendingDetail?.mid
        val spendingModelDAO = SpendingModelDAO()
        spendingModelDAO.selectedWalletCard = walletCardDao
        spendingModelDAO.spendingDetail = spendingDetailDAO
        // Dispatched as ServiceTypePreAuthInitiate with the SpendingModelDAO built above.
        ServiceDispatcher.dispatchWithListener(context!!, SSMobileWalletCoreEnumType.ServiceType.ServiceTypePreAuthInitiate, spendingModelDAO, object : ServiceUrlResolver {
            override fun resolveServiceUrl(type: SSMobileWalletCoreEnumType.ServiceType?, serviceDomain: String?, servicePath: String?): String? {
                return try {
                    this@TransactionService.resolveMessage(type, serviceDomain, servicePath, resultListener)
                } catch (e: WalletCertificateException2) {
                    null
                }
            }
        }, object : ResponseCallback {
            override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, `object`: Any?) {
                try {
                    this@TransactionService.onResult(type, `object`)
                    // This local shadows the request DAO of the same name, so within onResult
                    // spendingModelDAO always refers to the response.
                    val spendingModelDAO = `object` as SpendingModelDAO
                    // This shadows the method parameter. A new view object is built, so the
                    // caller's input object is not modified.
                    val spendingModelVO = SSSpendingModelVO()
                    val walletCardDAO = spendingModelDAO.selectedWalletCard
                    // Card, spending detail and status are each optional in this response. Each
                    // one is copied only when present.
                    if (walletCardDAO != null) {
                        val walletCard = SSWalletCardVO()
                        walletCard.cardId = walletCardDAO.cardId
                        spendingModelVO.selectedWalletCard = walletCard
                    }
                    val spendingDetailDAO = spendingModelDAO.spendingDetail
                    if (spendingDetailDAO != null) {
                        val spendingDetailVO = SSSpendingDetailVO()
                        spendingDetailVO.amount = spendingDetailDAO.amount
                        spendingDetailVO.mid = spendingDetailDAO.mid
                        spendingDetailVO.merchantName = spendingDetailDAO.merchantName
                        spendingDetailVO.approvalCode = spendingDetailDAO.approvalCode
                        spendingModelVO.spendingDetail = spendingDetailVO
                    }
                    val statusDAO = spendingModelDAO.status
                    if (statusDAO != null) {
                        val statusVO = SSStatusVO()
                        statusVO.code = statusDAO.code
                        statusVO.message = statusDAO.message
                        spendingModelVO.status = statusVO
                    }
                    spendingModelVO.transactionId = spendingModelDAO.transactionId
                    // The timestamp is read from the device clock when the response is handled. It
                    // is not taken from the response DAO.
                    spendingModelVO.transactionDateTimeInMilis = Calendar.getInstance().timeInMillis
                    this@TransactionService.notifySuccess(type, spendingModelVO, resultListener)
                } catch (e: WalletToastException) {

                }
            }

            override fun onError(type: SSMobileWalletCoreEnumType.ServiceType, e: SSError) {
                try {
                    // Same error path as the other methods: the value returned by showErrorDialog
                    // is stored, read back with getError, and passed to notifyFailure.
                    this@TransactionService.setError(this@TransactionService.showErrorDialog(type, e, resultListener))
                    if (this@TransactionService.getError()?.type === SSErrorType.SSErrorTypeBusiness) {
                    }
                    this@TransactionService.notifyFailure(type, this@TransactionService.getError(), resultListener)
                } catch (e1: WalletToastException) {
                }
            }
        })
    }

    companion object {
        /**
         * Holds the single instance. It stays null until the getter first runs.
         */
        private var currentInstance: TransactionService? = null

        /**
         * Get TransactionService instance
         *
         * @return TransactionService
         */
        val instance: TransactionService
            /**
             * Double-checked locking on the class object. The outer null check skips the lock once
             * an instance exists, and the inner check stops two threads that both saw null from
             * each creating one.
             */
            @JvmStatic get() {
                if (currentInstance == null) {
                    synchronized(TransactionService::class.java) {
                        if (currentInstance == null) {
                            // Construction happens while currentInstance is still null, so the
                            // assertion in init passes on this first creation.
                            currentInstance = TransactionService()
                        }
                    }
                }
                // By this point currentInstance has been set by this call or an earlier one, so
                // the !! does not throw.
                return currentInstance!!
            }
    }
}
