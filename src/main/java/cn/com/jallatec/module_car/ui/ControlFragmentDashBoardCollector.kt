/*
 * Refreshes the plate label, the app widget and the status views from each dashboard emission. It
 * then asks the view model to resolve an address from the car's location for the default vehicle.
 */
package cn.com.jallatec.module_car.ui

import cn.com.jallatec.module_base.entity.DashBoardInfo
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.flow.FlowCollector

class ControlFragmentDashBoardCollector(private val fragment: ControlFragment) : FlowCollector<DashBoardInfo> {
    /**
     * FlowCollector.emit()传递来的就是从carViewModel.getDashBoardInfo()这里获得的DashBoardInfo信息
     */
    override suspend fun emit(value: DashBoardInfo) {
        // Any exception is logged and swallowed, so one bad emission does not end the collection.
        try {
            fragment.binding.tvPlate.text = fragment.carViewModel.showPlateNumber?.let { "$it >" } ?: "-- >"
            fragment.refreshAppWidget(Pair(fragment.carViewModel.defaultVehicle.value, fragment.carViewModel.vehicleStatus.value))
            fragment.refreshStatus(value)

            // The address lookup runs only when both a location and a default vehicle are present.
            value.carLocation?.let { carLocation ->
                fragment.carViewModel.defaultVehicle.value?.let { vehicleInfo ->
                    fragment.carViewModel.codingAddress(vehicleInfo.vin, carLocation)
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }
}
