/*
 * Builds an MD5 request signature. Parameters are sorted by key and joined as key=value pairs,
 * then urlKey is appended and the UTF-8 bytes are hashed. encodeHex renders the digest as a
 * two-characters-per-byte string.
 */
package cn.com.jallatec.module_wallet;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 签名帮助类
 */
public class SignUtils {

    /**
     * md5生成签名，采用TreeMap对参数进行排序
     */
    public static String makeSignature(Map<String, String> parameters, String urlKey) throws Exception {
        // Copying into a TreeMap orders entries by natural key order, so equal parameters give the
        // same string whatever the input map's order. A null key makes this copy throw.
        Set<Map.Entry<String, String>> set = new TreeMap<String, String>(parameters).entrySet();
        Iterator<Map.Entry<String, String>> it = set.iterator();
        StringBuilder query = new StringBuilder();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            // Skips null or blank values, blank keys and the keys sign and key; kept keys and
            // values are trimmed.
            if (entry.getValue() != null && !"".equals(entry.getKey().trim())
                    && !"sign".equals(entry.getKey().trim())
                    && !"key".equals(entry.getKey().trim())
                    && !"".equals(entry.getValue().trim())) {
                query.append(entry.getKey().trim());
                query.append("=");
                query.append(entry.getValue().trim());
                query.append("&");
            }
        }
        if (query.length() > 0) {
            // Drops the trailing & and appends urlKey with no separator: {b=2, a=1} with urlKey K
            // gives a=1&b=2K. If nothing was kept, urlKey is not appended and an empty string is
            // hashed.
            query.deleteCharAt(query.length() - 1).append(urlKey);
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest(query.toString().getBytes(StandardCharsets.UTF_8));
        return new String(encodeHex(md5));
    }

    public static char[] encodeHex(byte[] data) {
        int l = data.length;
        char[] out = new char[l << 1];
        char[] toDigits = new char[]{0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x61, 0x62, 0x63, 0x64, 0x65, 0x66};
        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            // The mask keeps the sign-extended int in 0..240 before shifting, so the index is
            // 0..15. For byte -85 this gives 160 >>> 4 = 10 here and 11 on the next line, so 16
            // digest bytes yield 32 characters.
            out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = toDigits[0x0F & data[i]];
        }
        return out;
    }

}
