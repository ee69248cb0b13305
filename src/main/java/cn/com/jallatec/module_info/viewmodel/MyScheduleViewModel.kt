/*
 * Holds the state behind a schedule screen. It loads a day's schedules into a list that grows by
 * paging backward and forward, and builds a second day list with holidays appended. It marks the
 * dates of a month as schedule, holiday or both for a calendar widget. It also creates, updates or
 * deletes one edited item and mirrors each change to the device calendar through
 * CalendarSyncManager. Screens observe the LiveData fields, remote calls run inside
 * BaseViewModel's launch, and the item must be set on scheduleInfoItem, for example by
 * createScheduleInfoItem, before commitSchedule or deleteSchedule runs.
 */
package cn.com.jallatec.module_info.viewmodel

import android.Manifest.permission.WRITE_CALENDAR
import androidx.lifecycle.MutableLiveData

import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.buriedpoint.buildPermissionEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.entity.ScheduleInfoItem
import cn.com.jallatec.module_info.model.ScheduleModel
import cn.com.jallatec.module_info.utils.CalendarSyncManager

import com.blankj.utilcode.util.PermissionUtils
import com.haibin.calendarview.Calendar
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.search.Place
import com.here.sdk.search.SearchCallback
import com.here.sdk.search.SearchError
import com.kunminx.architecture.ui.callback.UnPeekLiveData

import kotlinx.coroutines.Job

class MyScheduleViewModel : BaseViewModel() {
    /**
     * Permission codes go to requestCalendarPermissionsState and the rest go to state;
     * SUBMIT_SUCCESS and DELETE_SUCCESS share the value 3, so an observer tells them apart by the
     * action it started.
     */
    companion object {
        val GRANTED = 0
        val DENIED = 1
        val DENIED_FOREVER = 2
        val SUCCESS = 0
        val ERROR = 1
        val LOADDING = 2
        val SUBMIT_SUCCESS = 3
        val DELETE_SUCCESS = 3
    }

    /**
     * Page offsets relative to the page loaded by getScheduleList: backward paging asks for pages
     * -1, -2, … and forward paging asks for 1, 2, …
     */
    var mUpIndex = 0
    var mDownIndex = 0
    /**
     * UnPeekLiveData does not replay an earlier value to an observer that subscribes later, so a
     * status is not seen twice.
     */
    val state: UnPeekLiveData<Int> by lazy { UnPeekLiveData() }
    val model: ScheduleModel by lazy { ScheduleModel() }
    val position: MutableLiveData<String> by lazy { MutableLiveData() }
    val scheduleInfoItem: MutableLiveData<ScheduleInfoItem> by lazy { MutableLiveData() }
    val address: MutableLiveData<Place> by lazy { MutableLiveData() }
    val scheduleList: MutableLiveData<MutableList<ScheduleInfoItem>> by lazy { MutableLiveData() }
    val sameScheduleList: MutableLiveData<MutableList<ScheduleInfoItem>> by lazy { MutableLiveData() }
    val searchList: MutableLiveData<MutableList<Place>> by lazy { MutableLiveData() }
    val requestCalendarPermissionsState: UnPeekLiveData<Int> by lazy { UnPeekLiveData() }

    /**
     * Posts GRANTED at once when the permission is already held; otherwise it prompts, records a
     * permission event and maps the result.
     */
    fun requestCalendarPermissions() {
        if (PermissionUtils.isGranted(WRITE_CALENDAR)) {
            requestCalendarPermissionsState.value = GRANTED
        } else {
            PermissionUtils.permission(WRITE_CALENDAR).callback { isAllGranted, granted, deniedForever, denied ->
                insertEvent(
                    buildPermissionEvent(
                        listOf(
                            2
                        )
                    )
                )
                if (isAllGranted) {
                    requestCalendarPermissionsState.value = GRANTED
                } else if (deniedForever.isNotEmpty()) {
                    requestCalendarPermissionsState.value = DENIED_FOREVER
                } else {
                    requestCalendarPermissionsState.value = DENIED
                }
            }.request()
        }
    }

    fun getScheduleList(
        userId: String,
        date: String,
        isPage: Boolean,
        currentPage: Int,
        pageSize: Int
    ) {
        launch({
            // Resetting both counters restarts paging around the freshly loaded page; a null
            // result sets the list to null.
            mUpIndex = 0
            mDownIndex = 0
            scheduleList.value = model.getScheduleList(userId, date, isPage, currentPage, pageSize)?.toMutableList()
        })
    }

