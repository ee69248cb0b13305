/*
 * Fetches the appearance image for one color of a vehicle model and stores the first file URL on
 * the same color object, or null if there is none.
 */
package com.eltera.acosdk.rvc.impl

import com.eltera.acosdk.rvc.api.VehicleAppearanceColorEntity

internal suspend fun applyVehicleAppearanceImage(
    matCode: String,
    modelCode: String,
    color: VehicleAppearanceColorEntity
): VehicleAppearanceColorEntity {
    val image =
        VehicleControllerApi.getInstance().vehicleAppearanceImages(matCode, modelCode, color.colorCode)
    color.vehicleImage = image?.fileUrls?.firstOrNull()?.url
    return color
}
