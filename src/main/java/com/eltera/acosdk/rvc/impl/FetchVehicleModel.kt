package com.eltera.acosdk.rvc.impl

import com.eltera.acosdk.rvc.api.VehicleInfo

internal suspend fun RemoteVehicleControlServiceImpl.fetchVehicleModel(
    it: VehicleInfo
) {
    // Any failure is swallowed. If the model lookup throws, the status is not refreshed.
    runCatching {
        vehicleModelResource(
            it.matCode,
            it.modelCode,
            it.bodyColorCode,
            it.topColorCode
        )
        refreshVehicleStatus()
    }
}
