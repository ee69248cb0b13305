/*
 * A timer entry read and written by Moshi; timerActivation defaults to 1.
 */
package com.eltera.acosdk.rvc.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeInfo(
    val dayOfWeek: String,
    val startTimeOfDay: String,
    val timerActivation: Int = 1
)
