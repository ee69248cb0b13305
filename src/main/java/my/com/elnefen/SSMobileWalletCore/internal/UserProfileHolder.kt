/*
 * Wraps SessionStore behind one shared instance. Most accessors first call isSessionReady, which
 * makes sure SecureKeyManager holds a decrypted key, enrolling one from the stored PIN when
 * needed. Only then do they read or write a single session value, turning an SSError into null, 0
 * or false, or doing nothing in the case of setters. Six configuration objects are built lazily
 * from session data and cached until clear() drops them; clear, accountId and sessionKey serve
 * WalletSessionManager.TokenProvider, and getInstance registers the instance as that provider. The
 * PIN is held in memory and, RSA-encrypted with a keystore key and Base64-encoded, in shared
 * preferences: setPin writes it and getStoredPin reads it back.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileAndroidUtilEngine.common.StorageUtil
import my.com.elnefen.SSMobileUtilEngine.codec.Base64
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileUtilEngine.security.CryptoUtil
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FormDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBillPaymentDetailVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSCurrencyFormatVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSProfileSettingsVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletCardVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSWalletSizeLimitVO
import org.junit.Assert

/**
 * Singleton that reads and writes session values through [SessionStore] and keeps the stored PIN
 * and the cached configuration objects.
 */
class UserProfileHolder : WalletSessionManager.TokenProvider
{
    companion object
    {
        private const val EMPTY_KEY = ""
        private const val EMPTY_ID = ""
        private const val EMPTY_SECRET = ""

        // Null until the first getInstance call, and null again after clearInstance.
        private var instance: UserProfileHolder? = null

        @JvmStatic
        fun getInstance(): UserProfileHolder
        {
            // The first call builds the holder and registers it as WalletSessionManager.provider,
            // so the manager reads accountId and sessionKey from this object. Later calls return
            // that same object.
            if (instance == null)
            {
                instance = UserProfileHolder()
                WalletSessionManager.provider = instance
            }
            return instance!!
        }

        /** Drops the current instance. */
        fun clearInstance()
        {
            logVerbose(StringDecoder.copyValueOf("", 62))
            // Only the reference is dropped; WalletSessionManager.provider keeps pointing at the
            // old object until the next getInstance builds and registers a new one.
            instance = null
        }

        private fun logVerbose(message: String)
        {
            // The message is written only when WalletCoreInitializer has a logger and that logger
            // has debug enabled; otherwise it is dropped.
            val logger = WalletCoreInitializer.getLogger()
            if (logger != null && logger.isDebugEnabled())
            {
                logger.verbose(message)
            }
        }

        private fun logError(message: String)
        {
            // The message is written only when a logger exists and error logging is enabled.
            val logger = WalletCoreInitializer.getLogger()
            if (logger != null && logger.isErrorEnabled())
            {
                logger.error(message)
            }
        }
    }

    // Set by fetchMerchantId, either to the session value or to a device token, and served as
    // accountId.
    private var merchantId: String? = null
    // Set by fetchWalletId, setUserName and setSessionKey, and served as sessionKey.
    private var walletId: String? = null
    // PIN in plain form, filled by getStoredPin or setPin; the persisted copy is the encrypted
    // one.
    private var pin: String? = null
    // Lazily built config caches. Each is filled by the first successful getter call made with a
    // ready session, and it stays set until clear() nulls it, so later session changes are not
    // seen before then.
    private var uamConfigCache: UamConfigState? = null
    private var settingsCache: AppContentConfigVO? = null
    private var walletConfigCache: WalletConfigData? = null
    private var accountCache: WalletFeatureConfig? = null
    private var transactionConfig: TransactionConfig? = null
    private var ecomConfig: EcomConfigModel? = null

    init
    {
        // Throws AssertionError when an instance already exists. getInstance constructs only while
        // instance is null, so the check passes there, and a second direct construction is
        // rejected.
        Assert.assertTrue(StringDecoder.copyValueOf("", 121), instance == null)
    }

