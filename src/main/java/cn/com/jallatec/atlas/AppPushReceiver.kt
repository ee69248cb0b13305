/*
 * Receives push messages from the Aco push SDK, logs each one and hands it to PushMessageCenter,
 * and can build system notifications. sendNotification turns a PushMessage into a notification on
 * a channel it registers itself, and tapping it opens MainActivity with the message's category,
 * subcategory and content as extras. senNotification shows a Notification that opens an intent the
 * caller supplies. Both use big-text style, the default notification sound and auto-cancel.
 */
package cn.com.jallatec.atlas

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import cn.com.jallatec.module_base.PushMessageCenter
import com.elvishew.xlog.XLog
import com.eltera.acosdk.push.api.AcoMessage
import com.eltera.acosdk.push.api.AcoMessageReceiver
import com.eltera.acosdk.push.api.Notification
import com.eltera.acosdk.push.api.PushMessage

class AppPushReceiver : AcoMessageReceiver() {

    override fun onMessageReceived(context: Context, message: AcoMessage) {
        super.onMessageReceived(context, message)
        XLog.d("onMessageReceived: $message")
        // onMessageReceived posts no notification itself; it only forwards the message.
        PushMessageCenter.sendMessage(message)
    }

    private val channelId = "atlas auto"
    internal fun sendNotification(context: Context, data: PushMessage) {
        // Converting the millisecond clock to Int keeps only its low 32 bits, so the value can be
        // negative; here it serves only as the PendingIntent request code.
        val notificationId = System.currentTimeMillis().toInt()
        val intent = Intent(context, ui.MainActivity::class.java).apply {
            // Together these flags reuse a running MainActivity, clearing activities above it and
            // delivering these extras to it, instead of starting another copy.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("messageCategory", data.messageCategory)
            putExtra("messageSubcategory", data.messageSubcategory)
            putExtra("content", data.content)
        }
        // Calls made in different milliseconds get different request codes, so FLAG_UPDATE_CURRENT
        // does not overwrite the extras of an earlier pending intent.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context,notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // also, not apply: BigTextStyle has a member apply(NotificationBuilderWithBuilderAccessor).
        val bigTextStyle = NotificationCompat.BigTextStyle().also {
            it.bigText(data.notification?.body)
            it.setBigContentTitle(data.notification?.title)
        }
        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val builder = NotificationCompat.Builder(context,channelId)
            .setContentTitle(data.notification?.title)
            .setContentText(data.notification?.body)
            .setStyle(bigTextStyle)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)

        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Creating a channel whose ID already exists re-registers it rather than adding a second
        // one, so repeating this for each notification is fine.
        val mChannel = NotificationChannel(channelId, "$channelId notification", importance)
        mChannel.setShowBadge(false)
        mNotificationManager.createNotificationChannel(mChannel)
        // The fixed ID 0 makes each notification from this method replace the one it posted
        // before.
        mNotificationManager.notify(0, builder.build())
    }
    fun senNotification(context: Context, notification: Notification,intent: Intent){
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context,System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val bigTextStyle = NotificationCompat.BigTextStyle().also {
            it.bigText(notification.body)
            it.setBigContentTitle(notification.title)
        }
        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val builder = NotificationCompat.Builder(context,"channel")
            .setCategory("DEVICE_REMINDER")
            .setContentTitle(notification.title)
            .setContentText(notification.body)
            .setStyle(bigTextStyle)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)

        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A clock-based ID lets these notifications stack instead of replacing each other, unless
        // two are posted in the same millisecond.
        mNotificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
    }
}
