/*
 * Declares the Retrofit contract the car module uses to reach its backend, covering vehicle list
 * and default selection, user manuals and search, rescue dealers, push device setup, capability
 * and realtime status queries, remote control, music sharing, electronic fences, saved places,
 * colours, plate numbers and journey logs. Each member is a suspend function, so a caller invokes
 * it from a coroutine and the generated proxy performs the request and converts the response.
 * Every reply except deviceConfig's is decoded into an ApiResult wrapping an entity type. Each
 * write call takes an okhttp RequestBody the caller has already built, so the body's content and
 * media type are fixed before the call and not by this interface.
 */
package cn.com.jallatec.module_car.http

import cn.com.jallatec.core.entity.CapabilityEntity
import cn.com.jallatec.core.entity.CarStatus
import cn.com.jallatec.core.entity.SearchResultItem
import cn.com.jallatec.core.entity.VehicleInfo
import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.CollectedState
import cn.com.jallatec.module_base.entity.CollectionItem
import cn.com.jallatec.module_base.entity.DistributorEntity
import cn.com.jallatec.module_base.entity.FenceInfo
import cn.com.jallatec.module_base.entity.InvitationCode
import cn.com.jallatec.module_base.entity.ManualEntity
import cn.com.jallatec.module_base.entity.PINEntity
import cn.com.jallatec.module_base.entity.SongEntity
import cn.com.jallatec.module_base.entity.TrackResponse
import cn.com.jallatec.module_base.entity.TripRecordResponse
import cn.com.jallatec.module_base.entity.VehiclePicEntity
import cn.com.jallatec.module_car.entity.CarColor
import cn.com.jallatec.module_car.entity.FlowEntity
import cn.com.jallatec.module_car.entity.ManualChapterItem
import cn.com.jallatec.module_car.entity.ManualChapterTextItem
import cn.com.jallatec.module_car.entity.PushConfig
import cn.com.jallatec.module_car.entity.PushInitEntity
import cn.com.jallatec.module_car.entity.SongItem
import cn.com.jallatec.module_car.entity.ThemeEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths here have no leading slash, so Retrofit resolves them relative to the base URL's path.
 * deviceConfig's path starts with "/", so it replaces any base path and resolves from the host
 * root. Kotlin fills defaulted arguments at the call site, so the proxy always receives a value.
 * Retrofit sends Booleans as "true" or "false" and leaves out a query only when its value is null,
 * so an empty default such as distributors' name still goes out as "name=". manualChapter and
 * manualText use the same path and differ only in the chapterId and hasChild queries and in the
 * entity they decode.
 */
interface HttpService {
    /**
     * 查询车辆列表
     */
    @GET("app/v1/vehicle")
    suspend fun vehicles(
        @Query("userId") userId: String,
        @Query("onlySearchDefault") onlySearchDefault: Boolean = false,
        @Query("isPage") isPage: Boolean = false
    ): ApiResult<List<VehicleInfo>>

    /**
     * 指定车辆
     */
    @POST("app/v1/vehicle/default")
    suspend fun defaultCar(@Body requestBody: RequestBody): ApiResult<Any>

    /// 请求用户手册数据
    @GET("app/v1/userManual")
    suspend fun manual(
        /**
         * 分页标识 true: 需要分页，false 不需要分页
         */
        @Query("isPage") isPage: Boolean,
        /**
         * 当前页码
         */
        @Query("currentPage") currentPage: Int = 1,
        /**
         * 每页条数
         */
        @Query("pageSize") pageSize: Int = 20
    ): ApiResult<List<ManualEntity>>

    /// 请求用户手册章节数据
    @GET("app/v1/userManual/chapters")
    suspend fun manualChapter(
        @Query("id") id: String,
        /**
         * 分页标识 true: 需要分页，false 不需要分页
         */
        @Query("isPage") isPage: Boolean,
        /**
         * 当前页码
         */
        @Query("currentPage") currentPage: Int = 1,
        /**
         * 每页条数
         */
        @Query("pageSize") pageSize: Int = 20,
        /**
         * 节点类型
         */
        @Query("nodeType") nodeType: Int
    ): ApiResult<List<ManualChapterItem>>


    /// 请求用户手册章节文本数据
    @GET("app/v1/userManual/chapters")
    suspend fun manualText(
        @Query("id") id: String,
        @Query("chapterId") chapterId: String,
        /**
         * 分页标识 true: 需要分页，false 不需要分页
         */
        @Query("isPage") isPage: Boolean,
        /**
         * 含子节点
         */
        @Query("hasChild") hasChild: Int,
        /**
         * 当前页码
         */
        @Query("currentPage") currentPage: Int = 1,
        /**
         * 每页条数
         */
        @Query("pageSize") pageSize: Int = 20,
        /**
         * 节点类型
         */
        @Query("nodeType") nodeType: Int
    ): ApiResult<List<ManualChapterTextItem>>

