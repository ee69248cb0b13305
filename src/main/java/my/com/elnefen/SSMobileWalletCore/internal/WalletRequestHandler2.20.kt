package my.com.elnefen.SSMobileWalletCore.internal

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ThreadLocalRandom
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseMessageDAO
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferEventDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferRequestDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO

class WalletRequestHandler2 {

    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var otp: OtpDAO? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var userProfiles: ArrayList<UserProfileDAO>? = null
    private val transactionsByCard = HashMap<String?, List<TransactionDAO>>()
    private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()
    private val autoGenerateTransfers: Boolean

    private fun buildTransferPayeeResponse(
        endpoint: CoreServiceRegistry.ServiceEndpoint,
        request: Any?
    ): Any {
        val requestDao =
            ((request as BaseDAO).messageObject as MessageDAO).requestModel as WalletTransferModelDAO
        val customDao = WalletTransferModelDAO()
        val responseDao: BaseMessageDAO = MessageDAO()
        val p2pList: MutableList<WalletTransferDetailDAO> = ArrayList()
        val eventList: MutableList<WalletTransferEventDetailDAO> = ArrayList()
        val p2pTransactions =
            transactionsByCard[requestDao.selectedWalletCard?.cardId]?.filter { it.p2pDetail != null }
                ?: ArrayList<TransactionDAO>()
        // Without any P2P history for the card, sample transfers are generated first
        if (p2pTransactions.isEmpty() && autoGenerateTransfers) {
            buildTransferPage(requestDao, 10, null)
        }
        val payeeTransactions = p2pTransactions.filter {
            it.p2pDetail?.transferRequestDetail?.transferRequestTypeId ==
                SSMobileWalletCoreEnumType.TransferRequestType.TransferRequestTypePayee.getId()
        }
        var hasTransferRequest = false
        var sequence = 0
        val requestP2pList = requestDao.p2pList
        if (requestP2pList != null) {
            for (requestDetail in requestP2pList) {
                val transferDetail = WalletTransferDetailDAO()
                transferDetail.amount = requestDetail.amount
                transferDetail.transferDesc = requestDetail.transferDesc
                val userProfile = UserProfileDAO()
                val profileSettings = ProfileSettingsDAO()
                profileSettings.walletId = requestDetail.userProfile?.profileSettings?.walletId
                userProfile.profileSettings = profileSettings
                for (knownProfile in userProfiles!!) {
                    if (knownProfile.profileSettings?.walletId == requestDetail.userProfile?.profileSettings?.walletId) {
                        userProfile.fullName = knownProfile.fullName
                        userProfile.mobileNo = knownProfile.mobileNo
                        break
                    }
                }
                transferDetail.userProfile = userProfile
                if (!StringFormatUtil.isEmptyString(requestDetail.transferRequestDetail?.transferRequestId)) {
                    // Answer an existing payee request from the card's history
                    val matchedTransaction = payeeTransactions.firstOrNull {
                        it.p2pDetail?.transferRequestDetail?.transferRequestId ==
                            requestDetail.transferRequestDetail?.transferRequestId
                    }
                    matchedTransaction?.p2pDetail?.transferRequestDetail?.transferRequestStatusId =
                        randomInRange(100, 2)
                    transferDetail.transferRequestDetail = matchedTransaction?.p2pDetail?.transferRequestDetail
                    hasTransferRequest = true
                } else {
                    val requestDetailDao = WalletTransferRequestDetailDAO()
                    requestDetailDao.transferRequestId =
                        generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer) + sequence
                    requestDetailDao.transferRequestStatusId = randomInRange(100, 3)
                    requestDetailDao.transferRequestTypeId =
                        SSMobileWalletCoreEnumType.TransferRequestType.TransferRequestTypePayee.getId()
                    requestDetailDao.transferRequestDateTime = System.currentTimeMillis().toString()
                    transferDetail.transferRequestDetail = requestDetailDao
                }
                p2pList.add(transferDetail)
                sequence++
            }
            customDao.p2pList = p2pList
        }
        val requestEventList = requestDao.eventList
        if (requestEventList != null) {
            for (requestEvent in requestEventList) {
                val eventP2pList: MutableList<WalletTransferDetailDAO> = ArrayList()
                val event = WalletTransferEventDetailDAO()
                event.eventId =
                    generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer) + sequence
                sequence++
                event.eventName = requestEvent.eventName
                event.eventAmount = requestEvent.eventAmount
                val requestEventP2pList = requestEvent.p2pList
                if (requestEventP2pList != null) {
                    for (participant in requestEventP2pList) {
                        val transferDetail = WalletTransferDetailDAO()
                        val userProfile = UserProfileDAO()
                        for (knownProfile in userProfiles!!) {
                            if (knownProfile.profileSettings?.walletId == participant.userProfile?.profileSettings?.walletId) {
                                userProfile.fullName = knownProfile.fullName
                                userProfile.mobileNo = knownProfile.mobileNo
                                break
                            }
                        }
                        // Unknown participants fall back to the signed-in user's details
                        if (userProfile.fullName == null && userProfile.mobileNo == null) {
                            userProfile.mobileNo = SessionStore.getInstance().getCurrentUserProfile()?.mobileNo
                            userProfile.fullName = SessionStore.getInstance().getCurrentUserProfile()?.fullName
                        }
                        val profileSettings = ProfileSettingsDAO()
                        profileSettings.walletId = participant.userProfile?.profileSettings?.walletId
                        userProfile.profileSettings = profileSettings
                        transferDetail.userProfile = userProfile
                        val requestDetailDao = WalletTransferRequestDetailDAO()
                        requestDetailDao.transferRequestId =
                            generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer) + sequence
                        try {
                            if (transferDetail.userProfile?.fullName != SessionStore.getInstance().getCurrentUserProfile()?.fullName) {
                                requestDetailDao.transferRequestStatusId = ThreadLocalRandom.current().nextInt(100, 103)
                            } else {
                                requestDetailDao.transferRequestStatusId =
                                    SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusApprove.getId()
                            }
                        } catch (e: SSError) {
                        }
                        requestDetailDao.transferRequestTypeId =
                            SSMobileWalletCoreEnumType.TransferRequestType.TransferRequestTypeSplitBill.getId()
                        requestDetailDao.transferRequestDateTime = System.currentTimeMillis().toString()
                        transferDetail.transferRequestDetail = requestDetailDao
                        transferDetail.channelTypeId =
                            SSMobileWalletCoreEnumType.ChannelType.ChannelTypeFundTransferFundTransfer.getId()
                        transferDetail.amount = participant.amount
                        transferDetail.transferDesc = participant.transferDesc
                        eventP2pList.add(transferDetail)
                        sequence++
                    }
                }
                event.p2pList = eventP2pList
                eventList.add(event)
                transferEvents.add(event)
            }
            customDao.eventList = eventList
        }
        if (eventList.isEmpty() && !hasTransferRequest) {
            buildTransactionFromTransfer(customDao)
        }
        responseDao.responseModel = customDao
        return responseDao
    }

    @Throws(SSError::class)
    private fun buildCardInfoResponse(
        endpoint: CoreServiceRegistry.ServiceEndpoint,
        request: Any?
    ): Any {
        val requestDao =
            ((request as BaseDAO).messageObject as MessageDAO).requestModel as WalletCardModelDAO
        val responseDao: BaseMessageDAO = MessageDAO()
        val customDao = WalletCardModelDAO()
        val walletCardDAO = WalletCardDAO()
        walletCardDAO.cardId = requestDao.selectedWalletCard!!.cardId
        walletCardDAO.cardStatusTypeId =
            SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive.getId()
        walletCards?.forEach {
            if (it.cardId.equals(walletCardDAO.cardId, true)) {
                walletCardDAO.cardNumber = it.cardNumber
                walletCardDAO.cardStatusTypeId = it.cardStatusTypeId
            }
        }
        customDao.selectedWalletCard = walletCardDAO
        responseDao.responseModel = customDao
        return responseDao
    }

    private fun buildCardSelectionResponse(
        endpoint: CoreServiceRegistry.ServiceEndpoint,
        request: Any?
    ): Any {
        val requestDao =
            ((request as BaseDAO).messageObject as MessageDAO).requestModel as WalletCardModelDAO
        val responseDao: BaseMessageDAO = MessageDAO()
        val customDao = WalletCardModelDAO()
        val walletCardDAO = WalletCardDAO()
        walletCardDAO.cardId = requestDao.selectedWalletCard!!.cardId
        walletCardDAO.cardStatusTypeId =
            SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypeActive.getId()
        walletCards?.forEach {
            if (it.cardId.equals(walletCardDAO.cardId, true)) {
                walletCardDAO.cardNumber = it.cardNumber
                walletCardDAO.cardStatusTypeId = it.cardStatusTypeId
            }
        }
        customDao.selectedWalletCard = walletCardDAO
        responseDao.responseModel = customDao
        return responseDao
    }
}
