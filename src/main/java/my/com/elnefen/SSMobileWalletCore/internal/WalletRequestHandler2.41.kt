package my.com.elnefen.SSMobileWalletCore.internal

import java.security.SecureRandom
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import java.util.Random
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.ProfileSettingsDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TransactionHistoryModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LoginModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {

    private var banks: List<BankDAO>? = null
    private var baseUrl: String? = null
    private var countryCode: String? = null
    private var merchantDetails: ArrayList<MerchantDetailDAO>? = null
    private var topUpModel: TopUpModelDAO? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var favouriteDetails: List<FavouriteDetailDAO>? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var userProfiles: ArrayList<UserProfileDAO>? = null
    private val transactionsByCard = HashMap<String, List<TransactionDAO>?>()
    private var preAuthModel: PreAuthModelDAO? = null
    private var emoneyActivationModel: WalletTransferModelDAO? = null
    private var otp: OtpDAO? = null
    private var walletCard: WalletCardDAO? = null

    private fun populateUserProfiles() {
        try {
            val profiles = ArrayList<UserProfileDAO>()

            val p1 = UserProfileDAO()
            val s1 = ProfileSettingsDAO()
            p1.mobileNo = StringDecoder.copyValueOf("", 16)
            p1.fullName = StringDecoder.copyValueOf("", 28)
            s1.walletId = StringDecoder.copyValueOf("", 6)
            p1.profileSettings = s1
            profiles.add(p1)

            val p2 = UserProfileDAO()
            val s2 = ProfileSettingsDAO()
            p2.mobileNo = StringDecoder.copyValueOf("", 42)
            p2.fullName = StringDecoder.copyValueOf("", 40)
            s2.walletId = StringDecoder.copyValueOf("", 54)
            p2.profileSettings = s2
            profiles.add(p2)

            val p3 = UserProfileDAO()
            val s3 = ProfileSettingsDAO()
            p3.mobileNo = StringDecoder.copyValueOf("", 71)
            p3.fullName = StringDecoder.copyValueOf("", 118)
            s3.walletId = StringDecoder.copyValueOf("", 72)
            p3.profileSettings = s3
            profiles.add(p3)

            val p4 = UserProfileDAO()
            val s4 = ProfileSettingsDAO()
            p4.mobileNo = StringDecoder.copyValueOf("", 31)
            p4.fullName = StringDecoder.copyValueOf("", 7)
            s4.walletId = StringDecoder.copyValueOf("", 61)
            p4.profileSettings = s4
            profiles.add(p4)

            val p5 = UserProfileDAO()
            val s5 = ProfileSettingsDAO()
            p5.mobileNo = StringDecoder.copyValueOf("", 124)
            p5.fullName = StringDecoder.copyValueOf("", 67)
            s5.walletId = StringDecoder.copyValueOf("", 23)
            p5.profileSettings = s5
            profiles.add(p5)

            val p6 = UserProfileDAO()
            val s6 = ProfileSettingsDAO()
            p6.mobileNo = StringDecoder.copyValueOf("", 31)
            p6.fullName = StringDecoder.copyValueOf("", 50)
            s6.walletId = StringDecoder.copyValueOf("", 101)
            p6.profileSettings = s6
            profiles.add(p6)

            val p7 = UserProfileDAO()
            val s7 = ProfileSettingsDAO()
            p7.mobileNo = StringDecoder.copyValueOf("", 80)
            p7.fullName = StringDecoder.copyValueOf("", 15)
            s7.walletId = StringDecoder.copyValueOf("", 30)
            p7.profileSettings = s7
            profiles.add(p7)

            val p8 = UserProfileDAO()
            val s8 = ProfileSettingsDAO()
            p8.mobileNo = StringDecoder.copyValueOf("", 16)
            p8.fullName = StringDecoder.copyValueOf("", 72)
            s8.walletId = StringDecoder.copyValueOf("", 123)
            p8.profileSettings = s8
            profiles.add(p8)

            val p9 = UserProfileDAO()
            val s9 = ProfileSettingsDAO()
            p9.mobileNo = StringDecoder.copyValueOf("", 12)
            p9.fullName = StringDecoder.copyValueOf("", 73)
            s9.walletId = StringDecoder.copyValueOf("", 74)
            p9.profileSettings = s9
            profiles.add(p9)

            val p10 = UserProfileDAO()
            val s10 = ProfileSettingsDAO()
            p10.mobileNo = StringDecoder.copyValueOf("", 65)
            p10.fullName = StringDecoder.copyValueOf("", 54)
            s10.walletId = StringDecoder.copyValueOf("", 11)
            p10.profileSettings = s10
            profiles.add(p10)

            val p11 = UserProfileDAO()
            val s11 = ProfileSettingsDAO()
            p11.mobileNo = StringDecoder.copyValueOf("", 43)
            p11.fullName = StringDecoder.copyValueOf("", 73)
            s11.walletId = StringDecoder.copyValueOf("", 96)
            p11.profileSettings = s11
            profiles.add(p11)

            userProfiles = profiles
        } catch (e: ProcessingFailure) {
            //do nothing
        }
    }

    private fun createAccountRemovalOtp(
        requestService: CoreServiceRegistry.ServiceEndpoint,
        requestObj: Any?
    ): Any? {
        try {
            val baseReq = requestObj as BaseDAO
            val messageReq = baseReq.messageObject as MessageDAO
            val requestModel = messageReq.requestModel as LoginModelDAO

            val message = MessageDAO()
            val loginResponse = LoginModelDAO()
            val otp = OtpDAO()

            val random = SecureRandom()
            val generatedPin = String.format(
                StringDecoder.copyValueOf("", 53),
                random.nextInt(9999) + 1
            )
            otp.otpPacNo = generatedPin
            otp.otpTypeId = SSMobileWalletCoreEnumType.OtpType.OtpTypeAccountRemoval.id
            otp.otpMobileNo = StringDecoder.copyValueOf("", 17)
            otp.otpMobileNoCountryCode = this.countryCode
            this.otp = otp
            loginResponse.otp = otp
            message.walletId = messageReq.walletId
            message.responseModel = loginResponse

            return message
        } catch (e: ProcessingFailure) {
            //do nothing
        }
        return null
    }

    private fun withTimestamp(id: String): String? {
        try {
            val timestamp = Calendar.getInstance().timeInMillis
            val hashedTimestamp = computeHash(timestamp.toString())
            return "${id}${hashedTimestamp}"
        } catch (e: ProcessingFailure) {
            //do nothing
        }
        return null
    }

    private fun isSameP2pTransferRequest(
        walletModel: WalletTransferModelDAO,
        transaction: TransactionDAO
    ): Boolean {
        return if (transaction.p2pDetail != null && transaction.p2pDetail?.transferRequestDetail != null) {
            val p2pList = walletModel.p2pList
            if (!p2pList.isNullOrEmpty()) {
                transaction.p2pDetail?.transferRequestDetail?.transferRequestId ==
                        walletModel.p2pList?.get(0)?.transferRequestDetail?.transferRequestId
            } else false
        } else false
    }

    private fun buildTransactionHistory(
        transactionId: String,
        transactionType: Int
    ): TransactionHistoryModelDAO? {
        try {
            val historyModel = TransactionHistoryModelDAO()
            var matched = false

            for ((cardId, transactionList) in transactionsByCard) {
                if (transactionList != null) {
                    for (transaction in transactionList) {
                        if (transaction.transactionId == transactionId
                            && transaction.transactionTypeId == transactionType
                        ) {
                            historyModel.transaction = transaction
                            val walletCard = WalletCardDAO()
                            walletCard.cardId = cardId
                            historyModel.selectedWalletCard = walletCard
                            matched = true
                            break
                        }
                    }
                }
                if (matched) break
            }

            return historyModel
        } catch (e: ProcessingFailure) {
            //do nothing
        }
        return null
    }

    private fun evaluatePredicate2(
        predicate: (TransactionDAO?) -> Boolean,
        value: TransactionDAO?
    ): Boolean {
        try {
            return predicate(value)
        } catch (e: ProcessingFailure) {
            //do nothing
        }
        return false
    }

    private fun evaluatePredicateSafely(
        predicate: (TransactionDAO) -> Boolean,
        value: TransactionDAO
    ): Boolean {
        try {
            return predicate(value)
        } catch (e: ProcessingFailure) {
            //do nothing
        }
        return false
    }

    private fun calculateRemainingEmoney(walletCardId: String): String {
        val walletCard = findWalletCard(walletCardId)

        if (walletCard != null) {
            try {
                val config = SessionStore.getInstance().walletConfig!!
                val isShared = config.partnerWalletAccFeatureConfig!!.isMultiplePremiumCardSharedBalance
                val isPartitioned = SessionStore.getInstance().walletConfig!!.partnerWalletAccFeatureConfig!!.isMultiplePremiumCardPartitionBalance
                val maxBalance = SessionStore.getInstance().walletConfig!!.emoneyMaxAmt!!.toDouble()
                val cards = SessionStore.getInstance().cardList

                // Consolidated balance applies only when both shared and partition balance are enabled
                if (!isShared || !isPartitioned) {
                    // Calculate remaining e-money for the selected card
                    val remainingEmoney = maxBalance - walletCard.cardBalance!!.toDouble()
                    if (CoreLogger.getLogger() != null) {
                        if (CoreLogger.getLogger()!!.isDebugEnabled) {
                            CoreLogger.getLogger()!!.debug("" + DecimalFormat("", DecimalFormatSymbols(Locale.US)).format(remainingEmoney))
                        }
                    }
                    return DecimalFormat("", DecimalFormatSymbols(Locale.US)).format(remainingEmoney).toString()
                } else {
                    // Calculate consolidated remaining e-money for all premium wallet cards
                    var totalBalance = 0.0
                    for (card in cards!!) {
                        totalBalance += card.cardBalance!!.toDouble()
                    }
                    val remainingEmoney = maxBalance - totalBalance
                    if (CoreLogger.getLogger() != null) {
                        if (CoreLogger.getLogger()!!.isDebugEnabled) {
                            CoreLogger.getLogger()!!.debug("" + DecimalFormat("", DecimalFormatSymbols(Locale.US)).format(remainingEmoney))
                        }
                    }
                    return DecimalFormat("", DecimalFormatSymbols(Locale.US)).format(remainingEmoney).toString()
                }
            } catch (e: SSError) {
                //do nothing
            }
        }
        return ""
    }

    private fun buildMobileTopupDetail(id: Int): BillPaymentDetailDAO? {
        try {
            // Construct mobile top-up detail object
            val billDetails = BillPaymentDetailDAO()

            billDetails.billPaymentMethod = 1
            billDetails.billTransactionId = StringDecoder.copyValueOf("", 26)
            billDetails.amount = StringDecoder.copyValueOf("", 13)

            // Set bill payment type ID to mobile top-up
            billDetails.billPaymentTypeId = SSMobileWalletCoreEnumType.BillPaymentType.billPaymentTypeMobileTopup.id

            billDetails.providerName = StringDecoder.copyValueOf("", 63)
            billDetails.serviceName = StringDecoder.copyValueOf("", 15)
            billDetails.denom = StringDecoder.copyValueOf("", 63)
            billDetails.totalDiscount = StringDecoder.copyValueOf("", 26)
            billDetails.topupPhone = StringDecoder.copyValueOf("", 30)

            // Set quantity to empty string
            billDetails.quantity = ""

            return billDetails
        } catch (e: ProcessingFailure) {
            //do nothing
        }
        return null
    }

    private fun randomPastTimestamp(): String? {
        try {
            val now = System.currentTimeMillis()
            val randomDaysAgo = Random().nextInt(4) * 86400 * 1000L
            return (now - randomDaysAgo).toString()
        } catch (e: ProcessingFailure) {
            //do nothing
        }
        return null
    }

    private fun getCurrentMobileNo(): String {
        try {
            val mobileNo = WalletSessionManager.getInstance().getCustomerName()
            return if (!StringFormatUtil.isEmptyString(mobileNo)) {
                mobileNo
            } else {
                baseUrl!!
            }
        } catch (e: SSError) {
            //do nothing
        }
        return baseUrl!!
    }
}
