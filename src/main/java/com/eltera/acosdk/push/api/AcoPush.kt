/*
 * Process-wide entry point for push. initPush stores the application and config, loads an
 * IPushService through AcoMobileSdk.load, and initialises it with a callback that feeds
 * connectStatus. The other methods forward to the loaded service; before initPush, or when no
 * service loaded, they do nothing or return null.
 */
package com.eltera.acosdk.push.api

import android.app.Application
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.core.AcoMobileSdkConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object AcoPush {

    val TAG: String? = AcoPush::class.simpleName

    private val _pushServiceFlow: MutableStateFlow<IPushService?> = MutableStateFlow(null)
    val pushServiceFlow = _pushServiceFlow.asStateFlow()

    /**
     * Null until the service first reports a connection state.
     */
    private val _connectStatus = MutableStateFlow<Boolean?>(null)
    val connectStatus: StateFlow<Boolean?> = _connectStatus.asStateFlow()
    fun initPush(application: Application, sdkConfig: AcoMobileSdkConfig) {
        mApplication = application

        this.config = sdkConfig

        _pushServiceFlow.value = AcoMobileSdk.load(IPushService::class.java)
        pushServiceFlow.value?.init(application, sdkConfig) {
            _connectStatus.value = it
        }
    }

    suspend fun resetDevice() {
        pushServiceFlow.value?.resetDevice()
    }

    suspend fun uploadDevice() {
        pushServiceFlow.value?.uploadDevice()
    }

    suspend fun getDeviceId(): String? = pushServiceFlow.value?.getDeviceId()

    fun pushService(): IPushService? {
        return pushServiceFlow.value
    }

    fun showNotification(acoMessage: AcoMessage) {
        pushServiceFlow.value?.showNotification(acoMessage)
    }

    var config: AcoMobileSdkConfig? = null
        private set

    /**
     * Reading application before initPush throws, because this lateinit property is still unset.
     */
    private lateinit var mApplication: Application
    val application: Application
        get() = mApplication
}
