package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.BindCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.TransactionHistoryModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.InitModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.MerchantListModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.RegisterModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.SyncDataModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO

// Request methods that wrap a request model in a MessageDAO for the current wallet,
// send it and return the typed response model.
internal class WalletRequestHandler : BaseRequestSender() {
    @Throws(SSError::class)
    private fun requestInit(request: RequestContext): Any {
        val response = sendRequest(request.payload, request)
        return (response as MessageDAO).responseModel as InitModelDAO
    }

    @Throws(SSError::class)
    private fun requestRegister(request: RequestContext): Any {
        val payload = request.payload as RegisterModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().walletId
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        val registerResponse = response.responseModel as RegisterModelDAO
        storeSession(registerResponse.transactionRequestId)
        return registerResponse
    }

    @Throws(SSError::class)
    private fun requestUpdateProfile(request: RequestContext): Any {
        val payload = request.payload as UpdateProfileModelDAO
        val message = MessageDAO().apply {
            walletId = WalletSessionManager.getInstance().walletId
            requestModel = payload
        }

        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as UpdateProfileModelDAO
    }

    @Throws(SSError::class)
    private fun requestBindCard(request: RequestContext): Any {
        val payload = request.payload as BindCardModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().walletId
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as BindCardModelDAO
    }

    @Throws(SSError::class)
    private fun requestWalletCards(request: RequestContext): Any {
        val payload = request.payload as WalletCardModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().walletId
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as WalletCardModelDAO
    }

    @Throws(SSError::class)
    private fun requestSpendingSummary(request: RequestContext): Any {
        val payload = request.payload as SpendingModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().walletId
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as SpendingModelDAO
    }

    @Throws(SSError::class)
    private fun requestSyncData(request: RequestContext): Any {
        val payload = request.payload as SyncDataModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().walletId
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as SyncDataModelDAO
    }

    @Throws(SSError::class)
    private fun requestSpending(request: RequestContext): Any {
        val payload = request.payload as SpendingModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().walletId
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as SpendingModelDAO
    }

    @Throws(SSError::class)
    private fun requestTransactionHistory(request: RequestContext): Any {
        val payload = request.payload as TransactionHistoryModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().walletId
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as TransactionHistoryModelDAO
    }

    @Throws(SSError::class)
    private fun requestMerchantList(request: RequestContext): Any {
        val payload = request.payload as MerchantListModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().walletId
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as MerchantListModelDAO
    }

    @Throws(SSError::class)
    private fun requestTransactionStatement(request: RequestContext): Any {
        val payload = request.payload as TransactionHistoryModelDAO
        val message = MessageDAO().apply {
            requestModel = payload
            walletId = WalletSessionManager.getInstance().walletId
        }
        val response = sendRequestPayload(request.serviceType, message, request) as MessageDAO
        return response.responseModel as TransactionHistoryModelDAO
    }
}
