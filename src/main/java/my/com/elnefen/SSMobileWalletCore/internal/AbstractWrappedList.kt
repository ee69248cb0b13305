package my.com.elnefen.SSMobileWalletCore.internal

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows report what the user does with them: a toggle, a click, and an amount
 * limit moved on its slider or typed in. The screen using it makes the rows ([newHolder]) and acts on
 * the reports.
 */
abstract class AbstractWrappedList<T>(private val items: List<T>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun newHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<T>?

    abstract fun onItemToggled(item: T, isOn: Boolean)

    abstract fun onItemClicked(item: T)

    abstract fun onAmountLimitChanged(item: T)

    abstract fun onAmountLimitEdited(item: T)

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = newHolder(parent, viewType)!!

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        (holder as ItemViewHolder<T>).bindItem(items!![position], position, itemCount)
    }
}
