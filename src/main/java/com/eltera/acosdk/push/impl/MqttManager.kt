/*
 * Connects the SDK to an MQTT broker through HiveClient and turns incoming broker payloads into
 * PushMessage objects for PushHandler. init picks the server for the current environment and
 * registers callbacks: a heartbeat publisher, a connection-status observer that feeds
 * connectStatus, and one handler for each subscription (in-app messages and notifications). init
 * must run first; sendReceipt and the heartbeat only publish through the HiveClient instance that
 * init configures. If no MQTT password is configured, init does nothing, so no connection is made
 * and no handlers are registered.
 */
package com.eltera.acosdk.push.impl

import com.eltera.acosdk.common.AcoEnv
import com.eltera.acosdk.common.EnvInternalConfig
import com.eltera.acosdk.common.network.AcoClient
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.push.api.AcoPush
import com.eltera.acosdk.push.api.PushMessage
import com.eltera.acosdk.push.api.PushPlatform
import com.eltera.acosdk.push.api.TempMessage
import com.squareup.moshi.Moshi
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object MqttManager {

    private const val TAG = "MQTT"

    // qa:
    private val SERVER_QA = URI("ssl://qa-mq.push.example:45883")

    // uat：
    private val SERVER_UAT = URI("ssl://uat-mq.push.example:61883")

    // prod:
    private val SERVER_PROD = URI("ssl://prod-mq.push.example:55883")

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // 发送回执
    private const val TOPIC_RECEIPT = "mobile/receipt"

    // 发送心跳包
    private const val TOPIC_HEART_BEAT = "mobile/heartbeat"

    // 订阅: 需要将消息提醒到通知栏
    private val TOPIC_NOTIFY by lazy { "mobile/${DeviceManager.getDeviceId()}/notify" }

    // 订阅: 只需要app能收到就行了，无需通知到通知栏
    private val TOPIC_MESSAGE by lazy { "mobile/${DeviceManager.getDeviceId()}/message" }

    /**
     * Evaluated once, when this object is first initialized, so it holds that moment's value and
     * does not follow later connection changes; connectStatus tracks them.
     */
    val isConnect = HiveClient.getInstance().isConnected()

    /**
     * null until HiveClient first reports through connectStatusObserver, then true or false as the
     * connection changes.
     */
    private val _connectStatus = MutableStateFlow<Boolean?>(null)
    val connectStatus: StateFlow<Boolean?> = _connectStatus.asStateFlow()

    /**
     * A null config also gives a null mqPassword and hits the early return, so once past that
     * check the config and password below are non-null.
     */
    suspend fun init() {
        val mqPassword = AcoPush.config?.mqPassword
        if (mqPassword.isNullOrEmpty()) {
            return
        }

        // The local server's host and port when EnvInternalConfig.localServer() is set; otherwise
        // exhaustive over AcoEnv, DEV using the QA server. Only host and port are passed on, not
        // the scheme.
        val server = EnvInternalConfig.localServer()?.let { URI(it) } ?: when (AcoClient.acoEnv) {
            AcoEnv.DEV -> SERVER_QA
            AcoEnv.UAT -> SERVER_UAT
            AcoEnv.PROD -> SERVER_PROD
        }

        // The device id is used both as the MQTT client id and in the topic names. HiveClient
        // calls the heartbeat lambda, which publishes {"deviceId", "timestamp"} as JSON and logs
        // whether the publish succeeded.
        HiveClient.getInstance().init(
            host = server.host,
            port = server.port,
            clientId = DeviceManager.getDeviceId(),
            userName = AcoPush.config!!.appName,
            password = AcoPush.config!!.mqPassword!!,
            initHeartbeatTime = DeviceManager.getHeartbeatTime(),
            sendHeartbeat = {
                // 发送心跳包
                val heartbeat = Moshi.Builder().build().adapter(Map::class.java)
                    .toJson(
                        mapOf(
                            "deviceId" to DeviceManager.getDeviceId(),
                            "timestamp" to System.currentTimeMillis()
                        )
                    )

                val isOk = HiveClient.getInstance().publish(TOPIC_HEART_BEAT, heartbeat)
                AcoMobileSdk.log("发送心跳包->${isOk}",AcoPush.TAG)
            },
            connectStatusObserver = {
                _connectStatus.value = it
            })

        // 订阅: 只需要app能收到就行了，无需通知到通知栏
        HiveClient.getInstance().message {
            // The catch also swallows exceptions thrown by PushHandler.handle, not only parse
            // errors.
            try {
                // fromJson returns null for a JSON null payload; every field below is then null
                // and messageId becomes "".
                val tempMessage = Moshi.Builder().build().adapter(TempMessage::class.java).fromJson(it)
                handleMessage(
                    PushMessage(
                        PushPlatform.MQTT,
                        inAppMsg = tempMessage?.inAppMsg,
                        content = try {
                            // content is turned back into a JSON string; if serializing it fails,
                            // only content becomes null and the message is still delivered.
                            Moshi.Builder().build().adapter(Map::class.java).toJson(tempMessage?.content)
                        } catch (e: Throwable) {
                            null
                        },
                        messageCategory = tempMessage?.messageCategory,
                        messageSubcategory = tempMessage?.messageSubcategory,
                        messageId = tempMessage?.messageId ?: ""
                    )
                )
            } catch (e: Throwable) {
                // 无法解析的消息直接忽略
            }
        }

        // 订阅: 需要通知到通知栏
        HiveClient.getInstance().notify {
            // Same path as the message handler, except that this one fills notification and leaves
            // inAppMsg unset.
            try {
                val tempMessage = Moshi.Builder().build().adapter(TempMessage::class.java).fromJson(it)
                handleMessage(
                    PushMessage(
                        PushPlatform.MQTT,
                        notification = tempMessage?.notification,
                        content = try {
                            Moshi.Builder().build().adapter(Map::class.java).toJson(tempMessage?.content)
                        } catch (e: Throwable) {
                            null
                        },
                        messageCategory = tempMessage?.messageCategory,
                        messageSubcategory = tempMessage?.messageSubcategory,
                        messageId = tempMessage?.messageId ?: ""
                    )
                )
            } catch (e: Throwable) {
                // 无法解析的消息直接忽略
            }
        }
    }

    /**
     * 处理和分发消息
     */
    private fun handleMessage(pushMessage: PushMessage) {
        // Both MQTT subscriptions send their messages through this single point.
        PushHandler.handle(pushMessage)
    }

    /**
     * 发送回执
     */
    suspend fun sendReceipt(messageReceipt: MessageReceipt): Boolean {
        // Returns HiveClient's publish result for the receipt serialized as JSON.
        return HiveClient.getInstance().publish(
            TOPIC_RECEIPT,
            Moshi.Builder().build().adapter(MessageReceipt::class.java).toJson(messageReceipt)
        )
    }
}
