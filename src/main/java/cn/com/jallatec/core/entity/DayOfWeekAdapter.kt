/*
 * A Moshi adapter that writes a DayOfWeek as its string code and reads it back through fromValue.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * 星期序列化
 * */
class DayOfWeekAdapter {
    @ToJson
    fun toJson(dayOfWeek: DayOfWeek): String = dayOfWeek.value

    @FromJson
    fun fromJson(value: String): DayOfWeek = DayOfWeek.fromValue(value)
}
