/*
 * Wraps a lazily built Retrofit service in suspend functions for vehicle listing, naming, colors
 * and images, SMS and PIN codes, status, capabilities, schedules and trip logs. Most methods pack
 * their arguments into a string-keyed map, send it as the request body or query, and pass the
 * service's ApiResult through getOrThrow before returning it. A few return the ApiResult
 * untouched, so the caller must inspect it. One shared instance is exposed through the companion
 * object, and the HTTP service is only created when a call first needs it.
 */
package com.eltera.acosdk.rvc.impl

import com.eltera.acosdk.common.network.AcoClient
import com.eltera.acosdk.core.api.ApiResult
import com.eltera.acosdk.core.api.getOrThrow
import com.eltera.acosdk.rvc.api.CapabilityEntity
import com.eltera.acosdk.rvc.api.TravelChargingEntity
import com.eltera.acosdk.rvc.api.TravelScheduleEntity
import com.eltera.acosdk.rvc.api.VehicleAppearanceColorEntity
import com.eltera.acosdk.rvc.api.VehicleStatus
import com.eltera.acosdk.rvc.impl.response.VehicleAppearanceImage

internal class VehicleControllerApi {

    /**
     * Built on first access by passing a VehicleHeaderProvider to AcoClient.getRetrofit. Every
     * later call reuses this service object.
     */
    private val api by lazy {
        AcoClient.getRetrofit(VehicleHeaderProvider()).create(
            VehicleControllerHttpService::class.java
        )
    }

    /**
     * Unlike most methods here, the service's result is returned as-is, without getOrThrow.
     */
    suspend fun sendRemoteControl(request: CommandRequest) =
        api.sendRemoteControl(request)

    suspend fun vehicles() = api.vehicles().getOrThrow()

    suspend fun setDefaultVehicle(vin: String) {
        // "status" is always true here, so this call can mark a vin as the default but never clear
        // it.
        val defaultCarParams = mapOf("status" to true, "vin" to vin)
        api.defaultCar(defaultCarParams).getOrThrow()
    }

    suspend fun setVehicleName(vin: String, vehicleName: String) {
        val setVehicleNameParams = mapOf("vin" to vin, "vehicleName" to vehicleName)
        api.setVehicleName(setVehicleNameParams).getOrThrow()
    }

    suspend fun setVehiclePlateNo(vin: String, plateNo: String) {
        val setPlateNoParams = mapOf("vin" to vin, "customPlateNo" to plateNo)
        api.setVehiclePlateNo(setPlateNoParams).getOrThrow()
    }

    suspend fun vehicleAppearanceColors(matCode: String, modelCode: String): List<VehicleAppearanceColorEntity>? {
        val map = mapOf("matCode" to matCode, "modelCode" to modelCode)
        val response = api.colorModelDetailList(map).getOrThrow()
        // A null body or a null bodyColors list gives null, not an empty list. Each missing code,
        // name or icon becomes an empty string.
        return response?.bodyColors?.map { color ->
            VehicleAppearanceColorEntity(
                color.bodyColorCode ?: "",
                color.bodyColorName ?: "",
                color.bodyColorIcon ?: ""
            )
        }
    }

    suspend fun vehicleAppearanceImages(
        matCode: String,
        modelCode: String,
        bodyColorCode: String,
        topColorCode: String? = null
    ): VehicleAppearanceImage? {
        // topColorCode may be null, so the map's value type is Any?. The cast below only changes
        // the static type, so a null entry still reaches the service.
        val paramsMap = mapOf(
            "matCode" to matCode,
            "modelCode" to modelCode,
            "bodyColorCode" to bodyColorCode,
            "topColorCode" to topColorCode
        )
        @Suppress("UNCHECKED_CAST")
        return api.bodyPictureList(paramsMap as Map<String, Any>).getOrThrow()
    }

    suspend fun setupVehicleColor(vin: String, colorCode: String) {
        val paramsMap = mapOf(
            "vin" to vin,
            "colorCode" to colorCode,
        )
        api.setupVehicleColor(paramsMap).getOrThrow()
    }

    /**
     * "PIN" is fixed as the code type, and checkCode sends the same value.
     */
    suspend fun sendCode(mobileNo: String): String? {
        val paramsMap = mapOf(
            "mobileNo" to mobileNo,
            "codeType" to "PIN"
        )
        val response = api.sendCode(paramsMap).getOrThrow()
        // Gives null when the response body is null or has no "code" entry.
        return response?.get("code")
    }

