/*
 * Keeps one SecureRandom created at class load; getSecureRandom returns that same instance on
 * every call, and seedRandom adds seed bytes to it but does nothing when given null.
 */
package my.com.elnefen.SSMobileUtilEngine.internal;

import java.security.SecureRandom;

public class SecureRandomHolder {
    private static final SecureRandom secureRandom;

    public static SecureRandom getSecureRandom() {
        return secureRandom;
    }

    public static void seedRandom(byte[] seed) {
        if (seed == null) {
            return;
        }

        secureRandom.setSeed(seed);
    }

    static {
        SecureRandom r = null;
        try {
            r = new SecureRandom();
        } catch (SecureRandomException ignored) {
        }
        secureRandom = r;
    }
}
