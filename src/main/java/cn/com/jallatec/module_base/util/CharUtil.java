/*
 * Trims trailing whitespace-like characters from a sequence. trimFrom walks back from the end and
 * asks matches about each character. Any character that matches is cut off.
 */
package cn.com.jallatec.module_base.util;

public class CharUtil {

    /**
     * The loop stops at index 0, so the first character is always kept: "   " becomes " ". An
     * empty sequence gives index -1, skips the loop and returns subSequence(0, 0).
     */
    public static CharSequence trimFrom(CharSequence charSequence) {
        int index = charSequence.length() - 1;
        while (index > 0 && matches(charSequence.charAt(index))) {
            index--;
        }
        return charSequence.subSequence(0, index + 1);
    }

    /**
     * 0x2007 is tested before the 0x2000–0x200a range and returns false, so it is kept even though
     * the range would include it.
     */
    private static boolean matches(char c) {

        if (c == ' ') {
            return true;
        } else if (c == 0x85) {
            return true;
        } else if (c == 0x1680) {
            return true;
        } else if (c == 0x2007) {
            return false;
        } else if (c == 0x205F) {
            return true;
        } else if (c == 0x3000) {
            return true;
        } else if (c == 0x2028) {
            return true;
        } else if (c == 0x2029) {
            return true;
        } else if (c >= '\t' && c <= '\r') {
            return true;
        } else if (c >= 0x2000 && c <= 0x200a) {
            return true;
        }

        return false;
    }
}
