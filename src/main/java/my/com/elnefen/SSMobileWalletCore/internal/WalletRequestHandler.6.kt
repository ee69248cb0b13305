package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LoginModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OtpModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UserProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

// Builds wallet requests (card, OTP, login and profile) and sends them through the base request sender.
internal class WalletRequestHandler : BaseRequestSender() {

    // Wallet Card requests
    @Throws(SSError::class)
    private fun requestWalletCard(context: RequestContext): Any {
        val walletCardModelDAO = context.payload as WalletCardModelDAO
        val messageDAO = MessageDAO().apply {
            requestModel = walletCardModelDAO
            walletId = WalletSessionManager.getInstance().customerName
        }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as WalletCardModelDAO
    }

    @Throws(SSError::class)
    private fun requestWalletCardIfValid(context: RequestContext): Any? {
        val walletCardModelDAO = context.payload as WalletCardModelDAO
        val messageDAO = MessageDAO().apply {
            requestModel = walletCardModelDAO
            walletId = WalletSessionManager.getInstance().customerName
        }
        if (checkTopUpStatus(context) && checkBindCardStatus(context) && checkDirectSpendingStatus(context) && checkPreAuthStatus(context) && syncCdcvm(context)) {
            val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
            return responseMessageDAO.responseModel as WalletCardModelDAO
        }

        return null
    }

    @Throws(SSError::class)
    private fun requestOtp(context: RequestContext): Any {
        val walletOtpModelDAO = context.payload as OtpModelDAO?
        val messageDAO = MessageDAO().apply { requestModel = walletOtpModelDAO; walletId = WalletSessionManager.getInstance().customerName }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as OtpModelDAO
    }

    @Throws(SSError::class)
    private fun requestOtpSubmit(context: RequestContext): Any {
        val walletOtpModelDAO = context.payload as OtpModelDAO?
        val messageDAO = MessageDAO().apply { requestModel = walletOtpModelDAO; walletId = WalletSessionManager.getInstance().customerName }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as OtpModelDAO
    }

    @Throws(SSError::class)
    private fun requestOtpWithWallet(context: RequestContext): Any {
        val walletOtpModelDAO = context.payload as OtpModelDAO
        val messageDAO = MessageDAO().apply { requestModel = walletOtpModelDAO }

        // Only these OTP types carry the wallet id
        val otpTypeId = walletOtpModelDAO.otp?.otpTypeId
        val otpType = otpTypeId?.let { SSMobileWalletCoreEnumType.OtpType.fromId(it) }
        if (otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeForgotCdcvmPin ||
            otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeChangeMobileNo ||
            otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeResetCardPin ||
            otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeWithdrawal ||
            otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeUnbindCard ||
            otpType == SSMobileWalletCoreEnumType.OtpType.OtpTypeAccountRemoval) {
            messageDAO.walletId = WalletSessionManager.getInstance().customerName
        }

        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as OtpModelDAO
    }

    @Throws(SSError::class)
    private fun requestUserProfile(context: RequestContext): Any {
        val messageDAO = MessageDAO()
        val walletCardModelDAO = context.payload as WalletCardModelDAO
        if (walletCardModelDAO.selectedWalletCard != null) messageDAO.requestModel = walletCardModelDAO
        messageDAO.walletId = WalletSessionManager.getInstance().customerName

        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as UserProfileModelDAO
    }

    @Throws(SSError::class)
    private fun requestProfileUpdate(context: RequestContext): Any {
        val walletProfileModelDAO = context.payload as UpdateProfileModelDAO
        val messageDAO = MessageDAO().apply { requestModel = walletProfileModelDAO; walletId = WalletSessionManager.getInstance().customerName }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as UpdateProfileModelDAO
    }

    @Throws(SSError::class)
    private fun requestProfileUpdateOtp(context: RequestContext): Any {
        val walletOtpModelDAO = context.payload as OtpModelDAO
        val messageDAO = MessageDAO().apply { requestModel = walletOtpModelDAO; walletId = WalletSessionManager.getInstance().customerName }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as OtpModelDAO
    }

    @Throws(SSError::class)
    private fun requestProfileUpdateConfirm(context: RequestContext): Any {
        val walletProfileModelDAO = context.payload as UpdateProfileModelDAO
        val messageDAO = MessageDAO().apply { requestModel = walletProfileModelDAO; walletId = WalletSessionManager.getInstance().customerName }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as UpdateProfileModelDAO
    }

    @Throws(SSError::class)
    private fun requestLogin(context: RequestContext): Any {
        val walletLoginModelDAO = context.payload as LoginModelDAO
        val messageDAO = MessageDAO().apply { requestModel = walletLoginModelDAO; walletId = WalletSessionManager.getInstance().customerName }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as LoginModelDAO
    }

    @Throws(SSError::class)
    private fun requestLoginVerify(context: RequestContext): Any {
        val walletLoginModelDAO = context.payload as LoginModelDAO
        val messageDAO = MessageDAO().apply { requestModel = walletLoginModelDAO; walletId = WalletSessionManager.getInstance().customerName }
        val responseMessageDAO = sendRequestPayload(context.serviceType, messageDAO, context) as MessageDAO
        return responseMessageDAO.responseModel as LoginModelDAO
    }

    // User Id
    private fun persistUserId(userIdString: String) {
        coreLogger?.debug(StringDecoder.copyValueOf("", 28), userIdString)
        try {
            WalletSessionManager.getInstance().saveLastValue(userIdString)
        } catch (e: SSError) {
        }
    }

    // Session Id
    private fun persistSessionId(sessionIdString: String) {
        coreLogger?.debug(StringDecoder.copyValueOf("", 36), sessionIdString)
        try {
            WalletSessionManager.getInstance().saveSessionToken(sessionIdString)
        } catch (e: SSError) {
        }
    }
}
