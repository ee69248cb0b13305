/*
 * Implements IWalletService on top of the wallet SDK. Each suspending call builds the SDK's
 * request model and starts the matching SDK operation with a listener that holds the continuation,
 * and that listener's callback becomes the return value. A null callback is usually turned into an
 * empty SSResponseVO. The results of sync, login, setPin, topUp, deleteCard and linkSupCard feed
 * state kept here: walletId, userProfile, the card and favourite-card flows, and the flags.
 * Getters such as balance derive from the e-money card in userCards, and logOut resets that state.
 * Card-based calls resolve ids through cardOf, so the full card data is sent only after a sync has
 * loaded the cards.
 */
package cn.com.jallatec.wallet

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import cn.com.jallatec.core.account.UserRegisterInfo
import cn.com.jallatec.core.entity.BankListInfo
import cn.com.jallatec.core.entity.FassPayInfo
import cn.com.jallatec.core.entity.PayInfo
import cn.com.jallatec.core.entity.PayResult
import cn.com.jallatec.core.entity.PayTypeEntity
import cn.com.jallatec.core.entity.RefundInfo
import cn.com.jallatec.core.entity.SuppelmentQRModel
import cn.com.jallatec.core.entity.SupplementModel
import cn.com.jallatec.core.network.AtlasApi
import cn.com.jallatec.core.service.IWalletService
import cn.com.jallatec.wallet.listener.AcoCdcvmListener
import cn.com.jallatec.wallet.listener.AcoDefaultWalletListener
import cn.com.jallatec.wallet.listener.AcoSupplementListener
import cn.com.jallatec.wallet.listener.AcoTopUpListener
import cn.com.jallatec.wallet.listener.AcoWalletListener
import cn.com.jallatec.wallet.listener.AcoWalletLoginListener
import cn.com.jallatec.wallet.listener.AcoWalletPayListener
import cn.com.jallatec.wallet.listener.AcoWalletRegisterListener
import cn.com.jallatec.wallet.listener.AcoWalletSyncListener
import cn.com.jallatec.wallet.listener.AcoWalletValidationListener
import cn.com.jallatec.wallet.listener.AcoWithdrawalListener
import com.blankj.utilcode.util.LogUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.math.BigDecimal
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.SSMobileWalletSdk
import my.com.elnefen.SSMobileWalletSDK.common.NullArgumentException
import my.com.elnefen.SSMobileWalletSDK.common.SSMobileWalletSdkEnum
import my.com.elnefen.SSMobileWalletSDK.vo.SSConfigVO
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSAddressVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSpendingDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSTopUpDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletAccountSettingsVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWithdrawalDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSLoginModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSpendingModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSSyncDataModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTransactionHistoryModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWalletCardModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSWithdrawalModelVO

/**
 * The app's wallet service: every call runs one wallet SDK job and suspends until the SDK reports
 * its result. The SDK hands its encrypted requests to the job's listener (cn.com.jallatec.wallet.listener),
 * which relays them through the lambdas of this package to the app backend (AtlasApi, app/v1/pay/...)
 * and gives the backend's payload back to the SDK. Host-only look-ups (wallet user, pay types,
 * supplementary cards, refunds, callbacks) go to AtlasApi directly.
 */
class WalletManager(private val application: Application) : IWalletService {

    /** When the wallet data was last synced, in epoch milliseconds; 0 before the first sync. */
    override var lastTime: Long = 0L
        /**
         * Only sync writes this, after the SDK has returned a non-null response.
         */
        private set

    /**
     * Holds the last SSTopUpModelVO that topUp returned; logOut resets it to null.
     */
    override var topUpVO: SSTopUpModelVO? = null

    /**
     * Updated by queryWalletUser, by login and by sync when their responses carry an id; logOut
     * empties it.
     */
    override var walletId: String = ""

    /**
     * Within this class only logOut assigns it, setting it back to false.
     */
    override var hasLogin: Boolean = false

    override var userProfile: SSUserProfileVO? = null

    override var supplementaryProfileList: MutableList<SSUserProfileVO> = mutableListOf()

    /**
     * Becomes true when setPin gets a non-null response, and false again on logOut.
     */
    override var hasSetPin: Boolean = false

