/*
 * Shows a month calendar with the selected day's schedules listed below it, and loads all data
 * through CalendarViewModel. Every date change calls getScheduleList for that day's list and
 * getSchemeDateList for the month's marked dates. Date changes come from the first load, a tap on
 * a date, a month swipe, the picker dialog, the today button and onResume. Two LiveData observers
 * then refill the adapter and replace the calendar's scheme marks. The day, week and month header
 * labels and the today button's visibility follow the selected date, and row taps and the add
 * buttons route to schedule screens through RouterService.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.CalendarActtivityBinding
import cn.com.jallatec.module_base.databinding.ScheduleListItemBinding
import cn.com.jallatec.module_base.entity.ScheduleInfoItem
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.viewmodel.CalendarViewModel
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.xiaojinzi.component.impl.Router

class CalendarActivity : BaseVMActivity<CalendarViewModel, CalendarActtivityBinding>() {

    /**
     * Each row inflates ScheduleListItemBinding, hides its date section and shows the title, a
     * time text and a state marker for one ScheduleInfoItem.
     */
    private val mAdapter: BaseBindingAdapter<ScheduleInfoItem, ScheduleListItemBinding> = object :
        BaseBindingAdapter<ScheduleInfoItem, ScheduleListItemBinding>() {
        override fun createBinding(parent: ViewGroup, viewType: Int): ScheduleListItemBinding {
            return ScheduleListItemBinding.inflate(layoutInflater, parent, false)
        }

        override fun convert(
            bd: ScheduleListItemBinding,
            holder: BaseViewHolder,
            item: ScheduleInfoItem
        ) {
            bd.dateLayout.visibility = View.GONE
            bd.scheduleTitle.text = item.eventTitle

            // An isAllDay of exactly "1" shows the all-day string instead of a time; otherwise
            // startTime is formatted as HH:mm, and a null startTime leaves the text null.
            if (item.isAllDay == "1") {
                bd.scheduleTime.text = resources.getString(R.string.all_day)
            } else {
                bd.scheduleTime.text =
                    item.startTime?.let { TimeUtils.toDateStr(it, "HH:mm") }
            }
            // The state marker is visible only when state equals "0"; any other value, null
            // included, hides it.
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

    override fun bindViewModel(): Class<CalendarViewModel> {
        return CalendarViewModel::class.java
    }

    override fun inflateBinding(): CalendarActtivityBinding {
        return CalendarActtivityBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        customBar?.setMainTitle(R.string.calendar)
        val addScheduleIcon =
            customBar?.setRightIcon(R.mipmap.schedule_icon)
        addScheduleIcon?.setOnClickListener {
            Router.withApi(RouterService::class.java).toMySchedule(this@CalendarActivity)
        }
        binding.monthCalendar.scrollToCurrent()
        binding.day.text = TimeUtils.curDay.toString()
        // The week and month string arrays are zero-based while TimeUtils values start at one, so
        // each is shifted down; for example curMonth 3 reads month_array[2].
        binding.week.text =
            resources.getStringArray(R.array.english_week_string_array)[TimeUtils.curWeek - 1]
        binding.month.text =
            resources.getStringArray(R.array.month_array)[TimeUtils.curMonth - 1] + " " + TimeUtils.curYear.toString()
        // Loads today's list with the same trailing arguments (true, 0, 10) that every other
        // getScheduleList call in this screen uses.
        viewModel.getScheduleList(
            appViewStore.currentUser()?.userId.toString(),
            TimeUtils.toDateStr(TimeUtils.curTime, "yyyy-MM-dd"),
            true,
            0,
            10
        )
        binding.monthCalendar.setOnMonthChangeListener { year, month ->
            binding.month.text =
                resources.getStringArray(R.array.month_array)[month - 1] + " " + year.toString()
//            获取该月有日程的日期
            appViewStore.currentUser()?.userId?.let {
                viewModel.getSchemeDateList(
                    it, year.toString(), month.toString()
                )
            }

            // The today button appears whenever the shown year or month differs from the current
            // one; swiping from the current month to the next makes it visible.
            showToday((year != TimeUtils.curYear) || (month != TimeUtils.curMonth))
        }

        binding.month.setOnClickListener {
            val dialog = CalendarDatePickerDialog(this@CalendarActivity)
            dialog.show(
                supportFragmentManager, binding.monthCalendar.selectedCalendar.timeInMillis
            ) {
                // The dialog hands back arrayOf(month, year), so it[1] is the year and it[0] the
                // month; the day is always today's day of the month.
                binding.monthCalendar.scrollToCalendar(
                    it[1],
                    it[0],
                    TimeUtils.curDay,
                    true
                )
            }
        }
        binding.today.setOnClickListener {
            binding.monthCalendar.scrollToCurrent()
            showToday(false)
        }

        binding.scheduleAdd.setOnClickListener {
            Router.withApi(RouterService::class.java).toScheduleEdit(this@CalendarActivity, "")
        }
        binding.currentScheduleList.adapter = mAdapter
        // The clicked position indexes the current value of viewModel.scheduleList, the same list
        // the observer gave the adapter; a missing item turns into the string "null" through
        // toString.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            Router.withApi(RouterService::class.java).toScheduleEdit(
                this@CalendarActivity,
                viewModel.scheduleList.value?.get(position)?.id.toString()
            )
        }
        binding.monthCalendar.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                calendar?.run {
                    // Hidden only when the selected date is today inside the current month.
                    showToday((!isCurrentMonth) || (!isCurrentDay))
                }
                binding.day.text = calendar?.day.toString()
                calendar?.run {
                    // getDateWeek minus one indexes the week array, the same shift used when the
                    // header is first filled.
                    binding.week.text = resources.getStringArray(R.array.english_week_string_array)[
                        TimeUtils.getDateWeek(timeInMillis)
                            .minus(1)
                    ]
                }
                // Selecting a date reloads only that day's list; month marks are reloaded by the
                // month change listener.
                calendar?.run {
                    TimeUtils.toDateStr(calendar.timeInMillis, "yyyy-MM-dd")?.let {
                        viewModel.getScheduleList(
                            appViewStore.currentUser()?.userId.toString(),
                            it,
                            true,
                            0,
                            10
                        )
                    }
                }
            }
        })
        // Each emitted list replaces the adapter contents wholesale.
        viewModel.scheduleList.observe(this) {
            mAdapter.setList(it)
        }
