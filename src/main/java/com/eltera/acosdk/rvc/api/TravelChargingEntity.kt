/*
 * Holds one travel-charging record that Moshi reads and writes as a JSON object with twelve keys.
 */
package com.eltera.acosdk.rvc.api

import com.squareup.moshi.JsonClass

/**
 * openStatus is the only non-nullable field, and every field has a default, so partial JSON still
 * builds an entity.
 */
@JsonClass(generateAdapter = true)
data class TravelChargingEntity(
    val requestId: String? = null,
    val vin: String? = null,
    val openStatus: Boolean = false,
    val scheduledTime: Long? = null,
    val endTime: Long? = null,
    val rbcTarget: Int? = null,
    val cycleStartTime: String? = null,
    val cycleEndTime: String? = null,
    val bcCycleActive: Boolean? = false,
    val bcTempActive: Boolean? = false,
    val dayOfWeek: String? = null,
    val updateTime: Long? = null
)
