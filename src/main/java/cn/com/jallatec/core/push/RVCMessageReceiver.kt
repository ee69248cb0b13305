package cn.com.jallatec.core.push

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.util.Log
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.blankj.utilcode.util.LogUtils

/**
 * Receives push SDK callbacks. Only payload messages and notification clicks with no action are
 * forwarded to Push. The other callbacks only log, call super, or do nothing.
 */
open class RVCMessageReceiver : MessageReceiver() {
    override fun onNotificationReceivedInApp(
        context: Context?,
        p1: String?,
        p2: String?,
        p3: MutableMap<String, String>?,
        p4: Int,
        p5: String?,
        p6: String?
    ) {
    }

    override fun onNotificationRemoved(context: Context?, p1: String?) {

    }

    override fun onReceive(context: Context?, p1: Intent?) {
        super.onReceive(context, p1)

    }

    override fun onNotification(context: Context?, p1: String?, p2: String?, p3: MutableMap<String, String>?) {
        Log.i("pushNoti", "content:$p2   title:$p1")
    }

    override fun onNotificationShow(
        context: Context?,
        title: String?,
        content: String?,
        p3: MutableMap<String, String>?
    ) {
        LogUtils.i("show")
        super.onNotificationShow(context, title, content, p3)

    }

    override fun customNotificationUI(context: Context?, p1: MutableMap<String, String>?): Notification {
        LogUtils.i("custonNofificatin")

        return super.customNotificationUI(context, p1)
    }

    override fun onNotificationReceivedWithoutShow(
        context: Context?,
        title: String?,
        content: String?,
        p3: MutableMap<String, String>?,
        messageId: Int,
        p5: String?,
        p6: String?
    ) {
        LogUtils.i(" onNotificationReceivedWithoutShow")
        super.onNotificationReceivedWithoutShow(context, title, content, p3, messageId, p5, p6)
    }

    override fun onMessage(context: Context?, message: CPushMessage?) {
        // Only non-null content is logged, since Log.i needs a message.
        message?.also {
            it.content?.let { content -> Log.i("pushMessage", content) }
        }
        // Posted even when message is null, in which case both content and title are null.
        Push.postMessage(PushEvent(message?.content, message?.title))
    }

    override fun onNotificationOpened(p0: Context?, p1: String?, p2: String?, p3: String?) {

    }

    override fun onNotificationClickedWithNoAction(context: Context?, title: String?, content: String?, extras: String?) {
        // extras is forwarded as received and may be null. Title and content are only logged.
        Push.postNotifyClickEvent(PushNotifyEvent(extras))
        LogUtils.i("点击了通知栏", "$title:$content:$extras")
    }
}
