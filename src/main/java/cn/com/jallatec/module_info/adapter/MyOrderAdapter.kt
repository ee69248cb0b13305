/*
 * Binds each order in a RecyclerView list to a row showing the shop, the status, the paid total, a
 * set of action buttons, and one goods view per product inside the row's llGoods container. The
 * convert method stores the order's price unit in a shared field, picks the action list from the
 * order state and the goods' virtual and refund flags, then fills the goods container. Goods views
 * are pooled: onViewRecycled moves a row's goods children into a queue and empties the container,
 * and getGoodsView takes from that queue before inflating new ones. Click callbacks and child view
 * ids are registered from outside and only affect rows bound after they are set.
 */
package cn.com.jallatec.module_info.adapter

import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.BindingViewHolder
import cn.com.jallatec.lib_ui.ext.click
import cn.com.jallatec.lib_ui.ext.visible
import cn.com.jallatec.lib_ui.wiget.getPriceUnit
import cn.com.jallatec.lib_util.ext.LifecycleUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.MyOrderGoodsItemBinding
import cn.com.jallatec.module_base.entity.Goods
import cn.com.jallatec.module_base.entity.OrderListItem
import cn.com.jallatec.module_info.databinding.MyOrderListItemBinding
import cn.com.jallatec.module_info.widget.MoreOperationPopup
import cn.com.jallatec.module_info.widget.OrderActionView
import java.util.LinkedList
import java.util.Queue

/**
 * Rows rely on onViewRecycled having emptied llGoods, because handleGoodsView only appends goods
 * views and never removes existing ones.
 */
class MyOrderAdapter : BaseBindingAdapter<OrderListItem, MyOrderListItemBinding>() {
    /**
     * FIFO pool of goods views taken from recycled rows. All rows share it, and it is emptied when
     * the adapter is detached from its RecyclerView.
     */
    private val mGoodsViewCache: Queue<MyOrderGoodsItemBinding> = LinkedList()
    /**
     * View ids inside a goods item that receive the child click callback. The linked set drops
     * duplicates and keeps registration order.
     */
    private val goodsChildClickViewIds = linkedSetOf<Int>()

