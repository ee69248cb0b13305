/*
 * Adds space between list rows through getItemOffsets.
 */
package cn.com.jallatec.module_discover.ui

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_base.R

/**
 * A pt10 gap between category rows; none above the first.
 */
class Type1ItemDecoration(private val fragment: Fragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and NO_POSITION (-1, a view being removed) both fail the > 0 test, so neither
        // gets the gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = fragment.resources.getDimensionPixelSize(R.dimen.pt10)
        }
    }
}
