package my.com.elnefen.SSMobileWalletCore.internal

import java.util.Calendar

import kotlin.jvm.JvmStatic

import my.com.elnefen.SSMobileAndroidUtilEngine.common.AndroidDeviceUtil
import my.com.elnefen.SSMobileAndroidUtilEngine.common.StorageUtil
import my.com.elnefen.SSMobileUtilEngine.codec.Base64
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType
import my.com.elnefen.SSMobileUtilEngine.security.CryptoUtil
import my.com.elnefen.SSMobileUtilEngine.security.HashUtil
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.OtpDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder

import org.junit.Assert

class SecureKeyManager(){
    companion object{
        private var instance: SecureKeyManager? = null

        @JvmStatic
        fun getInstance(): SecureKeyManager {
            if (instance == null) {
                synchronized(SecureKeyManager::class.java) {
                    if (instance == null) {
                        instance = SecureKeyManager()
                    }
                }
            }
            return instance!!
        }


        @JvmStatic
        fun reset(){
            instance = null
        }

        @JvmStatic
        fun getSharedInstance(): SecureKeyManager? {
            try{
                return getInstance()
            }catch (e: SecureKeyException){
                return null
            }
        }

    }

    init {
        // Only a single instance may be created; use getInstance()
        Assert.assertTrue(StringDecoder.copyValueOf("", 107), instance == null)
    }

    private var userId: String? = null

    fun getUserId(): String?{
        val environment =  WalletCoreInitializer.isEnvironmentMatch
        if(!environment){
            if(StringFormatUtil.isEmptyString(userId)){
                setUserId("")
            }
        }
        return userId
    }
    fun setUserId(newUserId: String?){
        // A different user invalidates the cached keys
        if (userId != null && !userId.equals(newUserId, ignoreCase = true)) {

            val logger = WalletCoreInitializer.getCoreLogger()
            if(logger != null && logger.isErrorEnabled()){
                WalletCoreInitializer.getCoreLogger()?.warning(StringDecoder.copyValueOf("", 86))
            }

            encryptedKey = null
            decryptedKey = null

        }
        userId = newUserId
    }

    /**
     * Logics:
     * - Main AES key is encrypted with RSA public key before save to local storage. (2-Way Encrypted)
     * - So it need to be decrypted with RSA private key before  able to use.
     * @return: Main AES Key, or null if it cannot be decrypted.
     */
    private var encryptedKey: String? = null
    private var decryptedKey: String? = null
    @Throws(WalletException::class, CoreException::class)
    fun getDecryptedKey(): String?{
        if(StringFormatUtil.isEmptyString(decryptedKey)){
            try{

                if(StringFormatUtil.isEmptyString(encryptedKey)){
                    val ssms = CryptoHelper.hashXor(getUserId(), StringDecoder.copyValueOf("", 119), StringDecoder.copyValueOf("", 85))
                    val hexSsms = HexUtil.encodeToString(ssms)
                    encryptedKey = StorageUtil.SharedPreferences.getString(StringDecoder.copyValueOf("", 57), StringDecoder.copyValueOf("", 121), hexSsms)
                }
                if(!StringFormatUtil.isEmptyString(encryptedKey)){

                    if(WalletCoreInitializer.isEnvironmentMatch){
                        if(StringFormatUtil.isEmptyString(getUserId())){
                            throw WalletException()
                        }
                    }

                    // Fails when the keystore had to be created anew
                    if (!StorageUtil.Keystore.isValid()) {
                        if (StorageUtil.Keystore.create(WalletCoreInitializer.getContext())){
                            throw CoreException()
                        }
                    }
                    val privateKey = StorageUtil.Keystore.getPrivateKey()
                    if (privateKey != null) {
                        decryptedKey = HexUtil.encodeToString(CryptoUtil.RSA.decrypt(privateKey, Base64.decode(encryptedKey)))
                        return decryptedKey
                    }
                }

            } catch (e: Exception) {
                if (WalletCoreInitializer.getCoreLogger() != null) {
                    if (WalletCoreInitializer.getCoreLogger()!!.isErrorEnabled) {
                        WalletCoreInitializer.getCoreLogger()!!.error("" + e.message)
                    }
                }
            }
            return null
        }
        return decryptedKey
    }





    /**
     * Logics:
     * @param payload
     * @return String, if error or empty payload return null.
     * @description Encrypts the payload with AES, using the hex-decoded key from the session.
     */
    fun encryptPayload(payload: String?): String?{
        try{
            if(!StringFormatUtil.isEmptyString(payload)){
                val result = CryptoUtil.AES.encrypt(HexUtil.decode(WalletSessionManager.getInstance().getCardNumber()), PreferenceKeys.EMPTY_BYTES, StringCodecUtil.encodeUTF8(payload))
                return HexUtil.encodeToString(result)
            }
        }catch (e: SSError){
        }
        return null
    }


