package com.eltera.acosdk.rvc.service

import com.eltera.acosdk.rvc.api.AbilityValue
import com.eltera.acosdk.rvc.api.Capability
import com.eltera.acosdk.rvc.api.CapabilityEntity
import com.eltera.acosdk.rvc.api.Command
import com.eltera.acosdk.rvc.api.RemoteEvent
import com.eltera.acosdk.rvc.api.TravelChargingEntity
import com.eltera.acosdk.rvc.api.TravelScheduleEntity
import com.eltera.acosdk.rvc.api.VehicleAppearanceColorEntity
import com.eltera.acosdk.rvc.api.VehicleInfo
import com.eltera.acosdk.rvc.api.VehicleModelEntity
import com.eltera.acosdk.rvc.api.VehicleStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface IRemoteVehicleControlService {

    /**
     * 执行远程控车指令
     */
    fun executeCommand(command: Command): Flow<RemoteEvent>

    /**
     * A plain Boolean snapshot rather than a flow, so callers must re-read it and get no change
     * notification.
     */
    val commandInProgress: Boolean

    /**
     * 重置service相关参数
     */
    fun reset()

    /**
     * 发送短信
     */
    suspend fun sendCode(mobileNumber: String) : String

    /**
     * 验证短信返回的code
     */
    suspend fun checkCode(mobileNumber: String, smsCode: String)

    /**
     * 设置/修改 PIN码
     */
    suspend fun setPinCode(smsCode: String, pinCode: String)

    /**
     * 验证 PIN码
     */
    suspend fun checkPinCode(pinCode: String, type: String? = null)

    /**
     * PIN码OPEN/CLOSE
     */
    suspend fun pinEnable(enable: Boolean, pinCode: String)

    /**
     * 查询车辆信息(包含车辆列表)
     * 包括车型、车系等(model: D001, style: A)
     */
    suspend fun fetchVehicleList()
    /**
     * A StateFlow always holds a value, so a new collector gets the current list at once; null
     * means not fetched (or the fetch failed), an empty list is still a value.
     */
    val vehicles: StateFlow<List<VehicleInfo>?>

    suspend fun getTripLogStatus(): Boolean

    /**
     * 查询车辆状态
     */
    suspend fun refreshVehicleStatus()
    val vehicleStatus: StateFlow<VehicleStatus?>

    /**
     * Null until the vehicle list has been fetched and while the user has no vehicle.
     */
    val defaultVehicle: StateFlow<VehicleInfo?>
    suspend fun setDefaultVehicle(vin: String)
    suspend fun setVehicleName(vehicleName: String)

    suspend fun setVehiclePlateNo(plateNo: String)

    val vehicleModelPicture: StateFlow<VehicleModelEntity?>

    suspend fun vehicleAppearanceColors(matCode: String, modelCode: String): List<VehicleAppearanceColorEntity>?

    val capabilitySet: StateFlow<List<CapabilityEntity>?>

    fun containCapability(capability: Capability): Boolean


    fun getAbilityValue(capability: Capability): List<AbilityValue>?

    suspend fun setupVehicleColor(colorCode: String)

    suspend fun getScheduleTravelSetting(): TravelScheduleEntity

    suspend fun getScheduleChargingSetting(): TravelChargingEntity
}