    /**
     * Always replaced with a new list, never changed in place, so collectors of userCards see each
     * update from sync, deleteCard and logOut.
     */
    private val _userCards = MutableStateFlow<List<SSWalletCardVO>>(emptyList())

    override val userCards: StateFlow<List<SSWalletCardVO>> = _userCards.asStateFlow()

    /**
     * Favourite top-up cards in BankListInfo form for the bank picker; filled by setFavoriteCard
     * and emptied by logOut.
     */
    private val _favoriteCard = MutableStateFlow<List<BankListInfo>>(emptyList())

    override val favoriteCard: StateFlow<List<BankListInfo>> = _favoriteCard.asStateFlow()

    /** The e-money card holds the wallet balance. */
    private val balanceCard: SSWalletCardVO?
        get() = _userCards.value.firstOrNull {
            // Picks the first card of this type; with no synced card, the getters below fall back
            // to "" or "0.00".
            it.cardAccountType == SSMobileWalletCoreEnumType.CardAccountType.CardAccountTypeEMoney
        }

    override val balanceCardId: String
        get() = balanceCard?.cardId ?: ""

    override val balanceCardNumber: String
        get() = balanceCard?.cardNumber ?: ""

    override val accountNo: String
        get() = balanceCard?.walletAccountNo ?: ""

    override val balance: String
        get() = balanceCard?.cardBalance ?: "0.00"

    /** The balance less the frozen part of the e-money card. */
    override val availableBalance: String
        get() {
            // Example: a balance of "100.50" with "20.00" frozen gives "80.50". A frozen value
            // that cannot be parsed counts as zero.
            val card = balanceCard ?: return "0.00"
            val frozen = card.frozenBalance?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            // toPlainString keeps the result free of exponent notation, e.g. "80.50" rather than a
            // scientific form.
            return ((card.cardBalance?.toBigDecimalOrNull() ?: BigDecimal.ZERO) - frozen).toPlainString()
        }

    override val walletProfile: SSWalletProfileVO
        get() = userProfile?.walletProfileList?.firstOrNull() ?: SSWalletProfileVO()

    override fun setFavoriteCard(topUpFavouriteCardList: List<SSWalletCardVO>) {
        // Replaces the whole list; each SDK card maps its small image, issuing bank, number,
        // holder and id onto a BankListInfo.
        _favoriteCard.value = topUpFavouriteCardList.map {
            BankListInfo(
                bankLogoUrl = it.cardImgSmallUrl,
                bankName = it.issuingBankName,
                bankNumber = it.cardNumber,
                bankAccountName = it.cardHolderName,
                id = it.cardId
            )
        }
    }

    override suspend fun queryWalletUser(): UserRegisterInfo {
        // A null answer from the backend yields an empty UserRegisterInfo and clears walletId.
        val info = AtlasApi.getInstance().queryWalletUser() ?: UserRegisterInfo()
        walletId = info.walletId ?: ""
        return info
    }

    /**
     * Starts the SDK in legacy mode: the host's relay paths (InitAccount, ChangePin, ...) are the
     * legacy server paths. The app's start launches this without a handler
     * (AtlasCore.SdkCapability.addWalletManager), so a start that fails is logged here instead of
     * ending the app; the SDK then stays uninitialised and each later wallet call reports that
     * to its screen.
     */
    override suspend fun init(locale: Locale): SSResponseVO {
        // The SDK receives the application context and the locale's language code only, e.g. "en"
        // for Locale.ENGLISH.
        val config = SSConfigVO().apply {
            appUniqueName = application.packageName
            applicationContext = application
            applicationLocale = locale.language
            setLegacyMode(true)
        }
        return try {
            // The listener resumes the coroutine; a null result becomes an empty SSResponseVO.
            suspendCancellableCoroutine<SSResponseVO?> {
                SSMobileWalletSdk.initializeSdk(config, AcoWalletListener(it, null))
            } ?: SSResponseVO()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            LogUtils.e("WalletManager", "wallet SDK start failed", e)
            SSResponseVO()
        }
    }

    override suspend fun initAccount(context: Context): SSResponseVO {
        return suspendCancellableCoroutine<SSResponseVO?> {
            // The relay only runs when both payload and action are present; otherwise the listener
            // gets null.
            SSMobileWalletSdk.performInit(
                context, WALLET_APP_ID, WALLET_APP_SECRET, SSDesignVO(),
                AcoWalletListener(it) { payload, action -> if (payload == null || action == null) null else cn.com.jallatec.wallet.initAccount(payload, action) }
            )
        } ?: SSResponseVO()
    }

