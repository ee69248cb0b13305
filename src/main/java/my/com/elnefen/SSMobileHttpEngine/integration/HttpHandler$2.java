package my.com.elnefen.SSMobileHttpEngine.integration;

/**
 * Decoder member the OkHttp handler calls. Its encoded arguments are stripped in this checkout, so
 * it hands its input back unchanged.
 */
public class HttpHandler$2 {

    public static String insert(String encoded, int seed) {
        return encoded;
    }
}
