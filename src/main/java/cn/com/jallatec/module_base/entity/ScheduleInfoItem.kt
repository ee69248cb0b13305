/*
 * Holds one schedule entry as a Moshi-mapped, parcelable record, with nullable JSON fields beside
 * local-only holiday, POI and source fields. The remind code maps to a lead time in minutes, and
 * the source string decides whether the entry is a system schedule.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json

/**
 * 日程条目
 *
 */
@Keep
@Parcelize
data class ScheduleInfoItem(
    @Json(name = "address")
    var address: String? = "",
    @Json(name = "coordinateSystem")
    var coordinateSystem: String? = "",
    @Json(name = "endTime")
    var endTime: Long? = 0L,
    @Json(name = "eventTitle")
    var eventTitle: String? = "",
    @Json(name = "id")
    var id: String? = "",
    @Json(name = "isAllDay")
    var isAllDay: String? = "",
    @Json(name = "latitude")
    var latitude: String? = "",
    @Json(name = "longitude")
    var longitude: String? = "",
    @Json(name = "remindType")
    var remindType: String? = "",
    @Json(name = "repeatType")
    var repeatType: String? = "",
    @Json(name = "startTime")
    var startTime: Long? = 0L,
    @Json(name = "state")
    var state: String? = "",

    var isHoliday: Boolean = false,
    var poiId: String = "",
    var holidayInfo: HolidayInfo = HolidayInfo(),
    var dataSource: String = "1",

    ) : Parcelable {

    /**
     * Declared outside the constructor and ignored on parcel, so it is not parceled, returns empty
     * after unparceling, and is left out of equals, hashCode and copy.
     */
    @IgnoredOnParcel
    var lastTitle: String = ""

    /**
     * 提醒类型对应的提前提醒分钟数，未知类型返回 0
     */
    fun getRemindTimeMinutes(): Int {
        // For example, "4" gives 30, while null or any code outside "1" to "6" gives 0.
        return when (remindType) {
            "1" -> 5
            "2" -> 10
            "3" -> 15
            "4" -> 30
            "5" -> 60
            "6" -> 120
            else -> 0
        }
    }

    /**
     * Only "2" counts, so the default "1" gives false.
     */
    val isSystemSchedule: Boolean
        get() = dataSource == "2"
}
