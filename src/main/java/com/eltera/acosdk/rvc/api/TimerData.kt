/*
 * Holds a list of TimeInfo timer entries; timerId defaults to 1.
 */
package com.eltera.acosdk.rvc.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimerData(
    val timerInfoList: List<TimeInfo>,
    val timerId: Int = 1
)
