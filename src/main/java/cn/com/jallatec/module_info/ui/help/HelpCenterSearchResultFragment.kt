/*
 * Shows a paged list of help-center question search results for a keyword taken from the fragment
 * arguments. The keyword goes to the adapter and to the activity-scoped HelpCenterViewModel.
 * initView wires pull-to-refresh to a fresh search and load-more to the next page, feeds each
 * qAList emission into the adapter, then starts the first search. Tapping a row opens the
 * question-details destination with that item's id.
 */
package cn.com.jallatec.module_info.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.HelpCenterSearchResultFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_info.adapter.QuestionSearchListAdapter
import cn.com.jallatec.module_info.viewmodel.HelpCenterViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 帮助中心-搜索记录-搜索结果
 */
class HelpCenterSearchResultFragment : BaseVMFragment<HelpCenterSearchResultFragmentBinding>() {

    // Shared with the hosting activity
    val viewModel: HelpCenterViewModel by activityViewModels {
        MyViewModelFactory(HelpCenterViewModel::class.java, null)
    }

    val keyword: String by lazy {
        // A missing argument gives an empty keyword, which is still searched.
        arguments?.getString("KEY_WORD") ?: ""
    }

    private val questionSearchListAdapter by lazy { QuestionSearchListAdapter(keyword) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The spinner closes after a fixed 1000 ms, whether or not results have arrived.
                binding.refresh.finishLoadMore(1000)
                viewModel.nextSearchQA()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                binding.refresh.finishRefresh(1000)
                viewModel.searchQA(keyword)
            }
        })

        binding.rv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = questionSearchListAdapter
        }

        questionSearchListAdapter.run {
            setEmptyView(R.layout.rv_empty_search)
            setOnItemClickListener { adapter, view, position ->
                findNavController().navigate(
                    R.id.nav_help_center_question_details,
                    bundleOf("questionId" to getItem(position).id)
                )
            }
        }

        viewModel.qAList.observe(this) {
            // setList replaces the whole adapter contents, so load-more only appends if qAList
            // carries every loaded page.
            questionSearchListAdapter.setList(it)
        }
        // This runs after the observer is attached, so the first results reach the adapter.
        viewModel.searchQA(keyword)
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = HelpCenterSearchResultFragmentBinding.inflate(layoutInflater)
}
