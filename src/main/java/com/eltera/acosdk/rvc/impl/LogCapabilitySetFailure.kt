package com.eltera.acosdk.rvc.impl

import android.util.Log
import com.eltera.acosdk.rvc.api.VehicleInfo

internal suspend fun RemoteVehicleControlServiceImpl.logCapabilitySetFailure(
    it: VehicleInfo
) {
    // Failures are only logged at debug level and never rethrown.
    runCatching {
        getCapabilitySet(it.vin)
    }.onFailure { e ->
        Log.d("AAA", "fetchVehicleList: $e")
    }
}
