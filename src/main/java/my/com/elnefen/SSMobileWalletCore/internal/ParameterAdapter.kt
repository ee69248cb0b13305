/*
 * Shows a list of SSParameterVO entries as RecyclerView rows with each parameter name as the text,
 * and hands a tapped entry to the subclass through onParameterSelected. createItemViewHolder
 * inflates one row layout and registers the adapter as each ParameterViewHolder's click listener.
 * Taps therefore come back into onItemClick with the row position. Taps are throttled to one per
 * 600 ms.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO

internal abstract class ParameterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>,
    ParameterViewHolder.OnItemClickListener {
    private var items: List<SSParameterVO> = mutableListOf()
    private var textColor = 0
    /**
     * Because this starts at construction time, a tap within 600 ms of creating the adapter is
     * also ignored.
     */
    private var lastClickTime: Long = System.currentTimeMillis()

    constructor(prListItem: List<SSParameterVO>) : super() {
        items = prListItem
        this.textColor = 0
    }

    constructor(items: List<SSParameterVO>, textColor: Int) : super() {
        this.items = items
        this.textColor = textColor
    }

    override fun onItemClick(position: Int) {
        try {
            val currentTime = System.currentTimeMillis()
            // Example: a tap at t=1000 is accepted. A tap at 1400 is dropped (400 < 600) and does
            // not move lastClickTime, so a tap at 1650 is accepted (650 >= 600).
            if (currentTime - lastClickTime < 600)
                return
            lastClickTime = currentTime
            // The position indexes items directly, so it must lie within 0 until items.size.
            onParameterSelected(items[position])
        } catch (fault: ParameterAdapterFault) {
        }
    }


    override fun getItemCount(): Int {
        var itemCount = 0

        try {
            itemCount = this.items.size
        } catch (fault: ParameterAdapterFault) {
        }

        return itemCount
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        try {
            // The cast expects every holder to have been made by createItemViewHolder.
            onBindViewHolder(viewHolder as ParameterViewHolder, position)
        } catch (fault: ParameterAdapterFault) {
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null

        try {
            viewHolder = createItemViewHolder(viewGroup, viewType)
        } catch (fault: ParameterAdapterFault) {
        }

        // RecyclerView needs a non-null holder, so a null from createItemViewHolder or its
        // overrides ends in a NullPointerException here.
        return viewHolder!!
    }


    open fun onBindViewHolder(
        itemViewHolder: ParameterViewHolder,
        position: Int
    ) {
        val item = items[position]
        itemViewHolder.titleView.text = item.paramName

        // A colour of 0, which the one-argument constructor sets, keeps the colour from the row
        // layout.
        if (this.textColor != 0) {
            itemViewHolder.titleView.setTextColor(this.textColor)
        }
    }


    open fun createItemViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ParameterViewHolder? {
        var itemViewHolder: ParameterViewHolder? = null

        try {
            val rootView = LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.ss_view_recyclerview_item, viewGroup, false)

            // Passing this makes row taps call onItemClick on this adapter.
            itemViewHolder = ParameterViewHolder(this, rootView)
        } catch (fault: ParameterAdapterFault) {
        }

        return itemViewHolder
    }

    abstract fun onParameterSelected(parameterVO: SSParameterVO)
}
