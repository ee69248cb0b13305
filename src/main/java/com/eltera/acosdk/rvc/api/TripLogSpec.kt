/*
 * Holds a single required boolean enable flag as an immutable data class.
 */
package com.eltera.acosdk.rvc.api

data class TripLogSpec(
    val enable: Boolean
)
