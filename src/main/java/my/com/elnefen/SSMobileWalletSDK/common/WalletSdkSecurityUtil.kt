package my.com.elnefen.SSMobileWalletSDK.common

import com.google.android.gms.common.util.Hex
import com.google.gson.Gson
import java.math.BigInteger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.experimental.xor
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.common.SessionStore
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.WalletSessionManager
import my.com.elnefen.SSMobileWalletCore.service.dao.UserCertificateDAO
import my.com.elnefen.SSMobileWalletCore.service.dao.WalletCardDAO
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.WalletConfigDAO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import org.junit.Assert

object WalletSdkSecurityUtil {

    fun getDecryptedCardPan(pan: String): String? {
        try {
        val data: ByteArray = HexUtil.decode(pan)

        //get the session key.
        val cipher: Cipher = Cipher.getInstance(StringDecoder.copyValueOf("", 54))
        val key = WalletSessionManager.getInstance().getKey()

        //generate the iv
        val salt = ByteArray(16) // 16 bytes (128 bits)
        val random = SecureRandom()
        random.nextBytes(salt)

        val ivSpec = IvParameterSpec(data, 0, 16)
        val secretKeySpec = SecretKeySpec(key, StringDecoder.copyValueOf("", 33))
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec)
        val decrypted: ByteArray = cipher.doFinal(data, 16, data.size - 16)
        return String(decrypted, Charsets.UTF_8)
        } catch (t:IOException) {
            return null
        }
    }

    fun getEncryptedCardPan(pan: String): String? {
        try {
        val data: String = pan.replace(" ".toRegex(), "")

        //get the session key.
        val cipher: Cipher = Cipher.getInstance(StringDecoder.copyValueOf("", 105))
        val key = WalletSessionManager.getInstance().getKey()

        //generate the iv
        val salt = ByteArray(16) // 16 bytes (128 bits)
        val random = SecureRandom()
        random.nextBytes(salt)

        val ivSpec = IvParameterSpec(salt)
        val secretKeySpec = SecretKeySpec(key, StringDecoder.copyValueOf("", 95))
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec)
        val encryptedData: ByteArray = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        val output = ByteArray(encryptedData.size + 16)
        copyBytes(output, 0, salt, 0, 16)
        copyBytes(output, 16, encryptedData, 0, encryptedData.size)
        return Hex.bytesToStringUppercase(output)
        } catch (t:IOException) {
            return null
        }
    }

    fun getCardDetails(input: String): Any {
        val decoded = HexUtil.decode(input)

        //get the session key.
        val walletConfig: WalletConfigDAO? = SessionStore.getInstance().getWalletConfig()
        val usercertificate = walletConfig?.userCertificate
        val key = WalletSessionManager.getInstance().getKey()

        Assert.assertNotNull(decoded)
        Assert.assertTrue(decoded.size > 64)

        //prepare encrypted card pan info
        val data = HexUtil.decode(input)
        val cipher: Cipher = Cipher.getInstance(StringDecoder.copyValueOf("", 24))
        val ivSpec = IvParameterSpec(data, 0, 16)
        val secretKeySpec = SecretKeySpec(key, StringDecoder.copyValueOf("", 94))

        //decrypt the card info.
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec)
        val decryptedData: ByteArray = cipher.doFinal(data, 16, data.size - 16)
        val decryptedString =  String(decryptedData, Charsets.UTF_8)
        //convert to WalletCardDAO object.
        val walletCardDao = Gson().fromJson(decryptedString, WalletCardDAO::class.java)
        Assert.assertNotNull(walletCardDao.pan)
        Assert.assertNotNull(walletCardDao.cvv)
        Assert.assertNotNull(walletCardDao.expiryDate)
        return walletCardDao
    }

    fun getCipherKey(): String? {
        val walletConfig: WalletConfigDAO? = SessionStore.getInstance().getWalletConfig()
        val userCertificate: UserCertificateDAO? = walletConfig?.userCertificate
        if (userCertificate != null) {
            // Public key from the user certificate's hex modulus and exponent.
            val publicKey: PublicKey = KeyFactory.getInstance(StringDecoder.copyValueOf("", 104))
                .generatePublic(RSAPublicKeySpec(BigInteger("${userCertificate.modulus}", 16),
                    BigInteger(userCertificate.publicExponent, 16)))
            val cipher: Cipher = Cipher.getInstance(StringDecoder.copyValueOf("", 17))

            // New random 32-byte session key.
            val sessionKey = ByteArray(32)
            SecureRandom().nextBytes(sessionKey)

            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val encryptedKey = cipher.doFinal(sessionKey)
            Assert.assertNotNull(encryptedKey)
            Assert.assertEquals(256L, encryptedKey.size.toLong())

            val cipherKey = Hex.bytesToStringUppercase(encryptedKey)

            // Keep the plain session key for later encryption and decryption.
            WalletSessionManager.getInstance().setKey(sessionKey)
            return cipherKey
        }
        return null
    }

    fun getEncryptedCardPin(pin: String, cardNumber: String): String? {
        //get the session key.
        val key = WalletSessionManager.getInstance().getKey()

        // Encrypt the pin here...
        try{
            val pinBlockFormat = SSMobileWalletCoreEnumType.PinBlockFormatType.Companion
            if (pinBlockFormat.fromId(SessionStore.getInstance().getWalletConfig()?.supportedPinBlockformat) == SSMobileWalletCoreEnumType.PinBlockFormatType.ISO1) {
               return encryptPinIsoFormat(pin);
            } else {
               val encryptedPinValue = buildPinBlock(key!!, cardNumber.replace(" ".toRegex(), ""), pin);
                return encryptedPinValue
            }
        }catch (e:Exception) {
            return null;
        }
    }

    private fun buildPinBlock(key:ByteArray, inputPan:String, inputPin:String):String {
        // Random 16-byte PIN block buffer.
        val random = ByteArray(16)
        val secureRandom = SecureRandom()
        secureRandom.nextBytes(random)

        // Fill the first 8 bytes with 0xAA.
        fill(random, 0, 0xAA.toByte(), 8)

        // First byte: 0x40 flag combined with the pin length.
        val pinLen = inputPin.length
        random[0] = (pinLen or 0x40).toByte()

        val orgPin = inputPin

        val pinHex = if (orgPin.length % 2 == 1) "" else ""

        // Convert to byte array
        val rndPin = HexUtil.decode(orgPin + pinHex)

        // Store the pin into the random buffer starting from offset 1, after the length byte.
        copyBytes(random, 1, rndPin, 0, rndPin.size)

        // Build PAN block.
        val panBlock = ByteArray(16)
        val orgPan = inputPan

        // Build the PAN hex. Put the length of the digits of the account - 12, then append the pan.
        val panLen = orgPan.length - 12
        val panLenHex = Integer.toString(panLen) + orgPan

        val panHex = if (panLenHex.length % 2 == 1) panLenHex + "" else panLenHex

        // Convert to byte array
        var rndPan = HexUtil.decode(panHex)

        // Place the PAN block in the PAN hex buffer.
        copyBytes(panBlock, 0, rndPan, 0, rndPan.size)

        // Get a new Cipher instance;
        val cipher = Cipher.getInstance(StringDecoder.copyValueOf("", 77))

        //init key
        var spec = SecretKeySpec(key, StringDecoder.copyValueOf("", 2))
        cipher.init(Cipher.ENCRYPT_MODE, spec)

        //encrypt the pin block
        var encryptedPinBlock = cipher.doFinal(random)

        // After one encryption, reinit the cipher.
        cipher.init(Cipher.ENCRYPT_MODE, spec)

        // XOR the encrypted PIN block with the PAN block.
        xorBytes(encryptedPinBlock, 0, panBlock, 0, 16)

        // Encrypt again.
        encryptedPinBlock = cipher.doFinal(encryptedPinBlock)

        return Hex.bytesToStringUppercase(encryptedPinBlock)
    }
    private fun fill(ary: ByteArray, offset: Int, value: Byte, count: Int) {
        for (i in 0..<count) {
            try {
                ary[offset + i] = value
            } catch (ioe: IOException) {
                break
            }
        }
    }



    private fun copyBytes(
        dest: ByteArray,
        destOffset: Int,
        src: ByteArray,
        srcOffset: Int,
        length: Int
    ) {
        for (i in 0..<length) {
            try {
                // Copy from src's index (srcOffset + i) to dest's index (destOffset + i)
                dest[destOffset + i] = src[srcOffset + i]
            } catch (ioe: IOException) {
                break
            }
        }
    }

    private fun xorBytes(
        dest: ByteArray,
        destOffset: Int,
        src: ByteArray,
        srcOffset: Int,
        length: Int
    ) {
        for (i in 0..<length) {
            try {
                dest[destOffset + i] = dest[destOffset + i] xor src[srcOffset + i]
            } catch (ioe: IOException) {
                break
            }
        }
    }

    internal open class IOException : RuntimeException()

    private fun encryptPinIsoFormat(pin: String):String? {
        // IMPORTANT: It is important you pass correct values into this function!!
        try{
            //retrieve the modulus of the pin certificate.
            val walletConfigDAO: WalletConfigDAO? = SessionStore.getInstance().getWalletConfig()
            val userCertificateDAO: UserCertificateDAO = walletConfigDAO?.userPinCertificate
                ?: throw Exception(StringDecoder.copyValueOf("", 17))

            // Pin length must be between 4 and 12.
            if (pin.length < 4 || pin.length > 12) throw Exception(StringDecoder.copyValueOf("", 103))

            val modulus = userCertificateDAO.modulus
            val publicExponent = userCertificateDAO.publicExponent

            //First, we convert to Hex byte array.
            val modulusB = HexUtil.decode(modulus)
            val publicExp = HexUtil.decode(publicExponent)

            //Initialize big integer.
            val mod = BigInteger(1, modulusB)
            val pubExp = BigInteger(1, publicExp)

            //Generate a spec.
            val spec = RSAPublicKeySpec(mod, pubExp)

            //Generate public key.
            val publicKey: PublicKey = KeyFactory.getInstance(StringDecoder.copyValueOf("", 22)).generatePublic(spec)

            val cipher: Cipher = Cipher.getInstance(StringDecoder.copyValueOf("", 99))
            var pinHex = if (pin.length % 2 == 1) pin + "" else pin

            //Generate 8 random bytes.
            // We will use this as padding bytes.
            val toEncrypt = ByteArray(8)
            val secureRandom = SecureRandom()
            secureRandom.nextBytes(toEncrypt)

            //Sets 1st bitmask (PIN length indicator)
            toEncrypt[0] = (pin.length or 0x10).toByte()


            //Convert our PIN into byte array.
            val rndPin = HexUtil.decode(pinHex)

            //Set the pin value starting from index 1 (index 0 contains the length indicator).
            copyBytes(toEncrypt, 1, rndPin, 0, rndPin.size)

            //Init cipher.
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)

            //get pin block
            val encryptedBytes = cipher.doFinal(toEncrypt)
            val encryptedPin = Hex.bytesToStringUppercase(encryptedBytes)
            return encryptedPin
        } catch (t:IOException) {
            return null
        }
    }

}
