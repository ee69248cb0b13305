package cn.com.jallatec.module_base.widget.indexable;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed rows shown above (header) or below (footer) the indexed entries, under their own index
 * letter; a non-null indexTitle adds a title row before them.
 */
public abstract class AbstractHeaderFooterAdapter<T> {
    final ArrayList<EntityWrapper<T>> mEntityWrapperList = new ArrayList<>();
    protected OnItemClickListener<T> mListener;
    protected OnItemLongClickListener<T> mLongListener;
    private final String mIndex;
    private final String mIndexTitle;

    public AbstractHeaderFooterAdapter(String index, String indexTitle, List<T> datas) {
        mIndex = index;
        mIndexTitle = indexTitle;
        if (indexTitle != null) {
            EntityWrapper<T> title = new EntityWrapper<>(index, EntityWrapper.TYPE_TITLE);
            title.setIndexTitle(indexTitle);
            title.setHeaderFooterType(getHeaderFooterType());
            mEntityWrapperList.add(title);
        }
        if (datas != null) {
            for (T data : datas) {
                EntityWrapper<T> wrapper = new EntityWrapper<>(index, getItemViewType());
                wrapper.setIndexTitle(indexTitle);
                wrapper.setData(data);
                wrapper.setHeaderFooterType(getHeaderFooterType());
                mEntityWrapperList.add(wrapper);
            }
        }
    }

    public String getIndex() {
        return mIndex;
    }

    public String getIndexTitle() {
        return mIndexTitle;
    }

    /**
     * The view type of this adapter's entry rows; it must differ from every other adapter's.
     */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * 1 for a header, 2 for a footer.
     */
    abstract int getHeaderFooterType();

    public interface OnItemClickListener<T> {
        void onItemClick(View v, int currentPosition, T entity);
    }

    public interface OnItemLongClickListener<T> {
        boolean onItemLongClick(View v, int currentPosition, T entity);
    }
}
