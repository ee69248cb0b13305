/*
 * Keeps a second set of session values (access token, wallet id, mobile number) cached in fields
 * and mirrored into SharedPreferences under the key from getSecureKey, plus a byte-array key held
 * only in memory. The companion builds one shared instance lazily with double-checked locking and
 * runs loadSession on it once. updateWalletCore and loadSession read stored values with the
 * decrypted key from SecureKeyManager and decide whether to wipe the session. When they wipe it,
 * they re-enroll the keys and write the saved values back into the session. The getters load from
 * storage when their field is empty, and the setters update the field first and then storage.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileAndroidUtilEngine.common.StorageUtil
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import org.junit.Assert

/**
 * Session manager for WalletCore-specific session data, built on [SessionStore].
 *
 * Manages secondary tokens, mobile number, and the cached key.
 * Singleton created lazily under a class lock.
 */
class WalletSessionManager : SessionStore() {

    /**
     * Cached value; null or empty makes the next getAccessToken2 read it from storage again.
     */
    private var accessToken2: String? = null

    private var mobileNumber2: String? = null

    private var walletId2: String? = null

    /**
     * Held in memory only: setKey and getKey never touch storage.
     */
    private var key: ByteArray? = null

    init {
        // Construction is meant to happen only through walletSessionManager while no instance
        // exists; constructing a second one while the singleton is set fails this assertion.
        Assert.assertTrue(StringDecoder.copyValueOf("", 42), instance == null)
    }

    /**
     * Rebuilds the session when the stored identity no longer matches the given token. No
     * decrypted key means rebuild. A saved user name of "Alice" with token "ALICE" matches
     * ignoring case, so nothing is reset. A null token against a non-empty saved name compares
     * unequal and forces a rebuild.
     */
    @Throws(SSError::class)
    fun updateWalletCore(walletCoreToken: String?) {
        var changed = false
        var savedUserName: String? = null
        var savedMobileNo: String? = null
        var savedDeviceToken: String? = null

        try {
            val encMethod = SecureKeyManager.getInstance().getDecryptedKey()
            if (StringFormatUtil.isEmptyString(encMethod)) {
                changed = true
            } else {
                val secureKey = encMethod

                // All three values are read into locals before any reset, so they survive the wipe
                // below and can be written back afterwards.
                savedUserName = StorageUtil.SharedPreferences.getString(
                    StringDecoder.copyValueOf("", 23),
                    StringDecoder.copyValueOf("", 83), secureKey
                )
                savedMobileNo = StorageUtil.SharedPreferences.getString(
                    StringDecoder.copyValueOf("", 108),
                    StringDecoder.copyValueOf("", 3), secureKey
                )
                savedDeviceToken = StorageUtil.SharedPreferences.getString(
                    StringDecoder.copyValueOf("", 34),
                    StringDecoder.copyValueOf("", 108), secureKey
                )

                // With an empty saved name but a saved mobile number, only the customer name is
                // set and no reset happens.
                if (StringFormatUtil.isEmptyString(savedUserName)
                    && !StringFormatUtil.isEmptyString(savedMobileNo)
                ) {
                    if (walletCoreToken != null) {
                        setCustomerName(walletCoreToken)
                    }
                } else if (StringFormatUtil.isEmptyString(savedUserName)
                    || !walletCoreToken.equals(savedUserName, ignoreCase = true)
                ) {
                    changed = true
                }
            }
        } catch (e: CoreException) {
            changed = true
        } catch (e: WalletException) {
            val l = WalletCoreInitializer.getCoreLogger()
            if (l != null) {
                if (l.isDebugEnabled()) {
                    l.debug("")
                }
            }
            throw SSError(
                StringDecoder.copyValueOf("", 113),
                SSErrorType.SSErrorTypeApplication, StringDecoder.copyValueOf("", 81),
                null, null, null, null
            )
        }

        if (changed) {
            try {
                // Both resets run before enrollKeys. resetSession2(true) re-reads the secondary
                // fields into memory and then clears their storage, so persistSession can write
                // them back afterwards.
                resetSession(true)
                resetSession2(true)
                // With no saved mobile number, a fresh device token is used for enrollment and
                // then passed to setLanguageCode.
                if (StringFormatUtil.isEmptyString(savedMobileNo)) {
                    savedMobileNo = SecureKeyManager.getInstance().generateDeviceToken()
                }
                SecureKeyManager.getInstance().enrollKeys(savedMobileNo)

                if (walletCoreToken != null) {
                    setCustomerName(walletCoreToken)
                }
                if (savedMobileNo != null) {
                    setLanguageCode(savedMobileNo)
                }
                if (savedDeviceToken != null) {
                    setUsername(savedDeviceToken)
                }
                // Writes the secondary fields that resetSession2 kept in memory, under the key
                // getSecureKey returns at this point.
                persistSession()
                SessionStore.getInstance().restoreFlags()
            } catch (e: CoreException) {
            }
        }
    }

