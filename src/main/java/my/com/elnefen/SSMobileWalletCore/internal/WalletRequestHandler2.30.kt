package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.GatewayType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TopUpMethodType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TopUpDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DuitNowTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

// Handles wallet requests, including building the DuitNow transfer response and
// the top-up session message.
internal class WalletRequestHandler {

    // ─── In-memory state ──────────────────────────────────────────

    private var walletCards: ArrayList<WalletCardDAO>? = ArrayList<WalletCardDAO>()

    private var directSpendingModel: DirectSpendingModelDAO? = null

    private var topUpModel: TopUpModelDAO? = null

    private var userProfiles: ArrayList<UserProfileDAO>? = null

    // ─── Simulated catalogue data ─────────────────────────────────

    private val banks: List<BankDAO> = ArrayList()

// ─── DuitNow Transfer ─────────────────────────────────────────

    @Throws(SSError::class)
    private fun processDuitNowTransfer(
        serviceEndPoint: CoreServiceRegistry.ServiceEndpoint,
        request: Any
    ): Any? {

        try {
            val messageDAO = MessageDAO()

            val requestDao = (request as BaseDAO).messageObject as MessageDAO
            val duitNowModel = requestDao.requestModel as DuitNowTransferModelDAO

            duitNowModel.selectedWalletCard?.cardId?.let { cardId ->
                adjustCardBalance(cardId, duitNowModel.transferDetail?.amountAuthorized, false)
                duitNowModel.selectedWalletCard?.cardBalance = walletCards?.first { it.cardId == cardId }?.cardBalance
            }
            duitNowModel.transferDetail?.transferName = StringDecoder.copyValueOf("", 42)

            duitNowModel.transferDetail?.bankDetail?.bankCode?.let { bankCode ->
                duitNowModel.transferDetail?.bankDetail = banks.first { it.bankCode == bankCode }
            }
            duitNowModel.transferDetail?.processingFee = (Integer.parseInt(duitNowModel.transferDetail?.amountAuthorized!!) - Integer.parseInt( duitNowModel.transferDetail?.amount!!)).toString()
            duitNowModel.transferDetail?.referenceId = "Ref"+System.currentTimeMillis()

            val duitNowTransferModel = DuitNowTransferModelDAO().apply {
                transactionId = System.currentTimeMillis().toString()
                selectedWalletCard = duitNowModel.selectedWalletCard
                transferDetail = duitNowModel.transferDetail
                  status = StatusDAO().apply {
                    code = TransactionStatusType.TransactionStatusTypeApproved.id
                    message = StringDecoder.copyValueOf("", 92)
                }
            }

            messageDAO.responseModel = duitNowTransferModel
            return messageDAO
        } catch (e: ProcessingFailure) {
            return null
        }
    }

// ─── Session Message (Card Top-Up) ────────────────────────────

    private fun buildSessionMessage(
        serviceEndPoint: CoreServiceRegistry.ServiceEndpoint,
        request: Any
    ): Any {

        val requestDao = (request as BaseDAO).messageObject as MessageDAO
        val requestModel = requestDao.requestModel as TopUpModelDAO
        val messageDAO = MessageDAO()
        var testUrl = StringDecoder.copyValueOf("", 30)
        if(requestModel.topUpDetail!!.topUpMethod == TopUpMethodType.TopUpMethodTypeCreditDebitCard.id)  {
            testUrl = ""
        }
        var topUpModel = TopUpModelDAO().apply {
            transactionRequestId = StringDecoder.copyValueOf("", 106)
            selectedWalletCard = findWalletCard(requestModel.selectedWalletCard!!.cardId)
            if(requestModel.topUpDetail!!.gatewayTypeId == GatewayType.GatewayTypeVietinBank.id || requestModel.topUpDetail!!.gatewayTypeId == GatewayType.GatewayTypeVietcomBank.id ){
                otpValidationRequired = true
            }else {
                gatewayRequestUrl = withTimestamp(testUrl)
                gatewayBaseUrl = StringDecoder.copyValueOf("", 8)
            }
            topUpDetail = TopUpDetailDAO().apply {
                channelTypeId = requestModel.topUpDetail!!.channelTypeId
                amount = requestModel.topUpDetail!!.amount
                topUpMethod = requestModel.topUpDetail!!.topUpMethod
                processingFee = requestModel.topUpDetail!!.processingFee
            }
        }
        messageDAO.responseModel = topUpModel
        this.topUpModel = requestModel
        return messageDAO
    }




}
