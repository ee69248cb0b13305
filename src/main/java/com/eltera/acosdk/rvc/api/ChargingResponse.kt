/*
 * Carries a charging reply keyed by vin; vin and setting are required and the other three fields
 * default to null.
 */
package com.eltera.acosdk.rvc.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =  true)
data class ChargingResponse(
    val vin: String,
    val setting: Int,
    val soc: Int? = null,  // the remaining battery, e.g. 80 => 80%
    val current: Int? = null,
    val updateTime: String? = null,
)
