/*
 * Suspends while collecting the view model's vehicle status flow into a VehicleStatusCollector for
 * this fragment.
 */
package cn.com.jallatec.module_car.ui

internal suspend fun ControlFragment.collectVehicleStatus() {
    carViewModel.vehicleStatus.collect(VehicleStatusCollector(fragment = this))
}
