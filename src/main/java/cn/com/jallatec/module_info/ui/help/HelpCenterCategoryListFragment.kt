/*
 * Shows the questions of one help category and opens a question's details page when one is tapped.
 * Pulling to refresh asks the activity-shared HelpCenterViewModel for the list of the category
 * given by the "questionType" argument. The view model publishes the result through
 * questionCategoryDetail, which the observer hands to the adapter. The first load is started at
 * the end of initView, after the listener, observer and RecyclerView are in place.
 */
package cn.com.jallatec.module_info.ui.help

import com.kunminx.architecture.ui.callback.observeInFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.HelpCenterCategoryListFragmentBinding
import cn.com.jallatec.module_base.entity.QuestionSearchItemInfo
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_info.adapter.HotQuestionAdapter
import cn.com.jallatec.module_info.viewmodel.HelpCenterViewModel

class HelpCenterCategoryListFragment : BaseVMFragment<HelpCenterCategoryListFragmentBinding>() {
    // View model scoped to the hosting activity so it is shared between the help center pages
    val viewModel: HelpCenterViewModel by lazy {
        val activity = requireActivity()
        createViewModelLazy(
            HelpCenterViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(HelpCenterViewModel::class.java, null)
            }
        ).value
    }

    private val hotSearchAdapter = HotQuestionAdapter()
    /**
     * Category key taken from the fragment arguments; a missing argument becomes an empty string
     * rather than null.
     */
    val questionType by lazy {
        arguments?.getString("questionType") ?: ""
    }
    /**
     * Title shown for this page, restored whenever the fragment becomes visible again.
     */
    val name by lazy {
        arguments?.getString("name") ?: ""
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): HelpCenterCategoryListFragmentBinding {
        return HelpCenterCategoryListFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.refresh.setEnableLoadMore(false)
        binding.refresh.setOnRefreshListener {
            // finishRefresh is called before the request is sent, so ending the indicator does not
            // wait for the response.
            binding.refresh.finishRefresh(1000)
            viewModel.getCategoryDetailList(questionType)
        }
        viewModel.questionCategoryDetail.observeInFragment(this, Observer {
            hotSearchAdapter.setList(it)
        })

        binding.rv.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = hotSearchAdapter
        }
        // The tapped item's id is passed under "questionId", the key
        // HelpCenterQuestionDetailsFragment reads; adapter items are assumed to be
        // QuestionSearchItemInfo.
        hotSearchAdapter.setOnItemClickListener { adapter, view, position ->
            findNavController().navigate(R.id.nav_help_center_question_details, bundleOf("questionId" to (hotSearchAdapter.data[position] as QuestionSearchItemInfo).id))
        }

        // Starts the first load through the same refresh listener.
        binding.refresh.autoRefresh()
    }

    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        // The details page sets its own title, so coming back into view puts the category name
        // back.
        if (!isHidden) {
            (activity as HelpCenterActivity).setHelpTitle(name)
        }
    }
}
