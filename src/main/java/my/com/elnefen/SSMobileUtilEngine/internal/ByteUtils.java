package my.com.elnefen.SSMobileUtilEngine.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil;

/**
 * Byte-array helpers behind ByteUtil.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    public static byte[] booleanToBytes(boolean x) {
        return new byte[] {(byte) (x ? 1 : 0)};
    }

    /**
     * CRC-16/CCITT-FALSE (polynomial 0x1021, start 0xFFFF) of the bytes the hex string encodes.
     */
    public static int crc16(String hexString) {
        int crc = 0xFFFF;
        for (byte b : HexUtil.decode(hexString)) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    /**
     * @return the first index at or after startPosition where subArray occurs, or -1
     */
    public static int indexOfBytes(byte[] largeArray, byte[] subArray, int startPosition) {
        outer:
        for (int i = Math.max(0, startPosition); i <= largeArray.length - subArray.length; i++) {
            for (int j = 0; j < subArray.length; j++) {
                if (largeArray[i + j] != subArray[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * Packed BCD, two decimal digits a byte, right-aligned in length bytes.
     */
    public static byte[] toPackedBcd(int value, int length) {
        byte[] out = new byte[length];
        int v = value;
        for (int i = length - 1; i >= 0 && v > 0; i--) {
            int low = v % 10;
            v /= 10;
            int high = v % 10;
            v /= 10;
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }

    /**
     * The bytes before the first zero byte.
     */
    public static byte[] truncateAtNull(byte[] input) {
        int end = 0;
        while (end < input.length && input[end] != 0) {
            end++;
        }
        byte[] out = new byte[end];
        System.arraycopy(input, 0, out, 0, end);
        return out;
    }

    /**
     * @return key[i] ^ chunk[i], or null when the lengths differ
     */
    public static byte[] xorIfSameLength(byte[] key, byte[] chunk) {
        if (key.length != chunk.length) {
            return null;
        }
        byte[] out = new byte[key.length];
        for (int i = 0; i < key.length; i++) {
            out[i] = (byte) (key[i] ^ chunk[i]);
        }
        return out;
    }

    /**
     * XOR of the message with the key repeated along it.
     */
    public static byte[] xorCyclic(byte[] message, byte[] key) {
        byte[] out = new byte[message.length];
        for (int i = 0; i < message.length; i++) {
            out[i] = (byte) (message[i] ^ key[i % key.length]);
        }
        return out;
    }

    /**
     * Big-endian four bytes.
     */
    public static byte[] intToBytes(int value) {
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static byte[] readAllBytes(InputStream inStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = inStream.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static byte[] readAllBytesOrDefault(InputStream inStream, byte[] defaultValue) {
        try {
            return readAllBytes(inStream);
        } catch (IOException e) {
            return defaultValue;
        }
    }
}
