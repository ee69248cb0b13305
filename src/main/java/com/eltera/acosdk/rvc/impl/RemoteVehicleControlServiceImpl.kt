/*
 * Holds the user's vehicle data for remote control and runs remote commands against the default
 * vehicle. fetchVehicleList loads the list through VehicleControllerApi and picks or sets the
 * default vehicle. It then loads that vehicle's model resource and capability set in parallel.
 * Most other calls read the default VIN with !!, so fetchVehicleList must run first.
 * executeCommand returns a cold flow that allows one tracked task at a time through currentTask
 * and ends on a timeout, an error, or when handleTaskMessage closes the channel on a final push.
 * Vehicle status is refreshed on foreground, on matching pushes and after final command events,
 * and each refresh also rebuilds the model picture.
 */
package com.eltera.acosdk.rvc.impl

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.core.api.AcoException
import com.eltera.acosdk.core.api.getOrThrow
import com.eltera.acosdk.push.api.AcoPush
import com.eltera.acosdk.push.impl.PushImpl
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
import com.eltera.acosdk.rvc.service.IRemoteVehicleControlService
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.HttpException

/**
 * 远程控制服务实现类，用来加载车型描述和资源
 */
internal class RemoteVehicleControlServiceImpl : IRemoteVehicleControlService {
    /**
     * Log tag passed to AcoMobileSdk.log for command and status logs in this class.
     */
    internal val TAG = "VehicleControl"
    // 当前正在进行的command 到达最终状态 置空
    internal var currentTask = Pair<String?, ProducerScope<RemoteEvent>?>(null, null)
    // 用户默认车辆
    private val _defaultVehicle = MutableStateFlow<VehicleInfo?>(null)
    /**
     * Full vehicle list from the last fetchVehicleList; null before the first load, after reset,
     * or after a failed or empty load.
     */
    private var _vehicles = MutableStateFlow<List<VehicleInfo>?>(null)
    // 车型数据
    private val _vehicleModelPicture = MutableStateFlow<VehicleModelEntity?>(null)
    // 车辆能力集
    private val _capabilitySet = MutableStateFlow<List<CapabilityEntity>?>(null)
    // 实时车辆状态
    private val _vehicleStatus = MutableStateFlow<VehicleStatus?>(null)
    /**
     * Tracks the model-resource load launched from fetchVehicleList, so repeated list refreshes
     * start a new load only when the previous one is no longer active.
     */
    private var vehicleModelJob:Job? = null
    // 车型资源
    private var currentVehicleModelRes: VehicleModelEntityPath? = null