    override suspend fun register(context: Activity, phone: String, code: String, otpBlock: (SSOtpModelVO) -> Unit): SSResponseVO {
        val model = SSRegisterModelVO().apply {
            userProfile = SSUserProfileVO().apply {
                mobileNo = phone
                mobileNoCountryCode = code
            }
        }
        // A fresh relay per call, so nothing is carried over between registrations.
        val relay = RegisterLambda()
        return suspendCancellableCoroutine<SSRegisterModelVO?> {
            SSMobileWalletSdk.performRegister(
                context, model,
                AcoWalletRegisterListener(it, { payload, action -> relay(payload, action) ?: throw IllegalStateException(action) }) { otp ->
                    otp?.let(otpBlock)
                }
            )
        } ?: SSResponseVO()
    }

    /**
     * The SDK leaves for its eKYC screens; when the app's screen resumes while nothing is loading,
     * the user came back without finishing and the call is cancelled (RegisterContinueObserver).
     */
    override suspend fun registerContinue(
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
    ): SSResponseVO {
        val model = SSRegisterModelVO().apply {
            userProfile = SSUserProfileVO().apply {
                this.mobileNo = mobile
                this.mobileNoCountryCode = mobilCountryCode
                this.email = email
                this.fullName = fullName
                this.nickName = nickName
                this.dateOfBirth = birthday
                this.identificationNo = idCard
                this.identificationType = icType
                this.nationalityCountryCode = nationalityCountryCode
                this.address = SSAddressVO().apply {
                    addressLine1 = line1
                    addressLine2 = line2
                    postalCode = postcode
                    this.state = state
                    this.city = city
                }
            }
        }
        // These flags are shared between the observer and the relay: isLoading is written through
        // the relay lambda, and hasJumped is read by the observer.
        val hasJumped = Ref.BooleanRef()
        val isLoading = Ref.BooleanRef()
        val relay = RegisterContinueLambda(isLoading)
        return suspendCancellableCoroutine<SSRegisterModelVO?> { continuation ->
            (context as? LifecycleOwner)?.lifecycle?.let { lifecycle ->
                val observer = RegisterContinueObserver(hasJumped, continuation, isLoading)
                lifecycle.addObserver(observer)
                // Removes the observer when the coroutine is cancelled, so it does not outlive
                // this call.
                continuation.invokeOnCancellation(RegisterContinueCleanup(lifecycle, observer))
            }
            SSMobileWalletSdk.performRegisterContinue(
                context, model, SSDesignVO(),
                AcoWalletRegisterListener(continuation, { payload, action -> relay(payload, action) ?: throw IllegalStateException(action) }, null)
            )
            // Set only after performRegisterContinue has been called, so the observer can tell
            // that the SDK's screens were started.
            hasJumped.element = true
        } ?: SSResponseVO()
    }

    /**
     * Unlike most calls here, a null SDK result is returned as null instead of an empty response.
     */
    override suspend fun login(context: Activity, id: String, countryCode: String?, otpBlock: (SSOtpModelVO) -> Unit): SSResponseVO? {
        val model = SSLoginModelVO().apply {
            loginId = id
            loginType = SSMobileWalletCoreEnumType.LoginType.LoginTypeMobileNo
            loginMode = SSMobileWalletCoreEnumType.LoginMode.LoginModeOTP
            mobileNoCountryCode = countryCode
        }
        val response = suspendCancellableCoroutine {
            SSMobileWalletSdk.performLogin(
                context, model, SSDesignVO(),
                AcoWalletLoginListener(it, LoginResultLambda(id)) { otp -> otp?.let(otpBlock) }
            )
        }
        // walletId is kept unchanged when the response carries no id.
        response?.walletId?.let { walletId = it }
        return response
    }

    override suspend fun sendOtp(context: Activity, otpData: SSOtpModelVO): SSResponseVO {
        // The relay is given this manager along with the OTP data.
        val relay = SendOtpLambda(otpData, this)
        return suspendCancellableCoroutine {
            SSMobileWalletSdk.performOTPValidation(
                context, otpData, SSDesignVO(),
                AcoDefaultWalletListener<SSResponseVO>(it) { payload, action ->
                    if (payload == null || action == null) null else relay(payload, action)
                }
            )
        }
    }

