/*
 * Shows one status-filtered page of the user's orders and turns each order's action buttons into
 * dialogs, view-model calls or router navigation. Pull-to-refresh and load-more both call the view
 * model with the stored status, and the observed order list replaces the adapter contents. Inline
 * action buttons and the "more" popup both feed handleMoreAction, which picks a path by the
 * action's numeric type. Mutating actions hand the returned Job to showDialog and act only when it
 * completes without an exception. On success they either patch one row, remove it, or refresh and
 * post a sticky FlowBus event that other order lists, and this one, react to by refreshing.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import cn.com.jallatec.lib_ui.ItemGapDecoration
import cn.com.jallatec.lib_ui.ext.click
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.app.AppEventAction
import cn.com.jallatec.module_base.app.FlowBus
import cn.com.jallatec.module_base.app.observeOneShotEvent
import cn.com.jallatec.module_base.entity.Goods
import cn.com.jallatec.module_base.entity.OrderListItem
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.http.WebPage
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.R
import cn.com.jallatec.module_info.adapter.MyOrderAdapter
import cn.com.jallatec.module_info.databinding.OrderListFragmentBinding
import cn.com.jallatec.module_info.viewmodel.MyOrderViewListModel
import cn.com.jallatec.module_info.widget.MoreOperationPopup
import cn.com.jallatec.module_info.widget.OrderActionView
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.delay
import cn.com.jallatec.lib_ui.R as UiR
import cn.com.jallatec.module_base.R as BaseR

class OrderListFragment : BaseVMFragment<OrderListFragmentBinding>() {

    companion object {

        /**
         * Puts the status under the "status" key, which initView reads back; an instance created
         * any other way falls back to "0".
         */
        fun newInstance(status: String): OrderListFragment {
            return OrderListFragment().apply {
                arguments = bundleOf("status" to status)
            }
        }
    }

    /**
     * Set once from the arguments in initView and passed unchanged to every refresh and load-more
     * request.
     */
    private var orderStatus: String = "0"

    /**
     * Scoped to this fragment's own viewModelStore, so each status page built by newInstance keeps
     * its own order list state.
     */
    val viewModel: MyOrderViewListModel by lazy {
        ViewModelProvider(viewModelStore, MyViewModelFactory(MyOrderViewListModel::class.java, null)).get(
            MyOrderViewListModel::class.java
        )
    }

    /**
     * Created on first access without synchronization.
     */
    private val mAdapter: MyOrderAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MyOrderAdapter()
    }

    /**
     * Built on first access, which requires an attached context; initListAdapter touches it while
     * setting up the list. Popup item clicks resolve the order by adapter position and go through
     * the same handleMoreAction as the inline buttons.
     */
    private val morePopupWindow: MoreOperationPopup by lazy {
        MoreOperationPopup(requireContext()).apply {
            setOnItemClick { v, position, action ->
                handleMoreAction(mAdapter.getItem(position), action, v)
            }
        }
    }

    /**
     * autoRefresh fires the refresh listener registered in initView, which is what actually
     * requests the first page.
     */
    override fun firstLoad() {
        super.firstLoad()
        binding.refreshLayout.autoRefresh()
    }

    /**
     * The status must be read before the listeners are set, since both capture orderStatus at call
     * time for each request.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            orderStatus = it.getString("status", "0")
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getOrderList(orderStatus)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The second argument asks the view model for the next page instead of the first.
            viewModel.getOrderList(orderStatus, true)
        }
        initListAdapter()
        initData()
    }

    private fun initListAdapter() {
        val orderList = binding.orderListView
        orderList.apply {
            adapter = mAdapter
            if (morePopupWindow != null) {
                mAdapter.bindPopupWindow(morePopupWindow)
            }
            // Only views registered here raise child-click events: the merchant name opens the
            // shop home, and a goods row's refund status opens the refund detail page.
            mAdapter.addChildClickViewIds(R.id.merchant_name)
            mAdapter.addGoodsChildClickViewIds(BaseR.id.ll_refund_status)
            mAdapter.setOnActionListener { v, bean, action -> handleMoreAction(bean, action, v) }
            // A tap on the row body opens the order details for that order's id and current state.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mAdapter.getItem(position)
                Router.withApi(RouterService::class.java)
                    .toMyOrderDetails(requireContext(), item.orderId, item.orderState)
            }
            mAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.merchant_name) {
                    Router.withApi(RouterService::class.java)
                        .toShopHome(requireContext(), mAdapter.data[position].shopId).forward()
                }
            }
            // The callback passes the clicked view, the order and the goods entry; the refund
            // detail page needs both the order id and that goods entry's relation id.
            mAdapter.setGoodsChildClickListener { parentView, item, subItem ->
                val viewId = parentView.id
                if (viewId == BaseR.id.ll_refund_status) {
                    Router.withApi(RouterService::class.java)
                        .toWebPage(
                            this.context,
                            WebPage.REFUND_DETAIL,
                            showBar = true,
                            bundle = bundleOf(
                                "orderId" to item.orderId,
                                "orderGoodsRelationId" to subItem.orderGoodsRelationId
                            )
                        )
                }
            }
            // Keeps a single gap decoration if this setup runs more than once on the same list, so
            // spacing does not stack.
            if (itemDecorationCount == 0) {
                val itemGapDecoration =
                    ItemGapDecoration().bottom(resources.getDimensionPixelSize(BaseR.dimen.pt18))
                addItemDecoration(itemGapDecoration)
            }
        }
    }


    /**
     * Action types map as follows: 0 cart, 1 refund, 2 delete, 3 remind, 4 receipt, 5 pay, 6
     * cancel, 7 logistics, 8 evaluate, 11 refund detail, -1 popup; any other value does nothing.
     * The view is only used by -1, to anchor the popup.
     */
    private fun handleMoreAction(
        item: OrderListItem,
        action: OrderActionView.Action,
        view: View? = null
    ) {
        when (action.actionType) {
            6 -> {
                cancelOrder(item)
            }
            5 -> {
                viewModel.toPay(item, requireContext())
            }
            4 -> {
                confirmReceipt(item)
            }
            7 -> {
                Router.withApi(RouterService::class.java)
                    .toWebPage(
                        requireContext(),
                        WebPage.LOGISTICS,
                        showBar = true,
                        bundle = bundleOf("orderId" to item.orderId)
                    )

            }
            3 -> {
                // The toast appears only when the reminder job finishes with a null cause, meaning
                // it neither failed nor was cancelled.
                val job = viewModel.remindShipment(item.orderId, item.shopId)
                showDialog(true, job)
                job.invokeOnCompletion {
                    if (it == null) {
                        showToast(resources.getString(BaseR.string.shipment_reminded_tips))
                    }
                }
            }
            2 -> {
                deleteOrder(item)
            }
            1 -> {
                applyRefund(item)
            }
            8 -> {
                // Throws if goodsList is null. An order with two or more goods opens the
                // evaluation list page, while a single-goods order goes straight to the page for
                // writing one evaluation.
                if (item.goodsList!!.size > 1) {
                    Router.withApi(RouterService::class.java)
                        .toWebPage(
                            requireContext(),
                            WebPage.POST_EVALUATION,
                            showBar = true,
                            bundle = bundleOf("orderId" to item.orderId)
                        )
                } else {
                    Router.withApi(RouterService::class.java)
                        .toWebPage(
                            requireContext(),
                            WebPage.WRITE_EVALUATION,
                            showBar = true,
                            bundle = bundleOf("orderId" to item.orderId)
                        )
                }

            }
            11 -> {
                refundDetail(item)
            }
            0 -> {
                showCartTip(item)
            }
            -1 -> {
                // Show the "more operations" popup anchored to the clicked action
                val location = IntArray(2)
                // The root's on-screen y position goes to showAt together with the clicked view
                // and the order's adapter position.
                binding.root.getLocationOnScreen(location)

                view?.let {
                    if (morePopupWindow != null) {
                        (view.parent as OrderActionView).fillPopupData(morePopupWindow)
                    }
                    morePopupWindow?.showAt(it, mAdapter.getItemPosition(item), location[1])
                }
            }
        }
    }


    private fun deleteOrder(item: OrderListItem) {
        // The position is looked up after the delete succeeds, since the list may have changed.
        val confirmDialog = DefaultConfirmDialog(this)
        confirmDialog.title = resources.getString(BaseR.string.delete_order_ask)
        confirmDialog.leftText = resources.getString(BaseR.string.cancel)
        confirmDialog.rightText = resources.getString(BaseR.string.confirm_delete)
        confirmDialog.leftClick = {
            confirmDialog.dismiss()
        }
        confirmDialog.rightClick = {
            confirmDialog.dismiss()
            val job = viewModel.deleteOrder(item.orderId)
            showDialog(true, job)
            job.invokeOnCompletion {
                if (it == null) {
                    // Looking the order up again returns a negative index when a refresh has
                    // already dropped it, so nothing is removed in that case.
                    val current = mAdapter.getItemPosition(item)
                    if (current >= 0) {
                        mAdapter.data.removeAt(current)
                        mAdapter.notifyItemRemoved(current)
                        // Rows after the removed one shift up and are rebound. For example,
                        // deleting index 2 of 5 leaves 4 items and rebinds 2 items starting at
                        // index 2.
                        mAdapter.notifyItemRangeChanged(current, mAdapter.data.size - current)
                    }
                }
            }
        }
        confirmDialog.show(childFragmentManager)

    }

    private fun applyRefund(item: OrderListItem) {
        // With two or more goods the user is sent to the order details to pick one. A single-goods
        // order opens the refund form directly with its first goods entry's relation id; a null
        // goodsList throws.
        if (item.goodsList!!.size > 1) {
            Router.withApi(RouterService::class.java)
                .toMyOrderDetails(requireContext(), item.orderId, item.orderState)
        } else {
            Router.withApi(RouterService::class.java)
                .toWebPage(
                    requireContext(),
                    WebPage.APPLY_REFUND,
                    showBar = true,
                    bundle = bundleOf(
                        "orderId" to item.orderId,
                        "orderGoodsRelationId" to item.goodsList!![0].orderGoodsRelationId
                    )
                )
        }
    }

    /**
     * Same branching as applyRefund, but opens the refund detail page for a single-goods order.
     */
    private fun refundDetail(item: OrderListItem) {
        if (item.goodsList!!.size > 1) {
            Router.withApi(RouterService::class.java)
                .toMyOrderDetails(requireContext(), item.orderId, item.orderState)
        } else {
            Router.withApi(RouterService::class.java)
                .toWebPage(
                    requireContext(),
                    WebPage.REFUND_DETAIL,
                    showBar = true,
                    bundle = bundleOf(
                        "orderId" to item.orderId,
                        "orderGoodsRelationId" to item.goodsList!![0].orderGoodsRelationId
                    )
                )
        }
    }


    private fun cancelOrder(item: OrderListItem) {
        val position = mAdapter.getItemPosition(item)
        val confirmDialog = DefaultConfirmDialog(this)
        confirmDialog.title = resources.getString(BaseR.string.cancel_order_ask)
        confirmDialog.leftText = resources.getString(BaseR.string.cancel)
        confirmDialog.rightText = resources.getString(BaseR.string.confirm)
        confirmDialog.leftClick = {
            confirmDialog.dismiss()
        }
        confirmDialog.rightClick = {
            confirmDialog.dismiss()
            val job = viewModel.cancelOrder(item.orderId)
            showDialog(true, job)
            job.invokeOnCompletion {
                if (it == null) {
                    // After a cancel, the whole list is reloaded rather than one row, since the
                    // order may now belong to another status. The sticky event lets other order
                    // lists refresh too.
                    binding.refreshLayout.autoRefresh()
                    FlowBus.postSticky(AppEventAction.Order.ACTION_CANCEL_ORDER())
                }
            }

        }
        confirmDialog.show(childFragmentManager)
    }

    private fun confirmReceipt(item: OrderListItem) {
        // The position is taken when the dialog opens and is used to redraw that row after
        // success.
        val position = mAdapter.getItemPosition(item)
        val confirmDialog = DefaultConfirmDialog(this)
        confirmDialog.title = resources.getString(BaseR.string.confirm_receipt) + "?"
        confirmDialog.leftText = resources.getString(BaseR.string.cancel)
        confirmDialog.rightText = resources.getString(BaseR.string.confirm_receipt)
        confirmDialog.leftClick = {
            confirmDialog.dismiss()
        }
        confirmDialog.rightClick = {
            confirmDialog.dismiss()
            val job = viewModel.confirmReceipt(item.orderId)
            showDialog(true, job)
            job.invokeOnCompletion {
                if (it == null) {
                    // The order's state is set locally so the row redraws with post-receipt
                    // actions without reloading the list.
                    item.orderState = "3"
                    mAdapter.notifyItemChanged(position)
                    FlowBus.postSticky(AppEventAction.Order.ACTION_CONFIRM_RECEIPTED())
                }
            }
        }
        confirmDialog.show(childFragmentManager)
    }

    private fun showCartTip(item: OrderListItem) {
        // The coroutine is handed to showDialog as the loading job. viewModel.buyGoods returns the
        // purchasable subset of the order's goods, and a null goodsList is sent as an empty list.
        showDialog(true, launch({
            val buyGoods = viewModel.buyGoods(
                item.goodsList ?: kotlin.collections.ArrayList()
            )
            if (buyGoods.isNullOrEmpty()) {
                showOperationState(-1, "The goods have insufficient quantity")
            } else {
                // If any returned entry is virtual, the product page opens for the first returned
                // entry, whichever goods that is.
                if (buyGoods.find { goods -> goods.isVirtualGoods == "1" } != null) {
                    //虚拟商品直接去商品
                    Router.withApi(RouterService::class.java)
                        .toProductDetail2(requireContext(), buyGoods[0].goodsId).forward()
                } else {
                    // Only the counts are compared. For example, an order of 3 goods with 3
                    // returned adds all of them, while 2 returned shows the dialog instead.
                    if (buyGoods.size == item.goodsList?.size) {
                        //直接添加购物车
                        addToCart(buyGoods)
                    } else {
                        //弹出提示弹窗
                        val dialog = AddCartTipDialog()

                        dialog.show(
                            childFragmentManager,
                            item.goodsList?.filter { sell ->
                                buyGoods.find { buy -> buy.goodsId == sell.goodsId } == null
                            } ?: emptyList()) {
                            launch({
                                // Starts a fresh coroutine, as the outer one has already completed.
                                addToCart(buyGoods)
                            })
                        }
                    }
                }
            }
        }))
    }

    /**
     * Must run in a coroutine. It adds the goods to the cart, hides the loading dialog, shows a
     * success state and waits 1.5 seconds. It then opens the cart with one goodsId/specifications
     * pair per goods.
     */
    suspend fun addToCart(
        buyGoods: List<Goods>
    ) {
        viewModel.addToCart(buyGoods)
        showDialog(false)
        showOperationState(
            1,
            requireActivity().getString(BaseR.string.add_successfully)
        )
        delay(1500L)
        Router.withApi(RouterService::class.java)
            .toCart(
                requireContext(),
                buyGoods.map { goods ->
                    Pair(
                        goods.goodsId,
                        goods.specifications
                    )
                } as ArrayList<Pair<String, String>>).forward()
    }

    private fun initData() {
        // Tied to the fragment's lifecycle. Each emission ends both the refresh and load-more
        // indicators and replaces the whole adapter list with what the view model emitted.
        viewModel.orderList.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            mAdapter.setList(it)
            // A null or empty list shows the empty view; that view stays installed in the adapter
            // afterwards.
            if (it.isNullOrEmpty()) {
                setEmptyView()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All five order events are handled the same way, with a full list refresh.
        super.onViewCreated(view, savedInstanceState)
        // Reload the list when order events arrive from other screens
        observeOneShotEvent<AppEventAction.Order.ACTION_CANCEL_ORDER> {
            binding.refreshLayout.autoRefresh()
        }
        observeOneShotEvent<AppEventAction.Order.ACTION_CONFIRM_RECEIPTED> {
            binding.refreshLayout.autoRefresh()
        }
        observeOneShotEvent<AppEventAction.Order.ACTION_PAY_SUCCESS> {
            binding.refreshLayout.autoRefresh()
        }
        observeOneShotEvent<AppEventAction.Order.ACTION_DELETE_ORDER> {
            binding.refreshLayout.autoRefresh()
        }
        observeOneShotEvent<AppEventAction.Order.ACTION_APPLY_REFUND> {
            binding.refreshLayout.autoRefresh()
        }
    }

    private fun setEmptyView() {
        // The empty view is only built once per adapter. Its text is tinted green and tapping it
        // triggers a refresh from a coroutine.
        if (!mAdapter.hasEmptyView()) {
            mAdapter.setEmptyView(UiR.layout.default_empty_view)
            val emptyView =
                LayoutInflater.from(requireContext())
                    .inflate(UiR.layout.default_empty_view, binding.orderListView, false)
            emptyView.findViewById<TextView>(BaseR.id.text).apply {
                setTextColor(
                    resources.getColor(
                        BaseR.color.base_green
                    )
                )
                click {
                    launch({
                        binding.refreshLayout.autoRefresh()
                    })
                }
            }
            // This inflated view, with its click handler, is the empty view the adapter keeps.
            mAdapter.setEmptyView(emptyView)
        }
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): OrderListFragmentBinding {
        // Inflated without a parent container.
        return OrderListFragmentBinding.inflate(inflater)
    }
}
