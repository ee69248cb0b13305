package my.com.elnefen.SSMobileUtilEngine.security;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;

import my.com.elnefen.SSMobileUtilEngine.codec.Base64;
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil;
import my.com.elnefen.SSMobileUtilEngine.codec.StringCodecUtil;
import my.com.elnefen.SSMobileUtilEngine.internal.AesCipherUtil;
import my.com.elnefen.SSMobileUtilEngine.internal.RsaKeys;
import my.com.elnefen.SSMobileUtilEngine.internal.SecureRandomHolder;
import my.com.elnefen.SSMobileUtilEngine.internal.TripleDesUtil;

/**
 * Static front over the internal AES, RSA, triple DES and random helpers. Each method delegates,
 * and adds only string encoding and mode selection on top.
 */
public final class CryptoUtil {

    /**
     * generate random bytes based on given size of bytes
     * @param size
     * @return
     */
    public static final byte[] generateRandomBytes(int size) {
        // The shared instance in SecureUtil is used and advanced, and size bytes are returned.
        SecureRandom secureRandom = SecureUtil.sharedSecureRandom();
        byte[] output = new byte[size];
        secureRandom.nextBytes(output);
        return output;
    }

    /**
     * Both members delegate to SecureRandomHolder. This class keeps no state of its own.
     */
    public static final class SecureUtil {

        public static final void seedSecureRandom(byte[] seedBytes) {
            SecureRandomHolder.seedRandom(seedBytes);
        }

        public static final SecureRandom sharedSecureRandom() {
            return SecureRandomHolder.getSecureRandom();
        }
    }

    /**
     * Selects how AES.encrypt and AES.decrypt read their string arguments. The constant name gives
     * the key format first and the data format second. For encrypt, the data format is also the
     * format of the returned ciphertext.
     */
    public static enum EncodingMode {
        // param key is hexadecimal format, param data is hexadecimal format
        EncodingModeHexKeyHexData,
        // param key is hexadecimal format, param data is base64 format
        EncodingModeHexKeyBase64Data,
        // param key is base64 format, param data is base64 format
        EncodingModeBase64KeyBase64Data,
        // param key is base64 format, param data is hexadecimal format
        EncodingModeBase64KeyHexData,
    } // end public static enum EncodingMode

    /**
     * The two-argument encrypt and decrypt use AesCipherUtil's default IV, and the three-argument
     * forms take the IV explicitly. Ciphertext can only be read back by the matching form with the
     * same key and IV.
     */
    public static final class AES {

        /**
         * Get the runtime key from the given seed and runtime key
         * @param seed
         * @param runtimeKey
         * @return
         */
        public static final String getRuntimeKey(String seed, String runtimeKey) {
            // Both arguments are hex strings, combined by XOR in AesCipherUtil.
            return AesCipherUtil.xorHexStrings(seed, runtimeKey);
        }

        public static final String getRuntimeKeyDefault() {
            // Takes no input, so the whole value comes from AesCipherUtil.
            return AesCipherUtil.deriveSecretString();
        }

        /**
         * generate aes key with given sizeInBits
         *
         * @param sizeInBits
         * @return
         */
        public static final byte[] generateKey(int sizeInBits) {
            return AesCipherUtil.generateKey(sizeInBits);
        }

        /**
         * generate aes key using given secureRandom
         *
         * @param secureRandom (SecureUtil.sharedSecureRandom())
         * @return
         */
        public static final byte[] generateKey(SecureRandom secureRandom) {
            return AesCipherUtil.generateKey(secureRandom);
        }

        /**
         * encrypt input with given key
         *
         * @param key
         * @param input
         * @return
         */
        public static final byte[] encrypt(byte[] key, byte[] input) {
            return AesCipherUtil.encryptAesDefaultIv(key, input);
        }

        /**
         * decrypt input with given key
         *
         * @param key
         * @param input
         * @return
         */
        public static final byte[] decrypt(byte[] key, byte[] input) {
            return AesCipherUtil.decryptAesDefaultIv(key, input);
        }