    override suspend fun resendOtp(context: Activity, otpData: SSOtpModelVO): SSResponseVO {
        return suspendCancellableCoroutine {
            // Unlike sendOtp, the relay is passed straight through, with no null check on payload
            // or action.
            SSMobileWalletSdk.performOTPResend(context, otpData, AcoDefaultWalletListener<SSResponseVO>(it, ResendOtpLambda(otpData, this)))
        }
    }

    /** The PIN is entered on the SDK's own screen. */
    override suspend fun resetPin(activity: Activity, otpBlock: (SSOtpModelVO) -> Unit) {
        // The SDK's result is discarded; the call only reports completion.
        suspendCancellableCoroutine {
            SSMobileWalletSdk.performResetCdcvmPIN(
                activity, "", SSDesignVO(),
                AcoCdcvmListener(it, ResetPinLambda()) { otp -> otp?.let(otpBlock) }
            )
        }
    }

    override suspend fun changePin(activity: Activity, otpBlock: (SSOtpModelVO) -> Unit): SSResponseVO {
        return suspendCancellableCoroutine {
            SSMobileWalletSdk.performChangeCdcvmPIN(
                activity, "", SSDesignVO(),
                AcoCdcvmListener(it, { payload, action -> if (action == null) null else cn.com.jallatec.wallet.changePin(payload, action) }) { otp -> otp?.let(otpBlock) }
            )
        } ?: SSResponseVO()
    }

    override suspend fun setPin(activity: Activity, otpBlock: (SSOtpModelVO) -> Unit): SSResponseVO {
        val response = suspendCancellableCoroutine {
            SSMobileWalletSdk.performSetupCdcvmPIN(
                activity, "", SSDesignVO(),
                AcoCdcvmListener(it, { payload, action -> setPinPayload(payload, action) }) { otp -> otp?.let(otpBlock) }
            )
        }
        // A null response leaves hasSetPin as it was and returns an empty response.
        if (response != null) hasSetPin = true
        return response ?: SSResponseVO()
    }

    /**
     * Uses the same changePin relay as changePin; no OTP callback is passed.
     */
    override suspend fun pinValidation(activity: Activity, type: SSMobileWalletSdkEnum.CdcvmTransactionType): SSResponseVO {
        return suspendCancellableCoroutine {
            SSMobileWalletSdk.performCdcvmValidation(
                activity, "", SSDesignVO(), type,
                AcoCdcvmListener(it, { payload, action -> if (action == null) null else cn.com.jallatec.wallet.changePin(payload, action) }, null)
            )
        } ?: SSResponseVO()
    }

    /**
     * Unknown when no profile has been loaded yet.
     */
    override fun queryUpdateStatus(): SSMobileWalletCoreEnumType.EKYCStatus =
        userProfile?.ekycStatus ?: SSMobileWalletCoreEnumType.EKYCStatus.eKYCStatusUnknown

    /**
     * Syncs the wallet: the profile, the cards with their balances, the supplementary profiles and
     * the favourite top-up cards are replaced by what the SDK returns.
     */
    override suspend fun sync(activity: Activity): SSResponseVO {
        // Routes the top-up status check and the CDCVM update to their own relays and sends every
        // other action to walletSync; a null result throws with the action as message.
        val response = suspendCancellableCoroutine<SSResponseVO?> {
            SSMobileWalletSdk.performSyncData(
                activity, "",
                AcoWalletSyncListener(it) { payload, action ->
                    when (action) {
                        "/transaction/topup/checkStatus" -> topUpCheckPayload(payload, action)
                        "/walletuser/updateCdcvm" -> cn.com.jallatec.wallet.changePin(payload, "/walletuser/updateCdcvm")
                        else -> AtlasApi.getInstance().walletSync(payload)?.payload
                    } ?: throw IllegalStateException(action)
                }
            )
        } ?: return SSResponseVO()
        // SSSyncDataModelVO refreshes only the profile; SSWalletCardModelVO refreshes each part it
        // carries, and a null part keeps its previous value.
        when (response) {
            is SSSyncDataModelVO -> response.userProfile?.let { userProfile = it }
            is SSWalletCardModelVO -> {
                response.userProfileVO?.let { userProfile = it }
                // Copied with toList so the flow holds its own list instance.
                response.walletCardList?.let { _userCards.value = it.toList() }
                response.supplementaryProfileList?.let { supplementaryProfileList = it.toMutableList() }
                response.topUpFavouriteCardList?.let { setFavoriteCard(it) }
            }
        }
        response.walletId?.let { walletId = it }
        // Stamped on any non-null response, whatever its type.
        lastTime = System.currentTimeMillis()
        return response
    }

