/*
 * Shows a user's past and popular search keywords as wrapping chips, backed by a SearchViewModel
 * kept in this fragment's own store. initView subscribes both lists to their adapters and wires
 * the clicks. A chip, or the history label, copies its word into the host's search bar and
 * navigates to the result destination with the word under KEY_WORD. The lists are fetched through
 * getSearchList each time the fragment becomes visible. The clear button asks for confirmation
 * before the model drops the history.
 */
package cn.com.jallatec.module_mall.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import cn.com.jallatec.lib_ui.FlowLayoutManager
import cn.com.jallatec.lib_ui.SpaceItemDecoration
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.SearchHisitoryBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_mall.adapter.HistorySearchAdapter

/**
 * 搜索历史页面
 */
class SearchHistoryFragment : BaseVMFragment<SearchHisitoryBinding>() {

    private val navController: NavController by lazy {
        NavHostFragment.findNavController(this)
    }
    /**
     * Keyed to this fragment's viewModelStore, so the model lives and dies with this fragment and
     * is not shared with the activity.
     */
    private val searchModel: SearchViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            MyViewModelFactory(SearchViewModel::class.java, null)
        ).get(SearchViewModel::class.java)
    }

    /**
     * Resolved once on first use and cached. It is null when activityBar() gives nothing or lacks
     * action_search, and the text updates in showSearchList are then skipped.
     */
    private val editText: EditText? by lazy {
        val searchBar = activityBar()
        searchBar?.findViewById<EditText>(R.id.action_search)
    }

    private val historyListAdapter = HistorySearchAdapter()
    private val hotListAdapter = HistorySearchAdapter()
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 订阅搜索历史列表
        searchModel.historySearchList.observe(this) {
            // A null or empty list hides the whole history block, heading and clear button
            // included. One or more words show it.
            binding.historyGroup.visibility = if (it?.isNotEmpty() == true) View.VISIBLE else View.GONE
            historyListAdapter.setList(it)
        }
        searchModel.hotSearchList.observe(this) {
            hotListAdapter.setList(it)
        }
        // Searches with the default empty keyword.
        binding.historySearchTv.setOnClickListener {
            showSearchList()
        }

        binding.historySearchRv.run {
            layoutManager = FlowLayoutManager()
            addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.pt10)))
            adapter = historyListAdapter
        }

        binding.hotSearchRv.run {
            layoutManager = FlowLayoutManager()
            addItemDecoration(SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.pt10)))
            adapter = hotListAdapter
        }
        // The word is force-unwrapped, so a history item with a null word throws on click.
        historyListAdapter.setOnItemClickListener { _, view, position ->
            showSearchList(historyListAdapter.data[position].word!!)
        }
        hotListAdapter.setOnItemClickListener { _, view, position ->
            showSearchList(hotListAdapter.data[position].word!!)
        }
        binding.historySearchClean.setOnClickListener {
            val dialog = DefaultConfirmDialog(this)
            dialog.setTitle("Clear history?")
            dialog.setLeftText(resources.getString(R.string.cancel))
            dialog.setRightText(resources.getString(R.string.clear_history))
            dialog.setLeftClick {
                dialog.dismiss()
            }
            // History is cleared only through the right button. Both buttons close the dialog
            // themselves.
            dialog.setRightClick {
                cleanHistory()
                dialog.dismiss()

            }
            dialog.show(childFragmentManager)
        }
    }

    /**
     * 清除历史搜索记录
     */
    private fun cleanHistory() {
        searchModel.cleanHistory()
    }

    /**
     * 展示搜索结果
     */
    private fun showSearchList(keyWord: String = "") {
        // Logged before navigating, even for an empty keyword.
        insertEvent(buildEvent("Mall_Click_Search", mapOf("searchWord" to keyWord)))

        editText?.setText(keyWord)
        editText?.clearFocus()

        // 跳转到搜索结果页，并且带上参数
        navController.navigate(
            R.id.nav_search_result,
            bundleOf("KEY_WORD" to keyWord)
        )
    }

    /**
     * Refreshes only when the fragment turns visible, so returning from results picks up new
     * history.
     */
    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        if (isHidden.not()) {
            searchModel.getSearchList()
        }
    }

    /**
     * Not attached here, because the fragment framework adds the returned view itself.
     */
    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): SearchHisitoryBinding {
        return SearchHisitoryBinding.inflate(inflater, container, false)
    }

}