        /**
         * generate aes key
         *
         * @return
         */
        public static final byte[] generateKey() {
            return AesCipherUtil.generateAesKey();
        }

        /**
         * encrypt
         *
         * @param key
         * @param iv
         * @param input
         * @return
         */
        public static final byte[] encrypt(byte[] key, byte[] iv, byte[] input) {
            return AesCipherUtil.encryptAes(key, iv, input);
        }

        /**
         * decrypt byte array data
         *
         * @param key
         * @param iv
         * @param dataBytes
         * @return
         */
        public static final byte[] decrypt(byte[] key, byte[] iv, byte[] dataBytes) {
            return AesCipherUtil.decryptAes(key, iv, dataBytes);
        }

        /**
         * @param key      : key to encrypt and decrypt
         * @param plainstr :
         * @return decrypted string type
         */
        public static final String decrypt(String key, String plainstr, EncodingMode mode) {
            // The key and data are decoded as the mode says, decrypted with the default IV, and
            // the plain bytes are read as UTF-8. A null mode throws NullPointerException at the
            // switch.
            byte[] plainBytes;
            switch (mode) {
                case EncodingModeHexKeyHexData:
                    plainBytes = decrypt(HexUtil.decode(key), HexUtil.decode(plainstr));
                    break;
                case EncodingModeHexKeyBase64Data:
                    plainBytes = decrypt(HexUtil.decode(key), Base64.decode(plainstr));
                    break;
                case EncodingModeBase64KeyHexData:
                    plainBytes = decrypt(Base64.decode(key), HexUtil.decode(plainstr));
                    break;
                case EncodingModeBase64KeyBase64Data:
                    plainBytes = decrypt(Base64.decode(key), Base64.decode(plainstr));
                    break;
                default:
                    plainBytes = null;
                    break;
            }

            // Covers both the default branch and a null result from the byte-level decrypt. In
            // either case the caller gets null rather than a string.
            if (plainBytes == null) {
                return null;
            }

            // already not null
            return StringCodecUtil.decodeUTF8(plainBytes);
        }

        /**
         * @param key   key to encrypt and decrypt
         * @param plain plain text
         * @return encrypted string type
         */
        public static final String encrypt(String key, String plain, EncodingMode mode) {
            // plain is encoded as UTF-8 and the ciphertext is returned in the mode's data format.
            // For example, EncodingModeHexKeyBase64Data takes a hex key and returns Base64, which
            // decrypt must read with the same mode. An unmatched mode returns null, and a null
            // mode throws NullPointerException.
            switch (mode) {
                case EncodingModeHexKeyHexData:
                    return HexUtil.encodeToString(encrypt(HexUtil.decode(key), StringCodecUtil.encodeUTF8(plain)));

                case EncodingModeHexKeyBase64Data:
                    return Base64.encodeToString(encrypt(HexUtil.decode(key), StringCodecUtil.encodeUTF8(plain)));

                case EncodingModeBase64KeyHexData:
                    return HexUtil.encodeToString(encrypt(Base64.decode(key), StringCodecUtil.encodeUTF8(plain)));

                case EncodingModeBase64KeyBase64Data:
                    return Base64.encodeToString(encrypt(Base64.decode(key), StringCodecUtil.encodeUTF8(plain)));

                default:
                    return null;
            }
        }
    } // end public static final class AES

    /**
     * Selects only the encoding of the ciphertext string. The key formats are fixed by the key
     * objects passed in.
     */
    public static enum EncodingModeRSA {
        // base64 data
        EncodingModeRSABase64Data,

        // hexadecimal data
        EncodingModeRSAHexData
    } // end public static enum EncodingModeRSA

    /**
     * The string helpers encrypt with a PublicKey and decrypt with a PrivateKey. The format
     * methods turn keys into Base64 strings and back.
     */
    public static final class RSA {

        /**
         * generate KeyPair type of public and private
         *
         * @return
         */
        public static final KeyPair generateKeyPair() {
            return RsaKeys.generateRsaKeyPair();
        }

