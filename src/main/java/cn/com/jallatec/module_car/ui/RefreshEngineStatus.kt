/*
 * Refreshes vehicle status only when a default vehicle exists, returning null if there is none.
 * Otherwise it returns the wrapped outcome, and an AcoException failure shows its message as a
 * toast.
 */
package cn.com.jallatec.module_car.ui

import com.eltera.acosdk.core.api.AcoException

suspend fun ControlFragment.refreshEngineStatus(): Result<Unit>? {
    return carViewModel.defaultVehicle.value?.runCatching {
        carViewModel.refreshVehicleStatus()
    }?.onFailure {
        if (it is AcoException) {
            showToast(it.msg)
        }
    }
}
