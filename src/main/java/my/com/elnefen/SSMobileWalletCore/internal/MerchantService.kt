/*
 * Turns merchant queries from the wallet SDK's value objects into request DAOs, sends them through
 * ServiceDispatcher, and maps the DAO response back into value objects for the caller's
 * ResultListener. Each of the three public calls follows the same order. It stores the context,
 * builds the request and dispatches it with a URL resolver that defers to resolveMessage. On
 * result it passes the raw data to the base handler before mapping and calling notifySuccess; on
 * error it records the error and calls notifyFailure. The class is reached through the companion's
 * instance, which creates it once, and the constructor asserts that no instance exists yet.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ServiceType
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FilterDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.MerchantModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.GeoLocationInfoVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSFilterVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSMerchantDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSMerchantGroupVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSOperatingHoursDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSPeriodDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSMerchantModelVO
import org.junit.Assert

/**
 * Inherits context, processing, error and notification helpers from BaseServiceHandler. The error
 * is stored on this one shared object through setError and read back through getError, so each
 * failing call overwrites the error left by the previous one.
 */
class MerchantService : BaseServiceHandler() {

    init {
        // Only one instance may ever be created; use the companion's instance
        Assert.assertTrue(StringDecoder.copyValueOf("", 21), sInstance == null)
    }

    /**
     * Loads the list of merchants matching the search and filter criteria in the supplied model.
     */
    fun getMerchantList(context: Context?, modelVO: SSMerchantModelVO, listener: BaseServiceHandler.ResultListener) {
        // The context is stored before anything else so that base-class helpers used later in the
        // callbacks can reach it. A null context is accepted here, but the context!! at dispatch
        // then throws a NullPointerException.
        setContext(context)

        val serviceType = ServiceType.ServiceTypeGetMerchantList
        val requestDAO = MerchantModelDAO()
        requestDAO.itemsPerPage = modelVO.itemsPerPage
        requestDAO.pagingNo = modelVO.pagingNo
        requestDAO.searchText = modelVO.searchText
        // A null filter list stays null in the request rather than becoming empty. Each filter is
        // copied into a new FilterDAO, and the list keeps the same order and length.
        requestDAO.filterList = modelVO.filterList?.map { vo ->
            FilterDAO().apply {
                filterTypeId = vo.filterTypeId
                filterValues = vo.filterValues
            }
        }?.toList()

        // Processing state is set only for later pages. A pagingNo of 1 (or 0) leaves it
        // untouched, while a pagingNo of 2 or more sets it before dispatch.
        if (modelVO.pagingNo > 1) {
            setProcessing(true)
        }

        val serviceDispatcher = ServiceDispatcher
        // The dispatcher calls this resolver back to get the URL for the service type, environment
        // and country. It defers to the base resolveMessage together with the caller's listener.
        serviceDispatcher.dispatchWithListener(context!!, serviceType, requestDAO, object : ServiceUrlResolver {
            override fun resolveServiceUrl(serviceType: ServiceType?, envCode: String?, countryCode: String?): String? {
                return resolveMessage(serviceType, envCode, countryCode, listener)
            }
        }, object : ResponseCallback {
            override fun onResult(serviceType: ServiceType?, data: Any?) {
                // The base handler sees the raw response first. The mapping below assumes data is
                // a MerchantModelDAO, so null or any other type throws at the cast.
                this@MerchantService.onResult(serviceType, data)
                val responseDAO = data as MerchantModelDAO
                val responseVO = SSMerchantModelVO()
                responseVO.itemsPerPage = responseDAO.itemsPerPage
                responseVO.pagingNo = responseDAO.pagingNo
                responseVO.isLoadMoreAvailable = responseDAO.isLoadMoreAvailable
                responseVO.searchText = responseDAO.searchText
                // Response lists become mutable copies. A null list in the response stays null in
                // the VO, and an empty one becomes an empty mutable list.
                responseVO.filterList = responseDAO.filterList?.map { filter ->
                    SSFilterVO().apply {
                        filterTypeId = filter.filterTypeId
                        filterValues = filter.filterValues
                    }
                }?.toMutableList()
                // List rows carry over only the id, name, subtitle, logo URL and order flag.
                // Address, images, hours and contact details are filled only by getMerchantDetail.
                responseVO.merchantDetailList = responseDAO.merchantDetailList?.map { merchant ->
                    SSMerchantDetailVO().apply {
                        merchantId = merchant.merchantId
                        merchantName = merchant.merchantName
                        merchantSubtitle = merchant.merchantSubtitle
                        merchantLogoUrl = merchant.merchantLogoUrl
                        isOpenForOrder = merchant.isOpenForOrder
                    }
                }?.toMutableList()
                notifySuccess(serviceType, responseVO, listener)
            }

            override fun onError(serviceType: ServiceType, error: SSError) {
                // The value returned by showErrorDialog is stored as the pending error and read
                // straight back. The listener therefore receives the stored error from getError,
                // which may differ from the error passed in.
                setError(showErrorDialog(serviceType, error, listener))
                val pendingError = getError()
                val errorType = pendingError?.type
                if (errorType == SSErrorType.SSErrorTypeBusiness) {
                }
                notifyFailure(serviceType, pendingError, listener)
            }
        })
    }

