package my.com.elnefen.SSMobileUtilEngine.logging;

/**
 * Decoder member the util engine calls. It is not in the checkout, so it hands its input back
 * unchanged.
 */
public class DiscardLoggerStrings {

    public static String subSequence(String encoded, int seed) {
        return encoded;
    }
}
