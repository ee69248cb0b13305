/*
 * Flattens an ordered map of section names to item lists into one RecyclerView list, where each
 * section gives a header row followed by its items. getItemCount, getItemViewType and
 * onBindViewHolder each walk the sections in map order with a running offset, turning a flat
 * position into a section and an index inside it. Subclasses create the holders and decide what
 * updateItem and insertItem do; the removal and selection listener callbacks forward to those two
 * methods.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Uses the raw RecyclerView.Adapter type, so holders arrive as RecyclerView.ViewHolder and are
 * cast to ItemViewHolder when bound.
 */
public abstract class GroupedAdapter<T> extends RecyclerView.Adapter implements ItemViewHolder.ItemListener<T> {

    /**
     * Held by reference, so clear and addItems change whatever map was passed in; positions come
     * from the map's iteration order, which LinkedHashMap keeps as insertion order.
     */
    public Map<String, List<T>> sections = new LinkedHashMap<>();

    public GroupedAdapter(Map<String, List<T>> sections) {
        setSections(sections);
    }

    public void setSections(Map<String, List<T>> sections) {
        try {
            this.sections = sections;
        } catch (WalletAccessException e) {
        }
    }

    /**
     * Counts items only, without headers; a null map gives 0. Example: sections A=[a1,a2] and
     * B=[b1] give 3.
     */
    public int countItems() {
        try {
            if (this.sections != null) {
                int count = 0;
                for (List<T> items : this.sections.values()) {
                    count += items.size();
                }
                return count;
            }
        } catch (WalletAccessException e) {
        }
        return 0;
    }

    @Override
    public void onItemRemoved(T item) {
        try {
            updateItem(item);
        } catch (WalletAccessException e) {
        }
    }

    /**
     * Adds one header row per section: with the same example, 2+1 plus 1+1 gives 5 rows, and a
     * null map gives 0.
     */
    @Override
    public int getItemCount() {
        int itemCount = 0; // Initialize item count

        if (sections != null) {
            for (List<T> items : sections.values()) {
                itemCount += items.size() + 1; // Add section header count
            }
        }

        return itemCount;
    }

    /**
     * Returns 1 for a header and 0 for an item row; a position past the last section also yields
     * 0. Example: in the five-row list, position 3 equals B's offset, so it is a header.
     */
    @Override
    public int getItemViewType(int position) {
        // Initialize viewType
        int viewType = 0;

        try {
            // Use a local variable for offset to determine viewType
            int offset = 0;

            if (sections != null) {
                for (String key : sections.keySet()) {
                    List<T> items = sections.get(key);
                    int itemCount = items.size() + 1;

                    if (position == offset) {
                        viewType = 1; // Section header type
                        break; // Exit the loop once section header is found
                    } else if (position < offset + itemCount) {
                        viewType = 0; // Normal item type
                        break; // Exit the loop once normal item is found
                    }

                    offset += itemCount; // Update offset for next iteration
                }
            }
        } catch (WalletAccessException e) {
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            onBindViewHolder((ItemViewHolder) holder, position);
        } catch (WalletAccessException e) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return createHolder(parent, viewType);
        } catch (WalletAccessException e) {
        }
        return null;
    }

    /**
     * An existing section gets the new items appended to its list, which must therefore be
     * mutable, and that path returns before notifyDataSetChanged. A new section is added to the
     * end of the map and triggers a full refresh.
     */
    public void addItems(String section, List<T> items) {
        try {
            for(String key: sections.keySet()) {
                if(Objects.equals(key, section)) {
                    List<T> value = sections.get(key);
                    value.addAll(items);
                    sections.put(key, value);
                   return;
                }
            }
            sections.put(section, items);
            this.notifyDataSetChanged();
        } catch (WalletAccessException e) {
        }
    }

    // Binds with the position relative to the start of the matching section
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Example: position 4 in the five-row list passes A (offset becomes 3), is not B's header,
        // and binds items.get(4-3-1), which is b1, with relative position 1.
        int offset = 0;

        if (sections != null) {
            for (String key : sections.keySet()) {
                List<T> items = sections.get(key);
                int itemCount = items.size() + 1;

                if (position == offset) {
                    // A header binds the section name with relative position 0; the third
                    // argument, countItems, is the total number of items across all sections,
                    // headers excluded.
                    holder.bindItem(key, position - offset, countItems());
                    break;
                } else if (position < offset + itemCount) {
                    // The extra minus one skips the header row, so a section's first item is index
                    // 0 in its list but has relative position 1.
                    holder.bindItem(items.get(position - offset - 1), position - offset, countItems());
                    break;
                } else {
                    offset += itemCount;
                }
            }
        }
    }

    public abstract void updateItem(T item);

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        try {
            return createItemHolder(parent, viewType);
        } catch (WalletAccessException e) {
        }
        return null;
    }

    public abstract ItemViewHolder createItemHolder(ViewGroup parent, int viewType);

    public abstract void insertItem(T item);

    /**
     * Empties the shared map in place and does not notify the adapter.
     */
    public void clear() {
        if (sections != null) {
            sections.clear();
        }
    }

    @Override
    public void onItemSelected(T item) {
        try {
            insertItem(item);
        } catch (WalletAccessException e) {
        }
    }
}
