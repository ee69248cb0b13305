package cn.com.jallatec.lib_ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of [spacing] pixels between the cells of a grid, and [edgeSpacing] pixels at its outer
 * edges; every column keeps the same width.
 */
class GridSpaceItemDecoration(private val spacing: Int, private val edgeSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // Each column gives up the same total width: two edges plus (spanCount - 1) gaps; the left
        // inset grows by (spacing - perItem) per column so neighbouring insets add up to spacing.
        val perItem = (edgeSpacing * 2 + spacing * (spanCount - 1)) / spanCount
        outRect.left = edgeSpacing + column * (spacing - perItem)
        outRect.right = perItem - outRect.left
        if (position >= spanCount) outRect.top = spacing
    }
}
