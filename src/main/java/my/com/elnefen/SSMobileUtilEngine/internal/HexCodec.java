/*
 * Turns byte arrays into hex text and back, and adds XOR checksums and single-byte formatting.
 * Every byte-array encoder passes its input to encodeHexBytesRange. That method formats each byte
 * with a pattern string and, when omitSpaces is true, appends a space after each one. The String
 * variants turn those bytes back into text as US-ASCII. Decoding goes through hexToBytes, which
 * removes that same separator and pads odd-length input before it parses the pairs.
 */
package my.com.elnefen.SSMobileUtilEngine.internal;

import java.nio.charset.StandardCharsets;

import my.com.elnefen.SSMobileUtilEngine.logging.DiscardLogger$1;

public final class HexCodec {
    private HexCodec() {
    }

    /**
     * Encodes the whole array through encodeHexBytesRange; data must be non-null, because
     * data.length is read before the range method's null check.
     */
    public static byte[] encodeHexBytes(byte[] data, boolean omitSpaces) {
        try {
            return encodeHexBytesRange(data, 0, data.length, omitSpaces);
        } catch (ConfigurationException ignored) {
            return null;
        }
    }

    /**
     * Null is handled here, before the delegate, and the encoder's ASCII bytes become the returned
     * string.
     */
    public static String encodeHexString(byte[] data, boolean omitSpaces) {
        if (data == null) {
            return null;
        }

        try {
            return new String(encodeHexBytes(data, omitSpaces),
                    StandardCharsets.US_ASCII);
        } catch (ConfigurationException ignored) {
            return null;
        }
    }

    /**
     * Reads the bytes as ASCII hex text and parses them with hexToBytes; a NumberFormatException
     * from a non-hex pair reaches the caller.
     */
    public static byte[] decodeHexBytes(byte[] data)
            throws NumberFormatException {
        if (data == null) {
            return null;
        }

        try {
            return hexToBytes(new String(data, StandardCharsets.US_ASCII));
        } catch (ConfigurationException ignored) {
            return null;
        }
    }

    /**
     * Same as encodeHexBytes with omitSpaces false, so no separators are written.
     */
    public static byte[] encodeHexBytesCompact(byte[] data) {
        try {
            return encodeHexBytesRange(data, 0, data.length, false);
        } catch (ConfigurationException ignored) {
            return null;
        }
    }

    public static String encodeHexStringCompact(byte[] data) {
        if (data == null) {
            return null;
        }

        try {
            return new String(encodeHexBytesCompact(data),
                    StandardCharsets.US_ASCII);
        } catch (ConfigurationException ignored) {
            return null;
        }
    }

    /**
     * Encodes length bytes starting at offset, without separators; the range method checks the
     * bounds.
     */
    public static byte[] encodeHexBytesSlice(byte[] data, int offset,
                                             int length) {
        try {
            return encodeHexBytesRange(data, offset, length, false);
        } catch (ConfigurationException ignored) {
            return null;
        }
    }

    public static String encodeHexStringRange(byte[] data, int offset, int length,
                                              boolean omitSpaces) {
        if (data == null) {
            return null;
        }

        try {
            return new String(encodeHexBytesRange(data,
                    offset, length, omitSpaces), StandardCharsets.US_ASCII);
        } catch (ConfigurationException ignored) {
            return null;
        }
    }

    /**
     * Appends Integer.toHexString of each char code without padding, so the width varies: "A\n"
     * gives "41" + "a" = "41a", and a character below 0x10 yields one digit.
     */
    public static final String stringToHex(String input) {
        StringBuffer sb = new StringBuffer();
        if (input != null) {
            char[] characters = input.toCharArray();
            for (int index = 0; index < characters.length; index += 1) {
                sb.append(java.lang.Integer.toHexString(characters[index]));
            }
        }
        return sb.toString();
    }

    public static final boolean isHexString(String input) {
        try {
            // String.matches needs the whole input to match the pattern, not just a part of it.
            return input.matches(DiscardLogger$1.subSequence("", 111));
        } catch (ConfigurationException ignored) {
            return false;
        }
    }

