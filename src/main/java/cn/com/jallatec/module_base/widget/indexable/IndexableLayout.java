/*
 * Shows a RecyclerView of rows grouped under index letters, with an IndexBar at the end edge and
 * an optional overlay letter. Each change of adapter, data, compare mode or header adapters runs
 * rebuild. rebuild puts the header adapters' rows first, then adds a title row plus its entries
 * for each letter of the data. It then hands the rows to RealAdapter and the letters to the bar.
 * Touching a letter scrolls to the first row carrying it, and RealAdapter asks either the
 * IndexableAdapter or the owning header adapter to create and bind each row.
 */
package cn.com.jallatec.module_base.widget.indexable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jallatec.module_base.R;
import cn.com.jallatec.module_base.widget.indexable.database.DataObserver;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * A list grouped under index letters ("A".."Z", "#" last) with an index bar to jump between the
 * groups. Header adapters come first, under their own index.
 */
public class IndexableLayout extends FrameLayout {
    /** Entries sorted by their first letter only; the order inside a letter is kept. */
    public static final int MODE_FAST = 0;
    /** Entries sorted by their whole index key. */
    public static final int MODE_ALL_LETTERS = 1;
    /** Entries grouped by letter but left in the given order. */
    public static final int MODE_NONE = 2;

    private final RecyclerView mRecy;
    private final IndexBar mIndexBar;
    private TextView mOverlay;
    /**
     * The constructor sets no layout manager, so RecyclerView lays out no rows until
     * setLayoutManager is called.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    private IndexableAdapter<?> mIndexableAdapter;
    private final RealAdapter mRealAdapter = new RealAdapter();
    /**
     * Header rows appear in the order the adapters were added.
     */
    private final ArrayList<IndexableHeaderAdapter<?>> mHeaderAdapters = new ArrayList<>();
    private int mCompareMode = MODE_FAST;
    /**
     * This observer is registered only with the current IndexableAdapter, so its
     * notifyDataSetChanged leads here and then to rebuild.
     */
    private final DataObserver mDataObserver = new DataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The defaults are given in dp and converted with density. At density 3 they become a 36px
        // text size, a 12px gap and a 72px bar width.
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndexableRecyclerView);
        int textColor = a.getColor(R.styleable.IndexableRecyclerView_indexBar_textColor, Color.GRAY);
        int selectedTextColor = a.getColor(R.styleable.IndexableRecyclerView_indexBar_selectedTextColor, Color.DKGRAY);
        float textSize = a.getDimension(R.styleable.IndexableRecyclerView_indexBar_textSize, 12 * density);
        float textSpace = a.getDimension(R.styleable.IndexableRecyclerView_indexBar_textSpace, 4 * density);
        float barWidth = a.getDimension(R.styleable.IndexableRecyclerView_indexBar_layout_width, 24 * density);
        Drawable barBackground = a.getDrawable(R.styleable.IndexableRecyclerView_indexBar_background);
        a.recycle();

        // The list is added first. A FrameLayout draws its children in the order they were added,
        // so the bar and the overlay appear above it.
        mRecy = new RecyclerView(context);
        mRecy.setVerticalScrollBarEnabled(false);
        mRecy.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(mRecy, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mIndexBar = new IndexBar(context, textColor, selectedTextColor, textSize, textSpace);
        if (barBackground != null) {
            mIndexBar.setBackground(barBackground);
        }
        // The bar has a fixed width and wraps its height to the letters. It is centred vertically
        // against the end edge.
        LayoutParams barParams = new LayoutParams((int) barWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        addView(mIndexBar, barParams);
        mIndexBar.setOnIndexTouchListener(new IndexBar.OnIndexTouchListener() {
            @Override
            public void onIndexTouch(int position, String index) {
                // showOverlay does nothing until one of the overlay style setters has created the
                // overlay.
                showOverlay(index);
                scrollToIndex(index);
            }

            @Override
            public void onTouchEnd() {
                if (mOverlay != null) {
                    mOverlay.setVisibility(GONE);
                }
            }
        });
        // The adapter is set only once. rebuild swaps the rows inside it rather than replacing it.
        mRecy.setAdapter(mRealAdapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // This is kept so scrollToIndex can use the offset scroll of LinearLayoutManager.
        mLayoutManager = layoutManager;
        mRecy.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public RecyclerView getRecyclerView() {
        return mRecy;
    }

    public void setAdapter(IndexableAdapter<?> adapter) {
        // The old adapter is detached so that its later changes no longer rebuild this layout.
        if (mIndexableAdapter != null) {
            mIndexableAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mIndexableAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataObserver);
        }
        rebuild();
    }

    public IndexableAdapter<?> getAdapter() {
        return mIndexableAdapter;
    }

    /**
     * One of MODE_FAST, MODE_ALL_LETTERS, MODE_NONE.
     */
    public void setCompareMode(int mode) {
        // The value is not checked. Any value other than MODE_FAST or MODE_ALL_LETTERS leaves the
        // groups unsorted, as MODE_NONE does.
        mCompareMode = mode;
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        // The header's rows are added by reference. headerOf later finds a row's owner by looking
        // for that same object.
        mHeaderAdapters.add(adapter);
        rebuild();
    }

    public <T> void removeHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        mHeaderAdapters.remove(adapter);
        rebuild();
    }

    /**
     * The touched letter is shown large in the middle of the list.
     */
    public void setOverlayStyle_Center() {
        // Both style setters create the overlay if needed, which is what turns the overlay on.
        TextView overlay = overlay();
        LayoutParams params = (LayoutParams) overlay.getLayoutParams();
        params.gravity = Gravity.CENTER;
        overlay.setLayoutParams(params);
    }

    /**
     * The touched letter is shown in a bubble of the given colour.
     */
    public void setOverlayStyle_MaterialDesign(int color) {
        overlay().setBackground(new ColorDrawable(color));
    }

    /**
     * The view showing the touched letter, or null while no overlay style is set.
     */
    public TextView getOverlayView() {
        return mOverlay;
    }

    /**
     * The overlay is created on first use: a hidden 72dp square with 38sp white text. It is added
     * last, so it draws above the list and the bar.
     */
    private TextView overlay() {
        if (mOverlay == null) {
            float density = getResources().getDisplayMetrics().density;
            mOverlay = new TextView(getContext());
            mOverlay.setGravity(Gravity.CENTER);
            mOverlay.setTextColor(Color.WHITE);
            mOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);
            mOverlay.setVisibility(GONE);
            int size = (int) (72 * density);
            LayoutParams params = new LayoutParams(size, size);
            params.gravity = Gravity.CENTER;
            addView(mOverlay, params);
        }
        return mOverlay;
    }

    private void showOverlay(String index) {
        if (mOverlay != null) {
            mOverlay.setText(index);
            mOverlay.setVisibility(VISIBLE);
        }
    }

    /**
     * Scrolls so the first row under the index is at the top; returns that row or -1.
     */
    public int scrollToIndex(String index) {
        int position = mRealAdapter.firstPositionOf(index);
        if (position >= 0) {
            // scrollToPositionWithOffset with offset 0 puts the row at the top. Plain
            // scrollToPosition only brings it into view, possibly at the bottom.
            if (mLayoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) mLayoutManager).scrollToPositionWithOffset(position, 0);
            } else {
                mRecy.scrollToPosition(position);
            }
        }
        return position;
    }

    /**
     * The index letters the bar shows, in order.
     */
    public List<String> getIndexList() {
        // This is the bar's own list, so it changes on the next rebuild.
        return mIndexBar.getIndexList();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuild() {
        ArrayList<EntityWrapper> rows = new ArrayList<>();
        ArrayList<String> indexes = new ArrayList<>();
        // Header adapters with no rows add neither rows nor a letter to the bar.
        for (IndexableHeaderAdapter<?> header : mHeaderAdapters) {
            if (header.mEntityWrapperList.isEmpty()) {
                continue;
            }
            rows.addAll(header.mEntityWrapperList);
            String index = header.getIndex();
            // A header's letter takes its place in the bar ahead of every data letter. A null
            // index is not shown in the bar.
            if (index != null && !indexes.contains(index)) {
                indexes.add(index);
            }
        }
        IndexableAdapter adapter = mIndexableAdapter;
        // With no adapter or no data, only header rows are shown.
        List<?> datas = adapter == null ? null : adapter.getItems();
        if (datas != null) {
            // Keys are kept in String order with "#" moved after everything else. For example,
            // "B", "#" and "A" come out as A, B, #.
            TreeMap<String, List<EntityWrapper>> groups = new TreeMap<>(new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    // "#" goes after every letter.
                    if (lhs.equals(rhs)) return 0;
                    if (lhs.equals("#")) return 1;
                    if (rhs.equals("#")) return -1;
                    return lhs.compareTo(rhs);
                }
            });
            for (int i = 0; i < datas.size(); i++) {
                IndexableEntity entity = (IndexableEntity) datas.get(i);
                String field = entity.getFieldIndexBy();
                String pinyin = PinyinUtil.getPingYin(field);
                // The converted value is also written back onto the entity, so the caller's object
                // changes.
                entity.setFieldPinyinIndexBy(pinyin);
                EntityWrapper wrapper = new EntityWrapper();
                wrapper.setIndex(PinyinUtil.getIndexLetter(pinyin));
                wrapper.setIndexTitle(wrapper.getIndex());
                wrapper.setIndexByField(pinyin);
                wrapper.setData(entity);
                // The entry's place in the adapter's list is passed to OnItemContentClickListener
                // as originalPosition.
                wrapper.setOriginalPosition(i);
                wrapper.setItemType(EntityWrapper.TYPE_CONTENT);
                // Each letter keeps its entries in the order they appear in the data, before any
                // sort.
                List<EntityWrapper> group = groups.get(wrapper.getIndex());
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(wrapper.getIndex(), group);
                }
                group.add(wrapper);
            }
            for (String index : groups.keySet()) {
                List<EntityWrapper> group = groups.get(index);
                if (mCompareMode == MODE_ALL_LETTERS) {
                    Collections.sort(group, new PinyinComparator());
                } else if (mCompareMode == MODE_FAST) {
                    // Only the first character of the converted key is compared. Collections.sort
                    // is stable, so "zhang" and "zhao" compare equal and keep their given order.
                    final Collator collator = Collator.getInstance(Locale.ENGLISH);
                    Collections.sort(group, new Comparator<EntityWrapper>() {
                        @Override
                        public int compare(EntityWrapper lhs, EntityWrapper rhs) {
                            return collator.compare(firstLetter(lhs), firstLetter(rhs));
                        }
                    });
                }
                // Each data letter gets its own title row. Its title is the letter itself and its
                // original position stays -1.
                rows.add(new EntityWrapper(index, EntityWrapper.TYPE_TITLE));
                rows.addAll(group);
                // If a header already claimed this letter, it is not added again, and
                // firstPositionOf then finds the header's rows first.
                if (!indexes.contains(index)) {
                    indexes.add(index);
                }
            }
        }
        // The adapter and the bar are refreshed together, so the bar's letters always match the
        // rows.
        mRealAdapter.setRows(rows);
        mIndexBar.setIndexList(indexes);
    }

    private static String firstLetter(EntityWrapper<?> wrapper) {
        String field = wrapper.getIndexByField();
        // An entry with a null or empty key compares as "", which Collator places ahead of any
        // letter.
        return field == null || field.isEmpty() ? "" : field.substring(0, 1);
    }

    /**
     * The RecyclerView adapter behind the layout: title rows and content rows from the
     * IndexableAdapter, entry rows from the header adapters.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private class RealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<EntityWrapper> mRows = new ArrayList<>();

        void setRows(List<EntityWrapper> rows) {
            // The row list is replaced as a whole, never changed in place, and then redrawn.
            mRows = rows;
            notifyDataSetChanged();
        }

        // This is a linear scan from the top, returning -1 if no row carries the index. index must
        // not be null.
        int firstPositionOf(String index) {
            for (int i = 0; i < mRows.size(); i++) {
                if (index.equals(mRows.get(i).getIndex())) {
                    return i;
                }
            }
            return -1;
        }

        // The search is by identity, because EntityWrapper keeps Object's equals. Rows built in
        // rebuild for the data belong to no header, so null is returned for them.
        private AbstractHeaderFooterAdapter headerOf(EntityWrapper row) {
            for (IndexableHeaderAdapter<?> header : mHeaderAdapters) {
                if (header.mEntityWrapperList.contains(row)) {
                    return header;
                }
            }
            return null;
        }

        // The first header with this type wins, which is why each header adapter's getItemViewType
        // must be unique.
        private AbstractHeaderFooterAdapter headerOfType(int viewType) {
            for (IndexableHeaderAdapter<?> header : mHeaderAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header;
                }
            }
            return null;
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).getItemType();
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Title rows from header adapters also get their views from the IndexableAdapter.
            if (viewType == EntityWrapper.TYPE_TITLE) {
                return mIndexableAdapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == EntityWrapper.TYPE_CONTENT) {
                return mIndexableAdapter.onCreateContentViewHolder(parent);
            }
            return headerOfType(viewType).onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final EntityWrapper row = mRows.get(position);
            final IndexableAdapter indexableAdapter = mIndexableAdapter;
            if (row.isTitle()) {
                indexableAdapter.onBindTitleViewHolder(holder, row.getIndexTitle());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexableAdapter.OnItemTitleClickListener listener = indexableAdapter.getOnItemTitleClickListener();
                        if (listener != null) {
                            // The position is read when the click happens, because rows may have
                            // moved since this holder was bound.
                            listener.onItemClick(v, holder.getAdapterPosition(), row.getIndexTitle());
                        }
                    }
                });
                return;
            }
            final AbstractHeaderFooterAdapter header = headerOf(row);
            // Entry rows from a header are bound by that header. Rows from the data are cast to
            // IndexableEntity for the IndexableAdapter.
            if (header != null && row.getItemType() != EntityWrapper.TYPE_CONTENT) {
                header.onBindContentViewHolder(holder, row.getData());
            } else {
                indexableAdapter.onBindContentViewHolder(holder, (IndexableEntity) row.getData());
            }
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = holder.getAdapterPosition();
                    // A header's own click listener takes precedence. Header rows without one fall
                    // through to the content listener, with originalPosition -1.
                    if (header != null && header.mListener != null) {
                        header.mListener.onItemClick(v, current, row.getData());
                        return;
                    }
                    IndexableAdapter.OnItemContentClickListener listener = indexableAdapter.getOnItemContentClickListener();
                    if (listener != null) {
                        listener.onItemClick(v, row.getOriginalPosition(), current, row.getData());
                    }
                }
            });
            // Setting null on rows without a header long-click listener clears any listener left
            // on a reused holder.
            holder.itemView.setOnLongClickListener(header == null || header.mLongListener == null ? null
                    : new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return header.mLongListener.onItemLongClick(v, holder.getAdapterPosition(), row.getData());
                }
            });
        }
    }
}
