/*
 * Passes every vehicle status to the fragment's status update, null included. Only a non-null
 * status also goes to the weather-location handler.
 */
package cn.com.jallatec.module_car.ui

import com.eltera.acosdk.rvc.api.VehicleStatus
import kotlinx.coroutines.flow.FlowCollector

class VehicleStatusCollector(val fragment: ControlFragment) : FlowCollector<VehicleStatus?> {
    override suspend fun emit(value: VehicleStatus?) {
        fragment.updateCarStatus(value)
        value?.let {
            fragment.handlerWeatherLocation(value)
        }
    }

}
