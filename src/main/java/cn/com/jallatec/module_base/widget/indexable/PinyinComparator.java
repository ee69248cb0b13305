/*
 * Orders wrapped entities by their index field, comparing the pinyin of one character at a time.
 * compare turns a null field into empty text and trims it; compareIndexName then asks getWord for
 * each position until the two words differ or both run out.
 */
package cn.com.jallatec.module_base.widget.indexable;

import java.util.Comparator;

class PinyinComparator<T extends IndexableEntity> implements Comparator<EntityWrapper<T>> {
    @Override
    public int compare(EntityWrapper<T> lhsEntityWrapper, EntityWrapper<T> rhsEntityWrapper) {
        //这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
        String lhsIndex = lhsEntityWrapper.getIndexByField();
        String rhsIndex = rhsEntityWrapper.getIndexByField();
        // Null is treated as empty text, so the trim and the character walk below cannot fail on
        // it.
        if (lhsIndex == null) {
            lhsIndex = "";
        }
        if (rhsIndex == null) {
            rhsIndex = "";
        }
        lhsIndex = lhsIndex.trim();
        rhsIndex = rhsIndex.trim();
        return compareIndexName(lhsIndex, rhsIndex);
    }

    private int compareIndexName(String lhsIndexName, String rhsIndexName) {
        int nIndex = 0;
        String strlLhsIndexName = getWord(lhsIndexName, nIndex);
        String strRhsIndexName = getWord(rhsIndexName, nIndex);
        // The loop stops at the first position whose words differ, or where both words are empty.
        // For example, "ab" against "ac" match at 0, so the result comes from position 1. Text
        // that runs out early gives "", which compareTo places before any non-empty word.
        while (strlLhsIndexName.equals(strRhsIndexName)
                && !strlLhsIndexName.equals("")) {// 一直找到不想等的部分
            nIndex++;
            strlLhsIndexName = getWord(lhsIndexName, nIndex);
            strRhsIndexName = getWord(rhsIndexName, nIndex);
        }
        return strlLhsIndexName.compareTo(strRhsIndexName);
    }

    private String getWord(String indexName, int nIndex) {
        if (indexName.length() < nIndex + 1) {// 越界了
            return "";
        }
        // For polyphone matches the character is read from the replacement Hanzi text, which needs
        // its own bounds check.
        if (PinyinUtil.matchingPolyphone(indexName)) {
            String realHanzi = PinyinUtil.getPolyphoneRealHanzi(indexName);
            if (realHanzi.length() < nIndex + 1) {// 越界了
                return "";
            }
            return PinyinUtil.getPingYin(realHanzi.substring(nIndex, nIndex + 1));
        } else {
            return PinyinUtil.getPingYin(indexName.substring(nIndex, nIndex + 1));
        }
    }
}
