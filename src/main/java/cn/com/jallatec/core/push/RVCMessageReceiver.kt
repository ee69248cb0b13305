/*
 * Receives callbacks from the Alibaba push SDK and turns two of them into app events: pass-through
 * messages go to Push.postMessage, and clicks on notifications with no action go to
 * Push.postNotifyClickEvent. The other callbacks only log, call the parent implementation, or do
 * nothing.
 */
package cn.com.jallatec.core.push

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.util.Log
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.blankj.utilcode.util.LogUtils

open class RVCMessageReceiver : MessageReceiver() {
    override fun onNotificationReceivedInApp(
        context: Context?,
        title: String?,
        summary: String?,
        extraMap: MutableMap<String, String>?,
        openType: Int,
        openActivity: String?,
        openUrl: String?
    ) {
    }

    override fun onNotificationRemoved(context: Context?, messageId: String?) {

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Keeps the parent's handling of the broadcast, since this override adds nothing of its
        // own.
        super.onReceive(context, intent)

    }

    /**
     * Logs only; no event is posted for a received notification.
     */
    override fun onNotification(context: Context?, title: String?, summary: String?, extraMap: MutableMap<String, String>?) {
        Log.i("pushNoti", "content:$summary   title:$title")
    }

    override fun onNotificationShow(
        context: Context?,
        title: String?,
        content: String?,
        extraMap: MutableMap<String, String>?
    ) {
        LogUtils.i("show")
        super.onNotificationShow(context, title, content, extraMap)

    }

    override fun customNotificationUI(context: Context?, extraMap: MutableMap<String, String>?): Notification {
        LogUtils.i("custonNofificatin")

        // Returns the parent's notification unchanged; the override only adds a log line.
        return super.customNotificationUI(context, extraMap)
    }

    override fun onNotificationReceivedWithoutShow(
        context: Context?,
        title: String?,
        content: String?,
        extraMap: MutableMap<String, String>?,
        openType: Int,
        openActivity: String?,
        openUrl: String?
    ) {
        LogUtils.i(" onNotificationReceivedWithoutShow")
        super.onNotificationReceivedWithoutShow(context, title, content, extraMap, openType, openActivity, openUrl)
    }

    override fun onMessage(context: Context?, message: CPushMessage?) {
        message?.also {
            it.content?.let { content -> Log.i("pushMessage", content) }
        }
        // An event is posted even when message is null, in which case both content and title are
        // null.
        Push.postMessage(PushEvent(message?.content, message?.title))
    }

    override fun onNotificationOpened(context: Context?, title: String?, summary: String?, extraMap: String?) {

    }

    override fun onNotificationClickedWithNoAction(context: Context?, title: String?, content: String?, extras: String?) {
        // extras is passed on as the raw string without parsing, so any decoding is left to the
        // collectors of click events.
        Push.postNotifyClickEvent(PushNotifyEvent(extras))
        LogUtils.i("点击了通知栏", "$title:$content:$extras")
    }
}
