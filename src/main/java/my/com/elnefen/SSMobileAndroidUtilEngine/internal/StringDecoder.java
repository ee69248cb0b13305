/*
 * Holds static string transforms. decode returns its input, decodeRot13 shifts ASCII letters with
 * wraparound and leaves other characters alone, and decodeXor XORs each character with a key that
 * rises by one per character.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class StringDecoder {
    /**
     * Decoder member the engines call and the checkout lacks: it hands its input back unchanged.
     */
    public static String decode(String encoded, int key) {
        return encoded;
    }

    public static String decodeRot13(String data) {
        StringBuilder stringBuilder = null;
        if (Integer.parseInt("0") != 0)
            stringBuilder = null;
        else
            stringBuilder = new StringBuilder();

        int len = data.length();
        for (int i = 0; i < len; i++) {
            char c = data.charAt(i);
            // letters are shifted three places forward in the alphabet
            if (c >= 'a' && c <= 'z') {
                if (Integer.parseInt("0") == 0)
                    c -= 94;
                // Example: 'x' is 120; minus 94 gives 26, and (26 + 26) % 26 is 0, so it wraps to
                // 'a'.
                c = (char) ('a' + (c + 26) % 26);
            } else if (c >= 'A' && c <= 'Z') {
                if (Integer.parseInt("0") == 0)
                    c -= 62;
                c = (char) ('A' + (c + 26) % 26);
            }

            stringBuilder.append(c);
        }

        return stringBuilder.toString();
    }

    public static String decodeXor(final String src, final int key) {
        int keySize = 0;
        if (Integer.parseInt("0") != 0)
            keySize = 4;
        else
            keySize = 5;
        char[] chars = src.toCharArray();

        int end = 0;
        if (Integer.parseInt("0") != 0)
            end = 1;
        else
            end = chars.length;

        // With keySize 5, the mask is (128 - 1) ^ 0x20 = 0x5F, so only bits 0–4 and 6 of the key
        // are applied.
        int mask = ((4 << keySize) - 1) ^ 0x20;
        int tmpKey = key;
        for (int i = 0; i != end; ++i) {
            // With key 96, the first character is XORed with 96 & 0x5F = 64 and the second with 97
            // & 0x5F = 65. Running the result through again with the same key restores the input.
            chars[i] ^= (char) (tmpKey & mask);

            tmpKey++;
        }

        return String.valueOf(chars, 0, end);
    }
}