    /**
     * Loads the list of merchant groups matching the search and filter criteria in the supplied model.
     */
    fun getMerchantGroupList(context: Context?, modelVO: SSMerchantModelVO, listener: BaseServiceHandler.ResultListener) {
        // Follows the same request, paging and callback flow as getMerchantList, differing only in
        // the service type and in what the response maps.
        setContext(context)

        val serviceType = ServiceType.ServiceTypeGetMerchantGroupList
        val requestDAO = MerchantModelDAO()
        requestDAO.itemsPerPage = modelVO.itemsPerPage
        requestDAO.pagingNo = modelVO.pagingNo
        requestDAO.searchText = modelVO.searchText
        requestDAO.filterList = modelVO.filterList?.map { vo ->
            FilterDAO().apply {
                filterTypeId = vo.filterTypeId
                filterValues = vo.filterValues
            }
        }?.toList()

        if (modelVO.pagingNo > 1) {
            setProcessing(true)
        }

        val serviceDispatcher = ServiceDispatcher
        serviceDispatcher.dispatchWithListener(context!!, serviceType, requestDAO, object : ServiceUrlResolver {
            override fun resolveServiceUrl(serviceType: ServiceType?, envCode: String?, countryCode: String?): String? {
                return resolveMessage(serviceType, envCode, countryCode, listener)
            }
        }, object : ResponseCallback {
            override fun onResult(serviceType: ServiceType?, data: Any?) {
                this@MerchantService.onResult(serviceType, data)
                val responseDAO = data as MerchantModelDAO
                val responseVO = SSMerchantModelVO()
                responseVO.itemsPerPage = responseDAO.itemsPerPage
                responseVO.pagingNo = responseDAO.pagingNo
                responseVO.isLoadMoreAvailable = responseDAO.isLoadMoreAvailable
                responseVO.searchText = responseDAO.searchText
                // Group rows carry the id, name and logo URL. Any merchant detail list in this
                // response is not copied into the VO.
                responseVO.merchantGroupList = responseDAO.merchantGroupList?.map { group ->
                    SSMerchantGroupVO().apply {
                        merchantGroupId = group.merchantGroupId
                        merchantGroupName = group.merchantGroupName
                        merchantGroupLogoUrl = group.merchantGroupLogoUrl
                    }
                }?.toMutableList()
                responseVO.filterList = responseDAO.filterList?.map { filter ->
                    SSFilterVO().apply {
                        filterTypeId = filter.filterTypeId
                        filterValues = filter.filterValues
                    }
                }?.toMutableList()
                notifySuccess(serviceType, responseVO, listener)
            }

            override fun onError(serviceType: ServiceType, error: SSError) {
                setError(showErrorDialog(serviceType, error, listener))
                val pendingError = getError()
                val errorType = pendingError?.type
                if (errorType == SSErrorType.SSErrorTypeBusiness) {
                }
                notifyFailure(serviceType, pendingError, listener)
            }
        })
    }

