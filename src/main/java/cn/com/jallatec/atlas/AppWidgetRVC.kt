/*
 * Bridges the vehicle SDK's remote control service to the home screen widget. One process-wide
 * instance, built on the application context, starts collecting the default vehicle and status
 * flows when it is created. Once both flows have a value, each emission is broadcast to the
 * widget. The operate methods read the current status snapshot to pick the opposite command, then
 * hand it to sendCommand, which runs it on the IO scope without waiting.
 */
package cn.com.jallatec.atlas

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.rvc.api.Command
import com.eltera.acosdk.rvc.api.VehicleInfo
import com.eltera.acosdk.rvc.api.VehicleStatus
import com.eltera.acosdk.rvc.service.IRemoteVehicleControlService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class AppWidgetRVC private constructor(private val context: Context) {
    /**
     * A SupervisorJob keeps a failing command coroutine from cancelling the widget-refresh
     * collector, and vice versa.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val remoteController by lazy { AcoMobileSdk.load(IRemoteVehicleControlService::class.java) }

    fun getVehicleData(): Pair<VehicleInfo?, VehicleStatus?> {
        return Pair(remoteController.defaultVehicle.value,remoteController.vehicleStatus.value)
    }

    init {
        scope.launch {
            combine(remoteController.defaultVehicle, remoteController.vehicleStatus) { info, status ->
                Pair(info, status)
            }.collect {
                refreshAppWidget(it)
            }
        }
    }

    /**
     * 根据命令执行相应的操作
     * @param command 车辆控制命令
     */
    fun sendCommand(command: Command) {
        // This is fire-and-forget: the empty collect only drives the command flow, and its results
        // are dropped.
        scope.launch {
            // 执行API调用
            remoteController.executeCommand(command).collect {
            }
        }
    }

    /**
     * 解锁/锁车命令
     */
    suspend fun operateLock() {
        // A null status is not "== true", so with no status known this sends Lock.
        sendCommand(if (remoteController.vehicleStatus.value?.isLocked == true)  Command.UnLock else Command.Lock)
    }

    /**
     * 启动/熄火命令
     */
    suspend fun operateEngine() {
        // With a null status this falls through to the turn-on branch.
        if (remoteController.vehicleStatus.value?.isEngineOn == true) {
            sendCommand(Command.TurnOffEngine)
        }else{
            sendCommand(Command.TurnOnEngine(3))
        }
    }

    /**
     * 开启/关闭空调命令
     */
    suspend fun operateAirConditioning() {
        if (remoteController.vehicleStatus.value?.isAirConditioningOn == true) {
            sendCommand(Command.TurnOffAc)
        }else{
            sendCommand(Command.TurnOnAc("22",3))
        }
    }

    /**
     * 闪灯鸣笛命令
     */
    suspend fun operateFindCar() {
        sendCommand(Command.HornAndLights)
    }

    fun isPinEnable(): Boolean {
        // With no default vehicle this returns false.
        return remoteController.defaultVehicle.value?.enablePin ?: false
    }

    /**
     * 更新车辆信息到AppWidget
     */
    private fun refreshAppWidget(data: Pair<VehicleInfo?, VehicleStatus?>) {
        try {
            val manager = AppWidgetManager.getInstance(context)
            // The widget class is resolved by name at runtime; if it is absent, the exception is
            // swallowed below and no broadcast is sent.
            val clazz = Class.forName("cn.com.jallatec.atlas.AppWidget")
            val ids = manager.getAppWidgetIds(ComponentName(context, clazz))
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
                // Restricting the broadcast to this package keeps the vehicle data inside the app.
                setPackage(context.packageName)
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                putExtra("PARAMETER_VEHICLE_INFO", data.first)
                putExtra("PARAMETER_CAR_STATUS", data.second)
            }.apply {
                context.sendBroadcast(this)
            }
        } catch (e: Throwable) {
            // failures are ignored
        }
    }

    companion object {
        @Volatile
        private var instance: AppWidgetRVC? = null

        fun getInstance(context: Context): AppWidgetRVC {
            return instance ?: synchronized(this) {
                // The second null check under the lock ensures that two racing callers create only
                // one instance.
                instance ?: AppWidgetRVC(context.applicationContext).also { instance = it }
            }
        }
    }
}
