/*
 * Declares the app's Retrofit endpoints for verification codes, account and settings data,
 * addresses, vehicles, regions, resource versions, banners, uploads, weather and third-party
 * lookups, each a suspend function that Retrofit turns into one HTTP call. Most calls return the
 * server's ApiResult envelope, but authWechat, download and geoCodingByGoogle return a bare bean,
 * a raw Response or a String, so the Retrofit instance needs converters for those shapes too.
 * Relative paths resolve against the base URL. A path starting with a slash, such as the event
 * upload, resolves from the host root. An @Url argument replaces the base URL entirely.
 */
package cn.com.jallatec.module_base.http

import cn.com.jallatec.core.entity.VehicleInfo
import cn.com.jallatec.lib_share_link.core.WechatAuthBean
import cn.com.jallatec.module_base.entity.ApiResult
import cn.com.jallatec.module_base.entity.Banner
import cn.com.jallatec.module_base.entity.CityEntity
import cn.com.jallatec.module_base.entity.GeoLocation
import cn.com.jallatec.module_base.entity.PINEntity
import cn.com.jallatec.module_base.entity.ResourceVersion
import cn.com.jallatec.module_base.entity.SettingsConfig
import cn.com.jallatec.module_base.entity.ShippingAddress
import cn.com.jallatec.module_base.entity.TokenEntity
import cn.com.jallatec.module_base.entity.UploadFile
import cn.com.jallatec.module_base.entity.UserCarEntity
import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_base.entity.WeatherInfo
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Calls that return a body type throw from the suspend call on a non-2xx status or a conversion
 * error. Kotlin fills default arguments before the proxy runs, so shippingAddress() sends
 * isPage=true, currentPage=1 and pageSize=20.
 */
@kotlin.Suppress("unused")
interface CustomServices {
    /**
     * V2 获取验证码
     */
    @GET("app/v2/member/common/verificationCode")
    suspend fun getCodeV2(
        @Query("mobilePhone") mobilePhone: String,
        @Query("purpose") purpose: String,
        @Query("deviceId") deviceId: String,
        @Query("graphicalCode") graphicalCode: String
    ): ApiResult<Any?>

    /**
     * 获取验证码
     */
    @GET("app/v1/member/common/verificationCode")
    suspend fun getCode(
        @Query("mobilePhone") mobilePhone: String,
        @Query("purpose") purpose: String
    ): ApiResult<Any?>

    /**
     * 获取图形验证码
     */
    @GET("app/v2/member/common/getGraphicalCode")
    suspend fun getGraphicalCode(
        @Query("deviceId") deviceId: String,
        @Query("purpose") purpose: String
    ): ApiResult<Map<String, String>>

    /**
     * 校验验证码
     */
    @POST("app/v1/member/common/verificationCode")
    suspend fun checkCode(
        @Body requestBody: RequestBody
    ): ApiResult<Any>

    /**
     * 用户信息
     */
    @GET("app/v1/me/user")
    suspend fun userInfo(
        @Query("userId") userId: String
    ): ApiResult<UserInfo>

    /**
     * 设置信息
     */
    @GET("app/v1/me/setting/enable/{userId}")
    suspend fun settingsConfig(
        @Path("userId") userId: String
    ): ApiResult<SettingsConfig>

    /**
     * 获取PIN码信息
     */
    @GET("app/v1/me/setting/accountSecurity/pin")
    suspend fun PIN(
        @Query("userId") userId: String
    ): ApiResult<PINEntity>

    /**
     * 退出登录
     */
    @DELETE("app/v1/member/logout")
    suspend fun logOut(): ApiResult<Any>

    /**
     * token刷新
     */
    @POST("app/v1/member/tokenRefresh")
    suspend fun refreshToken(
        @Body body: RequestBody
    ): ApiResult<TokenEntity>

    /**
     * 获取地址
     */
    @GET("app/v2/goods/receivingAddress")
    suspend fun shippingAddress(
        @Query("isPage") isPage: Boolean = true,
        @Query("currentPage") currentPage: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): ApiResult<List<ShippingAddress>>

    /**
     * This overloads the paged list call. A single String argument selects this one, so
     * shippingAddress("7") requests the details of address 7, while shippingAddress() or
     * shippingAddress(currentPage = 2) fetches the list.
     */
    @GET("app/v2/goods/receivingAddress/details")
    suspend fun shippingAddress(@Query("id") id: String): ApiResult<ShippingAddress>

