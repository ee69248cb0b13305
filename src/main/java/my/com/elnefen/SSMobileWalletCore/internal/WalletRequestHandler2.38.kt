package my.com.elnefen.SSMobileWalletCore.internal

import java.util.Calendar
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.GatewayTypeConfigDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.RefundDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransferDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FieldDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantGroupDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.ParameterDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PeriodDetailDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {

    private var topUpModel: TopUpModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var walletTransferModel: WalletTransferModelDAO? = null
    private var walletCard: WalletCardDAO? = null
    private var otp: OtpDAO? = null

    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null
    private var walletCards2: ArrayList<WalletCardDAO>? = null
    private val transactionsByCard = HashMap<String, MutableList<TransactionDAO>>()
    private var transferDetails: List<TransferDetailDAO>? = null
    private val countryCode: String
    private val appName: String?
    private val appId: String?
    private val appVersion2: String?
    private val addressRegex: String?


    private fun addMerchantGroups(count: Int) {
        var i = 0
        while (i < count) {
            try {
                val merchantGroup = MerchantGroupDAO()
                merchantGroup.merchantGroupId = "" + i
                merchantGroup.merchantGroupName = "" + i
                val enumElement = StringDecoder.copyValueOf("", 81)
                merchantGroup.merchantGroupLogoUrl = enumElement
                merchantGroups!!.add(merchantGroup)
            } catch (e: ProcessingFailure) {
                break
            }
            i++
        }
    }

    private fun buildParameterList(): List<ParameterDAO>? {
        try {
            val parameterLst = ArrayList<ParameterDAO>()
            ParameterDAO()
            val parameter = ParameterDAO()
            parameter.paramId = 448
            parameter.paramName = StringDecoder.copyValueOf("", 30)
            parameter.paramValue = appVersion2
            parameterLst.add(parameter)

            val parameter2 = ParameterDAO()
            parameter2.paramId = 449
            parameter2.paramName = StringDecoder.copyValueOf("", 3)
            parameter2.paramValue = addressRegex
            parameterLst.add(parameter2)

            val parameter3 = ParameterDAO()
            parameter3.paramId = 434
            parameter3.paramName = StringDecoder.copyValueOf("", 10)
            parameter3.paramValue = ""
            parameterLst.add(parameter3)

            val parameter4 = ParameterDAO()
            parameter4.paramId = 423
            parameter4.paramName = StringDecoder.copyValueOf("", 88)
            parameter4.paramValue = StringDecoder.copyValueOf("", 39)
            parameterLst.add(parameter4)

            val parameter5 = ParameterDAO()
            parameter5.paramId = 105
            parameter5.paramName = StringDecoder.copyValueOf("", 14)
            parameter5.paramValue = appName
            parameterLst.add(parameter5)

            val parameter6 = ParameterDAO()
            parameter6.paramId = 453
            parameter6.paramName = StringDecoder.copyValueOf("", 94)
            parameter6.paramValue = appId
            parameterLst.add(parameter6)

            return parameterLst
        } catch (exc: ProcessingFailure) {
            return null
        }

    }


    private fun buildRefundTransaction(): TransactionDAO {
        val transaction = TransactionDAO()
        transaction.transactionStatusId = 100
        transaction.transactionTypeId =
            SSMobileWalletCoreEnumType.TransactionType.TransactionTypeRefund.id
        transaction.transactionDateTime = Calendar.getInstance().timeInMillis.toString()
        transaction.transactionId = generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeRefund)
        val refundDetail = RefundDetailDAO()
        refundDetail.amountAuthorized = StringDecoder.copyValueOf("", 31)
        refundDetail.merchantName = StringDecoder.copyValueOf("", 52)
        refundDetail.approvalCode = StringDecoder.copyValueOf("", 69)
        refundDetail.originalTransactionId = StringDecoder.copyValueOf("", 52)
        refundDetail.originalTransactionAmount = StringDecoder.copyValueOf("", 102)
        transaction.refundDetail = refundDetail

        var transactions = transactionsByCard[StringDecoder.copyValueOf("", 83)]
        if (transactions == null) {
            transactions = ArrayList<TransactionDAO>()
        }
        transactions.add(transaction)
        transactionsByCard[StringDecoder.copyValueOf("", 50)] = transactions
        return transaction
    }

    private fun findWalletCard2(cardId: String): WalletCardDAO? {
        loadCards()
        for (walletCard in walletCards2!!) {
            if (walletCard.cardId == cardId) {
                return walletCard
            }
        }
        val logger = WalletCoreInitializer.coreLogger
        if (logger != null && logger.isErrorEnabled()) {
            logger.error(StringDecoder.copyValueOf("", 25))
        }
        return null
    }


    private fun buildGatewayTypeConfigs(): ArrayList<GatewayTypeConfigDAO> {
        val gatewayTypeConfigs = ArrayList<GatewayTypeConfigDAO>()
        if (countryCode.equals(StringDecoder.copyValueOf("", 81), ignoreCase = true)) {
            run {
                val config = GatewayTypeConfigDAO()
                config.gatewayTypeId =
                    SSMobileWalletCoreEnumType.GatewayType.GatewayTypeVietinBank.id
                config.gatewayTypeName = StringDecoder.copyValueOf("", 43)
                config.supportTopUp = true
                config.supportWithdrawal = true
                config.supportSpendingPassthrough = false
                config.minChargingAmt = ""
                config.tncUrl = null
                val cardFieldList = ArrayList<FieldDAO>()
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardNumber.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id,
                        StringDecoder.copyValueOf("", 26)
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardHolderName.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardIssuedDate.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeAgreeTermAndConditions.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )
                config.cardFieldList = cardFieldList

                val bankFieldList = ArrayList<FieldDAO>()
                bankFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardNumber.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id,
                        StringDecoder.copyValueOf("", 77)
                    )
                )
                bankFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardHolderName.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                bankFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                bankFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeAgreeTermAndConditions.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )
                config.bankAccFieldList = bankFieldList
                gatewayTypeConfigs.add(config)
            }

            run {
                val config = GatewayTypeConfigDAO()
                config.gatewayTypeId =
                    SSMobileWalletCoreEnumType.GatewayType.GatewayTypeNapas.id
                config.gatewayTypeName = StringDecoder.copyValueOf("", 28)
                config.supportTopUp = true
                config.supportWithdrawal = false
                config.supportSpendingPassthrough = true
                config.minChargingAmt = StringDecoder.copyValueOf("", 42)
                config.tncUrl = null
                val cardFieldList = ArrayList<FieldDAO>()
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardNumber.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id,
                        StringDecoder.copyValueOf("", 126)
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardHolderName.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardIssuedDate.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeAgreeTermAndConditions.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityHidden.id
                    )
                )
                config.cardFieldList = cardFieldList
                config.bankAccFieldList = null
                gatewayTypeConfigs.add(config)
            }

            run {
                val config = GatewayTypeConfigDAO()
                config.gatewayTypeId =
                    SSMobileWalletCoreEnumType.GatewayType.GatewayTypeVietcomBank.id
                config.gatewayTypeName = StringDecoder.copyValueOf("", 6)
                config.supportTopUp = true
                config.supportWithdrawal = true
                config.supportSpendingPassthrough = false
                config.tncUrl = StringDecoder.copyValueOf("", 34)
                val cardFieldList = ArrayList<FieldDAO>()
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardNumber.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id,
                        StringDecoder.copyValueOf("", 78)
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardHolderName.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardIssuedDate.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeAgreeTermAndConditions.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                config.cardFieldList = cardFieldList

                val bankFieldList = ArrayList<FieldDAO>()
                bankFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardNumber.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id,
                        StringDecoder.copyValueOf("", 33)
                    )
                )
                bankFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardHolderName.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                bankFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeMobileNo.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                bankFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeAgreeTermAndConditions.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                config.bankAccFieldList = bankFieldList
                gatewayTypeConfigs.add(config)
            }
        } else {
            run {
                val config = GatewayTypeConfigDAO()
                config.gatewayTypeId =
                    SSMobileWalletCoreEnumType.GatewayType.GatewayTypeIPay88.id
                config.gatewayTypeName = StringDecoder.copyValueOf("", 111)
                config.supportTopUp = true
                config.supportWithdrawal = false
                config.supportSpendingPassthrough = true
                config.subsequenceChargeEntryRequired = true
                val cardFieldList = ArrayList<FieldDAO>()
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardNumber.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardExpiryDate.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardCvv.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                config.cardFieldList = cardFieldList
                config.bankAccFieldList = null
                config.supportedCardType = StringDecoder.copyValueOf("", 12)
                gatewayTypeConfigs.add(config)
            }

            run {
                val config = GatewayTypeConfigDAO()
                config.gatewayTypeId =
                    SSMobileWalletCoreEnumType.GatewayType.GatewayTypeEcomEGHL.id
                config.gatewayTypeName = StringDecoder.copyValueOf("", 112)
                config.supportTopUp = true
                config.supportWithdrawal = false
                config.supportSpendingPassthrough = true
                config.subsequenceChargeEntryRequired = true
                val cardFieldList = ArrayList<FieldDAO>()
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardNumber.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardExpiryDate.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardCvv.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                config.cardFieldList = cardFieldList
                config.bankAccFieldList = null
                config.supportedCardType = StringDecoder.copyValueOf("", 104)
                gatewayTypeConfigs.add(config)
            }

            run {
                val config = GatewayTypeConfigDAO()
                config.gatewayTypeId =
                    SSMobileWalletCoreEnumType.GatewayType.GatewayTypeEcom.id
                config.gatewayTypeName = StringDecoder.copyValueOf("", 6)
                config.supportTopUp = true
                config.supportWithdrawal = false
                config.supportSpendingPassthrough = true
                config.subsequenceChargeEntryRequired = true
                val cardFieldList = ArrayList<FieldDAO>()
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardNumber.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardExpiryDate.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                cardFieldList.add(
                    FieldDAO(
                        SSMobileWalletCoreEnumType.FieldType.FieldTypeCardCvv.id,
                        SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id
                    )
                )
                config.cardFieldList = cardFieldList
                config.bankAccFieldList = null
                config.supportedCardType = StringDecoder.copyValueOf("", 65)
                gatewayTypeConfigs.add(config)
            }
        }
        return gatewayTypeConfigs
    }

    private fun buildPeriodDetails(): List<PeriodDetailDAO> {
        val periodDetailLst = ArrayList<PeriodDetailDAO>()
        for (ii in 0..2) {
            val period = PeriodDetailDAO()
            when (ii) {
                0 -> {
                    period.openTime = StringDecoder.copyValueOf("", 115)
                    period.closeTime = StringDecoder.copyValueOf("", 33)
                }
                1 -> {
                    period.openTime = StringDecoder.copyValueOf("", 101)
                    period.closeTime = StringDecoder.copyValueOf("", 108)
                }
                2 -> {
                    period.openTime = StringDecoder.copyValueOf("", 105)
                    period.closeTime = StringDecoder.copyValueOf("", 117)
                }
            }
            periodDetailLst.add(period)
        }
        return periodDetailLst
    }

    companion object {

        // Invokes the predicate; a processing failure counts as a non-match.
        @JvmStatic
        private fun evaluatePredicate(function: (Any?) -> Any?, o: Any?): Boolean {
            try {
                return function.invoke(o) as Boolean
            } catch (e: ProcessingFailure) {
                return false
            }

        }
    }

}
