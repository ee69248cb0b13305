/*
 * Shows a month calendar with the schedule entries of the selected day, using a ViewModel shared
 * across the activity. Swiping to a month requests that month's marked dates (schemeDateList), and
 * its observer repaints the calendar marks. Selecting a day clears sameScheduleList and then
 * requests that day's entries, whose observer fills the adapter and switches between the list and
 * the empty view. The date picker, today button and add button move the calendar or navigate away,
 * and currentMonthTime remembers the shown month for the picker. Showing the fragment again runs
 * initDate to refresh the header and both lists.
 */
package cn.com.jallatec.module_info.ui.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.TimeUtils.Companion.curDay
import cn.com.jallatec.lib_util.ext.TimeUtils.Companion.curMonth
import cn.com.jallatec.lib_util.ext.TimeUtils.Companion.curTime
import cn.com.jallatec.lib_util.ext.TimeUtils.Companion.curYear
import cn.com.jallatec.lib_util.ext.TimeUtils.Companion.getDateFromYMD
import cn.com.jallatec.lib_util.ext.TimeUtils.Companion.getDateWeek
import cn.com.jallatec.lib_util.ext.TimeUtils.Companion.isToday
import cn.com.jallatec.lib_util.ext.TimeUtils.Companion.toDateLong
import cn.com.jallatec.lib_util.ext.TimeUtils.Companion.toDateStr
import cn.com.jallatec.module_base.MyViewModelFactory
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.CalendarFragmentBinding
import cn.com.jallatec.module_base.databinding.ScheduleListItemBinding
import cn.com.jallatec.module_base.entity.ScheduleInfoItem
import cn.com.jallatec.module_base.fragment.BaseVMFragment
import cn.com.jallatec.module_info.ui.CalendarDatePickerDialog
import cn.com.jallatec.module_info.viewmodel.MyScheduleViewModel
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class CalendarFragment : BaseVMFragment<CalendarFragmentBinding>() {

    /**
     * Scoped to the activity, so values written here before navigating, such as scheduleInfoItem,
     * stay in the instance that other fragments of the same activity obtain.
     */
    val viewModel: MyScheduleViewModel by activityViewModels {
        MyViewModelFactory(MyScheduleViewModel::class.java, null)
    }
    /**
     * Created anew on each date button click, and kept so that a month swipe can push the new
     * month into an open picker.
     */
    private var datepicker: CalendarDatePickerDialog? = null
    /**
     * Start of the month the calendar shows, from getDateFromYMD; reset to null by the today
     * button, after which the picker opens at the selected day instead.
     */
    var currentMonthTime :Long? = null


    private val mAdapter: BaseBindingAdapter<ScheduleInfoItem, ScheduleListItemBinding> =

        object : BaseBindingAdapter<ScheduleInfoItem, ScheduleListItemBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int): ScheduleListItemBinding {
                return ScheduleListItemBinding.inflate(layoutInflater, parent, false)
            }

            override fun convert(bd: ScheduleListItemBinding, holder: BaseViewHolder, item: ScheduleInfoItem) {
                // Holiday rows get a coloured bar and an all-day time, while event rows get a
                // white bar, a hidden date block and their own title and time.
                if (item.isHoliday) {
                    bd.leftBg.setBackgroundColor(resources.getColor(R.color.message_dot_color))
                    // A holidayType of "1" adds the national suffix; otherwise more than one area
                    // adds the regional suffix, exactly one area appends that area's name in
                    // parentheses, and no areas leaves the title unset here.
                    if ("1" == item.holidayInfo.holidayType) {
                        bd.scheduleTitle.text = item.holidayInfo.holidayName + resources.getString(R.string.national)
                    } else if (!item.holidayInfo.areaList.isNullOrEmpty() && item.holidayInfo.areaList!!.size > 1) {
                        bd.scheduleTitle.text = item.holidayInfo.holidayName + resources.getString(R.string.regional_holiday)
                    } else if (!item.holidayInfo.areaList.isNullOrEmpty() && item.holidayInfo.areaList!!.size == 1) {
                        bd.scheduleTitle.text = item.holidayInfo.holidayName + "(" + item.holidayInfo.areaList!![0].areaName + ")"
                    }
                    // The marker shows only for holidays whose day is already past. A holiday
                    // today parses to midnight, which is at or before curTime, but isToday
                    // excludes it, so the marker stays hidden; holidayDate is asserted non-null.
                    if (item.holidayInfo.holidayDate!!.toDateLong("yyyy-MM-dd") <= curTime && !isToday(item.holidayInfo.holidayDate!!.toDateLong("yyyy-MM-dd"))) {
                        bd.scheduleState.visibility = View.VISIBLE
                    } else {
                        bd.scheduleState.visibility = View.GONE
                    }
                    bd.scheduleTime.text = resources.getString(R.string.all_day)
                } else {
                    bd.leftBg.setBackgroundColor(resources.getColor(R.color.white))
                    bd.dateLayout.visibility = View.GONE
                    bd.scheduleTitle.text = item.eventTitle
                    // A value of "1" means all day; otherwise the start and end times are shown as
                    // a range such as "09:00 - 10:30".
                    if (item.isAllDay != null && "1" == item.isAllDay) {
                        bd.scheduleTime.text = resources.getString(R.string.all_day)
                    } else {
                        bd.scheduleTime.text =
                            "${item.startTime?.toDateStr("HH:mm")} - ${item.endTime?.toDateStr("HH:mm")}"
                    }
                    // Entries whose state is "0" show the state marker.
                    if (item.state != null && "0" == item.state) {
                        bd.scheduleState.visibility = View.VISIBLE
                    } else {
                        bd.scheduleState.visibility = View.GONE
                    }
                }
            }

            override fun convertPayloads(bd: ScheduleListItemBinding, item: ScheduleInfoItem, payloads: Bundle) {

            }
        }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // Jumps to the current month before any listener is attached.
        binding.monthCalendar.scrollToCurrent()
        //月份滑动回调
        binding.monthCalendar.setOnMonthChangeListener { year, month ->
            binding.month.text =
                resources.getStringArray(R.array.month_array)[month - 1] + " " + year
            //获取日期数据
            appViewStore.currentUser()?.userId?.let { viewModel.getSchemeDateList(it,year.toString(), month.toString()) }
            // The today button appears only when the shown month differs from the real current
            // month. Month is 1-based, so month 3 reads index 2 of month_array.
            showToday(!(year == curYear && month == curMonth))
            currentMonthTime = getDateFromYMD(year, month)
            if(currentMonthTime != null){
                datepicker?.updateTime(currentMonthTime!!)
            }
        }
        binding.datePick.setOnClickListener {
            datepicker = CalendarDatePickerDialog(this@CalendarFragment)
            // The callback's it[1] is passed as the year and it[0] as the month, and today's day
            // number is used as the day within the chosen month.
            datepicker?.show(childFragmentManager,currentMonthTime ?: binding.monthCalendar.selectedCalendar.timeInMillis) {
                binding.monthCalendar.scrollToCalendar(it[1], it[0], curDay, true)
            }
        }

        binding.today.setOnClickListener {
            binding.monthCalendar.scrollToCurrent()
            showToday(false)
            currentMonthTime = null
        }

        binding.scheduleAdd.setOnClickListener {
            // Prepares a fresh item for the selected day in the shared ViewModel before opening
            // the edit screen.
            viewModel.createScheduleInfoItem(selectedDate = (binding.monthCalendar.selectedCalendar.timeInMillis))
            findNavController().navigate(R.id.schedule_edit, bundleOf("date" to binding.monthCalendar.selectedCalendar.timeInMillis))
        }
        binding.currentScheduleList.adapter = mAdapter
        // Position i indexes sameScheduleList, the same list the observer hands to the adapter.
        // Holidays open the holiday screen with the position; events are stored as the current
        // item, with lastTitle set to the title (or an empty string), and open the edit screen
        // with isCreate false.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            if (!viewModel.sameScheduleList.value.isNullOrEmpty()) {
                if (viewModel.sameScheduleList.value!![i] != null && viewModel.sameScheduleList.value!![i]?.isHoliday == true) {
                    findNavController().navigate(R.id.schedule_holiday, bundleOf("position" to i))
                } else {
                    viewModel.scheduleInfoItem.value = viewModel.sameScheduleList.value?.get(i)?.apply {
                        lastTitle = this.eventTitle ?: ""
                    }
                    findNavController().navigate(R.id.schedule_edit, bundleOf("isCreate" to false, "date" to binding.monthCalendar.selectedCalendar.timeInMillis))
                }
            }
        }
        binding.monthCalendar.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // Clearing first makes the observer show the empty state until the new day's list
                // arrives.
                viewModel.sameScheduleList.value = null
                calendar?.let {
                    // The today button shows whenever the chosen day is outside the current month
                    // or is not today.
                    showToday(!it.isCurrentMonth || !it.isCurrentDay)
                    if (it.isCurrentDay) {
                        binding.day.text = resources.getString(R.string.today)
                        binding.day.setTextColor(resources.getColor(R.color.base_green))
                        binding.week.text = ""
                    } else {
                        binding.day.text = "${it.day}"
                        // The getDateWeek result is treated as 1-based, so a result of 1 reads
                        // index 0 of the weekday array.
                        binding.week.text = resources.getStringArray(R.array.english_week_string_array)[(it.timeInMillis.getDateWeek() - 1)]
                        binding.day.setTextColor(resources.getColor(R.color.whit_90))
                    }
                }

                calendar?.timeInMillis?.toDateStr("yyyy-MM-dd")?.let {
                    viewModel.getSameScheduleList("${appViewStore.currentUser()?.userId}", it,true,0,10)
                }

            }
        })

        // Both branches pass the list to the adapter, so an empty or null value also replaces the
        // old rows; only the header and empty-view visibility differ.
        viewModel.sameScheduleList.observe(this) {
            if (!it.isNullOrEmpty()) {
                mAdapter.setList(it)
                binding.week.visibility = View.VISIBLE
                binding.day.visibility = View.VISIBLE
                binding.noEvent.visibility = View.GONE
            } else {
                mAdapter.setList(it)
                binding.week.visibility = View.GONE
                binding.day.visibility = View.GONE
                binding.noEvent.visibility = View.VISIBLE
            }
        }

        // Old marks are cleared first so that marks from the previous month do not stay on the
        // calendar; the list is asserted non-null.
        viewModel.schemeDateList.observe(this) {
            binding.monthCalendar.clearSchemeDate()
            it!!.forEach {
                binding.monthCalendar.addSchemeDate(it)
            }
        }
    }

    /**
     * Repeats the day header logic of onCalendarSelect for the currently selected day and reloads
     * both the month marks and that day's entries.
     */
    private fun initDate() {

        showToday(!binding.monthCalendar.selectedCalendar.isCurrentDay)
        if (binding.monthCalendar.selectedCalendar.isCurrentDay) {
            binding.day.text = resources.getString(R.string.today)
            binding.day.setTextColor(resources.getColor(R.color.base_green))
            binding.week.text = ""
        } else {
            binding.day.text = "${binding.monthCalendar.selectedCalendar?.day}"
            binding.week.text =
                resources.getStringArray(R.array.english_week_string_array)[(binding.monthCalendar.selectedCalendar!!.timeInMillis.getDateWeek() - 1)]
            binding.day.setTextColor(resources.getColor(R.color.whit_90))
        }

        // The header uses the real current month and year, while the mark request below uses the
        // calendar's curYear and curMonth.
        binding.month.text =
            resources.getStringArray(R.array.month_array)[curMonth - 1] + " " + curYear

        appViewStore.currentUser()?.userId?.let {
            viewModel.getSchemeDateList(
                it,
                binding.monthCalendar.curYear.toString(),
                binding.monthCalendar.curMonth.toString()
            )
        }
        binding.monthCalendar.selectedCalendar?.let {
            it.timeInMillis.toDateStr("yyyy-MM-dd")
        }?.let {
            viewModel.getSameScheduleList("${appViewStore.currentUser()?.userId}", it,true,0,10)
        }

    }

    override fun bindingView(inflater: LayoutInflater, container: ViewGroup?): CalendarFragmentBinding {
        return CalendarFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Hiding removes the activity bar's right icon, its click handler and its image; showing again
     * refreshes everything through initDate.
     */
    override fun onHidden(isHidden: Boolean) {
        super.onHidden(isHidden)
        if (isHidden) {
            activityBar()?.imgRight?.visibility = View.GONE
            activityBar()?.imgRight?.setOnClickListener(null)
            activityBar()?.imgRight?.setImageIcon(null)
        } else {
            initDate()
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when it
     * toggles.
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
