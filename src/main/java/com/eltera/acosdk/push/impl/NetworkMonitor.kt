/*
 * Tracks internet connectivity as a read-only StateFlow<Boolean>. It is seeded from the active
 * network's capabilities. After that, a default-network callback registered at construction sets
 * true on onAvailable and false on onLost until unregister is called.
 */
package com.eltera.acosdk.push.impl

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 网络变化监听
 */
class NetworkMonitor(context: Context) {

    private val connectivityManager = context.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    // 私有可变 StateFlow，用于内部更新
    private val _isConnected = MutableStateFlow(checkInitialNetwork())

    // 公共不可变 StateFlow，对外暴露只读状态
    val isConnected: StateFlow<Boolean> = _isConnected

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // 网络可用时更新为 true
            _isConnected.value = true
        }

        override fun onLost(network: Network) {
            // 网络丢失时更新为 false
            _isConnected.value = false
        }
    }

    /**
     * Runs after the fields above, so connectivityManager and networkCallback already exist when
     * registration happens.
     */
    init {
        registerCallback()
    }

    // 检查初始网络状态
    private fun checkInitialNetwork(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // A null network or null capabilities yields false.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    // 注册网络回调
    private fun registerCallback() {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    // 取消注册（可选，在销毁时调用）
    fun unregister() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