    /**
     * 搜索
     */
    @GET("app/v1/userManual/keywordSearch")
    suspend fun queryManual(
        //user manual id
        @Query("id") manualId: String,
        @Query("userId") userId: String,
        @Query("keyword") keyword: String,
        @Query("isPage") isPage: Boolean = true,
        @Query("currentPage") page: Int,
        @Query("pageSize") pageSize: Int = 20
    ): ApiResult<List<SearchResultItem>>


    /// 获取在线道路救援列表
    @GET("app/v1/rescue/dealer")
    suspend fun distributors(
        @Query("userId") userId: String,
        @Query("coordinateSystem") coordinateSystem: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("isPage") isPage: Boolean = true,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int = 10,
        @Query("name") name: String = "",
        @Query("vin") vin: String = "",
        @Query("categorys") categorys: String = ""
    ): ApiResult<List<DistributorEntity>>

    /**
     * Posts a caller-built body and decodes the reply as an InvitationCode inside ApiResult. It is
     * the only path in this interface under the app/v1/guests group.
     */
    @POST("app/v1/guests/obtainInvitationCode")
    suspend fun obtainInvitationCode(@Body requestBody: RequestBody): ApiResult<InvitationCode>

    //------------推送-----------
    @GET("/device-platform/jallatec_device/device/{deviceId}/config")
    suspend fun deviceConfig(
        @Path("deviceId") deviceId: String,
        @Query("appId") appId: String,
        @Query("X-CAPABILITY-SET") gapp: String,
        @Query("appType") appType: String,
        @Query("alipushId") aliPushId: String,
        @Query("deviceClass") deviceClass: String,
        @Query("modelCode") modelCode: String,
        @Query("pushType") pushType: String
    ): PushConfig

    /**
     * Posts the push device body to the telematics device config path and decodes a
     * PushInitEntity. Unlike deviceConfig, the reply comes wrapped in ApiResult and the path is
     * relative to the base URL.
     */
    @POST("app/v1/telematics/device/config")
    suspend fun init(@Body requestBody: RequestBody): ApiResult<PushInitEntity>

