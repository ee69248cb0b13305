/*
 * Turns the wallet's transaction history requests into service calls and turns the replies back
 * into the SDK's value objects. Each public load method copies the caller's fields into a
 * TransactionHistoryModelDAO and hands it to ServiceDispatcher together with two anonymous
 * callbacks. One callback resolves the request URL through the base handler, and the other maps
 * the reply back into an SSTransactionHistoryModelVO or reports an error. The context, the error
 * and the processing flag all live in the BaseServiceHandler parent, and each load call sets the
 * context before it dispatches. Callers get the single shared instance through getShared.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.content.Context
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TransactionHistoryModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBankVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBillPaymentDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCardListVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCashbackDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSRefundDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSpendingDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSpendingPassthroughDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTopUpDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTransactionCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTransactionVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTransferDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletTransferDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWithdrawalDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTransactionHistoryModelVO

import org.junit.Assert

/**
 * Handles transaction detail and transaction history lookups, and holds the conversion from DAO
 * trees to VO trees that both replies use.
 */
class TransactionHistoryService : BaseServiceHandler() {
    companion object {
        /**
         * Holds the lazily created shared instance, and only getShared assigns it.
         */
        private var instance: TransactionHistoryService? = null

        /**
         * Get singleton instance
         */
        @JvmStatic
        fun getShared(): TransactionHistoryService {
            // Double-checked creation: the outer check skips the lock once the instance exists,
            // and the inner check stops two racing threads from both constructing one, which would
            // also trip the assertion in init.
            if (instance == null) {
                synchronized(TransactionHistoryService::class.java) {
                    if (instance == null) {
                        instance = TransactionHistoryService()
                    }
                }
            }
            // Cannot be null here, because the locked block above has assigned it when it was
            // still unset.
            return instance!!
        }
    }

    init {
        // Throws AssertionError when a shared instance already exists, so any later direct
        // construction fails. The first construction inside getShared passes because instance is
        // only assigned after the constructor returns.
        Assert.assertTrue(StringDecoder.copyValueOf("", 67), instance == null)
    }

    /**
     * Sends only the transaction id and type id of the given transaction. It reports success with
     * a VO holding the fully mapped transaction and the id of the selected wallet card.
     */
    fun loadTransactionDetail(
        context: Context?,
        transactionVO: SSTransactionHistoryModelVO,
        resultListener: ResultListener
    ) {
        // The context must be non-null, because the dispatch call below applies !! to it and would
        // throw NullPointerException.
        super.setContext(context)
        val serviceType = SSMobileWalletCoreEnumType.ServiceType.ServiceTypeTransactionHistoryDetail

        // Build DAO payload
        val dao = TransactionHistoryModelDAO()

        // Extract data from VO
        val transactionDAO = TransactionDAO()
        val transaction = transactionVO.transaction
        transactionDAO.transactionId = transaction?.transactionId
        // A missing transaction or type is sent as type id 0.
        transactionDAO.transactionTypeId = transactionVO.transaction?.transactionType?.id ?: 0

        dao.transaction = transactionDAO

        // The dispatcher calls back first to build the URL and then with either the parsed reply
        // or an error.
        ServiceDispatcher.dispatchWithListener(
            context!!,
            serviceType,
            dao,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    sst: SSMobileWalletCoreEnumType.ServiceType?,
                    profileId: String?,
                    token: String?
                ): String? {
                    // Delegates to the base handler, which receives the profile id, the token and
                    // the listener.
                    return resolveMessage(sst, profileId, token, resultListener)
                }
            },
            object : ResponseCallback {
                override fun onResult(sst: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
                    // Runs the base handler's result processing before the reply is mapped.
                    this@TransactionHistoryService.onResult(sst, result)
                    // Map result to VO
                    val historyDAO = result as TransactionHistoryModelDAO

                    val historyVO = SSTransactionHistoryModelVO()
                    // Wraps the single transaction in a one-element list so that toTransactionVOs
                    // can be reused. The transaction must be non-null, because toTransactionVOs
                    // applies !! to each element.
                    val listTransactionDAO = ArrayList<TransactionDAO?>().apply {
                        add(historyDAO.transaction)
                    }
                    // toTransactionVOs returns a non-null list of the same size for a non-null
                    // input, so index 0 is the mapped transaction.
                    historyVO.transaction = toTransactionVOs(listTransactionDAO)?.get(0)

                    val walletCardVO = SSWalletCardVO()
                    // Only the card id is carried over. A card VO is attached even when the reply
                    // has no selected card, and its id is then null.
                    walletCardVO.cardId = historyDAO.selectedWalletCard?.cardId

                    historyVO.selectedWalletCard = walletCardVO

                    notifySuccess(sst, historyVO, resultListener)
                }