    // A session is usable once the credential store holds a key, set up from the stored PIN if needed.
    private fun isSessionReady(): Boolean
    {
        try
        {
            // Fast path: a decrypted key already exists.
            if (!StringFormatUtil.isEmptyString(SecureKeyManager.getInstance().getDecryptedKey()))
            {
                return true
            }
            // Otherwise keys are enrolled from the stored PIN. getStoredPin may read and decrypt
            // it from preferences and throws SSError on failure, which the catch below turns into
            // false.
            if (!StringFormatUtil.isEmptyString(getStoredPin()))
            {
                SecureKeyManager.getInstance().enrollKeys(getStoredPin())
                if (!StringFormatUtil.isEmptyString(SecureKeyManager.getInstance().getDecryptedKey()))
                {
                    // Obtains the SessionStore instance once keys exist; the returned object is
                    // not used here.
                    SessionStore.getInstance()
                    return true
                }
            }
        }
        catch (e: Exception)
        {
        }
        // Reached when there is no key and no PIN, when enrollment still left the key empty, or
        // when anything threw.
        return false
    }

    // Pattern shared by the accessors below: when the session is not ready they return the
    // fallback (null, 0 or false), and an SSError from SessionStore yields the same fallback
    // instead of propagating.
    fun getActivationCode(): String? { return if (isSessionReady()) try { SessionStore.getInstance().activationCode } catch (e: SSError) { null } else null }

    // Returns the session's wallet account key.
    fun getDisplayName(): String? { return if (isSessionReady()) try { SessionStore.getInstance().getWalletAccountKey() } catch (e: SSError) { null } else null }

    // Returns SessionStore.cardNumberCount, or 0 when the session is not ready or on SSError.
    fun getWalletSizeCode(): Int { return if (isSessionReady()) try { SessionStore.getInstance().cardNumberCount } catch (e: SSError) { 0 } else 0 }

    // Returns the session's getPinAttempts value.
    fun getPendingCount(): Int { return if (isSessionReady()) try { SessionStore.getInstance().getPinAttempts() } catch (e: SSError) { 0 } else 0 }

    // Reads the session's getMerchantId, not the remembered merchantId field.
    fun getMerchantName(): String? { return if (isSessionReady()) try { SessionStore.getInstance().getMerchantId() } catch (e: SSError) { null } else null }

    // Returns the session's getPinLength value.
    fun getStatusCode(): Int { return if (isSessionReady()) try { SessionStore.getInstance().getPinLength() } catch (e: SSError) { 0 } else 0 }

    // Returns the wallet ID from the session and remembers it; the remembered value is kept when the lookup fails.
    fun fetchWalletId(): String? { return if (isSessionReady()) try { SessionStore.getInstance().getUsername().also { walletId = it } } catch (e: SSError) { null } else null }

    // Returns the list of user profiles from the session.
    fun getUserProfiles(): List<SSUserProfileVO>? { return if (isSessionReady()) try { SessionStore.getInstance().getUserProfileList()?.map { userProfile -> SSUserProfileVO().apply { recentTransactionDateTime = userProfile.recentTransactionDateTime; fullName = userProfile.fullName; mobileNo = userProfile.mobileNo; profileSettings = SSProfileSettingsVO().apply { walletId = userProfile.profileSettings?.walletId } } } } catch (e: SSError) { null } else null }

    // Also null when the session itself returns null for getRecentItems.
    fun getAllowedMenus(): List<String>? { return if (isSessionReady()) try { SessionStore.getInstance().getRecentItems() } catch (e: SSError) { null } else null }

    // Returns the session's getFieldNames list.
    fun getBlockedMenus(): List<String>? { return if (isSessionReady()) try { SessionStore.getInstance().getFieldNames() } catch (e: SSError) { null } else null }

    // Built once from getPosOrderingConfig. A null config or an SSError leaves the cache null, so
    // the next call tries again; once set, the session is not consulted until clear().
    fun getTransactionConfig(): TransactionConfig? { if (transactionConfig == null) { if (isSessionReady()) try { val posConfig = SessionStore.getInstance().getPosOrderingConfig(); if (posConfig != null) transactionConfig = TransactionConfig(posConfig) } catch (e: SSError) { } }; return transactionConfig }

