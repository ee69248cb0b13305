/*
 * Maps an ordered set of sections onto flat RecyclerView positions, where each section takes one
 * header position followed by one position per item row. setSections fills an insertion-ordered
 * map from header row to item rows. getItemCount, getItemViewType and onBindViewHolder each walk
 * that map in the same order, subtracting each section's span until the position falls inside one.
 * Subclasses supply view holders and the selected/removed handling, and the Callbacks.Listener
 * methods forward to them.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSectionModelVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSSingleRowModelVO

/**
 * RecyclerView adapter that shows each section as a header row followed by the section's item rows.
 */
abstract class SectionedAdapter<T>(sections: MutableList<SSSectionModelVO?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder?>(),
    Callbacks.Listener<T> {
    /**
     * LinkedHashMap keeps insertion order, which every position calculation depends on; headers
     * that are equal share one entry, which keeps its first position and takes the later item
     * list.
     */
    private var sections: MutableMap<SSSingleRowModelVO, MutableList<SSSingleRowModelVO>>? = null

    init {
        this.sections = LinkedHashMap<SSSingleRowModelVO, MutableList<SSSingleRowModelVO>>()
        setSections(sections)
    }

    abstract fun handleItemSelected(item: T)

    abstract fun handleItemRemoved(item: T)

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*>

    /**
     * Counts item rows only, without headers; the total is passed to every bindItem call.
     */
    private fun countItems(): Int {
        try {
            var count = 0
            if (sections != null) {
                for (items in sections!!.values) {
                    count += items.size
                }
            }
            return count
        } catch (error: SdkRuntimeError14) {
            return 0
        }
    }

    /**
     * Rebuilds the section map from the given section models, pairing each header row with its item rows
     */
    fun setSections(sections: MutableList<SSSectionModelVO?>?) {
        // Header rows and item lists are collected separately and paired by index afterwards.
        val sectionHeaders: MutableList<SSSingleRowModelVO> = java.util.ArrayList<SSSingleRowModelVO>()
        val sectionItems: MutableList<MutableList<SSSingleRowModelVO>> =
            java.util.ArrayList<MutableList<SSSingleRowModelVO>>()

        if (sections != null) {
            for (section in sections) {
                if (section != null) {
                    val singleRowModelVO = section.singleRowModelVO
                    if (singleRowModelVO != null) {
                        sectionHeaders.add(singleRowModelVO)
                    }
                }
                if (section != null) {
                    val singleRowModelVOList = section.singleRowModelVOList
                    if (singleRowModelVOList != null) {
                        // The items are copied, so later changes to the section model's list do
                        // not change the adapter's rows.
                        sectionItems.add(singleRowModelVOList.toMutableList())
                    }
                }
            }
        }

        // Runs after collection, so a null sections argument leaves the map empty.
        clearSections()

        val sectionMap = this.sections
        for (i in sectionHeaders.indices) {
            sectionMap?.put(sectionHeaders[i], sectionItems[i])
        }
    }

    override fun onItemRemoved(item: T) {
        try {
            handleItemRemoved(item)
        } catch (error: SdkRuntimeError14) {
        }
    }

    /**
     * Returns the number of rows including the header row of each section.
     */
    override fun getItemCount(): Int {
        try {
            var count = 0
            if (sections != null) {
                for (items in sections!!.values) {
                    // Sections with 2 and 0 items give (1 + 2) + (1 + 0) = 4 rows.
                    count += 1 + items.size
                }
            }
            return count
        } catch (error: SdkRuntimeError14) {
            return 0
        }
    }

    /**
     * Returns 1 if the position is a section header row and 0 if it is a section item row.
     */
    override fun getItemViewType(position: Int): Int {
        // With sections of 2 and 1 items, position 3 leaves i = 0 after the first span of 3 and
        // returns 1 at the second header; position 4 returns 0.
        var i = position
        if (sections != null) {
            for (key in sections!!.keys) {
                val items: MutableList<SSSingleRowModelVO>? = sections!![key]
                // add 1 element for the section header row
                val count = (if ((items == null)) 0 else items.size) + 1

                if (i == 0) {
                    return 1
                }

                if (i < count) {
                    return 0
                }

                i -= count
            }
        }

        // Positions beyond the last section report 0.
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        try {
            // The cast routes the call to the ItemViewHolder<Any?> overload below.
            onBindViewHolder(holder as ItemViewHolder<Any?>, i)
        } catch (error: SdkRuntimeError14) {
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createTypedViewHolder(group, viewType)!!
    }

    fun onBindViewHolder(nl: ItemViewHolder<Any?>, position: Int) {
        var i = position
        if (sections != null) {
            for (key in sections!!.keys) {
                val items: MutableList<SSSingleRowModelVO>? = sections!![key]
                // add 1 element for the section header row
                val count = (if ((items == null || items.isEmpty())) 0 else items.size) + 1

                if (i == 0) {
                    nl.bindItem(key, i, this.countItems())
                    return
                } else if (i < count) {
                    // i - 1 skips the header slot, e.g. position 4 above gives i = 1 and binds
                    // items[0] of the second section.
                    nl.bindItem((if (items == null) null else items[i - 1]), i, this.countItems())
                    return
                }

                i -= count
            }
        }
    }

    fun createTypedViewHolder(group: ViewGroup, viewType: Int): ItemViewHolder<Any?>? {
        return try {
            createItemViewHolder(group, viewType) as ItemViewHolder<Any?>
        } catch (error: SdkRuntimeError14) {
            null
        }
    }

    /**
     * Clears out the contents of the SectionedAdapter
     */
    fun clearSections() {
        try {
            if (sections != null) {
                sections!!.clear()
            }
        } catch (error: SdkRuntimeError14) {
        }
    }

    override fun onItemSelected(item: T) {
        try {
            handleItemSelected(item)
        } catch (error: SdkRuntimeError14) {
        }
    }

    override fun onBindItem(item: T, adapterPosition: Int, count: Int) {
        try {
            // item and count are ignored; only the row at adapterPosition is marked as changed.
            notifyItemChanged(adapterPosition)
        } catch (error: SdkRuntimeError14) {
        }
    }
}
