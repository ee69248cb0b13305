/*
 * Sets RecyclerView item spacing from four pixel values set through chained builder calls. In a
 * grid, the left value is split across columns and rows after the first get the top value; in
 * other layouts, first, last and middle items get different offsets, or with onlyMiddle just a gap
 * below each item but the last.
 */
package cn.com.jallatec.lib_ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ItemGapDecoration(private var onlyMiddle: Boolean = false) : RecyclerView.ItemDecoration() {
    /**
     * Pixel sizes, all 0 until set by the builder methods.
     */
    private var top = 0
    private var bottom = 0
    private var left = 0
    private var right = 0
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        if (parent.layoutManager is GridLayoutManager) {
            var gridLayoutManager = parent.layoutManager as GridLayoutManager

            var spanCount = gridLayoutManager.spanCount

            // Column index, assuming each item spans one cell.
            val column: Int = position % spanCount

            // The grid's outer edges get no side offset. With spanCount 4 and left 40, columns get
            // 0/30, 10/20, 20/10 and 30/0 (integer division).
            if (0 <= column) {
                outRect.left = column * left / spanCount
                outRect.right = left - (column + 1) * left / spanCount
            }

            // The first row gets no top offset; right and bottom are not used in a grid.
            if (position >= spanCount) {
                outRect.top = this.top
            }
        } else {
            if (!onlyMiddle) {
                // Example with top 8 and bottom 4: a single item gets 12 above and below, the
                // first item 12 above only, the last 12 below only, and middle items 8 above, 4
                // below and left and right on the sides.
                if (state.itemCount == 1) {
                    outRect.top = top + bottom
                    outRect.bottom = top + bottom
                    return
                }
                if (position == 0) {
                    outRect.top = top + bottom
                    return
                }
                if (position == state.itemCount - 1) {
                    outRect.bottom = top + bottom
                    return
                }

                outRect.top = this.top
                outRect.left = this.left
                outRect.right = right
                outRect.bottom = bottom
            } else {
                // Every item except the last gets top plus bottom below it as a gap.
                if (position != state.itemCount - 1) {
                    outRect.bottom = top + bottom
                }
            }

        }


    }

    /**
     * px
     */
    fun top(top: Int): ItemGapDecoration {
        this.top = top
        return this
    }

    fun bottom(bottom: Int): ItemGapDecoration {
        this.bottom = bottom
        return this
    }

    fun left(left: Int): ItemGapDecoration {
        this.left = left
        return this
    }

    fun right(right: Int): ItemGapDecoration {
        this.right = right
        return this
    }


    fun tb(tb: Int): ItemGapDecoration {
        top(tb)
        bottom(tb)
        return this
    }

    fun lr(lr: Int): ItemGapDecoration {
        left(lr)
        right(lr)
        return this
    }

    /**
     * Vertical fills top and bottom, horizontal fills left and right.
     */
    fun interval(vertical: Int, horizontal: Int): ItemGapDecoration {
        left(horizontal).right(horizontal).top(vertical).bottom(vertical)
        return this
    }

    fun interval(value: Int): ItemGapDecoration {

        left(value).right(value).top(value).bottom(value)
        return this
    }

    fun all(value: Int): ItemGapDecoration {
        top = value
        left = value
        right = value
        bottom = value
        return this
    }
}