    /**
     * Null gives 0 and more than two characters is rejected; otherwise a subSequence prefix is put
     * in front before the base-16 parse.
     */
    public static final int parseHexInt(String input) {
        if (input == null) {
            return 0;
        } else if (input.length() > 2) {
            throw new NumberFormatException();
        }

        int radix = 16;
        return Integer.parseInt(DiscardLogger$1.subSequence("", 27) + input, radix);
    }

    public static byte[] encodeHexBytesRange(byte[] data, int offset, int length,
                                             boolean omitSpaces) {
        StringBuilder builder = null;

        if (data != null && data.length > 0) {
            // A range running past the end of the array is rejected before any output is built.
            if (offset + length > data.length) {
                throw new IndexOutOfBoundsException();
            }

            builder = new StringBuilder();
            for (int index = 0; index < length; index += 1) {
                builder.append(
                        String.format(DiscardLogger$1.subSequence("", 80), data[index + offset]));

                if (omitSpaces) {
                    builder.append(Constants.emptyValue + " ");
                }
            }
        }

        // Null when the array is null or empty; otherwise the text is encoded with the platform
        // default charset.
        return builder == null ? null : builder.toString().getBytes();
    }

    /**
     * Reads two characters at a time as one base-16 value and appends it as a char: "4142" gives
     * "AB". The bound s.length()-1 drops a trailing odd character, so "414" gives "A".
     */
    public static final String hexToString(String s) {
        int i;
        StringBuilder builder = new StringBuilder();

        if (s != null) {
            for (i = 0; i < s.length()-1; i += 2) {
                String output = s.substring(i, (i + 2));
                int decimal = Integer.parseInt(output, 16);
                builder.append((char)decimal);
            }
        }
        return builder.toString();
    }

    /**
     * XORs every byte into one: {0x01, 0x03} gives 0x02, and an empty array gives 0.
     */
    public final static byte xorChecksum(byte[] array) {
        byte crc = 0;

        try {
            for (int i = 0; i < array.length; i++) {
                crc ^= array[i];
            }
            return crc;

        } catch (ConfigurationException ignored) {}
        return 0;
    }

    public static byte[] hexToBytes(String hexStr)
            throws NumberFormatException {
        if (hexStr == null || hexStr.length() <= 0) {
            return null;
        }
        // Strips the separator made of emptyValue plus a space, the same one encodeHexBytesRange
        // appends, so spaced output can be decoded.
        hexStr = hexStr.replace(Constants.emptyValue + " ", Constants.emptyValue);
        int length = hexStr.length();

        // Odd-length text gets a leading "0", so "abc" becomes "0abc" and decodes to {0x0A, 0xBC}.
        if (length % 2 != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("0").append(hexStr);

            hexStr = sb.toString();
            length = hexStr.length();
        }

        byte[] result = new byte[length / 2];
        for (int j = 0; j < result.length; j++) {
            int radix = 16;
            int index = j * 2;
            // The byte cast wraps values above 0x7F: "FF" parses to 255 and is stored as -1.
            result[j] = (byte) Integer.parseInt(hexStr.substring(index,
                    index + 2),
                    radix);
        }

        return result;
    }

    public static final int bytePairToInt(byte byte1, byte byte2) {
        // The two bytes are formatted with a subSequence pattern and the result is parsed as hex,
        // so the value depends on that pattern.
        String str = String.format(
                DiscardLogger$1.subSequence("", 61),
                byte1,
                byte2);

        int radix = 16;
        return Integer.parseInt(str, radix);
    }

    public static final String toHexByte(int byteValue) {
        // Only 0 through 255 are accepted.
        if (byteValue < 0 || byteValue > 255) {
            throw new IllegalArgumentException();
        }
        // ORing with 0x100 forces exactly three hex digits, so substring(1) keeps a zero-padded
        // pair: 10 becomes 0x10a, then "10a", then "0A".
        String tmp = java.lang.Integer.toHexString(byteValue | 0x100)
                .substring(1).toUpperCase();

        return tmp;
    }

    /**
     * Same XOR fold as xorChecksum, then formatted with a subSequence pattern.
     */
    public static final String xorChecksumHex(byte[] array) {
        byte crc = 0;
        for (int i = 0; i < array.length; i++) {
            crc ^= array[i];
        }

        return String.format(DiscardLogger$1.subSequence("", 49), crc);
    }
}