    suspend fun checkCode(mobileNo: String, smsCode: String) {
        val paramsMap = mapOf(
            "mobileNo" to mobileNo,
            "codeType" to "PIN",
            "smsCode" to smsCode,
        )
        api.checkCode(paramsMap).getOrThrow()
    }

    suspend fun setPinCode(vin: String, smsCode: String, pinCode: String) {
        val paramsMap = mapOf(
            "vin" to vin,
            "pinCode" to pinCode,
            "smsCode" to smsCode,
        )
        api.setPinCode(paramsMap).getOrThrow()
    }

    suspend fun checkPinCode(vin: String, pinCode: String, type: String?) {
        // A null type is left out of the body.
        val paramsMap = mapOf(
            "vin" to vin,
            "pinCode" to pinCode,
        ) + (type?.let { mapOf("type" to it) } ?: emptyMap())
        api.checkPinCode(paramsMap).getOrThrow()
    }

    suspend fun pinEnable(vin: String, enable: Boolean, pinCode: String) {
        // "status" carries enable, so the same call both switches the PIN on and switches it off.
        val paramsMap = mapOf(
            "status" to enable,
            "vin" to vin,
            "pinCode" to pinCode
        )
        api.pinEnable(paramsMap).getOrThrow()
    }

    suspend fun vehicleRealTimeData(vin: String): VehicleStatus? {
        val params = mapOf("vin" to vin)
        return api.vehicleRealTimeData(params).getOrThrow()
    }

    suspend fun getOverHeadViewPicture(
        matCode: String?,
        modelCode: String?,
        bodyColorCode: String?,
        topColorCode: String?
    ): VehicleModelResource? {
        // All four arguments are nullable, and the unchecked cast does not remove null values, so
        // null entries are sent as they are.
        return api.getOverHeadViewPicture(
            @Suppress("UNCHECKED_CAST")
            (mapOf(
                "matCode" to matCode,
                "modelCode" to modelCode,
                "bodyColorCode" to bodyColorCode,
                "topColorCode" to topColorCode
            ) as Map<String, Any>)
        ).getOrThrow()
    }

    suspend fun getIsometricViewPicture(
        matCode: String?,
        modelCode: String?,
        bodyColorCode: String?,
        topColorCode: String?
    ): VehicleModelResource? {
        // Same request shape as getOverHeadViewPicture. Only the service endpoint differs.
        return api.getIsometricViewPicture(
            @Suppress("UNCHECKED_CAST")
            (mapOf(
                "matCode" to matCode,
                "modelCode" to modelCode,
                "bodyColorCode" to bodyColorCode,
                "topColorCode" to topColorCode
            ) as Map<String, Any>)
        ).getOrThrow()
    }

    suspend fun capabilitySet(vin: String): List<CapabilityEntity>? {
        return api.capabilitySet(vin).getOrThrow()
    }

    /**
     * Returns the ApiResult without getOrThrow, so failures are left for the caller to handle. The
     * next three methods do the same.
     */
    suspend fun getScheduleTravelSetting(vin: String): ApiResult<TravelScheduleEntity> {
        val paramsMap = mapOf(
            "vin" to vin,
        )
        return api.getBookingTravelSetting(paramsMap)
    }

    suspend fun getScheduleChargingSetting(vin: String): ApiResult<TravelChargingEntity> {
        val paramsMap = mapOf(
            "vin" to vin,
        )
        return api.getBookingChargingSetting(paramsMap)
    }

    suspend fun getVehiclePosition(vin: String): ApiResult<CommandResponse> {
        val paramsMap = mapOf("vin" to vin)
        return api.getVehiclePosition(paramsMap)
    }

    suspend fun updateTripLogStatus(commandRequest: CommandRequest): ApiResult<CommandResponse> {
        return api.updateTripLogStatus(commandRequest)
    }

    suspend fun getTripLogStatus(vin: String): Boolean {
        val paramsMap = mapOf("vin" to vin)
        // A null response, a missing key or any other value, for example "0", makes this return
        // false.
        val response = api.getTripLogStatus(paramsMap).getOrThrow()
        // the trip log is on when "jouState" is "1"
        return response?.get("jouState") == "1"
    }

    companion object {
        @get:JvmName("instance")
        val instance by lazy { VehicleControllerApi() }

        @JvmStatic
        fun getInstance(): VehicleControllerApi = instance
    }
}
