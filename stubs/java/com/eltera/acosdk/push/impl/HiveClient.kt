package com.eltera.acosdk.push.impl

// Stand-in for the SDK's MQTT client HiveClient (a wrapper around the HiveMQ MQTT client that the
// app's sources do not include). There is no broker here: init reports "not connected", publish
// reports failure (so receipts go over HTTP), and the message/notify callbacks MqttManager
// registers are kept, so a broker stand-in can hand them a topic payload through [deliver].

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class HiveClient private constructor() {

    private var connected = false
    private var messageCallback: ((String) -> Unit)? = null
    private var notifyCallback: ((String) -> Unit)? = null
    private var scope: CoroutineScope? = null

    fun isConnected(): Boolean = connected

    /**
     * Keeps the connection settings, reports the connection state once and, while connected,
     * runs [sendHeartbeat] every [initHeartbeatTime] milliseconds (one minute when null).
     */
    fun init(
        host: String,
        port: Int,
        clientId: String,
        userName: String,
        password: String,
        initHeartbeatTime: Long?,
        sendHeartbeat: suspend () -> Unit,
        connectStatusObserver: (Boolean) -> Unit
    ) {
        scope?.let { it.coroutineContext[kotlinx.coroutines.Job]?.cancel() }
        val newScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        scope = newScope
        connectStatusObserver(connected)
        val interval = (initHeartbeatTime ?: 60_000L).coerceAtLeast(1_000L)
        newScope.launch {
            while (isActive) {
                delay(interval)
                if (connected) sendHeartbeat()
            }
        }
    }

    /** Nothing is sent without a broker. */
    suspend fun publish(topic: String, msg: String): Boolean = connected

    /** Registers the handler of "mobile/<deviceId>/message". */
    fun message(callback: (String) -> Unit) {
        messageCallback = callback
    }

    /** Registers the handler of "mobile/<deviceId>/notify". */
    fun notify(callback: (String) -> Unit) {
        notifyCallback = callback
    }

    /**
     * Hands a payload that arrived on [topic] to the registered handler; false when the topic is
     * neither the message nor the notify topic or no handler is registered yet.
     */
    fun deliver(topic: String, payload: String): Boolean {
        val callback = when {
            topic.endsWith("/message") -> messageCallback
            topic.endsWith("/notify") -> notifyCallback
            else -> null
        } ?: return false
        callback(payload)
        return true
    }

    companion object {
        private val client by lazy { HiveClient() }

        @JvmStatic
        fun getInstance(): HiveClient = client
    }
}
