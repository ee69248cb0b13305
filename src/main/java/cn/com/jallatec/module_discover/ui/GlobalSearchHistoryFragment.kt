/*
 * Shows the user's past search keywords and the hot search keywords as two flow-laid-out tag
 * lists, and turns a tap on either list into a search. initView asks the view model for hot
 * keywords and observes its history and hot lists, which feed the two adapters, while history is
 * requested in this file only from onHidden when the fragment becomes visible. Tapping a keyword
 * stores it in the local database, copies it into the activity's search field and navigates to the
 * result destination with the keyword under "KEY_WORD". The clear button asks for confirmation
 * before the view model clears the history.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import cn.com.jallatec.lib_ui.FlowLayoutManager
import cn.com.jallatec.lib_ui.SpaceItemDecoration
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.database.openDb
import cn.com.jallatec.module_base.databinding.SearchHisitoryBinding
import cn.com.jallatec.module_base.entity.GlobalHotSearch
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_discover.adapter.HistorySearchAdapter
import cn.com.jallatec.module_discover.viewmodel.SearchViewModel

class GlobalSearchHistoryFragment : BaseVMFragment<SearchHisitoryBinding>() {
    private val navController by lazy {
        NavHostFragment.findNavController(this)
    }

    /**
     * The view model is taken from this fragment's own viewModelStore, so it is a separate
     * instance from the SearchViewModel that the result fragment builds the same way.
     */
    private val viewModel by lazy {
        ViewModelProvider(viewModelStore, MyViewModelFactory(SearchViewModel::class.java, null))
            .get(SearchViewModel::class.java)
    }
    /**
     * Null when activityBar() returns null or has no action_search view; showSearchList then skips
     * updating the text but still navigates.
     */
    private val editText by lazy {
        activityBar()?.findViewById<EditText>(R.id.action_search)
    }
    private val historyListAdapter = HistorySearchAdapter()
    private val hotListAdapter = HistorySearchAdapter()
    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewModel.getHotSearch()
        viewModel.historySearchList.observe(this) {
            // A null or empty history hides the whole history group instead of showing an empty
            // list.
            binding.historyGroup.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            historyListAdapter.setList(it)
        }
        viewModel.hotSearchList.observe(this) {
            hotListAdapter.setList(it)
        }
        binding.historySearchRv.layoutManager = FlowLayoutManager()
        binding.historySearchRv.addItemDecoration(SpaceItemDecoration(binding.historySearchRv.resources.getDimensionPixelSize(R.dimen.pt10)))
        binding.historySearchRv.adapter = historyListAdapter
        binding.hotSearchRv.layoutManager = FlowLayoutManager()
        binding.hotSearchRv.addItemDecoration(SpaceItemDecoration(binding.hotSearchRv.resources.getDimensionPixelSize(R.dimen.pt10)))
        binding.hotSearchRv.adapter = hotListAdapter
        // position indexes the adapter's current data, which the observers above replace through
        // setList whenever the view model emits.
        historyListAdapter.setOnItemClickListener { _, _, position ->
            showSearchList(historyListAdapter.data[position].keyword)
        }
        hotListAdapter.setOnItemClickListener { _, _, position ->
            showSearchList(hotListAdapter.data[position].keyword)
        }
        binding.historySearchClean.setOnClickListener {
            // A new dialog is built on each click, and only the right button clears the history;
            // both buttons dismiss it.
            val dialog = DefaultConfirmDialog(this)
            dialog.setTitle("Clear history?")
            dialog.setLeftText(resources.getString(R.string.cancel))
            dialog.setRightText(resources.getString(R.string.clear_history))
            dialog.setLeftClick {
                dialog.dismiss()
            }
            dialog.setRightClick {
                cleanHistory()
                dialog.dismiss()
            }
            dialog.show(childFragmentManager)

        }
    }

    private fun cleanHistory() {
        viewModel.cleanHistory()
    }

    private fun showSearchList(keyWord: String = "") {
        // Store the keyword in the local search history before navigating to the results
        launch({
            // The text update and navigation below do not wait for this insert or use its result.
            val historyDao = openDb()
            val dao = historyDao.searchHistoryDao()
            dao.insertSearchHistoryKeyword(GlobalHotSearch(keyWord))
        })
        editText?.setText(keyWord)
        editText?.clearFocus()
        // GlobalSearchResultFragment reads the keyword back from its arguments under the same
        // "KEY_WORD" key.
        navController.navigate(R.id.nav_global_result, bundleOf("KEY_WORD" to keyWord))
    }

    /**
     * Reloading on each reshow makes keywords inserted by showSearchList appear after the user
     * returns from the results.
     */
    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        if (!isHidden) {
            viewModel.getHistory()
        }
    }

    /**
     * The view is inflated without attaching it to container, leaving that to the fragment
     * framework.
     */
    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): SearchHisitoryBinding {
        return SearchHisitoryBinding.inflate(inflater, container, false)
    }
}
