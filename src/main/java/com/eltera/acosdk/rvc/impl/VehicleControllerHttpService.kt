/*
 * Declares the Retrofit endpoints the vehicle-control module calls: the vehicle list and status,
 * remote commands, capabilities, booking settings and trip-log state. It also covers appearance
 * colours and pictures, SMS and PIN codes, and plate, name and default-vehicle updates. Each
 * method is a suspend call whose relative path resolves against the Retrofit base URL, and each
 * reply comes wrapped in ApiResult. Most POST bodies are loose String-to-Any maps, so callers
 * choose the field names. The two command endpoints instead share the typed CommandRequest and
 * CommandResponse.
 */
package com.eltera.acosdk.rvc.impl

import com.eltera.acosdk.common.EnvInternalConfig
import com.eltera.acosdk.core.api.ApiResult
import com.eltera.acosdk.rvc.api.CapabilityEntity
import com.eltera.acosdk.rvc.api.TravelChargingEntity
import com.eltera.acosdk.rvc.api.TravelScheduleEntity
import com.eltera.acosdk.rvc.api.VehicleInfo
import com.eltera.acosdk.rvc.api.VehicleStatus
import com.eltera.acosdk.rvc.impl.response.VehicleAppearanceColorResponse
import com.eltera.acosdk.rvc.impl.response.VehicleAppearanceImage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface VehicleControllerHttpService {

    @GET("basic/user/vehicle/list")
    suspend fun vehicles(): ApiResult<List<VehicleInfo>>

    @POST("iot/function/getVehicleStatus")
    suspend fun vehicleRealTimeData(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<VehicleStatus>

    @POST("iot/function/vehicleControl")
    suspend fun sendRemoteControl(@Body commandRequest: CommandRequest): ApiResult<CommandResponse>

    @GET("basic/ability/vehicle/{vin}")
    suspend fun capabilitySet(@Path("vin") vin: String): ApiResult<List<CapabilityEntity>>

    @POST("iot/function/getVehiclePosition")
    suspend fun getVehiclePosition(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<CommandResponse>

    @POST("iot/function/getBookingChargingSetting")
    suspend fun getBookingChargingSetting(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<TravelChargingEntity>

    @POST("iot/function/getBookingTravelSetting")
    suspend fun getBookingTravelSetting(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<TravelScheduleEntity>

    @POST("basic/vehicle/addCustomColor")
    suspend fun setupVehicleColor(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<Any>

    @POST("iot/function/getJouState")
    suspend fun getTripLogStatus(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<Map<String, String>>

    @POST("iot/function/vehicleControl/sendJou")
    suspend fun updateTripLogStatus(@Body commandRequest: CommandRequest): ApiResult<CommandResponse>

    @POST("basic/mat/colorModelDetailList")
    suspend fun colorModelDetailList(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<VehicleAppearanceColorResponse>

    @POST("basic/mat/model/bodyPictureList")
    suspend fun bodyPictureList(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<VehicleAppearanceImage>

    @POST("basic/model/bodyCode/queryControlColorPicture")
    suspend fun getOverHeadViewPicture(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<VehicleModelResource>

    @POST("basic/model/bodyCode/queryFortyFiveColorPicture")
    suspend fun getIsometricViewPicture(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<VehicleModelResource>


    @POST("basic/sms/sendCode")
    suspend fun sendCode(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<Map<String, String>>

    @POST("basic/vehicle/setPinCode")
    suspend fun setPinCode(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<Any>

    @POST("basic/sms/checkCode")
    suspend fun checkCode(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<Any>

    @POST("basic/vehicle/checkPinCode")
    suspend fun checkPinCode(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<Any>

    @POST("basic/user/vehicle/pinEnable")
    suspend fun pinEnable(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<Any>

    @POST("basic/vehicle/setVehiclePlateNo")
    suspend fun setVehiclePlateNo(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<Any>

    @POST("basic/vehicle/setVehicleName")
    suspend fun setVehicleName(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<Any>

    @POST("basic/user/vehicle/default")
    suspend fun defaultCar(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResult<Any>


    /**
     * MOCK_HOST is a getter, so each read calls EnvInternalConfig.localServer() again and picks up
     * a change; the server value is joined straight to the path, so like the fallback it needs its
     * own trailing slash.
     */
    companion object {
        // 测试用: on the local server when EnvInternalConfig.localServer() is set, else 127.0.0.1:4523
        val MOCK_HOST: String
            get() = (EnvInternalConfig.localServer() ?: "http://127.0.0.1:4523/") + "m1/0000000-0000000-default"
    }
}
