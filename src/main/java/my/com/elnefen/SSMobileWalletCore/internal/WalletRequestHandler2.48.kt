package my.com.elnefen.SSMobileWalletCore.internal

import kotlin.math.min
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ChannelType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestType
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferEventDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferRequestDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {

    private var topUpModel: TopUpModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var walletTransferModel: WalletTransferModelDAO? = null
    private var walletCard: WalletCardDAO? = null
    private var userSessionCreatedData: UserSessionCreatedDataDAO? = null
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null
    private val transactionsByCard = HashMap<String, List<TransactionDAO>>()
    private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()
    private val banks: List<BankDAO>
    private val allowQrPayment: Boolean

    /**
     * Builds the transfer page for the selected card: P2P, payer, payee or split-bill entries,
     * paged by the paging values of [dao].
     */
    private fun buildTransferPage(dao: WalletTransferModelDAO, i: Int, type: TransferRequestType?): WalletTransferModelDAO {

        var response = WalletTransferModelDAO()
        var p2pEventList = arrayListOf<WalletTransferEventDetailDAO>()
        var p2pList = arrayListOf<WalletTransferDetailDAO>()



        /** setting the selected card on the response object */
        var tempSelectedCard = WalletCardDAO()
        tempSelectedCard.cardId = dao.selectedWalletCard?.cardId

        response.selectedWalletCard = tempSelectedCard
        val transactionList = transactionsByCard[tempSelectedCard.cardId] ?: arrayListOf()


        /** for getting transactions with p2p details (transfer to another wallet) */
        val transactionListTmp = transactionList.filter { transaction ->
            transaction.p2pDetail != null
        }
        /** end for getting transactions with p2p details (transfer to another wallet) */




        if (transactionListTmp.isEmpty() && allowQrPayment) {

            for(j in 0..i) {

                var walletTransferDetailDAO = WalletTransferDetailDAO()
                var tmpUserProfile = UserProfileDAO()
                var tmpProfileSettings = ProfileSettingsDAO()
                var tmpWalletTransferRequestDetailDAO = WalletTransferRequestDetailDAO()

                walletTransferDetailDAO.channelTypeId = ChannelType.ChannelTypeFundTransferP2P.id
                walletTransferDetailDAO.amount = generateValue(1, 2000).toString()
                walletTransferDetailDAO.transferDesc = StringDecoder.copyValueOf("", 126)

                tmpUserProfile.mobileNo = StringDecoder.copyValueOf("", 6)
                tmpUserProfile.fullName = StringDecoder.copyValueOf("", 22)

                tmpProfileSettings.walletId = StringDecoder.copyValueOf("", 4)

                tmpUserProfile.profileSettings = tmpProfileSettings
                walletTransferDetailDAO.userProfile = tmpUserProfile

                tmpWalletTransferRequestDetailDAO.transferRequestId = j.toString()
                tmpWalletTransferRequestDetailDAO.transferRequestStatusId = generateValue(100, 2)
                tmpWalletTransferRequestDetailDAO.transferRequestTypeId = TransferRequestType.TransferRequestTypePayer.id
                tmpWalletTransferRequestDetailDAO.transferRequestDateTime = generateTimeStamp()
                tmpWalletTransferRequestDetailDAO.transferRequestReason = StringDecoder.copyValueOf("", 100)

                walletTransferDetailDAO.transferRequestDetail = tmpWalletTransferRequestDetailDAO

                p2pList.add(walletTransferDetailDAO)
                response.p2pDetail = walletTransferDetailDAO




                var walletTransferDetailDAO2 = WalletTransferDetailDAO()
                var tmpUserProfile2 = UserProfileDAO()
                var tmpProfileSettings2 = ProfileSettingsDAO()
                var tmpWalletTransferRequestDetailDAO2 = WalletTransferRequestDetailDAO()

                walletTransferDetailDAO2.channelTypeId = ChannelType.ChannelTypeFundTransferP2P.id
                walletTransferDetailDAO2.amount = generateValue(1, 2000).toString()
                walletTransferDetailDAO2.transferDesc = StringDecoder.copyValueOf("", 53)

                tmpUserProfile2.mobileNo = StringDecoder.copyValueOf("", 9)
                tmpUserProfile2.fullName = StringDecoder.copyValueOf("", 75)

                tmpProfileSettings2.walletId = StringDecoder.copyValueOf("", 122)

                tmpUserProfile2.profileSettings = tmpProfileSettings2
                walletTransferDetailDAO2.userProfile = tmpUserProfile2

                tmpWalletTransferRequestDetailDAO2.transferRequestId = j.toString()

                tmpWalletTransferRequestDetailDAO2.transferRequestStatusId = generateValue(100, 3)

                tmpWalletTransferRequestDetailDAO2.transferRequestTypeId = TransferRequestType.TransferRequestTypePayee.id
                tmpWalletTransferRequestDetailDAO2.transferRequestDateTime = generateTimeStamp()
                tmpWalletTransferRequestDetailDAO2.transferRequestReason = StringDecoder.copyValueOf("", 3)

                walletTransferDetailDAO2.transferRequestDetail = tmpWalletTransferRequestDetailDAO2

                p2pList.add(walletTransferDetailDAO2)
                response.p2pDetail = walletTransferDetailDAO2
            }

            response.p2pList = p2pList
            response.loadMoreAvailable = true

            if (transactionList.stream().noneMatch { transaction ->
                    isSameTransferRequest(response, transaction)
                }) {

                var transactionDetailDAO = WalletTransferDetailDAO()

                transactionDetailDAO.transactionId = buildTransactionFromTransfer(response).transactionId

            }


        } else {
            when(type) {
                TransferRequestType.TransferRequestTypePayer -> {



                    var preSubList = transactionListTmp.filter {
                        it.p2pDetail?.transferRequestDetail?.transferRequestTypeId == TransferRequestType.TransferRequestTypePayer.id
                    }
                    var trDetailTmp : WalletTransferDetailDAO?


                    if (allowQrPayment) {

                        for(j in preSubList.subList((dao.pagingNo * dao.itemsPerPage - dao.itemsPerPage).coerceAtLeast(0),
                            min(preSubList.size,dao.pagingNo * dao.itemsPerPage))) {

                            trDetailTmp = j.p2pDetail

                            trDetailTmp?.amount = generateValue(1, 2000).toString()
                            trDetailTmp?.transferRequestDetail?.transferRequestStatusId = generateValue(100, 2)

                            trDetailTmp?.let { p2pList.add(it) }
                        }

                    } else {
                        for(j in preSubList.subList((dao.pagingNo * dao.itemsPerPage - dao.itemsPerPage).coerceAtLeast(0),
                            min(preSubList.size,dao.pagingNo * dao.itemsPerPage))) {

                            trDetailTmp = j.p2pDetail
                            trDetailTmp?.let { p2pList.add(it) }
                        }
                    }


                    response.loadMoreAvailable = preSubList.size > dao.pagingNo * dao.itemsPerPage

                    response.p2pList = p2pList


                    if (transactionList.stream().noneMatch { predicate:TransactionDAO ->
                            isSameP2pTransferRequest(response, predicate)
                        }) {

                        val tmpTransferDetailDAO = WalletTransferDetailDAO()
                        val tmpTransactionDAO = buildTransactionFromTransfer(response)
                        tmpTransferDetailDAO.transactionId = tmpTransactionDAO.transactionId

                    }



                }

                TransferRequestType.TransferRequestTypePayee -> {



                    var preSubList = transactionListTmp.filter {
                        it.p2pDetail?.transferRequestDetail?.transferRequestTypeId == TransferRequestType.TransferRequestTypePayee.id
                    }
                    var trDetailTmp: WalletTransferDetailDAO?


                    if (allowQrPayment) {

                        var tmpTransferRequestDetailDAO = preSubList.last().p2pDetail
                        var walletTransferRequestId = tmpTransferRequestDetailDAO?.transferRequestDetail?.transferRequestId?.toLong()

                        for(j in 0..i) {

                            var walletTransferDetailDAO = WalletTransferDetailDAO()
                            var tmpUserProfile = UserProfileDAO()
                            var tmpProfileSettings = ProfileSettingsDAO()
                            var tmpWalletTransferRequestDetailDAO = WalletTransferRequestDetailDAO()

                            walletTransferDetailDAO.channelTypeId = ChannelType.ChannelTypeFundTransferP2P.id
                            walletTransferDetailDAO.amount = generateValue(1, 2000).toString()
                            walletTransferDetailDAO.transferDesc = StringDecoder.copyValueOf("", 98)

                            tmpUserProfile.mobileNo = StringDecoder.copyValueOf("", 62)
                            tmpUserProfile.fullName = StringDecoder.copyValueOf("", 113)

                            tmpProfileSettings.walletId = StringDecoder.copyValueOf("", 120)

                            tmpUserProfile.profileSettings = tmpProfileSettings
                            walletTransferDetailDAO.userProfile = tmpUserProfile

                            tmpWalletTransferRequestDetailDAO.transferRequestId = (walletTransferRequestId?.let { it + (j + 1) }).toString()
                            tmpWalletTransferRequestDetailDAO.transferRequestStatusId = generateValue(100, 3)
                            tmpWalletTransferRequestDetailDAO.transferRequestTypeId = TransferRequestType.TransferRequestTypePayee.id
                            tmpWalletTransferRequestDetailDAO.transferRequestDateTime = generateTimeStamp()
                            tmpWalletTransferRequestDetailDAO.transferRequestReason = StringDecoder.copyValueOf("", 58)

                            walletTransferDetailDAO.transferRequestDetail = tmpWalletTransferRequestDetailDAO

                            p2pList.add(walletTransferDetailDAO)
                            response.p2pDetail = walletTransferDetailDAO

                        }

                    } else {
                        for(j in preSubList.subList((dao.pagingNo * dao.itemsPerPage - dao.itemsPerPage).coerceAtLeast(0),
                            min(preSubList.size,dao.pagingNo * dao.itemsPerPage))) {

                            trDetailTmp = j.p2pDetail
                            trDetailTmp?.let { p2pList.add(it) }
                        }
                    }



                    response.loadMoreAvailable = preSubList.size > dao.pagingNo * dao.itemsPerPage

                    response.p2pList = p2pList


                    if (transactionList.stream().noneMatch { predicate:TransactionDAO ->
                            isSameTransferRequest2(response, predicate)
                        }) {

                        val tmpTransferDetailDAO = WalletTransferDetailDAO()
                        val tmpTransactionDAO = buildTransactionFromTransfer(response)
                        tmpTransferDetailDAO.transactionId = tmpTransactionDAO.transactionId

                    }

                }

                TransferRequestType.TransferRequestTypeSplitBill -> {



                    if (allowQrPayment) {


                        var transferEventDetailDAO = WalletTransferEventDetailDAO()
                        transferEventDetailDAO.eventId = StringDecoder.copyValueOf("", 22)
                        transferEventDetailDAO.eventName = StringDecoder.copyValueOf("", 32)
                        transferEventDetailDAO.eventAmount = StringDecoder.copyValueOf("", 90)



                        /*** generate dummy data *****/

                        var p2PList = arrayListOf<WalletTransferDetailDAO>()
                        var walletTransferDetailDAO = WalletTransferDetailDAO()
                        var tmpUserProfile = UserProfileDAO()
                        var tmpProfileSettings = ProfileSettingsDAO()
                        var tmpWalletTransferRequestDetailDAO = WalletTransferRequestDetailDAO()

                        walletTransferDetailDAO.channelTypeId = ChannelType.ChannelTypeFundTransferP2P.id
                        walletTransferDetailDAO.amount = StringDecoder.copyValueOf("", 56)
                        walletTransferDetailDAO.transferDesc = StringDecoder.copyValueOf("", 65)

                        tmpUserProfile.mobileNo = StringDecoder.copyValueOf("", 89)
                        tmpUserProfile.fullName = StringDecoder.copyValueOf("", 62)

                        tmpProfileSettings.walletId = StringDecoder.copyValueOf("", 98)

                        tmpUserProfile.profileSettings = tmpProfileSettings
                        walletTransferDetailDAO.userProfile = tmpUserProfile

                        tmpWalletTransferRequestDetailDAO.transferRequestId = StringDecoder.copyValueOf("", 6)
                        tmpWalletTransferRequestDetailDAO.transferRequestStatusId = TransferRequestStatus.TransferRequestStatusApprove.id
                        tmpWalletTransferRequestDetailDAO.transferRequestTypeId = TransferRequestType.TransferRequestTypeSplitBill.id
                        tmpWalletTransferRequestDetailDAO.transferRequestDateTime = System.currentTimeMillis().toString()
                        tmpWalletTransferRequestDetailDAO.transferRequestReason = StringDecoder.copyValueOf("", 7)

                        walletTransferDetailDAO.transferRequestDetail = tmpWalletTransferRequestDetailDAO

                        p2PList.add(walletTransferDetailDAO)


                         var walletTransferDetailDAO2 = WalletTransferDetailDAO()
                         var tmpUserProfile2 = UserProfileDAO()
                         var tmpProfileSettings2 = ProfileSettingsDAO()
                        var tmpWalletTransferRequestDetailDAO2 = WalletTransferRequestDetailDAO()

                        walletTransferDetailDAO2.channelTypeId = ChannelType.ChannelTypeFundTransferP2P.id
                        walletTransferDetailDAO2.amount = StringDecoder.copyValueOf("", 50)
                        walletTransferDetailDAO2.transferDesc = StringDecoder.copyValueOf("", 17)

                        tmpUserProfile2.mobileNo = StringDecoder.copyValueOf("", 23)
                        tmpUserProfile2.fullName = StringDecoder.copyValueOf("", 16)

                        tmpProfileSettings2.walletId = StringDecoder.copyValueOf("", 1)

                        tmpUserProfile2.profileSettings = tmpProfileSettings2
                        walletTransferDetailDAO2.userProfile = tmpUserProfile2

                        tmpWalletTransferRequestDetailDAO2.transferRequestId = StringDecoder.copyValueOf("", 41)
                        tmpWalletTransferRequestDetailDAO2.transferRequestStatusId = TransferRequestStatus.TransferRequestStatusApprove.id
                        tmpWalletTransferRequestDetailDAO2.transferRequestTypeId = TransferRequestType.TransferRequestTypeSplitBill.id
                        tmpWalletTransferRequestDetailDAO2.transferRequestDateTime = System.currentTimeMillis().toString()
                        tmpWalletTransferRequestDetailDAO2.transferRequestReason = StringDecoder.copyValueOf("", 36)

                        walletTransferDetailDAO2.transferRequestDetail = tmpWalletTransferRequestDetailDAO2

                        p2PList.add(walletTransferDetailDAO2)


                         var walletTransferDetailDAO3 = WalletTransferDetailDAO()
                         var tmpUserProfile3 = UserProfileDAO()
                         var tmpProfileSettings3 = ProfileSettingsDAO()
                        var tmpWalletTransferRequestDetailDAO3 = WalletTransferRequestDetailDAO()

                        walletTransferDetailDAO3.channelTypeId = ChannelType.ChannelTypeFundTransferP2P.id
                        walletTransferDetailDAO3.amount = StringDecoder.copyValueOf("", 124)
                        walletTransferDetailDAO3.transferDesc = StringDecoder.copyValueOf("", 20)

                        tmpUserProfile3.mobileNo = StringDecoder.copyValueOf("", 23)
                        tmpUserProfile3.fullName = StringDecoder.copyValueOf("", 4)

                        tmpProfileSettings3.walletId = StringDecoder.copyValueOf("", 119)

                        tmpUserProfile3.profileSettings = tmpProfileSettings3
                        walletTransferDetailDAO3.userProfile = tmpUserProfile3

                        tmpWalletTransferRequestDetailDAO3.transferRequestId = StringDecoder.copyValueOf("", 54)
                        tmpWalletTransferRequestDetailDAO3.transferRequestStatusId = TransferRequestStatus.TransferRequestStatusPending.id
                        tmpWalletTransferRequestDetailDAO3.transferRequestTypeId = TransferRequestType.TransferRequestTypeSplitBill.id
                        tmpWalletTransferRequestDetailDAO3.transferRequestDateTime = System.currentTimeMillis().toString()
                        tmpWalletTransferRequestDetailDAO3.transferRequestReason = StringDecoder.copyValueOf("", 38)

                        walletTransferDetailDAO3.transferRequestDetail = tmpWalletTransferRequestDetailDAO3

                        p2PList.add(walletTransferDetailDAO3)




                         var walletTransferDetailDAO4 = WalletTransferDetailDAO()
                         var tmpUserProfile4 = UserProfileDAO()
                         var tmpProfileSettings4 = ProfileSettingsDAO()
                        var tmpWalletTransferRequestDetailDAO4 = WalletTransferRequestDetailDAO()

                        walletTransferDetailDAO4.channelTypeId = ChannelType.ChannelTypeFundTransferP2P.id
                        walletTransferDetailDAO4.amount = StringDecoder.copyValueOf("", 50)
                        walletTransferDetailDAO4.transferDesc = StringDecoder.copyValueOf("", 50)

                        tmpUserProfile4.mobileNo = StringDecoder.copyValueOf("", 50)
                        tmpUserProfile4.fullName = StringDecoder.copyValueOf("", 21)

                        tmpProfileSettings4.walletId = StringDecoder.copyValueOf("", 37)

                        tmpUserProfile4.profileSettings = tmpProfileSettings4
                        walletTransferDetailDAO4.userProfile = tmpUserProfile4

                        tmpWalletTransferRequestDetailDAO4.transferRequestId = StringDecoder.copyValueOf("", 14)
                        tmpWalletTransferRequestDetailDAO4.transferRequestStatusId = TransferRequestStatus.TransferRequestStatusPending.id
                        tmpWalletTransferRequestDetailDAO4.transferRequestTypeId = TransferRequestType.TransferRequestTypeSplitBill.id
                        tmpWalletTransferRequestDetailDAO4.transferRequestDateTime = System.currentTimeMillis().toString()
                        tmpWalletTransferRequestDetailDAO4.transferRequestReason = StringDecoder.copyValueOf("", 64)

                        walletTransferDetailDAO4.transferRequestDetail = tmpWalletTransferRequestDetailDAO4

                        p2PList.add(walletTransferDetailDAO4)
                        transferEventDetailDAO.p2pList = p2PList
                        p2pEventList.add(transferEventDetailDAO)


                        response.eventList = p2pEventList



                        /** keep the event once in the stored events, matched by its id */
                        if (transferEvents.firstOrNull { it.eventId == transferEventDetailDAO.eventId } == null) {
                            transferEvents.add(transferEventDetailDAO)
                        }


                    } else {

                        response.eventList = transferEvents

                    }


                }

                else -> {



                    var preSubList = transactionListTmp.filter {
                        it.p2pDetail?.transferRequestDetail?.transferRequestTypeId == TransferRequestType.TransferRequestTypePayee.id ||
                                it.p2pDetail?.transferRequestDetail?.transferRequestTypeId == TransferRequestType.TransferRequestTypePayer.id
                    }
                    var trDetailTmp : WalletTransferDetailDAO?


                    for(j in preSubList) {

                        trDetailTmp = j.p2pDetail
                        trDetailTmp?.let { p2pList.add(it) }
                    }


                    response.p2pList = p2pList

                    response.loadMoreAvailable = false



                }

            }
        }



        response.pagingNo = dao.pagingNo
        response.itemsPerPage = dao.itemsPerPage


        return response


    }
}
