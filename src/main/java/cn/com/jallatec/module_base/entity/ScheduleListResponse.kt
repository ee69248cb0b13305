package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 日程列表响应，包含日程和假期数据
 */
@Keep
@Parcelize
data class ScheduleListResponse(
    val scheduleList: List<ScheduleInfoItem>,
    val holidayList: List<HolidayInfo>
) : Parcelable
