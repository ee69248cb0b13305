/*
 * Header kind of the header/footer adapter: it passes index, title and data to the base
 * constructor, stores click and long-click listeners in the inherited listener fields, and reports
 * type 1.
 */
package cn.com.jallatec.module_base.widget.indexable;

import java.util.List;

public abstract class IndexableHeaderAdapter<T> extends AbstractHeaderFooterAdapter<T> {

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        super(index, indexTitle, datas);
    }

    public void setOnItemHeaderClickListener(OnItemHeaderClickListener<T> listener) {
        this.mListener = listener;
    }

    public void setOnItemHeaderLongClickListener(OnItemHeaderLongClickListener<T> listener) {
        this.mLongListener = listener;
    }

    @Override
    int getHeaderFooterType() {
        // Headers report 1 and the footer adapter reports 2, so the base class can tell the two
        // kinds apart.
        return 1;
    }

    public interface OnItemHeaderClickListener<T> extends OnItemClickListener<T> {

    }

    public interface OnItemHeaderLongClickListener<T> extends OnItemLongClickListener<T> {

    }
}
