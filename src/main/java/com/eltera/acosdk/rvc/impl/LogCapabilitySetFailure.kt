package com.eltera.acosdk.rvc.impl

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import com.eltera.acosdk.rvc.api.VehicleInfo

internal suspend fun RemoteVehicleControlServiceImpl.logCapabilitySetFailure(
    vehicle: VehicleInfo
) {
    // Failures other than cancellation are only logged at debug level and never rethrown.
    runCatching {
        getCapabilitySet(vehicle.vin)
    }.onFailure { e ->
        if (e is CancellationException) throw e
        Log.d("AAA", "fetchVehicleList: $e")
    }
}
