/*
 * Shows a paged list of transaction messages. Each row shows the summed goods price, the trade
 * state, the time, the first product, and an unread dot. The base fragment calls loadData, which
 * replaces the list for page 1 and appends for later pages. Tapping a row marks it read through
 * the view model and locally, then opens that order's details. A sticky bus event starts a
 * refresh. An unread map without the "tradeState" key marks every loaded row read.
 */
package cn.com.jallatec.module_message.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppEventAction
import cn.com.jallatec.module_base.app.FlowBus
import cn.com.jallatec.module_base.databinding.TransactionMesaageItemBinding
import cn.com.jallatec.module_base.entity.MsgTrandItem
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.route.RouterService

import com.xiaojinzi.component.impl.Router

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import util.justStart

class TransactionMessageFragment: MsgListBaseFragment() {

    companion object {
        /**
         * Stores labelId under ARG_ID in a new arguments bundle; a null labelId is stored as null.
         */
        fun newInstance(labelId: String?): TransactionMessageFragment {
            val fragment = TransactionMessageFragment()
            Bundle().apply {
                putString(ARG_ID, labelId)
                fragment.arguments = this
            }
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns to STARTED. A refresh fires only when getContentIfNotHandled returns
            // content.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                FlowBus.observeSticky(AppEventAction.Message.CLEAR_TRADE_REFRESH::class.java).collect {
                    it.getContentIfNotHandled()?.run {
                        binding.refresh.autoRefresh()
                    }
                }
            }
        }
    }

    override val adapter: BaseBindingAdapter<MsgTrandItem, TransactionMesaageItemBinding> by lazy {
        object : BaseBindingAdapter<MsgTrandItem, TransactionMesaageItemBinding>() {

            override fun createBinding(parent: ViewGroup, viewType: Int): TransactionMesaageItemBinding {
                return TransactionMesaageItemBinding.inflate(layoutInflater, parent, false)
            }

            override fun convert(
                bd: TransactionMesaageItemBinding,
                holder: BaseViewHolder,
                item: MsgTrandItem
            ) {
                bd.productPrice.text = item.totalPrice
                // A trade state other than "0" or "1" leaves the status text as it was.
                when (item.tradeState) {
                    "0" -> bd.transactionStatus.text = resources.getText(R.string.payment_successful)
                    "1" -> bd.transactionStatus.text = resources.getText(R.string.pay_failed)
                    else -> {}
                }

                // Total of all goods prices, shown with two decimals
                bd.productPrice.text = "RM ${BigDecimal((item.goodsList?.sumOf { it?.truePrice?.toDouble() ?: 0.0 } ?: 0.0).toString()).setScale(2, RoundingMode.HALF_UP)}"
                bd.time.text = item.formatTime()
                // Only the first goods entry supplies the name and picture. With a null or empty
                // list, these views keep whatever they held before.
                if (item.goodsList?.isNotEmpty() == true) {
                    bd.productName.text = item.goodsList!![0]!!.name
                    // A null iconUrl is passed as an empty string.
                    bd.productPicture.load(lifecycle, item.goodsList!![0]!!.iconUrl ?: "", cornerRadius = context.resources.getDimension(R.dimen.pt16))
                }
                // Only msgState "1" hides the unread dot; any other value, including null, shows
                // it.
                if (item.msgState == "1") {
                    bd.unread.visibility = View.GONE
                } else {
                    bd.unread.visibility = View.VISIBLE
                }
            }

            /**
             * Partial updates do nothing here; notifyItemChanged in itemClick is sent without a
             * payload, so it rebinds through convert.
             */
            override fun convertPayloads(
                bd: TransactionMesaageItemBinding,
                item: MsgTrandItem,
                payloads: Bundle
            ) {}
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // The absence of the "tradeState" key is treated as no unread trade messages, so all
        // loaded rows are set to read and the whole list is redrawn.
        messageViewModel.unReadMap.observe(this) {
            if (!it.keys.contains("tradeState")) {
                adapter.data.forEach { msgTrandItem -> msgTrandItem.msgState = "1" }
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun setEmptyView() {
        // This guard keeps later pages from inflating a second empty view.
        if (adapter.hasEmptyView()) return
        val emptyView = LayoutInflater.from(requireContext()).inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.messageList, false)
        emptyView.findViewById<View>(R.id.view).setBackgroundResource(R.mipmap.message_empty)
        emptyView.findViewById<TextView>(R.id.text).setTextColor(resources.getColor(R.color.white_60))
        emptyView.findViewById<TextView>(R.id.text).setText(getString(R.string.no_purchases))
        adapter.setEmptyView(emptyView)
    }

    override suspend fun delete(item: Any?) {
        (item as MsgTrandItem).id?.let {
            // Items without an id are not deleted; "news.trade" matches the titleType used by
            // setRead.
            messageViewModel.delete("news.trade", it)
        }
    }

    override fun itemClick() {
        // A tap on a row with no orderId does nothing.
        adapter.setOnItemClickListener { _, view, position ->
            adapter.data[position].orderId?.let { orderId ->
                launch {
                    // This async is never awaited, so navigation to the order details starts
                    // without waiting for setRead.
                    async {
                        currentUser(this@TransactionMessageFragment)?.userId?.let {
                            // If there is no current user or userId, this is skipped, but the row
                            // is still marked read locally below.
                            messageViewModel.setRead(it, adapter.data[position].id, "tradeState", titleType = "news.trade")
                        }
                        // Only the clicked row is marked read and redrawn; the other rows keep
                        // their state.
                        adapter.data[position].msgState = "1"
                        launchWhenStart({
                            adapter.notifyItemChanged(position)
                        })
                    }
                    Router.withApi(RouterService::class.java).toMyOrderDetails(requireContext(), orderId).justStart()
                }
            }
        }
    }

    override suspend fun loadData(page: Int) {
        // A null result leaves the list, load-more and the empty view unchanged.
        messageViewModel.messageTrade("tradeState", page)?.let {
            when (page) {
                1 -> {
                    adapter.setList(it)
                }
                else -> {
                    adapter.addData(it)
                }
            }
            // A page with fewer than ten items is taken as the last. For example, 7 items turns
            // off load-more, while exactly 10 keeps it on even if no more exist.
            if (it.size < 10) binding.refresh.setEnableLoadMore(false)
            setEmptyView()
        }
    }



}
