package my.com.elnefen.SSMobileWalletCore.internal

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.NotificationDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.NotificationModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {

    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // Builds sample notifications of the given type, a random few for each of several past dates.
    private fun buildNotifications(notiId: Int, page: Int): ArrayList<NotificationDAO>? {
        var notificationIdCounter = 1

        try {
            val notifications = ArrayList<NotificationDAO>()


            val date = Calendar.getInstance()
            val dates = ArrayList<String>()

            dates.add(date.timeInMillis.toString())
            date.add(Calendar.DATE, -1)
            dates.add(date.timeInMillis.toString())
            date.add(Calendar.DATE, -3)
            dates.add(date.timeInMillis.toString())
            date.add(Calendar.DATE, -5)
            dates.add(date.timeInMillis.toString())



            for (date in dates) {
                val totalItemsToAdd = randomInRange(1, 3)

                for (i in 0 until totalItemsToAdd) {
                    val notificationDao = NotificationDAO()

                    val simpleDateFormat = SimpleDateFormat(StringDecoder.copyValueOf("", 112))
                    val currentDate = Date()
                    val dateString = simpleDateFormat.format(currentDate)

                    notificationDao.notificationId = (dateString + notificationIdCounter).toInt()
                    notificationDao.notificationDateTime = date

                    when (SSMobileWalletCoreEnumType.NotificationType.fromValue(notiId)) {
                        SSMobileWalletCoreEnumType.NotificationType.NotificationTypeTransaction -> {
                            notificationDao.notificationTitle = "Transactions ${i + 1}"
                            notificationDao.notificationMessage = "Notification Message ${i + 1} Pager-${page} NotiId-${notiId}"

                        }

                        SSMobileWalletCoreEnumType.NotificationType.NotificationTypeAccountActions -> {
                            notificationDao.notificationTitle = "Account Action ${i + 1}"
                            notificationDao.notificationMessage = "Notification Message ${i + 1} Pager-${page} NotiId-${notiId}"

                        }

                        SSMobileWalletCoreEnumType.NotificationType.NotificationTypeUpdates -> {
                            notificationDao.notificationTitle = "User Updates ${i + 1}"
                            notificationDao.notificationMessage = "Notification Message ${i + 1} Pager-${page} NotiId-${notiId}"

                        }

                        SSMobileWalletCoreEnumType.NotificationType.NotificationTypeOrders -> {
                            notificationDao.notificationTitle = "Orders ${i + 1}"
                            notificationDao.notificationMessage = "Notification Message ${i + 1} Pager-${page} NotiId-${notiId}"

                        }
                        SSMobileWalletCoreEnumType.NotificationType.NotificationTypeCRMActions -> {
                            notificationDao.notificationTitle = "CRMActions ${i + 1}"
                            notificationDao.notificationMessage = "Notification Message ${i + 1} Pager-${page} NotiId-${notiId}"

                        }
                        SSMobileWalletCoreEnumType.NotificationType.NotificationTypeUnknown -> {
                            notificationDao.notificationTitle = "??? ${i + 1}"
                            notificationDao.notificationMessage = "??? ${i + 1}"
                        }

                    }

                    notificationDao.webUrl = StringDecoder.copyValueOf("", 53)

                    notifications.add(notificationDao)
                    notificationIdCounter++

                }
            }

            return notifications
        } catch (ex: ProcessingFailure) {

        }

        return null

    }










    private fun isFirstNotification(notificationModelDao: NotificationModelDAO, notification: NotificationDAO): Boolean {
        val notificationsContainer = notificationModelDao.notificationList
        if (notificationsContainer != null) {
            val firstNotification: NotificationDAO? = notificationsContainer.first()
            if (firstNotification != null) {
                if (notification.notificationId == firstNotification.notificationId) {
                    return true
                }
            }
        }
        return false
    }
}
