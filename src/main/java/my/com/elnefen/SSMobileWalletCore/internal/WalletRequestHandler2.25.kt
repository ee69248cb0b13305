package my.com.elnefen.SSMobileWalletCore.internal

import java.util.ArrayList
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseServiceErrorDAO
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.qrcode.dto.MerchantQRDTO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantCategoryDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.MerchantGroupDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.StatusDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserSessionCreatedDataDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LoginModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.RegisterModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler2 {

    private lateinit var currencyCode: String
    private var preAuthModel: PreAuthModelDAO? = null
    private var merchantCategories: ArrayList<MerchantCategoryDAO>? = null
    private var merchantGroups: ArrayList<MerchantGroupDAO>? = null
    private var directSpendingModel: DirectSpendingModelDAO? = null

    private fun buildLoginResponse2(
        endpoint: ServiceEndpoint,
        data: Any?
    ): Any? {
        return try {
            val messageDAO = (data as BaseDAO).messageObject as MessageDAO
            val loginRequest = messageDAO.requestModel as LoginModelDAO

            val dao = MessageDAO()
            val loginModelDAO = LoginModelDAO()
            loginModelDAO.isBiometricEnabled = loginRequest.isBiometricEnabled

            dao.walletId = messageDAO.walletId
            dao.responseModel = loginModelDAO
            dao
        } catch (e: ProcessingFailure) {
            null
        }
    }

    private fun buildLoyaltyMessage(
        endpoint: ServiceEndpoint,
        data: Any?
    ): Any? {
        return try {
            val requestModel =
                ((data as BaseDAO).messageObject as MessageDAO).requestModel
            val registerDAO = requestModel as RegisterModelDAO

            val dao = MessageDAO()
            val loginModelDAO = RegisterModelDAO()
            loginModelDAO.loginId = registerDAO.loginId
            loginModelDAO.loginTypeId = registerDAO.loginTypeId
            dao.walletId = registerDAO.walletId

            val userSessionCreatedDataDAO = UserSessionCreatedDataDAO()
            val userProfileDAO = UserProfileDAO()
            userProfileDAO.riskProfileAssessmentStatusId =
                SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingReview.id
            userSessionCreatedDataDAO.userProfile = userProfileDAO
            loginModelDAO.userSessionCreatedData = userSessionCreatedDataDAO
            SessionStore.getInstance().userProfile?.riskProfileAssessmentStatusId =
                loginModelDAO.userSessionCreatedData?.userProfile?.riskProfileAssessmentStatusId
            SessionStore.getInstance().userProfile?.eKYCValidityStatusId =
                SSMobileWalletCoreEnumType.EKYCValidityStatus.eKYCValidityStatusValid.id

            dao.responseModel = loginModelDAO

            dao
        } catch (e: ProcessingFailure) {
            null
        }
    }

    private fun buildDirectSpendingResponse(
        endpoint: ServiceEndpoint,
        data: Any?
    ): Any? {
        val requestModel =
            ((data as BaseDAO).messageObject as MessageDAO).requestModel
        val directSpendingModelDAO = requestModel as DirectSpendingModelDAO

        val dao = MessageDAO()
        var gatewayBaseUrl = StringDecoder.copyValueOf("", 12)
        if (directSpendingModelDAO.spendingPassthroughDetail!!.paymentGatewayChannelId == 5) {
            gatewayBaseUrl = ""
        }
        if (directSpendingModelDAO.spendingPassthroughDetail!!.billPaymentDetail != null &&
            directSpendingModelDAO.spendingPassthroughDetail!!.billPaymentDetail!!.billPaymentMethod != SSMobileWalletCoreEnumType.BillPaymentMethod.billPaymentMethodDefault.id
        ) {
            directSpendingModelDAO.spendingPassthroughDetail!!.billPaymentDetail =
                buildMobileTopupDetail(SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id)
        }

        val directSpendingModelDAO1 = DirectSpendingModelDAO()
        directSpendingModelDAO1.transactionRequestId = StringDecoder.copyValueOf("", 86)
        directSpendingModelDAO1.gatewayRequestUrl = withTimestamp(gatewayBaseUrl)
        directSpendingModelDAO1.gatewayBaseUrl =
                StringDecoder.copyValueOf("", 56)
        directSpendingModelDAO1.gatewayRequestUrl = withTimestamp(gatewayBaseUrl)
        directSpendingModelDAO1.gatewayBaseUrl =
                StringDecoder.copyValueOf("", 21)
        dao.responseModel = directSpendingModelDAO1
        this.directSpendingModel = directSpendingModelDAO

        return dao
    }

    @Throws(SSError::class)
    private fun buildCardMessage(
        endpoint: ServiceEndpoint,
        data: Any?
    ): Any? {
        val requestModel1 =
            ((data as BaseDAO).messageObject as MessageDAO).requestModel
        var spendingModelDAO = requestModel1 as SpendingModelDAO

        val dao = MessageDAO()
        val spendingModelDAO1 = SpendingModelDAO()

        val method =spendingModelDAO.spendingDetail?.barcodeData
        val walletCard = findWalletCard(spendingModelDAO.selectedWalletCard?.cardId)
        if(method != null) {
            try {
                val parsed: MerchantQRDTO = MerchantQRHelper.parseMerchantQR(spendingModelDAO.spendingDetail?.barcodeData)
                if (spendingModelDAO.spendingDetail?.amount == null) {
                    if (parsed.pointOfInit.equals(QrCodeType.MERCHANT_DYNAMIC.code, ignoreCase = true)) {
                        parsed.transactionAmount?.let { amount ->
                            spendingModelDAO.spendingDetail?.amount = Math.round(amount.toDouble() * 100).toInt().toString()
                        }
                    }
                    spendingModelDAO.spendingDetail?.merchantName = parsed.merchantName
                    spendingModelDAO.spendingDetail?.currencyCode = currencyCode
                    spendingModelDAO.spendingDetail?.foreignCurrencyCode =
                        spendingModelDAO.spendingDetail?.foreignCurrencyCode
                    spendingModelDAO.spendingDetail?.foreignAmountAuthorized =
                        spendingModelDAO.spendingDetail?.amount
                } else {
                    spendingModelDAO.spendingDetail?.amount =
                        spendingModelDAO.spendingDetail?.amount
                    spendingModelDAO.spendingDetail?.currencyCode = currencyCode
                    spendingModelDAO.spendingDetail?.foreignCurrencyCode =
                        spendingModelDAO.spendingDetail?.foreignCurrencyCode
                    spendingModelDAO.spendingDetail?.foreignAmountAuthorized =
                        spendingModelDAO.spendingDetail?.foreignAmountAuthorized
                    spendingModelDAO.spendingDetail?.merchantName =
                        spendingModelDAO.spendingDetail?.merchantName
                }
                spendingModelDAO.spendingDetail?.referenceId =
                    spendingModelDAO.spendingDetail?.referenceId

            } catch (e: QRParseException) {
            }
        }

        spendingModelDAO1.spendingDetail = spendingModelDAO.spendingDetail
        val amount = spendingModelDAO.spendingDetail?.amount?.toLong() ?: 0L // default 0 if null
        val balance = walletCard?.cardBalance?.toLong() ?: 0L // default 0 if null

        if (amount > balance) {
            dao.error = BaseServiceErrorDAO()
            dao.error.code=StringDecoder.copyValueOf("", 25)
            dao.error.message=StringDecoder.copyValueOf("", 28)
            spendingModelDAO = spendingModelDAO1

        } else {
            val balance = walletCard?.cardBalance?.toLong() ?: 0L          // current balance
            val amount = spendingModelDAO.spendingDetail?.amount?.toLong() ?: 0L  // transaction amount

            val updatedBalance = balance - amount
            walletCard?.cardBalance = updatedBalance.toString()
            spendingModelDAO.selectedWalletCard?.cardBalance = walletCard?.cardBalance

            val status = StatusDAO()
            status.code = SSMobileWalletCoreEnumType.TransactionStatusType.TransactionStatusTypeApproved.id
            status.message = StringDecoder.copyValueOf("", 108)
            spendingModelDAO.status = status

            val transaction = createSpendingTransaction(spendingModelDAO)
            spendingModelDAO.spendingDetail?.approvalCode =
                transaction.spendingDetail?.approvalCode
            spendingModelDAO.spendingDetail?.referenceId = transaction.spendingDetail?.referenceId

            spendingModelDAO.transactionId = transaction.transactionId

        }

        dao.responseModel = spendingModelDAO
        return dao
    }

}
