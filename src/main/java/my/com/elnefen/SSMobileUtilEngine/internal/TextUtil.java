/*
 * Static string helpers for input checks and display formatting: length and digit validation,
 * phone, card and email checks, masking, digit grouping, country-code handling and amount
 * formatting. Several regex and number patterns are not written inline but produced at call time
 * by DiscardLogger$1.subSequence from a literal and a seed. The number formatters chain together:
 * formatNumber, formatDouble and formatMoney end in formatDoubleWithPattern, and formatAmount ends
 * in formatWithSeparators, all built on US number symbols. Many methods catch UtilException and
 * return null or false instead.
 */
package my.com.elnefen.SSMobileUtilEngine.internal;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import my.com.elnefen.SSMobileUtilEngine.common.ByteUtil;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.logging.DiscardLogger$1;

public final class TextUtil {

    private TextUtil() {
    }

    /**
     * Both bounds are inclusive, so for minLen 10 and maxLen 11 only lengths 10 and 11 reach the
     * prefix check; prefixFlag then picks whether the fixed prefix must be present or absent.
     */
    public static final boolean isLengthInRangeWithPrefix(String value, int minLen, int maxLen, boolean prefixFlag) {
        try {
            int len = value.length();
            if (len < minLen || len > maxLen) {
                return false;
            }

            if (prefixFlag) {
                return value.startsWith("");
            } else {
                return !(value.startsWith(""));
            }
        }
        catch (UtilException e) {
            return false;
        }
    }

    public static final boolean isLengthInRange(String value, int minLen, int maxLen) {
        try {
            int len = value.length();
            return (len >= minLen && len <= maxLen);
        }
        catch (UtilException e) {
            return false;
        }
    }

    public static final boolean isValidPhoneNumber(String value) {
        try {
            // Delegates with an inclusive length range of 10 to 11 and the prefix required.
            return isLengthInRangeWithPrefix(value, 10, 11, true);
        }
        catch (UtilException e) {
            return false;
        }
    }

    public static final String readStreamToString(InputStream stream) throws IOException {
        try {
            // The bytes are turned into text with the platform default charset, so non-ASCII input
            // can read differently on different devices.
            byte[] buffer = ByteUtil.readInputStream(stream);
            return new String(buffer);
        }
        catch (UtilException e) {
            return null;
        }
    }

    /**
     * Keeps left characters at the start and right at the end, and fills the gap with masker so
     * the output is as long as the input; e.g. "1234567890", 2, 3, '*' gives "12*****890".
     */
    public static final String maskMiddle(String src, int left, int right, char masker) {
        try {
            if (src.length() > left + right) {
                StringBuilder dStr = new StringBuilder();
                dStr.append(src.substring(0, left));
                // The loop stops once the prefix, the masks and the right part together would
                // equal the source length.
                while ((dStr.length() + right) < src.length()) {
                    dStr.append(masker);
                }
                dStr.append(src.substring(src.length() - right));
                return dStr.toString();
            } else {
                return src;
            }
        }
        catch (UtilException e) {
            return null;
        }
    }

