/*
 * Shows the current user's schedule as a list grouped under day headers, backed by a
 * MyScheduleViewModel shared across the activity so the edit and calendar destinations see the
 * same state. The inline adapter draws each ScheduleInfoItem and compares its start day with the
 * previous item's to decide whether a date header appears. initView connects the add button, item
 * taps, pull-to-refresh and load-more to view model calls, and observes scheduleList to refill the
 * adapter. onHidden loads the list when the fragment becomes visible, shows a calendar shortcut on
 * the activity bar, and removes that shortcut again when the fragment is hidden.
 */
package cn.com.jallatec.module_info.ui.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.MyScheduleFragmentBinding
import cn.com.jallatec.module_base.databinding.ScheduleListItemBinding
import cn.com.jallatec.module_base.entity.ScheduleInfoItem
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_info.viewmodel.MyScheduleViewModel

class MyScheduleMainFragment : BaseVMFragment<MyScheduleFragmentBinding>() {
    // activity-scoped view model created through MyViewModelFactory
    val viewModel: MyScheduleViewModel by lazy {
        val activity = requireActivity()
        activityViewModels<MyScheduleViewModel> {
            activity.viewModelStore
            MyViewModelFactory(MyScheduleViewModel::class.java, null)
        }.value
    }
    val mAdapter: BaseBindingAdapter<ScheduleInfoItem, ScheduleListItemBinding> = object :
        BaseBindingAdapter<ScheduleInfoItem, ScheduleListItemBinding>() {
        override fun createBinding(
            parent: ViewGroup,
            viewType: Int
        ): ScheduleListItemBinding {
            // Uses the fragment's layoutInflater, so item views are inflated with the fragment's
            // context.
            return ScheduleListItemBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(
            bd: ScheduleListItemBinding,
            holder: BaseViewHolder,
            item: ScheduleInfoItem
        ) {
            // the date header is shown only on the first item of each day
            if (getItemPosition(item) == 0) {
                bd.dateLayout.visibility = View.VISIBLE
                bd.day.text = item.startTime?.let { TimeUtils.getDateDay(it) }.toString()
                bd.week.text =
                    resources.getStringArray(R.array.english_week_string_array)[item.startTime?.let { TimeUtils.getDateWeek(it) }!! - 1]
                bd.monthYaer.text =
                    "${item.startTime?.let { TimeUtils.getDateMonth(it) }}/${item.startTime?.let { TimeUtils.getDateYear(it) }}"
            } else {
                // Both days are formatted as yyyy-MM-dd strings, so two events on the same day
                // compare equal whatever their times. The second event then hides its header, and
                // the first event of a new day shows one.
                if (item.startTime?.let { TimeUtils.toDateStr(it, "yyyy-MM-dd") }
                    != data[getItemPosition(item) - 1].startTime?.let {
                        TimeUtils.toDateStr(
                            it,
                            "yyyy-MM-dd"
                        )
                    }
                ) {
                    bd.dateLayout.visibility = View.VISIBLE
                    bd.day.text = item.startTime?.let { TimeUtils.getDateDay(it) }.toString()
                    bd.week.text =
                        resources.getStringArray(R.array.english_week_string_array)[item.startTime?.let { TimeUtils.getDateWeek(it) }!! - 1]
                    bd.monthYaer.text =
                        "${item.startTime?.let { TimeUtils.getDateMonth(it) }}/${item.startTime?.let { TimeUtils.getDateYear(it) }}"
                } else {
                    bd.dateLayout.visibility = View.GONE
                }
            }
            bd.scheduleTitle.text = item.eventTitle
            // isAllDay is compared as the string "1"; any other value, including null, shows the
            // start time as HH:mm instead.
            if (item.isAllDay == "1") {
                bd.scheduleTime.text = resources.getString(R.string.all_day)
            } else {
                bd.scheduleTime.text = item.startTime?.let { TimeUtils.toDateStr(it, "HH:mm") }
            }
            // The state indicator is shown only when state is exactly the string "0".
            if (item.state == "0") {
                bd.scheduleState.visibility = View.VISIBLE
            } else {
                bd.scheduleState.visibility = View.GONE
            }
        }

        override fun convertPayloads(
            bd: ScheduleListItemBinding,
            item: ScheduleInfoItem,
            payloads: Bundle
        ) {
        }

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.addSchedule.setOnClickListener {
            // A fresh item is created in the shared view model before navigating, so the edit
            // screen opens on an empty entry. No isCreate argument is passed here, unlike the tap
            // path.
            viewModel.createScheduleInfoItem()
            findNavController().navigate(R.id.schedule_edit)
        }

        binding.scheduleList.adapter = mAdapter
        val emptyView = LayoutInflater.from(requireContext())
            .inflate(cn.com.jallatec.lib_ui.R.layout.default_empty_view, binding.scheduleList, false)
        emptyView.findViewById<View>(R.id.view)
            .setBackgroundResource(R.mipmap.folder_empty)
        emptyView.findViewById<TextView>(R.id.text).text =
            getString(R.string.no_event)
        mAdapter.setEmptyView(emptyView)

        // Each emission replaces the whole adapter list, so the headers are recomputed against the
        // new neighbours.
        viewModel.scheduleList.observe(this, Observer {
            mAdapter.setList(it)
        })

        mAdapter.setOnItemClickListener { adapter, view, position ->
            viewModel.scheduleInfoItem.value = viewModel.scheduleList.value?.get(position)
            findNavController().navigate(
                R.id.schedule_edit,
                bundleOf("isCreate" to false)
            )
        }

        binding.smartRefresh.setOnRefreshListener {
            // The indicator is closed on its own delay instead of waiting for the request to
            // finish.
            binding.smartRefresh.finishRefresh(1000)
            viewModel.getScheduleUp(
                appViewStore.currentUser()?.userId.toString(),
                TimeUtils.toDateStr(TimeUtils.getCurTime(), "yyyy-MM-dd")
            )
        }

        binding.smartRefresh.setOnLoadMoreListener {
            binding.smartRefresh.finishLoadMore(1000)
            viewModel.getScheduleDown(
                appViewStore.currentUser()?.userId.toString(),
                TimeUtils.toDateStr(TimeUtils.getCurTime(), "yyyy-MM-dd")
            )
        }

    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MyScheduleFragmentBinding {
        // The inflated layout is not attached to the container, so the caller decides where it
        // goes.
        return MyScheduleFragmentBinding.inflate(layoutInflater)
    }


    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        // Hiding clears the activity bar's right icon and its listener, so a tap there cannot
        // navigate to the calendar while another screen is shown.
        if (isHidden) {
            activityBar()?.imgRight?.visibility = View.GONE
            activityBar()?.imgRight?.setOnClickListener(null)
        } else {
            // Becoming visible reloads the list for the current user, from today's date, with
            // fixed remaining arguments.
            viewModel.getScheduleList(
                appViewStore.currentUser()?.userId.toString(),
                TimeUtils.toDateStr(TimeUtils.getCurTime(), "yyyy-MM-dd"),
                true,
                0,
                10
            )
            activityBar()?.imgRight?.visibility = View.VISIBLE
            activityBar()?.setRightIcon(R.mipmap.calendar_icon)
            activityBar()?.imgRight?.setOnClickListener {
                findNavController().navigate(R.id.schedule_calendar)
            }
        }
    }

}
