/*
 * RecyclerView row holder that shows a title and passes taps on its row to an optional listener as
 * the row's adapter position. A tap goes from the listener set in init, through dispatchClick, to
 * onClick.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import my.com.elnefen.SSMobileWalletCore.R

class ParameterViewHolder(private val listener: OnItemClickListener?, view: View) : RecyclerView.ViewHolder(view), View.OnClickListener, View.OnLongClickListener {
    @JvmField
    var titleView: TextView

    private fun dispatchClick(view: View) {
        try {
            onClick(view)
        } catch (e: ItemViewHolderException) {
        }
    }

    init {
        titleView = view.findViewById(R.id.sdk_viewholder_item_title)
        view.setOnClickListener(object : View.OnClickListener {
            override // android.view.View.OnClickListener
            fun onClick(view: View) {
                this@ParameterViewHolder.dispatchClick(view)
            }
        })
    }

    override // android.view.View.OnClickListener
    fun onClick(view: View) {
        try {
            val onItemClickListener = listener
            // A null listener drops the tap. Otherwise adapterPosition is passed on unchanged, and
            // it can be RecyclerView.NO_POSITION (-1) while the row is being removed.
            onItemClickListener?.onItemClick(adapterPosition)
        } catch (e: ItemViewHolderException) {
        }
    }

    override // android.view.View.OnLongClickListener
    /**
     * Returns true, reporting the long press as handled.
     */
    fun onLongClick(view: View): Boolean {
        try {
            return true
        } catch (e: ItemViewHolderException) {
            return false
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
