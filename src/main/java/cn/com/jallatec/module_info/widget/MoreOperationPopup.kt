/*
 * Shows a list of order actions in a popup anchored to a view, with an arrow pointing at that
 * view. setItems fills a RecyclerView adapter, and showAt or showAsTop measures the content and
 * places it above or below the anchor. A tapped row dismisses the popup and passes the row view,
 * currentPosition and the action to onItemClickListener. currentPosition is set by showAt and read
 * only when a row is tapped, so the callback reports the position from the latest showAt call.
 */
package cn.com.jallatec.module_info.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.RecycleViewDivider
import cn.com.jallatec.lib_util.ext.click
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_info.databinding.ItemOrderMorePopupBinding
import cn.com.jallatec.module_info.databinding.OrderMoreOperationViewBinding

class MoreOperationPopup( context: Context) : PopupWindow(context) {

    /** 父视图传过来的当前下标，点击回调时原样带回 */
    var currentPosition: Int = 0

    /** 点击回调：view 是被点击的 item 视图，position 是当前行下标，action 是被点击的按钮数据 */
    var onItemClickListener: ((View, Int, OrderActionView.Action) -> Unit)? = null

    private val binding: OrderMoreOperationViewBinding

    private val mAdapter :BaseBindingAdapter<OrderActionView.Action, ItemOrderMorePopupBinding>
    init {
        binding = OrderMoreOperationViewBinding.inflate(LayoutInflater.from(context),null,false)
        contentView = binding.root

        // Focusable plus outside-touchable lets a tap outside the window or the Back key close it,
        // and the transparent background keeps the layout's own look.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        mAdapter= object : BaseBindingAdapter<OrderActionView.Action, ItemOrderMorePopupBinding>() {
            override fun convertPayloads(
                bd: ItemOrderMorePopupBinding,
                item:  OrderActionView.Action,
                payloads: Bundle
            ) {

            }

            override fun createBinding(parent: ViewGroup, viewType: Int): ItemOrderMorePopupBinding {
                return ItemOrderMorePopupBinding.inflate(LayoutInflater.from(context),parent,false)
            }

            override fun convert(
                bd: ItemOrderMorePopupBinding,
                holder: BaseViewHolder,
                item: OrderActionView.Action
            ) {
                bd.root.text=item.title
                // The popup is dismissed first and the listener called after. currentPosition is
                // read at tap time, not when the row was bound, so rows bound earlier still report
                // the latest position.
                bd.root.click {
                    dismiss()
                    onItemClickListener?.invoke(it,currentPosition,item)
                }
            }

        }
        binding.rcItems.adapter=mAdapter
        // Each row is separated by a divider in the white_30 color taken from the base module's
        // resources.
        binding.rcItems.addItemDecoration(RecycleViewDivider(context, 0,2,context.getColor(R.color.white_30)))

    }


    /** 传入数据，渲染到 RecyclerView */
    fun setItems(data: List<OrderActionView.Action>) {
        mAdapter.setList(data)
    }

    /** 设置整个 popup 的点击事件，携带 position 与被点击的 item */
    fun setOnItemClick(listener: (View, Int, OrderActionView.Action) -> Unit) {
        onItemClickListener = listener
    }


    /**
     * 根据 view 在屏幕中的位置和 topBarrier 自动选择上下方向展示气泡。
     *
     * @param view 触发视图
     * @param position  当前 item 在列表里的下标，点击回调时原样带回
     * @param topBarrier 上半区边界，view 距其不足 100 像素时改为向下展示
     */
    fun showAt(view: View,position: Int, topBarrier: Int) {
        currentPosition = position
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        // The popup has not been laid out yet, so its natural height is measured here to place its
        // bottom edge at the anchor's top.
        binding.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val popHeight = binding.root.measuredHeight
        // For example, with topBarrier 200 and the anchor's top at 350, 350 >= 300 holds, so with
        // popHeight 240 the popup's top sits at 110 and it ends at the anchor, with the down arrow
        // shown. An anchor at 250 falls through to the drop-down below it.
        if (location[1] >= topBarrier + 100) {
            binding.arrowDown.visibility = View.VISIBLE
            binding.arrowUp.visibility = View.GONE
            showAtLocation(
                view,
                Gravity.NO_GRAVITY,
                location[0],
                location[1]  - popHeight
            )
        } else {
            binding.arrowDown.visibility = View.GONE
            binding.arrowUp.visibility = View.VISIBLE
            showAsDropDown(view)
        }
    }


    /**
     * 固定在 view 上方展示（不根据列表位置判断）。
     */
    fun showAsTop(view: View) {
        // Unlike showAt, this leaves currentPosition unchanged, so a later tap reports whatever
        // showAt last stored, or 0.
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        binding.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val popHeight = binding.root.measuredHeight
        binding.arrowDown.visibility = View.VISIBLE
        binding.arrowUp.visibility = View.GONE
        // 0 is the value of Gravity.NO_GRAVITY, so x and y are taken as screen coordinates, just
        // as in showAt.
        showAtLocation(
            view,
            0,
            location[0],
            location[1]  - popHeight
        )
    }


}
