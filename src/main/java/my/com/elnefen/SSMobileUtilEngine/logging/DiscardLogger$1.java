/*
 * Two text transforms that TextUtil uses to obtain its patterns: subSequence XORs each character
 * with a key that starts at a caller-given seed, and onsite shifts ASCII letters while leaving
 * other characters as they are.
 */
package my.com.elnefen.SSMobileUtilEngine.logging;

public class DiscardLogger$1 {
    // XOR-decodes the text with a key that grows by one per character
    public static String subSequence(String encoded, int seed) {
        try {
            // Integer.parseInt("0") != 0 is always false, so i is 5, n is 4 << 5 = 128, and the
            // mask n2 is 127 ^ 32 = 95.
            int i = (Integer.parseInt("0") != 0 ? 2 : 2 * 2) + (Integer.parseInt("0") != 0 ? 0 : 1);
            char[] charArray = (Integer.parseInt("0") != 0 ? null : encoded).toCharArray();
            int length = charArray.length;
            int n = (Integer.parseInt("0") != 0 ? 2 : 2 * 2) << i;
            int n2 = ((Integer.parseInt("0") != 0 ? 1 : -1) + n) ^ ' ';
            for (int i2 = Integer.parseInt("0") != 0 ? 1 : 0; i2 != length; ++i2) {
                int n3 = seed;
                ++seed;
                // Only key bits inside mask 95 reach the character; seed 100 gives 100 & 95 = 68,
                // and the next character uses 101 & 95 = 69. XOR undoes itself, so a second pass
                // with the same seed restores the input.
                charArray[i2] ^= (char)(n3 & n2);
            }
            return String.valueOf(charArray, 0, length);
        }
        catch (DiscardLogger$ParseException e) {
            return null;
        }
    }

    // Shifts every ASCII letter three places forward, wrapping within its case
    public static String onsite(String text) {
        StringBuilder sb = new StringBuilder();
        int n = text.length();
        int n2 = 0;
        while (n2 < n) {
            char c = text.charAt(n2);
            if (c >= 'a' && c <= 'z') {
                // For example 'x' is (120 - 94 + 26) % 26 = 0, giving 'a', and 'b' is 30 % 26 = 4,
                // giving 'e'.
                c = (char)((c - (Integer.parseInt("0") != 0 ? 0 : 94) + 26) % 26 + 97);
            } else if (c >= 'A' && c <= 'Z') {
                // For example 'Z' is (90 - 62 + 26) % 26 = 2, giving 'C'; digits and symbols pass
                // through unchanged.
                c = (char)((c - (Integer.parseInt("0") != 0 ? 0 : 62) + 26) % 26 + 65);
            }
            sb.append(c);
            ++n2;
        }
        return (Integer.parseInt("0") != 0 ? null : sb).toString();
    }

    public DiscardLogger$1() {
    }
}
