/*
 * Receives each push, reports a receipt to the server in the background and forwards the message
 * according to its category. Receipts go over MQTT first, with an HTTP fallback. Messages reach
 * the SDK's PushImpl directly, or the app's own receivers through broadcasts on ACTION_RECEIVER
 * whose "type" extra is "notification" or "message". showNotification posts to CHANNEL_DEFAULT,
 * the channel that createChannel registers.
 */
package com.eltera.acosdk.push.impl

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.eltera.acosdk.common.network.AcoClient
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.push.api.AcoMessage
import com.eltera.acosdk.push.api.AcoPush
import com.eltera.acosdk.push.api.PushMessage
import com.squareup.moshi.Moshi

import java.time.Instant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
internal object PushHandler {

    const val ACTION_RECEIVER = "com.eltera.aco.push.RECEIVE"

    const val CHANNEL_DEFAULT = "default_aco_channel"

    /**
     * Receipts run on this IO scope so that handle returns without waiting on the network.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Built on first use, so Retrofit is only set up once a receipt first falls back to HTTP;
     * requests carry the PushHeaderProvider headers.
     */
    private val api by lazy { AcoClient.getRetrofit(PushHeaderProvider()).create(CommonService::class.java) }

    /**
     * Read when the object is first touched, so AcoMobileSdk.application and AcoPush.application
     * must already be set before any PushHandler access.
     */
    private val packageName = AcoMobileSdk.application.packageName

    val mNotificationManager =
        AcoPush.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    internal fun handle(message: PushMessage) {
        AcoMobileSdk.json("推送", Moshi.Builder().build().adapter(PushMessage::class.java).toJson(message))
        // 向服务器回执
        scope.launch {
            // Any exception from MQTT, encryption or HTTP is swallowed here; a failed HTTP receipt
            // is not retried.
            runCatching {
                val receipt = MessageReceipt(
                    message.messageId,
                    1
                )

                // Makes up to three MQTT attempts, waiting 1 s after each failure, even the third,
                // so the HTTP fallback starts about 3 s later; a success leaves the coroutine
                // before the HTTP call.
                if (MqttManager.isConnect) {
                    for (i in 0 until 3) {
                        if (MqttManager.sendReceipt(receipt))
                            return@launch
                        delay(1000)
                    }
                }

                // Reached when MQTT is disconnected or all three attempts failed; the receipt JSON
                // is encrypted together with the current epoch second.
                api.notifyReceipt(
                    DeviceManager.encrypt(
                        Moshi.Builder().build().adapter(MessageReceipt::class.java).toJson(receipt),
                        Instant.now().epochSecond
                    )
                )
            }
        }

        // Remote-control pushes always go to PushImpl. The two notification checks are
        // independent, so a backgrounded message carrying both inAppMsg and notification sends two
        // notification broadcasts.
        if (message.messageCategory == "VEHICLE_CONTROL") { // 远控
            val pushService = AcoPush.pushService() as PushImpl

            pushService.sendMessage(message.toAcoMessage())
            if (!isAppInForeground()) {
                message.inAppMsg?.let {
                    sendNotification(message.toAcoNotification())
                }
            }
            message.notification?.let {
                sendNotification(message.toAcoNotification())
            }
        } else if (message.messageCategory == "VEHICLE_NOTIFICATION") {

            // Status updates go only to PushImpl and are never broadcast; the message is logged a
            // second time here.
            if (message.messageSubcategory == "VEHICLE_STATUS_UPDATE") {
                AcoMobileSdk.json(
                    "推送",
                    Moshi.Builder().build().adapter(PushMessage::class.java).toJson(message)
                )
                // 车况
                val pushService = AcoPush.pushService() as PushImpl
                pushService.sendMessage(message.toAcoMessage())
            } else if (message.notification != null) { // 有弹窗
                sendNotification(message.toAcoNotification())
            } else { // 静默推送
                sendMessage(message.toAcoMessage())
            }

        } else {
            // Any other category becomes a notification broadcast when a notification is present,
            // otherwise a silent message broadcast.
            message.notification?.let {
                sendNotification(message.toAcoNotification())
            } ?: run {
                sendMessage(message.toAcoMessage())
            }
        }

    }

    /**
     * Matches only the process whose name equals the package name, so a secondary process of the
     * app in the foreground does not count.
     */
    private fun isAppInForeground(): Boolean {
        val manager = AcoPush.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses.firstOrNull {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    it.processName == packageName
        } != null
    }

    private fun sendNotification(msg: AcoMessage) {
        // setPackage limits delivery to receivers inside this app.
        AcoPush.application.sendBroadcast(Intent(ACTION_RECEIVER).apply {
            setPackage(AcoPush.application.packageName)
            putExtra("type", "notification")
            putExtra("data", msg)
        })
    }

    /**
     * The channel is created only if it is missing, so a later call with a different appName does
     * not rename an existing channel.
     */
    fun createChannel(application:Application,appName: String) {
        //创建Notification的管理类NotificationManager，负责通知栏通知的弹出和监听
        val notificationManager: NotificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val mChannel = NotificationChannel(CHANNEL_DEFAULT,appName, NotificationManager.IMPORTANCE_DEFAULT)
        mChannel.setShowBadge(false)
        AcoMobileSdk.log("有没有channel:"+notificationManager.getNotificationChannel(CHANNEL_DEFAULT),AcoPush.TAG)
        if (notificationManager.getNotificationChannel(CHANNEL_DEFAULT)==null){
            notificationManager.createNotificationChannel(mChannel)
        }


    }

    private fun sendMessage(msg: AcoMessage) {
        AcoPush.application.sendBroadcast(Intent(ACTION_RECEIVER).apply {
            setPackage(AcoPush.application.packageName)
            // Receivers tell this apart from sendNotification only by the "type" extra.
            putExtra("type", "message")
            putExtra("data", msg)
        })
    }

    internal fun showNotification(acoMessage: AcoMessage) {

        val notification = acoMessage.notification

        // Without a notification payload nothing is shown.
        if (notification != null) {
            val notificationBuilder: NotificationCompat.Builder =
                NotificationBuilder().buildNotificationInfo(
                     acoMessage, CHANNEL_DEFAULT
                )

            // The body is used as the tag with id 0, so a second notification with the same body
            // replaces the first, while different bodies stack.
            mNotificationManager.notify(
                notification.body,
                0,
                notificationBuilder.build()
            )
        }

    }
}
