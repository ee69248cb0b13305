/*
 * Shows the current vehicle's trip records in a paged pull-to-refresh list, with the odometer
 * reading and a selectable date range above it. Pull and load-more gestures call getTripList,
 * which asks TripRecordViewModel for a page. The tripList observer then stops the refresh
 * indicators and replaces the adapter's rows. Selection mode is shared state:
 * viewModel.isSelectable plus each TripRecord's isSelected flag, which the adapter reads on every
 * bind. A long press enters the mode, delete asks for confirmation, and removeTripState reports
 * the result, after which the list is reloaded.
 */
package cn.com.jallatec.module_car.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.ext.gone
import cn.com.jallatec.lib_ui.ext.visible
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.TripRecordFragmentBinding
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_base.fragment.DateRangePickerFragment
import cn.com.jallatec.module_base.fragment.currentUser
import cn.com.jallatec.module_base.databinding.TripRecordListItemBinding
import cn.com.jallatec.module_car.entity.TripRecord
import cn.com.jallatec.module_car.viewmodel.CarViewModel
import cn.com.jallatec.module_car.viewmodel.TripRecordViewModel
import com.blankj.utilcode.util.LogUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TripRecordFragment : BaseVMFragment<TripRecordFragmentBinding>() {

    /**
     * Both view models are activity-scoped, so the date range, selection mode and loaded list
     * outlive this fragment instance while its activity lives.
     */
    val viewModel: TripRecordViewModel
            by activityViewModels { MyViewModelFactory(TripRecordViewModel::class.java, null) }
    val carViewModel: CarViewModel
            by activityViewModels { MyViewModelFactory(CarViewModel::class.java, null) }

    private val mAdapter by lazy { TripRecordAdapter() }

    /**
     * Returns true only after leaving selection mode; outside that mode it returns false and does
     * nothing.
     */
    override val backBlock: () -> Boolean = {
        if (viewModel.isSelectable) {
            clearSelectStatus()
            true
        } else {
            false
        }
    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): TripRecordFragmentBinding {
        return TripRecordFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs only while the view is at least STARTED, restarts on each start and ends
        // with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                carViewModel.dashBoardInfo.collect {
                    // The odometer string is parsed as a float and truncated, so "12345.7" becomes
                    // "12345 km"; a null or "--" reading shows "-- km".
                    binding.tripDistance.text =
                        (if (it.odometer == "--" || it.odometer == null) "--" else it.odometer?.toFloat()
                            ?.toInt().toString()) + " km"
                }
            }

        }

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initListAdapter()
        initObserver()
        initListener()
        // Reads the range from the view model, so a range picked earlier is shown again when the
        // view is rebuilt.
        val start = TimeUtils.toDateStr(viewModel.startTime, "dd/MM/yyyy")
        val end = TimeUtils.toDateStr(viewModel.endTime, "dd/MM/yyyy")
        binding.selectDate.text = "$start-$end"
    }

    private fun initObserver() {

        // Each emission stops both indicators, since either a refresh or a load-more may have
        // requested it, and replaces all rows with the emitted list.
        viewModel.tripList.observe(this) {
            binding.refresh.finishRefresh()
            binding.refresh.finishLoadMore()
            mAdapter.setList(it)
            showSelectedStatus()
            // The empty view is set only when the first page comes back null or empty.
            if (viewModel.pageInfo.isFirstPage() && it.isNullOrEmpty())
                mAdapter.setEmptyView(R.layout.rv_no_trip_layout)
        }

        // The view model supplies the position, so only that row is rebound.
        viewModel.updateTripRecord.observe(this) { position ->
            mAdapter.notifyItemChanged(position)
        }
        // Only on success are the row flags cleared and selection mode left; the list then reloads,
        // as refresh stays off while selecting. Collected for the fragment's life, as initView runs once while the
        // view (kept by BaseFragment) is recreated after the trip's map.
        viewModel.removeTripState.onEach {
            if (it) {
                viewModel.tripList.value?.onEach { trip ->
                    trip.isSelected = false
                }
                binding.llBottomDelete.gone()
                viewModel.isSelectable = false
                toggleSelectStatus()
            }
            // This line runs whatever the result, so a failed delete also reloads while the
            // selection flags stay set.
            binding.refresh.autoRefresh()
        }.launchIn(lifecycleScope)
    }

    /**
     * Inner class, so binding reads the fragment's viewModel.isSelectable directly.
     */
    private inner class TripRecordAdapter :
        BaseBindingAdapter<TripRecord, TripRecordListItemBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): TripRecordListItemBinding {
            return TripRecordListItemBinding.inflate(layoutInflater, parent, false)
        }

        override fun convertPayloads(
            bd: TripRecordListItemBinding, item: TripRecord, payloads: Bundle
        ) {
        }

        override fun convert(
            bd: TripRecordListItemBinding, holder: BaseViewHolder, item: TripRecord
        ) {

            // Both the selector's visibility and its checked state come from current data on each
            // bind, so flag changes appear after any notify call.
            bd.vSelector.visible(viewModel.isSelectable)
            bd.vSelector.isSelected = item.isSelected
            val start = TimeUtils.toDateStr(
                item.tripStartTime, "HH:mm dd/MM/yyyy"
            )
            val end = TimeUtils.toDateStr(
                item.tripEndTime, "HH:mm dd/MM/yyyy"
            )

            bd.dateTime.text = "$start - $end"
            bd.distance.text = String.format("%s km",item.tripUseMiles)
            // A missing address shows as empty text.
            bd.startPosition.text = item.startAddressText ?: ""
            bd.endPosition.text = item.endAddressText ?: ""
        }

        /**
         * Rebinds every row, because a mode change alters every row's selector visibility.
         */
        fun selecting() {
            notifyDataSetChanged()
        }

    }

    private fun initListAdapter() {
        binding.tripList.adapter = mAdapter
        // A pull refresh loads the first page; load-more asks for the next one.
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getTripList()

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getTripList(true)
            }

        })
        // Adds a pt20 gap below every row, the last one included.
        binding.tripList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = resources.getDimensionPixelSize(R.dimen.pt20)
            }
        })

        // The refresh listener is registered above, so autoRefresh here fires onRefresh and loads
        // the first page.
        launch({
            binding.noTripAbility.visibility = View.GONE
            binding.refresh.visibility = View.VISIBLE
            binding.refresh.autoRefresh()
        })
    }

    private fun initListener() {

        binding.selectDate.setOnClickListener {
            // The picker opens on the current range and returns [start, end]. Both are stored in
            // the view model before getTripList runs.
            DateRangePickerFragment(this).show(
                childFragmentManager,
                viewModel.startTime,
                viewModel.endTime
            ) {
                val startDate = TimeUtils.toDateStr(it[0], "dd/MM/yyyy")
                val endDate = TimeUtils.toDateStr(it[1], "dd/MM/yyyy")
                viewModel.startTime = it[0]
                viewModel.endTime = it[1]
                binding.selectDate.text = "$startDate-$endDate"
                getTripList()
            }
        }

        // In selection mode a tap toggles that row's flag and refreshes the counter. Otherwise it
        // opens the map, but only when both addresses are present; other rows ignore the tap.
        mAdapter.setOnItemClickListener { adapter, _, position ->

            val item = mAdapter.data[position]
            if (viewModel.isSelectable) {
                item.isSelected = !item.isSelected
                adapter.notifyItemChanged(position)
                showSelectedStatus()
            } else {
                if (!item.startAddressText.isNullOrEmpty()
                    && !item.endAddressText.isNullOrEmpty()
                ) findNavController().navigate(
                    R.id.nav_trip_record_map,
                    bundleOf("tripRecord" to item)
                )
            }
        }

        // Enters selection mode only once. The listener returns true so the long press counts as
        // handled.
        mAdapter.setOnItemLongClickListener { _, _, _ ->
            if (!viewModel.isSelectable) {
                viewModel.isSelectable = true
                toggleSelectStatus()
                binding.llBottomDelete.visible()
                mAdapter.selecting()
            }
            true
        }

        // Consumes clicks on the bottom bar itself
        binding.llBottomDelete.setOnClickListener {

        }
        // Marks every loaded trip as selected. Tapping again leaves them selected, because nothing
        // here clears the flags.
        binding.llSelectAll.setOnClickListener {
            viewModel.tripList.value?.onEach { it.isSelected = true }
            binding.vSelector.isSelected = true
            showSelectedStatus()
            mAdapter.notifyDataSetChanged()
        }
        binding.llDelete.setOnClickListener {
            // Trips are identified to deleteTripLog by their tripStartTime values. The list is
            // null only when tripList holds no value.
            val selected = viewModel.tripList.value?.filter { trip ->
                trip.isSelected
            }?.map { tripRecord -> tripRecord.tripStartTime }
            LogUtils.d(selected)
            // Deletion starts only if the confirm dialog returns true. The outcome arrives later
            // through removeTripState.
            launch({
                if (showConfirmDialog(
                        getString(R.string.delete_triplog),
                        getString(R.string.cancel),
                        getString(R.string.delete)
                    )
                ) {
                    selected?.let {
                        showDialog(true,
                            viewModel
                                .deleteTripLog(
                                    appViewStore.currentVin!!, selected
                                )
                        )
                    }
                }

            })
        }
    }

    private fun showSelectedStatus() {
        // The header selector is checked only when the selected count equals the list size: 5 of 5
        // checks it, 3 of 5 does not. An empty list also checks it, since 0 equals 0, and a null
        // list leaves it unchecked. The count text is hidden at zero.
        val selectedCount = viewModel.tripList.value?.count { it.isSelected } ?: 0
        binding.vSelector.isSelected = selectedCount == viewModel.tripList.value?.size
        binding.tvSelectedCount.visible(selectedCount > 0)
        binding.tvSelectedCount.text =
            resources.getString(R.string.value_of_brackets, selectedCount.toString())
    }

    private fun getTripList(nextPage: Boolean = false) {
        // Without a current user or VIN, no request is made and the refresh indicator is not
        // stopped here.
        currentUser(this)?.let {
            appViewStore.currentVin?.let { vin ->
                viewModel.getTripRecordList(vin, nextPage)
            }

        }
    }

    /**
     * Pull and load-more stay off while selecting, so a reload cannot replace the rows that hold
     * the selection flags.
     */
    private fun toggleSelectStatus() {
        binding.refresh.setEnableRefresh(!viewModel.isSelectable)
        binding.refresh.setEnableLoadMore(!viewModel.isSelectable)
    }

    /**
     * Resets the same state as a successful delete, then rebinds all rows to hide their selectors.
     */
    private fun clearSelectStatus() {
        viewModel.isSelectable = false
        toggleSelectStatus()
        binding.llBottomDelete.gone()
        viewModel.tripList.value?.onEach { it.isSelected = false }
        binding.vSelector.isSelected = false
        showSelectedStatus()
        mAdapter.selecting()
    }
}
