/*
 * Sends a SendToCarEntity to the car through MapModel after filling in its start point from
 * HereEngine's last known current place, and reports progress on state. state moves to
 * MapViewModel.LOADDING first, then to SUCCESS or ERROR, and a toast goes with each outcome. The
 * sending steps and the error handling are the two lambdas passed to BaseViewModel.launch.
 */
package cn.com.jallatec.module_car.viewmodel

import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_location.HereEngine
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.entity.CollectionItem
import cn.com.jallatec.module_base.entity.SendToCarEntity
import cn.com.jallatec.module_car.model.MapModel
import com.here.sdk.search.Place
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.eltera.acosdk.core.api.AcoException
import kotlinx.coroutines.Job

class RoutePlanningViewModel : BaseViewModel() {

    /**
     * Observers read the send status from this: LOADDING, SUCCESS or ERROR, using MapViewModel's
     * constants.
     */
    val state by lazy { UnPeekLiveData<Int>() }

    private val mapModel by lazy { MapModel() }


    fun sendToCar(sendToCarEntity: SendToCarEntity) = launch({
        state.value = MapViewModel.LOADDING
        // With no current place this throws IllegalStateException, so nothing is sent and the
        // success toast and state are skipped.
        val place = HereEngine.getLastCurrentPlace() ?: error("No current place")
        place?.let {
            sendToCarEntity.startPoi = CollectionItem().apply {
                name = place.title
                uid = place.id.toString()
                // Coordinates are stored as strings; a null geoCoordinates yields the text "null".
                latLng.latitude = place.geoCoordinates?.latitude.toString()
                latLng.longitude = place.geoCoordinates?.longitude.toString()
                address = place.address.addressText
            }
            mapModel.sendToCar(sendToCarEntity)
        }
        showToast("successfully")
        // Reached only if mapModel.sendToCar returns without throwing.
        state.value = MapViewModel.SUCCESS
    }, { err ->
        val msg = when (err) {
            is ApiException -> {
                err.msg ?: "Failed to send"
            }

            is AcoException -> {
                err.msg ?: "Failed to send"
            }

            else -> {
                "Failed to send"
            }
        }
        showToast(msg)
        state.value = MapViewModel.ERROR
        true
    })

    companion object {
        val GAS_STATION = "700-7600"
        val PARKING = "800-8500"
        val HOTEL = "500-5000"
        val FOOD = "100"
        val SCENIC_SPOT = "Scenic Spot"
    }

}
