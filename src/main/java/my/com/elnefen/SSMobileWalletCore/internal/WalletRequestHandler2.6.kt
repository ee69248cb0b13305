package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseServiceErrorDAO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusApprove
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusDecline
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusVoid
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

internal class WalletRequestHandler() {

    private var directSpendingModel: DirectSpendingModelDAO? = null

    private var userSessionCreatedData: UserSessionCreatedDataDAO? = null

    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    private val transactionsByCard: HashMap<String, MutableList<TransactionDAO>> = hashMapOf()

    private var userProfiles: ArrayList<UserProfileDAO>? = null

    private var currencyCode: String? = null

    // Handles a wallet transfer locally: checks and updates the card balance and
    // returns the transfer response message.
    private fun buildAuthMessage(serviceType: CoreServiceDispatcher.CoreServiceType,
                                 message: Any?) : Any? {
        return try {

            val walletTransferModel = ((message as BaseDAO).messageObject as MessageDAO)
                .requestModel
                            as WalletTransferModelDAO
            val newWalletTransferModel=WalletTransferModelDAO()
            val listOfP2pDetail = ArrayList<WalletTransferDetailDAO>()
            val responseMessage=MessageDAO()
            val previousWalletCard= findWalletCard(walletTransferModel.selectedWalletCard?.cardId)
            val newWalletCard =WalletCardDAO()
            newWalletCard.cardId=walletTransferModel.selectedWalletCard?.cardId
            val selectedUserProfile=userProfiles
            if (selectedUserProfile.isNullOrEmpty()){
                populateUserProfiles()
            }

            val transferRequestDetail = walletTransferModel.p2pList?.first()
                ?.transferRequestDetail
            // Without a transfer request detail, or with an approved one, the amount must not exceed the card balance
            if(transferRequestDetail == null ||
                transferRequestDetail.transferRequestStatusId ==
                TransferRequestStatusApprove.id){

                if((walletTransferModel.p2pList?.first()?.amount?.toLong() ?: 0L) >
                    (previousWalletCard?.cardBalance?.toLong() ?: 0L)){
                    responseMessage.error = BaseServiceErrorDAO()
                    responseMessage.error.code = StringDecoder.copyValueOf("", 31)
                    responseMessage.error.message = StringDecoder.copyValueOf("", 10)
                    return responseMessage
                }
            }

            if(transferRequestDetail == null || transferRequestDetail.transferRequestStatusId ==
                TransferRequestStatusApprove.id) {
                val card_balance = previousWalletCard?.cardBalance?.toLong() ?: 0L
                // amount
                val amount = walletTransferModel.p2pList?.get(0)?.amount?.toLong() ?: 0L
                val processAmount = (card_balance - amount)
                walletTransferModel.p2pList?.first()?.currencyCode = currencyCode
                previousWalletCard?.cardBalance = processAmount.toString()
            }

            val targetTransactionList =
                transactionsByCard.get(walletTransferModel.selectedWalletCard?.cardId)

            // Stored transaction with the same transfer request id
            val filterPreviousDaoIfExist  =
            targetTransactionList?.firstOrNull { item ->
                !walletTransferModel.p2pList?.get(0)?.transferRequestDetail?.transferRequestId.isNullOrEmpty()
                        && item.p2pDetail?.transferRequestDetail?.transferRequestId ==
                        walletTransferModel.p2pList?.get(0)?.transferRequestDetail?.transferRequestId
            }
            if (filterPreviousDaoIfExist != null){
                // A declined request updates the stored transaction, a voided one removes it
                if (walletTransferModel.p2pList?.first()?.transferRequestDetail?.transferRequestStatusId == TransferRequestStatusDecline.id){
                    filterPreviousDaoIfExist.p2pDetail?.transferRequestDetail?.transferRequestStatusId = TransferRequestStatusDecline.id
                    filterPreviousDaoIfExist.p2pDetail?.transferRequestDetail?.transferRequestReason = walletTransferModel.p2pList?.first()?.transferRequestDetail?.transferRequestReason
                }else if(walletTransferModel.p2pList?.first()?.transferRequestDetail?.transferRequestStatusId == TransferRequestStatusVoid.id){
                    transactionsByCard.get(walletTransferModel.selectedWalletCard?.cardId)?.remove(filterPreviousDaoIfExist)
                }
                newWalletCard.cardBalance = previousWalletCard?.cardBalance
                newWalletTransferModel.selectedWalletCard = newWalletCard
                filterPreviousDaoIfExist.p2pDetail?.status = StatusDAO().apply {
                    code = TransactionStatusType.TransactionStatusTypeApproved.id
                    this.message = TransactionStatusType.fromId(TransactionStatusType.TransactionStatusTypeApproved.id)
                        .toString()
                }
                val newObj = filterPreviousDaoIfExist.p2pDetail
                if (newObj != null) {
                    listOfP2pDetail.add(newObj)
                }
                newWalletTransferModel.p2pList = listOfP2pDetail
            }else{
                // No stored transaction matches: build a new transfer detail
                val walletTransferDetail = WalletTransferDetailDAO()
                walletTransferDetail.channelTypeId = walletTransferModel.p2pList?.first()?.channelTypeId ?: -1
                walletTransferDetail.transferDesc = walletTransferModel.p2pList?.first()?.transferDesc
                walletTransferDetail.amount = walletTransferModel.p2pList?.first()?.amount

                val userProfile = UserProfileDAO()
                val profileSettings = ProfileSettingsDAO()
                profileSettings.walletId =
                    walletTransferModel.p2pList?.first()?.userProfile?.profileSettings?.walletId
                var supplementCard: WalletCardDAO? =
                    walletTransferModel.p2pList?.first()?.userProfile?.profileSettings?.supplementCard
                if(supplementCard != null) {
                    supplementCard = WalletCardDAO()
                    supplementCard.cardSerialNo =
                        walletTransferModel.p2pList?.first()?.userProfile?.profileSettings?.supplementCard?.cardSerialNo
                    profileSettings.supplementCard = supplementCard
                }
                // name and mobile number come from the user profile with the same wallet id
                userProfile.profileSettings = profileSettings
                walletTransferModel.p2pList?.let { p2pList ->
                    userProfiles!!.forEach {
                        if (it.profileSettings?.walletId ==
                            p2pList.get(
                                0
                            ).userProfile?.profileSettings?.walletId
                        ) {
                            userProfile.fullName = it.fullName
                            userProfile.mobileNo = it.mobileNo
                        }
                    }
                }

                walletTransferDetail.userProfile = userProfile
                //new status
                val transactionStatusType = TransactionStatusTypeApproved
                val status : StatusDAO? = StatusDAO()
                status?.code = transactionStatusType.id
                status?.message = TransactionStatusType.fromId(transactionStatusType.id).toString()
                walletTransferDetail.status = status

                //new balance
                newWalletCard.cardBalance = previousWalletCard?.cardBalance
                newWalletTransferModel.selectedWalletCard = newWalletCard
                listOfP2pDetail.add(walletTransferDetail)
                newWalletTransferModel.p2pList = listOfP2pDetail

                //Build Transaction
                walletTransferDetail.transactionId =
                    buildTransactionFromTransfer(newWalletTransferModel).transactionId
            }
            responseMessage.responseModel = newWalletTransferModel
            responseMessage
        } catch (e: ProcessingFailure) {
            null
        }
    }

}