    /** Returns the number of failed attempts recorded in the current session. */
    fun getRetryCount(): Int { return if (isSessionReady()) try { SessionStore.getInstance().getFailedCount() } catch (e: SSError) { 0 } else 0 }
    // isDeliveryAddressRequired reads forms through this; a null result there means false.
    fun getFormList(): List<FormDAO>? { return if (isSessionReady()) try { SessionStore.getInstance().getForms() } catch (e: SSError) { null } else null }
    // Wraps whatever the session's getUamConfig returns and caches it until clear(); getErrorCodes
    // reads through this cache.
    fun getUamConfig(): UamConfigState? { if (uamConfigCache == null) { if (isSessionReady()) try { uamConfigCache = UamConfigState(SessionStore.getInstance().getUamConfig()) } catch (e: SSError) { } }; return uamConfigCache }

    /** Returns the identifier from the session, or the device token when no session is ready. */
    fun fetchMerchantId(): String? { if (isSessionReady()) { return try { SessionStore.getInstance().getLanguageCode().also { merchantId = it } } catch (e: SSError) { null } }; merchantId = SecureKeyManager.getInstance().generateDeviceToken(); return merchantId }
    // Copies the session profile into a new SSUserProfileVO; a null profile gives null.
    fun getUserProfile(): SSUserProfileVO? { return if (isSessionReady()) try { SessionStore.getInstance().getUserProfile()?.let { SSUserProfileVO(it) } } catch (e: SSError) { null } else null }
    // Cached like getTransactionConfig: a null session config leaves the cache empty for a retry.
    fun getWalletConfig(): WalletConfigData? { if (walletConfigCache == null) { if (isSessionReady()) try { val walletConfig = SessionStore.getInstance().getWalletConfig(); if (walletConfig != null) walletConfigCache = WalletConfigData(walletConfig) } catch (e: SSError) { } }; return walletConfigCache }
    // Returns the session's getCustomerName value.
    fun getAuthToken(): String? { return if (isSessionReady()) try { SessionStore.getInstance().getCustomerName() } catch (e: SSError) { null } else null }
    // Each session limit is wrapped in its own SSWalletSizeLimitVO.
    fun getWalletSizeLimits(): List<SSWalletSizeLimitVO>? { return if (isSessionReady()) try { SessionStore.getInstance().getWalletSizeLimits()?.map { SSWalletSizeLimitVO(it) } } catch (e: SSError) { null } else null }

    // The boolean getters read differently named SessionStore flags as written here. False covers
    // a not-ready session, an SSError and a real false alike, so the result does not say which.
    fun isBiometricEnabled(): Boolean { return if (isSessionReady()) try { SessionStore.getInstance().isLoginLimitExceeded() } catch (e: SSError) { false } else false }

    // Returns the session's hasEncryptedToken flag.
    fun hasEncryptedToken(): Boolean { return if (isSessionReady()) try { SessionStore.getInstance().hasEncryptedToken() } catch (e: SSError) { false } else false }

    fun isTwoFactorEnabled(): Boolean { return if (isSessionReady()) try { SessionStore.getInstance().isEkycCounterReached() } catch (e: SSError) { false } else false }

    // Reads the session's isHceActive flag, which setHceEnabled writes.
    fun isAutoTopUpEnabled(): Boolean { return if (isSessionReady()) try { SessionStore.getInstance().isHceActive() } catch (e: SSError) { false } else false }

    // Reads hasHceSession, the state written by setHceSessionActive.
    fun isNotificationEnabled(): Boolean { return if (isSessionReady()) try { SessionStore.getInstance().hasHceSession() } catch (e: SSError) { false } else false }

    fun isLoggedIn(): Boolean { return if (isSessionReady()) try { SessionStore.getInstance().isAppLocked() } catch (e: SSError) { false } else false }

    fun isVerified(): Boolean { return if (isSessionReady()) try { SessionStore.getInstance().isSmsEnabled() } catch (e: SSError) { false } else false }

    fun isLocked(): Boolean { return if (isSessionReady()) try { SessionStore.getInstance().isTouchIdEnabled() } catch (e: SSError) { false } else false }

    /** Returns true if OCR-based registration is enabled in the UAM configuration. */
    fun isOcrRegistrationEnabled(): Boolean { return if (isSessionReady()) try { SessionStore.getInstance().getUamConfig()?.isRegisterWithOcrEnabled ?: false } catch (e: SSError) { false } else false }

    /** Returns true if risk-profile assessment is enabled in the UAM configuration. */
    fun isRiskProfileAssessmentEnabled(): Boolean { return if (isSessionReady()) try { SessionStore.getInstance().getUamConfig()?.isRiskProfileAssessmentEnabled ?: false } catch (e: SSError) { false } else false }

