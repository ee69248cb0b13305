/*
 * Holds one calendar event that Moshi reads from the JSON keys named in each @Json annotation, and
 * that can be passed between Android components as a Parcelable. The dataSource field carries no
 * @Json annotation and defaults to "1". isSystemSchedule tells system events apart by that field
 * alone.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class SyncCalendarEntity(
    // 地址名称
    @Json(name = "address") var address: String? = null,
    // 坐标系统
    @Json(name = "coordinateSystem") var coordinateSystem: String? = null,
    // 结束时间
    @Json(name = "endTime") var endTime: Long? = 0,
    // 标题
    @Json(name = "eventTitle") var eventTitle: String? = "",
    // id
    @Json(name = "id") var id: String? = null,
    // 是否全天
    @Json(name = "isAllDay") var isAllDay: String? = "",
    // 纬度
    @Json(name = "latitude") var latitude: String? = null,
    // 经度
    @Json(name = "longitude") var longitude: String? = null,
    // 提醒类型
    @Json(name = "remindType") var remindType: String? = "0",
    // 重复类型
    @Json(name = "repeatType") var repeatType: String? = "0",
    // 开始时间
    @Json(name = "startTime") var startTime: Long? = 0,
    // 数据来源，"2" 为系统日程
    var dataSource: String = "1",
) : Parcelable {

    /**
     *  是否是系统日程
     */
    fun isSystemSchedule(): Boolean {
        // Plain string equality, so only exactly "2" is a system schedule; the default "1" or any
        // other value is not.
        return dataSource == "2"
    }
}
