/*
 * Footer kind of the header/footer adapter: it passes index, title and data to the base
 * constructor, stores click and long-click listeners in the inherited listener fields, and reports
 * type 2.
 */
package cn.com.jallatec.module_base.widget.indexable;

import java.util.List;

public abstract class IndexableFooterAdapter<T> extends AbstractHeaderFooterAdapter<T> {


    public IndexableFooterAdapter(String index, String indexTitle, List<T> datas) {
        super(index, indexTitle, datas);
    }

    public void setOnItemFooterClickListener(OnItemFooterClickListener<T> listener) {
        this.mListener = listener;
    }

    public void setOnItemFooterLongClickListener(OnItemFooterLongClickListener<T> listener) {
        this.mLongListener = listener;
    }

    @Override
    int getHeaderFooterType() {
        // Footers report 2 and the header adapter reports 1, so the base class can tell the two
        // kinds apart.
        return 2;
    }

    public interface OnItemFooterClickListener<T> extends OnItemClickListener<T> {

    }

    public interface OnItemFooterLongClickListener<T> extends OnItemLongClickListener<T> {

    }
}