    override suspend fun querySupplementList(): MutableList<SupplementModel> =
        AtlasApi.getInstance().querySupplementList()?.toMutableList() ?: mutableListOf()

    /**
     * A null answer becomes an IllegalStateException carrying the code key.
     */
    override suspend fun getQRCode(codeKey: String): SuppelmentQRModel =
        AtlasApi.getInstance().getQRCode(codeKey) ?: throw IllegalStateException(codeKey)

    /**
     * Opens a supplementary wallet for the card holder through the SDK, then saves the link with the
     * scanned QR code on the app backend; returns the supplementary wallet id.
     */
    override suspend fun linkSupCard(
        suppelmentQRModel: SuppelmentQRModel,
        fullName: String,
        identificationType: SSMobileWalletCoreEnumType.IdentificationType,
        identificationNo: String
    ): String {
        // Uses the top activity reported by ActivityUtils; with none, the call fails at once.
        val activity = currentActivity ?: throw IllegalStateException()
        val model = SSUpdateProfileModelVO().apply {
            userProfile = SSUserProfileVO().apply {
                this.fullName = fullName
                this.identificationType = identificationType
                this.identificationNo = identificationNo
            }
        }
        val response = suspendCancellableCoroutine {
            SSMobileWalletSdk.performLinkSupCard(activity, model, AcoSupplementListener(it, null))
        }
        // A null SDK response still saves the link, just without suppWalletId.
        return saveSupplement(suppelmentQRModel, response?.walletId)
    }

    /**
     * This overload skips the SDK entirely, so only the QR data is saved.
     */
    override suspend fun linkSupCard(suppelmentQRModel: SuppelmentQRModel): String =
        saveSupplement(suppelmentQRModel, null)

    private suspend fun saveSupplement(qr: SuppelmentQRModel, suppWalletId: String?): String {
        val params = mutableMapOf<String, Any?>(
            "suppelmentQr" to qr.suppelmentQr,
            "vin" to qr.vin,
            "ihuId" to qr.ihuId
        )
        // The key is omitted rather than sent as null when there is no wallet id.
        suppWalletId?.let { params["suppWalletId"] = it }
        // An empty id is returned when the backend answers null.
        return AtlasApi.getInstance().supplementSave(params) ?: ""
    }

    override suspend fun updateAccount(activity: Activity, upgradeAccount: Boolean): SSUserProfileVO {
        // Sends the profile currently held here, which is null before any login or sync.
        val model = SSUpdateProfileModelVO().apply { userProfile = this@WalletManager.userProfile }
        val response = suspendCancellableCoroutine {
            SSMobileWalletSdk.performValidateProfile(
                activity, model, SSDesignVO(),
                AcoWalletValidationListener(it) { payload, action -> updateAccountPayload(payload, action) }
            )
        }
        response?.userProfile?.let { userProfile = it }
        // Returns the stored profile, which is the previous one when the response carried none.
        return userProfile ?: SSUserProfileVO()
    }

    override suspend fun trHistory(context: Activity, page: Int): SSTransactionHistoryModelVO {
        val model = SSTransactionHistoryModelVO().apply {
            pagingNo = page
            // History is always for the e-money card; without one, the search id is "".
            searchWalletCardId = balanceCardId
            selectedWalletCard = balanceCard
        }
        return suspendCancellableCoroutine {
            SSMobileWalletSdk.performGetTransactionHistory(
                context, model,
                AcoDefaultWalletListener<SSTransactionHistoryModelVO>(it) { payload, action ->
                    if (payload == null) null else trHistoryPayload(payload, action)
                }
            )
        }
    }