    /**
     * Both collectors run on the process lifecycle scope, so they start as soon as this service is
     * constructed and live as long as the app process.
     */
    init {
        val owner = ProcessLifecycleOwner.get()
        owner.lifecycleScope.launch {
            // 应用处于前台时刷新车辆状态
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle restarts this block each time the app returns to STARTED, so
                // every return to foreground triggers one status refresh; it returns at once while
                // there is no default vehicle.
                refreshVehicleStatus()
            }
        }
        // 推送的车况更新
        owner.lifecycleScope.launch {
            // Waits for the push service to exist, then collects push messages only while the app
            // is in the foreground.
            owner.observePushService()
        }
    }

    /**
     * Each getter exposes the private mutable flow as read-only, so callers can observe the value
     * but only this class writes it.
     */
    override val defaultVehicle: StateFlow<VehicleInfo?>
        get() = _defaultVehicle.asStateFlow()
    override val vehicles: StateFlow<List<VehicleInfo>?>
        get() = _vehicles.asStateFlow()
    override val vehicleModelPicture: StateFlow<VehicleModelEntity?>
        get() = _vehicleModelPicture.asStateFlow()
    override val capabilitySet: StateFlow<List<CapabilityEntity>?>
        get() = _capabilitySet.asStateFlow()
    override val vehicleStatus: StateFlow<VehicleStatus?>
        get() = _vehicleStatus.asStateFlow()

    /**
     * True while the producer scope of the running executeCommand flow is active; false when no
     * task was recorded.
     */
    override val commandInProgress: Boolean
        get() = currentTask.second?.isActive == true

    /**
     * 接受远程指令
     */
    override fun executeCommand(command: Command): Flow<RemoteEvent> {
        // 接收指令
        val request = command.toRequest()

        // A default duration is filled in from the capability set only when the caller gave none;
        // an explicit duration is kept. Example: a TurnOnAc with a null duration and a
        // DEFAULT_START_TIME value of "10" sets request.duration to 10. A missing or non-numeric
        // value leaves the request unchanged.
        when {
            command is Command.TurnOnAc && command.duration == null -> {
                // 不带时长的打开空调 才设置时长 否则就是用传递过来的时长
                val abilityValue = getAbilityValue(Capability.TurnOnAcVentilation)
                abilityValue?.find { it.abilityCode == "DEFAULT_START_TIME" }?.value?.toIntOrNull()?.let {
                    // 设置时长
                    request.duration = it.toLong()
                }
            }

            // Same rule for remote engine start, read from the EngineSwitch capability. If the
            // capability set is not loaded, getAbilityValue returns null and no duration is set.
            command is Command.TurnOnEngine && command.duration == null -> {
                // 不带时长的远程启动 才设置时长 否则就是用传递过来的时长
                val abilityValue = getAbilityValue(Capability.EngineSwitch)
                abilityValue?.find { it.abilityCode == "DEFAULT_START_TIME" }?.value?.toIntOrNull()
                    ?.let {
                        // 设置时长
                        request.duration = it.toLong()
                    }
            }
        }
        // With no default vehicle, the request goes out with an empty VIN rather than failing
        // here.
        val vin = defaultVehicle.value?.vin ?: ""
        request.vin = vin
        // The flow is cold: the in-progress check and the command run only when a collector
        // starts, and they run on Dispatchers.IO.
        return channelFlow {
            // 判断是否有task已经在执行了
            if (currentTask.second?.isActive == true) {
                // A second command while one is active gets a single TaskInProgress event, and its
                // flow ends without calling the server.
                send(RemoteEvent.TaskInProgress(command = command, message = "A command is currently in execution"))
                close()
                return@channelFlow
            }
            try {
                AcoMobileSdk.log("<远控开始>---------------$request------------------", TAG)
                // 发送控制指令启动消息
                val commandStart = RemoteEvent.CommandStart(command = command)
                AcoMobileSdk.log(commandStart, TAG)
                // CommandStart is the first event a collector sees for any command that passes the
                // in-progress check.
                send(commandStart)
                // 超时处理
                val result = withTimeoutOrNull(command.timeout * 1000L) {
                    // This flow's producer scope is passed in twice, together with the service, so
                    // events can be sent into this flow from outside. The limit is command.timeout
                    // in seconds; for example, 30 becomes 30000 ms.
                    executeCommandTask(
                        command,
                        request,
                        this@channelFlow,
                        this@channelFlow,
                        this@RemoteVehicleControlServiceImpl
                    )
                }
                // A null result means the time ran out before executeCommandTask returned. A
                // non-null result leaves the channel open, and closing it is then left to code
                // such as handleTaskMessage.
                if (result == null) {
                    // The task id reported with the timeout is whatever currentTask holds at that
                    // moment, or empty if none was recorded.
                    val commandId = currentTask.first ?: ""
                    // The message is the command description plus " timeout", so "Unlock" becomes
                    // "Unlock timeout"; an empty description gives an empty message.
                    val timoutMsg = command.desc.ifEmpty { null }?.let { it + " timeout" } ?: ""
                    // 通知界面设置超时
                    val timeout = RemoteEvent.Timeout(
                        command = command,
                        taskId = commandId,
                        message = timoutMsg
                    )
                    AcoMobileSdk.log(timeout, TAG)
                    send(timeout)
                    AcoMobileSdk.log("<远控结束>---------------$request------------------", TAG)
                    // 更新车辆状态
                    refreshVehicleStatus()
                    // The channel is closed only after the status refresh, so the refresh finishes
                    // before the collector's flow completes.
                    close()
                }
            } catch (e: Throwable) {
                // Replaces any recorded task id with null while keeping this flow's scope as the
                // current task.
                currentTask = Pair(null, this)
                // Only AcoException and the listed network, HTTP and TLS exceptions become Error
                // events. AcoException carries its own code, and the others report code 0 with the
                // exception message. Any other throwable sends no event before the flow closes.
                when (e) {
                    is AcoException -> {
                        val error = RemoteEvent.Error(
                            command = command,
                            code = e.code,
                            message = e.msg ?: ""
                        )
                        AcoMobileSdk.log(error, TAG)
                        send(error)
                    }

                    is UnknownHostException,
                    is ConnectException, is SocketTimeoutException, is SocketException,
                    is HttpException, is SSLHandshakeException, is SSLException -> {
                        val error = RemoteEvent.Error(command = command, code = 0, message = e.message ?: "")
                        AcoMobileSdk.log(error, TAG)
                        send(error)
                    }
                }
                AcoMobileSdk.log("<远控结束>---------------$request------------------", TAG)
                close()
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取用户车辆列表信息
     */
    override suspend fun fetchVehicleList() {
        // Any exception thrown inside this block, including API errors, is caught here, and the
        // vehicle state is then cleared below.
        val result = runCatching {
            val sdk = VehicleControllerApi.getInstance()
            val vehicles = sdk.vehicles()
            // A null list clears vehicles, the default vehicle and capabilities, but keeps the
            // last status and model picture.
            if (vehicles == null) {
                _defaultVehicle.value = null
                _vehicles.value = null
                _capabilitySet.value = null
            } else {
                // Serialized to JSON only for the log; the JSON string is not stored.
                Moshi.Builder().build().adapter(List::class.java).toJson(vehicles)
                    .let {
                        AcoMobileSdk.log(it,"车辆列表")
                    }
                _vehicles.value = vehicles
                // When no vehicle is marked default, the first one is made default on the server.
                // setDefaultVehicle itself calls fetchVehicleList, so one more full load runs
                // before this call continues. An empty list makes first() throw, and runCatching
                // turns that into cleared state.
                if (vehicles.none { it.isDefault }) {
                    val vehicle = vehicles.first()
                    setDefaultVehicle(vehicle.vin)
                    // The flag is also set on the local object, so the firstOrNull below finds
                    // this vehicle in the list fetched before the server change.
                    vehicle.isDefault = true
                }
                vehicles.firstOrNull { it.isDefault }?.let {
                    // fetchVehicleList suspends until both loads finish. A failure in one child
                    // does not cancel the other; a failed model load is swallowed and a failed
                    // capability load only logged (neither reaches the thread's handler).
                    supervisorScope {
                        // The default vehicle is published before the two loads start, so status
                        // refreshes and commands can already read its VIN.
                        _defaultVehicle.value = it
                        // A model load that is still running from an earlier call is kept and not
                        // restarted, even if the default vehicle has changed since.
                        if (vehicleModelJob?.isActive != true) {
                            vehicleModelJob = launch {
                                //a,加载车型资源
                                fetchVehicleModel(it)
                            }
                        }
                        launch {
                            //b,加载车辆能力
                            logCapabilitySetFailure(it)
                        }
                    }
                }
            }
            // Returned only so runCatching yields a result; the value is not used.
            vehicles
        }

        // On failure, all three flows are cleared, the same as in the null-list case.
        result.exceptionOrNull()
            ?.let {
                _defaultVehicle.value = null
                _vehicles.value = null
                _capabilitySet.value = null
            }
    }

    /**
     * 车辆名称修改
     */
    override suspend fun setVehicleName(vehicleName:String) {
        val api = VehicleControllerApi.getInstance()
        // The !! means these setters need a default vehicle, which only fetchVehicleList sets;
        // without one they throw NullPointerException. The list reload afterwards is what makes
        // the new name appear in the flows.
        api.setVehicleName(defaultVehicle.value!!.vin,vehicleName)
        fetchVehicleList()
    }
    /**
     * 车辆车牌修改
     */
    override suspend fun setVehiclePlateNo(plateNo:String) {
        val api = VehicleControllerApi.getInstance()
        // The result of the API call is not read; the list reload afterwards publishes the new
        // plate.
        api.setVehiclePlateNo(defaultVehicle.value!!.vin,plateNo)
        AcoMobileSdk.log("修改车牌号,刷新车辆信息", TAG)
        fetchVehicleList()
    }

    /**
     * 设置车辆颜色
     */
    override suspend fun setupVehicleColor(colorCode: String) {
        val api = VehicleControllerApi.getInstance()
        api.setupVehicleColor(defaultVehicle.value!!.vin, colorCode)
        AcoMobileSdk.log("修改车辆颜色,刷新车辆信息", TAG)
        fetchVehicleList()
    }

    /**
     * 获取车辆颜色
     */
    override suspend fun vehicleAppearanceColors(
        matCode: String, modelCode: String,
    ): List<VehicleAppearanceColorEntity>? = coroutineScope {
        // The result of fetchVehicleAppearanceColors is returned as is; nothing is cached in this
        // class.
        fetchVehicleAppearanceColors(matCode, modelCode)
    }

    /**
     * PIN码启用设置
     */
    override suspend fun pinEnable(enable: Boolean, pinCode: String) {
        val api = VehicleControllerApi.getInstance()
        // Only the md5() form of the PIN is passed to the API, as in setPinCode and checkPinCode.
        // The list reload then picks up the changed PIN setting.
        api.pinEnable(defaultVehicle.value!!.vin, enable, pinCode.md5())
        fetchVehicleList()
    }

    /**
     *  PIN码发送验证码
     */
    override suspend fun sendCode(mobileNumber: String): String {
        val api = VehicleControllerApi.getInstance()
        // A null reply from the API becomes an empty string.
        return api.sendCode(mobileNumber).orEmpty()

    }

    /**
     *  PIN码校验验证码
     */
    override suspend fun checkCode(mobileNumber: String, smsCode: String) {
        val api = VehicleControllerApi.getInstance()
        // The return value of the API call is ignored.
        api.checkCode(mobileNumber, smsCode)

    }

    /**
     * PIN码设置
     */
    override suspend fun setPinCode(smsCode: String, pinCode: String) {
        val api = VehicleControllerApi.getInstance()
        api.setPinCode(defaultVehicle.value!!.vin, smsCode, pinCode.md5())
        fetchVehicleList()
    }

    /**
     * PIN码校验
     */
    override suspend fun checkPinCode(pinCode: String, type: String?) {
        val api = VehicleControllerApi.getInstance()
        // Unlike the other PIN calls, this does not reload the vehicle list.
        api.checkPinCode(defaultVehicle.value!!.vin, pinCode.md5(), type)

    }

    /**
     * 获取行程记录状态
     */
    override suspend fun getTripLogStatus(): Boolean {
        // Without a default vehicle, the status is reported as false instead of throwing.
        val vin = defaultVehicle.value?.vin ?: return false
        val api = VehicleControllerApi.getInstance()
        return api.getTripLogStatus(vin)

    }

    /**
     * 刷新车辆状态
     */
    override suspend fun refreshVehicleStatus() {
        val vehicleInfo = defaultVehicle.value ?: return
        val vinId = vehicleInfo.vin
        val api = VehicleControllerApi.getInstance()
        // A null status from the API leaves every flow as it was.
        api.vehicleRealTimeData(vinId)?.let { status ->
            Moshi.Builder().build().adapter(VehicleStatus::class.java).toJson(status)
                .let {
                    AcoMobileSdk.log(it,"车辆实时状态")
                }
            _vehicleStatus.value = status
            // If the model resource is still missing while a default vehicle exists, each status
            // refresh retries the lookup. A successful retry sets currentVehicleModelRes, so the
            // picture can be built right after.
            when {
                // 如果默认车辆存在  但是车型资源加载失败
                currentVehicleModelRes == null && defaultVehicle.value !=null -> {
                    // 重新加载车型资源
                    val vehicle = defaultVehicle.value!!
                    vehicleModelResource(
                        vehicle.matCode,
                        vehicle.modelCode,
                        vehicle.bodyColorCode,
                        vehicle.topColorCode
                    )
                }
            }
            // The picture is recomputed from the new status on every successful refresh, using the
            // last resource that loaded.
            currentVehicleModelRes?.let {
                _vehicleModelPicture.value =
                    VehicleModelManager().updateVehicleModelPicture(status, it)
            }
        }
    }

    /**
     * 设置默认车辆
     */
    override suspend fun setDefaultVehicle(vin: String) {
        // The server change is followed by a full reload, which publishes the new default vehicle
        // and starts its model and capability loads.
        val api = VehicleControllerApi.getInstance()
        api.setDefaultVehicle(vin)
        fetchVehicleList()
    }

    /**
     * 判断是否存在指定能力
     */
    override fun containCapability(capability: Capability): Boolean {
        // 查询能力
        val capabilitySet = _capabilitySet.value ?: return false
        // True if any loaded entity has an itemCode among the capability's itemCodes; false when
        // the set is empty or not loaded yet.
        return capabilitySet.any {
            capability.itemCodes.any { apiCode ->
                // 判断能力是否存在
                it.itemCode == apiCode
            }
        }
    }

    /**
     * 获取能力列表
     */
    override fun getAbilityValue(capability: Capability): List<com.eltera.acosdk.rvc.api.AbilityValue>? {
        val capabilitySet = _capabilitySet.value ?: return null
        // Returns the ability values of the first matching entity in list order; later entities
        // that match other item codes of the same capability are ignored.
        val ability = capabilitySet.find {
            capability.itemCodes.any { apiCode ->
                // 判断能力是否存在
                it.itemCode == apiCode
            }
        }
        return ability?.abilityValue

    }

    /**
     * 重置
     */
    override fun reset() {
        // Status and currentVehicleModelRes are left as they were.
        _defaultVehicle.value = null
        _vehicles.value = null
        _vehicleModelPicture.value = null
        _capabilitySet.value = null
    }

    /**
     * 获取定时充电设置信息
     */
    override suspend fun getScheduleChargingSetting(): TravelChargingEntity {
        val api = VehicleControllerApi.getInstance()
        // Both !! mean that a missing default vehicle, or a null value after getOrThrow, ends in
        // NullPointerException.
        return api.getScheduleChargingSetting(defaultVehicle.value!!.vin).getOrThrow()!!
    }

    /**
     * 行程计划设置
     */
    override suspend fun getScheduleTravelSetting(): TravelScheduleEntity {
        // 获取车辆定时行程信息
        val api = VehicleControllerApi.getInstance()
        return api.getScheduleTravelSetting(defaultVehicle.value!!.vin).getOrThrow()!!
    }

    /**
     * 获取车辆模型数据
     */
    internal suspend fun vehicleModelResource(
        matCode: String?,
        modelCode: String?,
        bodyColorCode: String?,
        topColorCode: String?
    ):VehicleModelEntityPath? {
        // A new VehicleModelManager is created on each call. Only a non-null result replaces
        // currentVehicleModelRes, so a failed lookup keeps the previous resource.
        val vehicleModel = VehicleModelManager().vehicleModelPicture(matCode, modelCode, bodyColorCode, topColorCode)

        if (vehicleModel != null) {
            currentVehicleModelRes = vehicleModel
        }
        return vehicleModel
    }

    /**
     * 获取车辆能力
     */
    internal suspend fun getCapabilitySet(vin: String) {

        val api = VehicleControllerApi.getInstance()
        val entities = api.capabilitySet(vin)
        // A null reply keeps the previous capability set.
        if (entities != null) {
            // Top-level entries are not stored, only their child entries; two entries with 3 and 2
            // children give a capability set of 5.
            val newItems = arrayListOf<CapabilityEntity>()
            entities.forEach { capability ->
                capability.child.forEach {
                    newItems.add(it)
                }
            }
            _capabilitySet.value = newItems

            Moshi.Builder().build().adapter(List::class.java).toJson(_capabilitySet.value)
                .let {
                    AcoMobileSdk.log(it,"车辆能力集")
                }
        }

    }

    private suspend fun LifecycleOwner.observePushService() {
        // take(1) waits for the first non-null push service and then stops watching that flow. The
        // message collection runs only while the app is STARTED.
        AcoPush.pushServiceFlow.filterNotNull().take(1).collect {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectPushMessages()
            }
        }
    }

    // Refreshes the vehicle status on status pushes for the default vehicle, or on
    // successful results that do not belong to the task currently being tracked.
    @OptIn(ExperimentalStdlibApi::class)
    private fun CoroutineScope.collectPushMessages() = (AcoPush.pushService() as PushImpl)
        .message
        .filter {
            // Content that is missing or fails to parse gives a null message. Its null vin then
            // matches only when there is no default vehicle either.
            val message = it.content?.let { content ->
                runCatching {
                    Moshi.Builder().build().adapter<VehicleControlMessage>().fromJson(content)
                }.getOrNull()
            }
            val currentJob = currentTask.second
            // success marks a push for the task still being tracked, and those pushes are excluded
            // here. Example: with task "A" active, EXECUTION_SUCCESS for "A" is dropped, while the
            // same result for "B" triggers a refresh.
            val success = currentTask.first == message?.taskId && currentJob?.isActive == true
            message?.vin == defaultVehicle.value?.vin
                    && (it.messageSubcategory == "VEHICLE_STATUS_UPDATE"
                    || (message?.serviceResult == "EXECUTION_SUCCESS" && success.not()))
        }
        .onEach {
            // Refresh failures are swallowed, so one failed refresh does not end the collection.
            runCatching {
                refreshVehicleStatus()
            }
        }
        .flowOn(Dispatchers.IO)
        .launchIn(this)

    /**
     * Null messages and pushes for any other task id are dropped. The event goes into the tracked
     * command's channel. Complete and Error refresh status and close that channel, which ends the
     * executeCommand flow. EngineStared only refreshes and keeps the channel open.
     */
    internal suspend fun handleTaskMessage(message: VehicleControlMessage?, command: Command) {
        Log.d("RVC", "receive message: $message")
        if (message?.taskId != currentTask.first || message == null) {
            return
        }
        // Messages that map to no event are ignored without logging.
        val event = message.remoteEvent(command) ?: return
        AcoMobileSdk.log(event, TAG)
        currentTask.second?.send(event)
        when (event) {
            is RemoteEvent.Complete, is RemoteEvent.Error -> {
                refreshVehicleStatus()
                currentTask.second?.close()
            }
            is RemoteEvent.EngineStared -> refreshVehicleStatus()
            else -> Unit
        }
    }
}
