/*
 * Moshi codegen adapters decode a vehicle model's appearance colors: brand and model fields plus
 * body and interior color lists, with top colors nested under each body color. Every property is
 * nullable and defaults to null, so missing keys decode to null.
 */
package com.eltera.acosdk.rvc.impl.response

import com.squareup.moshi.JsonClass

/**
 * Response DTO for vehicle appearance colors
 */
@JsonClass(generateAdapter = true)
data class VehicleAppearanceColorResponse(
    val bodyColors: List<BodyColor>? = null,
    val brandCode: String? = null,
    val brandName: String? = null,
    val createTime: Long? = null,
    val interiorColors: List<InteriorColor>? = null,
    val matCode: String? = null,
    val matName: String? = null,
    val modelCode: String? = null,
    val modelName: String? = null,
    val updateTime: Long? = null
) {
    /**
     * topColorCodes holds TopColor objects, not bare code strings.
     */
    @JsonClass(generateAdapter = true)
    data class BodyColor(
        val bodyColorCode: String? = null,
        val bodyColorDescription: String? = null,
        val bodyColorIcon: String? = null,
        val bodyColorName: String? = null,
        val topColorCodes: List<TopColor>? = null
    )

    /**
     * Interior colors are not linked to any body color here.
     */
    @JsonClass(generateAdapter = true)
    data class InteriorColor(
        val interiorColorCode: String? = null,
        val interiorColorDescription: String? = null,
        val interiorColorIcon: String? = null,
        val interiorColorName: String? = null
    )

    /**
     * Reached only through BodyColor.topColorCodes.
     */
    @JsonClass(generateAdapter = true)
    data class TopColor(
        val topColorCode: String? = null,
        val topColorDescription: String? = null,
        val topColorIcon: String? = null,
        val topColorName: String? = null
    )
}
