/*
 * Shows two chip lists of search keywords, past searches and hot searches, for the help center,
 * and turns a tapped keyword into a search. Both lists come from a HelpCenterViewModel shared with
 * the host activity: initView asks it to load each list, then observes the results into two
 * HistorySearchAdapter instances. A tap on either list records a "My_Search_HelpCenter" event and
 * hands the keyword to showSearchList. That method saves the keyword, copies it into the
 * activity's search box and navigates to the result screen. The clear button asks for confirmation
 * before telling the view model to clear history.
 */
package cn.com.jallatec.module_info.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.lib_ui.FlowLayoutManager
import cn.com.jallatec.lib_ui.SpaceItemDecoration
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.database.openDb
import cn.com.jallatec.module_base.databinding.HelpCenterSearchMainFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DefaultConfirmDialog
import cn.com.jallatec.module_base.entity.GlobalHotSearch
import cn.com.jallatec.module_info.adapter.HistorySearchAdapter
import cn.com.jallatec.module_info.viewmodel.HelpCenterViewModel

class HelpCenterSearchMainFragment : BaseVMFragment<HelpCenterSearchMainFragmentBinding>() {

    private val historyListAdapter = HistorySearchAdapter()

    private val hotListAdapter = HistorySearchAdapter()

    /**
     * Scoped to the activity, so other fragments in the same activity share these lists and their
     * state.
     */
    val viewModel: HelpCenterViewModel by activityViewModels {
        MyViewModelFactory(HelpCenterViewModel::class.java, null)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        activityBar()?.rightTitle?.visibility = View.VISIBLE
        // The loads are started before the observers are attached, and the current list values are
        // still delivered once the observers attach.
        viewModel.getHotSearch()
        viewModel.getHistory()
        viewModel.historySearchList.observe(this) {
            historyListAdapter.setList(it)
        }

        viewModel.hotSearchList.observe(this) {
            hotListAdapter.setList(it)
        }

        // Both lists use the same flow layout and the same spacing of R.dimen.pt10 between chips.
        binding.historySearchRv.run {
            layoutManager = FlowLayoutManager()
            addItemDecoration(
                SpaceItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.pt10)
                )
            )
            adapter = historyListAdapter
        }

        binding.hotSearchRv.run {
            layoutManager = FlowLayoutManager()
            addItemDecoration(
                SpaceItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.pt10)
                )
            )
            adapter = hotListAdapter
        }

        // The position indexes the adapter's current data, so the keyword is the one on the tapped
        // chip.
        historyListAdapter.setOnItemClickListener { _, _, position ->
            val keyword: String = historyListAdapter.data[position].keyword
            insertEvent(
                buildEvent(
                    "My_Search_HelpCenter", mapOf(
                        "searchWord" to keyword
                    )
                )
            )
            showSearchList(keyword)
        }

        hotListAdapter.setOnItemClickListener { _, _, position ->
            val keyword: String = hotListAdapter.data[position].keyword
            insertEvent(
                buildEvent(
                    "My_Search_HelpCenter", mapOf(
                        "searchWord" to keyword
                    )
                )
            )
            showSearchList(keyword)
        }

        binding.historySearchClean.setOnClickListener {
            // Only the right button clears the history; the left button just closes the dialog.
            val dialog = DefaultConfirmDialog(this)
            dialog.setTitle("Clear history?")
            dialog.setLeftText(resources.getString(R.string.cancel))
            dialog.setRightText(resources.getString(R.string.clear_history))
            dialog.setLeftClick {
                dialog.dismiss()
            }
            dialog.setRightClick {
                viewModel.cleanHistory()
                dialog.dismiss()
            }
            dialog.show(childFragmentManager)
        }

    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): HelpCenterSearchMainFragmentBinding {
        return HelpCenterSearchMainFragmentBinding.inflate(layoutInflater)
    }

    private val editText: EditText? by lazy {
        activityBar()?.findViewById(R.id.action_search)
    }

    /**
     * The insert runs in a launched coroutine, so it may not finish before navigation starts. The
     * cast requires the host to be a HelpCenterActivity. The result screen receives the keyword as
     * the "KEY_WORD" argument.
     */
    private fun showSearchList(keyWord: String = "") {
        launch {
            openDb().searchHistoryDao().insertSearchHistoryKeyword(GlobalHotSearch(keyWord))
        }
        (activity as HelpCenterActivity).setSearchEditText(keyWord)
        findNavController().navigate(
            R.id.nav_help_center_search_result, bundleOf(
                "KEY_WORD" to keyWord
            )
        )
    }
}