    /**
     * 用户用车信息
     */
    @GET("app/v1/me/user/useCar")
    suspend fun userCarInfo(
        @Query("userId") userId: String
    ): ApiResult<UserCarEntity?>

    /**
     * 获取用户车辆
     */
    @GET("app/v1/vehicle")
    suspend fun vehicles(
        @Query("userId") userId: String,
        @Query("onlySearchDefault") onlySearchDefault: Boolean = false,
        @Query("isPage") isPage: Boolean = false
    ): ApiResult<List<VehicleInfo>>

    /**
     * 其他人的用户信息
     */
    @GET("app/v1/me/user/others")
    suspend fun getOtherUserInfo(@Query("userId") userId: String): ApiResult<UserInfo>

    /**
     * 上传事件
     */
    @POST("/data/app/collect")
    suspend fun uploadEvents(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * Loads administrative regions filtered by type, nation and province; all three strings are
     * non-null and always sent, and isPage stays false unless the caller passes it.
     */
    @GET("app/v1/me/administrativeDistricts")
    suspend fun getCity(
        @Query("type") type: String,
        @Query("nation") nation: String,
        @Query("province") province: String,
        @Query("isPage") isPage: Boolean = false,
    ): ApiResult<List<CityEntity>>

    /**
     * 公共模块资源版本
     */
    @GET("app/v1/member/resourceVersion")
    suspend fun getResourceVersion(
        @Query("userId") userId: String,
        @Query("type") type: String,
        @Query("version") version: String
    ): ApiResult<List<ResourceVersion>>

    /**
     * The payload is typed Any, so its runtime shape is whatever the configured converter
     * produces, and callers must inspect or cast it.
     */
    @GET("app/v1/member/resourceVersionContent")
    suspend fun getAppResourceVersionContent(
        @Query("userId") userId: String,
        @Query("type") type: String,
        @Query("contentId") contentId: String
    ): ApiResult<Any>

    /**
     * 扫码登录
     */
    @POST("app/v1/member/equipment/login")
    suspend fun scanLogin(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * 轮播图
     */
    @GET("app/v1/goods/banner")
    suspend fun banner(
        @Query("applicationCode") applicationCode: String,
        @Query("pageCode") pageCode: String,
        @Query("siteCode") siCode: String
    ): ApiResult<List<Banner>>

    /**
     * The caller builds the whole upload body, including its media type, and the reply is read as
     * an UploadFile.
     */
    @POST("app/v1/me/fileUpload/uploadFile")
    suspend fun uploadFile(@Body requestBody: RequestBody): ApiResult<UploadFile>

    @GET
    suspend fun authWechat(
        @Url url: String = "https://api.weixin.qq.com/sns/oauth2/access_token",
        @Query("code") code: String,
        @Query("appid") appId: String,
        @Query("secret") appKey: String,
        @Query("grant_type") grantType: String = "authorization_code"
    ): WechatAuthBean

    /**
     * 天气
     */
    @GET("weather/v2/observe")
    suspend fun weather(
        @Query("location") location: String,
        @Query("cp") cp: String,
        @Query("language") language: String
    ): ApiResult<WeatherInfo>

    /**
     * 位置
     */
    @GET("weather/v2/geo_location")
    suspend fun geoLocation(
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String,
        @Query("language") language: String
    ): ApiResult<GeoLocation>

    @GET
    @Streaming
    suspend fun download(@Url url: String): Response<ResponseBody>

    /**
     * 校验账号是否存在
     */
    @GET("app/v1/member/user/mobile/isExist/{mobilePhone}")
    suspend fun checkAccountExist(@Path("mobilePhone") mobilePhone: String): ApiResult<Any>

    /**
     * 退出手表登录
     */
    @POST("app/v1/member/watch/exit/login")
    suspend fun exitWatchLogin(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * 手表扫码登录
     */
    @POST("app/v1/member/watch/scan/login")
    suspend fun scanWatchLogin(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * Google geocoding
     */
    @GET
    suspend fun geoCodingByGoogle(
        @Url url: String,
        @Query("latlng") latLng: String,
        @Query("key") key: String
    ): String
}
