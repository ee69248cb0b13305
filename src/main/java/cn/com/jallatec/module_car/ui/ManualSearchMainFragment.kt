/*
 * Runs a keyword search over one manual by swapping two child fragments, a history list and a
 * results list, inside one container. Typing enables the search button, and clearing the field
 * switches back to history. A search logs an event, stores the word through the activity-scoped
 * CarViewModel, reloads history and then shows results for the manual id passed to start. Back
 * first returns from results to history and only then leaves the screen.
 */
package cn.com.jallatec.module_car.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.navOptions
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.lib_util.ext.FilterUtil
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.ManualSearchMainFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_car.viewmodel.CarViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.textChanges

class ManualSearchMainFragment : BaseVMFragment<ManualSearchMainFragmentBinding>() {
    companion object {
        /**
         * The manual id travels under the "id" key that manualId reads back, and launchSingleTop
         * avoids stacking a second copy of this screen when it is already on top.
         */
        fun start(nav: NavController, manualId: String) {
            nav.navigate(
                R.id.nav_user_manual_search,
                bundleOf("id" to manualId),
                navOptions {
                    launchSingleTop = true
                }
            )
        }
    }

    /**
     * Falls back to an empty string when no "id" argument was given, and searches then run with
     * that empty id.
     */
    private val manualId by lazy { arguments?.getString("id") ?: "" }
    /**
     * Yields true when the press was used to switch from results to history; otherwise it yields
     * whatever popBackStack returns.
     */
    override val backBlock = {
        if (historyFragment.isHidden) {
            showHistory()
            true
        } else {
            findNavController().popBackStack()
        }
    }
    val carViewModel by activityViewModels<CarViewModel> {
        MyViewModelFactory(
            CarViewModel::class.java,
            null
        )
    }
    private val historyFragment by lazy {
        ManualSearchHistoryFragment()
    }
    /**
     * Reuses a result fragment already attached under the "result" tag before creating a new
     * instance.
     */
    private val resultFragment by lazy {
        childFragmentManager.findFragmentByTag("result") as? ManualSearchResultFragment
            ?: ManualSearchResultFragment()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // commitNow attaches history synchronously, so it exists before itemClick, showHistory or
        // isHidden are used.
        childFragmentManager.beginTransaction()
            .add(binding.navHost.id, historyFragment, "history")
            .commitNow()
        binding.back.setOnClickListener { requireBaseActivity()?.onBackPressed() }
        // Picking a history entry searches directly, without logging an event or inserting the
        // word into history again.
        historyFragment.itemClick = {
            binding.keyWord.setText(it)
            showResult(it)
        }
        binding.keyWord.filters = arrayOf(FilterUtil.inputFilterProhibitEmoji)
        // Runs on every text change, so deleting the last character disables the button and
        // returns to history.
        binding.keyWord.textChanges().onEach {
            binding.actionSearch.isEnabled = it.isNotEmpty()
            if (binding.actionSearch.isEnabled) {
                binding.actionSearch.setTextColor(resources.getColor(R.color.base_green))
            } else {
                showHistory()
                binding.actionSearch.setTextColor(resources.getColor(R.color.whit_50))
            }
        }.launchIn(lifecycleScope)
        // The button starts disabled until the text flow reports non-empty input.
        binding.actionSearch.isEnabled = false
        binding.actionSearch.setOnClickListener {
            if (null != binding.keyWord.text && binding.keyWord.text.isNotEmpty()) {
                insertEvent(buildEvent("User_Munual_Click_Search", mapOf("searchWord" to binding.keyWord.text.toString())))
                // The insert finishes before loadData runs, so the refreshed history already
                // contains the new word.
                launch {
                    carViewModel.insertHistory(binding.keyWord.text.toString())
                    historyFragment.loadData()
                    showResult(binding.keyWord.text.toString())
                }
            }
        }
    }

    private fun showResult(text: String) {
        // The result fragment is added only once, and commitNow makes sure it is attached before
        // the hide and show transaction below.
        if (childFragmentManager.findFragmentByTag("result") == null) {
            childFragmentManager.beginTransaction()
                .add(binding.navHost.id, resultFragment, "result")
                .commitNow()
        }
        childFragmentManager.beginTransaction()
            .hide(historyFragment)
            .show(resultFragment)
            .commitNow()
        resultFragment.search(text, manualId, 1)
    }

    private fun showHistory() {
        // Adds history again only if no fragment with the "history" tag is attached.
        if (childFragmentManager.findFragmentByTag("history") == null) {
            childFragmentManager.beginTransaction()
                .add(binding.navHost.id, historyFragment, "result")
                .commitNow()
        }
        childFragmentManager.beginTransaction()
            .hide(resultFragment)
            .show(historyFragment)
            .commitNow()
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): ManualSearchMainFragmentBinding {
        return ManualSearchMainFragmentBinding.inflate(layoutInflater)
    }
}
