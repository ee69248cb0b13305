/*
 * Wraps the wallet manager from AtlasCore for account flows (registration, login, PIN handling,
 * profile update, transaction history and logout) and ties some of them to the injected
 * WalletModel. Registration prepares the account on walletModel before the manager runs. Login and
 * history trigger walletModel syncing, and login syncs only when a wallet id comes back. OTP
 * callbacks are passed straight through to the manager.
 */
package cn.com.jallatec.module_wallet.model

import android.app.Activity
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.account.UserRegisterInfo
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTransactionHistoryModelVO

/**
 * This class calls only initAccount, sync and syncIfHasWallet on the shared walletModel.
 */
class UserModel(private val walletModel: WalletModel) {
    private var _hasLogin: Boolean = false

    /**
     * The result comes straight from the manager and is not cached here.
     */
    suspend fun queryWalletId(): UserRegisterInfo {
        return AtlasCore.walletManager.queryWalletUser()
    }

    suspend fun register(
        context: Activity,
        phone: String,
        code: String,
        otpBlock: (otp: SSOtpModelVO) -> Unit
    ): Unit {
        // walletModel.initAccount runs before the manager's register call; keep this order.
        walletModel.initAccount(context)
        // otpBlock is handed to the manager unchanged; this method never invokes it itself.
        AtlasCore.walletManager.register(context, phone, code, otpBlock)
    }

    suspend fun registerContinue(
        context: Activity,
        mobile: String,
        mobileCode: String,
        email: String,
        fullName: String,
        nickName: String,
        birthday: String,
        state: String,
        city: String,
        line1: String,
        line2: String,
        postCode: String,
        idCard: String,
        nationalityCountryCode: String,
        icType: SSMobileWalletCoreEnumType.IdentificationType
    ): SSResponseVO? {
        // Arguments are positional and line1, line2 and postCode go before state and city, unlike
        // this method's parameter order, so keep the manager's order when editing.
        return AtlasCore.walletManager.registerContinue(
            context,
            mobile,
            mobileCode,
            email,
            fullName,
            nickName,
            birthday,
            line1,
            line2,
            postCode,
            state,
            city,
            idCard,
            nationalityCountryCode,
            icType
        )
    }

    suspend fun login(
        context: Activity,
        id: String,
        countryCode: String? = null,
        otpBlock: (SSOtpModelVO) -> Unit
    ): String? {
        // If login returns null or a null walletId, the method returns null without syncing;
        // otherwise walletModel.sync() finishes before the id is returned, so a walletId "W1"
        // syncs and then yields "W1".
        return AtlasCore.walletManager.login(context, id, countryCode, otpBlock)?.walletId?.let {
            walletModel.sync()
            it
        }
    }

    suspend fun trHistory(context: Activity, page: Int): SSTransactionHistoryModelVO? {
        // walletModel.syncIfHasWallet runs before the history is fetched.
        walletModel.syncIfHasWallet()
        return AtlasCore.walletManager.trHistory(context, page)
    }

    suspend fun logOut(topActivity: Activity) {
        try {
            AtlasCore.walletManager.logOut(topActivity)
        } catch (e: Exception) {
            // logout failures are ignored
        }
    }

    suspend fun setPin(topActivity: Activity, otpBlock: (SSOtpModelVO) -> Unit) {
        AtlasCore.walletManager.setPin(topActivity, otpBlock)
    }

    suspend fun changePin(topActivity: Activity, otpBlock: (SSOtpModelVO) -> Unit) {
        AtlasCore.walletManager.changePin(topActivity, otpBlock)
    }

    suspend fun updateAccount(
        topActivity: Activity,
        upgradeAccount: Boolean
    ): SSUserProfileVO? {
        // A null profile from the manager is returned as is.
        return AtlasCore.walletManager.updateAccount(topActivity, upgradeAccount)
    }

    suspend fun resetPin(topActivity: Activity, otpBlock: (SSOtpModelVO) -> Unit) {
        return AtlasCore.walletManager.resetPin(topActivity, otpBlock)
    }
}
