/*
 * Loads a month's calendar marks and a day's schedule list through ScheduleModel and publishes
 * them as LiveData. getSchemeDateList turns the scheduled dates and holiday dates of one month
 * into Calendar day entries for the month view. getScheduleList passes one page of schedule items
 * for a date. Each call runs in its own launch block and sets its LiveData once, after the model
 * calls return.
 */
package cn.com.jallatec.module_info.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.entity.ScheduleInfoItem
import cn.com.jallatec.module_info.model.ScheduleModel
import com.haibin.calendarview.Calendar

class CalendarViewModel : BaseViewModel() {

    //模式
    val model by lazy { ScheduleModel() }

    //大日历数据集合
    val schemeDateList by lazy { MutableLiveData<List<Calendar>>() }

    fun getSchemeDateList(userId: String, searchYear: String, searchMonth: String) {
        launch {
            // The month key joins the two strings as given, so year "2024" and month "03" give
            // "2024-03"; no padding is added here.
            val data = model.getScheduleDateList(userId, "${searchYear}-${searchMonth}")
            val listSchedule = model.getHolidayDateList(userId, searchYear, searchMonth)
            val list = ArrayList<Calendar>()
            // Each date must be non-null and match yyyy-MM-dd, or the conversion fails; a null
            // list is skipped.
            data?.forEach {
                val calendar = Calendar()
                calendar.year =
                    TimeUtils.getDateYear(TimeUtils.toDateLong(it.scheduleDate!!, "yyyy-MM-dd"))
                calendar.month =
                    TimeUtils.getDateMonth(TimeUtils.toDateLong(it.scheduleDate!!, "yyyy-MM-dd"))
                calendar.day =
                    TimeUtils.getDateDay(TimeUtils.toDateLong(it.scheduleDate!!, "yyyy-MM-dd"))
                list.add(calendar)
            }
            // Holiday days are appended after scheduled days with no check for duplicates, so a
            // date on both lists yields two entries.
            listSchedule?.forEach {
                val calendar = Calendar()
                calendar.year =
                    TimeUtils.getDateYear(TimeUtils.toDateLong(it.holidayDate!!, "yyyy-MM-dd"))
                calendar.month =
                    TimeUtils.getDateMonth(TimeUtils.toDateLong(it.holidayDate!!, "yyyy-MM-dd"))
                calendar.day =
                    TimeUtils.getDateDay(TimeUtils.toDateLong(it.holidayDate!!, "yyyy-MM-dd"))
                list.add(calendar)
            }
            schemeDateList.value = list
        }
    }

    //行程列表数据集合
    val scheduleList by lazy { MutableLiveData<List<ScheduleInfoItem>?>() }

    fun getScheduleList(
        userId: String,
        date: String,
        isPage: Boolean,
        currentPage: Int,
        pageSize: Int
    ) {
        launch {
            val data = model.getScheduleList(userId, date, isPage, currentPage, pageSize)
            scheduleList.value = data
        }
    }

}
