package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileServiceEngine.dao.BaseModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.AutoPayModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.BindCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletHomeSummaryModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OtpModelDAO

// Builds the request models for several wallet services, sends each one
// through the shared sender, and returns the typed response. Some calls
// also update stored transaction values afterwards.
class WalletRequestHandler : BaseRequestSender() {

    private fun requestSpending(ctx: RequestContext): Any {
        val requestModel = ctx.payload as SpendingModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel as SpendingModelDAO
    }

    private fun queryWalletCard(ctx: RequestContext): Any {
        val requestModel = ctx.payload as WalletCardModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel as WalletCardModelDAO
    }

    private fun requestAutoPay(ctx: RequestContext): Any {
        val requestModel = ctx.payload as AutoPayModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel as AutoPayModelDAO
    }

    private fun updateWalletCard(ctx: RequestContext): Any {
        val requestModel = ctx.payload as WalletCardModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel as WalletCardModelDAO
    }

    private fun requestWalletHomeSummary(ctx: RequestContext): Any {
        val requestModel = ctx.payload as WalletHomeSummaryModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel as WalletHomeSummaryModelDAO
    }

    private fun bindCard(ctx: RequestContext): Any {
        val requestModel = ctx.payload as BindCardModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        val result = response.responseModel as BindCardModelDAO
        setSessionToken(result.transactionRequestId)
        return result
    }

    private fun preAuth(ctx: RequestContext): Any {
        val requestModel = ctx.payload as PreAuthModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        val result = response.responseModel as PreAuthModelDAO
        persistUserId(result.transactionRequestId)
        return result
    }

    private fun requestOtp(ctx: RequestContext): Any {
        val messageDAO = MessageDAO()
        messageDAO.requestModel = ctx.payload as OtpModelDAO?
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        val result: BaseModelDAO = response.responseModel
        return result
    }

    private fun startBindCard(ctx: RequestContext): Any {
        val requestModel = ctx.payload as BindCardModelDAO
        requestModel.transactionRequestId = getUserId()
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        if (requestModel.transactionRequestId != null) {
            requestModel.transactionBeginProcess = WalletSessionManager.instance.isEkycVerified
        }
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        val result = response.responseModel as BindCardModelDAO
        clearCredentials()
        return result
    }

    private fun startPreAuth(ctx: RequestContext): Any {
        val requestModel = ctx.payload as PreAuthModelDAO
        requestModel.transactionRequestId = getMobileNumber()
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        if (requestModel.transactionRequestId != null) {
            requestModel.transactionBeginProcess = WalletSessionManager.instance.isFirstLaunch
        }
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        val result = response.responseModel as PreAuthModelDAO
        clearSecret()
        return result
    }

    private fun requestWithdrawal(ctx: RequestContext): Any {
        val requestModel = ctx.payload as WithdrawalModelDAO
        val messageDAO = MessageDAO()
        messageDAO.requestModel = requestModel
        messageDAO.walletId = WalletSessionManager.instance.customerName
        val response = sendRequestPayload(ctx.serviceType, messageDAO, ctx)
                as MessageDAO
        return response.responseModel as WithdrawalModelDAO
    }
}
