/*
 * Shows order search results from an activity-scoped view model as a pageable list, and turns taps
 * on orders, shop names, goods and action buttons into navigation or order operations. initView
 * wires the adapter and its listeners, then observes searchResult: each emitted list replaces the
 * adapter data through a diff, ends any running refresh or load-more, and installs the empty view.
 * Pull-to-refresh reruns the search from page 1 with the current keyword, and load-more asks the
 * view model for the next page. handleMoreAction dispatches integer action codes from inline
 * buttons and the popup. Server operations run as jobs behind a progress dialog, and the affected
 * row is patched only when the job ends without an exception.
 */
package cn.com.jallatec.module_info.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.ItemGapDecoration
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.OrderSearchResultFragmentBinding
import cn.com.jallatec.module_base.entity.Goods
import cn.com.jallatec.module_base.entity.OrderListItem
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.http.WebPage
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.adapter.MyOrderAdapter
import cn.com.jallatec.module_info.viewmodel.SearchOrderViewModel
import cn.com.jallatec.module_info.widget.MoreOperationPopup
import cn.com.jallatec.module_info.widget.OrderActionView
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.delay

class SearchOrderResultFragment : BaseVMFragment<OrderSearchResultFragmentBinding>() {
    private val mAdapter by lazy { MyOrderAdapter() }
    /**
     * Scoped to the host activity, so searchKeyWord and searchResult are the same instances that
     * other fragments of that activity see.
     */
    private val viewModel: SearchOrderViewModel by activityViewModels()

    /**
     * Created on first access because requireContext needs the fragment to be attached. A popup
     * item click maps its position back to the adapter's order and goes through the same
     * handleMoreAction path as the inline buttons.
     */
    private val morePopupWindow: MoreOperationPopup by lazy {
        val context = requireContext()
        MoreOperationPopup(context).apply {
            setOnItemClick { view, position, actionView ->
                handleMoreAction(mAdapter.getItem(position), actionView, view)
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initListAdapter()
        // Rows are the same item when orderId matches. Contents are compared with OrderListItem's
        // equals, so any difference it detects rebinds the row.
        mAdapter.setDiffCallback(object : DiffUtil.ItemCallback<OrderListItem>() {
            override fun areItemsTheSame(oldItem: OrderListItem, newItem: OrderListItem): Boolean {
                return oldItem.orderId == newItem.orderId
            }

            override fun areContentsTheSame(oldItem: OrderListItem, newItem: OrderListItem): Boolean {
                return oldItem == newItem
            }
        })
        binding.rvContent.adapter = mAdapter
        if (binding.rvContent.itemDecorationCount == 0) {
            binding.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.bottom = resources
                        .getDimensionPixelSize(R.dimen.pt18)
                }
            })
        }

        viewModel.searchResult.observe(this) {
            // toMutableList hands the adapter its own list. Removals in deleteOrder therefore
            // change the adapter copy and not the list held by the view model.
            mAdapter.setDiffNewData(it.toMutableList())
            // One observer serves both gestures, so both indicators are stopped whichever one
            // triggered the load.
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
            setEmptyView()
        }

        binding.smartRefresh.setOnRefreshListener {
            // A missing keyword is searched as an empty string, and page 1 restarts the paging.
            viewModel.searchOrder(viewModel.searchKeyWord.value?:"", 1)
        }

