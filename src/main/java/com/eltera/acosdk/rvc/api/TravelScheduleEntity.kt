/*
 * Holds one travel schedule record as a Moshi-serializable data class: an on/off flag that
 * defaults to false, a scheduled time, and optional battery, air conditioning and timer settings,
 * with the other properties nullable and defaulting to null.
 */
package com.eltera.acosdk.rvc.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelScheduleEntity(
    val requestId: String? = null,
    val vin: String? = null,
    val openStatus: Boolean = false, //开启状态 false 关闭 true 开启
    val scheduledTime: Long? = null, //预约时间
    val btActive: Boolean? = null,
    val btTempActive: Boolean? = null,
    val batteryPreheating: Boolean? = null,
    val batteryWormLevel: Int? = null,
    val airConditioningSwitch: Boolean? = null,
    val timerDataAO: TimerData? = null,
    val updateTime: Long? = null
)
