/*
 * Applies the same button layout as OrderActionView on an order detail screen, with tvBtn2 and
 * tvBtn1 as the two visible buttons. There are two differences: the whole view is hidden when the
 * list is empty, and a lone action gets a separate rounded background on tvBtn2. mBtn2Background
 * keeps tvBtn2's inflated background, so the two-action and many-action cases can put it back
 * after the one-action case replaced it. Taps reach the listener as in OrderActionView, and
 * fillPopupData feeds mHiddenActions to a MoreOperationPopup.
 */
package cn.com.jallatec.module_info.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import cn.com.jallatec.lib_ui.ext.click
import cn.com.jallatec.lib_ui.ext.gone
import cn.com.jallatec.lib_ui.ext.visible
import cn.com.jallatec.lib_util.ext.clickWithTrigger
import cn.com.jallatec.module_info.R
import cn.com.jallatec.module_info.databinding.OrderDetailActionViewBinding

class OrderDetailActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
    ) : LinearLayout(context, attrs) {



        private val binding: OrderDetailActionViewBinding by lazy {
            OrderDetailActionViewBinding.inflate(
                LayoutInflater.from(context),
                this,
            )
        }

        private var mActions: List<OrderActionView.Action>? = null
        /**
         * Reading binding here forces the lazy inflation during construction. It captures the
         * layout's original tvBtn2 background before initView can change it.
         */
        private val mBtn2Background = binding.tvBtn2.background
    var mHiddenActions: List<OrderActionView.Action>? = null

        private var mOnActionListener: ((View, OrderActionView.Action) -> Unit)? = null

        fun setActionData(actions: List<OrderActionView.Action>?) {
            this.mActions = actions
            initView()
        }


    fun fillPopupData(window: MoreOperationPopup) {
        // This returns without calling setItems when nothing is hidden, leaving the popup's
        // previous rows.
        window.setItems(mHiddenActions ?: return)
    }


        fun initView() {
            val actions = mActions ?: return

            // actions[0] always goes to tvBtn2 and actions[1] to tvBtn1. With 3 actions,
            // mHiddenActions holds only [2]. With no actions the view hides, so no button is left
            // to tap.
            visible(actions.isNotEmpty())
            when (actions.size) {
                // visible(false) above has already hidden the view, so the buttons keep their old
                // state.
                0 -> return
                1 -> {
                    binding.tvBtn2.text = actions[0].title
                    // This replaces the normal background for a single button. The cases with two
                    // or more actions restore mBtn2Background.
                    binding.tvBtn2.background= ResourcesCompat.getDrawable(resources, R.drawable.rect_round_4_order_one_action, null)
                    binding.tvBtn1.gone()
                    binding.tvMore.gone()
                }
                2 -> {
                    binding.tvBtn2.text = actions[0].title
                    binding.tvBtn2.background = mBtn2Background
                    binding.tvBtn1.text = actions[1].title
                    binding.tvBtn1.visible()
                    binding.tvMore.gone()
                }
                else -> {
                    binding.tvBtn2.text = actions[0].title
                    binding.tvBtn2.background = mBtn2Background
                    binding.tvBtn1.text = actions[1].title
                    binding.tvBtn1.visible()
                    binding.tvMore.visible()

                    mHiddenActions = actions.subList(2, actions.size)

                }
            }

        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()

            binding.tvBtn1.clickWithTrigger {
                mOnActionListener?.invoke(it,mActions!![1])
            }

            binding.tvBtn2.clickWithTrigger {
                mOnActionListener?.invoke(it,mActions!![0])
            }

            binding.tvMore.click {
                // More sends a new Action with ACTION_MORE rather than a list item, so the
                // listener tells it apart by actionType.
                mOnActionListener?.invoke(it,OrderActionView.Action("More", OrderActionView.Action.ACTION_MORE))
            }
        }



        fun setOnActionListener(listener: (View, OrderActionView.Action) -> Unit) {
            mOnActionListener = listener
        }

    fun showPopUp() {

    }
}
