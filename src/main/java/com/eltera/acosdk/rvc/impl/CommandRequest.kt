package com.eltera.acosdk.rvc.impl

import com.eltera.acosdk.rvc.api.TimerData
import com.squareup.moshi.JsonClass

/**
 * vin and duration are mutable, so they can be filled in after the request is built.
 */
@JsonClass(generateAdapter = true)
internal data class CommandRequest(
    val serviceKey: String,
    var vin: String = "",
    val scheduledTime: Long? = null,
    val endTime: Long? = null,
    var duration: Long? = null,
    val parameters: List<Map<String, Any>>? = null,
    val timerData: TimerData? = null,
)
