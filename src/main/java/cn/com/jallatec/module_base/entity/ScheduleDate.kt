package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json

/**
 * 日程日期
 */
@Keep
@Parcelize
data class ScheduleDate(

    @Json(name = "scheduleDate")
    var scheduleDate: String? = "",

    ) : Parcelable
