package my.com.elnefen.SSMobileWalletCore.internal

import java.io.ByteArrayOutputStream
import java.util.Arrays

import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil
import my.com.elnefen.SSMobileUtilEngine.common.ByteUtil
import my.com.elnefen.SSMobileUtilEngine.security.CryptoUtil
import my.com.elnefen.SSMobileUtilEngine.security.HashUtil

object CryptoHelper {
    private val emptyKey = byteArrayOf()

    fun getEmptyKey(): ByteArray = emptyKey

    /** XORs two hex-encoded values and decodes the result as UTF-8. */
    fun xorHexStrings(str1: String?, str2: String?): String {
        synchronized(CryptoHelper::class.java) {
            if (str1 == null || str2 == null) return ""
            return String(ByteUtil.getXORBytes(HexUtil.decode(str1), HexUtil.decode(str2))!!, Charsets.UTF_8)
        }
    }

    /**
     * Pads [keyIconSalt] followed by [pin] with 0xFF to 30 bytes, runs AES on it with [pin]
     * decoded from hex and returns the first 32 bytes.
     */
    @Throws(KeyDerivationException::class)
    fun encryptAes(pin: String?, keyIconSalt: String?): ByteArray {
        synchronized(CryptoHelper::class.java) {
            val keyIconStr = keyIconSalt
            val keyIconString = "$keyIconStr$pin"
            val keyIconByte = ByteArrayOutputStream(30)
            return try {
                keyIconByte.write(keyIconString.toByteArray())
                while (keyIconByte.size() < 30) keyIconByte.write(0xFF)
                val encrypted = CryptoUtil.AES.encrypt(HexUtil.decode(pin), emptyKey, keyIconByte.toByteArray())
                Arrays.copyOfRange(encrypted, 0, 32)!!
            } catch (e: Exception) {
                throw KeyDerivationException()
            }
        }
    }

    /**
     * Pads [pin] followed by [hash] with 0xFF to 30 bytes, XORs it with [keyIconSalt]
     * decoded from hex and returns the SHA-256 of the result.
     */
    @Throws(KeyDerivationException::class)
    fun hashXor(pin: String?, hash: String?, keyIconSalt: String?): ByteArray {
        synchronized(CryptoHelper::class.java) {
            val keyIconString = "$pin$hash"
            val keyIconByte = ByteArrayOutputStream(30)
            return try {
                keyIconByte.write(keyIconString.toByteArray())
                while (keyIconByte.size() < 30) keyIconByte.write(0xFF)
                val xorResult = ByteUtil.getXORBytesWithMainData(
                    keyIconByte.toByteArray(),
                    HexUtil.decode(keyIconSalt)
                )
                HashUtil.sha256(xorResult)!!
            } catch (e: Exception) {
                throw KeyDerivationException()
            }
        }
    }
}
