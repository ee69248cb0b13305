/*
 * Serves as a base RecyclerView adapter over a list of items. onCreateViewHolder goes through
 * createItemViewHolder to the subclass's newHolder, and onBindViewHolder hands each item, its
 * position and the item count to ItemViewHolder.bindItem. Holders report back through the
 * ItemListener methods, which forward toggles to updateItem and selections to handleItemClick, the
 * latter throttled by a shared last-click time.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ImmutableList<T> extends RecyclerView.Adapter
        implements ItemViewHolder.ItemListener<T> {

    /**
     * Held by reference, not copied, so clear empties the same list the caller passed in.
     */
    private List<T> items = new ArrayList<>();
    /**
     * Starts at construction time, so a selection within 600 ms of creating the adapter is
     * ignored.
     */
    private long lastClickTime = System.currentTimeMillis();

    public ImmutableList(List<T> items) {
        this.items = items;
    }

    public void setItems(List<T> items) {
        try {
            this.items = items;
        } catch (ListAdapterException ignored) {
        }
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        try {
            // A null list counts as empty, so no rows are shown.
            if (items != null) {
                return items.size();
            }
            return 0;
        } catch (ListAdapterException ignored) {
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Holders come from newHolder, which returns ItemViewHolder, so this cast holds for
            // holders this adapter creates.
            onBindViewHolder((ItemViewHolder) holder, position);
        } catch (ListAdapterException ignored) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createItemViewHolder(parent, viewType);
        } catch (ListAdapterException ignored) {
        }
        return null;
    }

    public abstract ItemViewHolder newHolder(ViewGroup parent, int type);

    public abstract void updateItem(T item, boolean toggleValue);

    // Clear all items
    public void clear() {
        if (items != null) {
            items.clear();
        }
    }

    public void onBindViewHolder(ItemViewHolder holder, int position) {
        try {
            holder.bindItem(items.get(position), position, getItemCount());
        } catch (ListAdapterException ignored) {
        }
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        try {
            return newHolder(parent, viewType);
        } catch (ListAdapterException ignored) {
        }
        return null;
    }

    public abstract void handleItemClick(T item);

    @Override
    public void onItemSelected(T item) {
        try {
            long now = System.currentTimeMillis();

            // lastClickTime moves only when a click is handled. Clicks at 1000, 1400 and 1700 ms
            // run the first and third, since 400 < 600 and 700 >= 600.
            if (now - lastClickTime >= 600L) {
                lastClickTime = now;
                handleItemClick(item);
            }
        } catch (ListAdapterException ignored) {
        }
    }

    @Override
    public void onItemToggled(T item, boolean isChecked) {
        try {
            updateItem(item, isChecked);
        } catch (ListAdapterException ignored) {
        }
    }

    @Override
    public void onItemRemoved(T item) {}
}
