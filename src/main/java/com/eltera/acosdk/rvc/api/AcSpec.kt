/*
 * Holds a temperature as text and an optional duration that defaults to null.
 */
package com.eltera.acosdk.rvc.api

data class AcSpec(val temperature: String,val duration: Long? = null)
