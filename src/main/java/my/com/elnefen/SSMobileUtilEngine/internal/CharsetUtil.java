/*
 * Converts between strings and bytes using one Charset, and rewrites strings by replacing fixed
 * substrings. The static block resolves the Charset once at class load from a name returned by
 * DiscardLogger$1.subSequence. If the lookup throws CharsetException, the field is left null. Both
 * conversion methods share that field. The two rewrite methods never touch the Charset and act
 * only on the String passed in.
 */
package my.com.elnefen.SSMobileUtilEngine.internal;

import java.nio.charset.Charset;

import my.com.elnefen.SSMobileUtilEngine.logging.DiscardLogger$1;

public final class CharsetUtil {
    private static final Charset charset;

    private CharsetUtil() {
    }

    /**
     * Decodes with the shared charset; null is returned only on the path where CharsetException
     * escapes the String constructor.
     */
    public static final String bytesToString(byte[] data) {
        try {
            return new String(data, charset);
        } catch (CharsetException ignored) {}

        return null;
    }

    public static final byte[] stringToBytes(String data) {
        // A null argument is swapped for Constants.emptyMarker before encoding, so null encodes as
        // that marker's bytes instead of throwing.
        if (data == null) {
            data = Constants.emptyMarker;
        }

        return data.getBytes(charset);
    }

    /**
     * Five replace calls are chained, and each one acts on the previous call's result, so their
     * order decides the output; null input returns Constants.emptyMarker.
     */
    public final static String normalizeMarkers(String input) {
        if (input != null) {
            return input.replace(Constants.emptyMarker,
                    DiscardLogger$1.subSequence("", 35))
                    .replace(Constants.emptyMarker,
                            DiscardLogger$1.subSequence("", 23))
                    .replace(Constants.emptyMarker,
                            DiscardLogger$1.subSequence("", 50))
                    .replace(Constants.emptyMarker,
                            DiscardLogger$1.subSequence("", 35))
                    .replace(Constants.emptyMarker,
                            DiscardLogger$1.subSequence("", 61));
        }
        return Constants.emptyMarker;
    }

    /**
     * Each of the five substrings from subSequence is replaced by Constants.emptyMarker, in
     * sequence, so text produced by an earlier replacement can be matched by a later one; null
     * input returns Constants.emptyMarker.
     */
    public final static String removeMarkers(String input) {
        if (input != null) {
            String tmp = input.replace(DiscardLogger$1.subSequence("", 119),
                    Constants.emptyMarker)
                    .replace(DiscardLogger$1.subSequence("", 106),
                            Constants.emptyMarker)
                    .replace(DiscardLogger$1.subSequence("", 124),
                            Constants.emptyMarker);

            String mStr = DiscardLogger$1.subSequence("", 111);
            tmp = tmp.replace(mStr, Constants.emptyMarker);

            tmp = tmp.replace(DiscardLogger$1.subSequence("", 123),
                    Constants.emptyMarker);

            return tmp;
        }
        return Constants.emptyMarker;
    }

    //-- static block start --
    static {
        Charset cSet = null;
        String cSetName = DiscardLogger$1.subSequence("", 125);
        try {
            cSet = Charset.forName(cSetName);
        } catch (CharsetException ignored) { }

        // Assigned exactly once, after the lookup, so the final field holds either the resolved
        // charset or null.
        charset = cSet;
    }
    //-- static block end --
}
