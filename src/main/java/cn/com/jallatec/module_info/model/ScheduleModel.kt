/*
 * Wraps schedule and holiday endpoints of UserService as suspend functions that return just the
 * data part of each response. Each method follows the same order: get the default config, build an
 * Http client from it, build a UserService from that client, call one endpoint, then return
 * result.getData(). The class keeps no state, so every call builds its own client and service.
 * Some endpoints take plain arguments, while others take a request body that Request.toRequestBody
 * builds from a key-value map. Callers must run these inside a coroutine, and because nothing here
 * catches exceptions, any error from the request reaches the caller.
 */
package cn.com.jallatec.module_info.model

import android.util.Log

import cn.com.jallatec.lib_http.Http
import cn.com.jallatec.lib_http.config.getDefaultConfig
import cn.com.jallatec.module_base.entity.HolidayDate
import cn.com.jallatec.module_base.entity.HolidayInfo
import cn.com.jallatec.module_base.entity.ScheduleDate
import cn.com.jallatec.module_base.entity.ScheduleInfoItem
import cn.com.jallatec.module_base.entity.ScheduleListResponse
import cn.com.jallatec.module_base.entity.SyncCalendarEntity
import cn.com.jallatec.module_base.util.Request
import cn.com.jallatec.module_info.http.UserService

/**
 * Has no fields, so each method stands alone and can be called in any order on any instance.
 */
class ScheduleModel {

    /**
     * Passes the paging arguments straight to the service as separate parameters, with no request
     * body; a null from getData() reaches the caller unchanged.
     */
    suspend fun getScheduleList(userId: String, date: String, isPage: Boolean, currentPage: Int, pageSize: Int): List<ScheduleInfoItem>? {
        val config = getDefaultConfig()
        // Logs the UserService class name before and after each build step; the same three log
        // lines appear in every method below.
        Log.i("混淆", "构造clazz之前" + UserService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + UserService::class.java.name)
        val service = client.buildServices(UserService::class.java)
        Log.i("混淆", "构造完毕" + UserService::class.java.name)

        val result = service.getScheduleList(userId, date, isPage, currentPage, pageSize)

        // Only getData() of the response is returned, so any other fields of the result are
        // dropped here.
        return result.getData()
    }

    suspend fun getScheduleDetails(scheduleId: String, userId: String): ScheduleInfoItem? {
        val config = getDefaultConfig()
        Log.i("混淆", "构造clazz之前" + UserService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + UserService::class.java.name)
        val service = client.buildServices(UserService::class.java)
        Log.i("混淆", "构造完毕" + UserService::class.java.name)
        // Only userId goes into the body, and scheduleId travels as its own argument to the
        // service call.
        val params = mapOf("userId" to userId)
        val body = Request.toRequestBody(params)
        val result = service.getScheduleDetails(scheduleId, body)

        return result.getData()
    }

    suspend fun createSchedule(
        userId: String,
        eventTitle: String,
        coordinateSystem: String, 
        longitude: String, 
        latitude: String, 
        address: String, 
        isAllDay: String,
        startTime: Long, 
        endTime: Long, 
        repeatType: String, 
        remindType: String,
    ): ScheduleInfoItem? {

        // The map is mutable so that location fields can be added below. Mixing String and Long
        // values makes its value type a common supertype, so the time values stay numeric in the
        // body.
        val params = mutableMapOf(
            "userId" to userId,
            "eventTitle" to eventTitle,
            "isAllDay" to isAllDay,
            "startTime" to startTime,
            "endTime" to endTime,
            "repeatType" to repeatType,
            "remindType" to remindType,
        )
        // Location fields are added only as a group and only when address is non-empty. For
        // example, address "" with longitude "101.7" sends no coordinates at all, so coordinates
        // without an address are dropped.
        if (address.isNotEmpty()) {
            params["coordinateSystem"] = coordinateSystem
            params["longitude"] = longitude
            params["latitude"] = latitude
            params["address"] = address
        }

        val config = getDefaultConfig()
        Log.i("混淆", "构造clazz之前" + UserService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + UserService::class.java.name)
        val service = client.buildServices(UserService::class.java)
        Log.i("混淆", "构造完毕" + UserService::class.java.name)

        val result = service.createSchedule(Request.toRequestBody(params))

        return result.getData()
    }

