/*
 * Base broadcast receiver that unpacks an AcoMessage from the "data" extra and routes it by the
 * "type" extra. "message" goes to onMessageReceived. "notification" goes to
 * onNotificationReceived, and if that returns false AcoPush shows the notification. Missing
 * payloads and other types are ignored.
 */
package com.eltera.acosdk.push.api

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

abstract class AcoMessageReceiver : BroadcastReceiver() {
    final override fun onReceive(context: Context, intent: Intent) {
        val type = intent.getStringExtra("type")
        if (type == "message") {
            val result: AcoMessage? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra<AcoMessage>(
                        "data", AcoMessage::class.java
                    )
                } else {
                    intent.getParcelableExtra("data")
                }
            if (result != null) {
                onMessageReceived(context, result)
            }
            return
        }
        if (type == "notification") {
            val result: AcoMessage? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra<AcoMessage>(
                        "data", AcoMessage::class.java
                    )
                } else {
                    intent.getParcelableExtra("data")
                }
            if (result != null) {
                if (!onNotificationReceived(context, result)) {
                    AcoPush.showNotification(result)
                }
            }
            return
        }
    }

    /**
     * Return true to consume the notification and skip the default display.
     */
    open fun onNotificationReceived(context: Context, message: AcoMessage): Boolean = false
    open fun onMessageReceived(context: Context, message: AcoMessage) {}
}
