/*
 * Shows the wallet's transaction history as a paged pull-to-refresh list, with rows grouped under
 * time header rows. Refresh and load-more both call load, which fetches one page. load merges the
 * page into resultData and replaces the adapter's whole list with the rebuilt grouped list. After
 * every load attempt, a balance card header and an empty view are attached to the adapter once.
 * The card text is rewritten from AtlasCore.walletManager whenever userCards emits. The empty
 * view's action checks top-up state and then opens the recharge screen.
 */
package cn.com.jallatec.module_wallet.ui

import cn.com.jallatec.module_wallet.ktx.toWalletTime
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_util.ext.DateTime
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.WalletTrBinding
import cn.com.jallatec.module_base.entity.WalletTrEntity
import cn.com.jallatec.module_wallet.adapter.TransTimeAdapter
import cn.com.jallatec.module_wallet.ktx.convertWalletTrEntity
import cn.com.jallatec.module_wallet.viewmodel.AccountViewModel
import cn.com.jallatec.module_wallet.viewmodel.WalletViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.com.elnefen.SSMobileUtilEngine.exception.SSError
import java.math.BigDecimal

class TransHistoryFragment:WalletBaseFragment<WalletTrBinding>() {
    // view models are shared with the host activity
    private val userViewModel: AccountViewModel by lazy {
        val activity = requireActivity()
        val viewModel: AccountViewModel by activityViewModels {
            activity.viewModelStore
            MyViewModelFactory(AccountViewModel::class.java, null)
        }
        viewModel
    }
    private val accountViewModel: AccountViewModel by lazy {
        val activity = requireActivity()
        val viewModel: AccountViewModel by activityViewModels {
            activity.viewModelStore
            MyViewModelFactory(AccountViewModel::class.java, null)
        }
        viewModel
    }
    /**
     * Last page number requested by a load whose trans call returned without throwing. Load-more
     * asks for page + 1.
     */
    private var page = 1
    /**
     * Groups rows by groupTime. mutableMapOf keeps insertion order, so groups are listed in the
     * order first seen. The map is cleared when page 1 arrives.
     */
    private val resultData = mutableMapOf<String, MutableList<WalletTrEntity>>()
    private val adapter by lazy { TransTimeAdapter() }
    private val walletViewModel: WalletViewModel by lazy {
        val activity = requireActivity()
        val viewModel: WalletViewModel by activityViewModels {
            activity.viewModelStore
            MyViewModelFactory(WalletViewModel::class.java, null)
        }
        viewModel
    }

