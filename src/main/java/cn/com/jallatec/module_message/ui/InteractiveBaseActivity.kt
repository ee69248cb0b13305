package cn.com.jallatec.module_message.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.InteractivActivityBinding
import cn.com.jallatec.module_base.entity.InteractiveItem
import cn.com.jallatec.module_message.viewmodel.InteractiveViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * One paged list of interaction messages of one type (getType: "mentions", "likes", "comments"),
 * pulled to refresh and loaded 10 at a time.
 */
abstract class InteractiveBaseActivity : BaseVMActivity<InteractiveViewModel, InteractivActivityBinding>() {

    /**
     * Last page loaded; it moves only when a page arrives, so a failed load-more asks again.
     */
    private var currentPage = 1

    abstract fun getType(): String

    abstract fun getAdapter(): BaseQuickAdapter<InteractiveItem, *>

    /**
     * Installs the view shown when the list is empty; called after each load.
     */
    open fun setEmptyView() {
    }

    override fun bindViewModel(): Class<InteractiveViewModel> = InteractiveViewModel::class.java

    override fun inflateBinding(): InteractivActivityBinding = InteractivActivityBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvContent.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvContent.adapter = getAdapter()
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                load(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                load(currentPage + 1)
            }
        })
        binding.refresh.autoRefresh()
    }

    private fun load(page: Int) {
        launch({
            val list = viewModel.loadData(getType(), page) ?: return@launch
            if (page == 1) {
                getAdapter().setList(list)
                binding.refresh.setEnableLoadMore(true)
            } else {
                getAdapter().addData(list)
            }
            // A page shorter than the page size is the last one.
            if (list.size < 10) {
                binding.refresh.setEnableLoadMore(false)
            }
            currentPage = page
            setEmptyView()
        }).invokeOnCompletion {
            binding.refresh.finishRefresh()
            binding.refresh.finishLoadMore()
        }
    }

    /**
     * Marks one message read on the server; the caller updates the row itself.
     */
    fun setRead(item: InteractiveItem) {
        val userId = currentUser()?.userId ?: return
        launch({
            viewModel.setRead(userId, item.interactiveId, getType(), item.subType)
        })
    }
}
