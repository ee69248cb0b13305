/*
 * Suspends while collecting the vehicle model picture flow; the scope is only passed on to the
 * collector.
 */
package cn.com.jallatec.module_car.ui

import kotlinx.coroutines.CoroutineScope

class ControlFragmentVehicleModelJob(private val fragment: ControlFragment, private val scope: CoroutineScope) {
    suspend fun run() {
        fragment.carViewModel.vehicleModelPicture.collect(ControlFragmentVehicleModelCollector(fragment, scope))
    }
}
