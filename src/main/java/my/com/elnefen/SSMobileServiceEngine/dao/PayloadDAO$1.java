package my.com.elnefen.SSMobileServiceEngine.dao;

/**
 * Decoder member the service handlers call. Its encoded arguments are stripped in this checkout,
 * so it hands its input back unchanged.
 */
public class PayloadDAO$1 {

    public static String indexOf(String encoded, int seed) {
        return encoded;
    }
}
