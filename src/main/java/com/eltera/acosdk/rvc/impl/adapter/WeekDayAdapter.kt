/*
 * Moshi adapter that writes a DayOfWeek as its Int value and reads it back through
 * DayOfWeek.fromValue, which may return null.
 */
package com.eltera.acosdk.rvc.impl.adapter

import com.eltera.acosdk.rvc.api.DayOfWeek
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class WeekDayAdapter {

    @ToJson
    fun toJson(dayOfWeek: DayOfWeek):Int = dayOfWeek.value

    @FromJson
    fun fromJson(value: Int):DayOfWeek?  = DayOfWeek.fromValue(value)

}