        binding.smartRefresh.setOnLoadMoreListener {
            viewModel.next()
        }


    }

    private fun initListAdapter() {
        binding.rvContent.apply {
            adapter = mAdapter
            // Reading morePopupWindow here creates the popup and hands it to the adapter.
            morePopupWindow?.let { mAdapter.bindPopupWindow(it) }
            // Registered so the child-click listener below receives taps on the merchant name.
            // This id comes from this module's R class, while the other ids come from module_base.
            mAdapter.addChildClickViewIds(cn.com.jallatec.module_info.R.id.merchant_name)
            mAdapter.addGoodsChildClickViewIds(R.id.ll_refund_status)
            mAdapter.setOnActionListener { view, item, action ->
                handleMoreAction(item, action, view)
            }
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mAdapter.getItem(position)
                // A row tap opens the order detail page with the order's id and current state.
                Router.withApi(RouterService::class.java).toMyOrderDetails(
                    requireContext(),
                    item.orderId, item.orderState
                )
            }
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    cn.com.jallatec.module_info.R.id.merchant_name -> Router
                        .withApi(RouterService::class.java)
                        .toShopHome(requireContext(), mAdapter.data[position].shopId)
                        .forward()
                }
            }
            mAdapter.setGoodsClickListener { view, item, goods ->
                Router.withApi(RouterService::class.java)
                    .toProductDetail2(requireContext(), goods.goodsId)
                    .forward()
            }
            mAdapter.setGoodsChildClickListener { view, order, item ->
                when (view.id) {
                    // Inside apply on the RecyclerView, context resolves to the RecyclerView's
                    // context. The page receives the order id plus the tapped goods'
                    // orderGoodsRelationId.
                    R.id.ll_refund_status ->
                        Router
                            .withApi(RouterService::class.java)
                            .toWebPage(
                                context, WebPage.REFUND_DETAIL, null, true,
                                bundleOf(
                                    "orderId" to order.orderId,
                                    "orderGoodsRelationId" to item.orderGoodsRelationId
                                )
                            )
                }
            }
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    ItemGapDecoration(true)
                        .bottom(resources.getDimensionPixelSize(R.dimen.pt18))
                )
            }
        }
    }

    /**
     * view is needed only by code -1, which anchors the popup to it. The other codes ignore it, so
     * callers may leave it null.
     */
    private fun handleMoreAction(
        item: OrderListItem,
        action: OrderActionView.Action,
        view: View? = null
    ) {
        when (action.actionType) {
            // show the "more operations" popup
            -1 -> {
                val location = IntArray(2)
                // The root's vertical screen position is passed to the popup together with the
                // anchor view and the row index.
                binding.root.getLocationOnScreen(location)
                view?.let {
                    morePopupWindow?.showAt(it, mAdapter.getItemPosition(item), location[1])
                }
            }

            0 -> {
                showCartTip(item)
            }

            1 -> {
                applyRefund(item)
            }

            11 -> {
                refundDetail(item)
            }

            6 -> {
                cancelOrder(item)
            }

            2 -> {
                deleteOrder(item)
            }

            // remind the shop to ship
            3 -> {
                val job = viewModel.remindShipment(item.orderId, item.shopId)
                showDialog(true, job)
                // The toast appears only when the job completes normally; a failure or
                // cancellation gives a non-null cause and shows nothing.
                job.invokeOnCompletion {
                    if (it == null)
                        showToast(
                            resources.getString(R.string.shipment_reminded_tips)
                        )
                }
            }

            5 -> {
                viewModel.toPay(item, requireContext())
            }
            4 -> {
                confirmReceipt(item)
            }
            // logistics page
            7 -> {
                Router.withApi(RouterService::class.java)
                    .toWebPage(
                        requireContext(),
                        WebPage.LOGISTICS, null, true, bundleOf("orderId" to item.orderId)
                    )
            }
            // evaluation page
            8 -> {
                // goodsList!! throws if the list is null. With more than one goods the whole-order
                // evaluation page opens; otherwise the single-goods writing page opens.
                if (item.goodsList!!.size > 1) {
                    Router.withApi(RouterService::class.java)
                        .toWebPage(
                            requireContext(),
                            WebPage.POST_EVALUATION, null, true, bundleOf("orderId" to item.orderId)
                        )
                } else
                    Router
                        .withApi(RouterService::class.java)
                        .toWebPage(
                            requireContext(), WebPage.WRITE_EVALUATION, null, true,
                            bundleOf("orderId" to item.orderId)
                        )
            }
        }
    }

    private fun deleteOrder(item: OrderListItem) {
        // The position is looked up only after the request completes, as the list may have changed.
        val dialog = DefaultConfirmDialog(this).apply {
            setTitle(this@SearchOrderResultFragment.resources.getString(R.string.delete_order_ask))
            setLeftText(this@SearchOrderResultFragment.resources.getString(R.string.cancel))
            setRightText(this@SearchOrderResultFragment.resources.getString(R.string.confirm_delete))

            setLeftClick {
                dismiss()
            }
            setRightClick {
                dismiss()
                val job = viewModel.deleteOrder(item.orderId)
                showDialog(true, job)
                job.invokeOnCompletion {
                    if (it != null) return@invokeOnCompletion

                    mAdapter.apply {
                        // getItemPosition returns a negative index when the order is no longer in
                        // the adapter, for example after a refresh replaced the data.
                        val position = getItemPosition(item)
                        if (position < 0) return@invokeOnCompletion
                        data.removeAt(position)
                        notifyItemRemoved(position)
                        // Rows after the removed one are rebound so their stored positions stay
                        // current. For example, with 5 rows and index 1 deleted, the size is 4 and
                        // rows 1 to 3 are refreshed.
                        notifyItemRangeChanged(position, this.data.size - position)
                    }
                }
            }
        }

        dialog.show(childFragmentManager)
    }

    /**
     * Orders with several goods go to the order detail page. An order with exactly one goods opens
     * the refund form for that goods directly. An empty list reaches goodsList!![0] and throws.
     */
    private fun applyRefund(item: OrderListItem) {
        if (item.goodsList!!.size > 1)
            Router.withApi(RouterService::class.java)
                .toMyOrderDetails(requireContext(), item.orderId, item.orderState)
        else
            Router.withApi(RouterService::class.java)
                .toWebPage(
                    requireContext(),
                    WebPage.APPLY_REFUND, null, true,
                    bundleOf(
                        "orderId" to item.orderId,
                        "orderGoodsRelationId" to item.goodsList!![0].orderGoodsRelationId
                    )
                )
    }

    /**
     * Follows the same split as applyRefund: order detail for several goods, otherwise the refund
     * detail page for the single goods.
     */
    private fun refundDetail(item: OrderListItem) {
        if (item.goodsList!!.size > 1)
            Router.withApi(RouterService::class.java)
                .toMyOrderDetails(requireContext(), item.orderId, item.orderState)
        else
            Router.withApi(RouterService::class.java)
                .toWebPage(
                    requireContext(),
                    WebPage.REFUND_DETAIL, null, true,
                    bundleOf(
                        "orderId" to item.orderId,
                        "orderGoodsRelationId" to item.goodsList!![0].orderGoodsRelationId
                    )
                )
    }

    private fun cancelOrder(item: OrderListItem) {
        // The position is captured when the dialog opens, and the later notify targets that index.
        val position = mAdapter.getItemPosition(item)
        val dialog = DefaultConfirmDialog(this).apply {
            setTitle(this@SearchOrderResultFragment.resources.getString(R.string.cancel_order_ask))
            setLeftText(this@SearchOrderResultFragment.resources.getString(R.string.cancel))
            setRightText(this@SearchOrderResultFragment.resources.getString(R.string.confirm))

            setLeftClick {
                dismiss()
            }
            setRightClick {
                dismiss()
                val job = viewModel.cancelOrder(item.orderId)
                showDialog(true, job)
                job.invokeOnCompletion {
                    if (it != null) return@invokeOnCompletion

                    mAdapter.apply {
                        // The item object itself is mutated, so the adapter data sees the new
                        // state without being replaced.
                        item.orderState = "4"
                        notifyItemChanged(position)
                    }
                }
            }
        }

        dialog.show(childFragmentManager)
    }

    private fun confirmReceipt(item: OrderListItem) {
        // As in cancelOrder, the row index is taken before confirmation and the item's state is
        // set in place to "3" after success.
        val position = mAdapter.getItemPosition(item)
        val dialog = DefaultConfirmDialog(this).apply {
            setTitle(this@SearchOrderResultFragment.resources.getString(R.string.confirm_receipt) + "?")
            setLeftText(this@SearchOrderResultFragment.resources.getString(R.string.cancel))
            setRightText(this@SearchOrderResultFragment.resources.getString(R.string.confirm_receipt))

            setLeftClick {
                dismiss()
            }
            setRightClick {
                dismiss()

                val job = viewModel.confirmReceipt(item.orderId)
                showDialog(true, job)
                job.invokeOnCompletion {
                    if (it != null) return@invokeOnCompletion

                    item.orderState = "3"
                    mAdapter.notifyItemChanged(position)
                }
            }
        }

        dialog.show(childFragmentManager)
    }

    /**
     * buyGoods returns the order's goods that can still be bought, and the result picks the path.
     * An empty or null result shows an error state. Any virtual goods opens the detail page of the
     * first returned goods. If every goods is returned, all are added to the cart. Otherwise a
     * dialog lists the excluded goods first; for example, 3 ordered and 2 returned lists 1.
     */
    private fun showCartTip(item: OrderListItem) {
        val job = launch(block = {
            val goods = viewModel.buyGoods(item.goodsList ?: arrayListOf())
            if (goods.isNullOrEmpty()) {
                showOperationState(-1, "The goods have insufficient quantity")
                return@launch
            }
            val virtualGoods = goods.find { it.isVirtualGoods == "1" }
            if (virtualGoods != null) {
                Router.withApi(RouterService::class.java)
                    .toProductDetail2(requireContext(), goods[0].goodsId)
                    .forward()
            } else if (item.goodsList != null && goods.size == item.goodsList?.size) {
                addToCart(goods)
            } else {
                // goods of the order that can no longer be bought
                val excludedGoods = item.goodsList?.filterNot { goodsItem ->
                    goods.any { it.goodsId == goodsItem.goodsId }
                }
                val dialog = AddCartTipDialog()
                dialog.show(childFragmentManager, excludedGoods ?: emptyList()) {
                    // Started as a new coroutine, since the enclosing one may have finished by
                    // the time the dialog is confirmed.
                    launch(block = { addToCart(goods) })
                }
            }
        })

        // The progress dialog is tied to the job, so it covers the whole purchasability check.
        showDialog(true, job)
    }

    /**
     * Hides the progress dialog, shows success, waits 1.5 seconds so the message stays visible,
     * then opens the cart with an ArrayList of goodsId to specifications pairs.
     */
    private suspend fun addToCart(goods: List<Goods>) {
        viewModel.addToCart(goods)
        showDialog(false)
        showOperationState(1, getString(R.string.success))
        delay(1500)
        Router
            .withApi(RouterService::class.java)
            .toCart(requireContext(), ArrayList(goods.map {
                it.goodsId to it.specifications
            })).forward()
    }

    private fun setEmptyView() {
        // The empty view is installed once; the adapter then shows it whenever the data is empty.
        if (mAdapter.hasEmptyView()) return

        mAdapter.setEmptyView(R.layout.rv_empty_search)
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderSearchResultFragmentBinding {
        // Inflated without the container, so the root gets no layout params from a parent here.
        return OrderSearchResultFragmentBinding.inflate(inflater)
    }
}
