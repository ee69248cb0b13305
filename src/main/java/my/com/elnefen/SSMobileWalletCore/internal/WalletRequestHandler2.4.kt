package my.com.elnefen.SSMobileWalletCore.internal

import java.util.Random
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseServiceErrorDAO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TransactionHistoryModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletActionModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

// This excerpt of WalletRequestHandler covers the builders that turn wallet
// transfer, wallet action and transaction history requests into response messages.
// Members used here but declared in other parts of the class:
// private fun findWalletCard(cardId: String?): WalletCardDAO?
// private fun buildP2pTransaction(dao: WalletTransferModelDAO): TransactionDAO
// private fun randomInRange(min: Int, max: Int): Int
// private fun getCurrentMobileNo(): String
// private fun generateTransactions(count: Int, type: SSMobileWalletCoreEnumType.TransactionType): List<TransactionDAO>
// private fun createSampleTransactions(): ArrayList<TransactionDAO>
internal class WalletRequestHandler(config: MockWalletServiceConfig) {

    private var walletCards : ArrayList<WalletCardDAO>? = null
    private var preAuthModel:  PreAuthModelDAO? = null
    private var directSpendingModel:DirectSpendingModelDAO? = null
    private val transactionsByCard = HashMap<String, MutableList<TransactionDAO>>()
    private var favourites: MutableList<FavouriteDetailDAO>? = null

    private val batchSize = config.batchSize
    private val allowQrPayment = config.allowQrPayment

    private fun buildLogoutMessage(serviceType: CoreService.CoreServiceType, message:Any?):Any {

        val messageDAO = (message as BaseDAO).messageObject as MessageDAO
        val requestModel = messageDAO.requestModel as WalletTransferModelDAO

        var walletTransferRequestModelDAO = WalletTransferModelDAO()
        var walletCard = WalletCardDAO()
        var walletTransferDetailDAO = WalletTransferDetailDAO()
        val walletTransferDetailDAOList = mutableListOf(walletTransferDetailDAO)
        var userProfile = UserProfileDAO()
        var profileSettings = ProfileSettingsDAO()
        var supplementWalletCard = WalletCardDAO()
        var errorDAO = MessageDAO()

        walletCard.cardId = requestModel.selectedWalletCard!!.cardId
        var selectedWalletCard = findWalletCard(requestModel.selectedWalletCard!!.cardId)
        //check card exist and not enough balance..return error message

        if(requestModel.p2pList!![0].amount!!.toLong() > selectedWalletCard!!.cardBalance!!.toLong() ){
            errorDAO.error = BaseServiceErrorDAO()
            errorDAO.error.code = StringDecoder.copyValueOf("", 124)
            errorDAO.error.message = StringDecoder.copyValueOf("", 18)

            return errorDAO
        }else {

            //update and set balance
            selectedWalletCard.cardBalance = (selectedWalletCard.cardBalance!!.toLong() - requestModel.p2pList!![0].amount!!.toLong()).toString()

            //build response
            walletCard.cardId = requestModel.selectedWalletCard!!.cardId
            walletCard.cardBalance = selectedWalletCard.cardBalance
            walletTransferRequestModelDAO.selectedWalletCard = walletCard
            supplementWalletCard.cardSerialNo = requestModel.p2pList!![0].userProfile!!.profileSettings!!.supplementCard!!.cardSerialNo
            profileSettings.walletId = requestModel.p2pList!![0].userProfile!!.profileSettings!!.walletId
            profileSettings.supplementCard = supplementWalletCard
            userProfile.profileSettings = profileSettings
            userProfile.fullName = StringDecoder.copyValueOf("", 49)
            userProfile.mobileNo = StringDecoder.copyValueOf("", 105)
            val status = StatusDAO()
            val approvedStatus = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved
            status.code = approvedStatus.id
            status.message = SSMobileWalletCoreEnumType.TransactionStatusType.fromId(approvedStatus.id).toString()
            walletTransferDetailDAO.status = status
            walletTransferDetailDAO.amount = requestModel.p2pList!![0].amount
            walletTransferDetailDAO.userProfile = userProfile
            walletTransferDetailDAO.channelTypeId = requestModel.p2pList!![0].channelTypeId
            walletTransferDetailDAO.transactionId = buildP2pTransaction(requestModel).transactionId

            walletTransferRequestModelDAO.p2pList = walletTransferDetailDAOList

            errorDAO.responseModel = walletTransferRequestModelDAO

            return errorDAO
        }
    }

