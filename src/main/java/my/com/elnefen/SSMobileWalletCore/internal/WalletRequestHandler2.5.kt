package my.com.elnefen.SSMobileWalletCore.internal

import java.security.SecureRandom
import my.com.elnefen.SSMobileServiceEngine.dao.BaseDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseMessageDAO
import my.com.elnefen.SSMobileServiceEngine.dao.BaseServiceErrorDAO
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.FavouriteDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.TransactionDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.BindCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TransactionHistoryModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LoginModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.RegisterModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler {

    private var otp: OtpDAO? = null
    private var walletCards2: ArrayList<WalletCardDAO>? = null
    private var billPaymentDetails: ArrayList<BillPaymentDetailDAO>? = null
    private val transactionsByCard: HashMap<String, MutableList<TransactionDAO>> = HashMap()
    private var favourites: MutableList<FavouriteDetailDAO>? = null
    private val baseUrl: String
    private val appVersion: String


    private fun buildForgotPasswordOtpResponse(endpoint: CoreServiceRegistry.ServiceEndpoint, request: Any?): Any? {
        try {
            val requestMessage = ((request as BaseDAO).getMessageObject()) as MessageDAO
            val loginModel = requestMessage.requestModel as RegisterModelDAO
            val responseMessage: BaseMessageDAO = MessageDAO()
            val responseModel: LoginModelDAO = RegisterModelDAO()

            val otpDAO = OtpDAO()
            otpDAO.setOtpPacNo(String.format(StringDecoder.copyValueOf("", 16), SecureRandom().nextInt(9999) + 1))
            otpDAO.setOtpTypeId(SSMobileWalletCoreEnumType.OtpType.OtpTypeForgotPassword.getId())
            otpDAO.setOtpMobileNo(loginModel.userProfile!!.getMobileNo())
            otpDAO.setOtpMobileNoCountryCode(loginModel.userProfile!!.getMobileNoCountryCode())

            otp = otpDAO
            responseModel.setOtp(otpDAO)
            responseMessage.setResponseModel(responseModel)
            return responseMessage

        } catch (walletEmailException: WalletEmailException) {
            return null
        }
    }

    // Looks up the requested transaction; sets an error on the response when none is found.
    private fun buildPartnerMessage(endpoint: CoreServiceRegistry.ServiceEndpoint,
                                    request: Any?): Any {
        val requestMessage = ((request as BaseDAO).getMessageObject()) as MessageDAO
        val transactionHistoryModelDAO = requestMessage.requestModel as TransactionHistoryModelDAO
        val responseMessage: BaseMessageDAO = MessageDAO()

        val transactionHistoryModel =
            buildTransactionHistory(transactionHistoryModelDAO.getTransaction()!!.getTransactionId(),
                transactionHistoryModelDAO.getTransaction()!!.getTransactionTypeId())

        if (transactionHistoryModel.getTransaction() == null)
        {
            val baseServiceError = BaseServiceErrorDAO()
            responseMessage.setError(baseServiceError)
            responseMessage.getError().setCode(StringDecoder.copyValueOf("", 100))
            responseMessage.getError().setMessage(StringDecoder.copyValueOf("", 41))
        }

        responseMessage.setResponseModel(transactionHistoryModel)
        return responseMessage
    }

    private fun buildBindCardResponse(endpoint: CoreServiceRegistry.ServiceEndpoint, request: Any?): Any {
        val responseMessage = MessageDAO()
        val requestMessage = ((request as BaseDAO).getMessageObject()) as MessageDAO
        val bindCardModelDAO = requestMessage.requestModel as BindCardModelDAO

        try {
            val ecomConfig = WalletSessionManager.getInstance().ecomConfig!!
            val bindCardFlag =
                ecomConfig.isBindCardEnabled()
            if (bindCardFlag) {
                loadCards()
            }
        } catch (ssError: SSError) {
            // Ignored; the current card list is returned as is.
        }

        val responseModel = BindCardModelDAO()
        responseModel.setBindCardList(walletCards2)
        responseMessage.setWalletId(getCurrentMobileNo())
        responseMessage.setResponseModel(responseModel)

        return responseMessage
    }

}
