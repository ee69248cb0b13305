package my.com.elnefen.SSMobileServiceEngine.dao;

/**
 * Decoder member the service constants call. Its encoded arguments are stripped in this checkout,
 * so it hands its input back unchanged.
 */
public class PayloadDAODecoder {

    public static String decode(String encoded, int seed) {
        return encoded;
    }
}
