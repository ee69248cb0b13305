/*
 * Wraps the vehicle-service trip calls: listing trips, fetching track positions and deleting trip
 * logs, each sending the given map as the request body.
 */
package cn.com.jallatec.module_car.model

import cn.com.jallatec.module_base.api.AcoApi
import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.util.Request
import cn.com.jallatec.module_car.entity.TrackPosition
import cn.com.jallatec.module_car.entity.TripRecord
import cn.com.jallatec.module_car.http.VehicleService

class TripRecordModel {
    /**
     * Each call builds a fresh VehicleService from the default AcoApi config, and a null data
     * payload becomes an empty list, so callers never get null.
     */
    suspend fun getTripList(map: Map<String, Any>): List<TripRecord> {
        val service = AcoApi.buildClient(AcoApi.defaultConfig).buildServices(VehicleService::class.java)
        return service.getTripRecordList(Request.toRequestBody(map)).getData() ?: emptyList()
    }

    suspend fun getTrackList(map: Map<String, Any>): List<TrackPosition> {
        val service = AcoApi.buildClient(AcoApi.defaultConfig).buildServices(VehicleService::class.java)
        return service.getTrackList(Request.toRequestBody(map)).getData() ?: emptyList()
    }

    suspend fun deleteTripLog(map: Map<String, Any>) {
        val service = AcoApi.buildClient(AcoApi.defaultConfig).buildServices(VehicleService::class.java)
        // The response is not read, so this method gives the caller no sign of whether the
        // deletion succeeded.
        service.deleteTripLog(Request.toRequestBody(map))
    }
}
