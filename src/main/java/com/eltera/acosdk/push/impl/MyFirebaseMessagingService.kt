/*
 * Receives Firebase Cloud Messaging callbacks: it maps each RemoteMessage to a PushMessage for
 * PushHandler and passes refreshed tokens to DeviceManager.
 */
package com.eltera.acosdk.push.impl

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.eltera.acosdk.push.api.Notification
import com.eltera.acosdk.push.api.PushMessage
import com.eltera.acosdk.push.api.PushPlatform
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class MyFirebaseMessagingService : FirebaseMessagingService() {


    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Any failure here, such as malformed inAppMsg JSON, drops the message silently.
        runCatching {
            // A notification is built if either the title or the body is non-empty; for example,
            // title "Hi" with no body gives Notification("", "Hi"), body first.
            val notification = if (message.notification?.title.isNullOrEmpty().not() || message.notification?.body.isNullOrEmpty().not()){
                Notification(message.notification?.body?:"",message.notification?.title?:"")
            }else {
                null
            }

        val inAppMsg = message.data?.get("inAppMsg")?.let {
               Moshi.Builder().build().adapter(Notification::class.java).fromJson(it)
        }

        PushHandler.handle(
            PushMessage(
                PushPlatform.FCM,
                    notification = notification,
                    inAppMsg = inAppMsg,
                    content = message.data?.get("content"),
                    messageCategory = message.data?.get("messageCategory"),
                    messageSubcategory = message.data?.get("messageSubcategory"),
                    messageId = message.data?.get("messageId") ?: message.messageId ?: "",
                )
            )
        }
    }

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        runCatching {
            // The update runs on an IO coroutine, so onNewToken returns before
            // DeviceManager.updateToken finishes.
            CoroutineScope(Dispatchers.IO).launch {
                DeviceManager.updateToken(token, PushPlatform.FCM)
            }
        }
    }

}