    override suspend fun topUp(
        activity: Activity,
        selectedTopUpMethodType: SSMobileWalletCoreEnumType.TopUpMethodType,
        cardId: String,
        userInfo: SSWalletProfileVO,
        amount: Long,
        fromCardId: String?
    ): SSResponseVO? {
        val model = SSTopUpModelVO().apply {
            // cardOf falls back to an id-only card when userCards has not been synced yet.
            selectedWalletCard = cardOf(cardId)
            topUpDetail = SSTopUpDetailVO().apply { setTopUpMethod(selectedTopUpMethodType) }
            // the saved card the money comes from
            fromCardId?.let { id -> setTopUpFavouriteCardList(listOf(cardOf(id))) }
        }
        val response = suspendCancellableCoroutine {
            SSMobileWalletSdk.performTopUp(
                activity, model, SSDesignVO(),
                AcoTopUpListener(it) { payload, action -> topUpPayload(payload, action, amount) }
            )
        }
        (response as? SSTopUpModelVO)?.let { topUpVO = it }
        // Returned as it is, so null is possible; only an SSTopUpModelVO result is kept in
        // topUpVO.
        return response
    }

    override suspend fun topUpCheck(activity: Activity, trId: String, carId: String): SSResponseVO {
        val model = SSTopUpModelVO().apply {
            transactionId = trId
            selectedWalletCard = cardOf(carId)
        }
        return suspendCancellableCoroutine {
            SSMobileWalletSdk.performTopUpCheckStatus(
                activity, model,
                AcoTopUpListener(it) { payload, action -> topUpCheckPayload(payload, action) }
            )
        } ?: SSResponseVO()
    }

    override suspend fun withdrawal(
        activity: Activity,
        amount: Long,
        cardId: String,
        toCardNum: String,
        toBankId: String,
        toCardName: String,
        withdrawBlock: (SSWithdrawalModelVO) -> Unit
    ): SSResponseVO {
        val model = SSWithdrawalModelVO().apply {
            selectedWalletCard = cardOf(cardId)
            withdrawalDetail = SSWithdrawalDetailVO().apply {
                setAccountNo(toCardNum)
                setAccountName(toCardName)
                // A bank id that is not an integer is simply not set.
                toBankId.toIntOrNull()?.let { setBankId(it) }
                // amount is in hundredths: 12345 becomes "123.45" and 5 becomes "0.05".
                setWithdrawalNetAmount(BigDecimal.valueOf(amount, 2).toPlainString())
            }
        }
        return suspendCancellableCoroutine<SSWithdrawalModelVO?> {
            SSMobileWalletSdk.performWithdrawal(
                activity, model,
                AcoWithdrawalListener(it, { payload, action -> if (payload == null) null else withdrawalPayload(payload, action) }) { vo ->
                    vo?.let(withdrawBlock)
                }
            )
        } ?: SSResponseVO()
    }

    /**
     * A null result becomes an empty SSWithdrawalModelVO, never null.
     */
    override suspend fun withdrawalCheck(activity: Activity, cardId: String): SSWithdrawalModelVO {
        val model = SSWithdrawalModelVO().apply { selectedWalletCard = cardOf(cardId) }
        return suspendCancellableCoroutine<SSWithdrawalModelVO?> {
            SSMobileWalletSdk.performWithdrawalCheck(
                activity, model,
                AcoWithdrawalListener(it, { payload, action -> if (payload == null) null else withdrawalCheckPayload(payload, action) })
            )
        } ?: SSWithdrawalModelVO()
    }

    override suspend fun withdrawalConfirm(activity: Activity, cardId: String, trId: String, amount: String, charge: String): SSResponseVO {
        val model = SSWithdrawalModelVO().apply {
            selectedWalletCard = cardOf(cardId)
            transactionId = trId
        }
        return suspendCancellableCoroutine<SSWithdrawalModelVO?> {
            SSMobileWalletSdk.performConfirmWithdrawal(
                activity, model,
                AcoWithdrawalListener(it, { payload, action -> withdrawalConfirmPayload(payload, action, amount, charge) })
            )
        } ?: SSResponseVO()
    }

