/*
 * A Moshi-serializable record of three required strings, where abilityCode defaults to null.
 */
package com.eltera.acosdk.rvc.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class AbilityValue(
	val name: String,
	val type: String,
	val value: String,
	val abilityCode: String? = null
)