                override fun onError(sst: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    // The value returned by showErrorDialog becomes the stored error, and that
                    // stored error, not the raw one, is what notifyFailure passes on.
                    setError(showErrorDialog(sst, error, resultListener))
                    if (getError()?.type != SSErrorType.SSErrorTypeBusiness) {
                    }
                    notifyFailure(sst, getError(), resultListener)
                }
            }
        )
    }

    /**
     * Load transaction history
     */
    fun loadTransactionHistory(
        context: Context?,
        transactionHistoryModelVO: SSTransactionHistoryModelVO,
        resultListener: ResultListener
    ) {
        super.setContext(context)
        val serviceType = SSMobileWalletCoreEnumType.ServiceType.ServiceTypeTransactionHistory

        // Build DAO
        val dao = TransactionHistoryModelDAO()
        // An absent transaction type is sent as 0.
        dao.transactionTypeId = transactionHistoryModelVO.transactionType?.id ?: 0
        dao.itemsPerPage = transactionHistoryModelVO.itemsPerPage
        dao.pagingNo = transactionHistoryModelVO.pagingNo
        dao.searchWalletCardId = transactionHistoryModelVO.searchWalletCardId
        dao.searchFromDateTime = transactionHistoryModelVO.searchFromDateTime
        dao.searchToDateTime = transactionHistoryModelVO.searchToDateTime

        // Only later pages turn on the processing flag. For example, pagingNo 1 leaves the flag
        // unchanged, while pagingNo 2 or higher sets it to true before dispatch.
        if (transactionHistoryModelVO.pagingNo > 1)
            super.setProcessing(true)

        ServiceDispatcher.dispatchWithListener(
            context!!,
            serviceType,
            dao,
            object : ServiceUrlResolver {
                override fun resolveServiceUrl(
                    sst: SSMobileWalletCoreEnumType.ServiceType?,
                    profileId: String?,
                    token: String?
                ): String? {
                    return resolveMessage(sst, profileId, token, resultListener)
                }
            },
            object : ResponseCallback {
                override fun onResult(sst: SSMobileWalletCoreEnumType.ServiceType?, result: Any?) {
                    this@TransactionHistoryService.onResult(sst, result)
                    // Map result to VO
                    val transactionHistoryModelDAO = result as TransactionHistoryModelDAO?
                    val historyVO = SSTransactionHistoryModelVO()

                    // A null reply still counts as success, and the listener then receives a fresh
                    // VO with default paging and filter fields and no card list.
                    if (transactionHistoryModelDAO != null) {
                        historyVO.itemsPerPage = transactionHistoryModelDAO.itemsPerPage
                        historyVO.pagingNo = transactionHistoryModelDAO.pagingNo
                        historyVO.searchWalletCardId = transactionHistoryModelDAO.searchWalletCardId
                        historyVO.searchFromDateTime = transactionHistoryModelDAO.searchFromDateTime
                        historyVO.searchToDateTime = transactionHistoryModelDAO.searchToDateTime
                        // Each wallet card entry brings its own transaction list, which
                        // toTransactionCardVOs maps. The list set here is null when the reply's
                        // card list is null.
                        historyVO.setTransactionCardList(this@TransactionHistoryService.toTransactionCardVOs(transactionHistoryModelDAO.transactionCardList))
                    }

                    notifySuccess(sst, historyVO, resultListener)
                }

                override fun onError(sst: SSMobileWalletCoreEnumType.ServiceType, error: SSError) {
                    // Same error path as the detail call: the dialog result is stored and then
                    // forwarded to the listener.
                    setError(showErrorDialog(sst, error, resultListener))
                    if (getError()?.type != SSErrorType.SSErrorTypeBusiness) {
                    }

                    notifyFailure(sst, getError(), resultListener)
                }
            }
        )
    }

    /**
     * Helper method to convert transaction DAOs list to VOs list
     */
    private fun toTransactionVOs(transactionDAOs: List<TransactionDAO?>?): List<SSTransactionVO>? {
        // A null input returns null, and an empty list returns an empty list. Otherwise each
        // element produces exactly one VO, in input order.
        transactionDAOs?.let {
            val transactionVOs = mutableListOf<SSTransactionVO>()
            it.forEach { dao ->
                val transactionVO = SSTransactionVO()
                // Every element must be non-null, because !! throws NullPointerException on a null
                // entry. Status, type and subtype ids are turned into enum values through
                // findById.
                transactionVO.transactionStatus = SSMobileWalletCoreEnumType.TransactionStatusType.findById(dao!!.transactionStatusId)
                transactionVO.transactionType = SSMobileWalletCoreEnumType.TransactionType.findById(dao.transactionTypeId)
                transactionVO.transactionSubType = SSMobileWalletCoreEnumType.TransactionSubType.findById(dao.transactionSubTypeId)
                transactionVO.transactionDateTime = dao.transactionDateTime
                transactionVO.transactionId = dao.transactionId

                // The else-if chain maps at most one detail block, checked in this order:
                // spending, top-up, withdrawal, transfer, passthrough, refund, cashback, p2p. For
                // example, a DAO carrying both refundDetail and cashbackDetail gets only its
                // refund mapped. If none is present, the VO keeps just the common fields above.
                if (dao.spendingDetail != null) {
                    val spendingDetailDAO = dao.spendingDetail!!
                    val spendingDetailVO = SSSpendingDetailVO()
                    // This bill payment VO is created up front but attached only when the DAO has
                    // a bill payment detail.
                    val billPaymentDetailVO = SSBillPaymentDetailVO()

                    val cardListVOs = mutableListOf<SSCardListVO>()

                    spendingDetailVO.channelType = SSMobileWalletCoreEnumType.ChannelType.findById(spendingDetailDAO.channelTypeId)
                    spendingDetailVO.amountAuthorized = spendingDetailDAO.amountAuthorized
                    spendingDetailVO.merchantName = spendingDetailDAO.merchantName
                    spendingDetailVO.approvalCode = spendingDetailDAO.approvalCode
                    spendingDetailVO.productDesc = spendingDetailDAO.productDesc
                    spendingDetailVO.currencyCode = spendingDetailDAO.currencyCode
                    spendingDetailVO.foreignCurrencyCode = spendingDetailDAO.foreignCurrencyCode
                    spendingDetailVO.foreignAmountAuthorized = spendingDetailDAO.foreignAmountAuthorized
                    spendingDetailVO.paymentMethod = spendingDetailDAO.paymentMethod
                    spendingDetailVO.referenceId = spendingDetailDAO.referenceId
                    spendingDetailVO.trxRefNo = spendingDetailDAO.trxRefNo

                    if (spendingDetailDAO.billPaymentDetail != null) {
                        val billPaymentDetailDAO = spendingDetailDAO.billPaymentDetail!!
                        billPaymentDetailVO.billPaymentMethod = SSMobileWalletCoreEnumType.BillPaymentMethod.findById(billPaymentDetailDAO.billPaymentMethod)
                        billPaymentDetailVO.billPaymentType = SSMobileWalletCoreEnumType.BillPaymentType.findById(billPaymentDetailDAO.billPaymentTypeId)
                        billPaymentDetailVO.billTransactionId = billPaymentDetailDAO.billTransactionId
                        billPaymentDetailVO.providerName = billPaymentDetailDAO.providerName
                        billPaymentDetailVO.serviceName = billPaymentDetailDAO.serviceName
                        billPaymentDetailVO.amount = billPaymentDetailDAO.amount
                        billPaymentDetailVO.billNo = billPaymentDetailDAO.billNo
                        billPaymentDetailVO.currency = billPaymentDetailDAO.currency
                        billPaymentDetailVO.billName = billPaymentDetailDAO.billName
                        billPaymentDetailVO.billAddress = billPaymentDetailDAO.billAddress
                        billPaymentDetailVO.billId = billPaymentDetailDAO.billId
                        billPaymentDetailVO.billCycle = billPaymentDetailDAO.billCycle
                        billPaymentDetailVO.productCode = billPaymentDetailDAO.productCode
                        billPaymentDetailVO.quantity = billPaymentDetailDAO.quantity
                        billPaymentDetailVO.denom = billPaymentDetailDAO.denom
                        billPaymentDetailVO.topupPhone = billPaymentDetailDAO.topupPhone
                        billPaymentDetailVO.totalDiscount = billPaymentDetailDAO.totalDiscount

                        // A non-null card list is always copied, so an empty list yields an empty
                        // card list. The passthrough branch below handles this case differently.
                        if (billPaymentDetailDAO.cardList != null) {
                            billPaymentDetailDAO.cardList!!.forEach { oneList ->
                                val cardListVO = SSCardListVO()
                                cardListVO.serial = oneList.serial
                                cardListVO.pinCode = oneList.pinCode
                                cardListVO.expireDate = oneList.expireDate
                                cardListVOs.add(cardListVO)
                            }
                            // The list was created as a MutableList, so this cast only restates
                            // its type.
                            billPaymentDetailVO.cardList = cardListVOs as MutableList<SSCardListVO>
                        }

                        spendingDetailVO.billPaymentDetail = billPaymentDetailVO
                    }

                    transactionVO.spendingDetail = spendingDetailVO

                } else if (dao.topUpDetail != null) {
                    val topUpDetailDAO = dao.topUpDetail!!
                    val topUpDetailVO = SSTopUpDetailVO()

                    topUpDetailVO.channelType = SSMobileWalletCoreEnumType.ChannelType.findById(topUpDetailDAO.channelTypeId)
                    topUpDetailVO.amountAuthorized = topUpDetailDAO.amountAuthorized
                    topUpDetailVO.cardType = SSMobileWalletCoreEnumType.CardType.findById(topUpDetailDAO.cardTypeId)
                    topUpDetailVO.currencyCode = topUpDetailDAO.currencyCode
                    topUpDetailVO.topUpMethod = SSMobileWalletCoreEnumType.TopUpMethodType.findById(topUpDetailDAO.topUpMethod)
                    topUpDetailVO.processingFee = topUpDetailDAO.processingFee

                    transactionVO.topUpDetail = topUpDetailVO

                } else if (dao.withdrawalDetail != null) {
                    val withdrawalDetailDAO = dao.withdrawalDetail!!
                    val withdrawalDetailVO = SSWithdrawalDetailVO()

                    withdrawalDetailVO.channelType = SSMobileWalletCoreEnumType.ChannelType.findById(withdrawalDetailDAO.channelTypeId)
                    withdrawalDetailVO.amountAuthorized = withdrawalDetailDAO.amountAuthorized
                    withdrawalDetailVO.bankName = withdrawalDetailDAO.bankName
                    withdrawalDetailVO.accountNo = withdrawalDetailDAO.accountNo
                    withdrawalDetailVO.accountName = withdrawalDetailDAO.accountName
                    withdrawalDetailVO.currencyCode = withdrawalDetailDAO.currencyCode
                    withdrawalDetailVO.foreignAmountAuthorized = withdrawalDetailDAO.foreignAmountAuthorized
                    withdrawalDetailVO.foreignCurrencyCode = withdrawalDetailDAO.foreignCurrencyCode

                    transactionVO.withdrawalDetail = withdrawalDetailVO

                } else if (dao.transferDetail != null) {
                    val transferDetailDAO = dao.transferDetail!!
                    val transferDetailVO = SSTransferDetailVO()

                    transferDetailVO.channelType = SSMobileWalletCoreEnumType.ChannelType.findById(transferDetailDAO.channelTypeId)
                    transferDetailVO.amountAuthorized = transferDetailDAO.amountAuthorized
                    transferDetailVO.currencyCode = transferDetailDAO.currencyCode
                    transferDetailVO.transferName = transferDetailDAO.transferName
                    transferDetailVO.transferInputType = SSMobileWalletCoreEnumType.TransferInputType.findById(transferDetailDAO.transferInputTypeId)
                    transferDetailVO.referenceId = transferDetailDAO.referenceId
                    transferDetailVO.transferDesc = transferDetailDAO.transferDesc
                    transferDetailVO.transferNote = transferDetailDAO.transferNote

                    // A bank VO is always attached to the transfer. When the DAO has no bank
                    // detail, its name and logo URL are both null.
                    val bankVO = SSBankVO()
                    bankVO.bankName = transferDetailDAO.bankDetail?.bankName
                    bankVO.bankLogoUrl = transferDetailDAO.bankDetail?.bankLogoUrl
                    transferDetailVO.bankDetail = bankVO

                    transferDetailVO.duitNowTransferType = SSMobileWalletCoreEnumType.DuitNowTransferType.fromId(transferDetailDAO.duitNowTransferType)
                    transferDetailVO.duitNowAccountType = SSMobileWalletCoreEnumType.DuitNowAccountType.fromId(transferDetailDAO.duitNowAccountType)
                    transferDetailVO.duitNowTransferValue = transferDetailDAO.duitNowTransferValue
                    transferDetailVO.passportIssuingCountryCode = transferDetailDAO.passportIssuingCountryCode

                    transactionVO.transferDetail = transferDetailVO

                } else if (dao.spendingPassthroughDetail != null) {
                    val spendingPassthroughDetailDAO = dao.spendingPassthroughDetail!!
                    val spendingPassthroughDetailVO = SSSpendingPassthroughDetailVO()

                    // The passthrough branch applies !! to channelTypeId and cardTypeId, so a null
                    // value in either throws NullPointerException.
                    spendingPassthroughDetailVO.channelType = SSMobileWalletCoreEnumType.ChannelType.findById(spendingPassthroughDetailDAO.channelTypeId!!)
                    spendingPassthroughDetailVO.amountAuthorized = spendingPassthroughDetailDAO.amountAuthorized
                    spendingPassthroughDetailVO.merchantName = spendingPassthroughDetailDAO.merchantName
                    spendingPassthroughDetailVO.approvalCode = spendingPassthroughDetailDAO.approvalCode
                    spendingPassthroughDetailVO.cardType = SSMobileWalletCoreEnumType.CardType.findById(spendingPassthroughDetailDAO.cardTypeId!!)
                    spendingPassthroughDetailVO.currencyCode = spendingPassthroughDetailDAO.currencyCode
                    spendingPassthroughDetailVO.foreignAmountAuthorized = spendingPassthroughDetailDAO.foreignAmountAuthorized
                    spendingPassthroughDetailVO.foreignCurrencyCode = spendingPassthroughDetailDAO.foreignCurrencyCode
                    spendingPassthroughDetailVO.currencyCode = spendingPassthroughDetailDAO.currencyCode

                    if (spendingPassthroughDetailDAO.billPaymentDetail != null) {
                        val billPaymentDetailVO = SSBillPaymentDetailVO()
                        val billPaymentDetailDAO = spendingPassthroughDetailDAO.billPaymentDetail!!

                        // Within a passthrough bill payment, billPaymentMethod and
                        // billPaymentTypeId must both be non-null because of the !! operators.
                        billPaymentDetailVO.billPaymentMethod = SSMobileWalletCoreEnumType.BillPaymentMethod.findById(billPaymentDetailDAO.billPaymentMethod!!)
                        billPaymentDetailVO.billPaymentType = SSMobileWalletCoreEnumType.BillPaymentType.findById(billPaymentDetailDAO.billPaymentTypeId!!)
                        billPaymentDetailVO.billTransactionId = billPaymentDetailDAO.billTransactionId
                        billPaymentDetailVO.providerName = billPaymentDetailDAO.providerName
                        billPaymentDetailVO.serviceName = billPaymentDetailDAO.serviceName
                        billPaymentDetailVO.amount = billPaymentDetailDAO.amount
                        billPaymentDetailVO.billNo = billPaymentDetailDAO.billNo
                        billPaymentDetailVO.currency = billPaymentDetailDAO.currency
                        billPaymentDetailVO.billName = billPaymentDetailDAO.billName
                        billPaymentDetailVO.billAddress = billPaymentDetailDAO.billAddress
                        billPaymentDetailVO.billId = billPaymentDetailDAO.billId
                        billPaymentDetailVO.billCycle = billPaymentDetailDAO.billCycle
                        billPaymentDetailVO.productCode = billPaymentDetailDAO.productCode
                        billPaymentDetailVO.quantity = billPaymentDetailDAO.quantity
                        billPaymentDetailVO.denom = billPaymentDetailDAO.denom
                        billPaymentDetailVO.topupPhone = billPaymentDetailDAO.topupPhone
                        billPaymentDetailVO.totalDiscount = billPaymentDetailDAO.totalDiscount

                        val cardListDAOs = billPaymentDetailDAO.cardList
                        // Here an empty card list leaves cardList unset, whereas the spending
                        // branch sets an empty list.
                        if (cardListDAOs != null && cardListDAOs.isNotEmpty()) {
                            val cardListVOs = cardListDAOs.map { cardDAO ->
                                SSCardListVO().apply {
                                    serial = cardDAO.serial
                                    pinCode = cardDAO.pinCode
                                    expireDate = cardDAO.expireDate
                                }
                            }
                            billPaymentDetailVO.cardList = cardListVOs.toMutableList()
                        }
                        
                        spendingPassthroughDetailVO.billPaymentDetail = billPaymentDetailVO
                    }

                    transactionVO.spendingPassthroughDetail = spendingPassthroughDetailVO

                } else if (dao.refundDetail != null) {
                    val refundDetailDAO = dao.refundDetail!!
                    val refundDetailVO = SSRefundDetailVO()

                    refundDetailVO.amountAuthorized = refundDetailDAO.amountAuthorized
                    refundDetailVO.merchantName = refundDetailDAO.merchantName
                    refundDetailVO.approvalCode = refundDetailDAO.approvalCode
                    refundDetailVO.originalTransactionAmount = refundDetailDAO.originalTransactionAmount
                    refundDetailVO.originalTransactionid = refundDetailDAO.originalTransactionId
                    refundDetailVO.currencyCode = refundDetailDAO.currencyCode
                    refundDetailVO.foreignCurrencyCode = refundDetailDAO.foreignCurrencyCode
                    refundDetailVO.foreignAmountAuthorized = refundDetailDAO.foreignAmountAuthorized

                    transactionVO.refundDetail = refundDetailVO

                } else if (dao.cashbackDetail != null) {
                    val cashbackDetailDAO = dao.cashbackDetail!!
                    val cashbackDetailVO = SSCashbackDetailVO()

                    cashbackDetailVO.amountAuthorized = cashbackDetailDAO.amountAuthorized
                    cashbackDetailVO.campaignName = cashbackDetailDAO.campaignName
                    cashbackDetailVO.currencyCode = cashbackDetailDAO.currencyCode

                    transactionVO.cashbackDetail = cashbackDetailVO

                }else if (dao.p2pDetail != null) {
                    val p2pDetailDAO = dao.p2pDetail!!
                    val p2PDetailVO = SSWalletTransferDetailVO()

                    p2PDetailVO.amountAuthorized = p2pDetailDAO.amountAuthorized
                    p2PDetailVO.transferInputType = SSMobileWalletCoreEnumType.TransferInputType.findById(p2pDetailDAO.transferInputTypeId)
                    p2PDetailVO.currencyCode = p2pDetailDAO.currencyCode
                    p2PDetailVO.channelType = SSMobileWalletCoreEnumType.ChannelType.findById(p2pDetailDAO.channelTypeId)
                    p2PDetailVO.transferDesc = p2pDetailDAO.transferDesc
                    p2PDetailVO.transferNote = p2pDetailDAO.transferNote
                    // The user profile VO is built by passing the DAO's profile to the
                    // SSUserProfileVO constructor.
                    p2PDetailVO.userProfile = SSUserProfileVO(p2pDetailDAO.userProfile)
                    p2PDetailVO.trxRefNo = p2pDetailDAO.trxRefNo

                    transactionVO.p2pDetail = p2PDetailVO
                }

                // Every element is added whether or not it had a detail block, so the output size
                // always equals the input size.
                transactionVOs.add(transactionVO)
            }

            // Returns from the whole method, so the elvis return below is reached only when the
            // input list is null.
            return transactionVOs
        } ?: return null
    }

    /**
     * Helper method to convert transaction card DAOs to VOs list
     */
    fun toTransactionCardVOs(transactionCardDAOs: List<TransactionCardDAO>?): List<SSTransactionCardVO>? {
        return transactionCardDAOs?.let {
            val transactionCardVOs = mutableListOf<SSTransactionCardVO>()

            it.forEach { dao ->
                val transactionCardVO = SSTransactionCardVO()
                transactionCardVO.walletCardId = dao.walletCardId
                transactionCardVO.isLoadMoreAvailable = dao.isLoadMoreAvailable
                // Transactions are mapped through toTransactionVOs, so any null transaction
                // element inside a card throws NullPointerException.
                transactionCardVO.transactionList = this@TransactionHistoryService.toTransactionVOs(dao.transactionList)
                transactionCardVOs.add(transactionCardVO)
            }

            transactionCardVOs
        }
    }
}
