package my.com.elnefen.SSMobileWalletCore.internal

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.Random
import my.com.elnefen.SSMobileUtilEngine.common.DateUtil
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantDetailDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserPermissionFeatureConfigDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {
    
    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var preAuthModel: PreAuthModelDAO? = null
    private var merchantDetails2: ArrayList<MerchantDetailDAO>? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private val transactionsByCard = HashMap<String?, MutableList<TransactionDAO>>()
    private val currencyCode: String?
    private val advanceProfileThreshold: String?
    
    // ── Helpers ───────────────────────────────────────────────────────────────
    
    private fun buildPermissionConfig(
        profileType: SSMobileWalletCoreEnumType.ProfileType
    ): UserPermissionFeatureConfigDAO? =
        try {
            UserPermissionFeatureConfigDAO().apply {
                spendingQRMerchantPresentedEnabled  = true
                spendingQRCustomerPresentedEnabled  = true
                spendingPassthroughEnabled          = true
                spendingInAppPurchaseEnabled        = true
                topUpEnabled                        = true
                billPaymentEnabled                  = true
                ekycStatusAllowUpgradePremium       = true
                withdrawalEnabled                   = true
                p2PEnabled                          = true
                splitBillEnabled                    = true
                // Pre-auth stays off for every profile, because no later step sets it.
                preAuthEnabled                      = false
                allowIssueCard                      = false
        
                val threshold = advanceProfileThreshold
                // A null or unrecognised threshold matches no branch, so allowIssueCard stays
                // false.
                when (threshold) {
                    SSMobileWalletCoreEnumType.CardIssuanceProfileThreshold.ProfileTypePersonal.getId() -> {
                        allowIssueCard = true
                    }
                    SSMobileWalletCoreEnumType.CardIssuanceProfileThreshold.ProfileTypePersonalAdvance.getId() -> {
                        allowIssueCard = profileType == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalAdvance ||
                                profileType == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium
                    }
                    SSMobileWalletCoreEnumType.CardIssuanceProfileThreshold.ProfileTypePersonalPremium.getId() -> {
                        allowIssueCard = profileType == SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalPremium
                    }
                }
        
                // This runs after the threshold step and changes only the listed flags, so
                // allowIssueCard from above is kept for every profile type.
                when (profileType) {
                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonal -> {
                        withdrawalEnabled = false
                        p2PEnabled        = true
                        splitBillEnabled  = false
                    }
                    // An unverified profile loses all spending, top-up and transfer features, but
                    // may still upgrade.
                    SSMobileWalletCoreEnumType.ProfileType.ProfileTypePersonalUnverified -> {
                        spendingQRMerchantPresentedEnabled = false
                        spendingQRCustomerPresentedEnabled = false
                        spendingPassthroughEnabled         = false
                        spendingInAppPurchaseEnabled       = false
                        topUpEnabled                       = false
                        billPaymentEnabled                 = false
                        ekycStatusAllowUpgradePremium      = true
                        withdrawalEnabled                  = false
                        p2PEnabled                         = false
                        splitBillEnabled                   = false
                    }
                    else -> Unit
                }
            }
        } catch (e: ProcessingFailure) { null }
    
    private fun adjustCardBalance(cardId: String?, amount: String?, isCredit: Boolean) {
        // Every card whose id matches is adjusted, not just the first. A null amount fails only
        // once a card matches.
        walletCards!!.forEach { card ->
            if (card.cardId == cardId) {
                val newBalance = if (isCredit) {
                    card.cardBalance!!.toDouble() + amount!!.toDouble()
                } else {
                    card.cardBalance!!.toDouble() - amount!!.toDouble()
                }
                // The "#" pattern drops the fraction and rounds half-even, so 10.5 is stored as
                // "10" and 11.5 as "12". Locale.US keeps the output free of locale-specific
                // grouping or digit symbols.
                card.cardBalance = DecimalFormat("#", DecimalFormatSymbols(Locale.US)).format(newBalance)
            }
        }
    }
    
    private fun addMerchants(count: Int) {
        // Indices run from 0 to count - 1. A zero or negative count adds nothing.
        repeat(count) { i ->
            val merchant = buildMerchantDetail(i)
            merchantDetails2!!.add(merchant)
        }
    }
    
    private fun generateTransactionId(
        type: SSMobileWalletCoreEnumType.TransactionType?
    ): String? = try {
        val ts = DateUtil.format(
            Calendar.getInstance().timeInMillis,
            StringDecoder.copyValueOf("<?\n\u0005-.#$ #<#", 101)
        )
        // The type id is prefixed to the timestamp. A null type throws here, outside the caught
        // failure type.
        type!!.getId() + ts
    } catch (e: ProcessingFailure) { null }
    
    // ── Transaction history populators ────────────────────────────────────────
    
    fun createSpendingTransaction(spendingModelDAO: SpendingModelDAO): TransactionDAO {
        val trans = TransactionDAO()
        trans.transactionStatusId = spendingModelDAO.status!!.code
        trans.transactionTypeId   = SSMobileWalletCoreEnumType.TransactionType.TransactionTypeSpending.getId()
        // Stored as epoch milliseconds in text form, e.g. "1700000000000".
        trans.transactionDateTime = Calendar.getInstance().timeInMillis.toString()
        trans.transactionId       = generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeSpending)
        
        val spendingDetail = SpendingDetailDAO()
        spendingDetail.channelTypeId           = spendingModelDAO.spendingDetail!!.channelTypeId
        spendingDetail.amountAuthorized          = spendingModelDAO.spendingDetail!!.amount
        spendingDetail.currencyCode              = currencyCode
        spendingDetail.foreignCurrencyCode       = spendingModelDAO.spendingDetail?.foreignCurrencyCode
        spendingDetail.foreignAmountAuthorized   = spendingModelDAO.spendingDetail?.foreignAmountAuthorized
        spendingDetail.merchantName              = spendingModelDAO.spendingDetail?.merchantName
        // nextInt(999999) + 1 yields 1..999999, so the formatted value is never zero.
        spendingDetail.approvalCode              = String.format(StringDecoder.copyValueOf("j`g6", 79), Random().nextInt(999999) + 1)
        spendingDetail.traceNo                   = spendingModelDAO.spendingDetail?.traceNo
        spendingDetail.billPaymentDetail         = spendingModelDAO.spendingDetail?.billPaymentDetail
        spendingDetail.referenceId               = String.format(StringDecoder.copyValueOf("h~y4", 109), Random().nextInt(999999) + 1)
        spendingDetail.trxRefNo                  = spendingModelDAO.spendingDetail?.trxRefNo
        
        trans.spendingDetail = spendingDetail
        
        // A card's first transaction starts a new list. The put below is needed to store that new
        // list in the map.
        val cardTxs = transactionsByCard[spendingModelDAO.selectedWalletCard!!.cardId] ?: mutableListOf()
        // Transactions are appended, so each card's list keeps creation order.
        cardTxs.add(trans)
        transactionsByCard[spendingModelDAO.selectedWalletCard!!.cardId] = cardTxs
        return trans
    }
    
}