    /**
     * Returns true only when both the access code and the stored token are non-empty and the
     * session hash of the code equals the stored value ignoring case. An empty code returns false
     * without hashing, and a GuardException also yields false.
     */
    @Throws(SSError::class)
    fun checkWalletCore(accessCode: String?): Boolean {
        var result = false
        try {
            val storedHash = readStoredToken()
            if (accessCode != null && accessCode.length != 0 && storedHash != null && storedHash.length != 0) {
                val hashedKey = SecureKeyManager.getInstance().hashWithSession(accessCode)
                if (storedHash.equals(hashedKey, ignoreCase = true)) {
                    result = true
                }
            }
        } catch (e: GuardException) {
        }
        return result
    }

    /**
     * Same comparison as checkWalletCore, but against the stored secret instead of the stored
     * token.
     */
    @Throws(SSError::class)
    fun verifyWalletCore(userName: String?): Boolean {
        var result = false
        try {
            val storedHash = readStoredSecret()
            if (userName != null && userName.length != 0 && storedHash != null && storedHash.length != 0) {
                val hashedKey = SecureKeyManager.getInstance().hashWithSession(userName)
                if (storedHash.equals(hashedKey, ignoreCase = true)) {
                    result = true
                }
            }
        } catch (e: GuardException) {
        }
        return result
    }

    @Throws(SSError::class)
    fun setMobileNumber2(mobileNumber2: String?) {
        try {
            // The field is set before the write, so it keeps the new value even if the storage
            // write raises GuardException.
            this.mobileNumber2 = mobileNumber2
            StorageUtil.SharedPreferences.setString(
                StringDecoder.copyValueOf("", 122),
                StringDecoder.copyValueOf("", 28), mobileNumber2, getSecureKey()
            )
        } catch (e: GuardException) {
        }
    }

    @Throws(SSError::class)
    override fun getSecureKey(): String? {
        return super.getSecureKey()
    }

    /**
     * Passes false to both resets: resetSession2 then skips reloading, and the fields stay null
     * while their storage is cleared.
     */
    fun clearSession2() {
        try {
            super.resetSession(false)
            resetSession2(false)
        } catch (e: GuardException) {
        }
    }

    @Throws(SSError::class)
    fun setWalletId2(walletId2: String?) {
        try {
            this.walletId2 = walletId2
            StorageUtil.SharedPreferences.setString(
                StringDecoder.copyValueOf("", 102),
                StringDecoder.copyValueOf("", 121), walletId2, getSecureKey()
            )
        } catch (e: GuardException) {
        }
    }

    fun getKey(): ByteArray? {
        return key
    }

    @Throws(SSError::class)
    fun setAccessToken2(accessToken2: String?) {
        try {
            this.accessToken2 = accessToken2
            StorageUtil.SharedPreferences.setString(
                StringDecoder.copyValueOf("", 24),
                StringDecoder.copyValueOf("", 64), accessToken2, getSecureKey()
            )
        } catch (e: GuardException) {
        }
    }

    /**
     * Same stored token that checkWalletCore compares against.
     */
    val sessionToken: String?
        @Throws(SSError::class)
        get() = super.readStoredToken()

