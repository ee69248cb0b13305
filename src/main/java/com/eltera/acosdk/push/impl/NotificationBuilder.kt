/*
 * Turns an AcoMessage into a NotificationCompat.Builder for a given channel. buildNotificationInfo
 * picks the icon, mirrors title and body into BigTextStyle, and attaches the intent built by
 * createContentIntent. That intent opens the app's custom open-action activity when
 * isActionRegistered finds one, otherwise the launcher activity. Either way it carries the content
 * and category extras.
 */
package com.eltera.acosdk.push.impl

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.push.api.AcoMessage
import com.eltera.acosdk.push.api.AcoPush

class NotificationBuilder {
    private val openNotificationAction = "com.aco.notification.open"

    fun buildNotificationInfo(acoMessage: AcoMessage, channelId: String): NotificationCompat.Builder {
        val intent = createContentIntent(acoMessage)
        // A value of 0 means the manifest key is absent, so the app's own icon is used.
        var icon = AcoMobileSdk.manifestData.getInt(
            "com.google.firebase.messaging.default_notification_icon",
            0,
        )
        if (icon == 0) {
            icon = AcoPush.application.applicationInfo.icon
        }
        // also, not apply: BigTextStyle has a member apply(NotificationBuilderWithBuilderAccessor).
        val notificationStyle = NotificationCompat.BigTextStyle().also {
            // acoMessage.notification must be non-null; each !! here throws otherwise.
            it.bigText(acoMessage.notification!!.body)
            it.setBigContentTitle(acoMessage.notification!!.title)
        }
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        return NotificationCompat.Builder(AcoPush.application, channelId)
            .setCategory("DEVICE_REMINDER")
            .setSmallIcon(icon)
            .setContentTitle(acoMessage.notification!!.title)
            .setContentText(acoMessage.notification!!.body)
            .setStyle(notificationStyle)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(intent)
    }

    private fun createContentIntent(acoMessage: AcoMessage): PendingIntent {
        // The millisecond clock cut to Int varies per call. Distinct request codes keep
        // notifications from sharing one PendingIntent whose extras FLAG_UPDATE_CURRENT would
        // overwrite.
        val requestCode = System.currentTimeMillis().toInt()
        val packageName = AcoPush.application.packageName
        val packageManager = AcoPush.application.packageManager
        val notificationIntent: Intent = if (isActionRegistered(AcoPush.application)) {
            Intent(openNotificationAction).apply {
                setPackage(packageName)
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("content", acoMessage.content)
                putExtra("messageCategory", acoMessage.messageCategory)
                putExtra("messageSubcategory", acoMessage.messageSubcategory)
            }
        } else {
            // A launcher activity is required; a null launch intent makes the !! throw.
            packageManager.getLaunchIntentForPackage(packageName)!!.apply {
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("content", acoMessage.content)
                putExtra("messageCategory", acoMessage.messageCategory)
                putExtra("messageSubcategory", acoMessage.messageSubcategory)
            }
        }
        return PendingIntent.getActivity(
            AcoPush.application,
            requestCode,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    /**
     * 检查是否注册了自定义跳转
     */
    private fun isActionRegistered(context: Context): Boolean {
        val pm = context.packageManager
        val intent = Intent(openNotificationAction).apply {
            setPackage(context.packageName)
        }
        // Only activities in this package that handle the action with the DEFAULT category are
        // counted.
        val activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return activities.isNotEmpty()
    }
}
