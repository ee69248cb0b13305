package my.com.elnefen.SSMobileWalletCore.internal

import com.google.gson.Gson
import java.util.Calendar
import java.util.Random
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileServiceEngine.dao.PayloadDAO
import my.com.elnefen.SSMobileUtilEngine.parser.GsonExtensionUtil
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.PreAuthDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingPassthroughDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TopUpDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WithdrawalDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {

    // ================================================================
    // PRIVATE FIELDS
    // ================================================================

    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var userProfiles: ArrayList<UserProfileDAO>? = null
    private val gson: Gson = GsonExtensionUtil.createExtendedGsonBuilderInverseExclusionStrategy()
    private val transactionsByCard = HashMap<String, MutableList<TransactionDAO>>()
    private val currencyCode: String?

    // ================================================================
    // TRANSACTION BUILDERS (from template-based DAO objects)
    // ================================================================

    private fun createWithdrawalTransaction(dao: WithdrawalModelDAO): TransactionDAO {
        val transaction = TransactionDAO()
        transaction.transactionStatusId = dao.status!!.code
        transaction.transactionTypeId = SSMobileWalletCoreEnumType.TransactionType.TransactionTypeWithdrawal.id
        transaction.transactionDateTime = Calendar.getInstance().getTimeInMillis().toString()
        transaction.transactionId = generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeWithdrawal)
        val withdrawalDetailDAO = WithdrawalDetailDAO()
        withdrawalDetailDAO.channelTypeId = dao.withdrawalDetail!!.channelTypeId
        withdrawalDetailDAO.amountAuthorized = dao.withdrawalDetail!!.amount
        withdrawalDetailDAO.currencyCode = dao.withdrawalDetail!!.currencyCode
        withdrawalDetailDAO.bankName = dao.withdrawalDetail!!.bankName
        withdrawalDetailDAO.accountNo = dao.withdrawalDetail!!.accountNo
        withdrawalDetailDAO.accountName = dao.withdrawalDetail!!.accountName
        transaction.withdrawalDetail = withdrawalDetailDAO
        val chargesTransaction = TransactionDAO()
        chargesTransaction.transactionStatusId = transaction.transactionStatusId
        chargesTransaction.transactionTypeId = SSMobileWalletCoreEnumType.TransactionType.TransactionTypeWithdrawalCharges.id
        chargesTransaction.transactionDateTime = transaction.transactionDateTime
        chargesTransaction.transactionId = transaction.transactionId
        val chargesDetailDAO = WithdrawalDetailDAO()
        chargesDetailDAO.channelTypeId = dao.withdrawalDetail!!.channelTypeId
        chargesDetailDAO.amountAuthorized = dao.withdrawalDetail!!.withdrawalCharges
        chargesDetailDAO.currencyCode = currencyCode
        chargesDetailDAO.bankName = dao.withdrawalDetail!!.bankName
        chargesDetailDAO.accountNo = dao.withdrawalDetail!!.accountNo
        chargesDetailDAO.accountName = dao.withdrawalDetail!!.accountName
        chargesTransaction.withdrawalDetail = chargesDetailDAO
        var cardTransactions = transactionsByCard[dao.selectedWalletCard!!.cardId] ?: mutableListOf()
        cardTransactions.add(transaction)
        cardTransactions.add(chargesTransaction)
        transactionsByCard[dao.selectedWalletCard!!.cardId] = cardTransactions
        return transaction
    }

    private fun createTopUpTransaction(dao: TopUpModelDAO): TransactionDAO {
        val transaction = TransactionDAO()
        transaction.transactionStatusId = dao.status!!.code
        transaction.transactionTypeId = SSMobileWalletCoreEnumType.TransactionType.TransactionTypeTopUp.id
        transaction.transactionDateTime = Calendar.getInstance().getTimeInMillis().toString()
        transaction.transactionId = generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeTopUp)
        val topUpDetailDAO = TopUpDetailDAO()
        topUpDetailDAO.channelTypeId = dao.topUpDetail!!.channelTypeId
        topUpDetailDAO.amountAuthorized = dao.topUpDetail!!.amount
        topUpDetailDAO.currencyCode = dao.topUpDetail!!.currencyCode
        topUpDetailDAO.processingFee = dao.topUpDetail!!.processingFee
        if (dao.topUpDetail!!.channelTypeId == SSMobileWalletCoreEnumType.ChannelType.ChannelTypeTopUpCreditDebitCard.id) {
            when (dao.topUpDetail!!.topUpMethod) {
                1 -> topUpDetailDAO.cardTypeId = SSMobileWalletCoreEnumType.CardType.CardTypeVisa.id
                2 -> topUpDetailDAO.cardTypeId = SSMobileWalletCoreEnumType.CardType.CardTypeMaster.id
                3 -> topUpDetailDAO.cardTypeId = SSMobileWalletCoreEnumType.CardType.CardTypeAmex.id
            }
        }
        transaction.topUpDetail = topUpDetailDAO
        var cardTransactions = transactionsByCard[dao.selectedWalletCard!!.cardId] ?: mutableListOf()
        cardTransactions.add(transaction)
        transactionsByCard[dao.selectedWalletCard!!.cardId] = cardTransactions
        return transaction
    }

    private fun createPreAuthTransaction(dao: PreAuthModelDAO): TransactionDAO? {
        try {
            val transaction = TransactionDAO()
            transaction.transactionStatusId = dao.status!!.code
            transaction.transactionTypeId = SSMobileWalletCoreEnumType.TransactionType.TransactionTypeAuthCapture.id
            transaction.transactionDateTime = Calendar.getInstance().getTimeInMillis().toString()
            transaction.transactionId = generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeAuthCapture)
            val preAuthDetailDAO = PreAuthDetailDAO()
            preAuthDetailDAO.channelTypeId = dao.preAuthDetail!!.channelTypeId
            preAuthDetailDAO.amountAuthorized = dao.preAuthDetail!!.amount
            preAuthDetailDAO.currencyCode = dao.preAuthDetail!!.currencyCode
            if (dao.preAuthDetail!!.channelTypeId == SSMobileWalletCoreEnumType.ChannelType.ChannelTypePreAuthCreditCard.id) {
                when (dao.preAuthDetail!!.preAuthMethod) {
                    1 -> preAuthDetailDAO.cardTypeId = SSMobileWalletCoreEnumType.CardType.CardTypeVisa.id
                    2 -> preAuthDetailDAO.cardTypeId = SSMobileWalletCoreEnumType.CardType.CardTypeMaster.id
                    3 -> preAuthDetailDAO.cardTypeId = SSMobileWalletCoreEnumType.CardType.CardTypeAmex.id
                }
            }
            transaction.preAuthDetailDAO = preAuthDetailDAO
            var cardTransactions = transactionsByCard[dao.selectedWalletCard!!.cardId] ?: mutableListOf()
            cardTransactions.add(transaction)
            transactionsByCard[dao.selectedWalletCard!!.cardId] = cardTransactions
            return transaction
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    private fun createSpendingTransaction(dao: DirectSpendingModelDAO): TransactionDAO {
        val transaction = TransactionDAO()
        transaction.transactionStatusId = dao.status!!.code
        transaction.transactionTypeId = SSMobileWalletCoreEnumType.TransactionType.TransactionTypeSpending.id
        transaction.transactionDateTime = Calendar.getInstance().getTimeInMillis().toString()
        transaction.transactionId = generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeSpending)
        val spendingDetailDAO = SpendingPassthroughDetailDAO()
        spendingDetailDAO.channelTypeId = dao.spendingPassthroughDetail!!.channelTypeId
        spendingDetailDAO.amountAuthorized = dao.spendingPassthroughDetail!!.amount
        spendingDetailDAO.traceNo = dao.spendingPassthroughDetail!!.traceNo
        spendingDetailDAO.currencyCode = dao.spendingPassthroughDetail!!.currencyCode
        spendingDetailDAO.merchantName = StringDecoder.copyValueOf("", 126)
        spendingDetailDAO.approvalCode = String.format(StringDecoder.copyValueOf("", 28), Random().nextInt(999999) + 1)
        spendingDetailDAO.cardTypeId = dao.spendingPassthroughDetail!!.creditDebitCard!!.cardTypeId
        spendingDetailDAO.billPaymentDetail = dao.spendingPassthroughDetail!!.billPaymentDetail
        transaction.spendingPassthroughDetail = spendingDetailDAO
        // Start from the first wallet card's transaction list, if any
        walletCards?.let { cards ->
            if (cards.isNotEmpty()) {
                var cardTransactions = transactionsByCard[cards[0].cardId] ?: mutableListOf()
                cardTransactions.add(transaction)
                transactionsByCard[StringDecoder.copyValueOf("", 49)] = cardTransactions
            }
        }
        return transaction
    }

    // ================================================================
    // JSON BUILDING & TRANSFER HELPERS
    // ================================================================

    private fun buildPayloadJson(messageDAO: Any?): String? {
        return try {
            val baseDAO = messageDAO as BaseDAO
            val innerMessage = baseDAO.messageObject as MessageDAO
            val payload = PayloadDAO()
            payload.udid = innerMessage.udid
            payload.timeZone = innerMessage.timeZone
            payload.language = innerMessage.language
            payload.timestamp = innerMessage.timestamp
            payload.nonce = innerMessage.nonce
            payload.salt = baseDAO.signature
            innerMessage.udid = null
            innerMessage.timeZone = null
            innerMessage.language = null
            innerMessage.timestamp = null
            innerMessage.nonce = null
            innerMessage.authToken = innerMessage.token
            payload.cipherText = gson.toJson(innerMessage)
            gson.toJson(payload)
        } catch (e: ProcessingFailure) {
            null
        }
    }

    private fun partitionTransfers(transfers: List<WalletTransferDetailDAO>): Pair<ArrayList<WalletTransferDetailDAO>, ArrayList<WalletTransferDetailDAO>> {
        val success = ArrayList<WalletTransferDetailDAO>()
        val failure = ArrayList<WalletTransferDetailDAO>()
        if (transfers.size == 1) {
            val mobileNo = transfers[0].userProfile!!.mobileNo!!
            val lastDigit = mobileNo.substring(mobileNo.length - 1)
            val index = randomInRange(0, 10)
            if (lastDigit.toIntOrNull() != null && lastDigit.toInt() % 2 == 0 || !lastDigit.matches(Regex(StringDecoder.copyValueOf("", 63)))) {
                val transferDAO = WalletTransferDetailDAO()
                val userProfileDAO = UserProfileDAO()
                userProfileDAO.mobileNo = mobileNo
                transferDAO.userProfile = userProfileDAO
                failure.add(transferDAO)
            } else {
                val transferDAO = WalletTransferDetailDAO()
                val userProfileDAO = UserProfileDAO()
                userProfileDAO.mobileNo = mobileNo
                userProfileDAO.fullName = userProfiles!![index].fullName
                userProfileDAO.profileSettings = userProfiles!![index].profileSettings
                transferDAO.userProfile = userProfileDAO
                success.add(transferDAO)
            }
        } else {
            for (i in transfers.indices) {
                val mobileNo = transfers[i].userProfile!!.mobileNo!!
                val lastDigit = mobileNo.substring(mobileNo.length - 1)
                if (lastDigit.toIntOrNull() != null && lastDigit.toInt() % 2 == 0 || !lastDigit.matches(Regex(StringDecoder.copyValueOf("", 39)))) {
                    val transferDAO = WalletTransferDetailDAO()
                    val userProfileDAO = UserProfileDAO()
                    userProfileDAO.mobileNo = mobileNo
                    transferDAO.userProfile = userProfileDAO
                    failure.add(transferDAO)
                } else {
                    val transferDAO = WalletTransferDetailDAO()
                    val userProfileDAO = UserProfileDAO()
                    userProfileDAO.mobileNo = mobileNo
                    userProfileDAO.fullName = userProfiles!![i].fullName
                    userProfileDAO.profileSettings = userProfiles!![i].profileSettings
                    transferDAO.userProfile = userProfileDAO
                    success.add(transferDAO)
                }
            }
        }
        return Pair(success, failure)
    }
}
