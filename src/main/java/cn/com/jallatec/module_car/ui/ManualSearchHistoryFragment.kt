/*
 * Shows the manual's search history as a list of keyword items read from an activity-scoped
 * CarViewModel. initView sets up the list, loads it once, and lets the clean button delete all
 * entries and reload. Clicking an item records a tracking event and passes the keyword to the
 * itemClick callback. Whenever a load returns null or empty, the history layout is collapsed and
 * this fragment hides itself through its parent manager.
 */
package cn.com.jallatec.module_car.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.SpaceItemDecoration
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.databinding.ManualSearchHistoryFragmentBinding
import cn.com.jallatec.module_base.databinding.SearchItemBinding
import cn.com.jallatec.module_base.entity.GlobalHotSearch
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_car.viewmodel.CarViewModel
import cn.com.jallatec.module_base.MyViewModelFactory

class ManualSearchHistoryFragment : BaseVMFragment<ManualSearchHistoryFragmentBinding>() {

    // Shared with the host activity
    public val carViewModel: CarViewModel by lazy {
        val activity = requireActivity()
        // The ViewModel is built against the activity's store and creation extras, so fragments of
        // the same activity share one CarViewModel instance, created by MyViewModelFactory on
        // first use.
        createViewModelLazy(
            CarViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            {
                activity.viewModelStore
                MyViewModelFactory(CarViewModel::class.java, null)
            }
        ).value
    }
    /**
     * Set by the host; while it stays null, item clicks only record the tracking event.
     */
    var itemClick: ((word: String) -> Unit)? = null

    val adapter =
        object : BaseBindingAdapter<GlobalHotSearch, SearchItemBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int): SearchItemBinding {
                return SearchItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent, false
                )
            }

            override fun convert(
                bd: SearchItemBinding,
                holder: BaseViewHolder,
                item: GlobalHotSearch
            ) {
                // Each row shows only the keyword, restyled on every bind with a gray rounded
                // stroke, white text and a pixel size taken from the pt28 dimension.
                bd.skuItem.text = item.keyword
                bd.skuItem.setBackgroundResource(R.drawable.rect_round_gray_stroke)
                bd.skuItem.setTextColor(context.resources.getColor(R.color.white))
                bd.skuItem.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.pt28)
                )
            }

            override fun convertPayloads(
                bd: SearchItemBinding,
                item: GlobalHotSearch,
                payloads: Bundle
            ) {
            }

        }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.searchRv.addItemDecoration(
            SpaceItemDecoration(
                binding.searchRv.resources.getDimensionPixelSize(cn.com.jallatec.module_base.R.dimen.pt10)
            )
        )
        binding.searchRv.adapter = adapter
        // The first load runs asynchronously, so the list stays empty until manualSearchHistory
        // returns.
        launch {
            loadData()
        }
        binding.actionClean.setOnClickListener {
            launch {
                // Deleting before reloading makes the reload see an empty history, which collapses
                // the layout and hides the fragment.
                carViewModel.deleteAll()
                loadData()
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // The event carries the tapped keyword under searchWord and is recorded before the
            // callback runs.
            insertEvent(
                buildEvent(
                    action = "User_Munual_Click_Search",
                    data = mapOf("searchWord" to item.keyword)
                )
            )
            itemClick?.invoke(item.keyword);
        }
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): ManualSearchHistoryFragmentBinding {
        return ManualSearchHistoryFragmentBinding.inflate(layoutInflater)
    }

    private fun handlerEmpty() {
        // Hiding happens only when the parent manager holds a fragment tagged history; the
        // fragment hidden is always this one, and commitNow applies it at once instead of queueing
        // it.
        parentFragmentManager.findFragmentByTag("history")?.run {
            parentFragmentManager.beginTransaction()
                .hide(this@ManualSearchHistoryFragment).commitNow()

        }
    }

    suspend fun loadData() {
        val list = carViewModel.manualSearchHistory()
        // Null and empty lists are treated alike: the layout becomes GONE and setList still
        // receives that value.
        binding.historyLayout.visibility = if (!list.isNullOrEmpty()) View.VISIBLE else View.GONE
        adapter.setList(list)
        if (list.isNullOrEmpty()) {
            handlerEmpty()
        }
    }
}
