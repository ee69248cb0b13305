package cn.com.jallatec.module_discover.ui

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Collections

/**
 * Drag to reorder the picked photos of a post; dropping a photo below the grid deletes it. The
 * add-photo placeholder (no uri and no path) neither moves nor takes another photo's place.
 */
class DragCallBack(
    private val adapter: BaseQuickAdapter<AcoPhoto, *>,
    private var list: MutableList<AcoPhoto>
) : ItemTouchHelper.Callback() {

    interface DragListener {
        /** The dragged photo is (true) or is no longer (false) over the delete area. */
        fun deleteState(delete: Boolean)

        /** A drag started (true) or ended (false). */
        fun dragState(start: Boolean)

        /** The photo at position was dropped on the delete area and removed. */
        fun remove(position: Int)

        /** The drag is over and the list is in its final order. */
        fun clearView() {}
    }

    private var dragListener: DragListener? = null
    private var overDelete = false

    fun setDragListener(listener: DragListener) {
        dragListener = listener
    }

    /** The list the reorders and deletions apply to, when the screen replaces it. */
    fun setDate(data: List<AcoPhoto>?) {
        if (data is MutableList<AcoPhoto>) {
            list = data
        }
    }

    private fun isPhoto(position: Int): Boolean {
        val item = adapter.data.getOrNull(position) ?: return false
        return item.uri != null || !item.path.isNullOrEmpty()
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (!isPhoto(viewHolder.bindingAdapterPosition)) return makeMovementFlags(0, 0)
        val drag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(drag, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from < 0 || to < 0 || !isPhoto(to)) return false
        Collections.swap(adapter.data, from, to)
        if (list !== adapter.data && from < list.size && to < list.size) {
            Collections.swap(list, from, to)
        }
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isLongPressDragEnabled(): Boolean = false

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            overDelete = false
            dragListener?.dragState(true)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (actionState != ItemTouchHelper.ACTION_STATE_DRAG || !isCurrentlyActive) return
        // Below the grid's bottom edge is the delete area.
        val over = viewHolder.itemView.bottom + dY >= recyclerView.height
        if (over != overDelete) {
            overDelete = over
            dragListener?.deleteState(over)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val position = viewHolder.bindingAdapterPosition
        if (overDelete && position >= 0 && isPhoto(position)) {
            val removed = adapter.data[position]
            adapter.removeAt(position)
            if (list !== adapter.data) list.remove(removed)
            dragListener?.remove(position)
        }
        overDelete = false
        dragListener?.deleteState(false)
        dragListener?.dragState(false)
        dragListener?.clearView()
    }
}