    private var scheduleJob: Job? = null
    fun getSameScheduleList(userId: String, date: String, isPage: Boolean, currentPage: Int, pageSize: Int) {
        // Cancelling the previous job keeps a slow reply for an earlier date from overwriting the
        // list for a date picked later.
        scheduleJob?.cancel()
        scheduleJob = launch({
            val sameList = model.getScheduleList(userId, date, isPage, currentPage, pageSize)
                ?.toMutableList()
            // date is "yyyy-MM-dd": split into year, month and day
            val holidayList = model.getHolidayList(
                userId,
                date.substring(0, 4),
                date.substring(5, 7),
                date.substring(8, 10)
            )
            // Holidays are appended after the schedules as items with isHoliday set; if the
            // schedule call returned null, sameList is null and the holidays are dropped.
            holidayList?.forEach {
                val item = ScheduleInfoItem()
                item.isHoliday = true
                item.holidayInfo = it
                sameList?.add(item)
            }
            sameScheduleList.value = sameList
        }, {
            // On failure observers receive null rather than a stale list.
            sameScheduleList.value = null
            true
        })
    }

    fun getScheduleUp(userId: String, date: String) {
        launch({
            // The counter moves before the request, so the first call fetches page -1; it stays
            // moved even when the reply is null or the list is missing.
            --mUpIndex
            model.getScheduleList(userId, date, true, mUpIndex, 10)?.run {
                val temp = this.toMutableList()
                val list = scheduleList.value
                // The new page goes in front of the existing items, and the list is re-posted so
                // observers are notified.
                list?.addAll(0, temp)
                scheduleList.value = list
                list
            }
        })
    }

    fun getScheduleDown(userId: String, date: String) {
        launch({
            // Incremented first, so the first call fetches page 1.
            ++mDownIndex
            model.getScheduleList(userId, date, true, mDownIndex, 10)?.run {
                val temp = this.toMutableList()
                val list = scheduleList.value
                // A page arriving while the list is empty or null is discarded, yet mDownIndex
                // stays advanced.
                if (!list.isNullOrEmpty()) {
                    list.addAll(temp)
                    scheduleList.value = list
                }
                list
            }

        })
    }

    /**
     * Returns the Job so callers can wait for or cancel it. Any required field left null makes
     * `!!` throw, and the failure block then posts ERROR.
     */
    fun commitSchedule(userId: String, isCreate: Boolean): Job = launch({
        state.value = LOADDING
        val item = scheduleInfoItem.value
        // Resolve the address from the POI when only the POI id is known
        if (item != null && item.address.isNullOrEmpty() && item.poiId.length > 0) {
            // The resolved address text is written into the same item object without re-posting
            // scheduleInfoItem; a null search result leaves the address empty.
            HereEngine.searchByPlaceId(item.poiId)
                ?.run {
                    scheduleInfoItem.value?.address = this.address.addressText
                }
        }
        if (isCreate) {
            val info = scheduleInfoItem.value
            // The coordinate system is always sent as "GCJ02", matching createScheduleInfoItem.
            val created = model.createSchedule(
                userId,
                info?.eventTitle!!,
                "GCJ02",
                info?.longitude!!,
                info?.latitude!!,
                info?.address!!,
                info?.isAllDay!!,
                info?.startTime!!,
                info?.endTime!!,
                info?.repeatType!!,
                info?.remindType!!
            )
            scheduleInfoItem.value?.run {
                // The server id is stored on the item before the device event is added, so a later
                // update or delete can find it by id.
                id = created?.id
                CalendarSyncManager.instance.addCalendarEvent(this)
            }
        } else {
            val info = scheduleInfoItem.value
            // Requires an id, so the item must have been created or loaded from the server first.
            model.updateSchedule(
                info?.id!!,
                userId,
                info?.eventTitle!!,
                "GCJ02",
                info?.longitude!!,
                info?.latitude!!,
                info?.address!!,
                info?.isAllDay!!,
                info?.startTime!!,
                info?.endTime!!,
                info?.repeatType!!,
                info?.remindType!!
            )

            scheduleInfoItem.value?.run {
                CalendarSyncManager.instance.update(this)
            }
        }

        state.value = SUBMIT_SUCCESS
    }, {
        state.value = ERROR
        false
    })

