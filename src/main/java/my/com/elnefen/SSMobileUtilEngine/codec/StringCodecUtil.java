package my.com.elnefen.SSMobileUtilEngine.codec;

import my.com.elnefen.SSMobileUtilEngine.internal.CharsetUtil;

/**
 * Utility for string encoding and decoding operations.
 * <p>
 * This class provides string transformation methods for:
 * <ul>
 * <li>UTF-8 encoding and decoding</li>
 * <li>HTML escape sequence handling</li>
 * </ul>
 *
 */
public final class StringCodecUtil
{

    /**
     * Private constructor to prevent instantiation.
     */
    private StringCodecUtil()
    {
    }

    /**
     * Decodes a UTF-8 encoded byte sequence into a string.
     *
     * @param data UTF-8 encoded byte array.
     * @return decoded string
     */
    public static final String decodeUTF8(byte[] data)
    {
        return CharsetUtil.bytesToString(data);
    }	
	
    /**
     * Encodes a string into UTF-8 byte representation.
     *
     * @param data input string.
     * @return UTF-8 encoded bytes
     */
    public static final byte[] encodeUTF8(String data)
    {
        return CharsetUtil.stringToBytes(data);
    }	
    
    /**
     * Reverses HTML escape sequences into their printable characters.
     *
     * @param TextWithHTMLTag input text containing HTML escape sequences.
     * @return text with escaped entities replaced
     */
    public static final String decodeEscapeHTML(String TextWithHTMLTag)
    {
    	return CharsetUtil.removeMarkers(TextWithHTMLTag);
    }

    /**
     * Escapes HTML-significant characters into their entity equivalents.
     *
     * @param MainText input text possibly containing HTML characters.
     * @return text with escaped entities
     */
    public static final String encodeEscapeHTML(String MainText)
    {
    	return CharsetUtil.normalizeMarkers(MainText);
    }
}
