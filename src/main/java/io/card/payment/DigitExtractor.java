/*
 * Copies out just the characters that Character.isDigit accepts, in their order, so "4111
 * 1111-1111" gives "411111111111" and a string with no digits gives "".
 */
package io.card.payment;

class DigitExtractor {
    public static String digitsOnly(String string) {
        char[] stringChars;
        StringBuilder digits = new StringBuilder();
        if (Integer.parseInt("0") != 0) {
            stringChars = null;
            digits = null;
        } else {
            stringChars = string.toCharArray();
        }
        for (char c : stringChars) {
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        return digits.toString();
    }
}