        /**
         * extract modulus and exponent from a {@linkplain PublicKey}
         *
         * @param publicKey
         * @return
         */
        public static final RSAComponent extractFromPublicKey(PublicKey publicKey) {
            return RsaKeys.publicKeyToComponent(publicKey);
        }

        /**
         * @param publicKey
         * @return
         */
        public static final String exportKeyToXML(PublicKey publicKey) {
            return RsaKeys.publicKeyToXml(publicKey);
        }

        /**
         * restore from a {@linkplain RSAComponent} to public key
         *
         * @param rsaComponent
         * @return
         */
        public static final PublicKey restoreToPublicKey(RSAComponent rsaComponent) {
            return RsaKeys.componentToPublicKey(rsaComponent);
        }

        /**
         * restore xml string into public key
         *
         * @param xmlString
         * @return
         */
        public static final PublicKey restoreToPublicKeyFromXML(String xmlString) {
            return RsaKeys.publicKeyFromXml(xmlString);
        }

        /**
         * format public key into string
         *
         * @param key
         * @return
         */
        public static final String formatPublicKeyToString(PublicKey key) {
            return RsaKeys.publicKeyToBase64(key);
        }

        /**
         * @param keyString
         * @return
         */
        public static final PublicKey formatStringToPublicKey(String keyString) {
            return RsaKeys.publicKeyFromBase64(keyString);
        }

        /**
         * @param privateKey
         * @return
         */
        public static final String formatPrivateKeyToString(PrivateKey privateKey) {
            return RsaKeys.privateKeyToBase64(privateKey);
        }

        /**
         * @param keyString
         * @return
         */
        public static final PrivateKey formatStringToPrivateKey(String keyString) {
            return RsaKeys.privateKeyFromBase64(keyString);
        }

        /**
         * generate rsa key pair based on given keyPairSizeBits
         *
         * @param keyPairSizeBits
         * @return
         */
        public static final KeyPair generateKeyPair(int keyPairSizeBits) {
            return RsaKeys.generateRsaKeyPairWithSize(keyPairSizeBits);
        }

        /**
         * generate rsa key pair based on given keyPairSizeBits
         *
         * @param keyPairSizeBits
         * @param secureRandom
         * @return
         */
        public static final KeyPair generateKeyPair(int keyPairSizeBits, SecureRandom secureRandom) {
            return RsaKeys.generateKeyPair(keyPairSizeBits, secureRandom);
        }

        /**
         * encrypt plainBytes using given rsaKeyPair
         *
         * @param rsaKeyPair
         * @param plainBytes
         * @return
         */
        public static final byte[] encrypt(KeyPair rsaKeyPair, byte[] plainBytes) {
            return RsaKeys.encryptWithKeyPair(rsaKeyPair, plainBytes);
        }

        /**
         * decrypt cipherBytes with given rsaKeyPair
         *
         * @param rsaKeyPair
         * @param cipherBytes
         * @return
         */
        public static final byte[] decrypt(KeyPair rsaKeyPair, byte[] cipherBytes) {
            return RsaKeys.decryptWithKeyPair(rsaKeyPair, cipherBytes);
        }

        public static final String encrypt(PublicKey publicKey, String stringRSAData, EncodingModeRSA encodingModeRSA) {
            // The UTF-8 bytes of stringRSAData are encrypted with publicKey. The result is
            // returned as Base64 or hex, and the default branch returns null. A null mode throws
            // NullPointerException at the switch.
            switch (encodingModeRSA) {
                case EncodingModeRSABase64Data:
                    return Base64.encodeToString(RsaKeys.encryptWithPublicKey(publicKey, StringCodecUtil.encodeUTF8(stringRSAData)));

                case EncodingModeRSAHexData:
                    return HexUtil.encodeToString(RsaKeys.encryptWithPublicKey(publicKey, StringCodecUtil.encodeUTF8(stringRSAData)));

                default:
                    return null;
            }
        }

