package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.BindCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.PreAuthModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WithdrawalModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.InitModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.UpdateProfileModelDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

internal class WalletRequestHandler : BaseRequestSender() {

    private fun initWallet(ctx: RequestContext): Any {
        val response = processServiceRefreshInit(ctx) as MessageDAO
        return response.responseModel!! as InitModelDAO
    }

    private fun fetchWalletCard2(ctx: RequestContext): Any {
        val requestModel = ctx.payload!! as WalletCardModelDAO
        val message = MessageDAO().apply {
            this.requestModel = requestModel
            this.walletId = WalletSessionManager.getInstance().walletId
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        return response.responseModel!! as WalletCardModelDAO
    }

    private fun updateProfile3(ctx: RequestContext): Any {
        val requestModel = ctx.payload!! as UpdateProfileModelDAO
        val message = MessageDAO().apply {
            this.walletId = WalletSessionManager.getInstance().walletId
            this.requestModel = requestModel
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        return response.responseModel!! as UpdateProfileModelDAO
    }

    private fun queryWalletCardStatus(ctx: RequestContext): Any {
        val requestModel = ctx.payload!! as WalletCardModelDAO
        val message = MessageDAO().apply {
            this.requestModel = requestModel
            this.walletId = WalletSessionManager.getInstance().walletId
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        return response.responseModel!! as WalletCardModelDAO
    }

    private fun submitWithdrawal(ctx: RequestContext): Any {
        val requestModel = ctx.payload!! as WithdrawalModelDAO
        val message = MessageDAO().apply {
            this.requestModel = requestModel
            this.walletId = WalletSessionManager.getInstance().walletId
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        return response.responseModel!! as WithdrawalModelDAO
    }

    private fun submitSpending(ctx: RequestContext): Any {
        val requestModel = ctx.payload!! as SpendingModelDAO
        val message = MessageDAO().apply {
            this.requestModel = requestModel
            this.walletId = WalletSessionManager.getInstance().walletId
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        val responseModel = response.responseModel!! as SpendingModelDAO
        persistUserId(responseModel.transactionRequestId)
        return responseModel
    }

    private fun updateWalletCard3(ctx: RequestContext): Any {
        val requestModel = ctx.payload!! as WalletCardModelDAO
        val message = MessageDAO().apply {
            this.requestModel = requestModel
            this.walletId = WalletSessionManager.getInstance().walletId
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        return response.responseModel!! as WalletCardModelDAO
    }

    private fun queryWithdrawal(ctx: RequestContext): Any {
        val requestModel = ctx.payload!! as WithdrawalModelDAO
        val message = MessageDAO().apply {
            this.requestModel = requestModel
            this.walletId = WalletSessionManager.getInstance().walletId
        }
        val response = processServiceRequest(ctx.serviceType, message, ctx) as MessageDAO
        return response.responseModel!! as WithdrawalModelDAO
    }

    private fun checkPreAuthStatus(ctx: RequestContext): Boolean {
        CoreLogger.getLogger()?.debug(StringDecoder.copyValueOf("", 112))
        if (!StringFormatUtil.isEmptyString(getMobileNumber())) {
            CoreLogger.getLogger()?.debug(StringDecoder.copyValueOf("", 55))
            val requestModel = PreAuthModelDAO().apply {
                this.transactionRequestId = getMobileNumber()
                this.asyncCheck = true
            }
            val message = MessageDAO().apply {
                this.requestModel = requestModel
            }
            try {
                requestModel.transactionBeginProcess =
                    WalletSessionManager.getInstance().preAuthBeginProcess
                message.walletId = WalletSessionManager.getInstance().walletId
                val response = processServiceRequest(
                    CoreServiceType.CoreServiceTypePreAuthCheckStatus,
                    message,
                    ctx
                ) as MessageDAO
                val responseModel = response.responseModel!! as PreAuthModelDAO
                clearSecret()
                CoreLogger.getLogger()?.debug(StringDecoder.copyValueOf("", 95))
            } catch (e: SSError) {
                CoreLogger.getLogger()?.error(StringDecoder.copyValueOf("", 94))
                throw e
            }
        }
        return true  // success
    }

    private fun checkBindCardStatus(ctx: RequestContext): Boolean {
        CoreLogger.getLogger()?.debug(StringDecoder.copyValueOf("", 36))
        if (!StringFormatUtil.isEmptyString(getUserId())) {
            CoreLogger.getLogger()?.debug(StringDecoder.copyValueOf("", 77))
            val requestModel = BindCardModelDAO().apply {
                this.transactionRequestId = getUserId()
                this.asyncCheck = true
            }
            val message = MessageDAO().apply {
                this.requestModel = requestModel
            }
            try {
                requestModel.transactionBeginProcess =
                    WalletSessionManager.getInstance().bindCardBeginProcess
                message.walletId = WalletSessionManager.getInstance().walletId
                val response = processServiceRequest(
                    CoreServiceType.CoreServiceTypeBindCardCheckStatus,
                    message,
                    ctx
                ) as MessageDAO
                val responseModel = response.responseModel!! as BindCardModelDAO
                clearCredentials()
                CoreLogger.getLogger()?.debug(StringDecoder.copyValueOf("", 124))
            } catch (e: SSError) {
                CoreLogger.getLogger()?.error(StringDecoder.copyValueOf("", 25))
                throw e
            }
        }
        return true  // success
    }

}
