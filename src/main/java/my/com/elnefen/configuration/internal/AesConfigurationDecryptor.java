/*
 * Turns a stored configuration payload into text for a given deployment target. decrypt picks a
 * key seed for the target and returns development and demo payloads as text unchanged. For every
 * other target it builds a 32-byte key with deriveKey and decrypts with decryptAes. deriveKey runs
 * encryptAes twice over the seed, once with each built-in key, and every cipher step uses the same
 * shared iv. Any failure reaches the caller as a RuntimeException.
 */
package my.com.elnefen.configuration.internal;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import my.com.elnefen.configuration.ConfigurationTarget;

public final class AesConfigurationDecryptor implements ConfigurationDecryptor {

    private static final byte[] firstKey = new byte[] {
    };

    private static final byte[] secondKey = new byte[] {
    };

    private static final byte[] iv = new byte[] {
    };

    @Override
    public String decrypt(ConfigurationTarget target, byte[] raw) {
        try {
            // A null or empty payload is rejected up front, and the outer catch rewraps this
            // IllegalArgumentException like any other failure.
            if (raw == null || raw.length <= 0) {
                throw new IllegalArgumentException(StringDecoder.xorDecode("", 4 + 67));
            }

            String keySeed;
            // Each named target gets its own seed, while development and any other value fall to
            // the default branch. The seed is chosen even for the targets that return early below.
            switch (target) {
                case SIT: {
                    keySeed = StringDecoder.xorDecode
                      ("", 23);
                    break;
                }
                case UAT: {
                    keySeed = StringDecoder.xorDecode
                      ("", 81);
                    break;
                }
                case demo: {
                    keySeed = StringDecoder.xorDecode
                      ("", 29 - 10 + 3);
                    break;
                }
                case production: {
                    keySeed = StringDecoder.xorDecode
                      ("", 15);
                    break;
                }
                default: {
                    keySeed = StringDecoder.xorDecode
                      ("", 119);
                    break;
                }
            }

            // development and demo payloads are stored as plain text
            if (target == ConfigurationTarget.development || target == ConfigurationTarget.demo) {
                // The bytes become text through the platform default charset, and no key is used.
                return new String(raw);
            }

            // The key is derived again on every call, and nothing is cached between calls.
            byte[] key = deriveKey(keySeed);
            return new String(decryptAes(key, iv, raw));
        } catch (Exception e) {
            throw new RuntimeException(StringDecoder.xorDecode
              ("", 12) + e.getMessage());
        }
    }

    /**
     * Builds a 32-byte key from the first 16 bytes of the seed encrypted with each of the two built-in keys.
     */
    private byte[] deriveKey(String keySeed) {
        try {
            byte[] key = new byte[32];

            // Bytes 0 to 15 of the key come from the first built-in key's ciphertext and bytes 16
            // to 31 from the second's. Each ciphertext must be at least 16 bytes long, or
            // arraycopy throws and the catch below rewraps it.
            System.arraycopy(
              encryptAes(firstKey, iv, keySeed.getBytes()),
              0,
              key,
              0,
              16
            );

            System.arraycopy(
              encryptAes(secondKey, iv, keySeed.getBytes()),
              0,
              key,
              16,
              16
            );

            return key;
        } catch (Exception e) {
            throw new RuntimeException(StringDecoder.xorDecode
              ("", 21 + 25 + 52) + e.getMessage());
        }
    }

    /**
     * Builds a new Cipher on each call from the key, the iv and a transformation name produced by
     * xorDecode, so calls share no cipher state. Failures keep the original cause.
     */
    private static byte[] decryptAes(byte[] key, byte[] iv, byte[] ciphertext) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder.xorDecode
              ("", 23));
            IvParameterSpec ivParam = new IvParameterSpec(iv);

            Cipher cipher = Cipher.getInstance(StringDecoder.xorDecode
              ("", 73));
            cipher.init(Cipher.DECRYPT_MODE,keySpec, ivParam);

            return cipher.doFinal(ciphertext);
        } catch (Exception e) {
            throw new RuntimeException(StringDecoder.xorDecode
              ("", 26), e);
        }
    }

    /**
     * Mirrors decryptAes in encrypt mode and is used only by deriveKey to stretch the seed.
     */
    private static byte[] encryptAes(byte[] key, byte[] iv, byte[] plainText) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key, StringDecoder.xorDecode
              ("", 42));
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance(StringDecoder.xorDecode
              ("", 84));
            cipher.init(Cipher.ENCRYPT_MODE,secretKey, ivParameterSpec);
            return cipher.doFinal(plainText);
        } catch (Exception e) {
            throw new RuntimeException(StringDecoder.xorDecode
              ("", 90), e);
        }
    }
}
