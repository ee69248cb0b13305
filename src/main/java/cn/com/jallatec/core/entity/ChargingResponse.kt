/*
 * Charging data for one vehicle, keyed by vin; only vin and setting are required.
 */
package cn.com.jallatec.core.entity

data class ChargingResponse(
    val vin: String,
    val setting: Int,
    val soc: Int? = null,
    val current: Int? = null,
    val updateTime: String? = null
)