    // Setters do nothing when the session is not ready and swallow SSError, so the caller cannot
    // tell whether the write happened.
    fun setLastAddress(address: String?) { if (isSessionReady()) try { SessionStore.getInstance().setLastAddress(address) } catch (e: SSError) {} }

    // Returns the session's isDebugMode flag.
    fun isDebugMode(): Boolean { return if (isSessionReady()) try { SessionStore.getInstance().isDebugMode() } catch (e: SSError) { false } else false }

    // Remembers the wallet ID locally before passing it on to the session.
    fun setUserName(name: String?) { walletId = name; if (isSessionReady()) try { SessionStore.getInstance().setUsername(name!!) } catch (e: SSError) {} }

    // Forwards the value to SessionStore.setTimeout unchanged.
    fun setTimeout(value: Int) { if (isSessionReady()) try { SessionStore.getInstance().setTimeout(value) } catch (e: SSError) {} }

    // Caches whatever getAppContentConfig returns until clear().
    fun getAppContentConfig(): AppContentConfigVO? { if (settingsCache == null) { if (isSessionReady()) try { settingsCache = AppContentConfigVO(SessionStore.getInstance().getAppContentConfig()) } catch (e: SSError) { } }; return settingsCache }

    /** Returns the error codes of the UAM configuration, split by the configured separator with trailing empty entries dropped. */
    fun getErrorCodes(): List<String>
    {
        // Only SSError is caught; getUamConfig already swallows its own.
        try
        {
            // A regex split with limit 0 keeps trailing empty strings, and dropLastWhile removes
            // them. For example, A<sep>B<sep><sep> splits to [A, B, "", ""] and becomes [A, B],
            // while an empty entry in the middle is kept.
            val values = getUamConfig()?.errorMessageConfiguration?.errorCodes?.let { Regex(StringDecoder.copyValueOf("", 69)).split(it, 0) }?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            // A string made only of separators, such as <sep>, splits to ["", ""] and trims to
            // nothing, so it falls through to the empty list.
            if (values != null && values.isNotEmpty())
            {
                val list = ArrayList<String>()
                list.addAll(listOf(*values))
                return list
            }
        }
        catch (e: SSError)
        {
        }
        // Returned when there is no UAM config, no error codes, or nothing left after trimming;
        // the result is never null.
        return emptyList()
    }

    // Writes through SessionStore.setHceActive.
    fun setHceEnabled(enabled: Boolean) { if (isSessionReady()) try { SessionStore.getInstance().setHceActive(enabled) } catch (e: SSError) {} }

    // Writes the flag that isNotificationEnabled reads back.
    fun setHceSessionActive(active: Boolean) { if (isSessionReady()) try { SessionStore.getInstance().setHceSessionActive(active) } catch (e: SSError) {} }

    /** Returns the PIN, decrypting it from storage with the keystore key when it is not held in memory. */
    fun getStoredPin(): String?
    {
        // The in-memory copy wins; storage is read only while pin is null or empty.
        if (StringFormatUtil.isEmptyString(pin))
        {
            try
            {
                // Loads the Base64 ciphertext that setPin stored in shared preferences.
                val pinData = StorageUtil.SharedPreferences.getString(StringDecoder.copyValueOf("", 36), StringDecoder.copyValueOf("", 51))

                // With no stored data the method falls through and returns the current, still
                // empty, pin.
                if (!StringFormatUtil.isEmptyString(pinData))
                {
                    // A freshly created key cannot decrypt the stored data.
                    if (!StorageUtil.Keystore.isValid(StringDecoder.copyValueOf("", 47)) && StorageUtil.Keystore.create(WalletCoreInitializer.getContext(), StringDecoder.copyValueOf("", 2)))
                    {
                        // Reached only when the key is invalid and create returns true; when
                        // create returns false, execution continues to getPrivateKey. The throw is
                        // caught below and reported as SSError.
                        throw CoreException()
                    }

                    val privateKey = StorageUtil.Keystore.getPrivateKey(StringDecoder.copyValueOf("", 109))
                    // A null private key skips decryption, and the still-empty pin is returned.
                    if (privateKey != null)
                    {
                        // Reverses setPin: the data is Base64-decoded, RSA-decrypted and
                        // hex-encoded, so a PIN saved as 1234 (bytes 0x12 0x34) comes back as
                        // 1234.
                        pin = HexUtil.encodeToString(CryptoUtil.RSA.decrypt(privateKey, Base64.decode(pinData)))
                        return pin
                    }
                }
            }
            catch (ex: Exception)
            {
                // The original exception is only logged, not attached to the SSError thrown next.
                logError("${ex.message}")
                throw SSError(StringDecoder.copyValueOf("", 126), SSErrorType.SSErrorTypeApplication, StringDecoder.copyValueOf("", 101), null, null, null, null)
            }
        }

        // Returns the cached PIN, or null or empty when nothing could be loaded.
        return pin
    }

