/*
 * Lays out every adapter item on each layout pass and records the total content height. scrolled
 * holds the scroll offset, and onLayoutChildren and scrollVerticallyBy both keep it within
 * 0..contentHeight - height.
 */
package cn.com.jallatec.lib_ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out left to right and starts a new line when the next one does not fit; scrolls
 * vertically when the lines are taller than the list.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    private var scrolled = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            scrolled = 0
            contentHeight = 0
            return
        }
        val maxRight = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            // The x > paddingLeft test keeps an item wider than the row at the row's start,
            // instead of wrapping it below an empty line. For example, with 300 px available and
            // widths 120, 120, 120, the third item starts at 240; 360 exceeds 300, so it moves to
            // the next row.
            if (x + w > maxRight && x > paddingLeft) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            layoutDecoratedWithMargins(view, x, y - scrolled, x + w, y + h - scrolled)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
        contentHeight = y + lineHeight + paddingBottom
        val previous = scrolled
        // If the content shrank, the old offset may pass the new maximum. Children were placed
        // with the old offset, so they shift by the difference.
        scrolled = scrolled.coerceIn(0, maxOf(0, contentHeight - height))
        offsetChildrenVertical(previous - scrolled)
    }

    override fun canScrollVertically(): Boolean = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val max = maxOf(0, contentHeight - height)
        // Example: content 800, height 500, offset 280 and dy 50 give a target of 300 and return
        // 20, the part of the scroll actually used.
        val target = (scrolled + dy).coerceIn(0, max)
        val consumed = target - scrolled
        scrolled = target
        offsetChildrenVertical(-consumed)
        return consumed
    }
}