    /**
     * Returns the same value as currentSecondarySecret; both read the stored secret.
     */
    val secondarySecretAlias: String?
        @Throws(SSError::class)
        get() = super.readStoredSecret()

    @Throws(SSError::class)
    fun getMobileNumber2(): String? {
        // An empty string counts as missing, so a value stored as empty is looked up again on
        // every call.
        if (StringFormatUtil.isEmptyString(mobileNumber2)) {
            mobileNumber2 = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 34), StringDecoder.copyValueOf("", 17),
                getSecureKey()
            )
        }
        return mobileNumber2
    }

    val currentSecondarySecret: String?
        @Throws(SSError::class)
        get() = super.readStoredSecret()

    @Throws(SSError::class)
    fun getWalletId2(): String? {
        if (StringFormatUtil.isEmptyString(walletId2)) {
            walletId2 = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 19),
                StringDecoder.copyValueOf("", 44), getSecureKey()
            )
        }
        return walletId2
    }

    @Throws(SSError::class)
    fun getAccessToken2(): String? {
        if (StringFormatUtil.isEmptyString(accessToken2)) {
            accessToken2 = StorageUtil.SharedPreferences.getString(
                StringDecoder.copyValueOf("", 53),
                StringDecoder.copyValueOf("", 51),
                getSecureKey()
            )
        }
        return accessToken2
    }

    /**
     * Reloads the stored keys. When none is stored, falls back to [provider] or a new
     * device token and re-enrolls the keys.
     */
    @Throws(SSError::class)
    fun loadSession() {
        // Starts true, so a CoreException below still runs the reset with whatever temporary
        // values were gathered by then.
        var resetKeys = true
        var tempKeys: String? = null
        var tempLangCode: String? = null
        try {
            val encMethod = SecureKeyManager.getInstance().getDecryptedKey()
            if (!StringFormatUtil.isEmptyString(encMethod)) {
                val secureKey = encMethod

                tempLangCode = StorageUtil.SharedPreferences.getString(
                    StringDecoder.copyValueOf("", 55),
                    StringDecoder.copyValueOf("", 43), secureKey
                )
                tempKeys = StorageUtil.SharedPreferences.getString(
                    StringDecoder.copyValueOf("", 10),
                    StringDecoder.copyValueOf("", 104),
                    secureKey
                )
            }

            // A non-empty value at this stored key means the existing session is kept and nothing
            // is re-enrolled.
            if (!StringFormatUtil.isEmptyString(tempLangCode)) {
                resetKeys = false
            } else {
                // The companion-wide provider is only consulted when storage has nothing; each of
                // its values is used only if non-empty.
                val storeCbProvider = provider
                if (storeCbProvider != null) {
                    val logger = WalletCoreInitializer.getCoreLogger()
                    if (logger != null) {
                        logger.warning(StringDecoder.copyValueOf("", 20))
                    }
                    if (!StringFormatUtil.isEmptyString(storeCbProvider.accountId)) {
                        tempLangCode = storeCbProvider.accountId
                    }
                    if (!StringFormatUtil.isEmptyString(storeCbProvider.sessionKey)) {
                        tempKeys = storeCbProvider.sessionKey
                    }
                }
                // Ensures enrollKeys gets a generated device token when neither storage nor the
                // provider supplied one.
                if (StringFormatUtil.isEmptyString(tempLangCode)) {
                    tempLangCode = SecureKeyManager.getInstance().generateDeviceToken()
                }
            }
        } catch (e: CoreException) {
        } catch (e: WalletException) {
            val l = WalletCoreInitializer.getCoreLogger()
            if (l != null) {
                if (l.isDebugEnabled()) {
                    l.debug("")
                }
            }
            throw SSError(
                StringDecoder.copyValueOf("", 59),
                SSErrorType.SSErrorTypeApplication, StringDecoder.copyValueOf("", 76),
                null, null, null, null
            )
        }

        if (resetKeys) {
            try {
                // Goes through the singleton rather than this. During first creation the instance
                // field is already set, so this reaches the same object without creating another.
                walletSessionManager.clearSession2()
                SecureKeyManager.getInstance().enrollKeys(tempLangCode)

                if (tempLangCode != null) {
                    // Writes go to SessionStore's own instance rather than this object.
                    SessionStore.getInstance().setLanguageCode(tempLangCode)
                }
                if (tempKeys != null) {
                    SessionStore.getInstance().setUsername(tempKeys)
                }
            } catch (e: CoreException) {
            }
        }
    }

    /**
     * Pushes each cached field back through its setter, so it is stored under the current secure
     * key; null fields are written as null and an SSError is ignored.
     */
    fun persistSession() {
        try {
            setAccessToken2(this.accessToken2)
            setWalletId2(this.walletId2)
            setMobileNumber2(this.mobileNumber2)
        } catch (e: SSError) {
        }
    }

    /**
     * The fields are nulled first so the getters' empty check forces a storage read. Those reads
     * run before clearAll, so with resetAll the values stay in memory while storage is cleared.
     * clearAll runs whether or not resetAll is set.
     */
    fun resetSession2(resetAll: Boolean) {
        try {
            this.accessToken2 = null
            this.mobileNumber2 = null
            this.walletId2 = null

            if (resetAll) {
                getMobileNumber2()
                getWalletId2()
                getAccessToken2()
            }

            StorageUtil.SharedPreferences.clearAll(StringDecoder.copyValueOf("", 10))
        } catch (ignored: SSError) {
        }
    }

    fun setKey(kEY: ByteArray?) {
        try {
            key = kEY
        } catch (e: GuardException) {
        }
    }

    companion object {
        /**
         * Backing field for the shared instance; only setWalletSessionManager assigns it.
         */
        private var instance: WalletSessionManager? = null

        private val instanceWalletSessionManager: WalletSessionManager?
            get() = WalletSessionManager.instance

        @JvmField
        var provider: TokenProvider? = null

        /**
         * Same instance as walletSessionManager, but returns null on GuardException instead of
         * throwing.
         */
        @JvmStatic
        val instance2: WalletSessionManager?
            get() {
                try {
                    return walletSessionManager
                } catch (e: GuardException) {
                    return null
                }
            }

        private fun setWalletSessionManager(instance: WalletSessionManager?) {
            WalletSessionManager.instance = instance
        }

        /**
         * Double-checked locking: the second read inside the lock stops two racing threads from
         * each creating an instance. The instance is stored before loadSession runs, and an
         * SSError from loadSession is ignored, so the instance stays in place even if loading
         * failed.
         */
        @JvmStatic
        val walletSessionManager: WalletSessionManager
            get() {
                val e = instanceWalletSessionManager
                if (e == null) {
                    synchronized(WalletSessionManager::class.java) {
                        val e = instanceWalletSessionManager
                        if (e == null) {
                            setWalletSessionManager(WalletSessionManager())
                            try {
                                instanceWalletSessionManager!!.loadSession()
                            } catch (e: SSError) {
                            }
                        }
                    }
                    return instanceWalletSessionManager!!
                } else {
                    return e
                }
            }

        /**
         * Dropping the reference makes the next access build a fresh instance and run loadSession
         * again; the constructor assertion passes because the field is null.
         */
        fun resetInstance() {
            setWalletSessionManager(null)
        }

        @JvmStatic
        fun getInstance(): WalletSessionManager = walletSessionManager

        @JvmStatic
        fun reset() {
            resetInstance()
        }

        /**
         * Told when SessionStore stores a new UAM configuration.
         */
        @JvmField
        var configChangeListener: ConfigChangeListener? = null
    }

    /**
     * Declared as a fun interface, so a lambda can be assigned to configChangeListener.
     */
    fun interface ConfigChangeListener {
        fun onConfigChanged()
    }

    /**
     * loadSession reads accountId and sessionKey only when storage has no value, and ignores them
     * when empty.
     */
    interface TokenProvider {
        val sessionKey: String?

        val accountId: String?

        fun clear()
    }
}