    // Built from the session's getCrmConfig and cached like the other configs.
    fun getWalletFeatureConfig(): WalletFeatureConfig? { if (accountCache == null) { if (isSessionReady()) try { val crmConfig = SessionStore.getInstance().getCrmConfig(); if (crmConfig != null) accountCache = WalletFeatureConfig(crmConfig) } catch (e: SSError) { } }; return accountCache }

    // Each session entry is wrapped in its own SSCurrencyFormatVO.
    fun getCurrencyFormats(): List<SSCurrencyFormatVO>? { return if (isSessionReady()) try { SessionStore.getInstance().getCurrencyFormats()?.map { SSCurrencyFormatVO(it) } } catch (e: SSError) { null } else null }

    // Unlike the other cached getters, this one calls SessionStore.getEcomConfig before the
    // readiness check, and both conditions must hold to fill the cache.
    fun getEcomConfig(): EcomConfigModel? { if (ecomConfig == null) { try { val ecomConfigDao = SessionStore.getInstance().getEcomConfig(); if (isSessionReady() && ecomConfigDao != null) ecomConfig = EcomConfigModel(ecomConfigDao) } catch (e: SSError) { } }; return ecomConfig }

    // Each session entry becomes an SSBillPaymentDetailVO.
    fun getBillPaymentDetails(): List<SSBillPaymentDetailVO>? { return if (isSessionReady()) try { SessionStore.getInstance().getBillPaymentDetails()?.map { SSBillPaymentDetailVO(it) } } catch (e: SSError) { null } else null }

    // Reads getWalletCardList; getWalletCardList below reads the session's getCardList instead.
    fun getWalletCards(): List<SSWalletCardVO>? { return if (isSessionReady()) try { SessionStore.getInstance().getWalletCardList()?.map { SSWalletCardVO(it) } } catch (e: SSError) { null } else null }

    fun isFingerprintEnabled(): Boolean { return if (isSessionReady()) try { SessionStore.getInstance().isFingerprintEnabled() } catch (e: SSError) { false } else false }

    // Returns the session's isOtpRequired flag.
    fun isOtpRequired(): Boolean { return if (isSessionReady()) try { SessionStore.getInstance().isOtpRequired() } catch (e: SSError) { false } else false }

    // isCardLinked is read as a property of the session.
    fun isCardLinked(): Boolean { return if (isSessionReady()) try { SessionStore.getInstance().isCardLinked } catch (e: SSError) { false } else false }

    fun isTutorialShown(): Boolean { return if (isSessionReady()) try { SessionStore.getInstance().isTutorialShown } catch (e: SSError) { false } else false }

    fun isPromoEnabled(): Boolean { return if (isSessionReady()) try { SessionStore.getInstance().isPromoEnabled() } catch (e: SSError) { false } else false }

    // Returns the session's getReferenceId value.
    fun getReferenceNumber(): String? { return if (isSessionReady()) try { SessionStore.getInstance().getReferenceId() } catch (e: SSError) { null } else null }

    /** Returns copies of the session parameters holding only their ID and name. */
    fun getParameters(): List<SSParameterVO>? { return if (isSessionReady()) try { SessionStore.getInstance().getParameters()?.map { parameter -> SSParameterVO().apply { paramId = parameter?.paramId!!; paramName = parameter!!.paramName } } } catch (e: SSError) { null } else null }

