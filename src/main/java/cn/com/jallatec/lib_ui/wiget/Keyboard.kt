/*
 * A RelativeLayout that shows string keys in a RecyclerView and reports taps to one listener.
 * setKeyboardKeys hands the keys to the adapter, then finds or inflates the RecyclerView, attaches
 * the adapter and registers the tap handler. Each tap passes the tapped position and its key
 * string to OnClickKeyboardListener, if one is set.
 */
package cn.com.jallatec.lib_ui.wiget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.R
import cn.com.jallatec.lib_ui.databinding.ItemGridKeyboardBinding

class Keyboard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var gvKeyboard: RecyclerView? = null

    /**
     * Computed once, on first read, from the view's width at that moment, so later size changes
     * are not reflected. The width minus twice each of two dimens is split in three with integer
     * division. For example, width 1080 with dimens of 101 and 64 px gives (1080 - 202 - 128) / 3
     * = 250.
     */
    val itemWidth by lazy { (width - resources.getDimensionPixelOffset(R.dimen.pt101) * 2 - resources.getDimensionPixelOffset(
        R.dimen.pt64) * 2) / 3 }

    private var key = arrayOf<String>()

    private var onClickKeyboardListener: OnClickKeyboardListener? = null

    private val keyboardAdapter =
        object : BaseBindingAdapter<String, ItemGridKeyboardBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int): ItemGridKeyboardBinding {
                return ItemGridKeyboardBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun convert(
                bd: ItemGridKeyboardBinding, holder: BaseViewHolder, item: String
            ) {
                // Each item only shows its key string; convertPayloads below does nothing.
                bd.tvKeyboardKeys.text = item

            }

            override fun convertPayloads(
                bd: ItemGridKeyboardBinding, item: String, payloads: Bundle
            ) = Unit
        }

    private fun setKey(value: Array<String>) {
        key = value
        keyboardAdapter.setList(value.toList())
    }

    private fun initEvent() {
        // The listener field is read at tap time, so a listener set after the keys still gets
        // taps; with no listener the tap is dropped.
        keyboardAdapter.setOnItemClickListener { _, _, position ->
            onClickKeyboardListener?.onKeyClick(position,
                keyboardAdapter.getItem(position))
        }

    }


    fun getGvKeyboard(): RecyclerView? {
        return gvKeyboard
    }

    /**
     * Swapping the view here does not attach the adapter or tap handler; only initKeyboardView
     * does that.
     */
    fun setGvKeyboard(gvKeyboard: RecyclerView?) {
        this.gvKeyboard = gvKeyboard
    }


    private fun initKeyboardView() {
        // Looks for an existing gv_keyboard child first so later calls reuse it; view_keyboard is
        // inflated only when none is found, and the cast throws if the view found is not a
        // RecyclerView.
        val view = (findViewById<View>(R.id.gv_keyboard)
            ?: inflate(context, R.layout.view_keyboard, this).findViewById<View>(R.id.gv_keyboard)) as RecyclerView
        gvKeyboard = view
        gvKeyboard?.adapter = keyboardAdapter
        initEvent()
    }


    fun setOnClickKeyboardListener(onClickKeyboardListener: OnClickKeyboardListener?) {
        this.onClickKeyboardListener = onClickKeyboardListener
    }


    /**
     * Keys are set before the view is inflated. The first call inflates view_keyboard into this
     * layout; each call rebinds the adapter.
     */
    fun setKeyboardKeys(key: Array<String>) {
        setKey(key)
        initKeyboardView()
    }


    interface OnClickKeyboardListener {
        fun onKeyClick(position: Int, value: String)
    }
}
