/*
 * Turns remote-control buttons into vehicle commands and tracks which remote capabilities each
 * vehicle offers. Each public operation records an analytics event, then calls sendCommand.
 * sendCommand starts a task on AtlasCore's remote controller and re-emits every RemoteStep through
 * remoteControlEventObservable. Capability lists are fetched per VIN and kept in two places:
 * VehicleModel's allCapabilitySet holds the raw list, and the capability LiveData holds the
 * filtered one. hasCapability reads the raw cache first and only queries the model again when the
 * cache has no match.
 */
package cn.com.jallatec.module_car.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.entity.OperationScheduling
import cn.com.jallatec.core.entity.RemoteStep
import cn.com.jallatec.core.entity.ServiceParameter
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.buriedpoint.buildRvcEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.entity.CapabilityEnum
import cn.com.jallatec.module_car.entity.RemoteCapability
import cn.com.jallatec.module_car.model.ControlModel
import cn.com.jallatec.module_car.model.VehicleModel
import cn.com.jallatec.rvc.entity.RemoteControlRequest
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class ControlViewModel : BaseCarViewModel() {
    /**
     * 远控事件Flow
     */
    private val _remoteObservable: MutableSharedFlow<RemoteStep> = MutableSharedFlow()

    /**
     * 远控事件被观察者
     */
    val remoteControlEventObservable: Flow<RemoteStep> =
        _remoteObservable

    private val carModel: VehicleModel = VehicleModel.getInstance()

    /**
     * 触摸事件
     */
    private val _touchEventState: MutableSharedFlow<Int> by lazy {
        MutableSharedFlow()
    }

    val touchEvent: Flow<Int> = _touchEventState


    /**
     * Holds the request built by the latest sendCommand call. It is assigned before the vehicle
     * and user checks, so it changes even when the command is never sent.
     */
    var mRemoteControlRequest: RemoteControlRequest? = null
    /**
     * Maps each VIN to its filtered capability list. The map starts non-null, and capability(vin)
     * mutates it in place.
     */
    private val _capabilitySet: MutableLiveData<MutableMap<String, List<RemoteCapability>>> =
        MutableLiveData(mutableMapOf())
    val capability: LiveData<MutableMap<String, List<RemoteCapability>>> =
        _capabilitySet

    private val controlModel = ControlModel.getInstance()
    /**
     * 发车
     */
    fun operatingEngine(isOpen: Boolean, time: Int? = 0) {
        // The event code comes before the command, so it is recorded even if sendCommand later
        // returns early.
        insertEvent(buildRvcEvent("5", isOpen))
        if (isOpen) {
            sendCommand(
                CapabilityEnum.ON_ENGINE, "start", operationScheduling = OperationScheduling().apply {
                    // An explicit null becomes 5, but an omitted argument stays at the default of
                    // 0. For example, operatingEngine(true, null) sends duration 5, while
                    // operatingEngine(true) sends 0.
                    duration = time ?: 5
                }
            )
        } else {
            sendCommand(CapabilityEnum.ON_ENGINE, "stop")

        }
    }

    /**
     * 开启后备箱
     */
    fun operationTrunk() {
        insertEvent(buildRvcEvent("6", true))
        sendCommand(CapabilityEnum.OPEN_TRUNK, "start")
    }


    /**
     * 打开车窗 关闭车窗
     */
    fun operationWindow(isOpen: Boolean) {
        // Event code "2" marks opening and "3" marks closing. Both send the OPEN_WINDOWS
        // capability, and only the command differs.
        insertEvent(buildRvcEvent(if (isOpen) "2" else "3", isOpen))
        val serviceParameter =
            ServiceParameter(ServiceParameter.PARAMETER_KEY.RWS, ServiceParameter.PARAMETER_VALUE.ALL)
        sendCommand(
            CapabilityEnum.OPEN_WINDOWS,
            if (isOpen) "start" else "stop", arrayOf(serviceParameter)
        )
    }

    /**
     * 通风
     */
    fun operationVentilation() {
        insertEvent(buildRvcEvent("4", true))
        // Ventilation reuses the window capability with a different RWS value rather than a
        // separate capability.
        val serviceParameter =
            ServiceParameter(
                ServiceParameter.PARAMETER_KEY.RWS, ServiceParameter.PARAMETER_VALUE.VENTILATE)
        sendCommand(
            CapabilityEnum.OPEN_WINDOWS,
            "start", arrayOf(serviceParameter)
        )
    }

    /**
     * 闪灯鸣笛
     */
    fun operationFindCar() {
        insertEvent(buildRvcEvent("1", true))
        val serviceParameter =
            ServiceParameter(
                ServiceParameter.PARAMETER_KEY.RHL, ServiceParameter.PARAMETER_VALUE.HORN_LIGHT_FLASH)
        sendCommand(
            CapabilityEnum.HORN_FLASH,
            "start", arrayOf(serviceParameter),
            operationScheduling = OperationScheduling().apply {
                duration = 60
            }
        )
    }

    /**
     * 获取pin信息
     */
    suspend fun pin(userId: String): String? {
        return controlModel.pin(userId)
    }

    /**
     * 开启或关闭空调
     * @param isOpen 打开或关闭
     * @param temperature 温度
     * @param time 运行时间
     */
    fun operationAirConditioning(isOpen: Boolean, temperature: String? = null, time: Int? = 0) {
        insertEvent(buildRvcEvent("7", isOpen))
        // Stopping needs no temperature or schedule, so it returns right after the stop command.
        if (!isOpen) {
            sendCommand(CapabilityEnum.TURN_ON_AC, "stop")
            return
        }
        // Starting without a temperature sends nothing, although the analytics event above has
        // already been inserted.
        temperature ?: return
        val serviceParameters = arrayOf(
            ServiceParameter(ServiceParameter.PARAMETER_KEY.RCE, temperature)
        )
        sendCommand(
            CapabilityEnum.TURN_ON_AC,
            "start",
            serviceParameters,
            operationScheduling = OperationScheduling().apply {
                // When time is null, duration keeps whatever default OperationScheduling has. The
                // default argument of 0 is passed through as 0.
                if (time != null) {
                    duration = time
                }
            }
        )
    }

    /**
     *发送指令
     * @param capabilityEnum 功能枚举
     * @param command  指令
     * @param parameter  参数
     * @param operationScheduling 运行时间
     */
    private fun sendCommand(
        capabilityEnum: CapabilityEnum,
        command: String,
        parameter: Array<ServiceParameter>? = null,
        operationScheduling: OperationScheduling = OperationScheduling()
    ) {
        val remoteControlRequest = RemoteControlRequest(capabilityEnum.serviceId)
        remoteControlRequest.operationScheduling = operationScheduling
        mRemoteControlRequest = remoteControlRequest

        // These checks return silently, with no step emitted, when there is no default car, VIN or
        // user.
        val vehicle = carModel.defaultCar ?: return
        val vin = vehicle.vin ?: return
        val user = currentUser() ?: return
        // Each call launches its own collection, so overlapping commands can interleave their
        // steps on the same flow.
        launch {
            AtlasCore.remoteVehicleController.buildTask(
                "atlas",
                vin,
                user.userId,
                capabilityEnum.serviceId,
                command,
                parameter,
                operationScheduling,
                40000
            ).collect {
                LogUtils.d("AAA", it)
                // emit suspends until current subscribers accept the step, which keeps steps in
                // the order buildTask produced them.
                _remoteObservable.emit(it)
            }
        }

    }

    fun changeTouchEvent(motionEvent: Int) {
        launch {
            _touchEventState.emit(motionEvent)
        }
    }

    /**
     * 获取远控能力
     */
    suspend fun capability(vin: String) {
        val user = currentUser() ?: return
        val id = user.userId
        // A null result leaves allCapabilitySet untouched and stores an empty list for this VIN.
        val capabilitys = carModel.capability(id, vin)
        val sets = if (capabilitys == null) {
            emptyList()
        } else {
            vehicleModel.allCapabilitySet[vin] = capabilitys
            carModel.filterRemoteCapability(capabilitys)
        }
        _capabilitySet.value?.let {
            it[vin] = sets
        }
        LogUtils.i("远控能力集改变", _capabilitySet.value)
        // The same map instance is posted again so observers are notified of the in-place change.
        // postValue lets this run off the main thread.
        _capabilitySet.postValue(_capabilitySet.value)
    }

    suspend fun hasCapability(capabilityEnum: CapabilityEnum): Boolean {
        if (carModel.defaultCar == null)
            return false
        // The raw cache is checked first. The fallback query below does not write its result back
        // into the cache.
        val sets = VehicleModel.getInstance().allCapabilitySet.run {
            this[carModel.defaultCar!!.vin]
        }
        sets?.forEach {
            if (it.itemCode == capabilityEnum.itemCode)
                return true
        }
        // With no current user, the fallback is skipped and the answer is false.
        val id = AppViewStore.getInstance().currentUser()?.userId ?: return false
        val remoteCapabilitys =
            VehicleModel.getInstance().capability(id, carModel.defaultCar!!.vin) ?: emptyList()
        remoteCapabilitys.forEach {
            if (it.itemCode == capabilityEnum.itemCode)
                return true
        }
        return false
    }

    override fun onCleared() {
        super.onCleared()
        // The map is emptied in place, so anyone still holding the map from capability sees it
        // empty.
        _capabilitySet.value?.clear()
    }

    fun filterDisplayCapability(source: List<RemoteCapability>): List<RemoteCapability> {
        val mutableMap = mutableMapOf<String,RemoteCapability>()
        source.forEach {
            if(it!= null && it.serviceId != CapabilityEnum.CENTRAL_LOCK.serviceId && it.serviceId != CapabilityEnum.TURN_ON_AC.serviceId && it.serviceId != CapabilityEnum.JOU_SWITCH.serviceId)
                // Entries are keyed by groupId, so a later item replaces an earlier one from the
                // same group but keeps that group's first position. For example, A(g1), B(g2),
                // C(g1) yields [C, B]. Central lock, AC and JOU_SWITCH items are left out.
                mutableMap[it.groupId] = it
        }
        return mutableMap.values.toList()
    }
}
