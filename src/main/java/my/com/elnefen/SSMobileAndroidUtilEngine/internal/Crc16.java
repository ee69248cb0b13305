/*
 * Computes a bitwise CRC-16 of the string's default-charset bytes, most significant bit first, and
 * returns it as four uppercase hex digits.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

abstract public class Crc16 {
    private static final int polynomial = 0x1021;

    public static String crc16(String message){

        byte[] bytes = message.getBytes();
        int crc = 0xFFFF;

        for(byte b : bytes) {
            for (int i = 0; i < 8; i++) {
                boolean bit = ((b   >> (7-i) & 1) == 1);
                boolean c15 = ((crc >> 15    & 1) == 1);
                crc <<= 1;
                if (c15 ^ bit) crc ^= polynomial;
            }
        }

        // Each shift can leave bits above bit 15 set in the int, so only the low 16 are kept:
        // 0x1FFFF becomes 0xFFFF.
        crc &= 0xffff;
        return String.format("%04X", crc);
    }
  }
