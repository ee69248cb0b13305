/*
 * A horizontal row of TextViews in which each child's index equals its item's index. setItems
 * rebuilds the children and the picked set. A tap calls toggle, which flips that index, recolours
 * its label and sends getSelectedItems to the listener. Colours and spacing come from styled
 * attributes, with defaults.
 */
package cn.com.jallatec.lib_ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of labels that toggle on tap; several may be picked at once. Each item is a label and
 * its value, and the listener gets the picked items in row order after every tap.
 */
class MultiSelectTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnSelectionChangedListener {
        fun onSelectionChanged(selected: List<Pair<String, String>>)
    }

    private var items: List<Pair<String, String>> = emptyList()
    /**
     * Indices of the picked labels. getSelectedItems sorts them, so the order of taps does not
     * change the reported order.
     */
    private val picked = linkedSetOf<Int>()
    private var listener: OnSelectionChangedListener? = null
    private var selectedColor = Color.BLACK
    private var unselectedColor = Color.GRAY
    private var spacing = 0

    init {
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.MultiSelectTabView)
        selectedColor = a.getColor(R.styleable.MultiSelectTabView_labelSelectedColor, selectedColor)
        unselectedColor = a.getColor(R.styleable.MultiSelectTabView_labelUnselectedColor, unselectedColor)
        // The default is 16dp converted to pixels, used as the start margin between labels.
        spacing = a.getDimensionPixelSize(
            R.styleable.MultiSelectTabView_tabSpacing,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        )
        a.recycle()
    }

    fun setItems(items: List<Pair<String, String>>, initiallyPicked: List<Int> = emptyList()) {
        this.items = items
        picked.clear()
        // These indices drive the initial colours, and getSelectedItems looks each one up in
        // items, so they must lie within items.
        picked.addAll(initiallyPicked)
        removeAllViews()
        items.forEachIndexed { index, item ->
            val tv = TextView(context).apply {
                text = item.first
                gravity = Gravity.CENTER
                setTextColor(if (index in picked) selectedColor else unselectedColor)
                setOnClickListener { toggle(index) }
            }
            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            // Only labels after the first get a margin, so the row has no leading gap.
            if (index > 0) lp.marginStart = spacing
            addView(tv, lp)
        }
    }

    fun setOnSelectionChangedListener(listener: OnSelectionChangedListener?) {
        this.listener = listener
    }

    fun getSelectedItems(): List<Pair<String, String>> = picked.sorted().map { items[it] }

    private fun toggle(index: Int) {
        // remove returns false when the index was not picked, so one call toggles it. For example,
        // picked {2} plus a tap on 0 gives {2, 0}, reported as items 0 and 2.
        if (!picked.remove(index)) picked.add(index)
        (getChildAt(index) as TextView).setTextColor(if (index in picked) selectedColor else unselectedColor)
        listener?.onSelectionChanged(getSelectedItems())
    }
}