//        初次进界面
        appViewStore.currentUser()?.userId?.let {
            viewModel.getSchemeDateList(
                it,
                binding.monthCalendar.curYear.toString(),
                binding.monthCalendar.curMonth.toString()
            )
        }
        // Marks are cleared before the new ones are added, so days that no longer have schedules
        // lose their mark.
        viewModel.schemeDateList.observe(this) {
//            全部清除，添加全部
            binding.monthCalendar.clearSchemeDate()
            it!!.forEach {
                binding.monthCalendar.addSchemeDate(it)
            }
        }
    }

    /**
     * Reloads the selected month's marks and the selected day's list on every resume, so changes
     * made on the routed schedule screens show up on return.
     */
    override fun onResume() {
        super.onResume()
        appViewStore.currentUser()?.userId?.let {
            viewModel.getSchemeDateList(
                it,
                binding.monthCalendar.selectedCalendar.year.toString(),
                binding.monthCalendar.selectedCalendar.month.toString()
            )
        }
        viewModel.getScheduleList(
            appViewStore.currentUser()?.userId.toString(),
            TimeUtils.toDateStr(binding.monthCalendar.selectedCalendar.timeInMillis, "yyyy-MM-dd"),
            true,
            0,
            10
        )
    }

    /**
     * INVISIBLE rather than GONE keeps both views' layout space when they are hidden.
     */
    fun showToday(isShow: Boolean) {
        if (isShow) {
            binding.addTodayBg.visibility = View.VISIBLE
            binding.today.visibility = View.VISIBLE
        } else {
            binding.addTodayBg.visibility = View.INVISIBLE
            binding.today.visibility = View.INVISIBLE
        }
    }
}