    /** Encrypts the PIN with a new keystore key and stores it; an unchanged PIN is left as it is. */
    fun setPin(code: String) { if (!StringFormatUtil.isEmptyString(pin)) { if (pin == code) { return }; fetchWalletId() }; try { if (StorageUtil.Keystore.isValid(StringDecoder.copyValueOf("", 30))) { StorageUtil.Keystore.remove(StringDecoder.copyValueOf("", 80)) }; StorageUtil.Keystore.create(WalletCoreInitializer.getContext(), StringDecoder.copyValueOf("", 18)); val pinData = StorageUtil.Keystore.getPublicKey(StringDecoder.copyValueOf("", 29))?.let { Base64.encodeToString(CryptoUtil.RSA.encrypt(it, HexUtil.decode(code))) } ?: throw CoreException(); StorageUtil.SharedPreferences.setString(StringDecoder.copyValueOf("", 118), StringDecoder.copyValueOf("", 92), pinData); this.pin = code } catch (ex: Exception) { logError("${ex.message}"); throw SSError(StringDecoder.copyValueOf("", 102), SSErrorType.SSErrorTypeApplication, StringDecoder.copyValueOf("", 25), null, null, null, null) } }

    // Passes menu, even when it is null, straight to the session check.
    fun isMenuAllowed(menu: String?): Boolean { return if (isSessionReady()) try { SessionStore.getInstance().isMenuAllowed(menu) } catch (e: SSError) { false } else false }

    // Forwards the flag to SessionStore.setBiometricEnabled.
    fun setBiometricEnabled(enabled: Boolean) { if (isSessionReady()) try { SessionStore.getInstance().setBiometricEnabled(enabled) } catch (e: SSError) {} }

    /** Resets the HCE state kept in the session. */
    fun resetCache() { if (isSessionReady()) try { SessionStore.getInstance().clearHceState() } catch (e: SSError) {} }

    // Wraps each entry of the session's getCardList in an SSWalletCardVO.
    fun getWalletCardList(): List<SSWalletCardVO>? { return if (isSessionReady()) try { SessionStore.getInstance().getCardList()?.map { SSWalletCardVO(it) } } catch (e: SSError) { null } else null }

    // maxRetries is read as a session property; the fallback is 0.
    fun getMaxRetries(): Int { return if (isSessionReady()) try { SessionStore.getInstance().maxRetries } catch (e: SSError) { 0 } else 0 }

    // Forwards the count to SessionStore.setLoginCount.
    fun setLoginCount(count: Int) { if (isSessionReady()) try { SessionStore.getInstance().setLoginCount(count) } catch (e: SSError) {} }

    // Forwards the flag to SessionStore.setPinEnabled.
    fun setPinEnabled(pinEnabled: Boolean) { if (isSessionReady()) try { SessionStore.getInstance().setPinEnabled(pinEnabled) } catch (e: SSError) {} }

    // Forwards the flag to SessionStore.setLoginRequired.
    fun setLoginRequired(required: Boolean) { if (isSessionReady()) try { SessionStore.getInstance().setLoginRequired(required) } catch (e: SSError) {} }

    // Forwards the value to SessionStore.setLimit.
    fun setLimit(value: Int) { if (isSessionReady()) try { SessionStore.getInstance().setLimit(value) } catch (e: SSError) {} }

    // Forwards the flag to SessionStore.setQrEnabled.
    fun setQrEnabled(enabled: Boolean) { if (isSessionReady()) try { SessionStore.getInstance().setQrEnabled(enabled) } catch (e: SSError) {} }

    // Forwards the flag to SessionStore.setNotificationsEnabled.
    fun setNotificationsEnabled(enabled: Boolean) { if (isSessionReady()) try { SessionStore.getInstance().setNotificationsEnabled(enabled) } catch (e: SSError) {} }

    // Forwards the value to SessionStore.setCounter.
    fun setCounter(value: Int) { if (isSessionReady()) try { SessionStore.getInstance().setCounter(value) } catch (e: SSError) {} }

    // Returns the remembered merchantId without asking the session, so it stays null until
    // fetchMerchantId has run.
    override val accountId: String? get() { logVerbose("$merchantId"); return merchantId }
    // Nulls all six config caches so the next getters rebuild them from the session; merchantId,
    // walletId and pin are kept.
    override fun clear() { logVerbose(StringDecoder.copyValueOf("", 11)); transactionConfig = null; settingsCache = null; walletConfigCache = null; accountCache = null; ecomConfig = null; uamConfigCache = null }

