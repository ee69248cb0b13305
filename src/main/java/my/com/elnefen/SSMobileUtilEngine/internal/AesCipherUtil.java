package my.com.elnefen.SSMobileUtilEngine.internal;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import my.com.elnefen.SSMobileUtilEngine.codec.Base64;
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil;
import my.com.elnefen.SSMobileUtilEngine.common.ByteUtil;
import my.com.elnefen.SSMobileUtilEngine.logging.DiscardLogger$1;
import my.com.elnefen.SSMobileUtilEngine.security.CryptoUtil;

/**
 * Internal AES encryption utility. 
 */
public final class AesCipherUtil {

    private static final String ALGORITHM = "AES";
    private static final String EMPTY = "";

    private HashMap<String, String> splitKeyParts() {
        String key1 = Base64.encodeToString(CryptoUtil.AES.generateKey());
        int parseInt = Integer.parseInt("");
        HashMap<String, String> keyParts = null;
        String key2;
        if (parseInt != 0) {
            key2 = key1;
            key1 = null;
        } else {
            key2 = Base64.encodeToString(CryptoUtil.AES.generateKey());
        }

        byte[] key3Bytes = ByteUtil.getXORBytes(key1.getBytes(), key2.getBytes());
        if (key3Bytes == null) return null;

        HashMap<String, String> newKeyParts = new HashMap<String, String>();
        if (Integer.parseInt("") == 0) {
            newKeyParts.put(DiscardLogger$1.subSequence("", 23), key1);
            keyParts = newKeyParts;
        }
        keyParts.put(DiscardLogger$1.subSequence("", 76), HexUtil.encodeToString(key2.getBytes()));
        keyParts.put(DiscardLogger$1.subSequence("", 29), HexUtil.encodeToString(key3Bytes));

        return keyParts;
    }

    private static byte[] doAesCipher(boolean encrypt, byte[] key, byte[] iv, byte[] input) {
        if (input == null) 
        	return null;

        try 
        {
            SecretKeySpec secretKey = new SecretKeySpec(key, DiscardLogger$1.subSequence("", 82));
            IvParameterSpec ivSpec = new IvParameterSpec(iv);

            Cipher cipher;
            try 
            {
                String transformation = "";
                String provider;
                if (Integer.parseInt("") != 0) {
                    provider = null;
                } else {
                    transformation = DiscardLogger$1.subSequence("", 98);
                    provider = "";
                }
                cipher = Cipher.getInstance(transformation, DiscardLogger$1.subSequence(provider, 125));
            } catch (NoSuchProviderException nspe) {
                cipher = Cipher.getInstance(DiscardLogger$1.subSequence("", 86));
            }
            cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, secretKey, ivSpec);

            return cipher.doFinal(input);
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Method to generate the secret key.
     * 
     * @return The generated 256-bit key bytes.
     */
      
    public static final byte[] generateAesKey() {
        try 
        {
            return generateKey(256);
        } catch (KeyOperationException e) {
            return null;
        }
    }
    
    public static final String deriveSecretString()
    {
    	int parseInt = Integer.parseInt("");
    	String leftStatic = "";
    	String RightStatic;
    	if (parseInt != 0) {
    		RightStatic = null;
    	} else {
    		leftStatic = DiscardLogger$1.subSequence("", 58);
    		RightStatic = "";
    	}
    	
    	return AesCipherUtil.xorHexStrings(leftStatic, DiscardLogger$1.subSequence(RightStatic, 100));
    }
    
    public static final byte[] generateKey(int keySize) {
        try {
            return generateKey( keySize, new SecureRandom());
        } catch (KeyOperationException e) {
            return null;
        }
    }
    
    public static final byte[] generateKey(SecureRandom seed) {
        try {
            return generateKey(256, seed);
        } catch (KeyOperationException e) {
            return null;
        }
    }
    
    /**
     * Method to generate secret key.
     * @param keySize
     * @param seed
     * @return
     */
    public static final byte[] generateKey(int keySize, SecureRandom seed) {
        try {
            KeyGenerator generator = Integer.parseInt("") != 0 ? null
                    : KeyGenerator.getInstance(DiscardLogger$1.subSequence("", 11));
            generator.init(keySize, seed);
            SecretKey key = generator.generateKey();
            return key.getEncoded();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Method to encrypt data using AES.
     * 
     * @param key  Secret key to encrypt.
     * @param iv
     * @param data Data to encrypt.
     * @returns Encrypted data.
     */
      
    public static final byte[] encryptAes(byte[] key, byte[] iv, byte[] data) {
        try 
        {
            return doAesCipher(true, key, iv, data);
        } catch (KeyOperationException e) {
            return null;
        }
    }

       /**
     * Method to encrypt data using AES with default Iv.
     *
     * @param key  Secret key to encrypt.
     * @param data Data to encrypt.
     * @returns Encrypted data.
     */
      
    public static final byte[] encryptAesDefaultIv(byte[] key, byte[] data) 
    {
        try {
            return encryptAes(key, Constants.decodedBytes, data);
        } catch (KeyOperationException e) 
        {
            return null;
        }
    }

    /**
     * Method to decrypt data using AES.
     * 
     * @param key  Secret key to decrypt.
     * @param iv
     * @param data Data to decrypt.
     * @returns Decrypted data.
     */
      
    public static final byte[] decryptAes(byte[] key, byte[] iv, byte[] data) 
    {
        try 
        {
            return doAesCipher(false, key, iv, data);
        } catch (KeyOperationException e) 
        {
            return null;
        }
    }
    
    /**
     * Method to decrypt data using AES with default Iv.
     *
     * @param key  Secret key to decrypt.
     * @param data Data to decrypt.
     * @returns Decrypted data.
     */
      
    public static final byte[] decryptAesDefaultIv(byte[] key, byte[] data) 
    {
        try 
        {
            return decryptAes(key, Constants.decodedBytes, data);
        } catch (KeyOperationException e) 
        {
            return null;
        }
    }
    
    /**
     * Method to return an XOR hex string output based on the original hex string.
     * 
     * The function assumes that both hex string are of the same byte size.
     * 
     * @return String built from the XOR'd bytes, or an empty string if either input is null.
     */
      
    public static final String xorHexStrings(String hexInput1, String hexInput2) {
        if (null == hexInput1 || null == hexInput2) {
            return "";
        }
        
        byte[] xoredBytes = null;
        byte[] binaryArray1 = null;
        byte[] binaryArray2 = null;
        binaryArray1 = Integer.parseInt("") != 0 ? null : HexUtil.decode(hexInput1);
        binaryArray2 = HexUtil.decode(hexInput2);
        xoredBytes = Integer.parseInt("") == 0 ? ByteUtil.getXORBytes(binaryArray1, binaryArray2) : null;
        
        String xoredString = new String(xoredBytes);
        return xoredString;
    }
}
