/*
 * Mirrors schedules between the app's remote schedule service and the device calendar through the
 * Android calendar content provider. One lazily built instance owns a dedicated calendar account,
 * which is looked up or created when an event is written. Each event written there stores the
 * schedule id in its description, and deletion and the read-back use that id to recognise the
 * app's own events. syncSystemCalendar runs both directions: syncToRemote reads events in a window
 * around now and passes them to ScheduleModel, and syncToSystem drops the dedicated calendar and
 * re-inserts the schedules fetched for that window. The login status held in AppViewStore decides
 * which direction runs first.
 */
package cn.com.jallatec.module_info.utils

import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.text.TextUtils
import android.util.Log

import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.entity.ScheduleInfoItem
import cn.com.jallatec.module_base.entity.SyncCalendarEntity
import cn.com.jallatec.module_info.model.ScheduleModel

import com.blankj.utilcode.util.LogUtils
import com.xiaojinzi.support.ktx.CommonsKt

import java.util.TimeZone

class CalendarSyncManager private constructor() {
    companion object {
        /**
         * SYNCHRONIZED lazy initialisation yields a single instance even when several threads
         * touch it first at the same moment.
         */
        val instance: CalendarSyncManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CalendarSyncManager()
        }
    }

    /**
     * Created on first use and shared by the remote fetch and the upload.
     */
    val model: ScheduleModel by lazy { ScheduleModel() }

    /**
     * Raw string forms of the calendar provider's calendars, events and reminders tables, used
     * next to the CalendarContract URI constants further down.
     */
    private val CALENDAR_URL = "content://com.android.calendar/calendars"
    private val CALENDAR_EVENT_URL = "content://com.android.calendar/events"
    private val CALENDAR_REMINDER_URL = "content://com.android.calendar/reminders"
    /**
     * CALENDARS_ACCOUNT_NAME is the key used to find the dedicated calendar, to delete it and to
     * mark its events as the app's own in queryAll.
     */
    private val CALENDARS_NAME = "ATLAS"
    private val CALENDARS_ACCOUNT_NAME = "ACOTECH"
    private val CALENDARS_ACCOUNT_TYPE = "com.android.atlas"
    private val CALENDARS_DISPLAY_NAME = "ATLAS"
    /**
     * Returns the dedicated calendar's id, or -1. After a successful insert it queries again
     * instead of using the inserted id, so the result is whichever row matches the account name.
     */
    private fun checkAndAddCalendarAccount(): Int {
        val oldId = checkCalendarAccount()
        if (oldId >= 0) {
            return oldId
        } else {
            val addId = addCalendarAccount()
            return if (addId >= 0) {
                checkCalendarAccount()
            } else {
                -1 // 添加日历账号失败直接返回
            }
        }
    }


    /**
     * When several calendars share the account name, the first row the provider returns wins. A
     * null cursor or zero rows gives -1, and _ID is read as an Int.
     */
    private fun checkCalendarAccount(): Int {
        val cursor: Cursor? = CommonsKt.getApp().contentResolver.query(
            Uri.parse(CALENDAR_URL), null,
            CalendarContract.Calendars.ACCOUNT_NAME + "=?", arrayOf(CALENDARS_ACCOUNT_NAME), null
        )
        // use closes the cursor even though the block returns from inside it.
        cursor?.use {
            return if (it.count > 0) {
                it.moveToFirst()
                it.getInt(it.getColumnIndexOrThrow(CalendarContract.Calendars._ID))
            } else {
                -1
            }
        }
        return -1
    }

    private fun addCalendarAccount(): Long {
        val timeZone = TimeZone.getDefault()
        val value = ContentValues()
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME)
        value.put(CalendarContract.Calendars.VISIBLE, 1)
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)

        var calendarUri = Uri.parse(CALENDAR_URL)
        // The provider only accepts new calendar rows from a caller flagged as a sync adapter that
        // names its account in the URI, so these three query parameters are required for the
        // insert.
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
            .build()

        // A null insert result means failure and maps to -1; otherwise the trailing path segment
        // of the returned URI is the new row id.
        val result = CommonsKt.getApp().contentResolver.insert(calendarUri, value) ?: return -1

        return ContentUris.parseId(result)
    }

    /**
     * Writes one schedule as an event plus a reminder and quietly returns when no calendar id can
     * be obtained.
     */
    fun addCalendarEvent(scheduleInfoItem: ScheduleInfoItem) {
        val calendarId = checkAndAddCalendarAccount() //获取日历账户的id
        if (calendarId < 0) {
            return
        }
        val event = ContentValues()
        event.put(CalendarContract.Events.TITLE, scheduleInfoItem.eventTitle)
        // The schedule id goes into DESCRIPTION, and deleteCalendarEvent and queryAll match on it
        // later.
        event.put(CalendarContract.Events.DESCRIPTION, scheduleInfoItem.id)
        event.put(CalendarContract.Events.EVENT_LOCATION, scheduleInfoItem.address)
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId)
        event.put(CalendarContract.Events.DTSTART, scheduleInfoItem.startTime)

        event.put(CalendarContract.Events.DTEND, scheduleInfoItem.endTime)
        event.put(CalendarContract.Events.ALL_DAY, scheduleInfoItem.isAllDay)

        event.put(CalendarContract.Events.HAS_ALARM, 1)
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        val weeks = arrayOf("SU", "MO", "TU", "WE", "TH", "FR", "SA")
        // A null, non-numeric or unlisted repeatType becomes 0, which gives no RRULE. weeks is
        // indexed by getDateWeek(startTime) - 1, so a result of 1 gives SU and 7 gives SA; for
        // example, type 3 with a result of 4 yields FREQ=WEEKLY;INTERVAL=2;WKST=SU;BYDAY=WE. Types
        // 2, 3, 5 and 6 throw if startTime is null.
        val rule: String? = when (scheduleInfoItem.repeatType?.toIntOrNull() ?: 0) {
            1 -> "FREQ=DAILY"
            2 -> "FREQ=WEEKLY;WKST=SU;BYDAY=${weeks[TimeUtils.getDateWeek(scheduleInfoItem.startTime!!) - 1]}"
            3 -> "FREQ=WEEKLY;INTERVAL=2;WKST=SU;BYDAY=${weeks[TimeUtils.getDateWeek(scheduleInfoItem.startTime!!) - 1]}"
            // INTERVAL=1 is written on purpose, because queryAll tells type 4 apart from type 2 by
            // whether INTERVAL is present.
            4 -> "FREQ=WEEKLY;INTERVAL=1;WKST=SU;BYDAY=MO,TU,WE,TH,FR"
            5 -> "FREQ=MONTHLY;WKST=SU;BYMONTHDAY=${TimeUtils.getDateDay(scheduleInfoItem.startTime!!)}"
            6 -> "FREQ=YEARLY;WKST=SU;BYMONTH=${TimeUtils.getDateMonth(scheduleInfoItem.startTime!!)};BYMONTHDAY=${TimeUtils.getDateDay(scheduleInfoItem.startTime!!)}"
            else -> null
        }
        event.put(CalendarContract.Events.RRULE, rule)

        // If the insert throws, the exception is logged and the method ends without a reminder. A
        // null result also skips the reminder.
        val newEvent = try {
            CommonsKt.getApp().contentResolver.insert(Uri.parse(CALENDAR_EVENT_URL), event)
        } catch (e: Exception) {
            Log.d("AAA", "addCalendarEvent: $e")
            return
        }
        // 事件提醒的设定
        if (newEvent != null) {
            val values = ContentValues()
            // The reminder is tied to the id parsed from the new event's URI and fires the
            // schedule's remind minutes before the start.
            values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent))
            values.put(CalendarContract.Reminders.MINUTES, scheduleInfoItem.getRemindTimeMinutes())
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            CommonsKt.getApp().contentResolver.insert(Uri.parse(CALENDAR_REMINDER_URL), values)
        }
    }

    fun addAllCalendarEvent(title: String, description: String, startTime: Long, previousDate: Int) {

    }

    //删除描述为该日程id的事件
    fun deleteCalendarEvent(id: String) {
        // No calendar filter is applied, so an event in any calendar whose description equals id
        // is removed.
        CommonsKt.getApp().contentResolver.delete(
            Uri.parse(CALENDAR_EVENT_URL),
            CalendarContract.Events.DESCRIPTION + "= ?",
            arrayOf(id)
        );
    }

    /**
     * Scans every non-deleted event in every calendar and rewrites each one whose title equals
     * lastTitle. An empty lastTitle matches nothing. The description, and so the schedule id, is
     * left unchanged.
     */
    fun update(scheduleInfoItem: ScheduleInfoItem) {
        val eventCursor = CommonsKt.getApp().contentResolver.query(
            Uri.parse(CALENDAR_EVENT_URL),
            null, " (" + CalendarContract.Events.DELETED + " != 1)", null, null
        )
        eventCursor?.use { cursor ->
            if (cursor.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val name = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.TITLE))
                    if (!TextUtils.isEmpty(scheduleInfoItem.lastTitle) && scheduleInfoItem.lastTitle == name) {
                        val id = cursor.getInt(cursor.getColumnIndexOrThrow(CalendarContract.Events._ID))
                        val event = ContentValues()
                        event.put(CalendarContract.Events.TITLE, scheduleInfoItem.eventTitle)
                        event.put(CalendarContract.Events.EVENT_LOCATION, scheduleInfoItem.address)
                        event.put(CalendarContract.Events.DTSTART, scheduleInfoItem.startTime)
                        event.put(CalendarContract.Events.DTEND, scheduleInfoItem.endTime)
                        event.put(CalendarContract.Events.ALL_DAY, scheduleInfoItem.isAllDay)
                        event.put(CalendarContract.Events.HAS_ALARM, 1)
                        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                        // The same uri is later passed through ContentUris.parseId to get back the
                        // event id for updateRemind.
                        val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id.toLong())
                        val result = CommonsKt.getApp().contentResolver.update(uri, event, null, null)
                        // update reports a row count; a -1 here ends the whole scan and leaves
                        // later matches unchanged.
                        if (result == -1) {
                            return
                        }
                        updateRemind(scheduleInfoItem.getRemindTimeMinutes(), ContentUris.parseId(uri))
                    }

                    cursor.moveToNext()
                }
            }
        }
    }

    /**
     * Sets the minutes on every reminder the event already has. An event with no reminders still
     * gets none.
     */
    private fun updateRemind(remindTimeMinutes: Int, eventId: Long) {
        val EVENT_PROJECTION = arrayOf(
            CalendarContract.Reminders._ID,
            CalendarContract.Reminders.METHOD,
            CalendarContract.Reminders.MINUTES
        )
        // Reminders.query returns rows for this event only. Column 0 is _ID because of the
        // projection order.
        val cursor =
            CalendarContract.Reminders.query(CommonsKt.getApp().contentResolver, eventId, EVENT_PROJECTION)
        while (cursor.moveToNext()) {
            val remindTimeId: Long = cursor.getLong(0)
            val uri = ContentUris.withAppendedId(CalendarContract.Reminders.CONTENT_URI, remindTimeId)
            val remindTime = ContentValues()
            remindTime.put(CalendarContract.Reminders.MINUTES, remindTimeMinutes)
            CommonsKt.getApp().contentResolver.update(uri, remindTime, null, null)
        }
        cursor.close()
    }

    /**
     * These helpers look a column up by name and return null instead of throwing when it is
     * absent. The inner call resolves to the Cursor member taking an index, so there is no
     * recursion. As member extensions they are usable only inside this class.
     */
    fun Cursor.getString(columnName: String): String? {
        val index = this.getColumnIndex(columnName)
        return if (index == -1) {
            null
        } else {
            this.getString(index)
        }
    }

    fun Cursor.getLong(columnName: String): Long? {
        val index = this.getColumnIndex(columnName)
        return if (index == -1) {
            null
        } else {
            this.getLong(index)
        }
    }

    fun Cursor.getInt(columnName: String): Int? {
        val index = this.getColumnIndex(columnName)
        return if (index == -1) {
            null
        } else {
            this.getInt(index)
        }
    }

    @Suppress("SameParameterValue")
    private fun getRepeatType(rule: String?): Map<String, String>? {
        return rule?.split(";")?.filter { it.isNotEmpty() }?.map { it.split("=") }?.map { it[0] to it[1] }?.toMap()
    }

    /**
     * Collects non-deleted events from all calendars that start at or after getOffsetTime(-1) and
     * end at or before getOffsetTime(1). It returns null on a null cursor, on zero rows or on any
     * exception.
     */
    private fun queryAll(): List<SyncCalendarEntity>? {
        val calendars = mutableListOf<SyncCalendarEntity>()
        val builder = Uri.parse(CALENDAR_EVENT_URL)
        val selection = "${CalendarContract.Events.DTSTART} >= ? and " +
                "${CalendarContract.Events.DTEND} <= ? and " +
                "${CalendarContract.Events.DELETED} != 1"
        // The bounds are passed as strings and compared with the millisecond DTSTART and DTEND
        // columns.
        val selectionArgs = arrayOf(TimeUtils.getOffsetTime(-1).toString(),
                                    TimeUtils.getOffsetTime(1).toString())
        val cursor = CommonsKt.getApp().contentResolver.query(builder, null, selection, selectionArgs, null) ?: return null
        try {
            if (cursor.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val EVENT_PROJECTION = arrayOf(
                        CalendarContract.Reminders._ID,
                        CalendarContract.Reminders.METHOD,
                        CalendarContract.Reminders.MINUTES
                    )
                    val reminderCursor =
                        CalendarContract.Reminders.query(CommonsKt.getApp().contentResolver, cursor.getLong(CalendarContract.Events._ID)!!, EVENT_PROJECTION)
                    // minutes stays 0 when the event has no reminder, and that maps to remindType
                    // "0" below.
                    var minutes = 0
                    while (reminderCursor.moveToNext()) { //todo 返回多条提醒只取最后一条的值
                        minutes = reminderCursor.getInt(2);//MINUTES
                    }
                    reminderCursor.close()
                    Log.d("AAA", "queryAll: ${cursor.getString(CalendarContract.Events.TITLE)}-----------------${cursor.getString(CalendarContract.Events.ACCOUNT_NAME)}")

                    val entity = SyncCalendarEntity()
                    // Events in the dedicated account carry the schedule id in their description
                    // and get source "1". Events from other calendars get no id and source "2".
                    if (cursor.getString(CalendarContract.Events.ACCOUNT_NAME) == CALENDARS_ACCOUNT_NAME) {
                        entity.id = cursor.getString(CalendarContract.Events.DESCRIPTION)
                        entity.dataSource = "1"
                    } else {
                        entity.id = null
                        entity.dataSource = "2"
                    }
                    entity.eventTitle = cursor.getString(CalendarContract.Events.TITLE)
                    entity.startTime = cursor.getLong(CalendarContract.Events.DTSTART)
                    entity.endTime = cursor.getLong(CalendarContract.Events.DTEND)
                    entity.isAllDay = cursor.getString(CalendarContract.Events.ALL_DAY)
                    val repeatMap = getRepeatType(cursor.getString(CalendarContract.Events.RRULE))
                    // Reverses the mapping in addCalendarEvent, so the order of the checks
                    // matters: WEEKLY without INTERVAL gives 2, INTERVAL=2 gives 3 and INTERVAL=1
                    // gives 4. A weekly rule with INTERVAL=3 falls through to "0".
                    val repeatType = if (repeatMap != null) {
                        when {
                            repeatMap["FREQ"] == "DAILY" -> "1"
                            repeatMap["FREQ"] == "WEEKLY" && !repeatMap.containsKey("INTERVAL") -> "2"
                            repeatMap["FREQ"] == "WEEKLY" && repeatMap["INTERVAL"] == "2" -> "3"
                            repeatMap["FREQ"] == "WEEKLY" && repeatMap["INTERVAL"] == "1" -> "4"
                            repeatMap["FREQ"] == "MONTHLY" -> "5"
                            repeatMap["FREQ"] == "YEARLY" -> "6"
                            else -> "0"
                        }
                    } else {
                        "0"
                    }
                    entity.repeatType = repeatType

                    //remindType非系统本身提醒分钟数，仅支持0,5,10,15,30,60,120,0表示无提醒
                    entity.remindType = when (minutes) {
                        0 -> "0"
                        5 -> "1"
                        10 -> "2"
                        15 -> "3"
                        30 -> "4"
                        60 -> "5"
                        120 -> "6"
                        else -> "0"
                    }

                    calendars.add(entity)
                    cursor.moveToNext()
                }
                return calendars
            }
        } catch (e: Exception) {
            Log.d("AAA", "queryAll: ${e.message}")
            return null
        } finally {
            cursor.close()
        }

        return null
    }

    /**
     * Removes the dedicated calendar rows by account name and returns how many were deleted. The
     * next addCalendarEvent creates the calendar again through checkAndAddCalendarAccount.
     */
    private fun deleteAll():Int {
        val deleteUri = CalendarContract.Calendars.CONTENT_URI
        val where = "${CalendarContract.Calendars.ACCOUNT_NAME} = ?"
        val selectionArgs = arrayOf(CALENDARS_ACCOUNT_NAME)

        return CommonsKt.getApp().contentResolver.delete(deleteUri, where, selectionArgs)
    }


    /**
     * A null userId does nothing. A status of 3 runs the system-side sync before the upload, and
     * any other status uploads first. Each step suspends on ScheduleModel.
     */
    suspend fun syncSystemCalendar(userId: String?) {
        if (userId == null) return
        LogUtils.i("开始日程同步...")
        val userStatus = AppViewStore.instance.userLoginStatus
        if (userStatus != 3) {
            syncToRemote(userId) //同步本地到云端
            syncToSystem(userId) //同步云端到本地
        } else {
            syncToSystem(userId)//同步云端到本地
            syncToRemote(userId) //同步本地到云端
        }
        LogUtils.i("日程同步完成...")
    }

    private suspend fun syncToRemote(userId: String) {
        val calendars = queryAll()
        model.syncToRemote(userId, calendars)
    }

    private suspend fun syncToSystem(userId: String) {
        // The dedicated calendar is dropped before the fetch, and the dates sent cover the same
        // offset window that queryAll reads, formatted as yyyy-MM-dd.
        deleteAll()
        val moreDate = TimeUtils.toDateStr(TimeUtils.getOffsetTime(-1), "yyyy-MM-dd")
        val lessDate = TimeUtils.toDateStr(TimeUtils.getOffsetTime(1), "yyyy-MM-dd")
        val resultEntity = model.getMyScheduleList(userId, moreDate, lessDate)
        val schedule = resultEntity?.scheduleList
        // A null result or list inserts nothing, and schedules flagged as system schedules are
        // never written back to the device.
        schedule?.forEach {
            // 过滤系统日程
            if (!it.isSystemSchedule) {
                addCalendarEvent(it)
            }
        }
    }
}
