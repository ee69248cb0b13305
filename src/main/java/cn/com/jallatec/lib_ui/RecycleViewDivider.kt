/*
 * Reserves space after each item in getItemOffsets and paints that space in onDraw, so the two
 * must agree on side and size. The orientation is checked once, at construction.
 */
package cn.com.jallatec.lib_ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of [dividerHeight] pixels in [dividerColor] after every item: below it in a vertical
 * list ([orientation] LinearLayoutManager.VERTICAL), to its right in a horizontal one.
 */
class RecycleViewDivider(
    context: Context,
    private val orientation: Int,
    private val dividerHeight: Int,
    dividerColor: Int
) : RecyclerView.ItemDecoration() {

    /**
     * FILL style makes drawRect cover the whole reserved strip.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    init {
        // Any other value makes require throw IllegalArgumentException, so the two branches below
        // cover every case.
        require(orientation == LinearLayoutManager.VERTICAL || orientation == LinearLayoutManager.HORIZONTAL) {
            "orientation must be LinearLayoutManager.VERTICAL or HORIZONTAL"
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The last item gets this bottom space too, so a divider follows it as well.
            outRect.set(0, 0, 0, dividerHeight)
        } else {
            outRect.set(0, 0, dividerHeight, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The strip starts below the child's bottom margin, where the reserved space
                // begins, and spans the parent's width inside its padding.
                val top = child.bottom + params.bottomMargin
                c.drawRect(
                    parent.paddingLeft.toFloat(), top.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (top + dividerHeight).toFloat(), paint
                )
            } else {
                // Mirrors the vertical case: a strip dividerHeight wide to the right of the
                // child's margin, spanning the height inside the padding.
                val left = child.right + params.rightMargin
                c.drawRect(
                    left.toFloat(), parent.paddingTop.toFloat(),
                    (left + dividerHeight).toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint
                )
            }
        }
    }
}
