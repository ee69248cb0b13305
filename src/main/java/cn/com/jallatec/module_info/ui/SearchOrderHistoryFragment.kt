/*
 * Shows the saved order-search history and lets the user reuse or clear it. The fragment shares a
 * SearchOrderViewModel with its host activity, so a keyword picked here reaches anything else in
 * that activity observing the same model. initView sets up the list, observes historySearchList,
 * then calls getSearchHistory to load it. The clear dialog calls cleanHistory and loads again, so
 * every change comes back through that one observer.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.NavHostFragment

import cn.com.jallatec.lib_ui.SpaceItemDecoration
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_info.adapter.SearchOrderHistoryAdapter
import cn.com.jallatec.module_info.databinding.OrderSearchHisitoryFragmentBinding
import cn.com.jallatec.module_info.viewmodel.SearchOrderViewModel

/**
 * @Description : 显示历史搜索记录的fragment
 */






class SearchOrderHistoryFragment : BaseVMFragment<OrderSearchHisitoryFragmentBinding>() {



    private val navController by lazy {
        NavHostFragment.findNavController(this)
    }

    // 与宿主Activity共享的ViewModel
    private val searchModel : SearchOrderViewModel by lazy {
        val activity = requireActivity()
        // Created on first use of searchModel, which needs the fragment attached because
        // requireActivity throws otherwise. The model uses the activity's store and
        // MyViewModelFactory, and value is read at once so the outer lazy holds the model itself.
        createViewModelLazy(SearchOrderViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras }, {
                activity.viewModelStore
                MyViewModelFactory(SearchOrderViewModel::class.java, null)
            }
        ).value
    }
    private val historyListAdapter = SearchOrderHistoryAdapter()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.historySearchRv.adapter = historyListAdapter
        binding.historySearchRv.addItemDecoration(
            SpaceItemDecoration(
                resources.getDimensionPixelSize(R.dimen.pt10)
            )
        )
        // Registered before the load below so its result arrives here. The group is hidden
        // whenever the list is null or empty.
        searchModel.historySearchList.observe(this){
            binding.historyGroup.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            historyListAdapter.setList(it)
        }
        searchModel.getSearchHistory()
        // position indexes the adapter's current data, which the observer keeps in step with
        // historySearchList.
        historyListAdapter.setOnItemClickListener { adapter, view, position ->
           searchModel.updateKeyWord(historyListAdapter.data[position].keyWord)
        }
        binding.historySearchClean.setOnClickListener {
            DefaultConfirmDialog(this).apply {
                setTitle("Clear history?")
                setLeftText(this@SearchOrderHistoryFragment.resources.getString(R.string.cancel))
                val title = this@SearchOrderHistoryFragment.resources.getString(R.string.clear_history)
                setRightText(title)
                setLeftClick {dismiss()  }
                setRightClick {
                    // 清空数据
                    searchModel.cleanHistory()
                    // Reloading after the clear pushes the new list through the observer, which
                    // hides the group once it is empty.
                    searchModel.getSearchHistory()
                    dismiss()}
            }.show(childFragmentManager)
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderSearchHisitoryFragmentBinding {
        return OrderSearchHisitoryFragmentBinding.inflate(LayoutInflater.from(context),container,false)
    }
}