    /**
     * Each callback receives the clicked view together with the order and goods captured when the
     * row was bound.
     */
    private var mOnGoodsChildClickListener: ((View, OrderListItem, Goods) -> Unit)? = null
    private var mOnGoodsClickListener: ((View, OrderListItem, Goods) -> Unit)? = null
    private var mOnActionListener: ((View, OrderListItem, OrderActionView.Action) -> Unit)? = null
    private var morePopupWindow: MoreOperationPopup? = null
    /**
     * Price unit of the order currently being bound. convert sets it first so that handleGoodsView
     * prices each goods in the same unit as the order total.
     */
    private var unit: String = "1"

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): MyOrderListItemBinding {
        return MyOrderListItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun convert(
        bd: MyOrderListItemBinding,
        holder: BaseViewHolder,
        item: OrderListItem
    ) {
        // Must run before handleGoodsView at the end of this block, which reads the field for
        // every goods price.
        unit = item.currencyUnit.getPriceUnit()
        bd.apply {
            merchantName.text = item.shopName
            orderStatus.text = item.orderStateText
            // The order total passes pt36 for all three size arguments, while the goods prices
            // below pass pt20 for the first one.
            tvPayPrice.setPrice(
                unit,
                item.truePrice,
                context.resources.getDimensionPixelSize(R.dimen.pt36),
                context.resources.getDimensionPixelSize(R.dimen.pt36),
                context.resources.getDimensionPixelSize(R.dimen.pt36)
            )
            // The rate status label gets true only for state "3" with isAllEvaluation "0"; every
            // other combination passes false.
            tvRateStatus.visible(item.orderState == "3" && item.isAllEvaluation == "0")
            orderAction.setActionData(getActions(item))
            // A new listener is set on every bind, so the callback reports this row's current item
            // rather than one from an earlier bind of the reused row.
            orderAction.setOnActionListener { view,action->
                mOnActionListener?.invoke(view,item,action)
            }
            handleGoodsView(llGoods, item)
        }
    }

    /**
     * Maps the order state string to the action buttons. Within states "1", "2" and "3", the
     * all-virtual test runs before the all-non-refundable test, so an order that meets both gets
     * the virtual list. For example, state "2" with only virtual goods gets three actions and no
     * refund details action. A null goods list fails both tests and falls to the last list, while
     * an empty list passes the virtual test. States outside "0" to "4" return null.
     */
    private fun getActions(item: OrderListItem): List<OrderActionView.Action>? {
        when (item.orderState) {
            "0" -> {
                // Each Action pairs a label with an integer that reaches mOnActionListener with
                // the tapped action. The same label carries the same integer in every branch.
                return arrayOf(
                    OrderActionView.Action(
                        context.getString(R.string.to_pay),
                        5
                    ), OrderActionView.Action(
                        context.getString(R.string.cancel_order),
                        6
                    )
                ).filterNotNull()
            }

            "1" -> {
                return if (allVirtualGoods(item)) {
                    listOf(
                        OrderActionView.Action(
                            context.getString(R.string.shipment_reminded_tips),
                            3
                        )
                    )
                } else if (allCanNotRefund(item)) {
                    arrayOf(
                        OrderActionView.Action(
                            context.getString(R.string.shipment_reminded_tips),
                            3
                        ),
                        OrderActionView.Action(
                            context.getString(R.string.refund_details),
                            11
                        )
                    ).filterNotNull()
                } else {
                    arrayOf(
                        OrderActionView.Action(
                            context.getString(R.string.shipment_reminded_tips),
                            3
                        ),
                        OrderActionView.Action(
                            context.getString(R.string.refund),
                            1
                        )
                    ).filterNotNull()
                }
            }

            "2" -> {
                return if (allVirtualGoods(item)) {
                    arrayOf(
                        OrderActionView.Action(
                            context.getString(R.string.confirm_receive),
                            4
                        ),
                        OrderActionView.Action(
                            context.getString(R.string.logistics),
                            7
                        ),
                        OrderActionView.Action(
                            context.getString(R.string.buy_again),
                            0
                        )
                    ).filterNotNull()
                } else if (allCanNotRefund(item)) {
                    arrayOf(
                        OrderActionView.Action(
                            context.getString(R.string.confirm_receive),
                            4
                        ),
                        OrderActionView.Action(
                            context.getString(R.string.logistics),
                            7
                        ),
                        OrderActionView.Action(
                            context.getString(R.string.buy_again),
                            0
                        ),

                        OrderActionView.Action(
                            context.getString(R.string.refund_details),
                            11
                        )
                    ).filterNotNull()
                } else {
                    arrayOf(
                        OrderActionView.Action(
                            context.getString(R.string.confirm_receive),
                            4
                        ),
                        OrderActionView.Action(
                            context.getString(R.string.logistics),
                            7
                        ),
                        OrderActionView.Action(
                            context.getString(R.string.buy_again),
                            0
                        ),
                        OrderActionView.Action(
                            context.getString(R.string.refund),
                            1
                        )
                    ).filterNotNull()
                }
            }

            "3" -> {
                // Within state "3", isAllEvaluation "1" leaves out the review action. Any other
                // value, including null, puts the review action first.
                if (item.isAllEvaluation == "1") {
                    return if (allVirtualGoods(item)) {
                        arrayOf(
                            OrderActionView.Action(
                                context.getString(R.string.buy_again),
                                0
                            ),
                            OrderActionView.Action(
                                context.getString(R.string.delete),
                                2
                            )
                        ).filterNotNull()
                    } else if (allCanNotRefund(item)) {
                        arrayOf(
                            OrderActionView.Action(
                                context.getString(R.string.buy_again),
                                0
                            ),
                            OrderActionView.Action(
                                context.getString(R.string.refund_details),
                                11
                            ),
                            OrderActionView.Action(
                                context.getString(R.string.delete),
                                2
                            )
                        ).filterNotNull()
                    } else {
                        arrayOf(
                            OrderActionView.Action(
                                context.getString(R.string.buy_again),
                                0
                            ),
                            OrderActionView.Action(
                                context.getString(R.string.refund),
                                1
                            ),
                            OrderActionView.Action(
                                context.getString(R.string.delete),
                                2
                            )
                        ).filterNotNull()
                    }
                } else {
                    if (allVirtualGoods(item)) {
                        return arrayOf(
                            OrderActionView.Action(
                                context.getString(R.string.review_now),
                                8
                            ),
                            OrderActionView.Action(
                                context.getString(R.string.buy_again),
                                0
                            ),
                            OrderActionView.Action(
                                context.getString(R.string.delete),
                                2
                            )
                        ).filterNotNull()
                    } else if (allCanNotRefund(item)) {
                        return arrayOf(
                            OrderActionView.Action(
                                context.getString(R.string.review_now),
                                8
                            ),
                            OrderActionView.Action(
                                context.getString(R.string.buy_again),
                                0
                            ),
                            OrderActionView.Action(
                                context.getString(R.string.delete),
                                2
                            ),
                            OrderActionView.Action(
                                context.getString(R.string.refund_details),
                                11
                            )
                        ).filterNotNull()
                    } else {
                        return arrayOf(
                            OrderActionView.Action(
                                context.getString(R.string.review_now),
                                8
                            ),
                            OrderActionView.Action(
                                context.getString(R.string.buy_again),
                                0
                            ),
                            OrderActionView.Action(
                                context.getString(R.string.delete),
                                2
                            ),
                            OrderActionView.Action(
                                context.getString(R.string.refund),
                                1
                            )
                        ).filterNotNull()
                    }
                }

            }

            "4" -> {
                return arrayOf(
                    OrderActionView.Action(
                        context.getString(R.string.buy_again),
                        0
                    ),
                    OrderActionView.Action(
                        context.getString(R.string.delete),
                        2
                    )
                ).filterNotNull()
            }
        }
        // Reached for any other state, including a null one.
        return null
    }

    /**
     * Empty, so updates that carry a payload bundle leave the bound row as it is.
     */
    override fun convertPayloads(
        bd: MyOrderListItemBinding,
        item: OrderListItem,
        payloads: Bundle
    ) {
    }

    fun bindPopupWindow(window: MoreOperationPopup) {
        this.morePopupWindow = window
    }

    /**
     * Appends one goods view per goods to llGoods, in list order. A null goods list adds nothing
     * and leaves the container as onViewRecycled left it.
     */
    private fun handleGoodsView(llGoods: LinearLayout, orderListItem: OrderListItem) {
        orderListItem.goodsList?.forEachIndexed { index, goods ->
            val goodsView = getGoodsView(llGoods)
            goodsView.ivGoods.load(
                lifecycle = LifecycleUtils.lifecycle(context),
                uri = goods.imageUrl,
                placeholder = R.mipmap.icon_goods_place,
                cornerRadius = context.resources.getDimension(R.dimen.pt4)
            )
            goodsView.tvGoodsName.text = goods.name
            goodsView.tvGoodsOption.text = context.getString(
                R.string.options_template,
                goods.specificationsName
            )
            // Colors everything after the leading "x"
            goodsView.tvGoodsCount.text = SpannableString("x " + goods.quantity).apply {
                // The span runs from index 1 to the quantity length plus 2, which is the full text
                // length. For quantity "12", the text "x 12" has length 4 and the span covers
                // indices 1 to 4. The !! requires quantity to be non-null here.
                setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.base_green)),
                    1,
                    goods.quantity!!.length + 2,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            goodsView.tvGoodsPrice.text = goods.goodsPrice
            goodsView.tvGoodsPrice.setPrice(
                unit,
                goods.goodsPrice,
                context.resources.getDimensionPixelSize(R.dimen.pt20),
                context.resources.getDimensionPixelSize(R.dimen.pt36),
                context.resources.getDimensionPixelSize(R.dimen.pt36)
            )

            goodsView.tvGoodsTruePrice.setPrice(
                unit,
                goods.goodsTruePrice,
                context.resources.getDimensionPixelSize(R.dimen.pt20),
                context.resources.getDimensionPixelSize(R.dimen.pt36),
                context.resources.getDimensionPixelSize(R.dimen.pt36)
            )

            // The two prices are compared with ==. When they are equal, only the plain price shows
            // and the strike-through flag is cleared; this matters because a pooled view may still
            // have the flag set from an earlier goods. When they differ, the original price is
            // struck through and the true price is shown as well.
            if (goods.goodsPrice == goods.goodsTruePrice) {
                goodsView.tvGoodsPrice.visibility = View.VISIBLE
                goodsView.tvGoodsTruePrice.visibility = View.GONE
                goodsView.tvGoodsPrice.paintFlags =
                    goodsView.tvGoodsPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            } else {
                goodsView.tvGoodsPrice.paintFlags =
                    goodsView.tvGoodsPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                goodsView.tvGoodsTruePrice.visibility = View.VISIBLE
            }

            // A non-null, non-empty after-sales state shows the refund strip. Goods type "0" picks
            // one icon, and any other type, including null, picks the other.
            if (!goods.afterSalesState.isNullOrEmpty()) {
                goodsView.llRefundStatus.visibility = View.VISIBLE
                goodsView.ivStatus.setImageResource(if (goods.type == "0") R.mipmap.icon_refund_tips_type_0 else R.mipmap.icon_refund_tips_type_1)
                goodsView.tvRefundTips.text = goods.orderTips
            } else {
                goodsView.llRefundStatus.visibility = View.GONE
            }

            // The divider shows under every goods but the last. With three goods, indices 0 and 1
            // show it and index 2 hides it.
            goodsView.divider.visibility = if (index != orderListItem.goodsList!!.size - 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Each registered id must exist in the goods layout, since a null from findViewById
            // fails on assignment to the non-null View type. Ids added after a row is bound only
            // reach rows bound later.
            goodsChildClickViewIds.forEach { id ->
                val childClickView: View = goodsView.root.findViewById(id)
                childClickView.click {
                    mOnGoodsChildClickListener?.invoke(
                        it,
                        orderListItem,
                        goods
                    )
                }
            }
            // The root click handler is attached only if a goods click listener is already set
            // when the row binds.
            if (mOnGoodsClickListener != null) goodsView.root.click {
                mOnGoodsClickListener?.invoke(it, orderListItem, goods)
            }
            // The view must be added here by hand because getGoodsView inflates it without
            // attaching it to the parent.
            llGoods.addView(goodsView.root)
        }
    }

    /**
     * Drops the pooled goods views and empties the base adapter's data list, so a reattached
     * adapter starts with no items and inflates fresh goods views.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mGoodsViewCache.clear()
        data.clear()
    }


    /**
     * Returns the row's goods views to the pool before the row is reused. Holders whose binding
     * was never created are skipped.
     */
    override fun onViewRecycled(holder: BindingViewHolder<MyOrderListItemBinding>) {
        super.onViewRecycled(holder)
        if (!holder.isInitialized()) {
            return
        }
        try {
            // Each child is rebound as a goods item binding. If bind throws, the exception is
            // ignored: children already queued stay in the pool and the remaining ones are
            // dropped.
            holder.viewBinding.llGoods.children.forEach { child ->
                val goodsView = MyOrderGoodsItemBinding.bind(child)
                mGoodsViewCache.offer(goodsView)
            }
        } catch (e: Exception) {
        } finally {
            // This runs even after a failure, so the next convert starts from an empty container.
            // It also detaches every pooled view from its old parent before that view can be added
            // again.
            holder.viewBinding.llGoods.removeAllViews()
        }
    }

    /**
     * Takes the oldest pooled view first. A new, unattached view is inflated only when the pool is
     * empty.
     */
    private fun getGoodsView(parent: ViewGroup): MyOrderGoodsItemBinding {
        return mGoodsViewCache.poll()
            ?: MyOrderGoodsItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Ids accumulate across calls, and the adapter offers no way to remove one.
     */
    fun addGoodsChildClickViewIds(vararg viewIds: Int) {
        viewIds.forEach {
            goodsChildClickViewIds.add(it)
        }
    }

    fun setGoodsChildClickListener(action: (View, OrderListItem, Goods) -> Unit) {
        mOnGoodsChildClickListener = action
    }

    /**
     * Must be called before rows bind, because handleGoodsView attaches the root click only when
     * this is already set.
     */
    fun setGoodsClickListener(action: (View, OrderListItem, Goods) -> Unit) {
        mOnGoodsClickListener = action
    }

    fun setOnActionListener(listener: (View, OrderListItem, OrderActionView.Action) -> Unit) {
        mOnActionListener = listener
    }

    /**
     * True only when every goods reports canNotRefund. A null list gives false and an empty list
     * gives true.
     */
    private fun allCanNotRefund(orderListItem: OrderListItem): Boolean {
        val goodsList = orderListItem.goodsList ?: return false
        goodsList.forEach {
            if (!it.canNotRefund()) {
                return false
            }
        }
        return true
    }

    /**
     * True only when every goods has isVirtualGoods exactly "1". A null list gives false and an
     * empty list gives true; any other value, such as null or "0", counts as not virtual.
     */
    private fun allVirtualGoods(orderListItem: OrderListItem): Boolean {
        val goodsList = orderListItem.goodsList ?: return false
        goodsList.forEach {
            if (it.isVirtualGoods != "1") {
                return false
            }
        }
        return true
    }
}
