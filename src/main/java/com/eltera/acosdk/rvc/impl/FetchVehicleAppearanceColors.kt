package com.eltera.acosdk.rvc.impl

import com.eltera.acosdk.rvc.api.VehicleAppearanceColorEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Loads the colour list, then resolves every entry concurrently; null when the API returns no list.
internal suspend fun fetchVehicleAppearanceColors(
    matCode: String,
    modelCode: String
): List<VehicleAppearanceColorEntity>? {
    // coroutineScope makes a failed detail call cancel the other lookups and rethrow here, instead
    // of returning a partial list.
    return coroutineScope {
        VehicleControllerApi.getInstance()
            .vehicleAppearanceColors(matCode, modelCode)
            ?.map { entity ->
                async {
                    // awaitAll keeps the order of the API list, whatever order the calls finish
                    // in.
                    applyVehicleAppearanceImage(matCode, modelCode, entity)
                }
            }
            ?.awaitAll()
    }
}
