/*
 * Holds nine nullable status values, each mapped to a JSON key equal to its property name.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi finds the adapter by the name TripLogStatusJsonAdapter, so the
 * two class names must stay in step.
 */
@JsonClass(generateAdapter = true)
data class TripLogStatus(
	@Json(name = "activateState")
	val activateState: Int?,
	@Json(name = "engineState")
	val engineState: Int?,
	@Json(name = "immobilizationState")
	val immobilizationState: Int?,
	@Json(name = "journalLogState")
	val journalLogState: Int?,
	@Json(name = "nextWakeupTime")
	val nextWakeupTime: String?,
	@Json(name = "positionUploadState")
	val positionUploadState: Int?,
	@Json(name = "powerMode")
	val powerMode: Int?,
	@Json(name = "svtState")
	val svtState: Int?,
	@Json(name = "vin")
	val vin: String?
)
