package my.com.elnefen.SSMobileWalletCore.internal

import java.security.SecureRandom
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.internal.DataProcessManager.CoreServiceType
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WithdrawalDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler {

    companion object {
        private var instance: WalletRequestHandler? = null

        @JvmStatic
        fun getInstance(): WalletRequestHandler? {
            return instance
        }
    }

    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var preAuthModel: PreAuthModelDAO? = null
    private var withdrawalModel: WithdrawalModelDAO? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var otp: OtpDAO? = null
    private var userSession: UserSessionCreatedDataDAO? = null
    private val withdrawalServiceCharges: String
    private val walletCurrencyCode: String

    // Orders cards by descending numeric card id; an empty id counts as 0.
    private class CardIdComparator : Comparator<WalletCardDAO> {

        override fun compare(p0: WalletCardDAO?, p1: WalletCardDAO?): Int {
            val firstCountryIdStr = p0!!.cardId
            val secondCountryIdStr = p1!!.cardId

            var firstCardId = 0
            var secondCardId = 0

            if(firstCountryIdStr != "")
                firstCardId = firstCountryIdStr?.toInt()!!

            if(secondCountryIdStr != "")
                secondCardId = secondCountryIdStr?.toInt()!!

            return if (firstCardId > secondCardId)
                -1
            else if (firstCardId < secondCardId)
                1
            else
                0
        }
    }

    @Throws(SSError::class)
    private fun addWalletCard(wsEnumType: CoreServiceType?, param: Any?): Any? {
        val dao = param as BaseDAO
        val requestMessage = dao.messageObject as MessageDAO
        val requestModel = requestMessage.requestModel as WalletCardModelDAO

        val walletCard = walletCards?.first {
            it.walletAccountNo == requestModel.selectedWalletCard?.walletAccountNo
        }

        val maxCardId = walletCards?.last()?.cardId
        val cardId = when {
            walletCards != null && maxCardId != null -> (maxCardId.toInt() + 1).toString();else ->
                ""
        }
        val dropLastNo = 3
        val maskCardNumber = walletCard?.cardNumber?.dropLast(dropLastNo)
        val cardNo = maskCardNumber + cardId
        walletCard?.let {
            it.cardId = cardId
            it.cardNumber = cardNo
            it.cardStatusTypeId = SSMobileWalletCoreEnumType.CardStatusType.CardStatusTypePendingActivation.id
        }
        walletCards?.let {
            if(it.size > 1) {
                it.sortWith(CardIdComparator())
            }
        }

        val responseModel = WalletCardModelDAO().apply {
            selectedWalletCard = walletCard
        }
        val responseMessage = MessageDAO().apply {
            this.responseModel = responseModel
        }
        return responseMessage
    }

    @Throws(SSError::class)
    private fun buildProxyMessage(wsEnumType: CoreServiceType?, param: Any?): Any? {
        val dao = param as BaseDAO
        val requestMessage = dao.messageObject as MessageDAO
        val requestModel = requestMessage.requestModel as WithdrawalModelDAO
        val responseMessage = MessageDAO()
        val responseModel = WithdrawalModelDAO()
        val tempWalletCard = requestModel.selectedWalletCard
        val walletCard = findWalletCard(tempWalletCard?.cardId)
        val selectedWalletCard = WalletCardDAO().apply {
            this.cardId = walletCard?.cardId
            this.cardBalance = walletCard?.cardBalance
            this.frozenBalance = StringDecoder.copyValueOf("", 45)
        }
        responseModel.selectedWalletCard = selectedWalletCard

        val maxAmount = walletCard?.cardBalance?.toLong() ?: 0L
        val networkServiceCharges = withdrawalServiceCharges.toLong()
        val netMaxAmount = maxAmount - networkServiceCharges
        when(withdrawalModel) {
            null -> {
                val withdrawalDetail = WithdrawalDetailDAO().apply {
                    this.withdrawalCharges = withdrawalServiceCharges
                    this.withdrawalMaxAmount = netMaxAmount.toString()
                }
                responseModel.withdrawalDetail = withdrawalDetail
                withdrawalModel = responseModel
            }
            else -> {
                val withdrawalDetail = WithdrawalDetailDAO().apply {
                    this.withdrawalMaxAmount = netMaxAmount.toString()
                    this.withdrawalCharges = withdrawalServiceCharges
                    this.isSaveDetailForFuture = withdrawalModel?.withdrawalDetail?.isSaveDetailForFuture
                    if(this.isSaveDetailForFuture == true) {
                        this.bankId = withdrawalModel?.withdrawalDetail?.bankId ?: -1
                        this.accountNo = withdrawalModel?.withdrawalDetail?.accountNo
                    }
                }
                responseModel.withdrawalDetail = withdrawalDetail
                withdrawalModel?.withdrawalDetail = responseModel.withdrawalDetail
            }
        }

        responseMessage.responseModel = responseModel
        return responseMessage
    }

    private fun buildSplitBillMessage(wsEnumType: CoreServiceType?, param: Any?): Any? {
        try {
            val dao = param as BaseDAO
            val requestMessage = dao.messageObject as MessageDAO
            val requestModel = requestMessage.requestModel as PreAuthModelDAO
            val responseMessage = MessageDAO()
            val responseModel = PreAuthModelDAO().apply {
                this.transactionRequestId = StringDecoder.copyValueOf("", 54)
                this.gatewayRequestUrl = withTimestamp("")
                this.gatewayBaseUrl = StringDecoder.copyValueOf("", 97)
            }
            responseMessage.responseModel = responseModel

            preAuthModel = requestModel
            return responseMessage
        } catch (pf: ProcessingFailure) {
            return null
        }
    }

    private fun buildWalletEventMessage(wsEnumType: CoreServiceType?, param: Any?): Any? {
        val dao = param as BaseDAO
        val requestMessage = dao.messageObject as MessageDAO
        val requestModel = requestMessage.requestModel as WithdrawalModelDAO
        val responseMessage = MessageDAO()
        val responseModel = WithdrawalModelDAO()

        if(requestModel.transactionRequestId == withdrawalModel?.transactionRequestId) {
            val walletCard = findWalletCard(withdrawalModel?.selectedWalletCard?.cardId)
            val totalAmount = withdrawalModel?.selectedWalletCard?.cardBalance?.toLong() ?: 0L
            val totalServiceCharges = withdrawalModel?.withdrawalDetail?.withdrawalCharges?.toLong() ?: 0L
            val totalNetAmount = totalAmount - totalServiceCharges
            val selectedWalletCard = walletCard?.apply {
                this.cardId = cardId
                this.cardBalance = totalNetAmount.toString()
                this.frozenBalance = withdrawalModel?.selectedWalletCard?.frozenBalance
            }
            responseModel.selectedWalletCard = selectedWalletCard

            val withdrawalDetail = WithdrawalDetailDAO()
            withdrawalModel?.withdrawalDetail?.let {
                withdrawalDetail.apply {
                    this.channelTypeId = it.channelTypeId
                    this.amount = it.amount
                    this.currencyCode = walletCurrencyCode
                    this.withdrawalCharges = it.withdrawalCharges
                    this.withdrawalNetAmount = it.withdrawalNetAmount
                    this.bankName = it.bankName
                    this.accountNo = it.accountNo
                    this.accountName = it.accountName
                }
            }
            responseModel.withdrawalDetail = withdrawalDetail

            val status = StatusDAO().apply {
                this.code = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeProcessing.id
                this.message = StringDecoder.copyValueOf("", 40)
            }
            responseModel.status = status

            val otp = OtpDAO().apply {
                this.otpTypeId = SSMobileWalletCoreEnumType.OtpType.OtpTypeWithdrawal.id
                this.otpPacNo = StringDecoder.copyValueOf("", 67).format(SecureRandom().nextInt(9999) + 1)
                this.otpMobileNo = userSession?.userProfile?.mobileNo
                this.otpMobileNoCountryCode = userSession?.userProfile?.mobileNoCountryCode
            }
            this.otp = otp
            responseModel.otp = otp

            val withdrawal = createWithdrawalTransaction(responseModel)
            responseModel.transactionId = withdrawal.transactionId
        }

        responseMessage.responseModel = responseModel
        return responseMessage
    }

}
