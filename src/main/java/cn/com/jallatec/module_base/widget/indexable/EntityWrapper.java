/*
 * Holds one row of the list that IndexableLayout builds: an index title row, an entry from the
 * IndexableAdapter, or a row from a header adapter. Each row also carries the letter it is grouped
 * under. RealAdapter reads the item type to pick a view type and reads the data to bind it.
 */
package cn.com.jallatec.module_base.widget.indexable;

/**
 * One row of an IndexableLayout: an index title or an entry, with the letter it is grouped under.
 */
class EntityWrapper<T> {
    /**
     * Both types sit at the top of the int range, so header adapters can pick small view types
     * that do not clash with them.
     */
    static final int TYPE_TITLE = Integer.MAX_VALUE;
    static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private String index;
    private String indexTitle;
    private String indexByField;
    private T data;
    /**
     * A value of -1 marks a row that did not come from the list given to setDatas, such as a title
     * row or a header row.
     */
    private int originalPosition = -1;
    private int itemType = TYPE_CONTENT;
    private int headerFooterType;

    EntityWrapper() {
    }

    EntityWrapper(String index, int itemType) {
        this.index = index;
        // The title starts equal to the index. Header adapters overwrite it with their own title.
        this.indexTitle = index;
        this.itemType = itemType;
    }

    String getIndex() {
        return index;
    }

    void setIndex(String index) {
        this.index = index;
    }

    String getIndexTitle() {
        return indexTitle;
    }

    void setIndexTitle(String indexTitle) {
        this.indexTitle = indexTitle;
    }

    String getIndexByField() {
        return indexByField;
    }

    void setIndexByField(String indexByField) {
        this.indexByField = indexByField;
    }

    T getData() {
        return data;
    }

    void setData(T data) {
        this.data = data;
    }

    int getOriginalPosition() {
        return originalPosition;
    }

    void setOriginalPosition(int originalPosition) {
        this.originalPosition = originalPosition;
    }

    int getItemType() {
        return itemType;
    }

    void setItemType(int itemType) {
        this.itemType = itemType;
    }

    int getHeaderFooterType() {
        return headerFooterType;
    }

    void setHeaderFooterType(int headerFooterType) {
        this.headerFooterType = headerFooterType;
    }

    /**
     * Header title rows also use TYPE_TITLE, so this is true for them as well.
     */
    boolean isTitle() {
        return itemType == TYPE_TITLE;
    }
}
