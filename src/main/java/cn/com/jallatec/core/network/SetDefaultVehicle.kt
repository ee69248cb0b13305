/*
 * Sets the first vehicle's VIN as the user's default car, ignoring any failure, including an empty
 * list.
 */
package cn.com.jallatec.core.network

import cn.com.jallatec.core.entity.VehicleInfo

internal suspend fun setDefaultVehicle(api: AtlasApi, userId: String, vehicles: List<VehicleInfo>) {
  try {
    val vin = vehicles.first().vin
    api.defaultCar(userId, vin)
  } catch (e: Exception) {
    //ignore
  }
}
