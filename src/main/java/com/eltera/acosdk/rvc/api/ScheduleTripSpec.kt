/*
 * Holds a scheduled trip's travel time, optional preheating/air-conditioning flags and repeat
 * days.
 */
package com.eltera.acosdk.rvc.api

data class ScheduleTripSpec(
    val travelTime: String,
    val batteryPackPreheating: Boolean = false,
    val airConditioning: Boolean = false,
    val cycleTime: List<DayOfWeek>? = null
)
