package my.com.elnefen.SSMobileWalletCore.internal

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Random
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.CashbackDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletTransferEventDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {
    private var topUpModel: TopUpModelDAO? = null
    private var walletCard: WalletCardDAO? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private val transactionsByCard = HashMap<String, MutableList<TransactionDAO>>()
    private val transferEvents = ArrayList<WalletTransferEventDetailDAO>()
    private lateinit var currencyCode: String



    private fun computeHash(hashInput: String): String {
        var msgDig: MessageDigest? = null
        try {
            msgDig = MessageDigest.getInstance(
                StringDecoder.copyValueOf("", 124)
            )
        } catch (e: NoSuchAlgorithmException) {
        }
        val hb =
            (StringDecoder.copyValueOf("", 72) + StringDecoder.copyValueOf(
                "",
                85
            ) + hashInput) + StringDecoder.copyValueOf("", 81) + currencyCode
        val b = hb.toByteArray()
        msgDig!!.update(b)
        val d = msgDig.digest()
        val hexSb = StringBuffer()
        for (c in d) {
            val hex = (256 + (c.toInt() and 255)).toString(16).substring(1)
            hexSb.append(hex)
        }
        return hexSb.toString()
    }


    private fun randomInRange(start: Int, end: Int): Int {
        val index: Int
        try {
            val random = Random()
            index = random.nextInt(end)
        } catch (e: WalletCoreException) {
            return 0
        }
        return start + index
    }


    private fun buildP2pTransaction(walletModel: WalletTransferModelDAO): TransactionDAO {
        val transaction = TransactionDAO()
        transaction.setTransactionStatusId(walletModel.p2pList!![0].status?.code ?: 0)
        transaction.setTransactionTypeId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer.id)
        transaction.setTransactionDateTime(Calendar.getInstance().timeInMillis.toString())
        transaction.setTransactionId(
            generateTransactionId(
                SSMobileWalletCoreEnumType.TransactionType.TransactionTypeFundTransfer
            )
        )
        val userProfile: UserProfileDAO = UserProfileDAO()
        userProfile.setFullName(walletModel.p2pList!![0].userProfile!!.fullName)
        userProfile.setMobileNo(walletModel.p2pList!![0].userProfile!!.mobileNo)

        val obj: WalletTransferDetailDAO = WalletTransferDetailDAO()
        obj.channelTypeId = walletModel.p2pList!![0].channelTypeId
        obj.amountAuthorized = walletModel.p2pList!![0].amount
        obj.currencyCode = walletModel.p2pList!![0].currencyCode
        obj.userProfile = userProfile
        transaction.p2pDetail = obj


        val transactionList = transactionsByCard[walletModel.getSelectedWalletCard()!!.getCardId()] ?: ArrayList()
        transactionList.add(transaction)
        transactionsByCard[walletModel.getSelectedWalletCard()!!.getCardId()] = transactionList


        return transaction
    }



    private fun isSameTransferRequest2(
        walletActivityModel: WalletTransferModelDAO,
        transaction: TransactionDAO
    ): Boolean {
        if (transaction.p2pDetail != null && transaction.p2pDetail?.transferRequestDetail != null) {
            if(walletActivityModel.p2pList != null && walletActivityModel.p2pList!!.isNotEmpty()){
                if(transaction.p2pDetail?.transferRequestDetail?.transferRequestId == walletActivityModel.p2pList?.get(0)?.transferRequestDetail?.transferRequestId){
                    return true
                }
            }

        }
        return false
    }



    private fun findMatchingTransfer(outwardP2m: WalletTransferModelDAO): WalletTransferModelDAO? {
        try {
            val matchingTransfer = WalletTransferModelDAO()
            if (outwardP2m.p2pDetail != null) {
                for ((_, transfers) in transactionsByCard) {
                    for (transfer in transfers) {
                        if (transfer.p2pDetail != null && transfer.p2pDetail?.transferRequestDetail != null && transfer.p2pDetail?.transferRequestDetail?.transferRequestId != null && !transfer.p2pDetail?.transferRequestDetail?.transferRequestId.isNullOrEmpty()) {
                            if (transfer.p2pDetail?.transferRequestDetail?.transferRequestId == outwardP2m.p2pDetail?.transferRequestDetail?.transferRequestId) {
                                matchingTransfer.p2pDetail = transfer.p2pDetail
                                return matchingTransfer
                            }
                        }
                    }
                }
            } else if (outwardP2m.eventDetail != null) {
                for (eventDetail in transferEvents) {
                    if (eventDetail.eventId == outwardP2m.eventDetail?.eventId) {
                        matchingTransfer.eventDetail = eventDetail
                        return matchingTransfer
                    }
                }
            }
        } catch (e: WalletCoreException) {
        }
        return null
    }


    /**
     * Returns one of two fixed string lists, picked by a case-insensitive match of [key].
     */
    public fun getStringList(key: String): List<String>? {
        try {
            val columnList: MutableList<String> =
                ArrayList()
            if (key.equals(
                    StringDecoder.copyValueOf("", 11),
                    ignoreCase = true
                )
            ) {
                columnList.add(StringDecoder.copyValueOf("", 122))
                columnList.add(StringDecoder.copyValueOf("", 125))
                columnList.add(StringDecoder.copyValueOf("", 64))
                columnList.add(StringDecoder.copyValueOf("", 93))
                columnList.add(StringDecoder.copyValueOf("", 28))
                columnList.add(StringDecoder.copyValueOf("", 18))
                columnList.add(StringDecoder.copyValueOf("", 88))
                columnList.add(StringDecoder.copyValueOf("", 24))
                columnList.add(StringDecoder.copyValueOf("", 64))
                columnList.add(StringDecoder.copyValueOf("", 91))
                columnList.add(StringDecoder.copyValueOf("", 98))
                columnList.add(StringDecoder.copyValueOf("", 67))
                columnList.add(StringDecoder.copyValueOf("", 34))
                columnList.add(StringDecoder.copyValueOf("", 82))
                columnList.add(StringDecoder.copyValueOf("", 62))
                columnList.add(StringDecoder.copyValueOf("", 35))
                columnList.add(StringDecoder.copyValueOf("", 47))
                columnList.add(StringDecoder.copyValueOf("", 45))
                columnList.add(StringDecoder.copyValueOf("", 126))
                columnList.add(StringDecoder.copyValueOf("", 92))
                columnList.add(StringDecoder.copyValueOf("", 85))
                columnList.add(StringDecoder.copyValueOf("", 99))
                columnList.add(StringDecoder.copyValueOf("", 43))
                columnList.add(StringDecoder.copyValueOf("", 39))
                columnList.add(StringDecoder.copyValueOf("", 75))
                columnList.add(StringDecoder.copyValueOf("", 14))
                columnList.add(StringDecoder.copyValueOf("", 42))
                columnList.add(StringDecoder.copyValueOf("", 60))
                columnList.add(StringDecoder.copyValueOf("", 31))
                columnList.add(StringDecoder.copyValueOf("", 77))
                columnList.add(StringDecoder.copyValueOf("", 110))
                columnList.add(StringDecoder.copyValueOf("", 50))
                columnList.add(StringDecoder.copyValueOf("", 88))
                columnList.add(StringDecoder.copyValueOf("", 23))
                columnList.add(StringDecoder.copyValueOf("", 45))
                columnList.add(StringDecoder.copyValueOf("", 45))
                columnList.add(StringDecoder.copyValueOf("", 18))
                columnList.add(StringDecoder.copyValueOf("", 94))
                columnList.add(StringDecoder.copyValueOf("", 123))
                columnList.add(StringDecoder.copyValueOf("", 105))
                columnList.add(StringDecoder.copyValueOf("", 19))
                columnList.add(StringDecoder.copyValueOf("", 52))
                columnList.add(StringDecoder.copyValueOf("", 83))
                columnList.add(StringDecoder.copyValueOf("", 78))
                columnList.add(StringDecoder.copyValueOf("", 77))
                columnList.add(StringDecoder.copyValueOf("", 56))
                columnList.add(StringDecoder.copyValueOf("", 61))
                columnList.add(StringDecoder.copyValueOf("", 111))
                columnList.add(StringDecoder.copyValueOf("", 113))
                columnList.add(StringDecoder.copyValueOf("", 83))
                columnList.add(StringDecoder.copyValueOf("", 49))
                columnList.add(StringDecoder.copyValueOf("", 24))
                columnList.add(StringDecoder.copyValueOf("", 53))
                columnList.add(StringDecoder.copyValueOf("", 22))
                return columnList
            }
            columnList.add(StringDecoder.copyValueOf("", 23))
            columnList.add(StringDecoder.copyValueOf("", 82))
            columnList.add(StringDecoder.copyValueOf("", 47))
            columnList.add(StringDecoder.copyValueOf("", 74))
            columnList.add(StringDecoder.copyValueOf("", 42))
            columnList.add(StringDecoder.copyValueOf("", 38))
            columnList.add(StringDecoder.copyValueOf("", 70))
            columnList.add(StringDecoder.copyValueOf("", 123))
            columnList.add(StringDecoder.copyValueOf("", 96))
            columnList.add(StringDecoder.copyValueOf("", 1))
            columnList.add(StringDecoder.copyValueOf("", 44))
            columnList.add(StringDecoder.copyValueOf("", 76))
            columnList.add(StringDecoder.copyValueOf("", 79))
            columnList.add(StringDecoder.copyValueOf("", 82))
            columnList.add(StringDecoder.copyValueOf("", 77))
            columnList.add(StringDecoder.copyValueOf("", 17))
            return columnList
        } catch (e: WalletCoreException) {
        }
        return null
    }


    private fun buildCashbackTransaction(): TransactionDAO {
        val transaction = TransactionDAO()
        transaction.transactionStatusId = 100
        transaction.setTransactionTypeId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeCashback.id)
        transaction.transactionDateTime = (Calendar.getInstance().timeInMillis.toString())
        transaction.transactionId = (
            generateTransactionId(
                SSMobileWalletCoreEnumType.TransactionType.TransactionTypeCashback
            )
        )

        val cashbackDetail = CashbackDetailDAO()
        cashbackDetail.setCampaignName(StringDecoder.copyValueOf("", 86))
        cashbackDetail.amountAuthorized = (StringDecoder.copyValueOf("", 35))
        cashbackDetail.currencyCode = (currencyCode)
        transaction.setCashbackDetail(cashbackDetail)

        val transactionsList = transactionsByCard[StringDecoder.copyValueOf("", 1)] ?: arrayListOf()
        transactionsList.add(transaction)
        transactionsByCard[StringDecoder.copyValueOf("", 9)] = transactionsList
            return transaction
    }
}
