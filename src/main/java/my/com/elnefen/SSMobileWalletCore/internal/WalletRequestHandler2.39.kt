package my.com.elnefen.SSMobileWalletCore.internal

import java.util.Arrays
import java.util.Calendar
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ChannelType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.FeeRetrievalMethod
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.GatewayType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.IdentificationType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.SocialUrlType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TopUpMethodType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.CardListDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomMethodDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.ParameterDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler {
    private val countryCode: String
    private val currencyCode: String
    private val appId: String

    private var userSession: UserSessionCreatedDataDAO? = null

    private fun createSampleTransactions(): ArrayList<TransactionDAO>? {
        try {
            val txList = ArrayList<TransactionDAO>()
            val tx = TransactionDAO()
            tx.transactionStatusId = TransactionStatusType.TransactionStatusTypeApproved.id
            tx.transactionTypeId = TransactionType.TransactionTypeSpending.id
            tx.transactionId = StringDecoder.copyValueOf("", 45)
            tx.transactionDateTime = (System.currentTimeMillis() - 200L * 100L).toString()
            val spend = SpendingDetailDAO()
            spend.channelTypeId = ChannelType.ChannelTypeSpendingCreditDebitCard.id
            spend.amountAuthorized = StringDecoder.copyValueOf("", 52)
            spend.currencyCode = currencyCode
            spend.foreignCurrencyCode = StringDecoder.copyValueOf("", 40)
            spend.foreignAmountAuthorized = randomInRange(1, 20000).toString()
            spend.merchantName = StringDecoder.copyValueOf("", 123)
            spend.approvalCode = StringDecoder.copyValueOf("", 101)
            spend.productDesc = StringDecoder.copyValueOf("", 26)
            val billPayment = BillPaymentDetailDAO()
            billPayment.billPaymentMethod = 1
            billPayment.billPaymentTypeId = 1
            billPayment.billTransactionId = StringDecoder.copyValueOf("", 62)
            billPayment.billerPlatformTypeId = 101
            billPayment.providerName = StringDecoder.copyValueOf("", 47)
            billPayment.serviceName = StringDecoder.copyValueOf("", 66)
            billPayment.amount = StringDecoder.copyValueOf("", 68)
            billPayment.billNo = StringDecoder.copyValueOf("", 115)
            billPayment.currency = StringDecoder.copyValueOf("", 70)
            billPayment.billName = StringDecoder.copyValueOf("", 108)
            billPayment.billAddress = StringDecoder.copyValueOf("", 1)
            billPayment.billId = StringDecoder.copyValueOf("", 25)
            billPayment.billCycle = StringDecoder.copyValueOf("", 2)
            billPayment.cardList = null
            spend.billPaymentDetail = billPayment
            tx.spendingDetail = spend
            txList.add(tx)

            val tx1 = TransactionDAO()
            tx1.transactionStatusId = TransactionStatusType.TransactionStatusTypeApproved.id
            tx1.transactionTypeId = TransactionType.TransactionTypeSpending.id
            tx1.transactionId = StringDecoder.copyValueOf("", 4)
            tx1.transactionDateTime = (System.currentTimeMillis() - 200L * 100L).toString()
            val spend1 = SpendingDetailDAO()
            spend1.channelTypeId = ChannelType.ChannelTypeSpendingCreditDebitCard.id
            spend1.amountAuthorized = StringDecoder.copyValueOf("", 5)
            spend1.currencyCode = currencyCode
            spend1.foreignCurrencyCode = StringDecoder.copyValueOf("", 113)
            spend1.foreignAmountAuthorized = randomInRange(1, 20000).toString()
            spend1.merchantName = StringDecoder.copyValueOf("", 111)
            spend1.approvalCode = StringDecoder.copyValueOf("", 123)
            spend1.productDesc = StringDecoder.copyValueOf("", 54)
            val billPayment1 = BillPaymentDetailDAO()
            billPayment1.billPaymentMethod = 1
            billPayment1.billPaymentTypeId = 1
            billPayment1.billTransactionId = StringDecoder.copyValueOf("", 74)
            billPayment1.billerPlatformTypeId = 101
            billPayment1.providerName = StringDecoder.copyValueOf("", 93)
            billPayment1.serviceName = StringDecoder.copyValueOf("", 76)
            billPayment1.productCode = StringDecoder.copyValueOf("", 45)
            billPayment1.quantity = ""
            billPayment1.denom = StringDecoder.copyValueOf("", 56)
            billPayment1.topupPhone = null
            billPayment1.totalDiscount = ""
            val cardList = ArrayList<CardListDAO>()
            val card = CardListDAO()
            card.serial = StringDecoder.copyValueOf("", 38)
            card.expireDate = (Calendar.getInstance().timeInMillis + 100L * 60000).toString()
            card.pinCode = StringDecoder.copyValueOf("", 60)
            cardList.add(card)
            val card1 = CardListDAO()
            card1.serial = StringDecoder.copyValueOf("", 21)
            card1.expireDate = (Calendar.getInstance().timeInMillis + 100L * 60000).toString()
            card1.pinCode = StringDecoder.copyValueOf("", 69)
            cardList.add(card1)
            val card2 = CardListDAO()
            card2.serial = StringDecoder.copyValueOf("", 79)
            card2.expireDate = (Calendar.getInstance().timeInMillis + 100L * 60000).toString()
            card2.pinCode = StringDecoder.copyValueOf("", 50)
            cardList.add(card2)
            billPayment1.cardList = cardList
            spend1.billPaymentDetail = billPayment1
            tx1.spendingDetail = spend1
            txList.add(tx1)

            val tx2 = TransactionDAO()
            tx2.transactionStatusId = TransactionStatusType.TransactionStatusTypeApproved.id
            tx2.transactionTypeId = TransactionType.TransactionTypeSpending.id
            tx2.transactionId = StringDecoder.copyValueOf("", 101)
            tx2.transactionDateTime = (System.currentTimeMillis() - 200L * 100L).toString()
            val spend2 = SpendingDetailDAO()
            spend2.channelTypeId = ChannelType.ChannelTypeSpendingCreditDebitCard.id
            spend2.amountAuthorized = StringDecoder.copyValueOf("", 95)
            spend2.currencyCode = currencyCode
            spend2.foreignCurrencyCode = StringDecoder.copyValueOf("", 21)
            spend2.foreignAmountAuthorized = randomInRange(1, 20000).toString()
            spend2.merchantName = StringDecoder.copyValueOf("", 33)
            spend2.approvalCode = StringDecoder.copyValueOf("", 117)
            spend2.productDesc = StringDecoder.copyValueOf("", 21)
            val billPayment2 = BillPaymentDetailDAO()
            billPayment2.billPaymentMethod = 1
            billPayment2.billPaymentTypeId = 1
            billPayment2.billTransactionId = StringDecoder.copyValueOf("", 17)
            billPayment2.billerPlatformTypeId = 101
            billPayment2.providerName = StringDecoder.copyValueOf("", 43)
            billPayment2.serviceName = StringDecoder.copyValueOf("", 3)
            billPayment2.productCode = StringDecoder.copyValueOf("", 83)
            billPayment2.quantity = null
            billPayment2.denom = StringDecoder.copyValueOf("", 26)
            billPayment2.topupPhone = StringDecoder.copyValueOf("", 77)
            billPayment2.totalDiscount = ""
            billPayment2.cardList = cardList
            spend2.billPaymentDetail = billPayment2
            tx2.spendingDetail = spend2
            txList.add(tx2)

            return txList
        } catch (e: ProcessingFailure) {
            return null
        }
    }

    private fun createEcomMethods(): ArrayList<EcomMethodDAO> {
        val ecomMethods = ArrayList<EcomMethodDAO>()
        when {
            countryCode.equals(StringDecoder.copyValueOf("", 24), ignoreCase = true) -> {
                var ecomMethod: EcomMethodDAO = EcomMethodDAO()
                ecomMethod.methodId = TopUpMethodType.TopUpMethodTypeATMCards.id
                ecomMethod.methodName = StringDecoder.copyValueOf("", 122)
                ecomMethod.processingFeeAmt = ""
                ecomMethod.denominationAmt = StringDecoder.copyValueOf("", 42)
                ecomMethod.feeRetrievalMethodId = (FeeRetrievalMethod.FeeRetrievalMethodApp.id)
                ecomMethod.supportBankSelection = true
                ecomMethod.supportBindCard = true
                ecomMethod.supportedGatewayTypeList = ArrayList(Arrays.asList(
                    GatewayType.GatewayTypeVietinBank.id,
                    GatewayType.GatewayTypeNapas.id))
                ecomMethods.add(ecomMethod)

                ecomMethod = EcomMethodDAO()
                ecomMethod.methodId = TopUpMethodType.TopUpMethodTypeOnlineBanking.id
                ecomMethod.methodName = StringDecoder.copyValueOf("", 119)
                ecomMethod.processingFeeAmt = ""
                ecomMethod.denominationAmt = StringDecoder.copyValueOf("", 74)
                ecomMethod.feeRetrievalMethodId =(FeeRetrievalMethod.FeeRetrievalMethodApp.id)
                ecomMethod.supportBankSelection = true
                ecomMethod.supportBindCard = true
                ecomMethod.supportedGatewayTypeList = ArrayList(Arrays.asList(
                    GatewayType.GatewayTypeVietinBank.id,
                    GatewayType.GatewayTypeVietcomBank.id))
                ecomMethods.add(ecomMethod)
            }

            else -> {
                var ecomMethod: EcomMethodDAO = EcomMethodDAO()
                ecomMethod.methodId = TopUpMethodType.TopUpMethodTypeCreditDebitCard.id
                ecomMethod.methodName = StringDecoder.copyValueOf("", 84)
                ecomMethod.processingFeeAmt = ""
                ecomMethod.denominationAmt = StringDecoder.copyValueOf("", 5)
                ecomMethod.feeRetrievalMethodId = (FeeRetrievalMethod.FeeRetrievalMethodSDK.id)
                ecomMethod.supportBankSelection = false
                ecomMethod.supportBindCard = true
                ecomMethod.supportedGatewayTypeList = ArrayList(Arrays.asList(GatewayType.GatewayTypeIPay88.id))
                ecomMethods.add(ecomMethod)

                ecomMethod = EcomMethodDAO()
                ecomMethod.methodId = TopUpMethodType.TopUpMethodTypeOnlineBanking.id
                ecomMethod.methodName = StringDecoder.copyValueOf("", 58)
                ecomMethod.processingFeeAmt = (StringDecoder.copyValueOf("", 82))
                ecomMethod.denominationAmt = StringDecoder.copyValueOf("", 39)
                ecomMethod.feeRetrievalMethodId = (FeeRetrievalMethod.FeeRetrievalMethodUnknown.id)
                ecomMethod.supportBankSelection = false
                ecomMethod.supportBindCard = false
                ecomMethod.supportedGatewayTypeList = ArrayList(Arrays.asList(GatewayType.GatewayTypeIPay88.id))
                ecomMethods.add(ecomMethod)

                ecomMethod = EcomMethodDAO()
                ecomMethod.methodId = TopUpMethodType.TopUpMethodTypeDuitNowTransfer.id
                ecomMethod.methodName = StringDecoder.copyValueOf("", 65)
                ecomMethod.processingFeeAmt = ""
                ecomMethod.denominationAmt = ""
                ecomMethod.feeRetrievalMethodId = (FeeRetrievalMethod.FeeRetrievalMethodUnknown.id)
                ecomMethod.supportBankSelection = false
                ecomMethod.supportBindCard = false
                ecomMethod.supportedGatewayTypeList = ArrayList(Arrays.asList(GatewayType.GatewayTypeIPay88.id))
                ecomMethods.add(ecomMethod)
            }
        }
        return ecomMethods
    }

    private var withdrawalModel: WithdrawalModelDAO? = null
    private var walletTransferModel: WalletTransferModelDAO? = null
    private var walletCards2: ArrayList<WalletCardDAO>? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private var preAuthModel: PreAuthModelDAO? = null

    // One parameter per identification type id in appId, named by its localized display string.
    fun getParameters(): List<ParameterDAO>? {
        return try {
            val stringPidAppId = appId.split("")
            val params = ArrayList<ParameterDAO>()
            for (it in stringPidAppId) {
                var p = ParameterDAO()
                p.setParamId(it.toInt())
                val pType = IdentificationType.fromId(it.toInt())
                val displayName = if (pType != null) ContextProvider.getAppContext()?.getString(pType.displayString) else null
                p.setParamName(displayName)
                params.add(p)
            }
            params.toList()
        } catch (e: ProcessingFailure) {
            null
        }
    }

    private fun createSocialUrls(): List<ParameterDAO>? {
        try {
            val parameters = ArrayList<ParameterDAO>()
            parameters.add(
                ParameterDAO(
                    SocialUrlType.SocialUrlTypeOther.id,
                    StringDecoder.copyValueOf("", 50),
                    null,
                    StringDecoder.copyValueOf("", 46),
                    StringDecoder.copyValueOf("", 93)
                )
            )
            parameters.add(
                ParameterDAO(
                    SocialUrlType.SocialUrlTypeHotline.id,
                    StringDecoder.copyValueOf("", 53),
                    null,
                    null,
                    StringDecoder.copyValueOf("", 68)
                )
            )
            parameters.add(
                ParameterDAO(
                    SocialUrlType.SocialUrlTypeEmail.id,
                    StringDecoder.copyValueOf("", 97),
                    null,
                    null,
                    StringDecoder.copyValueOf("", 67)
                )
            )
            parameters.add(
                ParameterDAO(
                    SocialUrlType.SocialUrlTypeFBMessenger.id,
                    StringDecoder.copyValueOf("", 46),
                    null,
                    null,
                    StringDecoder.copyValueOf("", 115)
                )
            )
            parameters.add(
                ParameterDAO(
                    SocialUrlType.SocialUrlTypeFacebook.id,
                    StringDecoder.copyValueOf("", 85),
                    null,
                    null,
                    StringDecoder.copyValueOf("", 74)
                )
            )
            parameters.add(
                ParameterDAO(
                    SocialUrlType.SocialUrlTypeWhatsapp.id,
                    StringDecoder.copyValueOf("", 84),
                    null,
                    null,
                    StringDecoder.copyValueOf("", 40)
                )
            )
            parameters.add(
                ParameterDAO(
                    SocialUrlType.SocialUrlTypeInstagram.id,
                    StringDecoder.copyValueOf("", 61),
                    null,
                    null,
                    StringDecoder.copyValueOf("", 112)
                )
            )
            parameters.add(
                ParameterDAO(
                    SocialUrlType.SocialUrlTypeTwitter.id,
                    StringDecoder.copyValueOf("", 7),
                    null,
                    null,
                    StringDecoder.copyValueOf("", 37)
                )
            )


            return parameters
        } catch (e: ProcessingFailure) {

        }
        return null
    }

}
