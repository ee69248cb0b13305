package my.com.elnefen.SSMobileWalletCore.internal

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.stream.Collectors
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseMessageDAO
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TopUpDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DuitNowTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {
    private var counter: Int = 0
    private var isEnabled: Boolean = false
    private var walletCards: ArrayList<WalletCardDAO>? = null
    private val currencyCode: String
    private val banks: List<BankDAO>

    private var topUpModel: TopUpModelDAO? = null
    private var preAuthModel: PreAuthModelDAO? = null
    private var withdrawalModel: WithdrawalModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var walletCards2: ArrayList<WalletCardDAO>? = null

    @Throws(SSError::class)
    private fun prepareTransfer(serviceRegistry: CoreServiceRegistry.ServiceEndpoint?, source: Any?): Any? {
        val dao: BaseMessageDAO = MessageDAO()
        var requestModel: DuitNowTransferModelDAO = ((source as BaseDAO).messageObject as MessageDAO).requestModel as DuitNowTransferModelDAO

        val selectedCardId = requestModel.selectedWalletCard?.cardId
        if (selectedCardId != null) {
            requestModel.selectedWalletCard?.cardBalance = this.walletCards?.first { it.cardId == selectedCardId }?.cardBalance
        }

        requestModel.transferDetail?.transferName = StringDecoder.copyValueOf("", 78)
        val bankCode = requestModel.transferDetail?.bankDetail?.bankCode
        if (bankCode != null) {
            requestModel.transferDetail?.bankDetail = this.banks.first { it.bankCode == bankCode }
        }
        requestModel.transferDetail?.rppTrxnId = StringDecoder.copyValueOf("", 74)

        if (!StringFormatUtil.isEmptyString(requestModel.transferDetail?.amount) && !StringFormatUtil.isEmptyString(requestModel.transferDetail?.transferNote)) {
            requestModel.transferDetail?.processingFee = StringDecoder.copyValueOf("", 88)
            requestModel.transferDetail?.amountAuthorized = (requestModel.transferDetail?.amount!!.toInt() + requestModel.transferDetail?.processingFee!!.toInt()).toString()
        }

        val responseModel = DuitNowTransferModelDAO()
        responseModel.selectedWalletCard = requestModel.selectedWalletCard
        responseModel.transferDetail = requestModel.transferDetail
        dao.responseModel = responseModel

        return dao
    }

    private fun buildUserSessionMessage(serviceRegistry: CoreServiceRegistry.ServiceEndpoint?, source: Any?): Any? {
        val requestModel: TopUpModelDAO = ((source as BaseDAO).messageObject as MessageDAO).requestModel as TopUpModelDAO
        val replyDao: BaseMessageDAO = MessageDAO()
        val dao: TopUpModelDAO = TopUpModelDAO()

        if (requestModel.transactionRequestId == null && !requestModel.isAsyncCheck) {
            val status: SSMobileWalletCoreEnumType.TransactionStatusType = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved
            val cardBalanceSetByUser = findWalletCard(requestModel.selectedWalletCard!!.cardId)

            val selectedCard = WalletCardDAO()
            selectedCard.cardId = requestModel.selectedWalletCard!!.cardId
            selectedCard.cardBalance = cardBalanceSetByUser!!.cardBalance
            dao.selectedWalletCard = selectedCard
            if (requestModel.topUpDetail?.topUpMethod == SSMobileWalletCoreEnumType.TopUpMethodType.TopUpMethodTypeCreditDebitCard.id) {
                dao.maxTopUpAmount = calculateRemainingEmoney(requestModel.selectedWalletCard!!.cardId)
                dao.minTopUpAmount = StringDecoder.copyValueOf("", 23)
            } else {
                // Remaining e-money allowance is the configured maximum minus the current card balance
                val walletConfig: WalletConfigDAO = SessionStore.getInstance().walletConfig!!
                val emoneyTopUpLimit: Double = walletConfig.emoneyMaxAmt!!.toDouble() - selectedCard.cardBalance!!.toDouble()
                val df = DecimalFormat("", DecimalFormatSymbols(Locale.US))

                dao.maxTopUpAmount = df.format(emoneyTopUpLimit)
                dao.minTopUpAmount = StringDecoder.copyValueOf("", 118)
            }

            val statusDao = StatusDAO()
            statusDao.code = status.id
            statusDao.message = SSMobileWalletCoreEnumType.TransactionStatusType.fromId(status.id).toString()
            dao.status = statusDao
        }
        dao.transactionId = generateTransactionId(SSMobileWalletCoreEnumType.TransactionType.TransactionTypeTopUp)

        if (requestModel.transactionRequestId != null && !requestModel.isAsyncCheck) {
            val status: SSMobileWalletCoreEnumType.TransactionStatusType = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved
            val cardBalanceSetByUser = findWalletCard(topUpModel!!.selectedWalletCard!!.cardId)

            if (topUpModel != null) {
                this.adjustCardBalance(this.topUpModel!!.selectedWalletCard!!.cardId, this.topUpModel!!.topUpDetail!!.amount, true)

                if (cardBalanceSetByUser != null) {
                    val selectedCard = WalletCardDAO()
                    selectedCard.cardId = cardBalanceSetByUser.cardId
                    selectedCard.cardBalance = cardBalanceSetByUser.cardBalance
                    dao.selectedWalletCard = selectedCard

                    val topUpDetail = TopUpDetailDAO()
                    topUpDetail.channelTypeId = this.topUpModel!!.topUpDetail!!.channelTypeId
                    topUpDetail.amount = this.topUpModel!!.topUpDetail!!.amount
                    topUpDetail.currencyCode = this.currencyCode
                    topUpDetail.topUpMethod = this.topUpModel!!.topUpDetail!!.topUpMethod
                    topUpDetail.processingFee = this.topUpModel!!.topUpDetail!!.processingFee
                    topUpDetail.bindCardRequestFailed = false

                    val tempCard = this.topUpModel!!.topUpDetail!!.creditDebitCard

                    val updatedCard: WalletCardDAO? = if (tempCard!!.cardId != null) {
                        this.walletCards2!!.stream().filter {
                            it.cardId.equals(this.topUpModel!!.topUpDetail!!.creditDebitCard!!.cardId)
                        }.collect(Collectors.toList()).get(0)
                    } else {
                        tempCard
                    }
                    val creditCard: WalletCardDAO = WalletCardDAO()

                    creditCard.cardId = updatedCard!!.cardId
                    creditCard.cardStatusTypeId = updatedCard!!.cardStatusTypeId
                    creditCard.cardName = updatedCard!!.cardName
                    creditCard.cardNumber = updatedCard!!.cardNumber
                    creditCard.cardTypeId = updatedCard!!.cardTypeId
                    creditCard.profileId = updatedCard!!.profileId
                    creditCard.issuingBankName = updatedCard!!.issuingBankName
                    creditCard.expiryDate = updatedCard!!.expiryDate

                    topUpDetail.creditDebitCard = creditCard


                    dao.topUpDetail = topUpDetail
                    val statusDao = StatusDAO()
                    statusDao.code = status.id
                    statusDao.message = SSMobileWalletCoreEnumType.TransactionStatusType.fromId(status.id).toString()
                    dao.status = statusDao
                    val transactionDao = this.createTopUpTransaction(dao!!)
                    dao.transactionId = transactionDao.transactionId
                    dao.transactionRequestId = null
                }
                this.topUpModel = null
            }
        }
        if (requestModel.isAsyncCheck) {
            dao.transactionRequestId = requestModel.transactionRequestId
        }
        replyDao.responseModel = dao
        return replyDao
    }

    @Throws(SSError::class)
    private fun buildCreditMessage(serviceRegistry: CoreServiceRegistry.ServiceEndpoint?, source: Any?): Any? {
        val reqEntry = ((source as BaseDAO).messageObject as MessageDAO).requestModel as WalletCardModelDAO
        val replyDao: BaseMessageDAO = MessageDAO()
        val respDao: WalletCardModelDAO = WalletCardModelDAO()
        val cardRef = WalletCardDAO()

        cardRef.cardId = reqEntry.selectedWalletCard!!.cardId
        // Enable HCE on the first wallet card whose id matches, ignoring case
        if (reqEntry.selectedWalletCard!!.cardId != null) {
            cardRef.cardId = reqEntry.selectedWalletCard!!.cardId
            for (existingCard in this.walletCards!!) {
                if (existingCard.cardId.equals(cardRef.cardId, true)) {
                    existingCard.setHCEEnable(true)
                    break
                }
            }
        }
        respDao.selectedWalletCard = cardRef
        replyDao.responseModel = respDao
        return replyDao
    }
}
