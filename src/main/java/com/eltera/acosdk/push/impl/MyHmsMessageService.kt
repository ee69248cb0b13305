/*
 * Handles Huawei push callbacks. A new token is handed to DeviceManager on an IO coroutine, tagged
 * HCM. Each incoming message has its data payload parsed into TempMessage with Moshi. That result
 * and any visible notification are merged into a PushMessage and passed to PushHandler. Errors
 * thrown while building or handing off the message are swallowed by runCatching.
 */
package com.eltera.acosdk.push.impl

import com.google.gson.reflect.TypeToken
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.eltera.acosdk.push.api.Notification
import com.eltera.acosdk.push.api.PushMessage
import com.eltera.acosdk.push.api.PushPlatform
import com.eltera.acosdk.push.api.TempMessage
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyHmsMessageService : HmsMessageService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        runCatching {
            // The upload runs on a new IO scope so the callback returns at once. runCatching
            // covers only the launch, not errors inside the coroutine.
            CoroutineScope(Dispatchers.IO).launch {
                DeviceManager.updateToken(token, PushPlatform.HCM)
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        runCatching {
            // Gson's TypeToken only supplies the reflect Type that Moshi uses to look up the
            // adapter.
            val type = object : TypeToken<TempMessage>() {}.type
            // If fromJson returns null, the fields below fall back to null and messageId to "".
            val temp = Moshi.Builder().build().adapter<TempMessage>(type)
                .fromJson(message.data)
            val notification =
                if (message.notification?.title.isNullOrEmpty() && message.notification?.body.isNullOrEmpty()) {
                    null
                } else {
                    Notification(
                        (message.notification?.body ?: ""),
                        (message.notification?.title ?: ""),
                    )
                }
            val pushMessage = PushMessage(
                platform = PushPlatform.HCM,
                notification = notification,
                inAppMsg = temp?.inAppMsg,
                content = runCatching {
                    Moshi.Builder().build().adapter(Map::class.java).toJson(temp?.content)
                }.getOrNull(),
                messageCategory = temp?.messageCategory,
                messageSubcategory = temp?.messageSubcategory,
                messageId = temp?.messageId ?: ""
            )
            PushHandler.handle(pushMessage)
        }
    }
}
