/*
 * Two static string transforms: copyValueOf XORs each character with a running key, and onsite
 * rotates ASCII letters.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

public class StringDecoder {

    static public String copyValueOf(String str, int key) {
        try {
            char[] data = str.toCharArray();
            int len = data.length;
            for ( int i = 0; i != len; i++) {
                // Because & binds before ^, each char is XORed with (key & 0x5F). With key 3, 'A'
                // (65) becomes 'B' (66). The key then rises by one for each character.
                data[i] = (char) ((int) data[i] ^ key & 0x5F);
                key += 1;
            }
            String value = String.valueOf(data, 0, len);
            return value;
        } catch (TransactionCardException error) {
            return null;
        }
    }

    static public String onsite(String str) {

        StringBuilder sb = new StringBuilder();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char c = str.charAt(i);
            int charCode = (int) c;
            if (charCode >= 97 && charCode <= 122) {
                // Moves a-z forward by three with wraparound: 'a' (97) gives 29 % 26 + 97 = 100,
                // which is 'd', and 'z' gives 'c'. Uppercase letters are rotated the same way.
                charCode = ((charCode - 68) % 26) + 97;
            } else if (charCode >= 65 && charCode <= 90) {
                charCode = ((charCode - 36) % 26) + 65;
            }
            sb.append((char) charCode);
        }
        return sb.toString();
    }

}
