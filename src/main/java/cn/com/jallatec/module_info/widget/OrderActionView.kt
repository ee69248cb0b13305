/*
 * Shows up to two order action buttons and a More button for a list of Action values, and reports
 * taps through one listener. setActionData stores the list, and initView maps actions[0] to
 * tvOrderAction2 and actions[1] to tvOrderAction1. With three or more actions, the rest go into
 * mHiddenActions and tvMore appears. Click handlers are bound in onAttachedToWindow and read the
 * listener and list at tap time, so setOnActionListener may be called before or after attaching.
 * fillPopupData copies mHiddenActions into a MoreOperationPopup.
 */
package cn.com.jallatec.module_info.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cn.com.jallatec.lib_ui.ext.click
import cn.com.jallatec.lib_ui.ext.gone
import cn.com.jallatec.lib_ui.ext.visible
import cn.com.jallatec.lib_util.ext.clickWithTrigger
import cn.com.jallatec.module_info.databinding.OrderActionViewBinding

class OrderActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
    ) : LinearLayout(context, attrs) {

        /**
         * title is the text shown on a button or popup row. actionType is one of the constants
         * below, with ACTION_MORE marking the More button rather than a real order action.
         */
        data class Action(
            val title: String,
            val actionType: Int
        ) {
            companion object {
                const val ACTION_BUY_AGAIN = 0  // 再次购买
                const val ACTION_REFUND = 1   // 申请退款
                const val ACTION_DELETE = 2    // 删除订单
                const val ACTION_REMIND = 3    // 提醒发货
                const val ACTION_RECEIVE = 4   // 确认收货
                const val ACTION_TO_PAY = 5    // 去支付
                const val ACTION_CANCEL = 6    // 取消订单
                const val ACTION_LOGISTICS = 7 // 查看物流
                const val ACTION_EVALUATION = 8 // 评价
                const val ACTION_MORE = -1 // 更多
                const val ACTION_REFUND_DETAIL = 11 // 退款详情

            }
        }

        /**
         * Inflating with this view as parent attaches the layout's views to this LinearLayout on
         * first access.
         */
        private val binding: OrderActionViewBinding by lazy {
            OrderActionViewBinding.inflate(
                LayoutInflater.from(context),
                this,
            )
        }

        private var mActions: List<Action>? = null
    var mHiddenActions: List<Action>? = null

        private var mOnActionListener: ((View, Action) -> Unit)? = null

        fun setActionData(actions: List<Action>?) {
            this.mActions = actions
            initView()
        }


    fun fillPopupData(window: MoreOperationPopup) {
        // With no hidden actions stored, this returns without touching the popup, which keeps its
        // previous items.
        window.setItems(mHiddenActions ?: return)
    }


        fun initView() {
            // A null list leaves the buttons as they are.
            val actions = mActions ?: return

            when (actions.size) {
                0 -> {
                    binding.tvOrderAction2.gone()
                    binding.tvOrderAction1.gone()
                    binding.tvMore.gone()
                }
                1 -> {
                    binding.tvOrderAction2.text = actions[0].title
                    binding.tvOrderAction2.visible()
                    binding.tvOrderAction1.gone()
                    binding.tvMore.gone()
                }
                2 -> {
                    binding.tvOrderAction2.text = actions[0].title
                    binding.tvOrderAction2.visible()
                    binding.tvOrderAction1.text = actions[1].title
                    binding.tvOrderAction1.visible()
                    binding.tvMore.gone()
                }
                else -> {
                    binding.tvOrderAction2.text = actions[0].title
                    binding.tvOrderAction2.visible()
                    binding.tvOrderAction1.text = actions[1].title
                    binding.tvOrderAction1.visible()
                    binding.tvMore.visible()

                    // This is a view of the caller's list from index 2, not a copy. For five
                    // actions it holds actions 2 to 4.
                    mHiddenActions = actions.subList(2, actions.size)

                }
            }
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()

            // The two action buttons use clickWithTrigger. More uses plain click and sends a new
            // Action with ACTION_MORE instead of an item from the list.
            binding.tvOrderAction1.clickWithTrigger {
                mOnActionListener?.invoke(it,mActions!![1])
            }

            binding.tvOrderAction2.clickWithTrigger {
                mOnActionListener?.invoke(it,mActions!![0])
            }

            binding.tvMore.click {
                mOnActionListener?.invoke(it,Action("More", Action.ACTION_MORE))
            }
        }



        fun setOnActionListener(listener: (View, Action) -> Unit) {
            mOnActionListener = listener
        }

    fun showPopUp() {

    }
}
