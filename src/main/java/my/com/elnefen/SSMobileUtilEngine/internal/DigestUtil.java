package my.com.elnefen.SSMobileUtilEngine.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Internal hashing utility.
 */
public final class DigestUtil {

    /**
     * Method to get digest result.
     * @param algorithm
     * @param input
     * @return Digest result
     * @throws IllegalArgumentException
     */
     
    public static byte[] computeDigest(String algorithm, byte[] input) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.update(input);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