    /**
     * Loads the full details for a single merchant identified by the merchant ID in the supplied model.
     */
    fun getMerchantDetail(context: Context?, modelVO: SSMerchantModelVO, listener: BaseServiceHandler.ResultListener) {
        setContext(context)

        val serviceType = ServiceType.ServiceTypeGetMerchantDetail
        val requestDAO = MerchantModelDAO()
        // Only the merchant id is sent, and no paging or processing state is touched. If the model
        // has no merchantDetail, the request goes out with a null id.
        requestDAO.merchantDetail = MerchantDetailDAO().apply {
            merchantId = modelVO.merchantDetail?.merchantId
        }

        val serviceDispatcher = ServiceDispatcher
        serviceDispatcher.dispatchWithListener(context!!, serviceType, requestDAO, object : ServiceUrlResolver {
            override fun resolveServiceUrl(serviceType: ServiceType?, envCode: String?, countryCode: String?): String? {
                return resolveMessage(serviceType, envCode, countryCode, listener)
            }
        }, object : ResponseCallback {
            override fun onResult(serviceType: ServiceType?, data: Any?) {
                this@MerchantService.onResult(serviceType, data)
                val responseDAO = data as MerchantModelDAO
                val responseVO = SSMerchantModelVO()
                val merchantDAO = responseDAO.merchantDetail
                // The VO always gets a non-null merchantDetail, even when the response has none.
                // In that case every field comes out null, except isOpenForOrder, which defaults
                // to false.
                responseVO.merchantDetail = SSMerchantDetailVO().apply {
                    merchantId = merchantDAO?.merchantId
                    merchantName = merchantDAO?.merchantName
                    merchantSubtitle = merchantDAO?.merchantSubtitle
                    merchantAddress = merchantDAO?.merchantAddress
                    merchantImageUrl = merchantDAO?.merchantImageUrl
                    merchantLogoUrl = merchantDAO?.merchantLogoUrl
                    isOpenForOrder = merchantDAO?.isOpenForOrder ?: false
                    merchantAboutInfo = merchantDAO?.merchantAboutInfo
                    merchantContactNo = merchantDAO?.merchantContactNo
                    // Each day becomes an SSOperatingHoursDetailVO whose periods are copied one by
                    // one. A day with a null period list keeps periodList null, and a null hours
                    // list stays null.
                    operatingHoursList = merchantDAO?.operatingHoursList?.map { day ->
                        SSOperatingHoursDetailVO().apply {
                            dayId = day.dayId
                            isOpenToday = day.isOpenToday
                            isOpenAllDay = day.isOpenAllDay
                            periodList = day.periodList?.map { period ->
                                SSPeriodDetailVO().apply {
                                    openTime = period.openTime
                                    closeTime = period.closeTime
                                }
                            }
                        }
                    }?.toList()
                    // The URL list and the third-party service list use the same parameter copy.
                    // Each entry copies the id, the name and paramValue2 through paramValue4 into
                    // a new SSParameterVO.
                    merchantUrlList = merchantDAO?.merchantUrlList?.map { param ->
                        SSParameterVO().apply {
                            paramId = param.paramId
                            paramName = param.paramName
                            paramValue2 = param.paramValue2
                            paramValue3 = param.paramValue3
                            paramValue4 = param.paramValue4
                        }
                    }?.toList()
                    supported3rdPartyServiceList = merchantDAO?.supported3rdPartyServiceList?.map { param ->
                        SSParameterVO().apply {
                            paramId = param.paramId
                            paramName = param.paramName
                            paramValue2 = param.paramValue2
                            paramValue3 = param.paramValue3
                            paramValue4 = param.paramValue4
                        }
                    }?.toList()
                    // geoLocation is always created. When the response has no location, callers
                    // get an object with null latitude and longitude rather than a null location.
                    geoLocation = GeoLocationInfoVO().apply {
                        latitude = merchantDAO?.geoLocation?.latitude
                        longitude = merchantDAO?.geoLocation?.longitude
                    }
                }
                notifySuccess(serviceType, responseVO, listener)
            }

            override fun onError(serviceType: ServiceType, error: SSError) {
                setError(showErrorDialog(serviceType, error, listener))
                val pendingError = getError()
                val errorType = pendingError?.type
                if (errorType == SSErrorType.SSErrorTypeBusiness) {
                }
                notifyFailure(serviceType, pendingError, listener)
            }
        })
    }

    /**
     * Converts merchant DAOs into VOs using mid, businessRegName, shopLogo and shopName, which are
     * a different set of fields from those copied in getMerchantList. Null input yields null, an
     * empty list yields an empty list, and element order is kept.
     */
    private fun toMerchantDetailVos(daoList: List<MerchantDetailDAO>?): List<SSMerchantDetailVO>? {
        if (daoList != null) {
            val voList = ArrayList<SSMerchantDetailVO>()
            for (dao in daoList) {
                val vo = SSMerchantDetailVO()
                vo.mid = dao.mid
                vo.businessRegName = dao.businessRegName
                vo.shopLogo = dao.shopLogo
                vo.shopName = dao.shopName
                voList.add(vo)
            }
            return voList
        }
        return null
    }

    companion object {
        /**
         * Holds the single instance created by the getter, and the init check reads it.
         */
        private var sInstance: MerchantService? = null

        @JvmStatic
        val instance: MerchantService
            get() {
                // The outer null check skips the lock once the instance exists. The inner check,
                // run under the class lock, makes a second thread that also saw null reuse the
                // instance instead of constructing another one, which would also fail the init
                // assertion.
                if (sInstance == null) {
                    synchronized(MerchantService::class.java) {
                        if (sInstance == null) {
                            sInstance = MerchantService()
                        }
                    }
                }
                // The !! holds because sInstance was assigned above, and this private field is
                // never reset to null anywhere in this class.
                return sInstance!!
            }
    }

}
