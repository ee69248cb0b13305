/*
 * Turns auto-pay value objects from the wallet SDK into request DAOs for three auto-pay services:
 * enrollment, the paged enrollment list and cancellation. Each call hands its DAO to
 * ServiceDispatcher and maps the response DAO back into a new SSAutoPayModelVO for the caller's
 * listener. Each public method follows the same order: set the context on the base handler, build
 * the request, then dispatch with two callbacks. The first callback resolves service text through
 * resolveMessage. The second either maps the response and calls notifySuccess, or stores the
 * dialog-processed error with setError and passes it to notifyFailure. Callers get the object
 * through sharedInstance, so context and stored error belong to one shared handler, and a later
 * call overwrites what an earlier one set.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import java.util.ArrayList
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.service.dao.AutoPayDetailsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.AutoPayModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSAutoPayDetailsVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSMerchantDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSAutoPayModelVO
import org.junit.Assert

internal class AutoPayManager : BaseServiceHandler() {
    init {
        // Passes only while the companion holds no instance, so building a second manager after
        // sharedInstance has created one throws an AssertionError; the message text comes from
        // StringDecoder.
        Assert.assertTrue(StringDecoder.copyValueOf("", 33), instance == null)
    }

    fun enroll(
        context: Context, data: SSAutoPayModelVO,
        listener: BaseServiceHandler.ResultListener
    ) {
        // Context is stored on the shared handler per request, and each new request replaces the
        // context of the previous one.
        super.setContext(context)
        val autoModelDao = AutoPayModelDAO()
        val subDetailsDao = AutoPayDetailsDAO()
        // Each field is copied only when the input has auto-pay details; with no details all three
        // fields stay null, but the empty details DAO is still attached to the request.
        subDetailsDao.setEnrollmentId(if (data.getAutoPayDetails() == null) null else data.getAutoPayDetails()!!.getEnrollmentId())
        subDetailsDao.setTransactionLimit(if (data.getAutoPayDetails() == null) null else data.getAutoPayDetails()!!.getTransactionLimit())
        subDetailsDao.setUserConsentDateTime(if (data.getAutoPayDetails() == null) null else data.getAutoPayDetails()!!.getUserConsentDateTime())
        // Only the merchant mid is sent, although the response mapping also reads back the
        // business registration name; with no details or no merchant, no merchant DAO is built.
        val sSMerchantDetailsDao: MerchantDetailDAO? =
            if (data.getAutoPayDetails() == null || data.getAutoPayDetails()!!.getMerchant() == null) {
                null
            } else {
                val merchantDAO =
                    MerchantDetailDAO()
                merchantDAO.setMid(data.getAutoPayDetails()!!.getMerchant()!!.getMid())
                merchantDAO
            }
        // setMerchant is skipped for a missing merchant, so the details DAO keeps whatever
        // merchant value it starts with.
        if (sSMerchantDetailsDao != null) {
            subDetailsDao.setMerchant(sSMerchantDetailsDao)
        }

        //Set sub details DAO to main request DAO
        autoModelDao.setAutoPayDetails(subDetailsDao)
        // Enrollment request: the dispatcher is given the service type, the request DAO, a text
        // resolver and a response callback, and reports back through one of the callback's two
        // methods.
        ServiceDispatcher.dispatchWithListener(
            context,
            ServiceType.ServiceTypeAutoPayEnrollment,
            autoModelDao,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: ServiceType?,
                    serviceUrl: String?,
                    serviceName: String?
                ): String? {
                    // Text resolution is delegated to the base handler together with the caller's
                    // listener, so the listener can take part in resolving it.
                    return resolveMessage(serviceType, serviceUrl, serviceName, listener)
                }
            },
            object : ResponseCallback {
                override fun onResult(type: ServiceType?, responseDAO: Any?) {
                    // The base handler sees the raw response before any mapping happens here.
                    this@AutoPayManager.onResult(type, responseDAO)
                    // Unchecked cast: a response of any other type throws ClassCastException, and
                    // so does a null response, because the target type is non-null.
                    val autoModelDao = responseDAO as AutoPayModelDAO
                    val autoModelVo = SSAutoPayModelVO()
                    val subDetailsVo =
                        SSAutoPayDetailsVO()
                    subDetailsVo.setEnrollmentId(if (autoModelDao.getAutoPayDetails() == null) null else autoModelDao.getAutoPayDetails()!!.getEnrollmentId())
                    subDetailsVo.setTransactionLimit(if (autoModelDao.getAutoPayDetails() == null) null else autoModelDao.getAutoPayDetails()!!.getTransactionLimit())
                    subDetailsVo.setUserConsentDateTime(if (autoModelDao.getAutoPayDetails() == null) null else autoModelDao.getAutoPayDetails()!!.getUserConsentDateTime())
                    // Unlike the request, the mapped merchant carries both mid and business
                    // registration name, and it is built only when the response has details and a
                    // merchant.
                    val merchantVO: SSMerchantDetailVO? = if (autoModelDao
                            .getAutoPayDetails() == null || autoModelDao.getAutoPayDetails()!!.getMerchant() == null
                    ) {
                        null
                    } else {
                        val merchant =
                            SSMerchantDetailVO()
                        merchant.setMid(autoModelDao.getAutoPayDetails()!!.getMerchant()!!.getMid())
                        merchant.setBusinessRegName(autoModelDao.getAutoPayDetails()!!
                            .getMerchant()!!.getBusinessRegName())
                        merchant
                    }
                    if (merchantVO != null) {
                        subDetailsVo.setMerchant(merchantVO)
                    }
                    autoModelVo.setAutoPayDetails(subDetailsVo)
                    // The listener gets a freshly built value object, never the response DAO
                    // itself.
                    notifySuccess(type, autoModelVo, listener)
                }

                override fun onError(type: ServiceType, err: SSError) {
                    // Whatever showErrorDialog returns becomes the handler's stored error, and it
                    // is this stored value, not the raw err, that is reported below.
                    setError(showErrorDialog(type, err, listener))
                    if (getError()?.getType() === SSErrorType.SSErrorTypeBusiness) {
                        // business errors are passed on like any other error
                    }
                    // Failure is reported for every error type, business errors included.
                    notifyFailure(type, getError(), listener)
                }
            }
        )
    }

    /**
     * Fetches one page of enrollments; only the paging fields of data are read.
     */
    fun getEnrollmentList(
        context: Context, data: SSAutoPayModelVO,
        listener: BaseServiceHandler.ResultListener
    ) {
        super.setContext(context)
        val autoModelDao = AutoPayModelDAO()
        // Items per page and page number are the request's only content; no details object is
        // attached here.
        autoModelDao.setItemsPerPage(data.getItemsPerPage())
        autoModelDao.setPagingNo(data.getPagingNo())
        ServiceDispatcher.dispatchWithListener(
            context,
            ServiceType.ServiceTypeAutoPayGetEnrollmentList,
            autoModelDao,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: ServiceType?,
                    serviceUrl: String?,
                    serviceName: String?
                ): String? {
                    return resolveMessage(serviceType, serviceUrl, serviceName, listener)
                }
            },
            object : ResponseCallback {
                override fun onResult(type: ServiceType?, responseDAO: Any?) {
                    this@AutoPayManager.onResult(type, responseDAO)
                    val autoModelDao = responseDAO as AutoPayModelDAO
                    val autoModelVo = SSAutoPayModelVO()
                    autoModelVo.setItemsPerPage(autoModelDao.getItemsPerPage())
                    autoModelVo.setPagingNo(autoModelDao.getPagingNo())
                    // Paging values and the load-more flag are echoed from the response, so the
                    // caller can request the next page from them.
                    autoModelVo.setLoadMoreAvailable(autoModelDao.isLoadMoreAvailable())
                    // A missing response list leaves the value object's list unset, while an empty
                    // list yields an empty list, so callers can tell the two apart.
                    if (autoModelDao.getAutoPayDetailsList() != null) {
                        val autoDetailsList: MutableList<SSAutoPayDetailsVO?> =
                            ArrayList<SSAutoPayDetailsVO?>()
                        // One value object is built per response entry, in response order.
                        for (dao in autoModelDao.getAutoPayDetailsList()!!) {
                            val autoDetailsVo = SSAutoPayDetailsVO()
                            autoDetailsVo.setEnrollmentId(dao.getEnrollmentId())
                            autoDetailsVo.setTransactionLimit(dao.getTransactionLimit())
                            autoDetailsVo.setUserConsentDateTime(dao.getUserConsentDateTime())
                            // The status is set only when a status id is present; the id is
                            // converted with toInt and mapped through AutoPayStatusType.fromValue.
                            if (dao.getAutoPayStatusId() != null) {
                                autoDetailsVo.setAutoPayStatusType(SSMobileWalletCoreEnumType.AutoPayStatusType.fromValue(dao.getAutoPayStatusId()!!.toInt()))
                            }
                            // Merchant mid and business registration name are copied only for
                            // entries that have a merchant.
                            if (dao.getMerchant() != null) {
                                val merchantVO =
                                    SSMerchantDetailVO()
                                merchantVO.setMid(dao.getMerchant()!!.getMid())
                                merchantVO.setBusinessRegName(dao.getMerchant()!!.getBusinessRegName())
                                autoDetailsVo.setMerchant(merchantVO)
                            }
                            autoDetailsList.add(autoDetailsVo)
                        }
                        autoModelVo.setAutoPayDetailsList(autoDetailsList)
                    }
                    notifySuccess(type, autoModelVo, listener)
                }

                override fun onError(type: ServiceType, err: SSError) {
                    setError(showErrorDialog(type, err, listener))
                    if (getError()?.getType() === SSErrorType.SSErrorTypeBusiness) {
                        // business errors are passed on like any other error
                    }
                    notifyFailure(type, getError(), listener)
                }
            }
        )
    }

    /**
     * Cancels one enrollment; only the enrollment id is read from data, so limit, consent time and
     * merchant are not sent.
     */
    fun cancelEnrollment(
        context: Context, data: SSAutoPayModelVO,
        listener: BaseServiceHandler.ResultListener
    ) {
        super.setContext(context)
        val autoModelDao = AutoPayModelDAO()
        val subDetailsDao = AutoPayDetailsDAO()
        // With no details the request still carries an empty details DAO whose enrollment id is
        // null.
        subDetailsDao.setEnrollmentId(if (data.getAutoPayDetails() == null) null else data.getAutoPayDetails()!!.getEnrollmentId())

        //Set sub details DAO to main request DAO
        autoModelDao.setAutoPayDetails(subDetailsDao)
        ServiceDispatcher.dispatchWithListener(
            context,
            ServiceType.ServiceTypeAutoPayCancelEnrollment,
            autoModelDao,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    serviceType: ServiceType?,
                    serviceUrl: String?,
                    serviceName: String?
                ): String? {
                    return resolveMessage(serviceType, serviceUrl, serviceName, listener)
                }
            },
            object : ResponseCallback {
                override fun onResult(type: ServiceType?, responseDAO: Any?) {
                    this@AutoPayManager.onResult(type, responseDAO)
                    // Same unchecked cast as in enroll: a null or differently typed response
                    // throws.
                    val autoModelDao = responseDAO as AutoPayModelDAO
                    val autoModelVo = SSAutoPayModelVO()
                    val subDetailsVo =
                        SSAutoPayDetailsVO()
                    // The cancellation result carries only the enrollment id, which is null when
                    // the response has no details.
                    subDetailsVo.setEnrollmentId(if (autoModelDao.getAutoPayDetails() == null) null else autoModelDao.getAutoPayDetails()!!.getEnrollmentId())
                    autoModelVo.setAutoPayDetails(subDetailsVo)
                    notifySuccess(type, autoModelVo, listener)
                }

                override fun onError(type: ServiceType, err: SSError) {
                    setError(showErrorDialog(type, err, listener))
                    // Business errors go through the same failure path as every other type.
                    if (getError()?.getType() === SSErrorType.SSErrorTypeBusiness) {
                        // business errors are passed on like any other error
                    }
                    notifyFailure(type, getError(), listener)
                }
            }
        )
    }

    companion object {
        /**
         * Holds the instance that sharedInstance creates; the constructor assertion reads it as
         * well.
         */
        private var instance: AutoPayManager? = null

        @JvmStatic
        val sharedInstance: AutoPayManager
            get() {
                // Checked again inside the lock, so a thread that was waiting on the lock does not
                // build a second manager once another thread has stored one.
                if (instance == null) {
                    synchronized(AutoPayManager::class.java) {
                        if (instance == null) {
                            instance = AutoPayManager()
                        }
                    }
                }
                // Non-null here because the branch above assigns the field whenever it was null.
                return instance!!
            }
    }
}
