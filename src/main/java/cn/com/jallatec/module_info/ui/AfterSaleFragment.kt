/*
 * Shows a pull-to-refresh, load-more list of after-sale orders and reloads it when other screens
 * report order changes. The refresh layout's listeners call the ViewModel, and the ViewModel's
 * orderList LiveData feeds the adapter. Row taps open a refund detail web page, a product page or
 * a shop page. The first action button deletes the order after a confirmation dialog. Five sticky
 * FlowBus subscriptions each run only while the fragment is at least STARTED, and each triggers
 * the same auto-refresh.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import cn.com.jallatec.lib_ui.ItemGapDecoration
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.app.AppEventAction
import cn.com.jallatec.module_base.app.FlowBus
import cn.com.jallatec.module_base.entity.AfterSaleEntity
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.http.WebPage
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.R
import cn.com.jallatec.module_info.adapter.AfterSaleAdapter
import cn.com.jallatec.module_info.databinding.OrderListFragmentBinding
import cn.com.jallatec.module_info.viewmodel.AfterSaleViewModel

import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import kotlin.LazyThreadSafetyMode

class AfterSaleFragment : BaseVMFragment<OrderListFragmentBinding>() {

    override fun firstLoad() {
        super.firstLoad()
        // autoRefresh only fetches data if the refresh listener from initView is already
        // installed, so this relies on initView running before firstLoad.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, which holds because only main-thread UI callbacks
     * reach the adapter here.
     */
    private val mAdapter: AfterSaleAdapter by lazy(LazyThreadSafetyMode.NONE) { AfterSaleAdapter() }
    /**
     * The ViewModel is created in this fragment's own viewModelStore through MyViewModelFactory,
     * so it is scoped to this fragment and not shared with the activity.
     */
    val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            MyViewModelFactory(AfterSaleViewModel::class.java, null)
        )[AfterSaleViewModel::class.java]
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderListFragmentBinding {
        return OrderListFragmentBinding.inflate(layoutInflater)
    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A pull-down calls getAfterSaleOrderList() for a fresh first page, while load-more passes
        // true, so one ViewModel method serves both gestures.
        binding.refreshLayout.setOnRefreshListener { viewModel.getAfterSaleOrderList() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.getAfterSaleOrderList(true) }
        initListAdapter()
        initData()
    }

    private fun initData() {
        // Each emission ends both refresh and load-more animations, because one observer serves
        // both gestures and the layout does not say which one is running.
        viewModel.orderList.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // setList replaces the whole adapter list with each emitted value, so after a
            // load-more the rows shown are exactly what the LiveData carries.
            mAdapter.setList(it)
            // A null or empty emission keeps the cleared list and installs the empty view;
            // non-empty results leave any installed empty view to the adapter.
            if (it.isNullOrEmpty()) {
                setEmptyView()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reload the list whenever an order changes state elsewhere in the app
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                FlowBus.observeSticky(AppEventAction.Order.ACTION_CONFIRM_RECEIPTED::class.java)
                    .collect {
                        // Only a non-null result from getContentIfNotHandled triggers a refresh,
                        // so an event the wrapper reports as already handled is not acted on
                        // again.
                        it.getContentIfNotHandled()?.also {
                            binding.refreshLayout.autoRefresh()
                        }
                    }
            }
        }


        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                FlowBus.observeSticky(AppEventAction.Order.ACTION_CANCEL_ORDER::class.java)
                    .collect {
                        it.getContentIfNotHandled()?.also {
                            binding.refreshLayout.autoRefresh()
                        }
                    }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                FlowBus.observeSticky(AppEventAction.Order.ACTION_DELETE_ORDER::class.java)
                    .collect {
                        it.getContentIfNotHandled()?.also {
                            binding.refreshLayout.autoRefresh()
                        }
                    }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                FlowBus.observeSticky(AppEventAction.Order.ACTION_PAY_CANCEL::class.java)
                    .collect {
                        it.getContentIfNotHandled()?.also {
                            binding.refreshLayout.autoRefresh()
                        }
                    }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                FlowBus.observeSticky(AppEventAction.Order.ACTION_PAY_SUCCESS::class.java)
                    .collect {
                        it.getContentIfNotHandled()?.also {
                            binding.refreshLayout.autoRefresh()
                        }
                    }
            }
        }
    }

    private fun initListAdapter() {
        binding.orderListView.apply {
            adapter = mAdapter
            // Only these three view ids are sent to the child click listener; taps elsewhere on a
            // row go to the item click listener.
            mAdapter.addChildClickViewIds(
                R.id.merchant_name,
                R.id.tv_order_action1,
                R.id.tv_order_action2
            )

            // A tap on the row body opens the same refund detail page, with the same two bundle
            // keys, as the second action button.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val afterSaleEntity: AfterSaleEntity = mAdapter.getItem(position)
                Router.withApi(RouterService::class.java)
                    .toWebPage(
                        context,
                        WebPage.REFUND_DETAIL,
                        null,
                        true,
                        bundleOf(
                            "orderId" to afterSaleEntity.orderId,
                            "orderGoodsRelationId" to afterSaleEntity.orderGoodsRelationId
                        )
                    )
            }

            mAdapter.setGoodsClickListener { view, afterSaleEntity ->
                afterSaleEntity ?: return@setGoodsClickListener
                Router.withApi(RouterService::class.java).toProductDetail2(
                    requireContext(),
                    afterSaleEntity.goodsId
                ).forward()
            }

            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                val afterSaleEntity: AfterSaleEntity = mAdapter.getItem(position)
                when (view.id) {
                    R.id.merchant_name -> {
                        Router.withApi(RouterService::class.java).toShopHome(
                            requireContext(),
                            (mAdapter.data[position] as AfterSaleEntity).shopId
                        ).forward()
                    }

                    R.id.tv_order_action1 -> {
                        deleteOrder(afterSaleEntity)
                    }

                    R.id.tv_order_action2 -> {
                        Router.withApi(RouterService::class.java)
                            .toWebPage(
                                context,
                                WebPage.REFUND_DETAIL,
                                null,
                                true,
                                bundleOf(
                                    "orderId" to afterSaleEntity.orderId,
                                    "orderGoodsRelationId" to afterSaleEntity.orderGoodsRelationId
                                )
                            )
                    }
                }
            }


            // The guard keeps the gap decoration from being added a second time if this setup runs
            // again on the same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    ItemGapDecoration(true).bottom(
                        resources.getDimensionPixelSize(cn.com.jallatec.module_base.R.dimen.pt18)
                    )
                )
            }
        }
    }

    private fun deleteOrder(orderEntity: AfterSaleEntity) {
        // The row position is looked up after the delete request finishes.
        DefaultConfirmDialog(this).apply {
            setTitle(this@AfterSaleFragment.resources.getString(cn.com.jallatec.module_base.R.string.delete_order_ask))
            setLeftText(this@AfterSaleFragment.resources.getString(cn.com.jallatec.module_base.R.string.cancel))
            setRightText(this@AfterSaleFragment.resources.getString(cn.com.jallatec.module_base.R.string.confirm_delete))
            setLeftClick {
                this.dismiss()
            }
            setRightClick {
                this.dismiss()
                // The dialog is dismissed first, and then the delete request's job is passed to
                // showDialog together with true.
                val job = viewModel.deleteOrder(orderEntity.orderId)
                showDialog(true, job)
                job.invokeOnCompletion {
                    // A non-null cause means the job failed or was cancelled, so the row stays in
                    // the list.
                    if (it != null) {
                        return@invokeOnCompletion
                    }
                    // Uses a fresh lookup at completion time, since the list may have been reloaded.
                    val position = mAdapter.getItemPosition(orderEntity)
                    // getItemPosition gives a negative value when the entity is no longer in the
                    // adapter's data. For example, if a refresh replaced the list while the delete
                    // ran, it returns -1 and nothing is removed.
                    if (position < 0) {
                        return@invokeOnCompletion
                    }
                    // The row is removed from the backing list before notifyItemRemoved, so the
                    // RecyclerView's count matches the data. Only that row animates out and no
                    // full reload is made.
                    mAdapter.data.removeAt(position)
                    mAdapter.notifyItemRemoved(position)
                }
            }
        }.show(childFragmentManager)

    }

    private fun setEmptyView() {
        // Only the first empty result builds the view, so later empty emissions reuse the
        // installed one.
        if (!mAdapter.hasEmptyView()) {
            mAdapter.setEmptyView(cn.com.jallatec.lib_ui.R.layout.default_empty_view)
            val emptyView =
                LayoutInflater.from(requireContext())
                    .inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.orderListView, false)
            emptyView.apply {
                findViewById<TextView>(cn.com.jallatec.module_base.R.id.text).apply {
                    // The inflated copy gets the no-result text before it is handed to the
                    // adapter.
                    text = this@AfterSaleFragment.resources.getString(cn.com.jallatec.module_base.R.string.search_no_result)
                }
            }
            mAdapter.setEmptyView(emptyView)
        }
    }
}
