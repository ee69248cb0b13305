package my.com.elnefen.SSMobileWalletCore.internal

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FilterDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.NotificationDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.MerchantModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.NotificationModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {

    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var initialized: Boolean = false
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null

    private var notificationMap: HashMap<String, ArrayList<NotificationDAO>> = hashMapOf()
    private var deleteAll: Boolean = false

    private val allowTransfers: Boolean = false

    @Throws(SSError::class)
    private fun buildMerchantListResponse(serviceEndpoint: CoreServiceRegistry.ServiceEndpoint, message: Any?): Any? {
        try {
            val request = (((message as BaseDAO).messageObject) as MessageDAO).requestModel as MerchantModelDAO
            val response = MessageDAO()
            val responseModelDAO = MerchantModelDAO()
            responseModelDAO.itemsPerPage = request.itemsPerPage
            responseModelDAO.pagingNo = request.pagingNo
            responseModelDAO.isLoadMoreAvailable = true
            responseModelDAO.setSearchText(request.searchText)
            val list = ArrayList<String>()
            if ((request.filterList != null) && (!request.filterList!!.isEmpty())) {
                for (filterDAO in request.filterList!!) {
                    if (filterDAO.filterTypeId == SSMobileWalletCoreEnumType.FilterType.FilterTypeMerchantSupportedProductType.getId()) {
                        val text = filterDAO!!.filterValues!!.get(0)
                    }
                    if (filterDAO.filterTypeId == SSMobileWalletCoreEnumType.FilterType.FilterTypeMerchantGroupId.getId()) {
                        val text2 = filterDAO!!.filterValues!!.get(0)
                    }
                    if (filterDAO.filterTypeId == SSMobileWalletCoreEnumType.FilterType.FilterTypeOrderReceivalType.getId()) {
                        list.addAll(filterDAO.filterValues!!)
                    }
                }
                responseModelDAO.filterList = request.filterList
            }
            val arrayList = ArrayList<MerchantDetailDAO>()
            // Merchant data is generated once, on first request
            if (merchantDetails == null) {
                merchantDetails = ArrayList<MerchantDetailDAO>()
                addMerchants(responseModelDAO.itemsPerPage)
            }
            if (!StringFormatUtil.isEmptyString(request.searchText)) {
                // Case-insensitive match on merchant name or subtitle
                for (merchantDetailDAO in merchantDetails!!) {
                    if (merchantDetailDAO.merchantName!!.lowercase(Locale.getDefault()).contains((request.searchText)!!.lowercase(Locale.getDefault())) || merchantDetailDAO.merchantSubtitle!!.lowercase(Locale.getDefault()).contains((request.searchText)!!.lowercase(Locale.getDefault()))) {
                        val merchantDetailDAO2 = MerchantDetailDAO()
                        merchantDetailDAO2.merchantId = merchantDetailDAO.merchantId
                        merchantDetailDAO2.merchantName = merchantDetailDAO.merchantName
                        merchantDetailDAO2.merchantLogoUrl = merchantDetailDAO.merchantLogoUrl
                        merchantDetailDAO2.merchantSubtitle = merchantDetailDAO.merchantSubtitle
                        merchantDetailDAO2.isOpenForOrder = merchantDetailDAO.isOpenForOrder()
                        arrayList.add(merchantDetailDAO2)
                    }
                }
            } else {
                for (merchantDetailDAO3 in merchantDetails!!) {
                    val merchantDetailDAO4 = MerchantDetailDAO()
                    merchantDetailDAO4.merchantId = merchantDetailDAO3.merchantId
                    merchantDetailDAO4.merchantName = merchantDetailDAO3.merchantName
                    merchantDetailDAO4.merchantLogoUrl = merchantDetailDAO3.merchantLogoUrl
                    merchantDetailDAO4.merchantSubtitle = merchantDetailDAO3.merchantSubtitle
                    merchantDetailDAO4.isOpenForOrder = merchantDetailDAO3.isOpenForOrder()
                    arrayList.add(merchantDetailDAO4)
                }
            }
            responseModelDAO.merchantDetailList = arrayList
            response.responseModel = responseModelDAO

            return response
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    private fun buildPromoMessage(serviceEndpoint: CoreServiceRegistry.ServiceEndpoint, message: Any?): Any? {
        val requestModel = (((message as BaseDAO).messageObject) as MessageDAO).requestModel as SpendingModelDAO
        val response = MessageDAO()
        val modelDao = WalletCardDAO()
        modelDao.cardId = StringDecoder.copyValueOf("", 32)
        val statusDAO = StatusDAO()
        statusDAO.code = 123
        statusDAO.message = StringDecoder.copyValueOf("", 90)
        // Remove the first stored bill payment matching the request's product code and first field value
        for (dao in billPaymentDetails!!) {
            val productCode = dao.productCode
            val value = dao.billPaymentInputFieldList!!.get(0).billPaymentFieldValue
            if (productCode == requestModel.spendingDetail!!.billPaymentDetail!!.productCode && value == requestModel.spendingDetail!!.billPaymentDetail!!.billPaymentInputFieldList!!.get(
                    0
                ).billPaymentFieldValue
            ) {
                billPaymentDetails!!.remove(dao)
                break
            }
        }
        val result: SpendingModelDAO = SpendingModelDAO()
        result.selectedWalletCard = modelDao
        result.status = statusDAO
        response.responseModel = result
        return response
    }

    private fun buildCouponMessage(serviceEndpoint: CoreServiceRegistry.ServiceEndpoint, message: Any?): Any? {
        val requestModel = (((message as BaseDAO).messageObject) as MessageDAO).requestModel as NotificationModelDAO
        val response = MessageDAO()

        val result: NotificationModelDAO = NotificationModelDAO()
        result.itemsPerPage = requestModel.itemsPerPage
        result.pagingNo = requestModel.pagingNo
        result.isLoadMoreAvailable =true

        if (requestModel.filterList != null && !requestModel.filterList!!.isEmpty()) {
            result.filterList = requestModel.filterList
        } else {
            // Default filter: every notification type except the first
            result.filterList = ArrayList<FilterDAO>()
            val filterDAO = FilterDAO()
            filterDAO.filterTypeId = SSMobileWalletCoreEnumType.FilterType.FilterTypeNotificationType.getId()
            filterDAO.filterValues = ArrayList()
            for (notificationType in SSMobileWalletCoreEnumType.NotificationType.values()) {
                (filterDAO.filterValues as ArrayList<String>).add(notificationType.getIdAsString())
            }
            (filterDAO.filterValues as ArrayList<String>).removeAt(0)
            (result.filterList as ArrayList<FilterDAO>).add(filterDAO)
        }

        // Notifications accumulate per type across pages
        for (filterId in result.filterList!!.get(0).filterValues!!) {
            val coupons = buildNotifications(filterId.toInt(), requestModel.pagingNo)
            if (notificationMap.containsKey(filterId)) {
                var couponsList: ArrayList<NotificationDAO>? = notificationMap.get(filterId)
                couponsList!!.addAll(coupons)
                notificationMap.put(filterId, couponsList)
            } else {
                notificationMap.put(filterId, coupons)
            }
        }

        result.notificationList = ArrayList<NotificationDAO>()
        val type = result.filterList!!.get(0).filterValues!!.size

        if (type > 1) {
            for (filterId in result.filterList!!.get(0).filterValues!!) {
                val couponsList2 = notificationMap.get(filterId)!!
                (result.notificationList as ArrayList<NotificationDAO>).addAll(couponsList2)
            }
        } else {
            val couponsList2 = notificationMap.get(result.filterList!!.get(0).filterValues!!.get(0))!!
            (result.notificationList as ArrayList<NotificationDAO>).addAll(couponsList2)
        }

        // A pending delete-all clears the cache and returns no list
        if (deleteAll) {
            deleteAll = false
            notificationMap = HashMap<String, ArrayList<NotificationDAO>>()
            result.notificationList = null
        }

        response.responseModel = result
        return response
    }
}
