/*
 * Describes a client set up with host, port, identifier and credentials, plus an optional
 * heartbeat callback (default interval 60 000 ms) and a connection listener, which then connects,
 * publishes, subscribes to topics, hands incoming text to callbacks and can reconnect
 * automatically.
 */
package com.eltera.acosdk.push.impl

interface IMQClient {

    fun isConnected(): Boolean

    suspend fun init(
        host: String, port: Int, identifier: String, username: String, password: String,
        heartbeatIntervalMs: Long = 60_000L,
        heartbeat: (suspend () -> Unit)? = null,
        connectListener: ((connected: Boolean) -> Unit)? = null
    )

    suspend fun connect(username: String, password: String): Boolean

    suspend fun publish(topic: String, msg: String): Boolean

    suspend fun subscribe(topic: String)

    suspend fun message(callback: (msg: String) -> Unit)

    suspend fun notify(callback: (data: String) -> Unit)

    fun startAutoReconnect()

    fun stopAutoReconnect()
}