    /**
     * Logics:
     * @param secret
     * @return String, if error or empty secret return null.
     * @description Encrypts the secret value with AES, using the hex-decoded key from the session.
     */
    fun encryptSecret(secret: String?): String?{
        try{
            if(!StringFormatUtil.isEmptyString(secret)){
                val result = CryptoUtil.AES.encrypt(HexUtil.decode(WalletSessionManager.getInstance().getCardNumber()), PreferenceKeys.EMPTY_BYTES, StringCodecUtil.encodeUTF8(secret))
                return HexUtil.encodeToString(result)
            }
        }catch (e: SSError){
        }
        return null
    }

    /**
     * Logics:
     * @param cardNumber
     * @description Generates a new main AES key, encrypts it with the keystore's RSA public key and saves it.
     * If a user id is set, the encrypted card number is stored in the session.
     * @throws SSError if the keys cannot be enrolled.
     */
    @Throws(CoreException::class, SSError::class)
    fun enrollKeys(cardNumber: String?){

        WalletCoreInitializer.getCoreLogger()!!.debug(StringDecoder.copyValueOf("", 21))
        encryptedKey = null
        decryptedKey = null

        try {
            val newCardNumberKey = HexUtil.encodeToString(CryptoUtil.AES.generateKey())

            val sharedPrefNameKey = HexUtil.encodeToString(CryptoHelper.hashXor(getUserId(), StringDecoder.copyValueOf("", 92), StringDecoder.copyValueOf("", 53)))

            if(StorageUtil.Keystore.isValid()){
                StorageUtil.Keystore.remove()
            }
            StorageUtil.Keystore.create(WalletCoreInitializer.getContext())
            val publicKey = StorageUtil.Keystore.getPublicKey()

            if(publicKey != null){
                val cardNumberEncrypted = CryptoUtil.RSA.encrypt(publicKey, HexUtil.decode(newCardNumberKey))
                encryptedKey = Base64.encodeToString(cardNumberEncrypted)
            }
            StorageUtil.SharedPreferences.setString(StringDecoder.copyValueOf("", 61), StringDecoder.copyValueOf("", 30), encryptedKey, sharedPrefNameKey)


            if (!StringFormatUtil.isEmptyString(getUserId())){
                val encryptedCardNumberKey = CryptoHelper.encryptAes(getUserId(), cardNumber)
                WalletSessionManager.getInstance().setCardNumber(HexUtil.encodeToString(encryptedCardNumberKey)!!)
            }



        } catch (e: Exception) {
            if (WalletCoreInitializer.getCoreLogger() != null) {
                if (WalletCoreInitializer.getCoreLogger()!!.isErrorEnabled) {
                    WalletCoreInitializer.getCoreLogger()!!.error("" + e.message)
                }
            }
            throw SSError(
                StringDecoder.copyValueOf("", 15),
                SSErrorType.SSErrorTypeApplication,
                StringDecoder.copyValueOf("", 65),
                null, null, null, null
            )
        }

        WalletCoreInitializer.getCoreLogger()!!.debug(StringDecoder.copyValueOf("", 17))
    }


    /**
     * Logics:
     * @param otpDAO
     * @return String, if error return null.
     * @description : SHA-256 hash of the OTP type id, PAC number and OTP value.
     */
    fun hashOtp(otpDAO: OtpDAO): String? {
        try {
            val detail = otpDAO.getOtpTypeId().toString() + "" +
                    otpDAO.getOtpPacNo() + "" +
                    otpDAO.getOtpValue()
            val hashResult = HashUtil.sha256(StringCodecUtil.encodeUTF8(detail))
            return HexUtil.encodeToString(hashResult);
        } catch (e: SecureKeyException) {
            return null
        }
    }

    /**
     * Logics:
     * @return : String, if error return null.
     * @description Generate deviceToken from random values, the current time and the device model.
     */
    fun generateDeviceToken(): String?{
        try {

            WalletCoreInitializer.getCoreLogger()!!.debug(StringDecoder.copyValueOf("", 123))

            val randomValueOne = HexUtil.encodeToString(CryptoUtil.generateRandomBytes(20));
            val timeStampOne = Calendar.getInstance().getTimeInMillis().toString()

            val fingerPrintOne = HexUtil.fromString(AndroidDeviceUtil.getDeviceModel())


            val randomValueTwo =HexUtil.encodeToString(CryptoUtil.generateRandomBytes(20));


            val firstPass = randomValueOne + timeStampOne + fingerPrintOne

            val finalFirstPass = HexUtil.encodeToString(StringCodecUtil.encodeUTF8(firstPass))
            val finalSecondPass = HashUtil.sha256(HashUtil.sha256(finalFirstPass) + randomValueTwo)

            return finalSecondPass

        }catch (e: SecureKeyException){
        }
        return null
    }

