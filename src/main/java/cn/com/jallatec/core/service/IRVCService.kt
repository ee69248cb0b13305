/*
 * Declares a remote vehicle control service. Lookups of vehicle status, capabilities, the default
 * vehicle, trip logs, tracks and charging settings are suspend calls returning entities or null.
 * Remote commands, scheduled climate and scheduled charging tasks instead return a Flow of
 * RemoteStep and take a timeout in milliseconds that defaults to 45000. Status changes can also
 * arrive through the assignable carStatusUpdate callback.
 */
package cn.com.jallatec.core.service

import cn.com.jallatec.core.entity.Capability
import cn.com.jallatec.core.entity.CarStatus
import cn.com.jallatec.core.entity.ChargingResponse
import cn.com.jallatec.core.entity.OperationScheduling
import cn.com.jallatec.core.entity.RemoteResponse
import cn.com.jallatec.core.entity.RemoteStep
import cn.com.jallatec.core.entity.ScheduleChargingConfiguration
import cn.com.jallatec.core.entity.ScheduleTripConfiguration
import cn.com.jallatec.core.entity.ServiceParameter
import cn.com.jallatec.core.entity.TrackStatus
import cn.com.jallatec.core.entity.TripLogStatus
import cn.com.jallatec.core.entity.TripRecord
import cn.com.jallatec.core.entity.VehicleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The two buildTask overloads differ in how results arrive: the suspend form returns nothing,
 * while the other returns a Flow<RemoteStep> limited by timeOut. Both default appId to an empty
 * string, parameter to null and operationScheduling to a new OperationScheduling. Defaults
 * declared on an interface method apply to every implementation, and Kotlin does not let
 * overriding functions declare their own defaults.
 */
interface IRVCService {

    /**
     * A mutable callback that takes a String; callers assign it and an implementation decides when
     * to invoke it.
     */
    var carStatusUpdate: (String) -> Unit

    /**
     * 查询车辆状态
     */
    suspend fun refreshCarState(userId: String, vin: String, appId: String): CarStatus?

    /**
     * 车辆能力
     */
    suspend fun capability(userId: String, vin: String): List<Capability>?

    /**
     * 菜单能力
     */
    suspend fun menuCapability(): List<Capability>?

    /**
     * 默认车辆信息
     */
    suspend fun getDefaultVehicle(userId: String): VehicleInfo?

    /**
     *  定义默认车
     */
    suspend fun defaultCar(userId: String, vin: String)

    /**
     * 查询车检测状态码
     */
    suspend fun parkingStatus(userId: String, vin: String): Int?

    /**
     * 使用流方式订阅车辆状态
     */
    fun initRemoteState(scope: CoroutineScope, remoteResponseCallback: (RemoteResponse) -> Unit)

    /**
     * 发送远控任务（挂起方式）
     */
    suspend fun buildTask(
        appId: String = "",
        vin: String,
        userId: String,
        serviceId: String,
        command: String,
        parameter: Array<ServiceParameter>? = null,
        operationScheduling: OperationScheduling = OperationScheduling()
    )

    /**
     * 发送远控任务
     *
     * @param timeOut 远控任务的超时时间
     *
     */
    fun buildTask(
        appId: String = "",
        vin: String,
        userId: String,
        serviceId: String,
        command: String,
        parameter: Array<ServiceParameter>? = null,
        operationScheduling: OperationScheduling = OperationScheduling(),
        timeOut: Long = 45000
    ): Flow<RemoteStep>


    /**
     *
     * 开启行程记录
     */
    suspend fun enableTripLog(vin: String, state: Boolean): Any?

    /**
     * 配置定时空调开启
     */
    fun buildScheduleTripTask(
        vin: String,
        userId: String,
        serviceId: String,
        scheduleTripConfiguration: ScheduleTripConfiguration,
        timeOut: Long = 45000
    ): Flow<RemoteStep>

    /**
     * 查询定时设置
     */
    suspend fun queryScheduleTripConfiguration(userId: String, vin: String): ScheduleTripConfiguration?

    /**
     * 查询是否开启行程记录
     */
    suspend fun searchTripLogEnable(vin: String): TripLogStatus?

    /**
     * 查询车辆运行轨迹
     */
    suspend fun getTrackList(vin: String, startTime: Long, endTime: Long): List<TrackStatus>

    /**
     * 行程列表
     */
    suspend fun getTripList(vin: String, startTime: Long, endTime: Long, page: Int, pageSize: Int): List<TripRecord>

    /**
     * Callers get a deprecation warning at compile time, but implementations must still provide
     * init because it stays abstract.
     */
    @Deprecated(message = "可以不用调用此方法了")
    fun init(userId: String)

    /**
     * 清理账号退出登录执行
     */
    fun clear()

    /**
     * 查询一键补电 电子围栏充电 定时充电 电池预热相关信息
     */
    suspend fun queryChargingSetting(userId: String, vin: String): ChargingResponse?

    /**
     * 配置定时充电开启
     */
    fun buildScheduleChargingTask(
        vin: String,
        userId: String,
        serviceId: String,
        scheduleChargingConfiguration: ScheduleChargingConfiguration? = null,
        timeOut: Long = 45000
    ): Flow<RemoteStep>

    /**
     * 查询定时充电配置
     */
    suspend fun queryChargingScheduleConfiguration(userId: String, vin: String): ScheduleChargingConfiguration?

    /**
     * 当前是不是正在远控车辆
     *
     * @return true 在远控中，反之则无
     */
    fun isCurrentRemote(): Boolean
}
