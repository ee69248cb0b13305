/*
 * Backs a settings screen with two sources of state: a cache size held in LiveData and refreshed
 * on demand, and trip-log state read from a remote vehicle control service that is loaded lazily.
 * Toggling the trip log runs the service's command flow in viewModelScope. Each RemoteEvent from
 * that flow is re-emitted on a shared flow for observers.
 */
package cn.com.jallatec.module_info.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.app.MyContext
import cn.com.jallatec.module_base.util.DataCleanManager
import cn.com.jallatec.module_info.model.UserModel

import com.blankj.utilcode.util.LogUtils
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.rvc.api.Capability
import com.eltera.acosdk.rvc.api.Command
import com.eltera.acosdk.rvc.api.RemoteEvent
import com.eltera.acosdk.rvc.service.IRemoteVehicleControlService

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsViewModel: BaseViewModel() {
    var vin: String = ""
    val userModel by lazy { UserModel() }

    /**
     * 行程记录功能是否可用
     */
    val tripLogEnable: StateFlow<Boolean> get() = _tripLogEnable.asStateFlow()
    private val _tripLogEnable = MutableStateFlow(false)
    /**
     * 命令执行状态
     */
    private val _execCommandState = MutableSharedFlow<RemoteEvent>()
    /**
     * The shared flow has no replay, so a collector that subscribes after a command has started
     * misses the events already emitted.
     */
    val execCommandState: Flow<RemoteEvent>
        get() = _execCommandState

    /**
     * The SDK service is loaded on first access, so the first call to hasTripCapability,
     * tripLogStatus or tripSwitch triggers the load.
     */
    val remoteController by lazy {
        AcoMobileSdk.load(IRemoteVehicleControlService::class.java)
    }
    /**
     * 是否支持行程记录
     */
    val hasTripCapability: Boolean
        get() = !remoteController.containCapability(
            Capability.RemoteControlDisable
        ) && remoteController.containCapability(
            Capability.TripLog
        )

    /**
     * 缓存大小
     */
    val cacheSize by lazy { MutableLiveData<String>() }

    /**
     * 刷新缓存空间大小
     */
    fun refreshCacheSize(){
        // Assigning through value follows the LiveData rule for setValue, so this must be called
        // on the main thread.
        cacheSize.value = DataCleanManager.getTotalCacheSize(MyContext.context())
    }

    /**
     * 获取行程记录开关状态
     */
    suspend fun tripLogStatus(error: (suspend (e: Exception) -> Boolean)? = null): Boolean =
        remoteController.getTripLogStatus()

    /**
     * 行程记录开关
     */
    fun tripSwitch(enable: Boolean) {
        val command: Command = Command.TripLog(enable)
        // 执行remote command命令
        remoteController.executeCommand(command)
            .onEach { _execCommandState.emit(it) }
            .catch{
                // A failure ends collection of the command flow and is only logged, so observers
                // of execCommandState get no event for it.
                e -> LogUtils.i(e)
            }
            .launchIn(viewModelScope)
    }

    /**
     * 设置语言
     */
    fun setLanguage(language: String){

    }

    /**
     * 设置自动播放
     */
    fun setAutoPlay(autoplay: String){

    }

    /**
     * 字节数转为可读的大小字符串（GB/MB/KB/B）
     */
    private fun byteToMB(size: Long): String{
        val kb = 1024L
        val mb = kb*kb
        val gb = mb*kb

        // Megabytes and gigabytes use >=, but kilobytes need strictly more than 1024 bytes. So
        // 1024 gives "1024 B" and 1536 gives "1.5 KB". Above 100 the decimal is dropped: 200 MiB
        // gives "200 MB".
        return when{
            size >= gb -> String.format("%.1f GB", size.toFloat() / gb)
            size >= mb -> {
                val f = size.toFloat() / mb
                String.format(if (f > 100) "%.0f MB" else "%.1f MB", f)
            }
            size > kb -> {
                val f = size.toFloat() / kb
                String.format(if (f > 100) "%.0f KB" else "%.1f KB", f)
            }
            else -> String.format("%d B", size)
        }
    }

    /**
     * 行车记录功能是否可用
     */
    fun tripLogEnable(vin: String){

    }

    companion object {
        const val OPERATION_SUCCESS = 0
        const val OPERATION_ERROR = -1
        const val OPERATION_LOADING = 1
    }
}
