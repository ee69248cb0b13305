/*
 * Declares the Retrofit suspend endpoints for vehicles and watches, and each one returns the
 * server's ApiResult wrapper for the caller to unwrap. GET calls send their values as query
 * parameters. POST calls take a prebuilt OkHttp RequestBody, so the caller decides the body's
 * content and media type. The path app/v1/watch/status/settings is read with GET, keyed by eid,
 * and written with POST through setWatch.
 */
package cn.com.jallatec.module_info.http

import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.MyWatchVehicleInfo
import cn.com.jallatec.module_base.entity.WatchInfo
import cn.com.jallatec.module_base.entity.WatchPushState
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Kotlin default arguments still become real query parameters. So watchSettings() sends an empty
 * eid, and watchList() asks for currentPage 1 with pageSize 10 and isPage false.
 */
interface WatchService {

    /**
     * 所有车辆
     * url：app/v1/vehicle
     * 方式：Get
     * 参数：userId（必填）、onlySearchDefault（默认false）、isPage（默认false）
     */
    @GET("app/v1/vehicle")
    suspend fun vehicles(
        @Query("userId") userId: String,
        @Query("onlySearchDefault") onlySearchDefault: Boolean = false,
        @Query("isPage") isPage: Boolean = false
    ): ApiResult<List<MyWatchVehicleInfo>>

    /**
     * 手表绑车
     * 方式：POST
     */
    @POST("app/v1/watch/activateBinding/ship")
    suspend fun bindingWatch(
        @Body requestBody: RequestBody,
    ): ApiResult<Any>

    //手表详情
    @GET("app/v1/watch/status/settings")
    suspend fun watchSettings(@Query("eid") currentPaeidge: String = ""): ApiResult<List<WatchPushState>>

    //手表列表
    @GET("app/v2/watch/list")
    suspend fun watchList(
        @Query("currentPage") currentPage: Int = 1,
        @Query("pageSize") pageSize: Int = 10,
        @Query("isPage") isPage: Boolean = false
    ): ApiResult<List<WatchInfo>>


    /**
     * 手表绑定状态
     * url：app/v1/watch/activateBinding/state
     * 方式：POST
     */
    @POST("app/v1/watch/activateBinding/state")
    suspend fun checkWatchState(
        @Body requestBody: RequestBody
    ): ApiResult<List<WatchInfo>>


    /**
     * 手表设置
     * url：app/v1/watch/status/settings
     * 方式：POST
     */
    @POST("app/v1/watch/status/settings")
    suspend fun setWatch(@Body requestBody: RequestBody): ApiResult<Any>


}
