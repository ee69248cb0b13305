package my.com.elnefen.SSMobileWalletCore.internal

import java.security.SecureRandom
import java.util.ArrayList
import java.util.HashMap
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WithdrawalDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletHomeSummaryModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OtpModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler {

    private val transactionsByCard = HashMap<String, List<TransactionDAO>>()

    private val addressRegex: String

    private val allowQrPayment: Boolean

    private val riskProfile: String

    private val appVersion: String

    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var userSession: UserSessionCreatedDataDAO? = null
    private var withdrawalModel: WithdrawalModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var preAuthModel: PreAuthModelDAO? = null

    @Throws(SSError::class)
    private fun buildUnlockMessage(serviceType: CoreService.CoreServiceType, obj: Any?): Any? {
        val homeSummaryRequestModel = ((obj as BaseDAO<*>).messageObject as MessageDAO).requestModel as WalletHomeSummaryModelDAO
        val responseMessageDAO = MessageDAO()
        val homeSummaryModel = WalletHomeSummaryModelDAO()

        homeSummaryModel.itemsPerPage = homeSummaryRequestModel.itemsPerPage
        homeSummaryModel.pagingNo = homeSummaryRequestModel.pagingNo

        val transactionCardList = mutableListOf<TransactionCardDAO>()
        val transactionCard = TransactionCardDAO()
        transactionCard.walletCardId = homeSummaryRequestModel.selectedWalletCard?.cardId
        transactionCard.loadMoreAvailable = true
            if (homeSummaryRequestModel.selectedWalletCard?.cardId == StringDecoder.copyValueOf("", 65)) {
                transactionCard.transactionList = generateTransactions(
                    homeSummaryRequestModel.itemsPerPage,
                    SSMobileWalletCoreEnumType.TransactionType.TransactionTypeUnknown
                ).toMutableList()
            } else if (transactionsByCard[transactionCard.walletCardId] != null) {
                val transactions = transactionsByCard[transactionCard.walletCardId]?.let {
                    ArrayList(it)
                }
                val filteredTransactions = transactions?.filter { transaction ->
                    if (transaction.p2pDetail?.transferRequestDetail != null) {
                        // transfer requests are kept only once approved
                        transaction.p2pDetail?.transferRequestDetail?.transferRequestStatusId == SSMobileWalletCoreEnumType.TransferRequestStatus.TransferRequestStatusApprove.id
                    } else {
                        true
                    }
                }?.toMutableList()
                val size = filteredTransactions?.size
                if (size != null) {
                    transactionCard.transactionList = filteredTransactions.subList(maxOf(size - homeSummaryRequestModel.itemsPerPage,0), size)
                }
            }
            transactionCardList.add(transactionCard)
        homeSummaryModel.transactionCardList = transactionCardList
        val transferModel = WalletTransferModelDAO()
        val card = WalletCardDAO()
        card.cardId = homeSummaryRequestModel.selectedWalletCard?.cardId
        transferModel.selectedWalletCard = card
        homeSummaryModel.p2pList = buildTransferPage(transferModel, homeSummaryRequestModel.itemsPerPage, null).p2pList
        homeSummaryModel.pendingRequestFromCount = if(allowQrPayment) 2 else 0
        responseMessageDAO.responseModel = homeSummaryModel
        return responseMessageDAO
    }

    private fun buildReceiptMessage(serviceType: CoreService.CoreServiceType, obj: Any?): Any? {
        try {
            val requestMessage = (obj as BaseDAO<*>).messageObject as MessageDAO

            val messageInfo = MessageDAO()
            val responseSpendingModel = SpendingModelDAO()
            responseSpendingModel.accessUrl = StringDecoder.copyValueOf("", 39)
            responseSpendingModel.transactionRequestId = StringDecoder.copyValueOf("", 14)
            messageInfo.responseModel = responseSpendingModel

            return messageInfo
        } catch (e: ProcessingFailure) {
        }
        return null
    }

    @Throws(SSError::class)
    private fun buildCashbackMessage(serviceType: CoreService.CoreServiceType, obj: Any?): Any? {
        try {
            val messageInfo = MessageDAO()
            val responseOtpModel = OtpModelDAO()


            val otpModel = ((obj as BaseDAO<*>).messageObject as MessageDAO).requestModel as OtpModelDAO

            val otp = OtpDAO()
            otp.otpPacNo = StringDecoder.copyValueOf("", 7).format(SecureRandom().nextInt(9999)+1)
            otp.otpTypeId = SSMobileWalletCoreEnumType.OtpType.OtpTypeEnableOob.id
            otp.otpMobileNoCountryCode = StringDecoder.copyValueOf("", 82)
            responseOtpModel.otp = otp

            messageInfo.responseModel = responseOtpModel
            return messageInfo
        } catch (e: ProcessingFailure) {
        }
        return null
    }

    private fun buildStatementMessage(serviceType: CoreService.CoreServiceType, obj: Any?): Any? {
        try {
            val requestMessage = (obj as BaseDAO<*>).messageObject as MessageDAO

            val messageInfo = MessageDAO()
            val responseSpendingModel = SpendingModelDAO()
            val spendingDetail = SpendingDetailDAO()

            val billPaymentDetail = buildMobileTopupDetail(SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id)
            spendingDetail.billPaymentDetail = billPaymentDetail

            responseSpendingModel.spendingDetail = spendingDetail

            messageInfo.responseModel = responseSpendingModel

            return messageInfo
        } catch (e: ProcessingFailure) {
        }
        return null
    }

    @Throws(SSError::class)
    private fun buildTransactionMessage(serviceType: CoreService.CoreServiceType, obj: Any?): Any? {
        try {
            val withdrawalModel = ((obj as BaseDAO<*>).messageObject as MessageDAO).requestModel as WithdrawalModelDAO

            val messageInfo = MessageDAO()

            val responseWithdrawalModel = WithdrawalModelDAO()

            val walletCard = findWalletCard(withdrawalModel.selectedWalletCard?.cardId)

            val card = WalletCardDAO()
            val balance = if (walletCard != null && walletCard.cardBalance != null) {
                (walletCard.cardBalance?.toLong()) ?: 0L
            } else {
                0L
            }

            val newBalance =
                balance - (withdrawalModel.withdrawalDetail?.amount?.toLong() ?: 0L)
            card.cardId = walletCard?.cardId
            card.cardBalance = newBalance.toString()
            card.frozenBalance = StringDecoder.copyValueOf("", 33)
            responseWithdrawalModel.selectedWalletCard = card

            val withdrawalDetail = WithdrawalDetailDAO()
            withdrawalDetail.channelTypeId = withdrawalModel.withdrawalDetail?.channelTypeId?: -1
            withdrawalDetail.amount = withdrawalModel.withdrawalDetail?.amount

            userSession?.appFeatureConfig?.walletConfig?.gatewayBankList?.let { bankList ->
                withdrawalDetail.bankName = bankList.find {
                    it.bankId == withdrawalModel.withdrawalDetail?.bankId
                }?.bankShortName
            }

            withdrawalDetail.withdrawalCharges = appVersion
            withdrawalDetail.withdrawalNetAmount = withdrawalModel.withdrawalDetail?.amount
            withdrawalDetail.isSaveDetailForFuture = withdrawalModel.withdrawalDetail?.isSaveDetailForFuture
            withdrawalModel.withdrawalDetail?.accountNo?.let {
                withdrawalDetail.accountNo = it
            }
            withdrawalModel.withdrawalDetail?.accountName?.let {
                withdrawalDetail.accountName = it
            }
            responseWithdrawalModel.withdrawalDetail = withdrawalDetail
            responseWithdrawalModel.transactionRequestId = StringDecoder.copyValueOf("", 21)


            this.withdrawalModel = responseWithdrawalModel
            withdrawalModel.withdrawalDetail?.bankId?.let { bankId ->
                this.withdrawalModel?.withdrawalDetail?.bankId = bankId
            }

            messageInfo.responseModel = responseWithdrawalModel

            return messageInfo
        } catch (e: ProcessingFailure) {
        }
        return null
    }

}
