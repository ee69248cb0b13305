package my.com.elnefen.SSMobileWalletCore.internal

import java.util.Calendar
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LoginModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.LogoutModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.NotificationModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.RegisterModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

class WalletRequestHandler : BaseRequestSender() {

    @Throws(SSError::class)
    private fun register(context: RequestContext): Any {
        val inputModel = context.payload as RegisterModelDAO
        val message = MessageDAO().apply {
            requestModel = inputModel
            walletId = WalletSessionManager.getInstance().walletId
        }
        val responseMessage = processServiceRequest(context.serviceType, message, context)
        return (responseMessage as MessageDAO).responseModel as RegisterModelDAO
    }

    @Throws(SSError::class)
    private fun updateCdcvmPin(context: RequestContext): Any {
        val inputModel = context.payload as LoginModelDAO
        val message = MessageDAO().apply {
            requestModel = inputModel
            walletId = WalletSessionManager.getInstance().walletId
        }
        val cdcvmPinHash = inputModel.cdcvmPinHash
        inputModel.cdcvmPinHash = SecureKeyManager.getInstance().encryptSecret(cdcvmPinHash)
        val responseMessage = processServiceRequest(context.serviceType, message, context)
        return (responseMessage as MessageDAO).responseModel as LoginModelDAO
    }

    @Throws(SSError::class)
    private fun updateProfileDetails(context: RequestContext): Any {
        val inputModel = context.payload as UpdateProfileModelDAO
        val message = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().walletId
            requestModel = inputModel
        }
        val responseMessage = processServiceRequest(context.serviceType, message, context)
        return (responseMessage as MessageDAO).responseModel as UpdateProfileModelDAO
    }

    @Throws(SSError::class)
    private fun notification(context: RequestContext): Any {
        val inputModel = context.payload as NotificationModelDAO
        val message = MessageDAO().apply {
            requestModel = inputModel
            walletId = WalletSessionManager.getInstance().walletId
        }
        val responseMessage = processServiceRequest(context.serviceType, message, context)
        return (responseMessage as MessageDAO).responseModel as NotificationModelDAO
    }

    @Throws(SSError::class)
    private fun logout(context: RequestContext): Any {
        val inputDao = context.payload as LogoutModelDAO

        val message = MessageDAO().apply {
            requestModel = inputDao
            walletId = WalletSessionManager.getInstance().walletId
        }

        val responseMessageDAO = processServiceRequest(context.serviceType, message, context)
        return (responseMessageDAO as MessageDAO).responseModel as LogoutModelDAO
    }

    @Throws(SSError::class)
    private fun updateProfile2(context: RequestContext): Any {
        val inputModel = context.payload as UpdateProfileModelDAO
        val message = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().walletId
            requestModel = inputModel
        }
        val responseMessage = processServiceRequest(context.serviceType, message, context)
        return (responseMessage as MessageDAO).responseModel as UpdateProfileModelDAO
    }

    /**
     * 电商功能已启用且需要同步时，向服务器提交 CDCVM 哈希；始终返回 true。
     */
    @Throws(SSError::class)
    private fun syncCdcvm(context: RequestContext): Boolean {
        WalletCoreInitializer.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 45))

        val isEcommerce = SessionStore.getInstance().walletConfig
            ?.partnerTrxFeatureConfig?.isWalletEcommerceEnabled

        if (isEcommerce == true && isCdcvmSyncRequired() && !isCdcvmSyncInProgress()) {
            WalletCoreInitializer.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 15))

            val inputModel = LoginModelDAO()
            val sessionToken = WalletSessionManager.getInstance().sessionToken
            inputModel.cdcvmPinHash = SecureKeyManager.getInstance().encryptSecret(sessionToken)

            val message = MessageDAO().apply { requestModel = inputModel }
            try {
                message.walletId = WalletSessionManager.getInstance().walletId
                val responseMessage = processServiceRequest(
                    CoreServiceDispatcher.CoreServiceType.CoreServiceTypeUpdateCdcvm,
                    message,
                    context
                )
                val responseModel = (responseMessage as MessageDAO).responseModel as LoginModelDAO
                val config = WalletSessionManager.getInstance().uamConfig
                config?.isCdcvmSynced = true
                WalletSessionManager.getInstance().uamConfig = config
                WalletSessionManager.getInstance().setCdcvmSynced(false)
                WalletSessionManager.getInstance().setWalletActive(false)
                WalletCoreInitializer.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 51))
            } catch (e: SSError) {
                WalletCoreInitializer.getCoreLogger()?.error(StringDecoder.copyValueOf("", 28))
                throw e
            }
        }
        return true
    }

    @Throws(SSError::class)
    private fun login(context: RequestContext): Any {
        val inputModel = context.payload as LoginModelDAO
        if (!inputModel.isBiometricEnabled) {
            val loginPassword = inputModel.loginPassword
            if (loginPassword != null) {
                inputModel.loginPassword = SecureKeyManager.getInstance().encryptPassword(loginPassword)
            }
        }
        val message = MessageDAO().apply {
            walletId = null
            requestModel = inputModel
        }
        if (!WalletCoreInitializer.isTimestampAuthEnabled()) {
            prepareRequest(context.payload, context)
        }
        if (inputModel.isBiometricEnabled) {
            if (WalletCoreInitializer.isTimestampAuthEnabled()) {
                // 生物识别哈希基于请求时间戳生成
                message.timestamp = Calendar.getInstance().timeInMillis.toString()
                val keyManager = SecureKeyManager.getInstance()
                inputModel.loginBiometricHash = keyManager.createTimestampedBiometricHash(message.timestamp)
            } else {
                inputModel.loginBiometricHash = SecureKeyManager.getInstance().createBiometricHash()
            }
            message.requestModel = inputModel
        }
        val responseMessage = processServiceRequest(context.serviceType, message, context) as MessageDAO
        val responseModel = responseMessage.responseModel as LoginModelDAO
        responseModel.walletId = responseMessage.walletId
        if (!StringFormatUtil.isEmptyString(responseMessage.token)) {
            WalletSessionManager.getInstance().setAuthToken(responseMessage.token)
        }
        return responseModel
    }

    @Throws(SSError::class)
    private fun walletCard(context: RequestContext): Any {
        val inputModel = context.payload as WalletCardModelDAO
        val message = MessageDAO().apply {
            requestModel = inputModel
            walletId = WalletSessionManager.getInstance().walletId
        }
        val responseMessage = processServiceRequest(context.serviceType, message, context)
        return (responseMessage as MessageDAO).responseModel as WalletCardModelDAO
    }

    private fun saveSessionValue(value: String) {
        WalletCoreInitializer.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 119), value)
        try {
            WalletSessionManager.getInstance().saveValue(value)
        } catch (e: SSError) {
        }
    }
}
