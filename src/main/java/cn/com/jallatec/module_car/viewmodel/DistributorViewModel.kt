/*
 * Loads distributor pages for the signed-in user and stores a preferred distributor for the
 * default vehicle, passing each request to the inherited vehicleModel.
 */
package cn.com.jallatec.module_car.viewmodel

import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.entity.DistributorEntity

class DistributorViewModel : CarViewModel() {
    var filters = "1"

    suspend fun distributors(
        page: Int,
        lat: String = "5.2579921",
        lng: String = "102.729388",
        name: String = "",
        vin: String = ""
    ): List<DistributorEntity>? {
        // Returns null without a request when there is no user or no userId; otherwise asks for
        // ten entries per page with WGS84 coordinates and the current filters.
        val userInfo = currentUser()
        if (userInfo == null) {
            return null
        }
        val userId = userInfo.userId
        if (null == userId) {
            return null
        }
        return vehicleModel.distributors(
            userId,
            page,
            lat,
            lng,
            "WGS84",
            10,
            name,
            vin,
            filters
        )
    }

    suspend fun setPreferred(userId: String, id: String) {
        // Does nothing when no default vehicle is set, since its vin is sent along.
        val vehicle = defaultVehicle.value ?: return
        vehicleModel.setPreferred(userId, id, vehicle.vin)
    }

    suspend fun getCustomServices(): String? {
        return vehicleModel.getCustomServices(0)
    }

}
