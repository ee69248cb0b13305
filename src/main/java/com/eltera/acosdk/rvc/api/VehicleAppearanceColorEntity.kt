package com.eltera.acosdk.rvc.api

import com.squareup.moshi.JsonClass

/**
 * 汽车颜色
 * 名称
 */
@JsonClass(generateAdapter = true)
data class VehicleAppearanceColorEntity(
    val colorCode: String,
    val colorName: String,
    val colorIcon: String, // 颜色ICON
    var vehicleImage: String? = null, // 车辆图片
)