    suspend fun updateSchedule(
        id:String,
        userId: String,
        eventTitle: String,
        coordinateSystem: String,
        longitude: String,
        latitude: String,
        address: String,
        isAllDay: String,
        startTime: Long,
        endTime: Long,
        repeatType: String,
        remindType: String,
    ): Any? {

        // Builds the same body as createSchedule, with the same rule for location fields; the
        // schedule id is passed separately to updateSchedule rather than inside the body.
        val params = mutableMapOf(
            "userId" to userId,
            "eventTitle" to eventTitle,
            "isAllDay" to isAllDay,
            "startTime" to startTime,
            "endTime" to endTime,
            "repeatType" to repeatType,
            "remindType" to remindType,
        )
        if (address.isNotEmpty()) {
            params["coordinateSystem"] = coordinateSystem
            params["longitude"] = longitude
            params["latitude"] = latitude
            params["address"] = address
        }

        val config = getDefaultConfig()
        Log.i("混淆", "构造clazz之前" + UserService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + UserService::class.java.name)
        val service = client.buildServices(UserService::class.java)
        Log.i("混淆", "构造完毕" + UserService::class.java.name)

        val result = service.updateSchedule(id, Request.toRequestBody(params))

        return result.getData()
    }

    suspend fun deleteSchedule(userId: String, scheduleId: String): Any? {

        val config = getDefaultConfig()
        Log.i("混淆", "构造clazz之前" + UserService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + UserService::class.java.name)
        val service = client.buildServices(UserService::class.java)
        Log.i("混淆", "构造完毕" + UserService::class.java.name)
        // Unlike getScheduleDetails, the schedule id goes inside the body under the key "id", next
        // to userId.
        val params = mapOf("userId" to userId, "id" to scheduleId)

        val result = service.deleteSchedule(Request.toRequestBody(params))

        return result.getData()
    }

    suspend fun getScheduleDateList(userId: String, searchMonth: String): List<ScheduleDate>? {
        val config = getDefaultConfig()
        Log.i("混淆", "构造clazz之前" + UserService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + UserService::class.java.name)
        val service = client.buildServices(UserService::class.java)
        Log.i("混淆", "构造完毕" + UserService::class.java.name)

        // searchMonth is forwarded as given, and its format is not checked here.
        val result = service.getScheduleDate(userId, searchMonth)

        return result.getData()
    }

    suspend fun getHolidayDateList(userId: String, searchYear: String, searchMonth: String): List<HolidayDate>? {
        val config = getDefaultConfig()
        Log.i("混淆", "构造clazz之前" + UserService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + UserService::class.java.name)
        val service = client.buildServices(UserService::class.java)
        Log.i("混淆", "构造完毕" + UserService::class.java.name)

        // The last two arguments are fixed literals, so every holiday date lookup sends the same
        // values for them whatever the caller passes.
        val result = service.getHolidayDate(searchYear, searchMonth, "1000000", "Malaysia")

        return result.getData()
    }

    suspend fun getHolidayList(
        userId: String,
        searchYear: String,
        searchMonth: String,
        searchDay: String,
    ): List<HolidayInfo>? {
        val config = getDefaultConfig()
        Log.i("混淆", "构造clazz之前" + UserService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + UserService::class.java.name)
        val service = client.buildServices(UserService::class.java)
        Log.i("混淆", "构造完毕" + UserService::class.java.name)

        // Uses the same two fixed literals as getHolidayDateList, with searchDay added to narrow
        // the lookup to one day.
        val result = service.getHoliday(searchYear, searchMonth, searchDay, "1000000", "Malaysia")

        return result.getData()
    }

    suspend fun getMyScheduleList(userId: String, startDate: String, endDate: String): ScheduleListResponse? {
        // All three values go into the body, and the date range strings are forwarded unchanged.
        val params = mapOf("userId" to userId, "startDate" to startDate, "endDate" to endDate)
        val config = getDefaultConfig()
        Log.i("混淆", "构造clazz之前" + UserService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + UserService::class.java.name)
        val service = client.buildServices(UserService::class.java)
        Log.i("混淆", "构造完毕" + UserService::class.java.name)

        val result = service.getMyScheduleList(Request.toRequestBody(params))

        return result.getData()
    }

    suspend fun syncToRemote(userId:String, data : List<SyncCalendarEntity>?): List<ScheduleInfoItem>? {
        // A null list becomes an empty list, so the body always carries a "schedule" key. For
        // example, data = null sends userId together with an empty schedule list.
        val params = mapOf("userId" to userId, "schedule" to (data ?: emptyList()))
        val config = getDefaultConfig()
        Log.i("混淆", "构造clazz之前" + UserService::class.java.name)
        val client = Http.buildClient(config)
        Log.i("混淆", "构造Client" + UserService::class.java.name)
        val service = client.buildServices(UserService::class.java)
        Log.i("混淆", "构造完毕" + UserService::class.java.name)

        val result = service.syncToRemote(Request.toRequestBody(params))

        return result.getData()
    }

}
