/*
 * Wraps java.util.Base64 behind Android-style flag arguments: decoding always uses the lenient
 * MIME decoder, and encoding picks a one-line or a wrapped encoder from the flags.
 */
package my.com.elnefen.SSMobileUtilEngine.codec;

/**
 * Base64 codec of the engines. Flags follow android.util.Base64: NO_WRAP (2) gives one line,
 * otherwise the text is broken into lines of 76 characters.
 */
public final class Base64 {

    public static final int NO_WRAP = 2;

    private Base64() {
    }

    public static byte[] decode(String input) {
        return java.util.Base64.getMimeDecoder().decode(input);
    }

    public static byte[] decode(byte[] input) {
        return java.util.Base64.getMimeDecoder().decode(input);
    }

    /**
     * The flags are ignored, so this decodes exactly as decode(String) does.
     */
    public static byte[] decode(String input, int flags) {
        return decode(input);
    }

    public static byte[] encode(byte[] data, int flags) {
        if ((flags & NO_WRAP) != 0) {
            return java.util.Base64.getEncoder().encode(data);
        }
        // Each 76-character line ends with a newline, but no newline follows the last line.
        return java.util.Base64.getMimeEncoder(76, new byte[] {'\n'}).encode(data);
    }

    public static String encodeToString(byte[] data) {
        // The form without flags defaults to one line.
        return encodeToString(data, NO_WRAP);
    }

    public static String encodeToString(byte[] data, int flags) {
        return new String(encode(data, flags), java.nio.charset.StandardCharsets.US_ASCII);
    }
}
