/*
 * Carries optional driver and passenger ventilation levels, both defaulting to null.
 */
package com.eltera.acosdk.rvc.api

data class SeatVentilationSpec(
    val driverLevel: Int? = null,
    val passengerLevel: Int? = null
)
