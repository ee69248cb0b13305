/*
 * Paints a thin divider under each visible row of a RecyclerView during onDraw, spanning the list
 * width minus its padding and a pt40 inset on each side. Dimensions are read from the fragment's
 * resources on every draw.
 */
package cn.com.jallatec.module_message.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_base.R

/**
 * Thin divider below each vehicle message row, inset pt40 on both sides like the other message
 * lists.
 */
class VehicleNewsItemDecoration(private val fragment: Fragment) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = Color.parseColor("#1AFFFFFF")
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val resources = fragment.resources
        val inset = resources.getDimensionPixelSize(R.dimen.pt40)
        val left = parent.paddingLeft + inset
        val right = parent.measuredWidth - parent.paddingRight - inset
        for (index in 0 until parent.childCount) {
            val child: View = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line starts below the row's bottom margin and is pt2 tall; onDraw paints beneath
            // the rows, so anything covering that strip hides it.
            val top = child.bottom + params.bottomMargin
            val bottom = top + resources.getDimensionPixelSize(R.dimen.pt2)
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
    }
}
