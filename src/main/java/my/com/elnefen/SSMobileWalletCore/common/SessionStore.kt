/*
 * Keeps the wallet's session, profile, flag, config and card data for the app. Each value sits in
 * a private cache field and is persisted as text, an object or a list through
 * StorageUtil.SharedPreferences, and every read or write passes the key from getSecureKey().
 * Getters go to storage only while their cache is null, or null or empty for text, and afterwards
 * answer from memory; setters write storage and refresh the cache, and config setters also notify
 * WalletSessionManager.configChangeListener. The shared instance is obtained from
 * WalletSessionManager through the companion object. resetSession wipes the preference stores and
 * most caches, and loadFlagsToRestore with restoreFlags carries the notification, OTP and form
 * values across a full reset. The card helpers edit the cached card list in place and then persist
 * the whole list.
 */
package my.com.elnefen.SSMobileWalletCore.common

import my.com.elnefen.SSMobileAndroidUtilEngine.common.StorageUtil
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil.isEmptyString
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.EKYCValidityStatus
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.ProfileType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.RiskProfileAssessmentStatusType
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType.TargetProductServerType
import my.com.elnefen.SSMobileWalletCore.internal.CoreException
import my.com.elnefen.SSMobileWalletCore.internal.SecureKeyManager
import my.com.elnefen.SSMobileWalletCore.internal.WalletCoreInitializer
import my.com.elnefen.SSMobileWalletCore.internal.WalletException
import my.com.elnefen.SSMobileWalletCore.internal.WalletSessionManager
import my.com.elnefen.SSMobileWalletCore.internal.WalletTimeoutException
import my.com.elnefen.SSMobileWalletCore.service.dao.BillPaymentDetailDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.CurrencyFormatDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.EcomConfigDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletSizeLimitDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.AppContentConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.CrmConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.FormDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.ParameterDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.PosOrderingConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UamConfigDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.UserProfileDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletHce.SSMobileWalletHCE
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

/**
 * Nearly every member is open, and the companion keeps whatever WalletSessionManager.getInstance()
 * returns, so a subclass returned there can replace any of these bodies.
 */
open class SessionStore {

    /**
     * Cached text forms of stored values: booleans are kept as Boolean.toString text and counts as
     * decimal text. A null or empty value means not loaded, so the matching getter reads storage
     * again on each call until a non-empty value arrives.
     */
    private var promoEnabled: String? = null
    private var pinAttempts: String? = null
    private var crmEnabled: String? = null
    private var cardsLocked: String? = null
    private var ekycVerified: String? = null
    private var firstLaunch: String? = null
    private var termsAccepted: String? = null
    private var walletId: String? = null
    private var deviceId: String? = null
    private var biometricEnabled: String? = null
    private var smsOtpEnabled: String? = null
    /**
     * Filled lazily by getParameters and replaced by setParameters. While this is null, each
     * getParameters call reads storage again.
     */
    private var parameters: List<SSParameterVO>? = null
    private var debugMode: String? = null
    private var referenceId: String? = null
    private var userId: String? = null
    private var lastLoginToken: String? = null
    private var riskProfile: String? = null
    private var mobileNumber: String? = null
    private var fieldNames: List<String>? = null
    private var recentItems: List<String>? = null
    private var email: String? = null
    private var nickname: String? = null
    private var sessionLabel: String? = null
    private var profileImage: String? = null
    private var pushToken: String? = null
    private var languageCode: String? = null
    private var autoLogin: String? = null
    private var walletAccountKey: String? = null
    /**
     * getCounter, readCounter and setCounter share this cache. Whichever getter runs first on an
     * empty cache fills it, and both getters then return that cached text.
     */
    private var counter: String? = null
    private var cardNumber: String? = null
    private var lastAddress: String? = null
    private var username: String? = null
    /**
     * Holds the encrypted text produced in setEncryptedKey, and readStoredCredential returns it.
     * resetSession does not null it.
     */
    private var encryptedKey: String? = null
    private var customerName: String? = null
    /**
     * Holds the encrypted text produced in setEncryptedSession, and the protected
     * getEncryptedSession returns it unchanged.
     */
    private var encryptedSession: String? = null
    private var merchantId: String? = null
    /**
     * isPinLimitReached reads this count. resetSession nulls pinAttempts but not this field, so a
     * cached count outlives a session reset.
     */
    private var pinAttemptsCount: String? = null
    private var pinLength: String? = null
    private var uamConfig: UamConfigDAO? = null
    /**
     * Holds the encrypted payload from setEncryptedToken rather than the caller's input.
     * readStoredToken and hasEncryptedToken use it, and clearHceState and resetSession null it.
     */
    private var encryptedToken: String? = null
    private var appContentConfig: AppContentConfigDAO? = null
    private var smsEnabled: String? = null
    private var walletConfig: WalletConfigDAO? = null
    private var userProfile: UserProfileDAO? = null
    private var crmConfig: CrmConfigDAO? = null
    private var accessToken: String? = null
    private var posOrderingConfig: PosOrderingConfigDAO? = null
    /**
     * Kept mutable so that upsertCard, removeCard and clearHceCards can edit it in place before
     * setCardList writes the whole list back.
     */
    private var cardList: MutableList<WalletCardDAO>? = null
    private var ecomConfig: EcomConfigDAO? = null
    /**
     * setIssuedCards and getWalletCardList share this cache, separately from cardList.
     */
    private var issuedCards: List<WalletCardDAO>? = null
    /**
     * getWalletSizeLimits copies this from the cached walletConfig on first use. Neither
     * setWalletConfig nor resetSession clears it.
     */
    private var walletSizeLimits: List<WalletSizeLimitDAO>? = null
    private var userProfileList: List<UserProfileDAO>? = null
    private var billPaymentDetails: List<BillPaymentDetailDAO>? = null
    private var pendingProfiles: List<UserProfileDAO>? = null
    private var currencyFormats: List<CurrencyFormatDAO>? = null
    private var forms: List<FormDAO>? = null
    /**
     * isHceActive, hasHceSession, setHceActive, resetSessionFlags and resetSession all read or
     * reset this one cache.
     */
    private var hceActive: String? = null
    private var touchIdEnabled: String? = null
    private var userProfileRequired: String? = null
    /**
     * resetSession nulls neither this field, otpRequired nor forms. That is what lets restoreFlags
     * write them back after the preferences have been cleared.
     */
    private var notificationsEnabled: String? = null
    private var otpRequired: String? = null
    private var loginCount: String? = null
    private var fingerprintEnabled: String? = null
    private var failedCount: String? = null

    /** Whether the last device security check (ErrorMessageFormatter.ParameterLoader.runSecurityCheck) found the device rooted. */
    var isRooted: Boolean = false

    /** The logged-in state kept with [setAppLocked]: true from login until logout or a new init. */
    @Throws(SSError::class)
    open fun isAppLocked(): Boolean = java.lang.Boolean.parseBoolean(
        StorageUtil.SharedPreferences.getString(
            StringDecoder.copyValueOf("", 126), StringDecoder.copyValueOf("", 5),
            getSecureKey()
        )
    )

    /**
     * Stores the flag through the String overload as its true/false text. isAppLocked parses that
     * text back, so anything other than true in any letter case reads as false.
     */
    @Throws(SSError::class)
    open fun setAppLocked(appLocked: Boolean) = setAppLocked(appLocked.toString())

    /** A menu is allowed when the allowed list (the recent items) names it and the blocked list (the field names) does not. */
    @Throws(SSError::class)
    open fun isMenuAllowed(menu: String?): Boolean =
        getRecentItems()?.contains(menu) == true && getFieldNames()?.contains(menu) != true

    // Session values kept for this run only (UserProfileHolder's setters and getters).
    var activationCode: String? = null
    /**
     * These public session values stay in memory only and are never written to preferences by this
     * class, so each new instance starts them at their defaults.
     */
    var cardNumberCount: Int = 0
    var maxRetries: Int = 0
    var isCardLinked: Boolean = false
    var isTutorialShown: Boolean = false
    private var timeout = 0
    private var hceSessionActive = false
    private var pinEnabled = false
    private var loginRequired = false
    private var limit = 0
    private var qrEnabled = false
    private var autoTopUpEnabled = false
    private var secureMode = false

    /**
     * Each of these setters replaces an in-memory value and persists nothing.
     */
    fun setTimeout(value: Int) { timeout = value }
    fun setHceSessionActive(active: Boolean) { hceSessionActive = active }
    fun setPinEnabled(enabled: Boolean) { pinEnabled = enabled }
    fun setLoginRequired(required: Boolean) { loginRequired = required }
    fun setLimit(value: Int) { limit = value }
    fun setQrEnabled(enabled: Boolean) { qrEnabled = enabled }
    fun setAutoTopUpEnabled(enabled: Boolean) { autoTopUpEnabled = enabled }
    fun setSecureMode(flag: Boolean) { secureMode = flag }

    /** The session store under the name the CDCVM controller and the card scanner read it by. */
    class UserSessionHolder {
        /**
         * Both routes return the cached companion instance, so callers using either name share one
         * object.
         */
        companion object {
            @JvmStatic
            fun getInstance(): SessionStore = SessionStore.getInstance()
        }
    }

    companion object {
        /**
         * The cached singleton. It is null until the first getInstance or createInstance call and
         * becomes null again after reset.
         */
        private var instance: SessionStore? = null

        /**
         * Reuses the cached instance and calls createInstance only when none is held.
         */
        @JvmStatic
        fun getInstance(): SessionStore = instance ?: createInstance()

        /**
         * Replaces the cached instance with the result of WalletSessionManager.getInstance() even
         * when one is already held. applyParameters calls this before each of its writes.
         */
        @JvmStatic
        fun createInstance(): SessionStore {
            instance = WalletSessionManager.getInstance()
            // If WalletSessionManager.getInstance() returned null, this throws
            // NullPointerException.
            return instance!!
        }

        /**
         * Resets the session manager and then the key manager, then drops the cached instance so
         * the next getInstance goes through createInstance again.
         */
        @JvmStatic
        fun reset() {
            // Logs only when a core logger exists and has debug enabled.
            val logger = WalletCoreInitializer.getCoreLogger()
            if (logger?.isDebugEnabled == true) logger.debug(StringDecoder.copyValueOf("", 112))
            WalletSessionManager.reset()
            SecureKeyManager.reset()
            instance = null
        }
    }

