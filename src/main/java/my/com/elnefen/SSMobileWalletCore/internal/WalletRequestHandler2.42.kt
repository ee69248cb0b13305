package my.com.elnefen.SSMobileWalletCore.internal

import java.util.Calendar
import java.util.Random
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.CashbackDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.RefundDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingPassthroughDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TopUpDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferEventDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WithdrawalDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantCategoryDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {

    private var userProfiles: ArrayList<UserProfileDAO>? = null

    private var walletCards: ArrayList<WalletCardDAO>? = null

    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null

    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null

    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    private var directSpendingModel: DirectSpendingModelDAO? = null

    private val transactionsByCard = HashMap<String, MutableList<TransactionDAO>>()
    private val transferEvents: ArrayList<WalletTransferEventDetailDAO> = ArrayList<WalletTransferEventDetailDAO>()

    private var userSession: UserSessionCreatedDataDAO? = null
    private val currencyCode: String? = null

    private fun seedMerchantCategories() {
        seedMerchants()
        if (merchantCategories == null) {
            val merchantCategory1 = MerchantCategoryDAO()
            merchantCategory1.merchantCategoryId = StringDecoder.copyValueOf("", 119)
            merchantCategory1.merchantCategoryName = StringDecoder.copyValueOf("", 43)
            merchantCategory1.maxDailyLimit = StringDecoder.copyValueOf("", 87)
            merchantCategory1.maxTxnLimit = StringDecoder.copyValueOf("", 57)

            val merchantCategory2 = MerchantCategoryDAO()
            merchantCategory2.merchantCategoryId = StringDecoder.copyValueOf("", 27)
            merchantCategory2.merchantCategoryName = StringDecoder.copyValueOf("", 57)
            merchantCategory2.maxDailyLimit = StringDecoder.copyValueOf("", 60)
            merchantCategory2.maxTxnLimit = StringDecoder.copyValueOf("", 44)

            val merchantCategory3 = MerchantCategoryDAO()
            merchantCategory3.merchantCategoryId = StringDecoder.copyValueOf("", 32)
            merchantCategory3.merchantCategoryName = StringDecoder.copyValueOf("", 108)
            merchantCategory3.maxDailyLimit = StringDecoder.copyValueOf("", 59)
            merchantCategory3.maxTxnLimit = StringDecoder.copyValueOf("", 74)


            merchantCategories = ArrayList<MerchantCategoryDAO>()
            merchantCategories!!.add(merchantCategory1)
            merchantCategories!!.add(merchantCategory2)
            merchantCategories!!.add(merchantCategory3)
        }
    }


    private fun seedMerchants() {
        if (merchantDetails == null) {
            val merchantDetail1 = MerchantDetailDAO()
            merchantDetail1.mid = StringDecoder.copyValueOf("", 87)
            merchantDetail1.businessRegName = StringDecoder.copyValueOf("", 9)
            merchantDetail1.shopName = StringDecoder.copyValueOf("", 5)
            merchantDetail1.shopLogo = null

            val merchantDetail2 = MerchantDetailDAO()
            merchantDetail2.mid = StringDecoder.copyValueOf("", 15)
            merchantDetail2.businessRegName = StringDecoder.copyValueOf("", 98)
            merchantDetail2.shopName = StringDecoder.copyValueOf("", 75)
            merchantDetail2.shopLogo = null

            val merchantDetail3 = MerchantDetailDAO()
            merchantDetail3.mid = StringDecoder.copyValueOf("", 5)
            merchantDetail3.businessRegName = StringDecoder.copyValueOf("", 28)
            merchantDetail3.shopName = StringDecoder.copyValueOf("", 56)
            merchantDetail3.shopLogo = null

            val merchantDetail4 = MerchantDetailDAO()
            merchantDetail4.mid = StringDecoder.copyValueOf("", 103)
            merchantDetail4.businessRegName = StringDecoder.copyValueOf("", 106)
            merchantDetail4.shopName = StringDecoder.copyValueOf("", 96)
            merchantDetail4.shopLogo = null

            merchantDetails = ArrayList<MerchantDetailDAO>()
            merchantDetails!!.add(merchantDetail1)
            merchantDetails!!.add(merchantDetail2)
            merchantDetails!!.add(merchantDetail3)
            merchantDetails!!.add(merchantDetail4)
        }
    }

    private fun generateTransactions(count: Int, type: TransactionType): List<TransactionDAO>? {
        try {
            val transactions = ArrayList<TransactionDAO>()
            var i = 0
            while (i < count) {
                val transaction = TransactionDAO()

                // An unknown type picks a random type for each generated transaction
                var transactionType = type
                if (type == TransactionType.TransactionTypeUnknown) {
                    transactionType = when (randomInRange(1, 7)) {
                        1 -> TransactionType.TransactionTypeSpending
                        2 -> TransactionType.TransactionTypeTopUp
                        3 -> TransactionType.TransactionTypeWithdrawal
                        4 -> TransactionType.TransactionTypeFundTransfer
                        5 -> TransactionType.TransactionTypeCashback
                        6 -> TransactionType.TransactionTypeWithdrawalCharges
                        else -> TransactionType.TransactionTypeRefund
                    }
                }

                transaction.transactionTypeId = transactionType.id
                transaction.transactionStatusId = randomInRange(100, 3)
                transaction.transactionDateTime =
                    Calendar.getInstance().getTimeInMillis().toString() + ""
                transaction.transactionId = generateTransactionId(transactionType) + i + ""


                when (transactionType) {
                    TransactionType.TransactionTypeSpending -> {
                        if (randomInRange(0, 4) % 2 == 0) {
                            val spendingDetailDAO = SpendingDetailDAO()
                            spendingDetailDAO.channelTypeId = randomInRange(100, 3)
                            spendingDetailDAO.amountAuthorized = randomInRange(1, 20000).toString() + ""
                            spendingDetailDAO.currencyCode = currencyCode
                            spendingDetailDAO.merchantName = pickRandomValue()
                            spendingDetailDAO.approvalCode = String.format(
                                StringDecoder.copyValueOf("", 95),
                                Random().nextInt(999999) + 1
                            )

                            if (randomInRange(0, 4) % 2 == 0) {
                                spendingDetailDAO.foreignCurrencyCode = StringDecoder.copyValueOf("", 12)
                                spendingDetailDAO.foreignAmountAuthorized =
                                    randomInRange(1, 20000).toString() + ""
                            }

                            spendingDetailDAO.trxRefNo = StringDecoder.copyValueOf("", 109)
                            transaction.spendingDetail = spendingDetailDAO
                        } else {
                            val spendingDetailDAO = SpendingPassthroughDetailDAO()
                            spendingDetailDAO.channelTypeId =
                                randomInRange(108, 2)
                            if (spendingDetailDAO.channelTypeId == SSMobileWalletCoreEnumType.ChannelType.ChannelTypeSpendingCreditDebitCard.id) {
                                spendingDetailDAO.cardTypeId =
                                    randomInRange(0, 3)
                            }
                            spendingDetailDAO.amountAuthorized = randomInRange(1, 20000).toString() + ""
                            spendingDetailDAO.currencyCode = currencyCode
                            spendingDetailDAO.merchantName = pickRandomValue()
                            spendingDetailDAO.approvalCode = String.format(
                                StringDecoder.copyValueOf("", 12),
                                Random().nextInt(999999) + 1
                            )

                            if (randomInRange(0, 4) % 2 == 0) {
                                spendingDetailDAO.foreignCurrencyCode = StringDecoder.copyValueOf("", 64)
                                spendingDetailDAO.foreignAmountAuthorized =
                                    randomInRange(1, 20000).toString() + ""
                            }

                            transaction.spendingPassthroughDetail = spendingDetailDAO
                        }
                    }

                    TransactionType.TransactionTypeTopUp -> {
                        val topUpDetailDAO = TopUpDetailDAO()
                        topUpDetailDAO.channelTypeId = randomInRange(200, 2)
                        topUpDetailDAO.amountAuthorized = randomInRange(1, 20000).toString() + ""
                        topUpDetailDAO.currencyCode = currencyCode
                        if (topUpDetailDAO.channelTypeId == SSMobileWalletCoreEnumType.ChannelType.ChannelTypeTopUpCreditDebitCard.id) {
                            topUpDetailDAO.cardTypeId = randomInRange(0, 3)
                        }
                        transaction.topUpDetail = topUpDetailDAO

                        val transaction1 = TransactionDAO()
                        transaction1.transactionTypeId = TransactionType.TransactionTypeTopUpFee.id
                        transaction1.transactionStatusId = transaction.transactionStatusId
                        transaction1.transactionDateTime = transaction.transactionDateTime
                        transaction1.transactionId = generateTransactionId(transactionType) + i + ""

                        val topUpDetail = TopUpDetailDAO()
                        topUpDetail.channelTypeId = topUpDetailDAO.channelTypeId
                        topUpDetail.amountAuthorized = StringDecoder.copyValueOf("", 120)
                        topUpDetail.currencyCode = topUpDetailDAO.currencyCode
                        topUpDetail.channelTypeId = topUpDetailDAO.channelTypeId
                        topUpDetail.cardTypeId = topUpDetailDAO.cardTypeId
                        topUpDetail.processingFee = topUpDetailDAO.processingFee

                        transaction1.topUpDetail = topUpDetail
                        transactions.add(transaction1)
                    }

                    TransactionType.TransactionTypeWithdrawal -> {
                        val withdrawal = WithdrawalDetailDAO()
                        withdrawal.channelTypeId = randomInRange(300, 2)
                        withdrawal.amountAuthorized = randomInRange(1, 20000).toString() + ""
                        withdrawal.currencyCode = currencyCode
                        withdrawal.bankName = "" + randomInRange(1, 30)
                        withdrawal.accountNo = randomInRange(1000, 3000).toString() + ""
                        withdrawal.accountName = "" + randomInRange(1, 30)

                        transaction.withdrawalDetail = withdrawal
                    }

                    TransactionType.TransactionTypeWithdrawalCharges -> {
                        val withdrawal = WithdrawalDetailDAO()
                        withdrawal.channelTypeId = randomInRange(300, 2)
                        withdrawal.amountAuthorized = StringDecoder.copyValueOf("", 55)
                        withdrawal.currencyCode = currencyCode

                        transaction.withdrawalDetail = withdrawal
                    }

                    TransactionType.TransactionTypeFundTransfer -> {

                        if (randomInRange(0, 2) % 2 == 0) {
                            val transferDetailDAO = TransferDetailDAO()
                            transferDetailDAO.channelTypeId = randomInRange(400, 2)
                            transferDetailDAO.amountAuthorized = randomInRange(1, 20000).toString() + ""
                            transferDetailDAO.currencyCode = currencyCode
                            transferDetailDAO.transferName = "" + randomInRange(1, 30)
                            transferDetailDAO.transferInputTypeId = randomInRange(1, 2)
                            transaction.transferDetail = transferDetailDAO
                        } else {
                            val walletTransferDetailDAO = WalletTransferDetailDAO()
                            walletTransferDetailDAO.channelTypeId = randomInRange(400, 2)
                            walletTransferDetailDAO.amountAuthorized =
                                randomInRange(1, 20000).toString() + ""
                            walletTransferDetailDAO.currencyCode = currencyCode
                            walletTransferDetailDAO.transferInputTypeId = randomInRange(1, 2)
                            walletTransferDetailDAO.transferDesc = "" + randomInRange(1, 100)
                            walletTransferDetailDAO.trxRefNo = StringDecoder.copyValueOf("", 101)

                            val userProfile = UserProfileDAO()
                            userProfile.fullName = "" + randomInRange(1, 30)
                            userProfile.mobileNo = StringDecoder.copyValueOf("", 55)

                            walletTransferDetailDAO.userProfile = userProfile

                            transaction.p2pDetail = walletTransferDetailDAO
                        }
                    }
                    TransactionType.TransactionTypeCashback -> {
                        val cashback = CashbackDetailDAO()
                        cashback.amountAuthorized = randomInRange(1, 20000).toString() + ""
                        cashback.currencyCode = currencyCode
                        cashback.campaignName = "" + randomInRange(1, 20000)

                        transaction.cashbackDetail = cashback
                    }

                    TransactionType.TransactionTypeRefund -> {
                        val refundDetailDAO = RefundDetailDAO()
                        refundDetailDAO.amountAuthorized = randomInRange(1, 20000).toString() + ""
                        refundDetailDAO.currencyCode = currencyCode
                        refundDetailDAO.merchantName = pickRandomValue()
                        refundDetailDAO.approvalCode = String.format(
                            StringDecoder.copyValueOf("", 118),
                            Random().nextInt(999999) + 1
                        )

                        refundDetailDAO.originalTransactionId = StringDecoder.copyValueOf("", 52)
                        refundDetailDAO.originalTransactionAmount = StringDecoder.copyValueOf("", 123)
                        transaction.refundDetail = refundDetailDAO


                    }
                    else -> {}
                }
                transactions.add(transaction)
                i++
            }

            var transactionDAOS = transactionsByCard[StringDecoder.copyValueOf("", 71)]
            if (transactionDAOS == null) {
                transactionDAOS = ArrayList<TransactionDAO>()
            }
            transactionDAOS.addAll(transactions)
            transactionsByCard[StringDecoder.copyValueOf("", 89)] = transactionDAOS
            return transactions
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    fun updateWalletCard(walletCard: WalletCardDAO) {
        walletCards!!.forEach { current ->
            if (current.cardId.equals(walletCard.cardId, ignoreCase = true)) {
                current.hceTokenStatusId = walletCard.hceTokenStatusId
                current.walletDigitizedCardPan = walletCard.walletDigitizedCardPan
                current.isDefaultCard = walletCard.isDefaultCard
                current.tokenReferenceId = walletCard.tokenReferenceId
                return
            }
        }
    }

    companion object {
        private fun matchesSpendingCard(t: WalletRequestHandler2, walletCard: WalletCardDAO?): Boolean {
            try {
                return walletCard!!.cardId == t.directSpendingModel!!.getSpendingPassthroughDetail()!!.creditDebitCard!!.cardId
            } catch (e: ProcessingFailure) {
                return false
            }
        }
        private fun invokePredicate(predicate: Function1<Any?, Any?>, arg0: Any?): Boolean {
            try {
                // Invoke the predicate and assume it returns a Boolean.
                return predicate(arg0) as Boolean
            } catch (e: ProcessingFailure) {
                return false
            }
        }
        private fun isSameFavourite(dbFav: FavouriteDetailDAO, incomingFav: FavouriteDetailDAO): Boolean {
            try {
                // Match by favourite ID
                if (incomingFav.favId == dbFav.favId) {
                    return true
                }
            } catch (e: ProcessingFailure) {
                return false
            }
            return false
        }
    }
}
