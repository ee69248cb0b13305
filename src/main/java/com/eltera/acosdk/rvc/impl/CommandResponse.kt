/*
 * Holds a command's request id, with an optional timestamp and VIN.
 */
package com.eltera.acosdk.rvc.impl

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CommandResponse(
    val requestId: String,
    val timestamp: Long? = null,
    val vin: String? = null,
)
