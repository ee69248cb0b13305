package cn.com.jallatec.module_base.widget.indexable;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jallatec.module_base.widget.indexable.database.DataObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of an IndexableLayout and how their rows look: title rows carry an index letter,
 * content rows an entry.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {
    private final List<DataObserver> mObservers = new ArrayList<>();
    private List<T> mDatas;
    private OnItemTitleClickListener mTitleClickListener;
    private OnItemContentClickListener<T> mContentClickListener;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * Replaces the entries; the layout groups and sorts them again.
     */
    public void setDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return mDatas;
    }

    public void notifyDataSetChanged() {
        for (DataObserver observer : new ArrayList<>(mObservers)) {
            observer.onChanged();
        }
    }

    public void setOnItemTitleClickListener(OnItemTitleClickListener listener) {
        mTitleClickListener = listener;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    OnItemTitleClickListener getOnItemTitleClickListener() {
        return mTitleClickListener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return mContentClickListener;
    }

    void registerDataSetObserver(DataObserver observer) {
        mObservers.add(observer);
    }

    void unregisterDataSetObserver(DataObserver observer) {
        mObservers.remove(observer);
    }

    public interface OnItemTitleClickListener {
        void onItemClick(View v, int currentPosition, String indexTitle);
    }

    /**
     * originalPosition is the entry's place in the list given to setDatas (-1 for header and
     * footer entries); currentPosition its row in the layout.
     */
    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
