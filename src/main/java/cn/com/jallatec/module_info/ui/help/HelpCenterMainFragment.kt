/*
 * Shows the help-center home: a four-column grid of question categories over a list of hot
 * questions, both read from the activity-scoped HelpCenterViewModel. initView wires the lists,
 * then observes the view model's two LiveData lists and feeds each into its adapter. A pull to
 * refresh, or the automatic one at start, asks the view model for both lists again. Taps navigate
 * with the tapped row's id (and, for a category, its name) as bundle arguments.
 */
package cn.com.jallatec.module_info.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.HelpCenterMainFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_info.adapter.HotQuestionAdapter
import cn.com.jallatec.module_info.adapter.QuestionCategoryAdapter
import cn.com.jallatec.module_info.viewmodel.HelpCenterViewModel

/**
 * 帮助中心主页面: the question categories, then the hot questions. A category opens its question
 * list, a hot question its details.
 */
class HelpCenterMainFragment : BaseVMFragment<HelpCenterMainFragmentBinding>() {

    /** Scoped to the activity, shared with the other help-center pages. */
    val viewModel: HelpCenterViewModel by activityViewModels {
        // The factory is used only when the activity's store has no HelpCenterViewModel yet; later
        // lookups get the existing instance.
        MyViewModelFactory(HelpCenterViewModel::class.java, null)
    }

    private val categoryAdapter = QuestionCategoryAdapter()

    private val hotQuestionAdapter = HotQuestionAdapter()

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): HelpCenterMainFragmentBinding {
        // Inflated with the fragment's own layoutInflater and no parent; the inflater and
        // container arguments are not used.
        return HelpCenterMainFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The hot questions come by count, not by page: there is no next page to load.
        binding.refresh.setEnableLoadMore(false)
        // Four categories per row, so ten categories fill three rows, the last holding two.
        binding.questionCategoryList.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.questionCategoryList.adapter = categoryAdapter
        binding.questionHotList.layoutManager = LinearLayoutManager(requireContext())
        binding.questionHotList.adapter = hotQuestionAdapter
        viewModel.questionCategory.observe(viewLifecycleOwner) {
            // setList replaces the whole list on each emission, so repeated refreshes never stack
            // duplicate rows.
            categoryAdapter.setList(it)
        }
        viewModel.hotQuestionList.observe(viewLifecycleOwner) {
            hotQuestionAdapter.setList(it)
        }
        // position indexes the adapter's current data; the category id goes as "questionType" and
        // its name as "name".
        categoryAdapter.setOnItemClickListener { _, _, position ->
            val category = categoryAdapter.data[position]
            findNavController().navigate(
                R.id.action_nav_help_center_main_to_nav_help_center_category_list,
                bundleOf("questionType" to category.id, "name" to category.name)
            )
        }
        // Navigates to the details destination by its id, passing only the question id.
        hotQuestionAdapter.setOnItemClickListener { _, _, position ->
            findNavController().navigate(
                R.id.nav_help_center_question_details,
                bundleOf("questionId" to hotQuestionAdapter.data[position].id)
            )
        }
        binding.refresh.setOnRefreshListener {
            // Ends the refresh spinner after a 1000 ms delay, whether or not the requests below
            // have answered; their results reach the lists through the observers.
            it.finishRefresh(1000)
            // The two requests are independent, each feeding its own LiveData, so the order of
            // their replies does not matter.
            viewModel.getQuestionCategory()
            viewModel.getHotQuestionList()
        }
        // The refresh listener makes the first load.
        binding.refresh.autoRefresh()
    }
}
