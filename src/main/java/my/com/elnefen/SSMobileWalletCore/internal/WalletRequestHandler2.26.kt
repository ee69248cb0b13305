package my.com.elnefen.SSMobileWalletCore.internal

import java.util.stream.Collectors
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.SpendingPassthroughDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DuitNowTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2(
    private val banks: List<BankDAO> = emptyList()
) {

    // ---- Constants ---------------------------------------------------------

    companion object {
        private const val INCREMENT_BY_ONE = 1
    }

    // ---- Mutable state -----------------------------------------------------

    private var directSpendingModel: DirectSpendingModelDAO? = null
    private var walletCards2: ArrayList<WalletCardDAO>? = null
    private var favourites: MutableList<FavouriteDetailDAO>? = null
    private var otp: OtpDAO? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null

    // ---- Generic response builders -----------------------------------------

    /** Builds the direct spending response, copying passthrough details from the stored model. */
    private fun buildDirectSpendingResponse2(
        endpoint: CoreServiceRegistry.ServiceEndpoint,
        request: Any?
    ): Any {
        val baseDAO = request as BaseDAO
        val messageDAO = baseDAO.messageObject as MessageDAO
        val requestModel = messageDAO.requestModel as DirectSpendingModelDAO

        val baseMessageDAO = MessageDAO()
        val responseModel = DirectSpendingModelDAO()

        if (requestModel.transactionRequestId == null && !requestModel.isAsyncCheck) {
            val type = TransactionStatusType.TransactionStatusTypeApproved
            responseModel.status = StatusDAO().apply {
                code = type.id
                message = TransactionStatusType.fromId(type.id).toString()
            }
        }

        if (requestModel.transactionRequestId != null && !requestModel.isAsyncCheck) {
            val type = TransactionStatusType.TransactionStatusTypeApproved

            if (directSpendingModel != null) {
                val highFreqModel = SpendingPassthroughDetailDAO()
                highFreqModel.channelTypeId = directSpendingModel!!.spendingPassthroughDetail!!.channelTypeId
                highFreqModel.amount = directSpendingModel!!.spendingPassthroughDetail!!.amount
                highFreqModel.traceNo = directSpendingModel!!.spendingPassthroughDetail!!.traceNo
                highFreqModel.paymentGatewayChannelId =
                    directSpendingModel!!.spendingPassthroughDetail!!.paymentGatewayChannelId
                highFreqModel.billPaymentDetail = directSpendingModel!!.spendingPassthroughDetail!!.billPaymentDetail
                highFreqModel.paymentMethod = directSpendingModel!!.spendingPassthroughDetail!!.paymentMethod
                highFreqModel.gatewayTypeId = directSpendingModel!!.spendingPassthroughDetail!!.gatewayTypeId
                highFreqModel.isBindCardRequestFailed = false
                highFreqModel.processingFee = directSpendingModel!!.spendingPassthroughDetail!!.processingFee

                val cardModel = WalletCardDAO()
                val requestedCard = directSpendingModel!!.spendingPassthroughDetail!!.creditDebitCard!!

                val resolvedCard = if (requestedCard.cardId != null) {
                    walletCards2!!.stream()
                        .filter { matchesSpendingCard(this, it) }
                        .collect(Collectors.toList())[0]
                } else requestedCard

                cardModel.cardId = resolvedCard.cardId
                cardModel.cardStatusTypeId = resolvedCard.cardStatusTypeId
                cardModel.cardName = resolvedCard.cardName
                cardModel.cardNumber = resolvedCard.cardNumber
                cardModel.cardTypeId = resolvedCard.cardTypeId
                cardModel.profileId = resolvedCard.profileId
                cardModel.issuingBankName = resolvedCard.issuingBankName
                cardModel.expiryDate = resolvedCard.expiryDate

                highFreqModel.creditDebitCard = cardModel
                responseModel.spendingPassthroughDetail = highFreqModel

                responseModel.status = StatusDAO().apply {
                    code = type.id
                    message = TransactionStatusType.fromId(type.id).toString()
                }

                responseModel.transactionId = createSpendingTransaction(responseModel).transactionId
                responseModel.transactionRequestId = null
            }
        }

        if (requestModel.isAsyncCheck) {
            responseModel.transactionRequestId = requestModel.transactionRequestId
        }

        baseMessageDAO.responseModel = responseModel
        return baseMessageDAO
    }

    private fun buildCategoryMessage(
        endpoint: CoreServiceRegistry.ServiceEndpoint,
        request: Any?
    ): Any {
        val baseDAO = request as BaseDAO
        val messageDAO = baseDAO.messageObject as MessageDAO
        val requestModel = messageDAO.requestModel as SpendingModelDAO

        val baseMessageDAO = MessageDAO()
        val responseModel = SpendingModelDAO()

        val walletCard = findWalletCard(requestModel.selectedWalletCard?.cardId)
        responseModel.selectedWalletCard = requestModel.selectedWalletCard

        responseModel.spendingDetail = SpendingDetailDAO().apply {
            rppTrxnId = requestModel.spendingDetail?.rppTrxnId
            foreignCurrencyCode = StringDecoder.copyValueOf("", 50)
            foreignCurrencyRate = StringDecoder.copyValueOf("", 76)
            foreignAmountAuthorized = requestModel.spendingDetail?.amount

            // Converts the foreign amount at the foreign currency rate
            requestModel.spendingDetail?.amount?.let { amount ->
                val foreignAmount = amount.toLong()
                val rate = foreignCurrencyRate

                amountAuthorized =
                    (if (rate != null) (foreignAmount / rate.toDouble()).toLong() else 0L).toString()
            }
        }

        requestModel.selectedWalletCard?.cardBalance = walletCard?.cardBalance

        responseModel.status = StatusDAO().apply {
            code = TransactionStatusType.TransactionStatusTypeApproved.id
            message = StringDecoder.copyValueOf("", 90)
        }

        baseMessageDAO.responseModel = responseModel
        return baseMessageDAO
    }

    private fun processFavouriteAction(
        endpoint: CoreServiceRegistry.ServiceEndpoint,
        request: Any?
    ): Any {
        val response = MessageDAO()

        val baseDAO = request as BaseDAO
        val messageDAO = baseDAO.messageObject as MessageDAO
        val requestModel = messageDAO.requestModel as DuitNowTransferModelDAO

        var favouriteDetailSubmit: FavouriteDetailDAO? = null

        requestModel.favouriteDetail?.takeIf {
            requestModel.favouriteActionTypeId ==
                    SSMobileWalletCoreEnumType.FavouriteActionType.FavouriteActionTypeCreate.id
        }?.let { detail ->
            favouriteDetailSubmit = detail
            detail.favId = favourites!!.last().favId + INCREMENT_BY_ONE

            val bankCode = detail.bankDetail?.bankCode
            val bankDetail = banks.firstOrNull { it.bankCode == bankCode }

            if (bankDetail != null) {
                favouriteDetailSubmit?.bankDetail?.apply {
                    this.bankCode = bankDetail.bankCode
                    this.bankName = bankDetail.bankName
                    this.bankLogoUrl = bankDetail.bankLogoUrl
                }
            }

            favourites!!.add(favouriteDetailSubmit!!)
        }

        requestModel.favouriteDetail?.takeIf {
            requestModel.favouriteActionTypeId ==
                    SSMobileWalletCoreEnumType.FavouriteActionType.FavouriteActionTypeUpdate.id
        }?.let { detail ->
            favouriteDetailSubmit = favourites!!.firstOrNull { it.favId == detail.favId }
                ?: throw NoSuchElementException(StringDecoder.copyValueOf("", 61))

            favouriteDetailSubmit?.favNickName = detail.favNickName
        }

        requestModel.favouriteDetail?.takeIf {
            requestModel.favouriteActionTypeId ==
                    SSMobileWalletCoreEnumType.FavouriteActionType.FavouriteActionTypeDelete.id
        }?.let { detail ->
            val deletedItem = favourites!!.firstOrNull { it.favId == detail.favId }
                ?: throw NoSuchElementException(StringDecoder.copyValueOf("", 33))

            favouriteDetailSubmit = FavouriteDetailDAO().apply {
                favId = deletedItem.favId
                favNickName = deletedItem.favNickName
                bankDetail = BankDAO().apply {
                    bankCode = deletedItem.bankDetail?.bankCode
                }
                duitNowAccountType = deletedItem.duitNowAccountType
                duitNowTransferType = deletedItem.duitNowTransferType
                duitNowTransferValue = deletedItem.duitNowTransferValue
                passportIssuingCountryCode = deletedItem.passportIssuingCountryCode
            }

            favourites!!.removeIf { it.favId == detail.favId }
        }

        val responseModel = DuitNowTransferModelDAO().apply {
            favouriteActionTypeId = requestModel.favouriteActionTypeId
            favouriteDetail = favouriteDetailSubmit
        }

        response.responseModel = responseModel
        return response
    }
}
