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
) {
    /**
     * The names the command mapping (RvcKtx) builds requests with: type is the service key, params
     * the parameter list, beginDatetime/endDatetime the scheduled and end times.
     */
    constructor(
        type: String,
        params: List<Map<String, Any>>? = null,
        beginDatetime: Long? = null,
        endDatetime: Long? = null,
        duration: Long? = null,
        timerData: TimerData? = null,
    ) : this(
        serviceKey = type,
        scheduledTime = beginDatetime,
        endTime = endDatetime,
        duration = duration,
        parameters = params,
        timerData = timerData,
    )
}
