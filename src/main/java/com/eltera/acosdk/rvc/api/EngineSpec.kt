/*
 * Carries an engine on/off request with an optional duration, null by default.
 */
package com.eltera.acosdk.rvc.api

data class EngineSpec(
    val toTurnOn: Boolean,
    val duration: Long? = null
)
