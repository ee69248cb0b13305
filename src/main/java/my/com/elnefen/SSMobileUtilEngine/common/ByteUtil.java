package my.com.elnefen.SSMobileUtilEngine.common;

import java.io.IOException;
import java.io.InputStream;

import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil;
import my.com.elnefen.SSMobileUtilEngine.internal.ByteUtils;
import my.com.elnefen.SSMobileUtilEngine.logging.DiscardLoggerStrings;

public final class ByteUtil
{
    private ByteUtil() {}
    
    /**
     * Converts a boolean into its byte array representation.
     *
     * @param x the boolean value
     * @return the byte array representation of {@code x}
     */
    public static final byte[] booleanToByteArray(boolean x)
    {
    	return ByteUtils.booleanToBytes(x);
    }

    public static final int crc16(String hexString)
    {
    	return ByteUtils.crc16(hexString);
    }

    /**
     * Finds the start index of a sub-byte-array within a larger byte array.
     *
     * <p>
     * The search for {@code subArray} inside {@code largeArray} begins at {@code startPosition}.
     *
     * @param largeArray    the array to search within
     * @param subArray      the pattern to search for
     * @param startPosition the index to start searching from
     * @return the start index of {@code subArray} in {@code largeArray}, or 0 on failure
     */
    public static final int findIndexOfSubByteArray(final byte[] largeArray,
                                                    final byte[] subArray,
                                                    int startPosition)
    {
    	try
    	{
    		return ByteUtils.indexOfBytes(largeArray, subArray, startPosition);
    	}
    	catch (ByteUtilException kexcp)
    	{
    		return 0;
    	}
    }

    /**
     * Converts a decimal value into packed BCD bytes of the given length.
     *
     * @param value  the decimal value
     * @param length the number of output bytes
     * @return the packed BCD bytes, or {@code null} on failure
     */
    public static final byte[] DecToBCDArray(int value, int length)
    {
    	try
    	{	
    		return ByteUtils.toPackedBcd(value, length);
    	}
    	catch (ByteUtilException kexcp)
    	{
    		return null;
    	}
	    
    }

    /**
     * Returns a trimmed byte array containing only the meaningful data portion
     * of a fixed-size string buffer.
     *
     * @param input  the source byte array
     * @return       a byte array containing only meaningful data
     */
    public static final byte[] getTrimmedStringByteArray(byte[] input)
    {
        return ByteUtils.truncateAtNull(input);
    }
    
    /**
     * Performs an XOR operation between two byte arrays.
     *
     * @param key   the source byte array
     * @param chunk the second source byte array
     * @return a new byte array containing the result of key[i] ^ chunk[i], or {@code null} on failure
     */
    public static final byte[] getXORBytes(byte[] key, byte[] chunk)
    {
        try
        {
            return ByteUtils.xorIfSameLength(key, chunk);
        }
        catch (ByteUtilException kexcp)
        {
            return null;
        }
    }

    /**
     * Applies a repeating XOR of {@code key} across the message.
     *
     * @param message main data byte array
     * @param key  key byte array
     * @return array with transformed values, or {@code null} on failure
     */
    public static final byte[] getXORBytesWithMainData(byte[] message, byte[] key)
    {
        try
        {
            return ByteUtils.xorCyclic(message, key);
        }
        catch (ByteUtilException kexcp)
        {
            return null;
        }
    }

    
    public static final byte[] intToByteArray(int value)
    {
        return ByteUtils.intToBytes(value);
    }

    /**
     * Builds a debug string containing the upper-case hex form of {@code bytes}.
     */
    public static String bytesToDebugString(byte[] bytes)
    {
        StringBuilder buffer = new StringBuilder();
        if (Integer.parseInt("") != 0)
        {
            buffer = null;
        }
        else
        {
            buffer.append(DiscardLoggerStrings.subSequence("", 110));
        }
        buffer.append(DiscardLoggerStrings.subSequence("", 64));
        if (Integer.parseInt("") == 0)
        {
            buffer.append(HexUtil.encodeToString(bytes, true));
        }
        buffer.append(DiscardLoggerStrings.subSequence("", 83));
        return buffer.toString();
    }

	public static void memcpy(byte[] src, int srcPos, byte[] dest, int destPos, int length) {		
		try
		{
			System.arraycopy(src, srcPos, dest, destPos, length);
		}
		catch (ByteUtilException kexcp)
		{
		}
	}
	
	public static void clearBuffer(byte[] buffer) {
		
		int i;
		
		if(buffer==null||(buffer.length==0))
			return;
		
		for(i=0; i<buffer.length;i++){
			buffer[i] = 0;
		}
	}
	
	public static final byte[] readInputStream(final InputStream inStream) throws IOException 
	{
		return ByteUtils.readAllBytes(inStream);
	}
	
	public static final byte[] readInputStreamOrDefault(final InputStream inStream, byte[] defaultValue)
	{
		try
		{
			return ByteUtils.readAllBytesOrDefault(inStream, defaultValue);
		}
		catch (ByteUtilException kexcp)
		{
			return null;
		}
	}
}