    fun deleteSchedule(userId: String) {
        launch({
            // The server delete and DELETE_SUCCESS happen only when the item has an id.
            scheduleInfoItem.value?.id?.let {
                state.value = LOADDING
                model.deleteSchedule(userId, it)
                state.value = DELETE_SUCCESS
            }
            scheduleInfoItem.value?.run {
                // The device calendar entry is removed after the server call; a null id throws
                // here and the failure block posts ERROR.
                CalendarSyncManager.instance.deleteCalendarEvent(this.id!!)
            }
        }, {
            state.value = ERROR
            true
        })
    }

    fun createScheduleInfoItem(selectedDate: Long = TimeUtils.getCurTime()) {
        val item = ScheduleInfoItem()
        item.coordinateSystem = "GCJ02"
        item.isAllDay = "0"
        item.startTime = selectedDate
        // The end time is one hour later in milliseconds: a start of 1,000,000 gives an end of
        // 1,000,000 + 3,600,000 = 4,600,000.
        item.endTime = selectedDate + 60 * 60 * 1000
        item.repeatType = "0"
        item.remindType = "2"
        scheduleInfoItem.value = item
    }

    fun getAddressForCoordinates(geoCoordinates: GeoCoordinates) {
        HereEngine.getAddressForCoordinates(geoCoordinates, object : SearchCallback {
            override fun onSearchCompleted(searchError: SearchError?, places: MutableList<Place>?) {
                if (searchError == null) {
                    // Only the first place is used; on a search error address keeps its old value.
                    address.value = places!![0]
                }
            }

        })
    }

    /**
     * Marked dates for the month calendar, one Calendar per day carrying scheme "schedule",
     * "holiday" or "scheduleAndHoliday".
     */
    val schemeDateList: MutableLiveData<List<Calendar>> by lazy { MutableLiveData() }
    fun getSchemeDateList(userId: String, searchYear: String, searchMonth: String) {
        launch({
            // Month is zero-padded to two digits
            val sdf = if (searchMonth.toInt() < 10) "0$searchMonth" else searchMonth
            val scheduleList = model.getScheduleDateList(userId, "$searchYear-$sdf")
            val holidayList = model.getHolidayDateList(userId, searchYear, sdf)
            // Keys are Calendar.toString(), so each day ends up as exactly one entry.
            val list = java.util.HashMap<String, Calendar>()
            scheduleList?.apply {
                for (scheduleDate in this.distinct()) {
                    val calendar = Calendar()
                    calendar.scheme = "schedule"
                    val timeLong =
                        TimeUtils.toDateLong(
                            scheduleDate.scheduleDate!!,
                            "yyyy-MM-dd"
                        )
                    calendar.year = TimeUtils.getDateYear(timeLong)
                    calendar.month = TimeUtils.getDateMonth(timeLong)
                    calendar.day = TimeUtils.getDateDay(timeLong)
                    list[calendar.toString()] = calendar
                }
            }
            holidayList?.apply {

                for (holidayDate in this.distinct()) {
                    val calendar = Calendar()
                    val timeLong =
                        TimeUtils.toDateLong(
                            holidayDate.holidayDate!!,
                            "yyyy-MM-dd"
                        )
                    calendar.year = TimeUtils.getDateYear(timeLong)
                    calendar.month = TimeUtils.getDateMonth(timeLong)
                    calendar.day = TimeUtils.getDateDay(timeLong)
                    // A holiday on a day that already has a schedule replaces that entry with a
                    // combined scheme, so the schedule mark is not lost.
                    if (list.containsKey(calendar.toString())) {
                        calendar.scheme = "scheduleAndHoliday"
                        list.remove(calendar.toString())
                        list[calendar.toString()] = calendar
                    } else {
                        calendar.scheme = "holiday"
                        list[calendar.toString()] = calendar
                    }
                }
            }
            val resultList = mutableListOf<Calendar>()
            // Order follows HashMap iteration, so the result is not sorted by date.
            for (key in list.keys) {
                list[key]?.run {
                    resultList.add(this)
                }
            }
            schemeDateList.value = resultList
        })
    }
}