        public static final String decrypt(PrivateKey privateKey, String stringRSAData, EncodingModeRSA encodingModeRSA) {
            byte[] decodedRSADataBytes;
            // stringRSAData must be in the same encoding the encrypting side chose. The plain
            // bytes are read back as UTF-8.
            switch (encodingModeRSA) {
                case EncodingModeRSAHexData:
                    decodedRSADataBytes = RsaKeys.decryptWithPrivateKey(privateKey, HexUtil.decode(stringRSAData));
                    break;
                case EncodingModeRSABase64Data:
                    decodedRSADataBytes = RsaKeys.decryptWithPrivateKey(privateKey, Base64.decode(stringRSAData));
                    break;
                default:
                    decodedRSADataBytes = null;
                    break;
            }

            // Reached with null from the default branch or from a null decrypt result, and passed
            // on as null.
            if (decodedRSADataBytes == null) {
                return null;
            }

            return StringCodecUtil.decodeUTF8(decodedRSADataBytes);
        }

        /**
         * encrypt plainBytes with given publicKey
         *
         * @param publicKey
         * @param plainBytes
         * @return
         */
        public static final byte[] encrypt(PublicKey publicKey, byte[] plainBytes) {
            return RsaKeys.encryptWithPublicKey(publicKey, plainBytes);
        }

        /**
         * decrypt byte array with given privateKey
         *
         * @param privateKey
         * @param cipherBytes
         * @return the decrypted data
         */
        public static final byte[] decrypt(PrivateKey privateKey, byte[] cipherBytes) {
            return RsaKeys.decryptWithPrivateKey(privateKey, cipherBytes);
        }

        /**
         * generate public key back from modulus and exponent bytes
         * @param modulus
         * @param exponent
         * @return
         */
        public static final PublicKey restoreToPublicKey(
                byte[] modulus
                ,byte[] exponent) {
            // Raw-bytes form of the RSAComponent overload. The modulus and exponent are given
            // directly.
            return RsaKeys.publicKeyFromModulusExponent(modulus, exponent);
        }
    } // end public static final class RSA

    /**
     * The CBC methods come with or without an explicit IV, and the ECB methods take no IV. Data
     * must be decrypted with the same form and key it was encrypted with.
     */
    public static final class DES3 {

        /**
         * generate key, calls {@linkplain TripleDesUtil#generateDesKey()}
         *
         * @return
         */
        public static final byte[] generateKey() {
            return TripleDesUtil.generateDesKey();
        }

        /**
         * calls {@linkplain TripleDesUtil#encryptDes(byte[], byte[], byte[])}
         * @return
         */
        public static final byte[] encryptCBC(byte[] key, byte[] iv, byte[] inputBytes) {
            return TripleDesUtil.encryptDes(key, iv, inputBytes);
        }

        /**
         * calls {@linkplain TripleDesUtil#encryptDesDefaultIv(byte[], byte[])}
         * @return
         */
        public static final byte[] encryptCBC(byte[] key, byte[] inputBytes) {
            return TripleDesUtil.encryptDesDefaultIv(key, inputBytes);
        }

        /**
         * calls {@linkplain TripleDesUtil#decryptDes(byte[], byte[], byte[])}
         * @return
         */
        public static final byte[] decryptCBC(byte[] key, byte[] derivedIv, byte[] inputBytes) {
            return TripleDesUtil.decryptDes(key, derivedIv, inputBytes);
        }

        /**
         * calls {@linkplain TripleDesUtil#decryptDesDefaultIv(byte[], byte[])}
         * @return
         */
        public static final byte[] decryptCBC(byte[] key, byte[] inputBytes) {
            return TripleDesUtil.decryptDesDefaultIv(key, inputBytes);
        }

        /**
         * calls {@linkplain TripleDesUtil#encryptDesEcb(byte[], byte[])}
         * @return
         */
        public static final byte[] encryptECB(byte[] key, byte[] inputBytes) {
            return TripleDesUtil.encryptDesEcb(key, inputBytes);
        }

        /**
         * calls {@linkplain TripleDesUtil#decryptDesEcb(byte[], byte[])}
         * @return
         */
        public static final byte[] decryptECB(byte[] key, byte[] inputBytes) {
            return TripleDesUtil.decryptDesEcb(key, inputBytes);
        }
    } // end public static final class DES3

}
