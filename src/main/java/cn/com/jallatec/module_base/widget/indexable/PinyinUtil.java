package cn.com.jallatec.module_base.widget.indexable;

import java.util.Locale;

/**
 * Index keys of entry names. Latin letters are their own key (upper case); no pinyin table is
 * bundled, so other characters, hanzi included, stay as they are and sort by code point under
 * "#".
 */
final class PinyinUtil {
    private static final String POLYPHONE_PREFIX = "#&#";

    private PinyinUtil() {
    }

    static boolean matchingPolyphone(String indexName) {
        return indexName != null && indexName.startsWith(POLYPHONE_PREFIX);
    }

    static String getPolyphoneRealHanzi(String indexName) {
        return indexName.substring(POLYPHONE_PREFIX.length());
    }

    static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        return inputString.trim().toUpperCase(Locale.ENGLISH);
    }

    /**
     * "A".."Z" for a name starting with a Latin letter, else "#".
     */
    static String getIndexLetter(String pinyin) {
        if (pinyin != null && !pinyin.isEmpty()) {
            char c = pinyin.charAt(0);
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }
}
