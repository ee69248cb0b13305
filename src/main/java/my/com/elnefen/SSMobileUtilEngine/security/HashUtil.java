package my.com.elnefen.SSMobileUtilEngine.security;

import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil;
import my.com.elnefen.SSMobileUtilEngine.internal.DigestUtil;
import my.com.elnefen.SSMobileUtilEngine.logging.DiscardLoggerDecoder;

public final class HashUtil {

    public final static byte[] sha1(byte[] data) {
        return DigestUtil.computeDigest(                    DiscardLoggerDecoder.subSequence("]GQ<#", 14),data);
    }

    public final static byte[] md5(byte[] data) {
        return DigestUtil.computeDigest(                    DiscardLoggerDecoder.subSequence("\u0004\u000e~", 73),data);
    }

    public final static byte[] sha256(byte[] data) {
        return DigestUtil.computeDigest(                    DiscardLoggerDecoder.subSequence("\u0013\t\u0003nvpp", 64),data);
    }

    /**
     * Hash the hex-decoded dataString
     * @param dataString hexadecimal formatted input
     * @return hexadecimal formatted {@linkplain String}
     */
    public final static String md5(String dataString) {
        return HexUtil.encodeToString(HashUtil.md5( HexUtil.decode(dataString)));
    }

    /**
     * Hash the hex-decoded dataString
     * @param dataString hexadecimal formatted input
     * @return hexadecimal formatted {@linkplain String}
     */
    public final static String sha1(String dataString) {
        return HexUtil.encodeToString(HashUtil.      sha1(   HexUtil.decode(dataString)));
    }

    /**
     * Hash the hex-decoded dataString
     * @param dataString hexadecimal formatted input
     * @return hexadecimal formatted {@linkplain String}
     */
    public final static String sha256(String dataString) {
        return HexUtil.encodeToString(HashUtil.sha256( HexUtil.decode(dataString)));
    }

}