    /**
     * Splits the text into blocks of blockSize separated by single spaces, e.g. "12345678" with 4
     * gives "1234 5678" and "1234567" gives "1234 567".
     */
    public static final String groupDigits(String src, int blockSize) {
        // The length test runs on src before its spaces are removed, so already-spaced input is
        // regrouped only if it is longer than one block.
        if (StringFormatUtil.isEmptyString(src) || src.length() <= blockSize) {
            return src;
        }
        // Existing spaces are dropped first so that regrouping formatted input does not double
        // them.
        String inputStr = src.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int start = 0; start < inputStr.length(); start += blockSize) {
            sb.append(inputStr, start, Math.min(start + blockSize, inputStr.length()));
            // A space goes only between blocks, never after the last one.
            if (start + blockSize < inputStr.length()) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    // Luhn checksum over the digits of the number
    public static final boolean isValidCardNumber(String cardNumStr) {
        // Inputs shorter than 10 characters or starting with '0' are rejected before any checksum
        // work.
        if (cardNumStr.length() < 10) {
            return false;
        }
        if (cardNumStr.charAt(0) == '0') {
            return false;
        }
        boolean second = false;
        int sumResult = 0;

        for (int i = cardNumStr.length() - 1; i >= 0; i--) {
            // Each character is parsed as one digit, so a non-digit character throws
            // NumberFormatException out of this method.
            int n = Integer.parseInt(cardNumStr.substring(i, i + 1));

            if (second) {
                n = n * 2;
                if (n > 9) {
                    // For doubled digits from 10 to 18 this equals subtracting 9, e.g. 7 doubled
                    // is 14 and becomes 4 + 1 = 5.
                    n = (n % 10) + 1;
                }
            }

            sumResult = sumResult + n;
            second = !second;
        }

        return ((sumResult % 10) == 0);
    }

    public static final String joinWithCountryCode(String ccStr, String phoneNumber) {
        String cCode = ccStr;
        // ccStr must be non-empty, or charAt throws; a leading '+' is dropped and spaces removed,
        // so "+60 1" joined with "23" gives "60123".
        if (ccStr.charAt(0) == '+') {
            cCode = ccStr.substring(1);
        }

        String res = cCode.replace(" ", "");
        return res + phoneNumber;
    }

    /**
     * indices are positions in the source string and must be ascending; e.g. "123456", '-', {2, 5}
     * gives "12-345-6". A repeated index inserts ch twice, and an index equal to the length is
     * never reached.
     */
    public static final String insertAtPositions(String numStr, char ch, int[] indices, boolean bypass) {
        try {
            // With bypass set, a string of exactly 10 characters is returned unchanged.
            if (bypass && numStr.length() == 10) {
                return numStr;
            } else {
                final StringBuilder res = new StringBuilder();
                int posIdx = 0;
                // The inserted character does not consume a source character
                for (int idx = 0; idx < numStr.length(); ) {
                    if ((posIdx < indices.length) && (indices[posIdx] == idx)) {
                        res.append(ch);
                        posIdx++;
                    } else {
                        res.append(numStr, idx, idx + 1);
                        idx++;
                    }
                }
                return res.toString();
            }
        }
        catch (UtilException e) {
            return null;
        }
    }

    public static final boolean isValidEmail(String emailStr) {
        // pod counts '@' characters, pad keeps the index of the last '@', and lastDot keeps the
        // index of the last '.'.
        int pod = 0;
        int pad = 0;
        int lastDot = 0;
        boolean wrongEnd = false;
        for (int idx = 0; idx < emailStr.length(); idx++) {
            char c = emailStr.charAt(idx);
            if (c == '.') {
                // A '.' directly after '@' marks the address as invalid.
                if (idx > 0 && emailStr.charAt(idx - 1) == '@') {
                    wrongEnd = true;
                }
                lastDot = idx;
            }
            if (c == '@') {
                pod++;
                pad = idx;
            }
        }

        if (emailStr.length() > 0 && emailStr.charAt(emailStr.length() - 1) == '.') {
            wrongEnd = true;
        }

        boolean globalPattern = emailStr.matches(DiscardLogger$1.subSequence("", 67));
        // Requires an '@' after the first character, at most one '@', a dot somewhere after it, no
        // '.' right after '@' or at the end, and a full match of the pattern; the empty string
        // fails because pad stays 0.
        return pad > 0 && lastDot > 0 && pod <= 1 && !wrongEnd && globalPattern && lastDot > pad;
    }

    public static final boolean matchesLengthRegex(String src, int minLen, int maxLen) {
        // The pattern is assembled as a fixed head, minLen, a fixed middle part, maxLen and a
        // fixed tail, and String.matches tests it against the whole input.
        StringBuilder sb = new StringBuilder();
        sb.append(DiscardLogger$1.subSequence("", 123));
        sb.append(minLen);
        sb.append("");
        sb.append(maxLen);
        sb.append(DiscardLogger$1.subSequence("", 94));
        return src.matches(sb.toString());
    }

    public static final boolean isDigitsOnly(String value) {
        try {
            for (int i = 0; i < value.length(); i++) {
                // Character.isDigit accepts Unicode digits from any script, not only '0' to '9';
                // an empty string passes as all digits.
                if (!Character.isDigit(value.charAt(i))) {
                    return false;
                }
            }
        }
        catch (UtilException e) {
            return false;
        }
        return true;
    }

    public static final boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * ccStr must be non-empty; its leading '+' and its spaces are removed before comparing, so
     * "+60" with "60 123" gives "123".
     */
    public static final String stripCountryCode(String ccStr, String phoneNumber) {
        String prefix = ccStr;
        if (ccStr.charAt(0) == '+') {
            prefix = ccStr.substring(1);
        }
        prefix = prefix.replace(" ", "");
        String src = phoneNumber;
        int index = src.indexOf(prefix);
        // The prefix is removed only when the number starts with it; otherwise the number is kept
        // whole.
        if (index == 0) {
            src = src.substring(index + prefix.length());
        }
        // This needs a non-empty remainder, since charAt(0) throws StringIndexOutOfBoundsException
        // when the number equals the prefix or is empty.
        if (src.charAt(0) == ' ') {
            src = src.substring(1);
        }
        return src;
    }

    public static final String normalizeLeadingSymbolOf(String str) {
        try {
            return normalizeLeadingSymbol(str, false, true);
        }
        catch (UtilException e) {
            return null;
        }
    }

    /**
     * Empty input returns null; when both flags are set only the removal branch runs, because
     * isAdd is checked only when isRemove is false.
     */
    public static final String normalizeLeadingSymbol(String str, boolean isRemove, boolean isAdd) {
        if (str.length() > 0) {
            String result = str;
            if (isRemove) {
                String firstChar = str.substring(0, 1);
                if (firstChar.equalsIgnoreCase("")) {
                    result = str.substring(1);
                }
            } else if (isAdd) {
                String firstChar = str.substring(0, 1);
                if (!(firstChar.equalsIgnoreCase(""))) {
                    // The add branch wraps the whole input in a format pattern produced at call
                    // time.
                    result = String.format(DiscardLogger$1.subSequence("", 111), str);
                }
            }
            return result;
        } else {
            return null;
        }
    }

    public static final String cleanString(String s) {
        try {
            return s.replace("", "");
        }
        catch (UtilException e) {
            return null;
        }
    }

    public static final String formatParsedNumber(String amount, boolean decimalFlag) {
        try {
            double d = 0.0;
            // Null or empty input is parsed from a fixed default literal rather than failing on
            // the null.
            if ((amount == null) || (amount.length() == 0)) {
                d = Double.valueOf("").doubleValue();
            } else {
                // A fixed substring is removed from the text before it is parsed as a double.
                String tempStr = amount.replace("", "");
                d = Double.valueOf(tempStr).doubleValue();
            }

            return formatDoubleWithPattern(d, decimalFlag);
        }
        catch (UtilException e) {
            return null;
        }
    }

    public static final String formatNumber(String amount) {
        try {
            return formatParsedNumber(amount, true);
        } catch (UtilException e) {
            return null;
        }
    }

    public static final String formatDouble(double amount) {
        try {
            return formatDoubleWithPattern(amount, true);
        } catch (UtilException e) {
            return null;
        }
    }

    public static final String formatDoubleWithPattern(double amount, boolean decimalFlag) {
        String pattern = "";
        if (decimalFlag) {
            pattern = DiscardLogger$1.subSequence("", 49);
        } else {
            pattern = DiscardLogger$1.subSequence("", 120);
        }

        // US symbols fix '.' as the decimal point and ',' as the grouping mark whatever the device
        // locale; DecimalFormat rounds with HALF_EVEN by default.
        DecimalFormat formatter = new DecimalFormat(pattern, new DecimalFormatSymbols(Locale.US));

        return formatter.format(amount);
    }

    public static final String formatWithSeparators(double amount, char groupChar, char decimalChar, boolean decimalFlag) {
        try {
            String pattern = "";
            if (decimalFlag) {
                pattern = DiscardLogger$1.subSequence("", 54);
            } else {
                pattern = DiscardLogger$1.subSequence("", 91);
            }

            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
            // The US symbols are only a base; the caller's grouping and decimal characters replace
            // theirs, so one pattern serves different regional styles.
            symbols.setGroupingSeparator(groupChar);
            symbols.setDecimalSeparator(decimalChar);

            DecimalFormat formatter = new DecimalFormat(pattern, symbols);

            return formatter.format(amount);
        }
        catch (UtilException e) {
            return null;
        }
    }

    public static final String formatAmount(String amountStr, char groupChar, char decimalChar, boolean decimalFlag) {
        try {
            double d;
            if (amountStr.length() == 0) {
                d = Double.parseDouble("");
            } else {
                d = Double.parseDouble(amountStr);
            }

            // The input is read as a count of hundredths, so "12345" becomes 123.45.
            double amount = d / 100.0;

            NumberFormat formatter = new DecimalFormat(DiscardLogger$1.subSequence("", 84), new DecimalFormatSymbols(Locale.US));
            String amountString = formatter.format(amount);

            // Formatting with US symbols and parsing back rounds the amount to the pattern's
            // precision before it is formatted for display.
            double roundedAmount = Double.parseDouble(amountString);

            return formatWithSeparators(roundedAmount, groupChar, decimalChar, decimalFlag);
        }
        catch (UtilException e) {
            return null;
        }
    }

    public static final String formatMoney(String str) {
        double d = 0.0;
        if (str.length() == 0) {
            d = Double.valueOf("").doubleValue();
        } else {
            d = Double.valueOf(str).doubleValue();
        }

        // As in formatAmount, the input counts hundredths and is rounded through a format and
        // parse round trip, but the output uses the fixed US separators.
        double amount = d / 100.0;

        NumberFormat formatter = new DecimalFormat(DiscardLogger$1.subSequence("", 87), new DecimalFormatSymbols(Locale.US));
        String amountString = formatter.format(amount);
        d = Double.valueOf(amountString).doubleValue();

        return formatDoubleWithPattern(d, true);
    }

    public static final String formatMsisdn(String msisdnStr) {
        final int nonRegionCharCount = 2;
        int[] indices = new int[nonRegionCharCount];
        indices[0] = 2;
        indices[1] = 5;
        // msisdnStr needs at least two characters, or substring throws; those two characters
        // follow the '+' and the rest is formatted with spaces at positions 2 and 5.
        String prefix = msisdnStr.substring(0, 2);
        String numStr = StringFormatUtil.formatValue(msisdnStr.substring(2), ' ', indices, true);
        StringBuilder sb = new StringBuilder();
        sb.append('+');
        sb.append(prefix);
        sb.append(numStr);
        return sb.toString();
    }

}