    private fun buildAvatarMessage(serviceType: CoreService.CoreServiceType, message:Any?):Any {

        val messageDAO = (message as BaseDAO).messageObject as MessageDAO
        val requestModel = messageDAO.requestModel as WalletActionModelDAO

        var messageResponse = MessageDAO()
        var walletActionModelDAO = WalletActionModelDAO()
        var transcationDetailDAO = TransactionDetailDAO()
        val supportedChannels = listOf(SSMobileWalletCoreEnumType.ChannelType.ChannelTypeTopUpCredit,
            SSMobileWalletCoreEnumType.ChannelType.ChannelTypeTopUpDebit)

        //set channelType
        transcationDetailDAO.channelTypeId = if (requestModel.transactionDetail?.creditDebitCard == null) {
            SSMobileWalletCoreEnumType.ChannelType.ChannelTypeTopUpCASA.id
        } else {
            supportedChannels[randomInRange(0,1)].id
        }

        transcationDetailDAO.amount = requestModel.transactionDetail?.amount
        transcationDetailDAO.processingFee = StringDecoder.copyValueOf("", 78)
        transcationDetailDAO.amountAuthorized = transcationDetailDAO.amount?.let {
            (it.toInt() + transcationDetailDAO.processingFee!!.toInt()).toString()
        } ?: ""
        transcationDetailDAO.chargePercentage = if (transcationDetailDAO.amount != null){
            (transcationDetailDAO.processingFee!!.toInt() / transcationDetailDAO.amount!!.toDouble() * 10000).toString()
        } else  {
            null
        }

        walletActionModelDAO.transactionDetail = transcationDetailDAO

        messageResponse.walletId = getCurrentMobileNo()
        messageResponse.responseModel = walletActionModelDAO

        return messageResponse
    }

