/*
 * Declares the wallet operations the app uses: account setup, login, PIN handling, top-up,
 * withdrawal, in-app payment, refunds, supplementary cards and wallet limits. It also exposes the
 * current session state as properties. Most operations are suspend functions that take an Activity
 * and return an SSResponseVO. OTP steps inside register, login and the PIN methods are handed back
 * through an otpBlock callback. The SSOtpModelVO received there is the same type that sendOtp and
 * resendOtp accept. Card lists are published as StateFlow, so screens can observe them instead of
 * polling.
 */
package cn.com.jallatec.core.service

import android.app.Activity
import android.content.Context

import androidx.activity.ComponentActivity

import cn.com.jallatec.core.account.UserRegisterInfo
import cn.com.jallatec.core.entity.BankListInfo
import cn.com.jallatec.core.entity.PayInfo
import cn.com.jallatec.core.entity.PayResult
import cn.com.jallatec.core.entity.PayTypeEntity
import cn.com.jallatec.core.entity.RefundInfo
import cn.com.jallatec.core.entity.SuppelmentQRModel
import cn.com.jallatec.core.entity.SupplementModel

import java.util.Locale

import kotlinx.coroutines.flow.StateFlow

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.common.NullArgumentException
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTransactionHistoryModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWithdrawalModelVO

/**
 * Every operation except queryUpdateStatus and setFavoriteCard is a suspend function, so callers
 * need a coroutine scope. The Activity-taking ones also need a live screen for the whole call.
 */
interface IWalletService {
    val lastTime: Long
    /**
     * 查询钱包用户信息
     */
    suspend fun queryWalletUser(): UserRegisterInfo
    /**
     * mwv init
     */
    suspend fun init(locale: Locale = Locale.ENGLISH): SSResponseVO
    /**
     * 注册会员
     */
    suspend fun register(context: Activity, phone: String, code: String, otpBlock: (SSOtpModelVO) -> Unit): SSResponseVO
    /**
     * registerContinue
     */
    suspend fun registerContinue(
        context: Activity,
        mobile: String,
        mobilCountryCode: String,
        email: String,
        fullName: String,
        nickName: String,
        birthday: String,
        line1: String,
        line2: String,
        postcode: String,
        state: String,
        city: String,
        idCard: String,
        nationalityCountryCode: String,
        icType: SSMobileWalletCoreEnumType.IdentificationType,
    ): SSResponseVO
    /**
     * login
     */
    suspend fun login(
        context: Activity,
        id: String,
        countryCode: String? = null,
        otpBlock: (SSOtpModelVO) -> Unit
    ): SSResponseVO?
    /**
     * resetPin
     */
    suspend fun resetPin(activity: Activity, otpBlock: (SSOtpModelVO) -> Unit)
    /**
     * changePin
     */
    suspend fun changePin(activity: Activity, otpBlock: (SSOtpModelVO) -> Unit): SSResponseVO
    /**
     * setPin
     */
    suspend fun setPin(activity: Activity, otpBlock: (SSOtpModelVO) -> Unit): SSResponseVO
    /**
     * 上传身份信息
     */
    suspend fun initAccount(context: Context): SSResponseVO
    /**
     * 查询上传状态
     */
    fun queryUpdateStatus(): SSMobileWalletCoreEnumType.EKYCStatus
    /**
     * sync
     */
    suspend fun sync(activity: Activity): SSResponseVO
    /**
     * 查询补充卡列表
     */
    suspend fun querySupplementList(): MutableList<SupplementModel>
    /**
     * 获取关联卡二维码
     */
    suspend fun getQRCode(codeKey: String): SuppelmentQRModel
    /**
     * 补卡
     */
    suspend fun linkSupCard(
        suppelmentQRModel: SuppelmentQRModel,
        fullName: String,
        identificationType: SSMobileWalletCoreEnumType.IdentificationType,
        identificationNo: String
    ): String
    /**
     * 补卡
     */
    suspend fun linkSupCard(suppelmentQRModel: SuppelmentQRModel): String

    /**
     * 更新账户
     */
    suspend fun updateAccount(activity: Activity, upgradeAccount: Boolean = false): SSUserProfileVO
    /**
     * trHistory
     */
    suspend fun trHistory(context: Activity, page: Int): SSTransactionHistoryModelVO
    /**
     * 钱包充值
     */
    suspend fun topUp(
        activity: Activity,
        selectedTopUpMethodType: SSMobileWalletCoreEnumType.TopUpMethodType,
        cardId: String = "",
        userInfo: SSWalletProfileVO,
        amount: Long,
        fromCardId: String? = null
    ): SSResponseVO?
    /**
     * topUpCheck
     */
    suspend fun topUpCheck(activity: Activity, trId: String, carId: String): SSResponseVO
    /**
     * 钱包提现
     */
    suspend fun withdrawal(
        activity: Activity,
        amount: Long,
        cardId: String,
        toCardNum: String,
        toBankId: String,
        toCardName: String,
        withdrawBlock: (SSWithdrawalModelVO) -> Unit
    ): SSResponseVO