    /**
     * Logics:
     * @return : String, if error return null.
     * @description Encrypts language code, customer name and payload together with AES.
     */
    fun encryptWithContext(payload: String): String?{
        try {

            val languageCode = WalletSessionManager.getInstance().getLanguageCode()
            val customerName = WalletSessionManager.getInstance().getCustomerName()
            if(!StringFormatUtil.isEmptyString(languageCode) && !StringFormatUtil.isEmptyString(customerName) && !StringFormatUtil.isEmptyString(payload)){
                val wrapper = languageCode + "" + customerName + "" + payload
                val result = CryptoUtil.AES.encrypt(HexUtil.decode(WalletSessionManager.getInstance().getCardNumber()), PreferenceKeys.EMPTY_BYTES, StringCodecUtil.encodeUTF8(wrapper))
                return HexUtil.encodeToString(result)
            }

        }catch (e: SSError){
        }
        return null
    }


    /**
     * Logics:
     * @return String, if error return null.
     * @description SHA-256 hash of the customer name and payload.
     */
    fun hashWithSession(payload: String): String?{
        try {

            val customerName = WalletSessionManager.getInstance().getCustomerName()
            val wrapper = customerName + "" + payload
            val result = HashUtil.sha256(StringCodecUtil.encodeUTF8(wrapper))
            return HexUtil.encodeToString(result)


        }catch (e: SSError){
            return null
        }
    }

    /**
     * Logics:
     * @return String, if error or a missing value return null.
     * @description: SHA-256 hash of language code, customer name and wallet id.
     */
    fun deviceFingerprint(): String?{

        try {

            val languageCode = WalletSessionManager.getInstance().getLanguageCode()
            val customerName = WalletSessionManager.getInstance().getCustomerName()
            val appWalletId = WalletSessionManager.getInstance().getWalletId()
            if(!StringFormatUtil.isEmptyString(languageCode) && !StringFormatUtil.isEmptyString(customerName) && !StringFormatUtil.isEmptyString(appWalletId)){
                val wrapper = languageCode + "" + customerName + "" + appWalletId
                return HexUtil.encodeToString(HashUtil.sha256(StringCodecUtil.encodeUTF8(wrapper)))
            }

        }catch (e: SSError){

        }
        return null
    }


    /**
     * Logics:
     * @description Creates a new account key and stores it in the session.
     *
     * @return String, if error return null.
     */
    fun refreshKey(): String?{
        try {

            val languageCode = WalletSessionManager.getInstance().getLanguageCode()
            val randomValueWrapper = HexUtil.encodeToString(CryptoUtil.generateRandomBytes(20));
            val customerName = WalletSessionManager.getInstance().getCustomerName()


            val salt = randomValueWrapper + customerName
            if(languageCode !=null && customerName !=null){
                val accountKey = HashUtil.sha256(HashUtil.sha256(HexUtil.encodeToString(StringCodecUtil.encodeUTF8(salt))) + languageCode)
                WalletSessionManager.getInstance().setWalletAccountKey(accountKey)
                return accountKey
            }

        }catch (e: SSError){
        }
        return null
    }

    /**
     * Logics:
     * @return String, null if input is empty.
     * @description AES-encrypts the trimmed input when the session flag is set, else hashes it with the salt.
     */
    fun protectValue(input: String): String?{
        if(StringFormatUtil.isEmptyString(input)){
            return null
        }else{
            try{

                val email = SessionStore.getInstance().getEmail()
                if(email.toBoolean()){
                    val languageCode = SessionStore.getInstance().getLanguageCode()
                    val result = CryptoUtil.AES.encrypt(HashUtil.sha256(StringCodecUtil.encodeUTF8(languageCode)), PreferenceKeys.EMPTY_BYTES, StringCodecUtil.encodeUTF8(input.trim { it <= ' ' }))
                    return HexUtil.encodeToString(result)
                }

            }catch (e: SSError){
            }
            val salt = this.getSalt()
            val wrapper = salt + ""+ input.trim { it <= ' ' }
            val result = HashUtil.sha256(StringCodecUtil.encodeUTF8(wrapper))
            return HexUtil.encodeToString(result)
        }
    }

    private fun getSalt(): String?{
        if(StringFormatUtil.isEmptyString(salt)){
            salt = CryptoHelper.xorHexStrings(StringDecoder.copyValueOf("", 89), StringDecoder.copyValueOf("", 115))
        }
        return salt
    }
    private var salt: String? = null








}
