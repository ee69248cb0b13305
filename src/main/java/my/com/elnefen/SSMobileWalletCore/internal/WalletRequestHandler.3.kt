package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TopUpModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.MerchantModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.NotificationModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OccupationModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OtpModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

// Request functions that send a payload, read back the response model and run follow-up steps.
class WalletRequestHandler : BaseRequestSender() {

    @Throws(SSError::class)
    private fun fetchMerchant(request: RequestContext): Any {
        val requestModel = request.payload as MerchantModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().customerName
        }

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        return (responseDAO as MessageDAO).responseModel as MerchantModelDAO
    }

    @Throws(SSError::class)
    private fun sendOtp(request: RequestContext): Any {
        val requestModel = request.payload as OtpModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().customerName
        }

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request) as MessageDAO
        val otpResponse = responseDAO.responseModel as OtpModelDAO
        otpResponse.walletId = responseDAO.walletId
        clearCredentials()

        return otpResponse
    }

    @Throws(SSError::class)
    private fun refreshMerchant(request: RequestContext): Any {
        val requestModel = request.payload as MerchantModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().customerName
        }

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        return (responseDAO as MessageDAO).responseModel as MerchantModelDAO
    }

    @Throws(SSError::class)
    private fun submitTopUp(request: RequestContext): Any {
        val requestModel = request.payload as TopUpModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().customerName
        }
        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        val topUpResponse = (responseDAO as MessageDAO).responseModel as TopUpModelDAO
        storeDeviceId(topUpResponse.transactionRequestId)
        return topUpResponse
    }

    @Throws(SSError::class)
    private fun loadMerchant(request: RequestContext): Any {
        val requestModel = request.payload as MerchantModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().customerName
        }
        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        return (responseDAO as MessageDAO).responseModel as MerchantModelDAO
    }

    @Throws(SSError::class)
    private fun initiateTopUp(request: RequestContext): Any {
        val requestModel = request.payload as TopUpModelDAO
        if (StringFormatUtil.isEmptyString(requestModel.transactionRequestId)) {
            requestModel.transactionRequestId = getRefreshToken()
        }
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
        }
        if (requestModel.transactionRequestId != null) {
            requestModel.transactionBeginProcess = WalletSessionManager.getInstance().isCrmEnabled
        }
        messageDAO.walletId = WalletSessionManager.getInstance().customerName

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        val topUpResponse = (responseDAO as MessageDAO).responseModel as TopUpModelDAO
        clearPreferences()
        return topUpResponse
    }

    @Throws(SSError::class)
    private fun fetchNotification(request: RequestContext): Any {
        val requestModel = request.payload as NotificationModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().customerName
        }

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        return (responseDAO as MessageDAO).responseModel as NotificationModelDAO
    }

    @Throws(SSError::class)
    private fun checkTopUpStatus(requestHandler: RequestContext): Boolean {
        LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 126))
        if (!StringFormatUtil.isEmptyString(getRefreshToken())) {
            LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 90))
            val requestDAO = TopUpModelDAO().apply {
                transactionRequestId = getRefreshToken()
                asyncCheck = true
            }
            val messageDAO = MessageDAO().apply {
                this.requestModel = requestDAO
            }
            try {
                requestDAO.transactionBeginProcess = WalletSessionManager.getInstance().isCrmEnabled
                messageDAO.walletId = WalletSessionManager.getInstance().customerName
                val responseDAO = sendRequestPayload(
                    CoreServiceType.CoreServiceTypeTopUpCheckStatus,
                    messageDAO,
                    requestHandler
                )
                @Suppress("UNUSED_VARIABLE") val topUpResponse =
                    (responseDAO as MessageDAO).responseModel as TopUpModelDAO

                clearPreferences()
                LoggerHolder.getCoreLogger()?.debug(StringDecoder.copyValueOf("", 22))
            } catch (e: SSError) {
                LoggerHolder.getCoreLogger()?.error(StringDecoder.copyValueOf("", 107))
                throw e
            }
        }
        return true
    }

    @Throws(SSError::class)
    private fun fetchOccupation(request: RequestContext): Any {
        val responseDAO = sendRequestPayload(request.serviceType, MessageDAO(), request)
        return (responseDAO as MessageDAO).responseModel as OccupationModelDAO
    }

    @Throws(SSError::class)
    private fun fetchTopUp(request: RequestContext): Any {
        val requestModel = request.payload as TopUpModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = requestModel
            walletId = WalletSessionManager.getInstance().customerName
        }

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        return (responseDAO as MessageDAO).responseModel as TopUpModelDAO
    }

    @Throws(SSError::class)
    private fun updateProfile(request: RequestContext): Any {
        val requestModel = request.payload as UpdateProfileModelDAO
        val messageDAO = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().customerName
            this.requestModel = requestModel
        }

        val responseDAO = sendRequestPayload(request.serviceType, messageDAO, request)
        return (responseDAO as MessageDAO).responseModel as UpdateProfileModelDAO
    }

}