    /**
     * Writes the token straight to storage without caching it. A null token is handed to
     * StorageUtil unchanged.
     */
    @Throws(SSError::class)
    open fun saveSessionToken(token: String?) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 123), StringDecoder.copyValueOf("", 58),
            token, getSecureKey()
        )
    }

    /**
     * Reads storage only while the cached text is null or empty. Boolean.valueOf yields true only
     * for true in any letter case, so a missing entry gives false.
     */
    @Throws(SSError::class)
    open fun isHceActive(): Boolean {
        if (isEmptyString(hceActive)) {
            hceActive = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 62), StringDecoder.copyValueOf("", 118),
                getSecureKey()
            )
        }
        return java.lang.Boolean.valueOf(hceActive)
    }

    /**
     * Persists the id without touching the cached deviceId, so getDeviceId keeps returning any
     * value it already cached.
     */
    @Throws(SSError::class)
    open fun saveDeviceId(deviceId: String?) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 74), StringDecoder.copyValueOf("", 30),
            deviceId, getSecureKey()
        )
    }

    /**
     * Tests only whether HCE text is present. Stored true and stored false both count, and only
     * null or empty text gives false.
     */
    @Throws(SSError::class)
    open fun hasHceSession(): Boolean {
        if (isEmptyString(hceActive)) {
            hceActive = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 36), StringDecoder.copyValueOf("", 109),
                getSecureKey()
            )
        }
        return !isEmptyString(hceActive)
    }

    /**
     * Follows the lazy-read pattern: missing text, or text other than true, gives false.
     */
    @Throws(SSError::class)
    open fun isBiometricEnabled(): Boolean {
        if (isEmptyString(biometricEnabled)) {
            biometricEnabled = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 61), StringDecoder.copyValueOf("", 106),
                getSecureKey()
            )
        }
        return java.lang.Boolean.valueOf(biometricEnabled)
    }

    /**
     * Follows the same lazy pattern. resetSession nulls this cache, so after a reset the next call
     * reads storage again.
     */
    @Throws(SSError::class)
    open fun isSmsEnabled(): Boolean {
        if (isEmptyString(smsEnabled)) {
            smsEnabled = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 115), StringDecoder.copyValueOf("", 78),
                getSecureKey()
            )
        }
        return java.lang.Boolean.valueOf(smsEnabled)
    }

    /**
     * Storage is written before the cache, so if getSecureKey or the write throws SSError, the
     * cached language stays as it was.
     */
    @Throws(SSError::class)
    open fun setLanguageCode(languageCode: String) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 90), StringDecoder.copyValueOf("", 120),
            languageCode, getSecureKey()
        )
        this.languageCode = languageCode
    }

    /** Tells whether the stored profile may proceed given its risk assessment and eKYC validity. */
    open fun isRiskProfileAssessmentCleared(): Boolean {
        // Any exception in this body ends in false through the catch below. That includes an
        // SSError from storage and a NoSuchElementException from first() on an empty wallet
        // profile list.
        try {
            val uamConfig = getUamConfig()
            // With no UAM config, or with the assessment switched off, there is nothing to check,
            // so the profile counts as cleared.
            if (uamConfig == null || !uamConfig.isRiskProfileAssessmentEnabled) {
                return true
            }
            // With the check enabled but no stored profile, the result is false.
            val userProfile = getUserProfile() ?: return false
            // Only the first wallet profile decides the profile type. A null list leaves
            // profileType null.
            val profileType = userProfile.walletProfileList?.first()?.let {
                ProfileType.fromId(it.profileTypeId)
            }
            // The status id is converted with toInt before the lookup. A null id leaves
            // assessmentStatus null, which matches none of the false branches, so the result is
            // then true.
            val assessmentStatus = userProfile.riskProfileAssessmentStatusId?.let {
                RiskProfileAssessmentStatusType.fromId(it.toInt())
            }
            val validityStatus = EKYCValidityStatus.fromId(userProfile.getEKYCValidityStatusId())
            val logger = WalletCoreInitializer.getCoreLogger()
            // The three derived values are logged only when debug logging is on.
            if (logger?.isDebugEnabled == true) {
                logger.verbose(StringDecoder.copyValueOf("", 32))
                logger.verbose("" + profileType)
                logger.verbose("" + assessmentStatus)
                logger.verbose("" + validityStatus)
            }
            val personalUnverified = ProfileType.ProfileTypePersonalUnverified
            val reverifyRequired = EKYCValidityStatus.eKYCValidityStatusReverifyRequired
            // Branches are tried from top to bottom and the four false cases come first, so they
            // win over any later true case. Example: a personal-unverified profile pending second
            // review gives false, while an assessment-type profile whose status is failed gives
            // true.
            return when {
                profileType == personalUnverified
                        && (assessmentStatus == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingReview
                        || assessmentStatus == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingSecondReview) -> false
                profileType == personalUnverified
                        && assessmentStatus == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingResubmission -> false
                // With reverify-required validity, an expired assessment blocks the profile
                // whatever its type. The same validity with a verified or unknown status is let
                // through further down.
                validityStatus == reverifyRequired
                        && assessmentStatus == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusExpired -> false
                // Resubmission-required validity with an expired assessment also blocks the
                // profile, whatever its type.
                validityStatus == EKYCValidityStatus.eKYCValidityStatusResubmissionRequired
                        && assessmentStatus == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusExpired -> false
                // Every remaining combination is let through
                validityStatus == reverifyRequired
                        && (assessmentStatus == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusVerified
                        || assessmentStatus == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusUnknown) -> true
                ProfileType.getAssessmentProfileTypes().contains(profileType)
                        && (assessmentStatus == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingReview
                        || assessmentStatus == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingSecondReview) -> true
                ProfileType.getAssessmentProfileTypes().contains(profileType)
                        && assessmentStatus == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusPendingResubmission -> true
                ProfileType.getAssessmentProfileTypes().contains(profileType)
                        && assessmentStatus == RiskProfileAssessmentStatusType.riskProfileAssessmentStatusFailed -> true
                else -> true
            }
        } catch (e: Exception) {
            // Any failure while evaluating is treated as not cleared.
            return false
        }
    }

    /**
     * Unlike saveDeviceId, this also refreshes the cached deviceId, after the write succeeds.
     */
    @Throws(SSError::class)
    open fun setDeviceId(deviceId: String) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 41), StringDecoder.copyValueOf("", 51),
            deviceId, getSecureKey()
        )
        this.deviceId = deviceId
    }

    /**
     * Follows the lazy-read pattern. resetSession nulls this cache, so the next call after a reset
     * reads storage.
     */
    @Throws(SSError::class)
    open fun isTouchIdEnabled(): Boolean {
        if (isEmptyString(touchIdEnabled)) {
            touchIdEnabled = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 106), StringDecoder.copyValueOf("", 116),
                getSecureKey()
            )
        }
        return java.lang.Boolean.valueOf(touchIdEnabled)
    }

    /**
     * Caches the name only after it is persisted. isMatchingCustomer and isMatchingSession compare
     * against it through getCustomerName.
     */
    @Throws(SSError::class)
    open fun setCustomerName(customerName: String) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 119), StringDecoder.copyValueOf("", 71),
            customerName, getSecureKey()
        )
        this.customerName = customerName
    }

    /**
     * Turns off the notification and OTP flags only where they are on, so nothing is written when
     * they are already off. An SSError is swallowed, and if the first step throws, the second is
     * skipped.
     */
    open fun clearSession() {
        try {
            if (isNotificationsEnabled()) {
                setNotificationsEnabled(false)
            }
            if (isOtpRequired()) {
                setOtpRequired(false)
            }
        } catch (e: SSError) {
        }
    }

    /**
     * Caches the id only after the write, so a failed write leaves any earlier cached id in place.
     */
    @Throws(SSError::class)
    open fun setUserId(userId: String) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 111), StringDecoder.copyValueOf("", 74),
            userId, getSecureKey()
        )
        this.userId = userId
    }

    /**
     * Returns 0 when nothing is stored. Stored text must be a decimal integer, or Integer.parseInt
     * throws NumberFormatException, which is not caught here. Example: stored text 4 gives 4.
     */
    @Throws(SSError::class)
    open fun getCounter(): Int {
        if (isEmptyString(counter)) {
            counter = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 122), StringDecoder.copyValueOf("", 126),
                getSecureKey()
            )
        }
        return if (isEmptyString(counter)) 0 else Integer.parseInt(counter!!)
    }

    /** Writes back the flags and forms cached before the preferences were cleared. */
    open fun restoreFlags() {
        // Each value is written back only if it is cached. toBoolean turns true in any letter case
        // into true and anything else into false. The first SSError stops the remaining writes and
        // is swallowed.
        try {
            notificationsEnabled?.let { setNotificationsEnabled(it.toBoolean()) }
            otpRequired?.let { setOtpRequired(it.toBoolean()) }
            forms?.let { setForms(it) }
        } catch (e: SSError) {
        }
    }

    /**
     * Gives the same result as getCounter from the shared counter cache: 0 for null or empty text,
     * otherwise the parsed integer.
     */
    @Throws(SSError::class)
    open fun readCounter(): Int {
        var result = 0
        if (isEmptyString(counter)) {
            counter = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 70), StringDecoder.copyValueOf("", 49),
                getSecureKey()
            )
        }
        if (!isEmptyString(counter) && counter != null) {
            result = Integer.parseInt(counter!!)
        }
        return result
    }

    /**
     * The steps run in order: blank the stored token, blank the HCE flag, clear the HCE library's
     * session task, then reset the HCE fields on each card. An SSError from a storage step stops
     * the sequence there, and the later steps stay undone.
     */
    @Throws(SSError::class)
    open fun clearHceState() {
        // Both the cache and the stored entry are set to null.
        encryptedToken = null
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 97), StringDecoder.copyValueOf("", 52),
            encryptedToken, getSecureKey()
        )

        resetSessionFlags()

        // This runs only after both preference writes above have succeeded.
        SSMobileWalletHCE.clearSessionTask()

        clearHceCards()
    }

    /**
     * An empty value becomes null, so callers need only a null check. The empty text is not kept
     * as a value, and the next call reads storage again.
     */
    @Throws(SSError::class)
    open fun getAccessToken(): String? {
        if (isEmptyString(accessToken)) {
            accessToken = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 108), StringDecoder.copyValueOf("", 98),
                getSecureKey()
            )
        }
        if (isEmptyString(accessToken)) {
            return null
        } else {
            return accessToken
        }
    }

    /**
     * Like getAccessToken, this turns empty text into null and retries storage on the next call.
     */
    @Throws(SSError::class)
    open fun getUserId(): String? {
        if (isEmptyString(userId)) {
            userId = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 95), StringDecoder.copyValueOf("", 95),
                getSecureKey()
            )
        }
        if (isEmptyString(userId)) {
            return null
        } else {
            return userId
        }
    }

    /**
     * Returns 0 when empty. Integer.valueOf throws NumberFormatException on text that is not
     * numeric.
     */
    @Throws(SSError::class)
    open fun getPinAttempts(): Int {
        if (isEmptyString(pinAttempts)) {
            pinAttempts = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 115), StringDecoder.copyValueOf("", 122),
                getSecureKey()
            )
        }
        return if (isEmptyString(pinAttempts)) 0 else Integer.valueOf(pinAttempts!!)
    }

    /**
     * Unlike getAccessToken, this returns an empty stored value as it is rather than turning it
     * into null.
     */
    @Throws(SSError::class)
    open fun getMerchantId(): String? {
        if (isEmptyString(merchantId)) {
            merchantId = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 105), StringDecoder.copyValueOf("", 21),
                getSecureKey()
            )
        }
        return merchantId
    }

    /**
     * Returns 0 when nothing is stored. Otherwise the cached decimal text is parsed, so
     * setPinLength(6) followed by this call returns 6 from the cache.
     */
    @Throws(SSError::class)
    open fun getPinLength(): Int {
        if (isEmptyString(pinLength)) {
            pinLength = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 50), StringDecoder.copyValueOf("", 104),
                getSecureKey()
            )
        }
        return if (isEmptyString(pinLength)) 0 else Integer.valueOf(pinLength!!.toString())
    }

    /**
     * resetSession does not null termsAccepted, so a cached answer outlives a session reset.
     */
    @Throws(SSError::class)
    open fun isTermsAccepted(): Boolean {
        if (isEmptyString(termsAccepted)) {
            termsAccepted = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 120), StringDecoder.copyValueOf("", 2),
                getSecureKey()
            )
        }
        return java.lang.Boolean.valueOf(termsAccepted)
    }

    /**
     * Reads storage on every call, keeps no cache, and turns null or empty into null.
     */
    @Throws(SSError::class)
    open fun readStoredSecret(): String? {
        val value = StorageUtil.SharedPreferences.getString(
            StringDecoder.copyValueOf("", 120), StringDecoder.copyValueOf("", 25),
            getSecureKey()
        )
        return if (value == null || isEmptyString(value)) null else value
    }

    /**
     * Returns empty text as it is. The cache is not cleared by resetSession.
     */
    @Throws(SSError::class)
    open fun getUsername(): String? {
        if (isEmptyString(username)) {
            username = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 76), StringDecoder.copyValueOf("", 49),
                getSecureKey()
            )
        }
        return username
    }

    /**
     * No decryption happens here; the text is returned exactly as cached or read.
     */
    @Throws(SSError::class)
    protected open fun getEncryptedSession(): String? {
        if (isEmptyString(encryptedSession)) {
            encryptedSession = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 93), StringDecoder.copyValueOf("", 40),
                getSecureKey()
            )
        }
        return encryptedSession
    }

    /**
     * A null result from storage leaves the cache null, so the next call reads again. A loaded
     * list, even an empty one, stays cached. Each element is cast, so a stored element of another
     * type throws ClassCastException.
     */
    @Throws(SSError::class)
    open fun getUserProfileList(): List<UserProfileDAO>? {
        if (userProfileList == null) {
            val objectList = StorageUtil.SharedPreferences.getArrayObject(
                StringDecoder.copyValueOf("", 24), StringDecoder.copyValueOf("", 98),
                UserProfileDAO::class.java.name, getSecureKey()
            )
            var userProfileList: MutableList<UserProfileDAO>? = null
            objectList?.let {
                userProfileList = mutableListOf()
                for (item in it) {
                    userProfileList?.add(item as UserProfileDAO)
                }
            }
            this.userProfileList = userProfileList
        }
        return userProfileList
    }

    /**
     * Unlike most members this getter is not open. Its cache survives resetSession.
     */
    @Throws(SSError::class)
    fun getProfileImage(): String? {
        if (isEmptyString(profileImage)) {
            profileImage = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 52), StringDecoder.copyValueOf("", 69),
                getSecureKey()
            )
        }
        return profileImage
    }

    /**
     * The list is cached as soon as it is non-null, even if empty. applyParameters fills it from
     * the parameter with id 103.
     */
    @Throws(SSError::class)
    open fun getRecentItems(): List<String>? {
        if (recentItems == null) {
            val result = StorageUtil.SharedPreferences.getArrayString(
                StringDecoder.copyValueOf("", 92), StringDecoder.copyValueOf("", 84),
                getSecureKey()
            )
            recentItems = result
        }
        return recentItems
    }

    /**
     * Follows the same null-only caching. applyParameters fills it from the parameter with id 102.
     */
    @Throws(SSError::class)
    open fun getFieldNames(): List<String>? {
        if (fieldNames == null) {
            val result = StorageUtil.SharedPreferences.getArrayString(
                StringDecoder.copyValueOf("", 27), StringDecoder.copyValueOf("", 41),
                getSecureKey()
            )
            fieldNames = result
        }
        return fieldNames
    }

    /**
     * applyParameters writes this from the parameter with id 105, or from its default.
     * resetSession leaves the cache alone, and empty text is returned as it is.
     */
    @Throws(SSError::class)
    open fun getEmail(): String? {
        if (isEmptyString(email)) {
            email = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 32), StringDecoder.copyValueOf("", 60),
                getSecureKey()
            )
        }
        return email
    }

    /**
     * applyParameters writes this only when parameter 423 carries a value. The cache survives
     * resetSession.
     */
    @Throws(SSError::class)
    open fun getPushToken(): String? {
        if (isEmptyString(pushToken)) {
            pushToken = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 65), StringDecoder.copyValueOf("", 52),
                getSecureKey()
            )
        }
        return pushToken
    }

    /**
     * applyParameters always writes this, from parameter 407 or as null. resetSession nulls the
     * cache.
     */
    @Throws(SSError::class)
    open fun getNickname(): String? {
        if (isEmptyString(nickname)) {
            nickname = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 96), StringDecoder.copyValueOf("", 28),
                getSecureKey()
            )
        }
        return nickname
    }

    /**
     * Not open. applyParameters always writes it, from parameter 408 or as null.
     */
    @Throws(SSError::class)
    fun getSessionLabel(): String? {
        if (isEmptyString(sessionLabel)) {
            sessionLabel = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 118), StringDecoder.copyValueOf("", 29),
                getSecureKey()
            )
        }
        return sessionLabel
    }

    /**
     * applyParameters always writes this, from parameter 101 or from its default.
     */
    @Throws(SSError::class)
    open fun getMobileNumber(): String? {
        if (isEmptyString(mobileNumber)) {
            mobileNumber = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 46), StringDecoder.copyValueOf("", 85),
                getSecureKey()
            )
        }
        return mobileNumber
    }

    /**
     * The decimal text is cached before the write, so a failed write still leaves the new count in
     * memory.
     */
    @Throws(SSError::class)
    open fun setLoginCount(loginCount: Int) {
        this.loginCount = loginCount.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 22), StringDecoder.copyValueOf("", 110),
            this.loginCount, getSecureKey()
        )
    }

    /**
     * Stored objects are rebuilt by class name and cast. A null result is not cached, so every
     * call retries until something is stored.
     */
    @Throws(SSError::class)
    open fun getPosOrderingConfig(): PosOrderingConfigDAO? {
        if (posOrderingConfig == null) {
            posOrderingConfig = StorageUtil.SharedPreferences.getObject(
                StringDecoder.copyValueOf("", 2), StringDecoder.copyValueOf("", 114),
                PosOrderingConfigDAO::class.java.name, getSecureKey()
            ) as PosOrderingConfigDAO?
        }
        return posOrderingConfig
    }

    /**
     * Replaces the cache that getWalletCardList answers from. Storage is written first.
     */
    @Throws(SSError::class)
    open fun setIssuedCards(issuedCards: List<WalletCardDAO>?) {
        StorageUtil.SharedPreferences.setArrayObject(
            StringDecoder.copyValueOf("", 32), StringDecoder.copyValueOf("", 81),
            issuedCards, getSecureKey()
        )
        this.issuedCards = issuedCards
    }

    /**
     * The cached value survives resetSession.
     */
    @Throws(SSError::class)
    open fun isFirstLaunch(): Boolean {
        if (isEmptyString(firstLaunch)) {
            firstLaunch = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 105), StringDecoder.copyValueOf("", 17),
                getSecureKey()
            )
        }
        return java.lang.Boolean.valueOf(firstLaunch)
    }

    /**
     * Caches the true/false text first, so it is kept in memory even if the write then throws.
     */
    @Throws(SSError::class)
    open fun setHceActive(hceActive: Boolean) {
        this.hceActive = hceActive.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 118), StringDecoder.copyValueOf("", 106),
            this.hceActive, getSecureKey()
        )
    }

    /**
     * Reads storage on every call and turns null or empty into null.
     */
    @Throws(SSError::class)
    open fun getStoredReference(): String? {
        val stored = StorageUtil.SharedPreferences.getString(
            StringDecoder.copyValueOf("", 123), StringDecoder.copyValueOf("", 93),
            getSecureKey()
        )
        return if (stored == null || isEmptyString(stored)) null else stored
    }

    /**
     * Caches the decimal text before persisting. getPinAttempts parses it back.
     */
    @Throws(SSError::class)
    open fun setPinAttempts(pinAttempts: Int) {
        this.pinAttempts = pinAttempts.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 87), StringDecoder.copyValueOf("", 107),
            this.pinAttempts, getSecureKey()
        )
    }

    /**
     * Returns 0 when empty, otherwise the parsed text. Non-numeric text throws
     * NumberFormatException.
     */
    @Throws(SSError::class)
    open fun getFailedCount(): Int {
        if (isEmptyString(failedCount)) {
            failedCount = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 70), StringDecoder.copyValueOf("", 24),
                getSecureKey()
            )
        }
        return if (isEmptyString(failedCount)) 0 else Integer.valueOf(failedCount!!)
    }

    /**
     * Caches the decimal text before persisting.
     */
    @Throws(SSError::class)
    open fun setPinLength(pinLength: Int) {
        this.pinLength = pinLength.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 93), StringDecoder.copyValueOf("", 119),
            this.pinLength, getSecureKey()
        )
    }

    /**
     * Follows the lazy-read pattern. resetSession nulls this cache.
     */
    @Throws(SSError::class)
    open fun isSmsOtpEnabled(): Boolean {
        if (isEmptyString(smsOtpEnabled)) {
            smsOtpEnabled = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 44), StringDecoder.copyValueOf("", 65),
                getSecureKey()
            )
        }
        return java.lang.Boolean.valueOf(smsOtpEnabled)
    }

    /**
     * Writes directly and does not touch lastLoginToken, so getLastLoginToken keeps any value it
     * has cached.
     */
    @Throws(SSError::class)
    open fun saveLoginToken(loginToken: String?) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 14), StringDecoder.copyValueOf("", 91),
            loginToken, getSecureKey()
        )
    }

    /**
     * The cached value survives resetSession.
     */
    @Throws(SSError::class)
    open fun isCardsLocked(): Boolean {
        if (isEmptyString(cardsLocked)) {
            cardsLocked = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 36), StringDecoder.copyValueOf("", 119),
                getSecureKey()
            )
        }
        return java.lang.Boolean.valueOf(cardsLocked)
    }

    /**
     * A null argument throws NullPointerException at the !! before anything is stored. The
     * encrypted text, not the input, is both cached and persisted.
     */
    @Throws(SSError::class)
    open fun setEncryptedToken(encryptedToken: String?) {
        val skm = SecureKeyManager.getInstance()
        this.encryptedToken = skm.encryptPayload(encryptedToken!!)
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 42), StringDecoder.copyValueOf("", 74),
            this.encryptedToken, getSecureKey()
        )
    }

    /**
     * Keeps no cache and turns null or empty into null.
     */
    @Throws(SSError::class)
    open fun getSsoToken(): String? {
        val stored = StorageUtil.SharedPreferences.getString(
            StringDecoder.copyValueOf("", 90), StringDecoder.copyValueOf("", 72),
            getSecureKey()
        )
        return if (stored == null || isEmptyString(stored)) null else stored
    }

    /**
     * Returns the encrypted token text as cached or read; nothing here decrypts it.
     */
    @Throws(SSError::class)
    open fun readStoredToken(): String? {
        if (isEmptyString(encryptedToken)) {
            encryptedToken = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 34), StringDecoder.copyValueOf("", 104),
                getSecureKey()
            )
        }
        return encryptedToken
    }

    /**
     * Follows the lazy list pattern with null-only caching. loadFlagsToRestore calls this so that
     * restoreFlags has forms to write back.
     */
    @Throws(SSError::class)
    open fun getForms(): List<FormDAO>? {
        if (forms == null) {
            val objectList = StorageUtil.SharedPreferences.getArrayObject(
                StringDecoder.copyValueOf("", 31), StringDecoder.copyValueOf("", 109),
                FormDAO::class.java.name, getSecureKey()
            )
            var formList: MutableList<FormDAO>? = null
            objectList?.let {
                formList = mutableListOf()
                for (item in it) {
                    formList?.add(item as FormDAO)
                }
            }
            forms = formList
        }
        return forms
    }

    /**
     * Caches the number only after it is persisted.
     */
    @Throws(SSError::class)
    open fun setCardNumber(cardNumber: String) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 93), StringDecoder.copyValueOf("", 48),
            cardNumber, getSecureKey()
        )
        this.cardNumber = cardNumber
    }

    /**
     * Follows the same lazy list pattern as getUserProfileList, with its own cache.
     */
    @Throws(SSError::class)
    open fun getUserProfilePending(): List<UserProfileDAO>? {
        if (pendingProfiles == null) {
            val objectList = StorageUtil.SharedPreferences.getArrayObject(
                StringDecoder.copyValueOf("", 48), StringDecoder.copyValueOf("", 57),
                UserProfileDAO::class.java.name, getSecureKey()
            )
            var profileList: MutableList<UserProfileDAO>? = null
            objectList?.let {
                profileList = mutableListOf()
                for (item in it) {
                    profileList?.add(item as UserProfileDAO)
                }
            }
            pendingProfiles = profileList
        }
        return pendingProfiles
    }

    /**
     * A null key is persisted and cached as null. getWalletAccountKey then falls back to the key
     * manager's user id.
     */
    @Throws(SSError::class)
    open fun setWalletAccountKey(walletAccountKey: String?) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 38), StringDecoder.copyValueOf("", 119),
            walletAccountKey, getSecureKey()
        )
        this.walletAccountKey = walletAccountKey
    }

    /**
     * Follows the lazy-read pattern. resetSession nulls this cache.
     */
    @Throws(SSError::class)
    open fun isCrmEnabled(): Boolean {
        if (isEmptyString(crmEnabled)) {
            crmEnabled = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 113), StringDecoder.copyValueOf("", 37),
                getSecureKey()
            )
        }
        return java.lang.Boolean.valueOf(crmEnabled)
    }

    /**
     * Caches the text before persisting.
     */
    @Throws(SSError::class)
    open fun setSmsEnabled(smsEnabled: Boolean) {
        this.smsEnabled = smsEnabled.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 60), StringDecoder.copyValueOf("", 81),
            this.smsEnabled, getSecureKey()
        )
    }

    /**
     * Keeps no cache and turns null or empty into null.
     */
    @Throws(SSError::class)
    open fun getStoredIdentifier(): String? {
        val stored = StorageUtil.SharedPreferences.getString(
            StringDecoder.copyValueOf("", 86), StringDecoder.copyValueOf("", 37),
            getSecureKey()
        )
        return if (stored == null || isEmptyString(stored)) null else stored
    }

    /**
     * Caches the text before persisting. The cache is not cleared by resetSession.
     */
    @Throws(SSError::class)
    open fun setTermsAccepted(termsAccepted: Boolean) {
        this.termsAccepted = termsAccepted.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 106), StringDecoder.copyValueOf("", 121),
            this.termsAccepted, getSecureKey()
        )
    }

    /**
     * Empty text stays empty, and storage is read again on each call until a non-empty value is
     * cached.
     */
    @Throws(SSError::class)
    open fun getLastLoginToken(): String? {
        if (lastLoginToken == null || isEmptyString(lastLoginToken)) {
            lastLoginToken = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 98), StringDecoder.copyValueOf("", 94),
                getSecureKey()
            )
        }
        return lastLoginToken
    }

    /**
     * Caches the text before persisting.
     */
    @Throws(SSError::class)
    open fun setTouchIdEnabled(touchIdEnabled: Boolean) {
        this.touchIdEnabled = touchIdEnabled.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 107), StringDecoder.copyValueOf("", 114),
            this.touchIdEnabled, getSecureKey()
        )
    }

    /**
     * isRiskProfileAssessmentCleared and isEkycCounterReached read the config through this. A null
     * stored object is not cached.
     */
    @Throws(SSError::class)
    open fun getUamConfig(): UamConfigDAO? {
        if (this.uamConfig == null) {
            this.uamConfig = StorageUtil.SharedPreferences.getObject(
                StringDecoder.copyValueOf("", 20), StringDecoder.copyValueOf("", 74),
                UamConfigDAO::class.java.name, getSecureKey()
            ) as UamConfigDAO?
        }
        return uamConfig
    }

    /**
     * Empty text is returned as it is.
     */
    @Throws(SSError::class)
    open fun getCardNumber(): String? {
        if (isEmptyString(cardNumber)) {
            cardNumber = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 8), StringDecoder.copyValueOf("", 109),
                getSecureKey()
            )
        }
        return cardNumber
    }

    /**
     * resetSession nulls this cache, so the next call reads storage again.
     */
    @Throws(SSError::class)
    open fun getLanguageCode(): String? {
        if (isEmptyString(languageCode)) {
            languageCode = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 84), StringDecoder.copyValueOf("", 107),
                getSecureKey()
            )
        }
        return languageCode
    }

    /**
     * Caches the id only after it is persisted. isMatchingMerchant compares against it.
     */
    @Throws(SSError::class)
    open fun setMerchantId(merchantId: String?) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 119), StringDecoder.copyValueOf("", 121),
            merchantId, getSecureKey()
        )
        this.merchantId = merchantId
    }

    /** Key for the secured preferences; key manager failures surface as application errors. */
    @Throws(SSError::class)
    protected open fun getSecureKey(): String? {
        // Every storage access in this class calls this, so any getter or setter that touches
        // preferences can throw the SSError built below. Other exception types pass through
        // unchanged.
        try {
            // The key is fetched again on every call; this class keeps no copy of it.
            val skm = SecureKeyManager.getInstance()
            return skm.getDecryptedKey()
        } catch (e: WalletException) {
            // Only a debug line is logged. The caught exception is not attached to the SSError,
            // whose last four arguments are null.
            val logger = WalletCoreInitializer.getCoreLogger()
            if (logger?.isDebugEnabled == true) logger.debug("")
            throw SSError(
                StringDecoder.copyValueOf("", 71),
                SSErrorType.SSErrorTypeApplication,
                StringDecoder.copyValueOf("", 43),
                null,
                null,
                null,
                null
            )
        } catch (e: CoreException) {
            val logger = WalletCoreInitializer.getCoreLogger()
            if (logger?.isDebugEnabled == true) logger.debug("")
            throw SSError(
                StringDecoder.copyValueOf("", 124),
                SSErrorType.SSErrorTypeApplication,
                StringDecoder.copyValueOf("", 110),
                null,
                null,
                null,
                null
            )
        }
    }

    /**
     * Writes directly with no cache, and getSsoToken reads storage on every call as well.
     */
    @Throws(SSError::class)
    open fun setSsoToken(ssoToken: String?) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 48), StringDecoder.copyValueOf("", 11),
            ssoToken, getSecureKey()
        )
    }

    /**
     * When both the cache and storage are empty, a fixed fallback text is returned without being
     * cached, so storage is read again next time. A WalletTimeoutException during the read gives
     * null.
     */
    @Throws(SSError::class)
    open fun getDeviceId(): String? {
        try {
            if (isEmptyString(deviceId)) {
                deviceId = StorageUtil.SharedPreferences.getString(
                    StringDecoder.copyValueOf("", 85), StringDecoder.copyValueOf("", 103),
                    getSecureKey()
                )
            }
            return if (!isEmptyString(deviceId)) deviceId else StringDecoder.copyValueOf("", 59)
        } catch (e: WalletTimeoutException) {
            return null
        }
    }

    /**
     * Caches the name only after it is persisted.
     */
    @Throws(SSError::class)
    open fun setUsername(username: String) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 18), StringDecoder.copyValueOf("", 42),
            username, getSecureKey()
        )
        this.username = username
    }

    /**
     * isRiskProfileAssessmentCleared evaluates this profile. A null stored object is not cached.
     */
    @Throws(SSError::class)
    open fun getUserProfile(): UserProfileDAO? {
        if (userProfile == null) {
            userProfile = StorageUtil.SharedPreferences.getObject(
                StringDecoder.copyValueOf("", 98), StringDecoder.copyValueOf("", 10),
                UserProfileDAO::class.java.name, getSecureKey()
            ) as UserProfileDAO?
        }
        return userProfile
    }

    /**
     * Loads into issuedCards, the field setIssuedCards fills, and not into cardList, which
     * getCardList manages separately.
     */
    @Throws(SSError::class)
    open fun getWalletCardList(): List<WalletCardDAO>? {
        if (issuedCards == null) {
            val objectList = StorageUtil.SharedPreferences.getArrayObject(
                StringDecoder.copyValueOf("", 109), StringDecoder.copyValueOf("", 38),
                WalletCardDAO::class.java.name, getSecureKey()
            )
            var walletCardList: MutableList<WalletCardDAO>? = null
            objectList?.let {
                walletCardList = mutableListOf()
                for (item in it) {
                    walletCardList?.add(item as WalletCardDAO)
                }
            }
            issuedCards = walletCardList
        }
        return issuedCards
    }

    /**
     * findIssueCard reads issueNewCardList through this getter.
     */
    @Throws(SSError::class)
    open fun getWalletConfig(): WalletConfigDAO? {
        if (walletConfig == null) {
            walletConfig = StorageUtil.SharedPreferences.getObject(
                StringDecoder.copyValueOf("", 83), StringDecoder.copyValueOf("", 72),
                WalletConfigDAO::class.java.name, getSecureKey()
            ) as WalletConfigDAO?
        }
        return walletConfig
    }

    /**
     * When storage has no key, the key manager's user id is cached as the account key but not
     * persisted. Example: nothing stored and a user id U1 make this and later calls return U1.
     */
    @Throws(SSError::class)
    open fun getWalletAccountKey(): String? {
        if (isEmptyString(walletAccountKey)) {
            walletAccountKey = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 116), StringDecoder.copyValueOf("", 60),
                getSecureKey()
            )
        }
        if (isEmptyString(walletAccountKey)) {
            walletAccountKey = SecureKeyManager.getInstance().getUserId()
        }
        return walletAccountKey
    }

    /**
     * Empty text is returned as it is.
     */
    @Throws(SSError::class)
    open fun getCustomerName(): String? {
        if (isEmptyString(customerName)) {
            customerName = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 83), StringDecoder.copyValueOf("", 17),
                getSecureKey()
            )
        }
        return customerName
    }

    /**
     * Caches the value after the write.
     */
    @Throws(SSError::class)
    open fun setEmail(email: String?) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 37), StringDecoder.copyValueOf("", 91),
            email, getSecureKey()
        )
        this.email = email
    }

    /**
     * Reads the walletConfig field directly rather than calling getWalletConfig, so the result
     * stays null until the config has been loaded or set. Once a copy exists, it is kept even if
     * the config changes.
     */
    @Throws(SSError::class)
    fun getWalletSizeLimits(): List<WalletSizeLimitDAO>? {
        if (walletSizeLimits == null) {
            val walletSizeLimitList = walletConfig?.walletSizeLimitList
            var sizeLimits: MutableList<WalletSizeLimitDAO>? = null
            walletSizeLimitList?.let {
                sizeLimits = mutableListOf()
                for (item in it) {
                    sizeLimits?.add(item)
                }
            }
            walletSizeLimits = sizeLimits
        }
        return walletSizeLimits
    }

    /**
     * Follows the lazy-read pattern. resetSession nulls this cache.
     */
    @Throws(SSError::class)
    open fun isPromoEnabled(): Boolean {
        if (isEmptyString(promoEnabled)) {
            promoEnabled = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 78), StringDecoder.copyValueOf("", 27),
                getSecureKey()
            )
        }
        return java.lang.Boolean.valueOf(promoEnabled)
    }

    /**
     * Example: a login count of 2 gives false, and 3 or more gives true.
     */
    @Throws(SSError::class)
    open fun isLoginLimitExceeded(): Boolean {
        return getLoginCount() >= 3
    }

    /**
     * A null nickname is persisted and cached as null.
     */
    @Throws(SSError::class)
    open fun setNickname(nickname: String?) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 91), StringDecoder.copyValueOf("", 117),
            nickname, getSecureKey()
        )
        this.nickname = nickname
    }

    /**
     * True when any encrypted token text is cached or, failing that, stored.
     */
    @Throws(SSError::class)
    open fun hasEncryptedToken(): Boolean {
        if (isEmptyString(encryptedToken)) {
            encryptedToken = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 26), StringDecoder.copyValueOf("", 125),
                getSecureKey()
            )
        }
        return !isEmptyString(encryptedToken)
    }

    /**
     * Follows the lazy-read pattern. resetSession nulls this cache.
     */
    @Throws(SSError::class)
    open fun isFingerprintEnabled(): Boolean {
        if (isEmptyString(fingerprintEnabled)) {
            fingerprintEnabled = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 115), StringDecoder.copyValueOf("", 117),
                getSecureKey()
            )
        }
        return java.lang.Boolean.valueOf(fingerprintEnabled)
    }

    /**
     * Reads pinAttemptsCount, not pinAttempts. Example: 2 gives false, and 3 or more gives true.
     */
    @Throws(SSError::class)
    open fun isPinLimitReached(): Boolean {
        return getPinAttemptsCount() >= 3
    }

    /**
     * Caches the number after persisting it.
     */
    @Throws(SSError::class)
    open fun setMobileNumber(mobileNumber: String?) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 116), StringDecoder.copyValueOf("", 89),
            mobileNumber, getSecureKey()
        )
        this.mobileNumber = mobileNumber
    }

    /**
     * False when no UAM config or no eKYC config is stored. Otherwise getCounter is compared with
     * the configured limit. Example: counter 2 against limit 3 gives false, and counter 3 gives
     * true.
     */
    @Throws(SSError::class)
    open fun isEkycCounterReached(): Boolean {
        val uamConfig = this.getUamConfig()
        val ekycConfig = uamConfig?.ekycConfig
        return ekycConfig != null && getCounter() >= ekycConfig.ekycCounter
    }

    /**
     * Writes straight to storage with no cache.
     */
    @Throws(SSError::class)
    open fun saveLastValue(value: String?) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 124), StringDecoder.copyValueOf("", 48),
            value, getSecureKey()
        )
    }

    /**
     * parseBoolean gives the same result as Boolean.valueOf, so only true in any letter case reads
     * as true.
     */
    @Throws(SSError::class)
    open fun isAutoLogin(): Boolean {
        if (isEmptyString(autoLogin)) {
            autoLogin = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 90), StringDecoder.copyValueOf("", 60),
                getSecureKey()
            )
        }
        return java.lang.Boolean.parseBoolean(autoLogin)
    }

    /**
     * Replaces the profile that isRiskProfileAssessmentCleared evaluates. The cache is set after
     * the write.
     */
    @Throws(SSError::class)
    open fun setUserProfile(userProfile: UserProfileDAO?) {
        StorageUtil.SharedPreferences.setObject(
            StringDecoder.copyValueOf("", 96), StringDecoder.copyValueOf("", 87),
            userProfile,
            getSecureKey()
        )
        this.userProfile = userProfile
    }

    /**
     * Follows the lazy-read pattern. resetSession nulls this cache.
     */
    @Throws(SSError::class)
    open fun isUserProfileRequired(): Boolean {
        if (isEmptyString(userProfileRequired)) {
            userProfileRequired = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 98), StringDecoder.copyValueOf("", 25),
                getSecureKey()
            )
        }
        return java.lang.Boolean.valueOf(userProfileRequired)
    }

    /**
     * Caches the decimal text before persisting.
     */
    @Throws(SSError::class)
    open fun setFailedCount(failedCount: Int) {
        this.failedCount = failedCount.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 13), StringDecoder.copyValueOf("", 24),
            this.failedCount, getSecureKey()
        )
    }

    /**
     * Caches the text before persisting.
     */
    @Throws(SSError::class)
    open fun setCardsLocked(cardsLocked: Boolean) {
        this.cardsLocked = cardsLocked.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 63), StringDecoder.copyValueOf("", 12),
            this.cardsLocked, getSecureKey()
        )
    }

    /**
     * When the settings report the override as enabled, a fixed text is returned and storage is
     * skipped. The settings must exist: a null makes isOverrideEnabled() null, and the !! then
     * throws NullPointerException, which this catch does not handle.
     */
    @Throws(SSError::class)
    fun getRiskProfile(): String? {
        return try {
            val settings = WalletCoreInitializer.getSettings()
            if (settings?.isOverrideEnabled()!!) {
                StringDecoder.copyValueOf("", 77)
            } else {
                if (isEmptyString(riskProfile)) {
                    riskProfile = StorageUtil.SharedPreferences.getString(
                        StringDecoder.copyValueOf("", 5), StringDecoder.copyValueOf("", 112),
                        getSecureKey()
                    )
                }
                riskProfile
            }
        } catch (e: WalletTimeoutException) {
            null
        }
    }

    /**
     * Storage first, then the cache.
     */
    @Throws(SSError::class)
    open fun setBillPaymentDetails(billPaymentDetails: List<BillPaymentDetailDAO>?) {
        StorageUtil.SharedPreferences.setArrayObject(
            StringDecoder.copyValueOf("", 67), StringDecoder.copyValueOf("", 87),
            billPaymentDetails, getSecureKey()
        )
        this.billPaymentDetails = billPaymentDetails
    }

    /**
     * Example: setCounter(3) caches the text 3 and persists it, and getCounter then returns 3 from
     * the cache.
     */
    @Throws(SSError::class)
    open fun setCounter(counter: Int) {
        this.counter = counter.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 63), StringDecoder.copyValueOf("", 88),
            this.counter, getSecureKey()
        )
    }

    /**
     * A null stored object is not cached.
     */
    @Throws(SSError::class)
    open fun getAppContentConfig(): AppContentConfigDAO? {
        if (appContentConfig == null) {
            appContentConfig = StorageUtil.SharedPreferences.getObject(
                StringDecoder.copyValueOf("", 22), StringDecoder.copyValueOf("", 29),
                AppContentConfigDAO::class.java.name, getSecureKey()
            ) as AppContentConfigDAO?
        }
        return appContentConfig
    }

    /**
     * Replaces the cache that getUserProfileList answers from.
     */
    @Throws(SSError::class)
    open fun setUserProfileListValue(userProfileList: List<UserProfileDAO>?) {
        StorageUtil.SharedPreferences.setArrayObject(
            StringDecoder.copyValueOf("", 23), StringDecoder.copyValueOf("", 106),
            userProfileList, getSecureKey()
        )
        this.userProfileList = userProfileList
    }

    /**
     * Keeps no cache and turns null or empty into null.
     */
    @Throws(SSError::class)
    open fun readStoredKey(): String? {
        val stored = StorageUtil.SharedPreferences.getString(
            StringDecoder.copyValueOf("", 103), StringDecoder.copyValueOf("", 113),
            getSecureKey()
        )
        return if (stored == null || isEmptyString(stored)) null else stored
    }

    /**
     * Not open. The value is stored even while the override in getRiskProfile is on, and the
     * override still decides what that getter returns.
     */
    @Throws(SSError::class)
    fun setRiskProfile(riskProfile: String) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 110), StringDecoder.copyValueOf("", 64),
            riskProfile, getSecureKey()
        )
        this.riskProfile = riskProfile
    }

    /**
     * Caches the address after persisting it.
     */
    @Throws(SSError::class)
    open fun setLastAddress(lastAddress: String?) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 110), StringDecoder.copyValueOf("", 85),
            lastAddress, getSecureKey()
        )
        this.lastAddress = lastAddress
    }

    /**
     * A null stored object is not cached.
     */
    @Throws(SSError::class)
    open fun getCrmConfig(): CrmConfigDAO? {
        if (crmConfig == null) {
            crmConfig = StorageUtil.SharedPreferences.getObject(
                StringDecoder.copyValueOf("", 78), StringDecoder.copyValueOf("", 126),
                CrmConfigDAO::class.java.name, getSecureKey()
            ) as CrmConfigDAO?
        }
        return crmConfig
    }

    /**
     * Empty text is returned as it is. The cache survives resetSession.
     */
    @Throws(SSError::class)
    open fun getLastAddress(): String? {
        if (isEmptyString(lastAddress)) {
            lastAddress = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 45), StringDecoder.copyValueOf("", 124),
                getSecureKey()
            )
        }
        return lastAddress
    }

    /**
     * Each element is cast to SSParameterVO. A null result is not cached.
     */
    @Throws(SSError::class)
    open fun getParameters(): List<SSParameterVO>? {
        if (parameters == null) {
            val objectList = StorageUtil.SharedPreferences.getArrayObject(
                StringDecoder.copyValueOf("", 41), StringDecoder.copyValueOf("", 41),
                SSParameterVO::class.java.name, getSecureKey()
            )
            var parameterList: MutableList<SSParameterVO>? = null
            objectList?.let {
                parameterList = mutableListOf<SSParameterVO>()
                for (item in it) {
                    parameterList?.add(item as SSParameterVO)
                }
            }
            parameters = parameterList
        }
        return parameters
    }

    /**
     * Follows the same lazy list pattern. A null result leaves the cache null.
     */
    @Throws(SSError::class)
    open fun getCurrencyFormats(): List<CurrencyFormatDAO>? {
        if (this.currencyFormats == null) {
            val objectList = StorageUtil.SharedPreferences.getArrayObject(
                StringDecoder.copyValueOf("", 24), StringDecoder.copyValueOf("", 66),
                CurrencyFormatDAO::class.java.name, getSecureKey()
            )
            var closureList: MutableList<CurrencyFormatDAO>? = null
            objectList?.let {
                closureList = mutableListOf<CurrencyFormatDAO>()
                for (item in it) {
                    closureList?.add(item as CurrencyFormatDAO)
                }
            }
            this.currencyFormats = closureList
        }
        return this.currencyFormats
    }

    /**
     * The cache survives resetSession.
     */
    @Throws(SSError::class)
    open fun getReferenceId(): String? {
        if (isEmptyString(referenceId)) {
            referenceId = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 110), StringDecoder.copyValueOf("", 117),
                getSecureKey()
            )
        }
        return referenceId
    }

    /**
     * Caches the text before persisting.
     */
    @Throws(SSError::class)
    open fun setAutoLogin(autoLogin: Boolean) {
        this.autoLogin = autoLogin.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 56), StringDecoder.copyValueOf("", 52),
            this.autoLogin, getSecureKey()
        )
    }

    /**
     * Returns 0 when empty. Non-numeric text throws NumberFormatException.
     */
    @Throws(SSError::class)
    open fun getLoginCount(): Int {
        if (isEmptyString(loginCount)) {
            loginCount = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 81), StringDecoder.copyValueOf("", 25),
                getSecureKey()
            )
        }
        return if (isEmptyString(loginCount)) 0 else Integer.valueOf(loginCount!!)
    }

    /**
     * Returns the cached list object itself, so edits made by callers change the cache. upsertCard
     * and removeCard rely on this before calling setCardList.
     */
    @Throws(SSError::class)
    open fun getCardList(): MutableList<WalletCardDAO>? {
        if (cardList == null) {
            val objectList = StorageUtil.SharedPreferences.getArrayObject(
                StringDecoder.copyValueOf("", 56), StringDecoder.copyValueOf("", 21),
                WalletCardDAO::class.java.name, getSecureKey()
            )

            var cardListResult: MutableList<WalletCardDAO>? = null
            objectList?.let {
                cardListResult = mutableListOf<WalletCardDAO>()
                for (item in it) {
                    cardListResult?.add(item as WalletCardDAO)
                }
            }
            cardList = cardListResult
        }
        return cardList
    }

    /**
     * Caches the text before persisting.
     */
    @Throws(SSError::class)
    open fun setSmsOtpEnabled(smsOtpEnabled: Boolean) {
        this.smsOtpEnabled = smsOtpEnabled.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 59), StringDecoder.copyValueOf("", 75),
            this.smsOtpEnabled, getSecureKey()
        )
    }

    /**
     * Follows the same lazy list pattern with null-only caching.
     */
    @Throws(SSError::class)
    open fun getBillPaymentDetails(): List<BillPaymentDetailDAO>? {
        if (this.billPaymentDetails == null) {
            val objectList = StorageUtil.SharedPreferences.getArrayObject(
                StringDecoder.copyValueOf("", 88), StringDecoder.copyValueOf("", 99),
                BillPaymentDetailDAO::class.java.name, getSecureKey()
            )

            var billPaymentDetailsResult: MutableList<BillPaymentDetailDAO>? = null
            objectList?.let {
                billPaymentDetailsResult = mutableListOf<BillPaymentDetailDAO>()
                for (item in it) {
                    billPaymentDetailsResult?.add(item as BillPaymentDetailDAO)
                }
            }
            this.billPaymentDetails = billPaymentDetailsResult
        }
        return this.billPaymentDetails
    }

    /**
     * clearSession and loadFlagsToRestore both call this.
     */
    @Throws(SSError::class)
    open fun isNotificationsEnabled(): Boolean {
        if (isEmptyString(notificationsEnabled)) {
            notificationsEnabled = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 100), StringDecoder.copyValueOf("", 56),
                getSecureKey()
            )
        }
        return java.lang.Boolean.valueOf(notificationsEnabled)
    }

    /**
     * Follows the lazy-read pattern. The cache survives resetSession.
     */
    @Throws(SSError::class)
    open fun isDebugMode(): Boolean {
        if (isEmptyString(debugMode)) {
            debugMode = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 87), StringDecoder.copyValueOf("", 5),
                getSecureKey()
            )
        }
        return java.lang.Boolean.parseBoolean(debugMode)
    }

    /**
     * clearSession and loadFlagsToRestore both call this.
     */
    @Throws(SSError::class)
    open fun isOtpRequired(): Boolean {
        if (isEmptyString(otpRequired)) {
            otpRequired = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 103), StringDecoder.copyValueOf("", 53),
                getSecureKey()
            )
        }
        return java.lang.Boolean.valueOf(otpRequired)
    }

    /**
     * Persists the whole list and then keeps the same object as the cache. A null list is stored
     * as null.
     */
    @Throws(SSError::class)
    open fun setCardList(cardList: MutableList<WalletCardDAO>?) {
        StorageUtil.SharedPreferences.setArrayObject(
            StringDecoder.copyValueOf("", 46), StringDecoder.copyValueOf("", 88),
            cardList, getSecureKey()
        )
        this.cardList = cardList
    }

    /**
     * The cached value survives resetSession.
     */
    @Throws(SSError::class)
    open fun isEkycVerified(): Boolean {
        if (isEmptyString(ekycVerified)) {
            ekycVerified = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 28), StringDecoder.copyValueOf("", 106),
                getSecureKey()
            )
        }
        return java.lang.Boolean.valueOf(ekycVerified)
    }

    /** Name of the system MID parameter registered for the e-commerce server. */
    open fun findEcomMid(): String? {
        // Reads the UAM config from the WalletSessionManager instance rather than from this
        // object. It gives null when there is no config, no MID list, or no parameter whose id is
        // the e-commerce server type id; otherwise it gives the paramName of the first match.
        var result: String? = null
        val uamConfig = WalletSessionManager.getInstance().getUamConfig()
        uamConfig?.systemMidList?.stream()
            ?.filter { p -> isEcomParameter(p) }
            ?.findFirst()
            ?.ifPresent { param -> result = param.paramName }
        return result
    }

    /**
     * Writes the entry that isAppLocked reads.
     */
    @Throws(SSError::class)
    open fun setAppLocked(appLocked: String?) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 126), StringDecoder.copyValueOf("", 5),
            appLocked, getSecureKey()
        )
    }

    /**
     * Hands the value to the session manager; nothing is stored here.
     */
    @Throws(SSError::class)
    open fun storeSessionValue(value: String?) {
        WalletSessionManager.getInstance().storeSessionValue(value)
    }

    /**
     * The session manager answers; no local state is consulted.
     */
    @Throws(SSError::class)
    open fun hasSessionValue(value: String?): Boolean {
        return WalletSessionManager.getInstance().hasSessionValue(value)
    }

    /**
     * The cache is updated before the write, so it holds the new list even if the write throws.
     */
    @Throws(SSError::class)
    open fun setParameters(parameters: List<SSParameterVO>?) {
        this.parameters = parameters
        StorageUtil.SharedPreferences.setArrayObject(
            StringDecoder.copyValueOf("", 9), StringDecoder.copyValueOf("", 69),
            parameters, getSecureKey()
        )
    }

    /**
     * A null argument throws NullPointerException before anything is stored. The encrypted text is
     * cached and persisted, and readStoredCredential returns it.
     */
    @Throws(SSError::class)
    open fun setEncryptedKey(key: String?) {
        val skm = SecureKeyManager.getInstance()
        encryptedKey = skm.encryptPayload(key!!)
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 94), StringDecoder.copyValueOf("", 44),
            encryptedKey, getSecureKey()
        )
    }

    /**
     * Caches the token after persisting it. getAccessToken turns an empty token into null.
     */
    @Throws(SSError::class)
    open fun setAccessToken(accessToken: String?) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 126), StringDecoder.copyValueOf("", 24),
            accessToken, getSecureKey()
        )
        this.accessToken = accessToken
    }

    /**
     * Caches the token after persisting it.
     */
    @Throws(SSError::class)
    open fun setPushToken(pushToken: String?) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 66), StringDecoder.copyValueOf("", 113),
            pushToken, getSecureKey()
        )
        this.pushToken = pushToken
    }

    /**
     * Not open. Caches the label after persisting it.
     */
    @Throws(SSError::class)
    fun setSessionLabel(sessionLabel: String?) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 97), StringDecoder.copyValueOf("", 12),
            sessionLabel, getSecureKey()
        )
        this.sessionLabel = sessionLabel
    }

    /**
     * Caches the text before persisting.
     */
    @Throws(SSError::class)
    open fun setEkycVerified(ekycVerified: Boolean) {
        this.ekycVerified = ekycVerified.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 95), StringDecoder.copyValueOf("", 72),
            this.ekycVerified, getSecureKey()
        )
    }

    /**
     * Caches the decimal text before persisting. isPinLimitReached compares the count with 3.
     */
    @Throws(SSError::class)
    open fun setPinAttemptsCount(pinAttemptsCount: Int) {
        this.pinAttemptsCount = pinAttemptsCount.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 89), StringDecoder.copyValueOf("", 86),
            this.pinAttemptsCount, getSecureKey()
        )
    }

    /**
     * The cache survives resetSession.
     */
    @Throws(SSError::class)
    open fun getWalletId(): String? {
        if (walletId == null || isEmptyString(walletId)) {
            walletId = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 101), StringDecoder.copyValueOf("", 1),
                getSecureKey()
            )
        }
        return walletId
    }

    /**
     * Caches the text before persisting.
     */
    @Throws(SSError::class)
    open fun setFingerprintEnabled(fingerprintEnabled: Boolean) {
        this.fingerprintEnabled = fingerprintEnabled.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 83), StringDecoder.copyValueOf("", 9),
            this.fingerprintEnabled, getSecureKey()
        )
    }

    /**
     * Returns 0 when empty. Non-numeric text throws NumberFormatException.
     */
    @Throws(SSError::class)
    open fun getPinAttemptsCount(): Int {
        if (isEmptyString(pinAttemptsCount)) {
            pinAttemptsCount = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 125), StringDecoder.copyValueOf("", 86),
                getSecureKey()
            )
        }
        return if (isEmptyString(pinAttemptsCount)) 0 else Integer.valueOf(pinAttemptsCount!!)
    }

    /**
     * A null stored object is not cached. resetSession does not null this config.
     */
    @Throws(SSError::class)
    open fun getEcomConfig(): EcomConfigDAO? {
        if (ecomConfig == null) {
            ecomConfig = StorageUtil.SharedPreferences.getObject(
                StringDecoder.copyValueOf("", 16), StringDecoder.copyValueOf("", 11),
                EcomConfigDAO::class.java.name, getSecureKey()
            ) as EcomConfigDAO?
        }
        return ecomConfig
    }

    /**
     * Returns the encrypted text as cached or read.
     */
    @Throws(SSError::class)
    open fun readStoredCredential(): String? {
        if (isEmptyString(encryptedKey)) {
            encryptedKey = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 74), StringDecoder.copyValueOf("", 96),
                getSecureKey()
            )
        }
        return encryptedKey
    }

    /**
     * Only cards that report HCE support are touched. Each has its token status id set to -1 and
     * its digitized PAN, token reference, agent card id and default flag cleared.
     */
    private fun clearHceCards() {
        val cardList = getCardList()
        cardList?.filter { it.isHCESupported() }?.forEach { card ->
            card.hceTokenStatusId = -1
            card.walletDigitizedCardPan = null
            card.isDefaultCard = false
            card.tokenReferenceId = null
            card.walletAgentCardId = null
        }
        // The whole list is persisted, including untouched cards. Nothing is written when there is
        // no list.
        cardList?.let { setCardList(it) }
    }

    /**
     * Returns either the first issue card whose issueCardId equals cardId or a new empty
     * WalletCardDAO, never null. An SSError while reading the config also yields the empty object.
     * The return inside the nested lets exits the whole function.
     */
    @Throws(SSError::class)
    fun findIssueCard(cardId: Int): WalletCardDAO? {
        val response = WalletCardDAO()
        try {
            getWalletConfig()?.let {
                it.issueNewCardList?.let { cards ->
                    for (card in cards) {
                        if (card.issueCardId == cardId) {
                            return card
                        }
                    }
                }
            }
        } catch (e: SSError) {
        }
        return response
    }

    /**
     * Caches the text before persisting. restoreFlags and clearSession write through this.
     */
    @Throws(SSError::class)
    open fun setNotificationsEnabled(enabled: Boolean) {
        notificationsEnabled = enabled.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 98), StringDecoder.copyValueOf("", 78),
            notificationsEnabled, getSecureKey()
        )
    }

    /**
     * Caches the text before persisting.
     */
    @Throws(SSError::class)
    open fun setOtpRequired(flag: Boolean) {
        this.otpRequired = flag.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 85), StringDecoder.copyValueOf("", 120),
            this.otpRequired, getSecureKey()
        )
    }

    /**
     * The cache is updated before the write.
     */
    @Throws(SSError::class)
    open fun setReferenceId(referenceId: String?) {
        this.referenceId = referenceId
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 61), StringDecoder.copyValueOf("", 56),
            referenceId, getSecureKey()
        )
    }

    /**
     * Not open. Caches the image after persisting it.
     */
    @Throws(SSError::class)
    fun setProfileImage(profileImage: String?) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 8), StringDecoder.copyValueOf("", 68),
            profileImage, getSecureKey()
        )
        this.profileImage = profileImage
    }

    /**
     * True only for a non-empty value that equals the stored merchant id, ignoring case. An
     * SSError from storage gives false. Example: m01 matches a stored M01.
     */
    open fun isMatchingMerchant(value: String): Boolean {
        try {
            if (!isEmptyString(value) && value.equals(getMerchantId(), ignoreCase = true)) {
                return true
            }
        } catch (e: SSError) {
        }
        return false
    }

    /**
     * Same rule as isMatchingMerchant, applied to the stored customer name.
     */
    open fun isMatchingCustomer(value: String): Boolean {
        try {
            if (!isEmptyString(value) && value.equals(getCustomerName(), ignoreCase = true)) {
                return true
            }
        } catch (e: SSError) {
        }
        return false
    }

    /**
     * The list is persisted as strings and then cached.
     */
    @Throws(SSError::class)
    open fun setFieldNames(names: List<String>?) {
        StorageUtil.SharedPreferences.setArrayString(
            StringDecoder.copyValueOf("", 110), StringDecoder.copyValueOf("", 88),
            names, getSecureKey()
        )
        this.fieldNames = names
    }

    /**
     * Replaces the cache that getUserProfilePending answers from.
     */
    @Throws(SSError::class)
    open fun setUserProfilePending(profiles: List<UserProfileDAO>?) {
        StorageUtil.SharedPreferences.setArrayObject(
            StringDecoder.copyValueOf("", 33), StringDecoder.copyValueOf("", 28),
            profiles, getSecureKey()
        )
        this.pendingProfiles = profiles
    }

    /**
     * Caches the text before persisting.
     */
    @Throws(SSError::class)
    open fun setFirstLaunch(flag: Boolean) {
        this.firstLaunch = flag.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 85), StringDecoder.copyValueOf("", 10),
            this.firstLaunch, getSecureKey()
        )
    }

    /**
     * Asks the session manager the same question as hasSessionValue.
     */
    @Throws(SSError::class)
    open fun containsSessionValue(value: String?): Boolean {
        return WalletSessionManager.getInstance().hasSessionValue(value)
    }

    /**
     * The list is persisted as strings and then cached.
     */
    @Throws(SSError::class)
    open fun setRecentItems(items: List<String>?) {
        StorageUtil.SharedPreferences.setArrayString(
            StringDecoder.copyValueOf("", 106), StringDecoder.copyValueOf("", 58),
            items, getSecureKey()
        )
        this.recentItems = items
    }

    /**
     * Storage first, then the cache.
     */
    @Throws(SSError::class)
    open fun setCurrencyFormats(formats: List<CurrencyFormatDAO>?) {
        StorageUtil.SharedPreferences.setArrayObject(
            StringDecoder.copyValueOf("", 52), StringDecoder.copyValueOf("", 119),
            formats, getSecureKey()
        )
        this.currencyFormats = formats
    }

    /**
     * Storage first, then the cache. restoreFlags rewrites the forms through this after a full
     * reset.
     */
    @Throws(SSError::class)
    open fun setForms(forms: List<FormDAO>?) {
        StorageUtil.SharedPreferences.setArrayObject(
            StringDecoder.copyValueOf("", 22), StringDecoder.copyValueOf("", 86),
            forms, getSecureKey()
        )
        this.forms = forms
    }

    /**
     * Blanks only the HCE flag, in memory and in storage. clearHceState calls this.
     */
    @Throws(SSError::class)
    open fun resetSessionFlags() {
        hceActive = null
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 100), StringDecoder.copyValueOf("", 115),
            hceActive, getSecureKey()
        )
    }

    /**
     * Caches the id after persisting it.
     */
    @Throws(SSError::class)
    open fun setWalletId(walletId: String?) {
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 43), StringDecoder.copyValueOf("", 106),
            walletId, getSecureKey()
        )
        this.walletId = walletId
    }

    /** Loads the values that restoreFlags writes back after a full reset. */
    private fun loadFlagsToRestore() {
        // The getters are called only to fill their caches. On an SSError the remaining loads are
        // skipped and whatever was already cached stays.
        try {
            isNotificationsEnabled()
            isOtpRequired()
            getForms()
        } catch (e: SSError) {
        }
    }

    /**
     * Caches the text before persisting.
     */
    @Throws(SSError::class)
    open fun setUserProfileRequired(userProfileRequired: Boolean) {
        this.userProfileRequired = userProfileRequired.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 11), StringDecoder.copyValueOf("", 58),
            this.userProfileRequired, getSecureKey()
        )
    }

    /**
     * A null argument throws NullPointerException before anything is stored. The encrypted text is
     * what gets cached and persisted.
     */
    @Throws(SSError::class)
    open fun setEncryptedSession(session: String?) {
        val skm = SecureKeyManager.getInstance()
        encryptedSession = skm.encryptPayload(session!!)
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 56), StringDecoder.copyValueOf("", 56),
            encryptedSession, getSecureKey()
        )
    }

    /**
     * The listener runs after the cache is updated, so it sees the new config. It is not called if
     * the write throws.
     */
    @Throws(SSError::class)
    open fun setUamConfig(config: UamConfigDAO?) {
        StorageUtil.SharedPreferences.setObject(
            StringDecoder.copyValueOf("", 89), StringDecoder.copyValueOf("", 74),
            config, getSecureKey()
        )
        this.uamConfig = config
        WalletSessionManager.configChangeListener?.onConfigChanged()
    }

    /**
     * Caches the text before persisting.
     */
    @Throws(SSError::class)
    open fun setDebugMode(flag: Boolean) {
        this.debugMode = flag.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 64), StringDecoder.copyValueOf("", 8),
            this.debugMode, getSecureKey()
        )
    }

    /**
     * Removes every card whose id matches, ignoring case, not just the first. A null cardId does
     * nothing. Otherwise the list is persisted even when nothing matched or the list is null.
     */
    @Throws(SSError::class)
    open fun removeCard(cardId: String?) {
        val list = getCardList()
        cardId?.let { id ->
            list?.takeIf { it.size > 0 }?.let { collection ->
                val count = collection.size
                // Walk backwards so a removal does not shift cards still to be checked
                for (i in count - 1 downTo 0) {
                    val card = collection[i]
                    if (id.equals(card.cardId, ignoreCase = true)) {
                        collection.removeAt(i)
                    }
                }
            }
            setCardList(list)
        }
    }

    /**
     * Caches the text before persisting.
     */
    @Throws(SSError::class)
    open fun setPromoEnabled(flag: Boolean) {
        this.promoEnabled = flag.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 30), StringDecoder.copyValueOf("", 93),
            this.promoEnabled, getSecureKey()
        )
    }

    /**
     * Caches the text before persisting.
     */
    @Throws(SSError::class)
    open fun setBiometricEnabled(biometricEnabled: Boolean) {
        this.biometricEnabled = biometricEnabled.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 77), StringDecoder.copyValueOf("", 2),
            this.biometricEnabled, getSecureKey()
        )
    }

    /**
     * Caches the text before persisting.
     */
    @Throws(SSError::class)
    open fun setCrmEnabled(crmEnabled: Boolean) {
        this.crmEnabled = crmEnabled.toString()
        StorageUtil.SharedPreferences.setString(
            StringDecoder.copyValueOf("", 110), StringDecoder.copyValueOf("", 2),
            this.crmEnabled, getSecureKey()
        )
    }

    /**
     * The listener is notified after the cache update and only if the write succeeded.
     */
    @Throws(SSError::class)
    open fun setAppContentConfig(config: AppContentConfigDAO?) {
        StorageUtil.SharedPreferences.setObject(
            StringDecoder.copyValueOf("", 32), StringDecoder.copyValueOf("", 99),
            config, getSecureKey()
        )
        appContentConfig = config
        WalletSessionManager.configChangeListener?.onConfigChanged()
    }

    /** Stores the values of the known parameter ids, keeping the defaults for ids that are absent. */
    @Throws(SSError::class)
    open fun applyParameters(params: List<ParameterDAO>?) {
        // Four values start from fixed defaults and four from null. An id missing from the list
        // keeps its starting value.
        var mobileNumber: String? = StringDecoder.copyValueOf("", 102)
        var fieldNames: String? = StringDecoder.copyValueOf("", 42)
        var recentItems: String? = StringDecoder.copyValueOf("", 60)
        var email: String? = StringDecoder.copyValueOf("", 91)
        var pushToken: String? = null
        var riskProfile: String? = null
        var nickname: String? = null
        var sessionLabel: String? = null

        // Ids other than the eight handled here are ignored. If an id repeats, its last value
        // wins, and a null paramValue replaces a default with null.
        params?.let { list ->
            for (param in list) {
                when (param.paramId) {
                    105 -> email = param.paramValue
                    423 -> pushToken = param.paramValue
                    441 -> riskProfile = param.paramValue
                    407 -> nickname = param.paramValue
                    408 -> sessionLabel = param.paramValue
                    101 -> mobileNumber = param.paramValue
                    102 -> fieldNames = param.paramValue
                    103 -> recentItems = param.paramValue
                }
            }
        }

        // Each write goes through createInstance, which fetches the singleton again from
        // WalletSessionManager, so the values land on that instance. Mobile number and email are
        // always written, defaults included.
        createInstance().setMobileNumber(mobileNumber)
        createInstance().setEmail(email)
        // The push token and risk profile are written only when a parameter supplied a non-null
        // value.
        pushToken?.let {
            createInstance().setPushToken(it)
        }

        riskProfile?.let {
            createInstance().setRiskProfile(it)
        }

        // With limit 0, Kotlin's split keeps trailing empty strings, so dropLastWhile removes
        // them. A value made only of separators leaves no tokens, and then nothing is written.
        if (!isEmptyString(fieldNames)) {
            val tokens = Regex(StringDecoder.copyValueOf("", 91)).split(fieldNames!!, 0)
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (tokens.isNotEmpty()) {
                val list = tokens.map { it }
                createInstance().setFieldNames(list)
            }
        }

        // The same split and empty-token rules apply, using its own separator pattern.
        if (!isEmptyString(recentItems)) {
            val tokens = Regex(StringDecoder.copyValueOf("", 24)).split(recentItems!!, 0)
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (tokens.isNotEmpty()) {
                val list = mutableListOf<String>()
                tokens.forEach { list.add(it) }
                createInstance().setRecentItems(list)
            }
        }

        // Both are written even when null, which replaces any earlier stored value.
        createInstance().setNickname(nickname)
        createInstance().setSessionLabel(sessionLabel)
    }

    /**
     * walletSizeLimits is not refreshed here. The listener runs after the cache update.
     */
    @Throws(SSError::class)
    open fun setWalletConfig(config: WalletConfigDAO?) {
        StorageUtil.SharedPreferences.setObject(
            StringDecoder.copyValueOf("", 105), StringDecoder.copyValueOf("", 103),
            config, getSecureKey()
        )
        walletConfig = config
        WalletSessionManager.configChangeListener?.onConfigChanged()
    }

    /**
     * Storage, then the cache, then the listener.
     */
    @Throws(SSError::class)
    open fun setCrmConfig(config: CrmConfigDAO?) {
        StorageUtil.SharedPreferences.setObject(
            StringDecoder.copyValueOf("", 82), StringDecoder.copyValueOf("", 58),
            config, getSecureKey()
        )
        crmConfig = config
        WalletSessionManager.configChangeListener?.onConfigChanged()
    }

    /**
     * Storage, then the cache, then the listener.
     */
    @Throws(SSError::class)
    open fun setPosOrderingConfig(config: PosOrderingConfigDAO?) {
        StorageUtil.SharedPreferences.setObject(
            StringDecoder.copyValueOf("", 5), StringDecoder.copyValueOf("", 102),
            config, getSecureKey()
        )
        posOrderingConfig = config
        WalletSessionManager.configChangeListener?.onConfigChanged()
    }

    /**
     * Storage, then the cache, then the listener. resetSession leaves this cache alone.
     */
    @Throws(SSError::class)
    open fun setEcomConfig(config: EcomConfigDAO?) {
        StorageUtil.SharedPreferences.setObject(
            StringDecoder.copyValueOf("", 1), StringDecoder.copyValueOf("", 40),
            config, getSecureKey()
        )
        ecomConfig = config
        WalletSessionManager.configChangeListener?.onConfigChanged()
    }

    /**
     * With full set, the flags and forms are loaded into their caches first, because once storage
     * is cleared there would be nothing left to restore. Caches not nulled here, such as
     * termsAccepted, firstLaunch, email, pushToken, riskProfile, walletId, username and
     * pinAttemptsCount, keep returning their old values.
     */
    open fun resetSession(full: Boolean) {
        if (full) loadFlagsToRestore()
        // Both preference stores are wiped without the secure key.
        StorageUtil.SharedPreferences.clearAll(StringDecoder.copyValueOf("", 23))
        StorageUtil.SharedPreferences.clearAll(StringDecoder.copyValueOf("", 82))
        languageCode = null
        walletAccountKey = null
        cardNumber = null
        customerName = null
        merchantId = null
        pinLength = null
        encryptedToken = null
        smsEnabled = null
        userProfile = null
        accessToken = null
        cardList = null
        hceActive = null
        touchIdEnabled = null
        userProfileRequired = null
        loginCount = null
        fingerprintEnabled = null
        failedCount = null
        promoEnabled = null
        pinAttempts = null
        crmEnabled = null
        deviceId = null
        biometricEnabled = null
        smsOtpEnabled = null
        lastLoginToken = null
        mobileNumber = null
        fieldNames = null
        recentItems = null
        appContentConfig = null
        walletConfig = null
        uamConfig = null
        crmConfig = null
        posOrderingConfig = null
        nickname = null
        sessionLabel = null
    }

    /**
     * Replaces the first card with the same id, ignoring case, or appends the card when none
     * matches, then persists the list. A null card does nothing, and a null stored list becomes a
     * new one-card list. Example: cards A1 and B2 plus a new b2 replace index 1, leaving two
     * cards.
     */
    @Throws(SSError::class)
    open fun upsertCard(card: WalletCardDAO?) {
        val result = getCardList()
        card?.let { newCard ->
            var handled = false
            if (result != null) {

                for ((index, existing) in result.withIndex()) {
                    existing?.let {
                        if (it.getCardId().equals(newCard.getCardId(), ignoreCase = true)) {
                            result[index] = newCard
                            handled = true
                            // This leaves only the lambda; the break below then stops the loop.
                            return@let
                        }
                    }
                    if (handled) break
                }
            } else {

                val init = mutableListOf<WalletCardDAO>()
                init.add(newCard)
                setCardList(init)
                return
            }

            // The card is appended only when no existing card was replaced.
            if (!handled) result.add(newCard)

            setCardList(result)
        }
    }

    /**
     * Gives the first card whose id matches, ignoring case, or null when there is no list or the
     * id is empty.
     */
    @Throws(SSError::class)
    open fun findCardById(cardId: String?): WalletCardDAO? {
        val cards = getCardList()
        return if (cards != null && !isEmptyString(cardId)) {
            cards.firstOrNull { it.getCardId().equals(cardId, ignoreCase = true) }
        } else null
    }

    /**
     * An account number is required. With both values, both must match; with only the account
     * number, the first card on that account is returned; a card id alone gives null.
     */
    @Throws(SSError::class)
    open fun findCardByIdAndAccount(cardId: String?, accountNo: String?): WalletCardDAO? {
        val cards: List<WalletCardDAO>? = getCardList()
        return if (cards != null) {
            when {
                !isEmptyString(cardId) && !isEmptyString(accountNo) ->
                    cards.firstOrNull {
                        it.getCardId().equals(cardId, ignoreCase = true) &&
                        it.getWalletAccountNo().equals(accountNo, ignoreCase = true)
                    }

                !isEmptyString(accountNo) ->
                    cards.firstOrNull {
                        it.getWalletAccountNo().equals(accountNo, ignoreCase = true)
                    }

                else -> null
            }
        } else null
    }

    /**
     * A WalletTimeoutException during the comparison counts as no match.
     */
    private fun isEcomParameter(param: ParameterDAO): Boolean {
        return try {
            param.paramId == TargetProductServerType.TargetProductServerTypeEcom.id
        } catch (e: WalletTimeoutException) {
            false
        }
    }

    /**
     * True only when a customer name is stored, the candidate equals it ignoring case, and the
     * session manager holds a non-empty session token. A null candidate never matches, and an
     * SSError gives false.
     */
    open fun isMatchingSession(candidate: String?): Boolean {
        return try {
            if (!isEmptyString(getCustomerName()) && candidate.equals(getCustomerName(), ignoreCase = true)
                && !isEmptyString(WalletSessionManager.getInstance().sessionToken)) {
                return true
            }
            false
        } catch (e: SSError) {
            false
        }
    }
}
