package com.eltera.acosdk.rvc.impl

import com.squareup.moshi.JsonClass

/**
 * taskId and vin have no defaults, so JSON lacking either fails to parse; every other field falls
 * back to its default.
 */
@JsonClass(generateAdapter = true)
/**
 * Response for a command executed remotely on the tbox.
 */
data class VehicleControlMessage(
    val message: String = "",
    val code: Int = 0,
    val time: Long? = null,
    val taskId: String,
    val vin: String,
    val serviceKey: String = "",
    val executionSteps: String? = null,
    // null if the result is waiting for completion, otherwise it has a value
    val serviceResult: String? = null,
    var title: String = "",
    var body: String = ""
)
