package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.OtpType
import my.com.elnefen.SSMobileWalletCore.internal.BaseRequestSender.RequestContext
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.AutoPayModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.SpendingModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletCardModelDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.modelDao.WalletTransferModelDAO
import my.com.elnefen.SSMobileWalletCore.service.internal.dao.MessageDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ChangePasswordModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.OtpModelDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.modelDao.ReferralModelDAO

class WalletRequestHandler : BaseRequestSender() {

    // ── Wallet Card ───────────────────────────────────────────────────────────

    /** Resolves the WALLET_ID from [SessionStore] and delegates to the base service pipeline. */
    private fun requestWalletCard(b: RequestContext): Any {
        val model       = b.model as WalletCardModelDAO
        val messageDAO  = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().customerName
        }
        val result = processServiceRequest(b.serviceType, messageDAO, b)
        return (result as MessageDAO).responseModel as WalletCardModelDAO
    }

    /**
     * Resolves the WALLET_ID from [SessionStore] and delegates to the base service pipeline.
     */
    private fun requestOtp(b: RequestContext): Any {
        val model     = b.model as OtpModelDAO
        val otpType   = model.otp?.let { OtpType.fromId(it.otpTypeId) }

        val messageDAO = MessageDAO().apply { this.requestModel = model }

        // OTP types that require the WALLET_ID
        val walletIdRequiredTypes = listOf(
                OtpType.OtpTypeForgotCdcvmPin,
                OtpType.OtpTypeChangeMobileNo,
                OtpType.OtpTypeResetCardPin,
                OtpType.OtpTypeUnbindCard,
                OtpType.OtpTypeWithdrawal,
                OtpType.OtpTypeAccountRemoval
        )
        if (otpType in walletIdRequiredTypes) {
            messageDAO.walletId = SessionStore.getInstance().customerName
        }

        val result = processServiceRequest(b.serviceType, messageDAO, b)
        val outerDao       = result as MessageDAO
        val responseModel = outerDao.responseModel as OtpModelDAO

        if (otpType == OtpType.OtpTypeLogin || otpType == OtpType.OtpTypeLoginSwitchDevice) {
            // 1. Store the WALLET_ID returned by the server
            responseModel.walletId = outerDao.walletId
            // 2. Store the returned token, if any
            if (!StringFormatUtil.isEmptyString(outerDao.token)){
                SessionStore.getInstance().setAccessToken(outerDao.token)
            }

        }

        return responseModel
    }

    // ── Referral ──────────────────────────────────────────────────────────────

    /** Resolves the WALLET_ID from [SessionStore] and delegates to the base service pipeline. */
    private fun requestReferral(b: RequestContext): Any {
        val model = b.model as ReferralModelDAO
        val messageDAO  = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().customerName
        }
        val result = processServiceRequest(b.serviceType, messageDAO, b)
        return (result as MessageDAO).responseModel as ReferralModelDAO
    }

    // ── Wallet Card Status ───────────────────────────────────────────────────

    private fun requestWalletCardStatus(b: RequestContext): Any {
        val model      = b.model as WalletCardModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().customerName
        }
        val result = processServiceRequest(b.serviceType, messageDAO, b)
        return (result as MessageDAO).responseModel as WalletCardModelDAO
    }

    // ── Wallet Transfer ──────────────────────────────────────────────────────

    private fun requestWalletTransfer(b: RequestContext): Any {
        val model      = b.model as WalletTransferModelDAO
        val messageDAO = MessageDAO().apply {
            this.walletId     = SessionStore.getInstance().customerName
            this.requestModel = model
        }
        val result = processServiceRequest(b.serviceType, messageDAO, b)
        return (result as MessageDAO).responseModel as WalletTransferModelDAO
    }

    private fun requestWalletTransferStatus(b: RequestContext): Any {
        val model      = b.model as WalletTransferModelDAO
        val messageDAO = MessageDAO().apply {
            this.walletId     = SessionStore.getInstance().customerName
            this.requestModel = model
        }
        val result = processServiceRequest(b.serviceType, messageDAO, b)
        return (result as MessageDAO).responseModel as WalletTransferModelDAO
    }

    // ── Autopay ─────────────────────────────────────────────────────────────

    private fun requestAutoPay(b: RequestContext): Any {
        val model      = b.model as AutoPayModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().customerName
        }
        return (processServiceRequest(b.serviceType, messageDAO, b) as MessageDAO).responseModel as AutoPayModelDAO
    }

    // ── Spending ────────────────────────────────────────────────────────────────

    private fun requestSpending(b: RequestContext): Any {
        val model      = b.model as SpendingModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().customerName
        }
        return (processServiceRequest(b.serviceType, messageDAO, b) as MessageDAO).responseModel as SpendingModelDAO
    }

    private fun requestAutoPayStatus(b: RequestContext): Any {
        val model      = b.model as AutoPayModelDAO
        val messageDAO = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().customerName
        }
        return (processServiceRequest(b.serviceType, messageDAO, b) as MessageDAO).responseModel as AutoPayModelDAO
    }

    // ── Change Password ──────────────────────────────────────────────────────

    private fun requestChangePassword(b: RequestContext): Any {
        val model = b.model as ChangePasswordModelDAO
        val pwd   = model.loginPassword
        if (pwd != null) {
            model.loginPassword = PasswordEncryptorHolder.getInstance().encrypt(pwd)
        }
        val messageDAO = MessageDAO().apply {
            this.requestModel = model
            this.walletId     = SessionStore.getInstance().customerName
        }
        return (processServiceRequest(b.serviceType, messageDAO, b) as MessageDAO).responseModel as ChangePasswordModelDAO
    }
}
