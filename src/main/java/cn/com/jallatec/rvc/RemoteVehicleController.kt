/*
 * Sends remote vehicle commands to a server through AtlasApi and reports each command's progress
 * as a Flow of RemoteStep values. It also forwards a set of plain vehicle, trip, parking and
 * charging queries. A command builder refuses to start while a command is active, records its
 * serviceId in currentCommandId, and returns a channelFlow whose producer scope is stored in
 * _currentRemoteFlow once the flow is collected. initRemoteState must be called first so that push
 * events are collected: each event that parses into a RemoteResponse goes to handlerRemotePush,
 * which sends steps into the stored producer and may close it, and then to the caller's callback.
 * If no push closes the flow, it emits TIME_OUT after the given delay.
 */
package cn.com.jallatec.rvc

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.core.AtlasCore
import cn.com.jallatec.core.entity.Capability
import cn.com.jallatec.core.entity.CarStatus
import cn.com.jallatec.core.entity.ChargingCycle
import cn.com.jallatec.core.entity.ChargingResponse
import cn.com.jallatec.core.entity.DashBoardInfo
import cn.com.jallatec.core.entity.OperationScheduling
import cn.com.jallatec.core.entity.PeriodTime
import cn.com.jallatec.core.entity.RemoteResponse
import cn.com.jallatec.core.entity.RemoteStep
import cn.com.jallatec.core.entity.ScheduleChargingConfiguration
import cn.com.jallatec.core.entity.ScheduleTripConfiguration
import cn.com.jallatec.core.entity.ServiceCommand
import cn.com.jallatec.core.entity.ServiceParameter
import cn.com.jallatec.core.entity.TrackStatus
import cn.com.jallatec.core.entity.TripLogStatus
import cn.com.jallatec.core.entity.TripRecord
import cn.com.jallatec.core.entity.VehicleInfo
import cn.com.jallatec.core.entity.scheduleCharging
import cn.com.jallatec.core.entity.scheduleTrip
import cn.com.jallatec.core.entity.ALMOST_COMPLETE
import cn.com.jallatec.core.entity.COMPLETE
import cn.com.jallatec.core.entity.ERROR
import cn.com.jallatec.core.entity.START_REMOTE
import cn.com.jallatec.core.entity.TIME_OUT
import cn.com.jallatec.core.entity.TO_TBOX_SUCCESS
import cn.com.jallatec.core.entity.TO_TSP_SUCCESS
import cn.com.jallatec.core.network.AtlasApi
import cn.com.jallatec.core.push.Push
import cn.com.jallatec.core.push.PushEvent
import cn.com.jallatec.core.service.IRVCService
import cn.com.jallatec.core.utils.JsonUtil
import cn.com.jallatec.core.utils.SoftReferenceMap
import com.blankj.utilcode.util.GsonUtils
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Keeps at most one in-flight remote command. The builders and the push handler coordinate only
 * through _currentRemoteFlow and currentCommandId.
 */
class RemoteVehicleController : IRVCService {

    /**
     * Within this class it is only written by clear, which posts an empty map.
     */
    private val _dashBoardData: MutableLiveData<SoftReferenceMap<String, DashBoardInfo>> = MutableLiveData()
    val dashBoardData:LiveData<SoftReferenceMap<String, DashBoardInfo>> = _dashBoardData


    /**
     * Producer of the active command's flow, assigned when the returned flow starts collecting
     * rather than when a builder is called. isCurrentRemote reads its isActive flag.
     */
    internal var _currentRemoteFlow: ProducerScope<RemoteStep>? = null
    /**
     * Set by initRemoteState and invoked for every parsed push, after handlerRemotePush has
     * finished with it.
     */
    internal var _remoteResponseCallback: ((remoteResponse: RemoteResponse) -> Unit?)? = null

    /**
     * serviceId of the most recently built command. handlerRemotePush uses it to choose completion
     * rules. It is reset to null only when sending to the server throws.
     */
    private var currentCommandId: String? = null

