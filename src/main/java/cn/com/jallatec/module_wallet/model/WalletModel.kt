/*
 * Wraps the wallet manager held by AtlasCore in a single shared object, so callers reach it
 * through suspend functions that mostly pass their arguments straight through. init must run
 * before the other calls and records that it has done so. Operations that change wallet state (PIN
 * setup, card deletion, withdrawal confirmation and supplementary card limits) run a sync
 * afterwards, so the manager's local state matches the server. Withdrawal amounts arrive as
 * decimal strings and are turned into whole minor units here before being handed on.
 */
package cn.com.jallatec.module_wallet.model

import android.app.Activity
import android.content.Context

import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.entity.SuppelmentQRModel
import cn.com.jallatec.core.entity.SupplementModel

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils

import java.math.BigDecimal

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.AccountSettingsType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.IdentificationType
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum.CdcvmTransactionType
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWithdrawalModelVO

class WalletModel {


    /**
     * Set to true only once walletManager.initAccount returns, so it stays false if that call
     * throws.
     */
    private var _hasInit = false
    private var _hasLogin = false


    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so every caller shares one instance created on
         * first access.
         */
        val instance: WalletModel by lazy { WalletModel() }
    }

    suspend fun initAccount(context: Context) {
        init(context)
    }

    suspend fun syncIfHasWallet() {
        val walletId = AtlasCore.walletManager.walletId
        // A null or empty walletId means there is no wallet yet, so nothing is synced and the call
        // simply returns.
        if (!walletId.isNullOrEmpty())
            sync()
    }

    suspend fun init(context: Context) {
        AtlasCore.walletManager.initAccount(context)
        _hasInit = true
    }

    suspend fun resendOtp(context: Activity, otpData: SSOtpModelVO): SSOtpModelVO? {
        // The safe cast yields null when the manager returns anything other than an SSOtpModelVO.
        return AtlasCore.walletManager.resendOtp(context = context, otpData = otpData) as? SSOtpModelVO
    }

    suspend fun sendOtp(context: Activity, code: String, otpData: SSOtpModelVO) {
        // Writes the code into the caller's otpData in place; if otp is null, the safe call skips
        // the assignment and the object is still sent.
        otpData.otp?.otpValue = code
        AtlasCore.walletManager.sendOtp(context, otpData)
    }

    suspend fun sync(): SSResponseVO {
        // Uses whichever activity is currently on top, so callers need not pass one.
        return AtlasCore.walletManager.sync(ActivityUtils.getTopActivity())
    }

    suspend fun topUpCheck(activity: Activity, trId: String, cardId: String) {
        AtlasCore.walletManager.topUpCheck(activity, trId, cardId)
    }

    suspend fun withdrawalCheck(activity: Activity, cardId: String): SSWithdrawalModelVO {
        val result = AtlasCore.walletManager.withdrawalCheck(activity, cardId)
        LogUtils.i("WITHDRAWACHECK", "$result")
        return result
    }

    suspend fun topUp(
        activity: Activity, cardId: String = "", amount: Long, fromCardId: String? = null, type: SSMobileWalletCoreEnumType.TopUpMethodType
    ): SSResponseVO? {
        // Always tops up into the first wallet profile. A null profile or list throws a
        // NullPointerException, and an empty list throws an IndexOutOfBoundsException.
        return AtlasCore.walletManager.topUp(activity, type, cardId, AtlasCore.walletManager.userProfile!!.walletProfileList!![0], amount, fromCardId)
    }

    suspend fun actionCallback(action: String, data: Map<String, Any>) {
        AtlasCore.walletManager.walletCallBack(mapOf("action" to action, "data" to data))
    }


    suspend fun withdrawal(
        topActivity: Activity,
        amount: String,
        cardId: String,
        toCardNum: String,
        toBankId: String,
        toCardName: String,
        withdrawBlock: (SSWithdrawalModelVO) -> Unit
    ) {
        // Converts the decimal amount to minor units, for example "12.5" becomes 12.50 and then
        // 1250. Non-numeric text throws a NumberFormatException, and more than two decimal places
        // makes setScale(2) throw an ArithmeticException, because no rounding mode is given.
        AtlasCore.walletManager.withdrawal(
            topActivity, BigDecimal(amount).setScale(2).multiply(BigDecimal(100)).toLong(), cardId, toCardNum, toBankId, toCardName, withdrawBlock
        )
    }

    suspend fun validationPin(topActivity: Activity, type: CdcvmTransactionType) {
        AtlasCore.walletManager.pinValidation(topActivity, type)
    }

    private suspend fun setPin(topActivity: Activity, otpBlock: ((SSOtpModelVO) -> Unit)?) {
        // A null otpBlock is replaced by a no-op lambda, because the manager needs a non-null
        // callback.
        AtlasCore.walletManager.setPin(topActivity, otpBlock ?: {})
        sync()
    }

    suspend fun deleteCard(activity: Activity, cardId: String) {
        AtlasCore.walletManager.deleteCard(activity, cardId)
        sync()
    }

    suspend fun setWalletLimit(activity: Activity, transactionLimit: String, typeId: Int): SSWalletCardModelVO {
        // Reads the current limit first and ignores the result. fromId returning null for an
        // unknown typeId throws a NullPointerException here.
        AtlasCore.walletManager.getWalletLimit(activity, AccountSettingsType.fromId(typeId)!!)
        return AtlasCore.walletManager.setWalletLimit(
            activity, transactionLimit, AccountSettingsType.fromId(typeId)!!
        )
    }

    suspend fun getWalletLimit(activity: Activity, typeId: Int): SSWalletCardModelVO {
        return AtlasCore.walletManager.getWalletLimit(
            activity, AccountSettingsType.fromId(typeId)!!
        )
    }

    suspend fun withdrawalConfirm(activity: Activity, trId: String, cardId: String, amount: String, charge: String) {
        // The manager takes cardId before trId, the reverse of this method's parameter order.
        AtlasCore.walletManager.withdrawalConfirm(activity, cardId, trId, amount, charge)
        sync()
    }

    suspend fun setPinIfNone(topActivity: Activity) {
        // The PIN is set only when the manager reports none, and no OTP callback is passed.
        if (AtlasCore.walletManager.hasSetPin) {
            return
        } else {
            setPin(topActivity, null)
        }
    }

    fun setPinStatus(): Boolean {
        return AtlasCore.walletManager.hasSetPin
    }

    suspend fun linkSupCard(suppelmentQRModel: SuppelmentQRModel): String {
        return AtlasCore.walletManager.linkSupCard(suppelmentQRModel)
    }

    /**
     * Overload that also sends the holder's name and identification along with the QR data.
     */
    suspend fun linkSupCard(
        suppelmentQRModel: SuppelmentQRModel,
        fullName: String,
        identificationType: IdentificationType,
        identificationNo: String
    ): String {
        return AtlasCore.walletManager.linkSupCard(
            suppelmentQRModel,
            fullName,
            identificationType,
            identificationNo
        )
    }

    suspend fun querySupplementList(): List<SupplementModel> {
        return AtlasCore.walletManager.querySupplementList()
    }

    suspend fun changeConfigureSupCard(
        topActivity: Activity,
        subWalletId: String,
        maxDailyLimit: String,
        maxTxnLimit: String
    ) {
        AtlasCore.walletManager.changeConfigureSupCard(topActivity, subWalletId, maxDailyLimit, maxTxnLimit)
        sync()
    }
}
