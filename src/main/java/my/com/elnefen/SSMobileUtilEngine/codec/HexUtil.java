/*
 * Static facade over HexCodec for converting between bytes, strings, ints and hex text. Each
 * method passes its arguments straight through. The overloads taking a case flag or an offset and
 * length catch HexException and return null, and toInt(byte, byte) returns 0 instead, while the
 * decode methods let NumberFormatException reach the caller. No state is kept, so calls can come
 * in any order.
 */
package my.com.elnefen.SSMobileUtilEngine.codec;

import my.com.elnefen.SSMobileUtilEngine.internal.HexCodec;

/**
 * Hex utility API.
 *
 * All logic delegates to {@link HexCodec}.
 */
public final class HexUtil {
    
    /**
     * Malformed hex text comes back as NumberFormatException from HexCodec, not as a null result.
     */
    public static byte[] decode(String data) throws NumberFormatException
    {
        return HexCodec.hexToBytes(data);
    }
    
    /**
     * Same as the String form, but the hex characters arrive in a byte array.
     */
    public static byte[] decode(byte[] data) throws NumberFormatException
    {
        return HexCodec.decodeHexBytes(data);
    }
    
    /**
     * Unlike the case-flag overload, nothing is caught here, so any exception from HexCodec
     * reaches the caller.
     */
    public static byte[] encode(byte[] data)
    {
        return HexCodec.encodeHexBytesCompact(data);
    }
    
    public static byte[] encode(byte[] data, boolean bUpperCase)
    {
        try
        {
            return HexCodec.encodeHexBytes(data, bUpperCase);
        }
        catch (HexException kexcp)
        {
            // Callers must check for null, because the HexException detail is discarded.
            return null;
        }
    }
    
    public static String encodeToString(byte[] data)
    {
        return HexCodec.encodeHexStringCompact(data);
    }
    
    public static String encodeToString(byte[] data, boolean bUpperCase)
    {
        try
        {
            return HexCodec.encodeHexString(data, bUpperCase);
        }
        catch (HexException kexcp)
        {
            return null;
        }
    }
    
    public static final boolean isHexString(String data)
    {
        return HexCodec.isHexString(data);
    }
    
    public static final int toInt(byte highByte, byte lowByte)
    {
        try
        {
            return HexCodec.bytePairToInt(highByte, lowByte);
        }
        catch (HexException kexcp)
        {
            // A failure and a genuine zero result both give 0, so 0 alone cannot signal an error.
            return 0;
        }
    }
    
    public static final int toInt(String hexString)
    {
        return HexCodec.parseHexInt(hexString);
    }
    
    public static final String fromInt(int data)
    {
        return HexCodec.toHexByte(data);
    }
    
    public static final String fromString(String data)
    {
        return HexCodec.stringToHex(data);
    }
    
    public static final String fromHexString(String value)
    {
        return HexCodec.hexToString(value);
    }
    
    public static final String checkCRC(byte[] array)
    {
        return HexCodec.xorChecksumHex(array);
    }
    
    /**
     * Returns a byte, while checkCRC returns a String, both taken from HexCodec.
     */
    public static final byte checkCRCByte(byte[] array)
    {
        return HexCodec.xorChecksum(array);
    }

    /**
     * Any HexException that HexCodec raises for this offset and length becomes null, as in the
     * case-flag overloads.
     */
    public static byte[] encode(byte[] data, int offset, int length)
    {
        try
        {
            return HexCodec.encodeHexBytesSlice(data, offset, length);
        }
        catch (HexException kexcp)
        {
            return null;
        }
    }

    public static String encodeToString(byte[] data, int offset, int length, boolean bUpperCase)
    {
        try
        {
            return HexCodec.encodeHexStringRange(data, offset, length, bUpperCase);
        }
        catch (HexException kexcp)
        {
            return null;
        }
    }

    public static byte[] encode(byte[] data, int offset, int length, boolean bUpperCase)
    {
        try
        {
            return HexCodec.encodeHexBytesRange(data, offset, length, bUpperCase);
        }
        catch (HexException kexcp)
        {
            return null;
        }
    }
}