    // Writes the flag that isPromoEnabled reads back.
    fun setPromoFlag(flag: Boolean) { if (isSessionReady()) try { SessionStore.getInstance().setPromoEnabled(flag) } catch (e: SSError) {} }

    // No SSError catch here, so an error from findIssueCard reaches the caller; whatever it
    // returns for the index is wrapped in an SSWalletCardVO.
    fun getWalletCardAt(index: Int): SSWalletCardVO? { return if (isSessionReady()) { SSWalletCardVO(SessionStore.getInstance().findIssueCard(index)) } else null }

    // Adds the first new parameter, or renames the stored parameter that has its ID.
    fun mergeParameters(newList: List<SSParameterVO?>?)
    {
        // Only the first element of newList is used, and the merged list is written back through
        // setParameters.
        if (isSessionReady()) try
        {
            // getParameters returns copies holding only ID and name, so the write-back replaces
            // the stored parameters with such copies.
            val currentParameters = getParameters()?.toMutableList<SSParameterVO?>()
            val profileParameterList: MutableList<SSParameterVO?>
            if (currentParameters == null)
            {
                profileParameterList = ArrayList()
                // first() throws NoSuchElementException on an empty newList, which the SSError
                // catch does not handle.
                if (newList != null) profileParameterList.add(newList.first())
            }
            else
            {
                profileParameterList = currentParameters
                // Finds the stored parameter whose paramId equals that of newList's first element.
                val param = profileParameterList.stream().filter { matchesFirstParam(newList, it) }.findFirst().orElse(null)
                // With stored [(1,A),(2,B)], the new entry (2,C) gives [(1,A),(2,C)] and (3,D)
                // gives [(1,A),(2,B),(3,D)]; a null newList appends null.
                if (param == null) { profileParameterList.add(newList?.first()) } else { param.paramName = newList?.first()?.paramName }
            }
            // filterNotNull removes any null entry before saving.
            SessionStore.getInstance().setParameters(profileParameterList.filterNotNull())
        }
        catch (e: SSError) {}
    }

    // True only when newList's first element is non-null and shares parameter's paramId. The catch
    // handles only WalletCoreRuntimeException, so an empty list's NoSuchElementException passes
    // through.
    private fun matchesFirstParam(newList: List<SSParameterVO?>?, parameter: SSParameterVO?): Boolean { if (newList != null) { try { val firstElement = newList.first(); if (firstElement != null) { if (parameter!!.paramId == firstElement.paramId) return true } } catch (e: WalletCoreRuntimeException) { } }; return false }

    // Forwards the flag to SessionStore.setAutoTopUpEnabled.
    fun setAutoTopUpEnabled(enabled: Boolean) { if (isSessionReady()) try { SessionStore.getInstance().setAutoTopUpEnabled(enabled) } catch (e: SSError) {} }

    // Returns walletId as last set by fetchWalletId, setUserName or setSessionKey.
    override val sessionKey: String? get() { logVerbose("$walletId"); return walletId }

    /** Replaces the remembered wallet ID (logout clears it). */
    fun setSessionKey(key: String?) { walletId = key }

    /** Whether the register-continue form of the stored UI configuration makes the delivery address mandatory. */
    fun isDeliveryAddressRequired(): Boolean
    {
        // Finds the register-continue form by ID; no forms or no such form gives false.
        val form = getFormList()?.firstOrNull { it.formId == SSMobileWalletCoreEnumType.FormType.FormTypeRegisterContinue.id }
        // True only if some field is the delivery-address field with mandatory or
        // mandatory-for-API visibility; == true turns a null result into false.
        return form?.fieldList?.any { field ->
            field.fieldId == SSMobileWalletCoreEnumType.FieldType.FieldTypeDeliveryAddress.id &&
                (field.fieldVisibilityTypeId == SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatory.id ||
                    field.fieldVisibilityTypeId == SSMobileWalletCoreEnumType.FieldTypeVisibility.FieldTypeVisibilityMandatoryForAPI.id)
        } == true
    }

    // Forwards the flag to SessionStore.setSecureMode.
    fun setSecureMode(flag: Boolean) { if (isSessionReady()) try { SessionStore.getInstance().setSecureMode(flag) } catch (e: SSError) {} }

}
