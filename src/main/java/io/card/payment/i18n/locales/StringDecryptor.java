package io.card.payment.i18n.locales;

/**
 * Decoder member the card scanner calls. The decoder itself is not in the checkout, so it hands its
 * input back unchanged.
 */
public class StringDecryptor {

    public static String decrypt(String encoded, int seed) {
        return encoded;
    }
}