    /**
     * Inflated against binding.rv for layout params but not attached. setEmptyView adds it as the
     * adapter header.
     */
    private val cardView: View by lazy {
        layoutInflater.inflate(
            R.layout.wallet_card_info_layout,
            binding.rv,
            false
        )
    }
    private val emptyView: View by lazy {
        layoutInflater.inflate(
            R.layout.wallet_trans_empty_layout,
            binding.rv,
            false
        )
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.rv.adapter = adapter
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                load(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                load(page + 1)
            }
        })
        // Starts the first load by triggering onRefresh, which calls load(1).
        binding.refresh.autoRefresh()

        emptyView.findViewById<View>(R.id.action).setOnClickListener {
            // Taps are ignored while a refresh is still running.
            if (checkAllowTransection() && !binding.refresh.isRefreshing) {
                checkTopUp()
            }
        }
        accountViewModel.userCards.onEach {
            cardView.findViewById<TextView>(R.id.wallet_id).text =
                AtlasCore.walletManager.balanceCardNumber
            // The balance is divided by 100 for display, e.g. 12345 shows as "RM 123.45".
            cardView.findViewById<TextView>(R.id.tv_balance).text =
                "RM ${
                    BigDecimal(AtlasCore.walletManager.balance)
                        .divide(BigDecimal.valueOf(100))
                        .setScale(2)
                }"
            cardView.findViewById<TextView>(R.id.tv_available_balance).text =
                "RM ${
                    BigDecimal(AtlasCore.walletManager.availableBalance)
                        .divide(BigDecimal.valueOf(100))
                        .setScale(2)
                }"

            cardView.findViewById<TextView>(R.id.refresh_time).text =
                DateTime.toWalletTime(AtlasCore.walletManager.lastTime.toString())

        }.launchIn(lifecycleScope)
    }

    private fun setEmptyView() {
        // Once an empty view is set, this returns early, so the header and empty view are added
        // only once.
        if (adapter.hasEmptyView()) {
            return
        }
        adapter.setHeaderView(cardView)
        adapter.setEmptyView(emptyView)
    }

    private fun checkTopUp() {
        // Does nothing without both a wallet id and a balance card id.
        if (AtlasCore.walletManager.walletId == null) return
        val cardId = AtlasCore.walletManager.balanceCardId ?: return

        launch({
            showDialog(true)
            // If this throws, the dialog is not hidden here and navigation does not happen.
            walletViewModel.checkTopUpState("", cardId)
            showDialog(false)
            findNavController().navigate(R.id.nav_recharge_main)
        })
    }

    private fun load(page: Int) {
        launch({
            if (page == 1) {
                // Page 1 first runs syncData on the wallet model before fetching transactions.
                walletViewModel.syncData()
            }
            val data = userViewModel.trans(page)
            // Set before the null check, so a null result still moves page forward.
            this@TransHistoryFragment.page = page
            if(data!=null){
                data.convertWalletTrEntity().run {
                    if (page == 1) {
                        resultData.clear()
                    }
                    // Returns the full grouped list across all loaded pages, not just this page.
                    val result = handlerData(this)
                    binding.refresh.finishRefresh()
                    binding.refresh.finishLoadMore()
                    adapter.setList(result)
                    // result is the whole accumulated list, title rows included; the end-of-data
                    // check uses only this page's rows.
                    if (size < 10) {
                        // A page with fewer than 10 rows is taken as the last page.
                        binding.refresh.setEnableLoadMore(false)
                    } else {
                        binding.refresh.setEnableLoadMore(true)
                    }
                }
            } else {
                // On null data, only the spinners stop; the list is left as it was.
                binding.refresh.finishRefresh()
                binding.refresh.finishLoadMore()
            }
        }, {
            // Stops both spinners. Error code "4026", from either ApiException or SSError,
            // disables load-more. The returned flag is true only in those two cases.
            binding.refresh.finishRefresh()
            binding.refresh.finishLoadMore()
            var canCatch = true
            if (it is ApiException && it.code == "4026") {
                binding.refresh.setEnableLoadMore(false)
            } else if (it is SSError && it.code == "4026") {
                binding.refresh.setEnableLoadMore(false)
            } else {
                canCatch = false
            }
            canCatch
        }).apply {
            // Runs after success or failure. Any exception from setEmptyView is discarded.
            invokeOnCompletion {
                try {
                    setEmptyView()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Adds each row to its groupTime bucket, then flattens every bucket behind a header row.
     * Example: with {"A": [a1]} and new rows [a2 in A, b1 in B], the result is [header A, a1, a2,
     * header B, b1]. A row with a null groupTime throws.
     */
    private fun handlerData(data: List<WalletTrEntity>): List<WalletTrEntity> {
        for (item in data) {
            if (resultData[item.groupTime!!] == null) {
                resultData[item.groupTime!!] = arrayListOf()
            }
            resultData[item.groupTime!!]!!.add(item)
        }
        val d = mutableListOf<WalletTrEntity>()
        resultData.keys.forEach {
            d.add(
                WalletTrEntity(
                    groupTime = it,
                    isHeader = true
                )
            )
            resultData[it]?.let {
                d.addAll(it)
            }
        }

        return d
    }


    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): WalletTrBinding {
        // Inflates without the container, so the root view gets no parent layout params.
        return WalletTrBinding.inflate(inflater)
    }
}