    private fun buildBillPaymentMessage(serviceType: CoreService.CoreServiceType, message: Any?):Any {

        val messageDAO = (message as BaseDAO).messageObject as MessageDAO
        val requestModel = messageDAO.requestModel as TransactionHistoryModelDAO

        var messageResponse = MessageDAO()
        var responseModel = TransactionHistoryModelDAO()

        responseModel.transactionTypeId = requestModel.transactionTypeId
        responseModel.itemsPerPage = requestModel.itemsPerPage
        responseModel.pagingNo = requestModel.pagingNo
        responseModel.searchWalletCardId = requestModel.searchWalletCardId
        responseModel.searchFromDateTime = requestModel.searchFromDateTime
        responseModel.searchToDateTime = requestModel.searchToDateTime

         val transactionCardDAOList :MutableList<TransactionCardDAO> = mutableListOf<TransactionCardDAO>()

         if(requestModel.searchWalletCardId != null){

             val transactionCardDAO = TransactionCardDAO()
             transactionCardDAO.walletCardId = requestModel.searchWalletCardId
             transactionCardDAO.loadMoreAvailable = true

             val isQRPayRequest = Random().nextBoolean() && allowQrPayment
             if (isQRPayRequest) {
                 transactionCardDAO.transactionList = generateTransactions(
                     requestModel.itemsPerPage,
                     SSMobileWalletCoreEnumType.TransactionType.fromId(requestModel.transactionTypeId)
                 ).toMutableList()
                 if (requestModel.transactionTypeId == SSMobileWalletCoreEnumType.TransactionType.TransactionTypeSpending.id
                     || requestModel.transactionTypeId == SSMobileWalletCoreEnumType.TransactionType.TransactionTypeUnknown.id
                 ) {
                     val qrTransactionList = createSampleTransactions()
                     transactionCardDAO.transactionList?.addAll(qrTransactionList)
                     transactionsByCard[StringDecoder.copyValueOf("", 17)]!!.addAll(qrTransactionList)
                 }
             } else {
                 val allAvailableTransaction = if (requestModel.transactionTypeId == SSMobileWalletCoreEnumType.TransactionType.TransactionTypeSpending.id) {
                     val result = arrayListOf<TransactionDAO>()
                     if(transactionsByCard[transactionCardDAO.walletCardId] != null){
                         transactionsByCard[transactionCardDAO.walletCardId]!!.forEach {
                             if(it.spendingDetail != null){
                                 result.add(it)
                             }
                         }
                     }

                     result
                 } else if(requestModel.transactionTypeId == SSMobileWalletCoreEnumType.TransactionType.TransactionTypeTopUp.id){
                     val result = arrayListOf<TransactionDAO>()

                     if(transactionsByCard[transactionCardDAO.walletCardId] != null){
                         transactionsByCard[transactionCardDAO.walletCardId]!!.forEach {
                             if(it.topUpDetail != null){
                                 result.add(it)
                             }
                         }
                     }
                     result
                 } else if(requestModel.transactionTypeId == SSMobileWalletCoreEnumType.TransactionType.TransactionTypeWithdrawal.id){
                     val result = arrayListOf<TransactionDAO>()

                     if(transactionsByCard[transactionCardDAO.walletCardId] != null){
                         transactionsByCard[transactionCardDAO.walletCardId]!!.forEach {
                             if(it.withdrawalDetail != null){
                                 result.add(it)
                             }
                         }
                     }
                     result
                 } else if (transactionsByCard[transactionCardDAO.walletCardId] != null) {
                     transactionsByCard[transactionCardDAO.walletCardId]?.filter {
                         it.p2pDetail == null || it.p2pDetail?.transferRequestDetail == null || it.p2pDetail?.transferRequestDetail?.transferRequestStatusId == SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusApprove.id
                     }?.toMutableList()
                 } else {
                     mutableListOf()
                 }

                 allAvailableTransaction!!
                 val offset = (allAvailableTransaction.size - requestModel.itemsPerPage * requestModel.pagingNo).coerceAtLeast(0)
                 val therashold = (allAvailableTransaction.size - requestModel.itemsPerPage * requestModel.pagingNo + requestModel.itemsPerPage).coerceAtLeast(0)
                 transactionCardDAO.transactionList = allAvailableTransaction.subList(offset, therashold)
            }

             transactionCardDAOList.add(transactionCardDAO)
        } else {
            walletCards!!.forEach { card ->
                val transactionCardDAO = TransactionCardDAO()

                transactionCardDAO.walletCardId = card.cardId
                transactionCardDAO.loadMoreAvailable = true
                val spendingList = mutableListOf<TransactionDAO>()

                if (requestModel.transactionTypeId == SSMobileWalletCoreEnumType.TransactionType.TransactionTypeSpending.id) {
                    if(transactionsByCard[card.cardId] != null){
                        transactionsByCard[card.cardId]!!.forEach {
                            if(it.spendingDetail != null){
                                spendingList.add(it)
                            }
                        }
                    }
                    transactionCardDAO.transactionList = spendingList
                } else if (requestModel.transactionTypeId == SSMobileWalletCoreEnumType.TransactionType.TransactionTypeTopUp.id) {
                        if(transactionsByCard[card.cardId] != null){
                            transactionsByCard[card.cardId]!!.forEach {
                                if(it.topUpDetail != null){
                                    spendingList.add(it)
                                }
                            }
                        }
                    transactionCardDAO.transactionList = spendingList
                } else if (requestModel.transactionTypeId == SSMobileWalletCoreEnumType.TransactionType.TransactionTypeWithdrawal.id) {
                    if(transactionsByCard[card.cardId] != null){
                        transactionsByCard[card.cardId]!!.forEach {
                            if(it.withdrawalDetail != null){
                                spendingList.add(it)
                            }
                        }
                    }
                    transactionCardDAO.transactionList = spendingList
                } else {
                    transactionCardDAO.transactionList = transactionsByCard[card.cardId]
                }

                transactionCardDAOList.add(transactionCardDAO)
            }
        }

        if(!transactionCardDAOList.isEmpty()){

            if(transactionCardDAOList[0].transactionList != null){
                if(transactionCardDAOList[0].transactionList!!.isEmpty()){
                    transactionCardDAOList[0].loadMoreAvailable = false
                }
            } else {
                transactionCardDAOList[0].loadMoreAvailable = false
            }
         }

        responseModel.transactionCardList = transactionCardDAOList
        messageResponse.responseModel = responseModel
        return messageResponse
    }

}