    /**
     * Posts a caller-built session body to the vehicle group. The payload type is Any, so no typed
     * data is read back from it.
     */
    @POST("app/v1/vehicle/updateSession")
    suspend fun updateSession(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * 获取客服信息
     */
    @GET("app/v1/call/afterSale")
    suspend fun getCustomServices(@Query("type") type: Int): ApiResult<String>

    /**
     * 车辆服务能力
     */
    @GET("app/v1/vehicle/capability/service/app")
    suspend fun capability(
        @Query("userId") userId: String,
        @Query("vin") vin: String
    ): ApiResult<CapabilityEntity>

    /**
     * Unlike capability, which scopes its lookup with userId and vin queries, this call sends no
     * parameters, so nothing in its request line identifies a user or a vehicle.
     */
    @GET("app/v1/vehicle/capability/service/function")
    suspend fun menuCapability(): ApiResult<CapabilityEntity>

    ///设置首选救援服务
    @POST("app/v1/rescue/defaultDealer")
    suspend fun setPreferred(@Body requestBody: RequestBody): ApiResult<Any>

    ///创建音乐分享 接口类型 GET
    @GET("app/v1/music/import")
    suspend fun addList(
        @Query("sharerId") shareId: String,
        @Query("beSharedId") beShareId: String,
        @Query("songListId") id: String
    ): ApiResult<Any>

    ///音乐分享 接口类型 GET
    @GET("app/v1/music/beShared")
    suspend fun playList(
        @Query("userId") userId: String,
        @Query("songListType") type: String,
        @Query("currentPage") currentPage: String,
        @Query("pageSize") pageSize: String,
        @Query("isPage") isPage: Boolean
    ): ApiResult<List<SongEntity>>


    /// 删除音乐分享 接口类型 POST
    @POST("app/v1/music/beShared")
    suspend fun deleteList(@Body requestBody: RequestBody): ApiResult<Any>

    //音乐列表
    @GET("app/v1/music/songList")
    suspend fun playSongList(
        @Query("userId") userId: String,
        @Query("songListId") songListId: String,
        @Query("isPage") isPage: Boolean = true,
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int = 10
    ): ApiResult<List<SongItem>>

    ///创建电子围栏接口
    @POST("app/v1/vehicle/electronicFence")
    suspend fun createFence(@Body requestBody: RequestBody): ApiResult<CollectedState>

    ///删除电子围栏接口
    @HTTP(method = "DELETE", path = "app/v1/vehicle/electronicFence", hasBody = true)
    suspend fun deleteFence(@Body requestBody: RequestBody): ApiResult<Any>

    //修改电子围栏接口
    @PUT("app/v1/vehicle/electronicFence/{id}")
    suspend fun updateFence(@Path("id") id: String, @Body requestBody: RequestBody): ApiResult<Any>

    //电子围栏列表接口
    @GET("app/v1/vehicle/electronicFence")
    suspend fun fenceList(
        @Query("userId") userId: String,
        @Query("vin") vin: String,
        @Query("isPage") isPage: Boolean
    ): ApiResult<List<FenceInfo>>

    //检查PIN状态接口
    @GET("app/v1/me/setting/accountSecurity/pin")
    suspend fun PIN(@Query("userId") userId: String): ApiResult<PINEntity>

    //车主收藏地点
    @POST("app/v1/vehicle/map/collect")
    suspend fun createCollect(@Body requestBody: RequestBody): ApiResult<CollectedState>

    //车主收藏地点
    @HTTP(method = "DELETE", path = "app/v1/vehicle/map/collect", hasBody = true)
    suspend fun deleteCollect(@Body requestBody: RequestBody): ApiResult<Any>

    //车主收藏地点
    @POST("app/v1/vehicle/map/collect/isCollected")
    suspend fun isCollect(@Body requestBody: RequestBody): ApiResult<CollectedState>

    //车主收藏地点
    @GET("app/v1/vehicle/map/collect")
    suspend fun collectList(
        @Query("userId") userId: String,
        @Query("vin") vin: String,
        @Query("isPage") isPage: Boolean
    ): ApiResult<List<CollectionItem>>

    //车辆状态信号能力
    @GET("app/v1/vehicle/capability/signal")
    suspend fun statusCapability(
        @Query("userId") userId: String,
        @Query("vin") vin: String,
        @Query("itemType") itemType: String
    ): ApiResult<CapabilityEntity>

    //实时获取车辆状态数据
    @GET("app/v1/vehicle/realtimeData")
    suspend fun refreshStatus(
        @Query("userId") userId: String,
        @Query("vin") vin: String,
        @Query("envType") envType: String,
        @Query("appId") appId: String
    ): ApiResult<CarStatus>

    //远程控制车辆 v1/telematics/vin
    @PUT("app/v1/telematics/{vin}")
    suspend fun sendRemoteControl(
        @Path("vin") vin: String,
        @Body requestBody: RequestBody
    ): ApiResult<Any>

    /**
     * Fetches one FlowEntity for a user and a vehicle. Both queries are required Strings with no
     * defaults.
     */
    @GET("app/v1/vehicle/flow")
    suspend fun flow(
        @Query("userId") userId: String,
        @Query("vin") vin: String
    ): ApiResult<FlowEntity>

    /**
     * Returns the model images for a vin as a list. isPage has no default here, so every caller
     * must choose paging explicitly.
     */
    @GET("app/v1/vehicle/modelImage")
    suspend fun vehiclePic(
        @Query("vin") vin: String,
        @Query("isPage") isPage: Boolean
    ): ApiResult<List<VehiclePicEntity>>

    /**
     * Needs both a colour id and a model code, and yields a single ThemeEntity rather than a list.
     */
    @GET("app/v1/vehicle/modelColorImage")
    suspend fun themeResource(
        @Query("colorId") colorId: String,
        @Query("modelCode") modelCode: String
    ): ApiResult<ThemeEntity>

    /**
     * isPage defaults to false, so a bare colorList(vin) call asks for the unpaged list.
     */
    @GET("app/v1/vehicle/modelColor")
    suspend fun colorList(
        @Query("vin") vin: String,
        @Query("isPage") isPage: Boolean = false
    ): ApiResult<List<CarColor>>

    /**
     * Shares its path with colorList. Retrofit tells the two requests apart by HTTP method, POST
     * here and GET there, so they write and read the same server resource.
     */
    @POST("app/v1/vehicle/modelColor")
    suspend fun changeColor(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * Posts the caller-built body to the plateNum path. The reply is untyped, so only the
     * ApiResult wrapper is decoded.
     */
    @POST("app/v1/vehicle/plateNum")
    suspend fun changePlatNum(@Body body: RequestBody): ApiResult<Any>

    /**
     * Shares its name with VehicleService.getTrackList but belongs to a different interface, with
     * a different path and entity. This one posts to journeyLog/trackList and decodes a
     * TrackResponse, while the other decodes a list of TrackPosition, so the interface a caller
     * injects decides which backend answers.
     */
    @POST("app/v1/journeyLog/trackList")
    suspend fun getTrackList(@Body requestBody: RequestBody): ApiResult<TrackResponse>

    /**
     * Like getTrackList, this has a namesake in VehicleService. This one decodes a single
     * TripRecordResponse from journeyLog/logList, while the other decodes a list of TripRecord
     * from the bigdata path.
     */
    @POST("app/v1/journeyLog/logList")
    suspend fun getTripRecordList(@Body requestBody: RequestBody): ApiResult<TripRecordResponse>

    @POST("app/v1/journeyLog/remove")
    suspend fun deleteTripLog(@Body requestBody: RequestBody): ApiResult<Any>

    @PUT("app/v1/journeyLog/resetEnable/{vin}")
    suspend fun tripLogEnable(
        @Path("vin") vin: String,
        @Body requestBody: RequestBody
    ): ApiResult<Any>

    //发送到车
    @POST("app/v1/vehicle/sendToCar")
    suspend fun sendToCar(@Body requestBody: RequestBody): ApiResult<Any>

}
