/*
 * Holds a vehicle's VIN, model code and capability list as read from JSON, where the list arrives
 * under the key list.
 */
package com.eltera.acosdk.rvc.impl

import com.eltera.acosdk.rvc.api.CapabilityEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CapabilityResponse(
    val vin: String,
    val modelCode: String,
    @Json(name = "list")
    val capabilities: List<CapabilityEntity>
)
