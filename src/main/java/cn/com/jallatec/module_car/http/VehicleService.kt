/*
 * Declares the Retrofit contract for trip records, track points and geo fences served under the
 * bigdata prefix, plus a diagnosis menu capability lookup. Every call except menuCapability sends
 * a caller-built RequestBody. The deletions use @HTTP with DELETE and hasBody true so that a body
 * can travel with them, and updateFence and updateFenceStatus carry the fence id as a URL-encoded
 * path segment. Each reply is decoded into an ApiResult, and each lookup returns a list.
 */
package cn.com.jallatec.module_car.http

import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.CollectedState
import cn.com.jallatec.module_base.entity.FenceInfo
import cn.com.jallatec.module_car.entity.MenuCapability
import cn.com.jallatec.module_car.entity.TrackPosition
import cn.com.jallatec.module_car.entity.TripRecord
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Endpoints under the bigdata prefix. menuCapability is not built from APP_PREFIX, so changing
 * APP_PREFIX leaves it unchanged.
 */
interface VehicleService {

    /**
     * 诊断 menu status
     */
    @GET("basic/ability/appType")
    suspend fun menuCapability(): ApiResult<List<MenuCapability>>

    /**
     * 轨迹列表
     */
    @POST("${APP_PREFIX}/vehicle/trip/queryTrackList/app/v1")
    suspend fun getTrackList(@Body requestBody: RequestBody): ApiResult<List<TrackPosition>>


    /**
     * 行程记录列表
     */
    @POST("${APP_PREFIX}/vehicle/trip/queryList/app/v1")
    suspend fun getTripRecordList(@Body requestBody: RequestBody): ApiResult<List<TripRecord>>


    /**
     * 删除行程记录
     */
    @HTTP(method = "DELETE", path = "${APP_PREFIX}/vehicle/trip/delete/app/v1", hasBody = true)
    suspend fun deleteTripLog(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * Create geo fence
     */
    @POST("${APP_PREFIX}/geoFence/add")
    suspend fun createFence(@Body requestBody: RequestBody): ApiResult<CollectedState>

    /**
     * 删除电子围栏接口
     */
    @HTTP(method = "DELETE", path = "${APP_PREFIX}/geoFence/delete", hasBody = true)
    suspend fun deleteFence(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * 修改电子围栏接口
     */
    @PUT("${APP_PREFIX}/geoFence/modify/{id}")
    suspend fun updateFence(
        @Path("id") id: String,
        @Body requestBody: RequestBody
    ): ApiResult<Any>

    /**
     * 电子围栏停启用
     */
    @PUT("${APP_PREFIX}/geoFence/status/{id}")
    suspend fun updateFenceStatus(@Path("id") id: String, @Body requestBody: RequestBody): ApiResult<Any>

    /**
     * 电子围栏列表接口
     */
    @POST("${APP_PREFIX}/geoFence/list")
    suspend fun fenceList(@Body requestBody: RequestBody): ApiResult<List<FenceInfo>>

    companion object {

        // APP_PREFIX must be a const val so it can be used inside annotation strings.
        // "${APP_PREFIX}/geoFence/list" compiles to "bigdata/geoFence/list", which Retrofit
        // resolves relative to the base URL's path because it has no leading slash.
        const val APP_PREFIX = "bigdata"
    }
}
