/*
 * Implements the push service by delegating notifications to PushHandler, device registration to
 * DeviceManager and connection state to MqttManager. Messages enter through sendMessage and are
 * republished on the read-only message flow. Background work runs in the process lifecycle scope,
 * so it lasts as long as the app process. init stores the app secret that uploadDevice reuses, so
 * init should run first.
 */
package com.eltera.acosdk.push.impl

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.core.AcoMobileSdkConfig
import com.eltera.acosdk.push.api.AcoMessage
import com.eltera.acosdk.push.api.IPushService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PushImpl: IPushService {
    private val scope= ProcessLifecycleOwner.get().lifecycle.coroutineScope
    /**
     * A shared flow with default settings has no replay or buffer, so emit suspends until every
     * current collector takes the value, and a value sent while nobody collects is lost.
     */
    private val _message by lazy { MutableSharedFlow<AcoMessage>() }
    val message =_message.asSharedFlow()
    private val packageName = AcoMobileSdk.application.packageName

    private var appSecret = ""
    internal fun sendMessage(data: AcoMessage) {
        // Emitting on the IO dispatcher keeps callers from waiting on slow collectors.
        scope.launch(Dispatchers.IO) {
            _message.emit(data)
        }
    }

    override fun init(application: Application,sdkConfig: AcoMobileSdkConfig,connectionCallback:((Boolean)->Unit)?) {
        appSecret = sdkConfig.appSecret
        PushHandler.createChannel(application,sdkConfig.appName)
        // Device registration runs asynchronously, so reSubmitDeviceId below is not ordered after
        // it.
        scope.launch (Dispatchers.Default){
            DeviceManager.init(appSecret)
        }
        DeviceManager.reSubmitDeviceId()

        // The collector runs in the process scope, so it keeps forwarding statuses after init
        // returns.
        MqttManager.connectStatus.onEach { status ->
            // The initial null (no state reported yet) is not passed on.
            if (status != null) connectionCallback?.invoke(status)
        }.launchIn(scope)
    }

    override suspend fun uploadDevice() {
        DeviceManager.init(appSecret)
    }

    override fun showNotification(acoMessage: AcoMessage) {
        PushHandler.showNotification(acoMessage)

    }

    override suspend fun resetDevice() {
       DeviceManager.clearDeviceId()
    }

    override suspend fun getDeviceId(): String? = DeviceManager.requireDeviceId()

    private fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Get list of running apps
        val appProcesses = activityManager.runningAppProcesses!!

        // Check if the app's process is in the foreground
        for (appProcess in appProcesses) {
            // Only a process whose name exactly matches the package, at foreground importance,
            // counts as a match.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                appProcess.processName == packageName) {
                return true
            }
        }
        return false
    }

}
