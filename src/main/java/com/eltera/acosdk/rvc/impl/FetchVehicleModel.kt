/*
 * Loads the vehicle's model resources from its material, model and color codes, then refreshes its
 * status. Any exception from either step is discarded, and the refresh is skipped if loading
 * fails.
 */
package com.eltera.acosdk.rvc.impl

import com.eltera.acosdk.rvc.api.VehicleInfo

internal suspend fun RemoteVehicleControlServiceImpl.fetchVehicleModel(
    vehicle: VehicleInfo
) {
    runCatching {
        vehicleModelResource(
            vehicle.matCode,
            vehicle.modelCode,
            vehicle.bodyColorCode,
            vehicle.topColorCode
        )
        refreshVehicleStatus()
    }
}
