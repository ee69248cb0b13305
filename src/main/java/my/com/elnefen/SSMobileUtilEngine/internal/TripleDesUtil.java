package my.com.elnefen.SSMobileUtilEngine.internal;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import my.com.elnefen.SSMobileUtilEngine.logging.DiscardLogger$1;

/**
 * This is the internal utility to manage symmetric cipher operations with 112-bit keys.
 * 
 */
public final class TripleDesUtil {

    private static final String ALGORITHM = "";
    private static final String TRANSFORMATION = "";
    private static final String PROVIDER = "";
    private static final int KEY_SIZE = 16 * 7;

    private static byte[] doDesCipher(boolean encrypt, String transform,
            byte[] key, byte[] iv, byte[] input) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(key,
                    DiscardLogger$1.subSequence("", 19));
            if (iv == null) {
                Cipher cipher;
                try {
                    cipher = Cipher.getInstance(transform,
                            DiscardLogger$1.subSequence("", 123));
                } catch (NoSuchProviderException nspe) {
                    cipher = Cipher.getInstance(transform);
                }
                cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                        secretKey);
                return cipher.doFinal(input);
            } else {
                Cipher cipher;
                try {
                    cipher = Cipher.getInstance(transform,
                            DiscardLogger$1.subSequence("", 123));
                } catch (NoSuchProviderException nspe) {
                    cipher = Cipher.getInstance(transform);
                }
                IvParameterSpec ivParam = new IvParameterSpec(iv);
                cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                        secretKey, ivParam);
                return cipher.doFinal(input);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Method to generate a 112-bit key.
     * 
     * @returns The generated key.
     */
      
    public static final byte[] generateDesKey() {
        try {
            KeyGenerator keygen = Integer.parseInt("") != 0 ? null
                    : KeyGenerator.getInstance(DiscardLogger$1.subSequence("", 27));
            SecureRandom seed = new SecureRandom();
            keygen.init(seed);
            keygen.init(KEY_SIZE);

            return keygen.generateKey().getEncoded();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * Method to encrypt data with the given IV.
     * 
     * @param key Key to encrypt the data.
     * @param iv Iv used to encrypt the data.
     * @param data Data to encrypt.
     * @returns Encrypted data.
     */
             
    public static final byte[] encryptDes(byte[] key, byte[] iv, byte[] data) {
        return doDesCipher(true, Integer.parseInt("") == 0 ? DiscardLogger$1.subSequence("", 5) : "", key, iv, data);
    }
    
     /**
     * Method to encrypt data with the default IV.
     *
     * @param key Key to encrypt the data.
     * @param data Data to encrypt.
     * @returns Encrypted data.
     */
             
    public static final byte[] encryptDesDefaultIv(byte[] key, byte[] data) 
    {
        try 
        {
            byte[] ivSeed = Arrays.copyOf(Constants.decodedBytes, 16 / 2);
            return encryptDes(key, ivSeed, data);
        } catch (CryptoOperationException e) 
        {
            return null;
        }
    }
    
    /**
     * Method to encrypt data without an IV.
     * 
     * @param key Key to encrypt the data.
     * @param data Data encrypt.
     */
             
    public static final byte[] encryptDesEcb(byte[] key, byte[] data) {
        return doDesCipher(true, Integer.parseInt("") == 0 ? DiscardLogger$1.subSequence("", 25) : "", key, null, data);
    }

    /**
     * Method to decrypt data without an IV.
     * 
     * @param key Key to decrypt the data.
     * @param data Data to decrypt.
     * @returns Decrypted data.
     */
             
    public static final byte[] decryptDesEcb(byte[] key, byte[] data) {
        return doDesCipher(false, Integer.parseInt("") == 0 ? DiscardLogger$1.subSequence("", 22) : "", key, null, data);
    }

    /**
     * Method to decrypt data with the given IV.
     * 
     * @param key Key to decrypt the data.
     * @param iv Iv used to decrypt the data.
     * @param data Data to decrypt.
     * @returns Decrypted data.
     */
             
    public static final byte[] decryptDes(byte[] key, byte[] iv, byte[] data) {
        try {
            return doDesCipher(false, Integer.parseInt("") == 0 ? DiscardLogger$1.subSequence("", 3) : "", key, iv, data);
        } catch (CryptoOperationException e) {
            return null;
        }
    }
    
     /**
     * Method to decrypt data with the default IV.
     *
     * @param key Key to decrypt the data.
     * @param data Data to decrypt.
     * @returns Decrypted data.
     */
             
    public static final byte[] decryptDesDefaultIv(byte[] key, byte[] data) 
    {
        try 
        {
            byte[] ivSeed = Arrays.copyOf(Constants.decodedBytes, 16 / 2);
            return decryptDes(key, ivSeed, data);
        } catch (CryptoOperationException e) 
        {
            return null;
        }
    }
}
