package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.BindCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.DirectSpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ChangeMobileNumberModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ChangePasswordModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LoginModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.RegisterModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO

// Builds the wallet service requests: each request model is wrapped in a MessageDAO,
// sent through sendRequestPayload and the response model is returned.
internal class WalletRequestHandler : BaseRequestSender() {

    @Throws(SSError::class)
    private fun changeMobileNumber(requestContext: RequestContext): Any {
        val model = requestContext.payload as ChangeMobileNumberModelDAO
        if (model.isBiometricEnabled) {
            model.loginBiometricHash = SecureKeyManager.getInstance().getDeviceFingerprint()
        } else {
            model.loginPassword?.let {
                model.loginPassword = SecureKeyManager.getInstance().protectValue(it)
            }
        }
        val wrapper = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().getWalletId()
            requestModel = model
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        return (response as MessageDAO).responseModel as ChangeMobileNumberModelDAO
    }

    @Throws(SSError::class)
    private fun register(requestContext: RequestContext): Any {
        val payload = requestContext.payload as RegisterModelDAO
        val wrapper = MessageDAO().apply {
            walletId = null
            requestModel = payload
        }

        if(!WalletCoreInitializer.isEnvironmentMatch()){
            processServiceInit(requestContext.payload, requestContext)
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        return (response as MessageDAO).responseModel as RegisterModelDAO
    }

    @Throws(SSError::class)
    private fun changePassword(requestContext: RequestContext): Any {
        val payload = requestContext.payload as ChangePasswordModelDAO
        payload.loginPasswordNew?.let {
            payload.loginPasswordNew = SecureKeyManager.getInstance().protectValue(it)
        }
        payload.loginPassword?.let {
            payload.loginPassword = SecureKeyManager.getInstance().protectValue(it)
        }
        if (payload.isResetPassword) {
            payload.otp?.let {
                payload.otpSecKey = SecureKeyManager.getInstance().hashOtp(it)
            }
            payload.otp = null
        }
        val wrapper = MessageDAO().apply {
            requestModel = payload
            if (!payload.isResetPassword) walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext) as MessageDAO
        val payloadDao = response.responseModel as ChangePasswordModelDAO
        if (!payloadDao.isResetPassword) payloadDao.walletId = response.walletId
        return payloadDao
    }

    @Throws(SSError::class)
    private fun login(requestContext: RequestContext): Any {
        val payload = requestContext.payload as RegisterModelDAO
        payload.loginPassword?.let {
            payload.loginPassword = SecureKeyManager.getInstance().protectValue(it)
        }
        payload.otp?.let {
            payload.otpSecKey = SecureKeyManager.getInstance().hashOtp(it)
        }
        payload.otp = null
        val wrapper = MessageDAO().apply {
            walletId = null
            requestModel = payload
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext) as MessageDAO
        val payloadDao = response.responseModel as RegisterModelDAO
        payloadDao.walletId = response.walletId
        if (!StringFormatUtil.isEmptyString(response.token)) {
            WalletSessionManager.getInstance().setAccessToken(response.token)
        }
        return payloadDao
    }

    @Throws(SSError::class)
    private fun updateProfile(requestContext: RequestContext): Any {
        val payload: UpdateProfileModelDAO = requestContext.payload as UpdateProfileModelDAO
        val wrapper = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().getWalletId()
            requestModel = payload
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        return (response as MessageDAO).responseModel as UpdateProfileModelDAO
    }

    @Throws(SSError::class)
    private fun bindCard(requestContext: RequestContext): Any {
        val payload: BindCardModelDAO = requestContext.payload as BindCardModelDAO
        val wrapper = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        val payloadDao = (response as MessageDAO).responseModel as BindCardModelDAO
        storeDeviceId(payloadDao.transactionRequestId)
        return payloadDao
    }

    @Throws(SSError::class)
    private fun queryLogin(requestContext: RequestContext): Any {
        val payload = requestContext.payload as LoginModelDAO
        val wrapper = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        return (response as MessageDAO).responseModel as LoginModelDAO
    }

    @Throws(SSError::class)
    private fun walletTransfer(requestContext: RequestContext): Any {
        val payload = requestContext.payload as WalletTransferModelDAO
        val wrapper = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().getWalletId()
            requestModel = payload
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        return (response as MessageDAO).responseModel as WalletTransferModelDAO
    }

    @Throws(SSError::class)
    private fun directSpending(requestContext: RequestContext): Any {
        val payload = requestContext.payload as DirectSpendingModelDAO
        val wrapper = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().getWalletId()
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        val payloadDao = (response as MessageDAO).responseModel as DirectSpendingModelDAO
        persistSessionId(payloadDao.transactionRequestId)
        return payloadDao
    }

    @Throws(SSError::class)
    private fun walletTransferRefresh(requestContext: RequestContext): Any {
        val payload = requestContext.payload as WalletTransferModelDAO
        val wrapper = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().getWalletId()
            requestModel = payload
        }
        val response = sendRequestPayload(requestContext.serviceType, wrapper, requestContext)
        return (response as MessageDAO).responseModel as WalletTransferModelDAO
    }

}
