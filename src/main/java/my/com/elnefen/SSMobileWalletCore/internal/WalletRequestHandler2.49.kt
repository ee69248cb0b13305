package my.com.elnefen.SSMobileWalletCore.internal

import java.nio.charset.Charset
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil
import my.com.elnefen.SSMobileUtilEngine.security.HashUtil
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {
    private var billPaymentDetailList: ArrayList<BillPaymentDetailDAO>? = null
    private var userProfileList: ArrayList<UserProfileDAO>? = null
    private val amountMultiplier: String
    private val configuredValue: String

    // True when the transaction belongs to the same transfer request as the first entry of the model.
    private fun isMatchingTransferRequest(transferModel: WalletTransferModelDAO, transaction: TransactionDAO): Boolean {
        if (transaction.p2pDetail != null && transaction.p2pDetail?.transferRequestDetail != null) {
            val transferRequestId = transaction.p2pDetail?.transferRequestDetail?.transferRequestId
            val modelTransferRequestId = transferModel.p2pList?.get(0)?.transferRequestDetail?.transferRequestId
            if (transferRequestId == modelTransferRequestId) {
                return true
            }
        }
        return false
    }

    private fun addAmounts(amount: String?, addition: String): String {
        if (amount != null && !amount.equals("", ignoreCase = true)) {
            return (amount.toFloat() + addition.toFloat()).toLong().toString()
        }
        return ""
    }

    private fun scaleAmount(amount: String?): String? {
        return try {
            if (amount != null && !amount.equals("", ignoreCase = true)) {
                (amount.toFloat() * amountMultiplier.toFloat()).toLong().toString()
            } else {
                ""
            }
        } catch (e: InternalProcessingException) {
            null
        }
    }

    private fun constantText(): String {
        return StringDecoder.copyValueOf("", 12)
    }

    private fun updateProfile(updateProfileModel: UpdateProfileModelDAO) {}

    companion object {
        private var sharedInstance: WalletRequestHandler2? = null

        val instance: WalletRequestHandler2
            get() {
                if (sharedInstance == null) {
                    synchronized(WalletRequestHandler2::class.java) {
                        if (sharedInstance == null) sharedInstance = WalletRequestHandler2()
                    }
                }
                return sharedInstance!!
            }

        // Builds the top-up request text; an MD5 hex digest of selected parameters is added before serialising.
        fun buildTopUpRequest(topUpModel: TopUpModelDAO): String {
            val parseLinked = LinkedHashMap<String, String>()
            parseLinked.put(StringDecoder.copyValueOf("", 8), StringDecoder.copyValueOf("", 91))
            when (SSMobileWalletCoreEnumType.TopUpMethodType.findById(topUpModel.topUpDetail!!.topUpMethod)) {
                SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeOnlineBanking -> parseLinked.put(StringDecoder.copyValueOf("", 92), "")
                SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeVisa -> parseLinked.put(StringDecoder.copyValueOf("", 100), "")
                SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeMastercard -> parseLinked.put(StringDecoder.copyValueOf("", 1), "")
                SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeAmex -> parseLinked.put(StringDecoder.copyValueOf("", 94), "")
                else -> {}
            }
            parseLinked.put(StringDecoder.copyValueOf("", 44), StringDecoder.copyValueOf("", 13))
            parseLinked.put(StringDecoder.copyValueOf("", 58), StringDecoder.copyValueOf("", 41))
            parseLinked.put(StringDecoder.copyValueOf("", 125), StringDecoder.copyValueOf("", 99))
            parseLinked.put(StringDecoder.copyValueOf("", 70), StringDecoder.copyValueOf("", 119))
            parseLinked.put(StringDecoder.copyValueOf("", 110), StringDecoder.copyValueOf("", 55))
            parseLinked.put(StringDecoder.copyValueOf("", 53), StringDecoder.copyValueOf("", 5))
            parseLinked.put(StringDecoder.copyValueOf("", 124), "")
            val firstValue = parseLinked.get(StringDecoder.copyValueOf("", 46))
            val hashSource = (firstValue.toString() + "" + parseLinked.get(StringDecoder.copyValueOf("", 115)) + parseLinked.get(StringDecoder.copyValueOf("", 119)) + parseLinked.get(StringDecoder.copyValueOf("", 106)) + parseLinked.get(StringDecoder.copyValueOf("", 105)))
            val hashBytes = HashUtil.md5(hashSource.toByteArray(Charset.forName(StringDecoder.copyValueOf("", 24))))
            val hashHex = HexUtil.encodeToString(hashBytes)
            parseLinked.put(StringDecoder.copyValueOf("", 63), hashHex)
            parseLinked.put(StringDecoder.copyValueOf("", 102), StringDecoder.copyValueOf("", 41))
            parseLinked.put(StringDecoder.copyValueOf("", 17), "")
            parseLinked.put(StringDecoder.copyValueOf("", 26), "")
            val builder: StringBuilder = StringBuilder()
            builder.append(StringDecoder.copyValueOf("", 92))
            builder.append(StringDecoder.copyValueOf("", 115))
            builder.append(StringDecoder.copyValueOf("", 41))
            for (key in parseLinked.keys) {
                builder.append("" + key + "" + parseLinked.get(key).toString() + (""))
            }
            builder.append(StringDecoder.copyValueOf("", 36))
            builder.append(StringDecoder.copyValueOf("", 15))
            builder.append(StringDecoder.copyValueOf("", 29))
            return builder.toString()
        }
    }
}
