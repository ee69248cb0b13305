package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FilterDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.NotificationDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.NotificationModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSFilterVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSNotificationVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSNotificationModelVO

import org.junit.Assert

class WalletService2 : BaseServiceHandler() {

    companion object {

        private var instance: WalletService2? = null

        @JvmStatic
        fun sharedInstance(): WalletService2 {
            if (instance == null) {
                synchronized(WalletService2::class.java) {
                    if (instance == null) {
                        instance = WalletService2()
                    }
                }
            }
            return instance!!
        }
    }

    fun deleteNotifications(context: Context?, vo: SSNotificationModelVO, listener: BaseServiceHandler.ResultListener) {

        this.setContext(context)

        val type = SSMobileWalletCoreEnumType.ServiceType.ServiceTypeNotificationDelete

        var notificationModelDAO = NotificationModelDAO()
        notificationModelDAO.deleteAll = vo.deleteAll
        notificationModelDAO.notificationList = vo.notificationList?.map {
            NotificationDAO().apply {
                notificationId = it.notificationId
            }
        }?.toList()

        notificationModelDAO.filterList = vo.filterList?.map {
            FilterDAO().apply {
                filterTypeId = it.filterTypeId
                filterValues = it.filterValues
            }
        }?.toList()

        ServiceDispatcher.dispatchWithListener(
            context!!,
            type,
            notificationModelDAO,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    type: SSMobileWalletCoreEnumType.ServiceType?,
                    apiKey: String?,
                    baseUrl: String?
                ): String? {
                    return resolveMessage(type, apiKey, baseUrl, listener)
                }
            },
            object : ResponseCallback {
                override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, response: Any?) {
                    this@WalletService2.onResult(type, response)
                    val notificationModelDAO = response as NotificationModelDAO
                    val notificationModelVO = SSNotificationModelVO()
                    notificationModelVO.deleteAll = notificationModelDAO.getDeleteAll()
                    notificationModelVO.setNotificationList(
                        notificationModelDAO.getNotificationList()?.map {
                            SSNotificationVO().apply {
                                notificationId = it.notificationId
                            }
                        }?.toList()
                    )
                    notificationModelVO.filterList = toFilterVOs(notificationModelDAO.filterList)

                    notifySuccess(type, notificationModelVO, listener)
                }

                override fun onError(type: SSMobileWalletCoreEnumType.ServiceType, response: SSError) {
                    setError(showErrorDialog(type, response, listener))

                    if (getError()?.type == SSErrorType.SSErrorTypeBusiness) {
                        // Business errors are passed on like any other
                    }
                    notifyFailure(type, getError(), listener)
                }
            }
        )

    }

    fun getNotificationList(context: Context?, vo: SSNotificationModelVO, listener: BaseServiceHandler.ResultListener) {

        this.setContext(context)

        val type = SSMobileWalletCoreEnumType.ServiceType.ServiceTypeGetNotificationList

        val notificationModelDAO = NotificationModelDAO()
        notificationModelDAO.itemsPerPage = vo.getItemsPerPage()
        notificationModelDAO.pagingNo = vo.getPagingNo()
        notificationModelDAO.filterList = vo.filterList?.map {
            FilterDAO().apply {
                filterTypeId = it.filterTypeId
                filterValues = it.filterValues
            }
        }?.toList()

        if (ConfigLoader.isReady()) {
            val filterList = vo.filterList
            if (filterList != null) {
                for (filterVO in filterList) {
                    val filterValues = filterVO.filterValues ?: continue
                    if (filterValues.contains(SSMobileWalletCoreEnumType.NotificationType.NotificationTypeUpdates.getIdAsString())) {
                        notificationModelDAO.setNotificationMessageTypeId("")
                        break
                    } else if (filterValues.contains(
                            SSMobileWalletCoreEnumType.NotificationType.NotificationTypeUnknown.getIdAsString()
                        )
                    ) {
                        notificationModelDAO.setNotificationMessageTypeId(null)
                        break
                    }
                }
            }
        }
        notificationModelDAO.setWalletId(vo.getWalletId())

        if (notificationModelDAO.pagingNo > 1) {
            this.isProcessing = true
        }

        ServiceDispatcher.dispatchWithListener(
            context!!,
            type,
            notificationModelDAO,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    type: SSMobileWalletCoreEnumType.ServiceType?,
                    apiKey: String?,
                    baseUrl: String?
                ): String? {
                    return resolveMessage(type, apiKey, baseUrl, listener)
                }
            },
            object : ResponseCallback {
                override fun onResult(type: SSMobileWalletCoreEnumType.ServiceType?, response: Any?) {
                    this@WalletService2.onResult(type, response)
                    val notificationModelDAO = response as NotificationModelDAO
                    val notificationModelVO = SSNotificationModelVO()
                    notificationModelVO.setItemsPerPage(notificationModelDAO.getItemsPerPage())
                    notificationModelVO.setPagingNo(notificationModelDAO.getPagingNo())
                    notificationModelVO.isLoadMoreAvailable =
                        notificationModelDAO.isLoadMoreAvailable
                    notificationModelVO.setNotificationList(toNotificationVOs(notificationModelDAO.getNotificationList()))

                    if (ConfigLoader.isReady()) {
                        notificationModelVO.filterList = vo.filterList
                    } else {
                        notificationModelVO.filterList = toFilterVOs(notificationModelDAO.filterList)
                    }

                    notifySuccess(type, notificationModelVO, listener)
                }

                override fun onError(type: SSMobileWalletCoreEnumType.ServiceType, response: SSError) {
                    setError(showErrorDialog(type, response, listener))

                    if (getError()?.type == SSErrorType.SSErrorTypeBusiness) {
                        // Business errors are passed on like any other
                    }
                    notifyFailure(type, getError(), listener)
                }
            }
        )
    }

    fun toFilterVOs(source: List<FilterDAO>?): List<SSFilterVO>? {
        return source?.map {
            SSFilterVO().apply {
                filterTypeId = it.filterTypeId
                filterValues = it.filterValues
            }
        }?.toList()
    }

    fun toNotificationVOs(notificationList: List<NotificationDAO>?): List<SSNotificationVO>? {
        notificationList?.let { notifications ->
            return notifications.map {
                SSNotificationVO(it)
            }.toList()
        }
        return null
    }

    init {
        Assert.assertTrue(StringDecoder.copyValueOf("", 33), instance == null)
    }
}