    @Throws(NullArgumentException::class)
    override suspend fun logOut(activity: Activity): SSResponseVO {
        val response = suspendCancellableCoroutine {
            SSMobileWalletSdk.performLogout(
                activity, "",
                AcoDefaultWalletListener<SSResponseVO>(it) { payload, _ -> if (payload == null) null else cn.com.jallatec.wallet.logOut(payload) }
            )
        }
        walletId = ""
        hasLogin = false
        hasSetPin = false
        userProfile = null
        topUpVO = null
        supplementaryProfileList = mutableListOf()
        _userCards.value = emptyList()
        _favoriteCard.value = emptyList()
        return response
    }

    override suspend fun inAppPurchase(
        activity: Activity,
        carId: String,
        amount: String,
        mid: String,
        productDesc: String,
        orderId: String,
        payType: String
    ): SSResponseVO {
        // amount, orderId and payType are not put on the model; they go only to the inAppPurchase
        // relay.
        val model = SSSpendingModelVO().apply {
            selectedWalletCard = cardOf(carId)
            spendingDetail = SSSpendingDetailVO().apply {
                setMid(mid)
                setProductDesc(productDesc)
            }
        }
        return suspendCancellableCoroutine {
            SSMobileWalletSdk.performInAppPurchase(
                activity, model,
                AcoDefaultWalletListener<SSResponseVO>(it) { payload, _ -> cn.com.jallatec.wallet.inAppPurchase(amount, orderId, payload, payType) }
            )
        }
    }

    /**
     * A FassPay order is paid from the wallet through the SDK; any other order opens the payment
     * page the backend generates (PayActivity) and ends with the status that page returns.
     */
    @Throws(NullArgumentException::class)
    override suspend fun inAppPurchaseV2(context: ComponentActivity, payInfo: PayInfo): PayResult {
        // FassPay pays from the e-money card; a null relay result throws.
        if (payInfo is FassPayInfo) {
            val model = SSSpendingModelVO().apply {
                selectedWalletCard = balanceCard
                spendingDetail = SSSpendingDetailVO().apply {
                    setMid(payInfo.clientMerchantId)
                    setProductDesc(payInfo.productDesc)
                }
            }
            return suspendCancellableCoroutine {
                SSMobileWalletSdk.performInAppPurchase(
                    context, model,
                    AcoWalletPayListener(it) { payload, _ -> cn.com.jallatec.wallet.inAppPurchaseV2(payInfo, this, payload) ?: throw IllegalStateException() }
                )
            }
        }
        // A null page from appPayV2 throws NullArgumentException before anything is launched.
        val page = AtlasApi.getInstance().appPayV2(
            mapOf(
                "clientMerchantId" to payInfo.clientMerchantId,
                "orderId" to payInfo.orderId,
                "payType" to payInfo.payType,
                "accountType" to payInfo.accountType,
                "amount" to payInfo.amount,
                "serviceChargeRadio" to payInfo.serviceChargeRadio,
                "serverCallBackUrl" to payInfo.serverCallBackUrl,
                "sourceCode" to "sdk",
            )
        ) ?: throw NullArgumentException()
        // The registry key includes the orderId, so each order gets its own launcher; the callback
        // receives the continuation and payInfo to finish the call.
        return suspendCancellableCoroutine { continuation ->
            val launcher = context.activityResultRegistry.register(
                "wallet_pay_" + payInfo.orderId,
                ActivityResultContracts.StartActivityForResult(),
                InAppPurchaseV2Step2Callback(continuation, payInfo)
            )
            // Unregisters the launcher when the caller is cancelled before the page returns.
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(Intent(context, PayActivity::class.java).putExtra("data", page))
        }
    }

    /**
     * payType is sent by its enum name; a null answer gives "".
     */
    override suspend fun appPayRefund(refundInfo: RefundInfo): String =
        AtlasApi.getInstance().appPayRefund(
            mapOf(
                "clientMerchantId" to refundInfo.clientMerchantId,
                "transactionId" to refundInfo.transactionId,
                "orderId" to refundInfo.orderId,
                "amount" to refundInfo.amount,
                "currency" to refundInfo.currency,
                "serverCallBackUrl" to refundInfo.serverCallBackUrl,
                "sourceCode" to refundInfo.sourceCode,
                "payType" to refundInfo.payType.name,
            )
        ) ?: ""

