package my.com.elnefen.SSMobileWalletCore.internal

import java.util.Calendar
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseServiceErrorDAO
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardAccountType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.CardType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.EKYCStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.GatewayType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TopUpMethodType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TransactionStatusType
import my.com.elnefen.SSMobileWalletCore.service.dao.BankDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.BindCardDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.BindCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler {

    // <editor-fold desc="Properties">
    private var userSession: UserSessionCreatedDataDAO? = null
    private var otp: OtpDAO? = null
    private var walletCard: WalletCardDAO? = null
    private var walletCards: ArrayList<WalletCardDAO>? = null
    private var topUpModel: TopUpModelDAO? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    // </editor-fold>



    private fun buildBindCardResponse(serviceType: CoreServiceDispatcher.CoreServiceType, serviceRequest: Any?): Any? {

        try {

            val requestMessage = (serviceRequest as BaseDAO).messageObject as MessageDAO
            val requestModel = requestMessage.requestModel as BindCardModelDAO

            val messageDAO = MessageDAO()
            val bindCardModelDAO = BindCardModelDAO()
            bindCardModelDAO.transactionRequestId = StringDecoder.copyValueOf("", 19)

            if (requestModel.bindCardDetail!!.gatewayTypeId == GatewayType.GatewayTypeVietinBank.id) {
                bindCardModelDAO.otpValidationRequired = true
            }
            else {
                bindCardModelDAO.gatewayRequestUrl = withTimestamp("")
                bindCardModelDAO.gatewayBaseUrl = StringDecoder.copyValueOf("", 74)
            }

            messageDAO.walletId = requestMessage.walletId

            messageDAO.responseModel = bindCardModelDAO


            //* generate walletCard
            if (walletCards == null) {
                walletCards = arrayListOf()
            }
            val walletCardId: String?
            if (walletCards!!.size > 0) {
                walletCardId = walletCards!![walletCards!!.size-1].cardId
            } else {
                walletCardId = StringDecoder.copyValueOf("", 35)
            }

            walletCard = WalletCardDAO()
            walletCard!!.cardId = (walletCardId!!.toInt() + 10).toString()
            walletCard!!.cardStatusTypeId = CardStatusType.CardStatusTypeActive.id
            walletCard!!.cardNumber = requestModel.bindCardDetail!!.creditDebitCard!!.cardNumber
            walletCard!!.cardHolderName = requestModel.bindCardDetail!!.creditDebitCard!!.cardHolderName
            walletCard!!.profileId = requestModel.bindCardDetail!!.creditDebitCard!!.profileId
            walletCard!!.gatewayTypeId = requestModel.bindCardDetail!!.gatewayTypeId
            walletCard!!.linkedDateTime = (Calendar.getInstance().timeInMillis).toString()
            walletCard!!.cardAccountTypeId = if (requestModel.bindCardDetail!!.ecomMethodId == TopUpMethodType.TopUpMethodTypeOnlineBanking.id) {
                CardAccountType.CardAccountTypeCASA.id
            } else {
                CardAccountType.CardAccountTypeCreditDebit.id
            }
            var bankName = StringDecoder.copyValueOf("", 68)
            if (requestModel.bindCardDetail!!.creditDebitCard!!.bankId > 0) {
                val bankList: List<BankDAO> = userSession!!.appFeatureConfig!!.walletConfig!!.gatewayBankList!!
                for (bank: BankDAO in bankList) {
                    if (bank.bankId == requestModel.bindCardDetail!!.creditDebitCard!!.bankId) {
                        bankName = "${bank.bankShortName}"
                        break
                    }
                }
                walletCard!!.bankId = requestModel.bindCardDetail!!.creditDebitCard!!.bankId
                walletCard!!.issuingBankName = bankName
                walletCard!!.cardTypeId = CardType.CardTypeUnknown.id
            } else {
                walletCard!!.cardTypeId = CardType.CardTypeVisa.id
            }
            walletCard!!.cardName = (bankName + "" + walletCard!!.cardId)
            walletCard!!.expiryDate = requestModel.bindCardDetail!!.creditDebitCard!!.expiryDate

            return messageDAO
        }
        catch (processingFailure: ProcessingFailure) {
            return null
        }
    }



    private fun buildDocumentMessage(serviceType: CoreServiceDispatcher.CoreServiceType, serviceRequest: Any?): Any {

        val requestMessage = (serviceRequest as BaseDAO).messageObject as MessageDAO
        val requestModel = requestMessage.requestModel as WalletTransferModelDAO

        val responseMessage = MessageDAO()
        val responseModel: WalletTransferModelDAO? = findMatchingTransfer(requestModel)

        if (responseModel == null) {
            responseMessage.error = BaseServiceErrorDAO()
            responseMessage.error.code = StringDecoder.copyValueOf("", 71)
            responseMessage.error.message = StringDecoder.copyValueOf("", 3)
        }
        responseMessage.responseModel = responseModel

        return responseMessage
    }



    private fun completeCardBinding(serviceType: CoreServiceDispatcher.CoreServiceType, serviceRequest: Any?): Any? {

        try {

            val requestMessage = (serviceRequest as BaseDAO).messageObject as MessageDAO
            val requestModel = requestMessage.requestModel as BindCardModelDAO

            val messageDAO = MessageDAO()

            val bindCardModelDAO = BindCardModelDAO()
            val bindCardDetail = BindCardDetailDAO()
            walletCard?.let {
                walletCards!!.add(it)
            }
            bindCardDetail.creditDebitCard = walletCard

            val walletProfile = userSession!!.userProfile!!.walletProfileList!![0]
            if (walletProfile.profileTypeId == ProfileType.ProfileTypePersonalUnverified.id) {
                if (userSession!!.userProfile!!.ekycStatusId == EKYCStatus.eKYCStatusVerified.id) {
                    walletProfile.profileTypeId = ProfileType.ProfileTypePersonalVerified.id

                    userSession!!.appFeatureConfig!!.walletConfig!!.userPermissionFeatureConfig = buildPermissionConfig(ProfileType.ProfileTypePersonalVerified)

                    userSession!!.appFeatureConfig!!.walletConfig!!.emoneyMaxAmt = StringDecoder.copyValueOf("", 43)
                }
            }

            bindCardModelDAO.transactionRequestId = StringDecoder.copyValueOf("", 53)
            val status = StatusDAO()
            status.code = TransactionStatusType.TransactionStatusTypeApproved.id
            status.message = StringDecoder.copyValueOf("", 33)
            bindCardModelDAO.status = status
            bindCardModelDAO.bindCardDetail = bindCardDetail
            if (requestModel.isAsyncCheck) {
                bindCardModelDAO.transactionRequestId = bindCardModelDAO.transactionRequestId
            }

            messageDAO.responseModel = bindCardModelDAO

            walletCard = null

            return messageDAO
        }
        catch (processingFailure: ProcessingFailure) {
            return null
        }
    }
}