    /**
     * Invoked with the push's vin whenever a push carries operationResult 15. The default does
     * nothing.
     */
    override var carStatusUpdate: (String) -> Unit = {}

    /**
     * The lazy initializer runs during construction, because carStatus below reads _carStatus
     * straight away.
     */
    private val _carStatus by lazy {
        MutableLiveData<SoftReferenceMap<String, CarStatus>>()
    }

    val carStatus: LiveData<SoftReferenceMap<String, CarStatus>> = _carStatus
    private var userId: String = ""
    override fun init(userId: String) {
        this.userId = userId
    }
    /**
     * A null producer counts as no command running.
     */
    override fun isCurrentRemote(): Boolean {
       return _currentRemoteFlow?.isActive==true

    }

    /**
     * Must run before commands are built, or no push will ever advance or close a command flow.
     * Each call launches one more collector in the given scope.
     */
    override fun initRemoteState(
        scope: CoroutineScope,
        remoteResponseCallback: (remoteResponse: RemoteResponse) -> Unit
    ) {
        _remoteResponseCallback = remoteResponseCallback
        observePush(scope)

    }


    /**
     * The collector lives as long as the given scope. Exceptions are caught per event, so one bad
     * push does not stop the loop.
     */
    private fun observePush(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            Push.receiveMsg().collect { event ->
                try {
                    val resp = handlerPushMessage(event)
                    Log.i("RVC", "处理推送 ----$resp")
                    // A null result means the event had no content or failed to parse. The event
                    // is skipped and the callback is not invoked.
                    if (resp == null) return@collect
                    // The producer is read at the moment the push arrives and may be null.
                    handlerRemotePush(resp, _currentRemoteFlow)
                    _remoteResponseCallback?.invoke(resp)
                    Log.i("RVC", "推送回调 ----$resp")
                } catch (e: Exception) {
                    e.printStackTrace()

                }


            }
        }

    }

    /**
     * Rules are tried in a fixed order and the first match returns. Order: status refresh, TEM
     * delivery, the TURN_ON_AC rules, the ON_ENGINE rules, generic success, generic failure. A
     * push matching none of them sends nothing.
     */
    internal suspend fun handlerRemotePush(
        remoteResponse: RemoteResponse,
        remoteFlow: ProducerScope<RemoteStep>? = null
    ) {
        Log.i("RVC", "handler推送")
        // Checked before the active-command test, so the status callback fires even when no
        // command is running.
        if (remoteResponse.serviceResult.operationResult == 15) {
            carStatusUpdate(remoteResponse.vin)
        }

        // Without an active producer there is nowhere to send steps, so the rest is skipped.
        if (!isCurrentRemote()) {
            return
        }

        //服务已下发到TEM


        if (remoteResponse.serviceResult.isSentToTEM()) {

            // Intermediate step only: the flow stays open to wait for the final result.
            remoteFlow?.send(
                RemoteStep(
                    TO_TBOX_SUCCESS, remoteResponse.serviceId, remoteResponse.sessionId, null,
                    remoteResponse.content
                )
            )
            return
        }

        // While TURN_ON_AC is the active command, every push ends in this block and never reaches
        // the generic rules below. Because && binds tighter than ||, the condition reads
        // (TURN_ON_AC success whose content contains "started" in any case) or (ON_ENGINE push
        // reporting engine stop). Example: a TURN_ON_AC success with content "AC Started"
        // completes and closes the flow. A TURN_ON_AC success without that word falls to the else
        // branch.
        if (currentCommandId == CapabilityEnum.TURN_ON_AC.serviceId) {
            if (remoteResponse.serviceId == CapabilityEnum.TURN_ON_AC.serviceId && remoteResponse.serviceResult.isSuccess() && remoteResponse.content.contains(
                    "started",
                    ignoreCase = true
                )
            ||
                (remoteResponse.serviceId == CapabilityEnum.ON_ENGINE.serviceId && remoteResponse.serviceResult.isEngineStop())
            ) {
                remoteFlow?.send(
                    RemoteStep(
                        COMPLETE, remoteResponse.serviceId, remoteResponse.sessionId, null,
                        remoteResponse.content
                    )
                )
                remoteFlow?.close()

                return
            } else if (remoteResponse.serviceResult.isFailure()) {
                remoteFlow?.send(
                    RemoteStep(
                        ERROR, remoteResponse.serviceId, remoteResponse.sessionId, null,
                        remoteResponse.content
                    )
                )
                remoteFlow?.close()
                return

            } else {
                // Any other result is reported as ALMOST_COMPLETE and the flow stays open for a
                // later push or the timeout.
                remoteFlow?.send(
                    RemoteStep(
                        ALMOST_COMPLETE, remoteResponse.serviceId, remoteResponse.sessionId, null,
                        remoteResponse.content
                    )
                )
                return
            }
        }

        // For an active ON_ENGINE command, either an engine-start or an engine-stop result counts
        // as completion, but only when the push's serviceId matches.
        if (currentCommandId == remoteResponse.serviceId && remoteResponse.serviceId == CapabilityEnum.ON_ENGINE.serviceId
            && (remoteResponse.serviceResult.isEngineStop() || remoteResponse.serviceResult.isEngineStart())
        ) {
            remoteFlow?.send(
                RemoteStep(
                    COMPLETE, remoteResponse.serviceId, remoteResponse.sessionId, null,
                    remoteResponse.content
                )
            )
            remoteFlow?.close()

            return
        }
        // COMPLETE is sent for a success of any service. Example: with "X" active, a success push
        // for "Y" sends a COMPLETE step tagged "Y" and leaves the flow open.
        if (remoteResponse.serviceResult.isSuccess()) {
            //服务执行成功
            remoteFlow?.send(
                RemoteStep(
                    COMPLETE, remoteResponse.serviceId, remoteResponse.sessionId, null,
                    remoteResponse.content
                )
            )
            if (currentCommandId == remoteResponse.serviceId) {
                remoteFlow?.close()
            }
            return
        }

        // Unlike success, a failure closes the flow even when the push's serviceId differs from
        // the active command.
        if (remoteResponse.serviceResult.isFailure()) {
            //服务执行失败
            remoteFlow?.send(
                RemoteStep(
                    ERROR, remoteResponse.serviceId, remoteResponse.sessionId, null,
                    remoteResponse.content
                )
            )
            remoteFlow?.close()
            return
        }


    }

    /**
     * The busy check and the currentCommandId assignment happen at call time and throw to the
     * caller synchronously. The producer is registered only when the returned flow is collected.
     */
    override fun buildTask(
        appId: String, vin: String, userId: String, serviceId: String,
        command: String, parameter: Array<ServiceParameter>?,
        operationScheduling: OperationScheduling, timeOut: Long
    ): Flow<RemoteStep> {
        if (isCurrentRemote()) {
            throw (Exception("A command is currently in execution"))
        }

        currentCommandId = serviceId

        return channelFlow<RemoteStep> {
            _currentRemoteFlow = this
            send(RemoteStep(START_REMOTE, serviceId, "", null, "已发送tsp"))
            // Modifies the caller's OperationScheduling in place. Example: a duration of 10 is
            // sent as 60 for these two service ids.
            if (serviceId == "RCE" || serviceId == "RES") {
                operationScheduling.duration = operationScheduling.duration * 6
            }

            // The failure is captured here so the ERROR step can be sent outside the try.
            var e: Exception? = null
            try {
                val sessionId = sendCommandToTsp(
                    vin, appId, userId,
                    service = serviceId,
                    time = System.currentTimeMillis().toString(),
                    parameter = parameter,
                    operaScheduling = operationScheduling,
                    command = command
                )
                send(RemoteStep(TO_TSP_SUCCESS, serviceId, sessionId, null, "已发送tsp"))

            } catch (ee: Exception) {
                e = ee
            }
            if (e != null) {
                // Clearing the id keeps a later push from matching this failed command.
                currentCommandId = null
                send(RemoteStep(ERROR, serviceId, null, e, ""))
                close()

            }

            // Timeout in milliseconds, measured from after the send attempt. If a push has already
            // closed the flow, the TIME_OUT step is not the flow's end.
            delay(timeOut)
            send(RemoteStep(TIME_OUT, serviceId, null, null))


            close()
        }


    }

    /**
     * Fire-and-forget variant: it performs the same busy check and records currentCommandId, but
     * registers no producer. handlerRemotePush therefore sends no steps for this command, and send
     * failures propagate to the caller.
     */
    override suspend fun buildTask(
        appId: String,
        vin: String,
        userId: String,
        serviceId: String,
        command: String,
        parameter: Array<ServiceParameter>?,
        operationScheduling: OperationScheduling
    ) {
        if (isCurrentRemote()) {
            throw (Exception("A command is currently in execution"))
        }
        currentCommandId = serviceId

        sendCommandToTsp(
            vin, appId, userId,
            service = serviceId,
            time = System.currentTimeMillis().toString(),
            parameter = parameter,
            operaScheduling = operationScheduling,
            command = command
        )
    }

    /**
     * Same lifecycle as the flow variant of buildTask. No appId is passed, so the request map
     * carries no appId key.
     */
    override fun buildScheduleTripTask(
        vin: String,
        userId: String,
        serviceId: String,
        scheduleTripConfiguration: ScheduleTripConfiguration,

        timeOut: Long
    ): Flow<RemoteStep> {
        if (isCurrentRemote()) {
            throw (Exception("A command is currently in execution"))
        }
        currentCommandId = serviceId

        return channelFlow {
            _currentRemoteFlow = this@channelFlow
            send(RemoteStep(START_REMOTE, serviceId, "", null, "已发送tsp"))
            val timerParameter =
                scheduleTripConfiguration.scheduleTrip()
            var e: Exception? = null
            try {
                val sessionId = sendCommandToTsp(
                    vin,
                    userId = userId,
                    service = serviceId,
                    time = System.currentTimeMillis().toString(),
                    parameter = timerParameter,
                    operaScheduling = OperationScheduling().apply {
                        scheduledTime = scheduleTripConfiguration.scheduledTime
                    },
                    periodTime = scheduleTripConfiguration.periodTime.takeIf {
                        scheduleTripConfiguration.scheduledTime == null
                    },
                    command = if (scheduleTripConfiguration.serviceCommand == ServiceCommand.OPEN) "start" else "stop"
                )
                send(RemoteStep(TO_TSP_SUCCESS, serviceId, sessionId, null, "已发送tsp"))
            } catch (ee: Exception) {
                e = ee
            }
            if (e != null) {
                currentCommandId = null
                send(RemoteStep(ERROR, serviceId, null, e, ""))
                close()

            }
            delay(timeOut)
            send(RemoteStep(TIME_OUT, serviceId, null, null))
            close()
        }
    }

    /**
     * Same lifecycle as buildTask. The configuration may be null.
     */
    override fun buildScheduleChargingTask(
        vin: String,
        userId: String,
        serviceId: String,
        scheduleChargingConfiguration: ScheduleChargingConfiguration?,

        timeOut: Long
    ): Flow<RemoteStep> {
        if (isCurrentRemote()) {
            throw (Exception("A command is currently in execution"))
        }
        currentCommandId = serviceId

        return channelFlow {
            _currentRemoteFlow = this@channelFlow

            send(RemoteStep(START_REMOTE, serviceId, "", null, "已发送tsp"))
            var e: Exception? = null
            // With no configuration the producer block returns right after START_REMOTE, so the
            // flow ends without contacting the server. currentCommandId keeps the serviceId.
            if (scheduleChargingConfiguration == null) {
                return@channelFlow
            }
            scheduleChargingConfiguration.let { chargingConfiguration ->

                val timestampToUtc = chargingConfiguration.let {
                    it.scheduleCharging()
                }
                val operationScheduling = OperationScheduling().apply {
                    // Only a SINGLE cycle sends scheduledTime and endTime. Any other cycle type
                    // sends an empty OperationScheduling.
                    if (chargingConfiguration.chargingType == ChargingCycle.SINGLE) {
                        scheduledTime = chargingConfiguration.scheduledTime
                        endTime = chargingConfiguration.endTime
                    }
                }

                try {
                    val sessionId = sendCommandToTsp(
                        vin,
                        userId = userId,
                        service = serviceId,
                        time = System.currentTimeMillis().toString(),
                        parameter = timestampToUtc,
                        operaScheduling = operationScheduling,
                        command = if (chargingConfiguration.serviceCommand == ServiceCommand.OPEN) "start" else "stop"

                    )
                    send(RemoteStep(TO_TSP_SUCCESS, serviceId, sessionId, null, "已发送tsp"))
                } catch (ee: Exception) {
                    e = ee

                }

            }
            if (e != null) {
                currentCommandId = null
                send(RemoteStep(ERROR, serviceId, null, e, ""))
                close()
            }
            delay(timeOut)
            send(RemoteStep(TIME_OUT, serviceId, null, null))
            close()
        }
    }
    /**
     * 处理推送消息
     */
    internal fun handlerPushMessage(pushEvent: PushEvent): RemoteResponse? {
        // Returns null both for an event without content and for JSON that Moshi cannot parse.
        // Callers cannot tell the two cases apart.
        val content = pushEvent.content ?: return null
        return try {
            val type: Type = RemoteResponse::class.java
            // The adapter is looked up from the shared Moshi instance on every call.
            val adapter = JsonUtil.moshi.adapter<RemoteResponse>(type)
            adapter.fromJson(content)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    override suspend fun refreshCarState(userId: String, vin: String, appId: String): CarStatus? {
        // The environment string comes from AtlasCore.isProdEnv. The same rule is used in
        // sendCommandToTsp and parkingStatus.
        val remoteCarState = AtlasApi.getInstance().refreshState(
            userId,
            vin,
            if (AtlasCore.isProdEnv()) "production" else "development", appId
        )
        return remoteCarState
    }

    /**
     * This and the following query methods forward straight to AtlasApi and return its result
     * unchanged, including null.
     */
    override suspend fun capability(userId: String, vin: String): List<Capability>? {
        return AtlasApi.getInstance().capability(userId, vin)
    }


    override suspend fun menuCapability(): List<Capability>? {
        return AtlasApi.getInstance().menuCapability()
    }

    override suspend fun defaultCar(userId: String, vin: String) {
        AtlasApi.getInstance().defaultCar(userId, vin)

    }

    override suspend fun getDefaultVehicle(userId: String): VehicleInfo? {
        return AtlasApi.getInstance().getDefaultVehicle(userId)

    }

    override suspend fun enableTripLog(vin: String, state: Boolean): Any? {
        // On or off is carried only in the parameter value: false sends DISABLE and true sends
        // ENABLE. The command is "start" either way.
        val serviceParameter = ServiceParameter(
            ServiceParameter.PARAMETER_KEY.JOU,
            if (!state) ServiceParameter.PARAMETER_VALUE.DISABLE else ServiceParameter.PARAMETER_VALUE.ENABLE
        )
        // Here the timestamp is passed as a Long, whereas sendCommandToTsp receives it as a
        // String.
        return AtlasApi.getInstance().tripLogEnable(
            vin,
            "JOU",
            System.currentTimeMillis(),
            null,
            arrayOf(serviceParameter),
            OperationScheduling(),
            "start",
            null,
            null
        )
    }

    override suspend fun searchTripLogEnable(vin: String): TripLogStatus? {
        return AtlasApi.getInstance().searchTripLogEnable(vin)
    }


    override suspend fun getTripList(
        vin: String,
        startTime: Long,
        endTime: Long,
        page: Int,
        pageSize: Int
    ): List<TripRecord> {
        // Always asks for a paged result. A null response becomes an empty list, so callers never
        // receive null.
        return AtlasApi.getInstance().getTripRecordList(hashMapOf(
            "startTime" to startTime,
            "endTime" to endTime,
            "vin" to vin,
            "isPage" to true,
            "currentPage" to page,
            "pageSize" to pageSize
        )) ?: emptyList()
    }


    override suspend fun getTrackList(vin: String, startTime: Long, endTime: Long): List<TrackStatus> {
       // Requests page 0 with a page size of 1000 and no later pages, so at most that page's
       // records are returned. A null response becomes an empty list.
       return AtlasApi.getInstance().getTrackList(
            hashMapOf(
                "startTime" to startTime,
                "endTime" to endTime,
                "currentPage" to 0,
                "pageSize" to 1000,
                "vin" to vin
            )
        ) ?: emptyList()
    }

    /**
     * postValue makes this callable from any thread. Observers see the empty maps on the next
     * main-thread pass.
     */
    override fun clear() {
        _dashBoardData.postValue(SoftReferenceMap())
        _carStatus.postValue(SoftReferenceMap())
    }

    /**
     * Builds the request body as a map. Six keys are always present, and each optional argument is
     * added only when it is non-null, so omitted values never appear as null entries. The map is
     * sent with the vin through AtlasApi.sendCommend. Exceptions from that call propagate to the
     * builders, which turn them into ERROR steps.
     */
    suspend fun sendCommandToTsp(
        vin: String,
        appId: String? = null,
        userId: String,
        pin: String? = null,
        service: String,
        time: String,
        creator: String = "tc",
        parameter: Array<ServiceParameter>? = null,
        operaScheduling: OperationScheduling,
        periodTime: PeriodTime? = null,
        command: String? = null,
        sessionId: String? = null,
        latest: String? = null
    ):String {
        // operationScheduling is stored as an object, to be serialized by whatever AtlasApi uses.
        val serviceMap = mutableMapOf<String, Any>(
            "envType" to if (AtlasCore.isProdEnv()) "production" else "development",
            "userId" to userId,
            "serviceId" to service,
            "timestamp" to time,
            "creator" to creator,
            "operationScheduling" to operaScheduling
        )
        if (appId != null) {
            serviceMap.put("appId", appId)
        }
        if (periodTime != null) {
            // The periodTime object is sent under the key timerDataAO.
            serviceMap.put("timerDataAO", periodTime)
        }
        if (parameter != null) {
            // The parameters are serialized by Gson into a JSON array string here. The map
            // therefore holds a string, not the array.
            serviceMap.put("serviceParameters", GsonUtils.toJson(parameter))
        }
        if (pin != null) {
            serviceMap.put("pin", pin)
        }
        if (command != null) {
            serviceMap.put("command", command)
        }
        if (sessionId != null) {
            serviceMap.put("sessionId", sessionId)
        }
        if (latest != null) {
            serviceMap.put("latest", latest)
        }
        AtlasApi.getInstance().sendCommend(vin, serviceMap)
        return ""
    }

    override suspend fun parkingStatus(userId: String, vin: String): Int? {
        // The environment string is derived from AtlasCore.isProdEnv, as in refreshCarState.
        return AtlasApi.getInstance().parkingStatus(userId, vin, if (AtlasCore.isProdEnv()) "production" else "development")
    }

    /**
     * Plain pass-through. A null result comes straight from AtlasApi.
     */
    override suspend fun queryChargingScheduleConfiguration(
        userId: String,
        vin: String
    ): ScheduleChargingConfiguration? {
        return AtlasApi.getInstance().queryChargingScheduleConfiguration(userId, vin)
    }

    override suspend fun queryScheduleTripConfiguration(
        userId: String,
        vin: String
    ): ScheduleTripConfiguration? {
        return AtlasApi.getInstance().queryScheduleTripConfiguration(userId, vin)
    }

    override suspend fun queryChargingSetting(
        userId: String,
        vin: String
    ): ChargingResponse? {
        return AtlasApi.getInstance().queryChargingSetting(userId, vin)
    }

}