    /**
     * 提现账户查询
     */
    suspend fun withdrawalCheck(activity: Activity, cardId: String): SSWithdrawalModelVO
    /**
     * 提现账户确认
     */
    suspend fun withdrawalConfirm(activity: Activity, cardId: String, trId: String, amount: String, charge: String): SSResponseVO
    /**
     * 退出登录
     */
    @Throws(NullArgumentException::class)
    suspend fun logOut(activity: Activity): SSResponseVO
    /**
     * 应用内支付
     */
    suspend fun inAppPurchase(
        activity: Activity,
        carId: String,
        amount: String,
        mid: String,
        productDesc: String,
        orderId: String,
        payType: String
    ): SSResponseVO
    /**
     * appPayRefund
     */
    suspend fun appPayRefund(refundInfo: RefundInfo): String

    /**
     * The limits are passed as strings here, while topUp and withdrawal take their amounts as
     * Long, so callers must format values before passing them.
     */
    suspend fun changeConfigureSupCard(activity: Activity, subWalletId: String, maxDailyLimit: String, maxTxnLimit: String): SSResponseVO
    /**
     * Reads the limit of the setting chosen by accountSettingsTypeId. It returns the same model
     * type as setWalletLimit, so one can read back what the other wrote.
     */
    suspend fun getWalletLimit(activity: Activity, accountSettingsTypeId: SSMobileWalletCoreEnumType.AccountSettingsType): SSWalletCardModelVO
    /**
     * The limit is a string. The returned model gives the caller the resulting card state without
     * a separate getWalletLimit call.
     */
    suspend fun setWalletLimit(activity: Activity, limit: String, accountSettingsTypeId: SSMobileWalletCoreEnumType.AccountSettingsType): SSWalletCardModelVO
    /**
     * Returns Unit, so a failed deletion can only reach the caller as an exception.
     */
    suspend fun deleteCard(activity: Activity, cardId: String)
    /**
     * The CdcvmTransactionType value tells the check which kind of transaction the PIN is being
     * confirmed for.
     */
    suspend fun pinValidation(activity: Activity, type: SSMobileWalletSdkEnum.CdcvmTransactionType): SSResponseVO
    /**
     * otpData is usually the value received through an otpBlock callback, passed back to move that
     * OTP step forward.
     */
    suspend fun sendOtp(context: Activity, otpData: SSOtpModelVO): SSResponseVO
    /**
     * Takes the same arguments as sendOtp, so the OTP model from the first send can be reused for
     * a resend.
     */
    suspend fun resendOtp(context: Activity, otpData: SSOtpModelVO): SSResponseVO
    /**
     * 获取支持的支付方式
     */
    suspend fun queryPayType(clientMerchantId: String): MutableList<PayTypeEntity>
    /**
     * 钱包回调
     */
    suspend fun walletCallBack(params: Map<String, Any>)
    /**
     * inAppPurchaseV2
     */
    @Throws(NullArgumentException::class)
    suspend fun inAppPurchaseV2(context: ComponentActivity, payInfo: PayInfo): PayResult

    /**
     * Nullable and writable by callers, so readers must handle null when no top-up model has been
     * set.
     */
    var topUpVO: SSTopUpModelVO?

    var walletId: String

    /**
     * Read-only to callers, unlike walletId above it.
     */
    val accountNo: String

    /**
     * Card id that stands for the balance itself. It is separate from ids that come from userCards
     * entries.
     */
    val balanceCardId: String

    /**
     * Writable from outside, so any caller can change the login flag that other code reads.
     */
    var hasLogin: Boolean

    /**
     * Held as a String, so it must be parsed before any arithmetic or comparison.
     */
    val balance: String

    /**
     * A separate value from balance, so the two can differ. It is also a String.
     */
    val availableBalance: String

    /**
     * Number shown for the balance card, kept apart from balanceCardId.
     */
    val balanceCardNumber: String

    /**
     * Nullable, unlike walletProfile, so it must be checked before use.
     */
    var userProfile: SSUserProfileVO?

    var supplementaryProfileList: MutableList<SSUserProfileVO>

    /**
     * Writable flag that other code can read to decide whether PIN setup is still needed.
     */
    var hasSetPin: Boolean

    /**
     * Collectors get the current list at once and then every later replacement. Consumers can only
     * read it.
     */
    val userCards:  StateFlow<List<SSWalletCardVO>>

    /**
     * Emits BankListInfo items, not the SSWalletCardVO items that userCards holds.
     */
    val favoriteCard:  StateFlow<List<BankListInfo>>

    /**
     * Takes SSWalletCardVO items, while favoriteCard emits BankListInfo, so the input and output
     * element types differ.
     */
    fun setFavoriteCard(topUpFavouriteCardList: List<SSWalletCardVO>)

    /**
     * Non-null, so an implementation must be able to supply it whenever it is read.
     */
    val walletProfile: SSWalletProfileVO
}