    override suspend fun changeConfigureSupCard(activity: Activity, subWalletId: String, maxDailyLimit: String, maxTxnLimit: String): SSResponseVO {
        // Finds the supplementary profile whose wallet profiles contain this id; null when the
        // list has not been synced.
        val profile = supplementaryProfileList.firstOrNull { p -> p.walletProfileList?.any { it.profileId == subWalletId } == true }
        val model = SSUpdateProfileModelVO().apply {
            userProfile = profile
            selectedWalletCard = SSWalletCardVO().apply { profileId = subWalletId }
        }
        return suspendCancellableCoroutine<SSResponseVO?> {
            SSMobileWalletSdk.performConfigureSupCard(
                activity, model,
                AcoSupplementListener(it) { payload, _ ->
                    if (payload == null) null else cn.com.jallatec.wallet.changeConfigureSupCard(payload)
                }
            )
        } ?: SSResponseVO()
    }

    override suspend fun getWalletLimit(activity: Activity, accountSettingsTypeId: SSMobileWalletCoreEnumType.AccountSettingsType): SSWalletCardModelVO {
        val model = SSWalletCardModelVO().apply {
            // Limits are read and written for the e-money card only.
            selectedWalletCard = balanceCard
            accountSettings = SSWalletAccountSettingsVO().apply { accountSettingsType = accountSettingsTypeId }
        }
        return suspendCancellableCoroutine {
            SSMobileWalletSdk.performRetrieveSpendingLimitDetails(
                activity, model,
                AcoDefaultWalletListener<SSWalletCardModelVO>(it) { payload, _ -> if (payload == null) null else cn.com.jallatec.wallet.getWalletLimit(payload) }
            )
        }
    }

    override suspend fun setWalletLimit(activity: Activity, limit: String, accountSettingsTypeId: SSMobileWalletCoreEnumType.AccountSettingsType): SSWalletCardModelVO {
        val model = SSWalletCardModelVO().apply {
            selectedWalletCard = balanceCard
            accountSettings = SSWalletAccountSettingsVO().apply {
                accountSettingsType = accountSettingsTypeId
                newSpendingLimit = limit
            }
        }
        return suspendCancellableCoroutine {
            SSMobileWalletSdk.performUpdateSpendingLimit(
                activity, model,
                AcoDefaultWalletListener<SSWalletCardModelVO>(it) { payload, action -> if (payload == null) null else setWalletLimitPayload(payload, action) }
            )
        }
    }

    override suspend fun deleteCard(activity: Activity, cardId: String) {
        val model = SSBindCardModelVO().apply { selectedWalletCard = cardOf(cardId) }
        suspendCancellableCoroutine {
            SSMobileWalletSdk.performUnbindCard(
                activity, model,
                AcoWalletListener(it) { payload, _ -> if (payload == null) null else cn.com.jallatec.wallet.deleteCard(payload) }
            )
        }
        // The card is dropped locally only after the SDK reports, without a new sync.
        _userCards.value = _userCards.value.filter { it.cardId != cardId }
    }

    /**
     * A null answer gives an empty, mutable list.
     */
    override suspend fun queryPayType(clientMerchantId: String): MutableList<PayTypeEntity> =
        AtlasApi.getInstance().queryPayType(clientMerchantId)?.toMutableList() ?: mutableListOf()

    override suspend fun walletCallBack(params: Map<String, Any>) {
        AtlasApi.getInstance().walletCallBack(params)
    }

    /**
     * The pay parameters as the JSON text sent in generatePayMent's encryptText field. The key of
     * the original encryption is not in the checkout, so the text is the clear JSON.
     */
    fun getPayEncryptText(params: Map<String, String>): String =
        Moshi.Builder().build()
            .adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
            .toJson(params)

    /** The wallet's card with this id, or a card carrying only the id when it is not synced yet. */
    private fun cardOf(cardId: String): SSWalletCardVO =
        _userCards.value.firstOrNull { it.cardId == cardId } ?: SSWalletCardVO().apply { this.cardId = cardId }

    /**
     * Reads the top activity at each access, so the value can change between calls and can be
     * null.
     */
    private val currentActivity: Activity?
        get() = com.blankj.utilcode.util.ActivityUtils.getTopActivity()

    companion object {
        /** The wallet SDK's app id and secret for performInit; the values are not in the checkout. */
        const val WALLET_APP_ID = "<WALLET_APP_ID>"
        const val WALLET_APP_SECRET = "<WALLET_APP_SECRET>"
    }
}
