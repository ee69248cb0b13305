// Stand-in for Aliyun push com.alibaba.sdk.android.push.MessageReceiver (not served by any
// registry here). No Aliyun channel delivers broadcasts here, so onReceive has nothing to
// dispatch; the callbacks run only when called directly.
package com.alibaba.sdk.android.push;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/**
 * Base for push receivers: subclasses implement the abstract notification and message callbacks,
 * and the in-app, show and without-show hooks do nothing unless overridden. Here onReceive
 * dispatches nothing, whereas Aliyun's receiver turns each push broadcast into one of these calls.
 */
public abstract class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    protected abstract void onNotification(Context context, String title, String summary,
                                           Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary,
                                                              String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType,
                                               String openActivity, String openUrl) {
    }

    protected void onNotificationShow(Context context, String title, String summary,
                                      Map<String, String> extraMap) {
    }

    protected void onNotificationReceivedWithoutShow(Context context, String title, String summary,
                                                     Map<String, String> extraMap, int openType,
                                                     String openActivity, String openUrl) {
    }

    /** A plain notification with the title and summary found under "title" and "summary". */
    @SuppressWarnings("deprecation")
    public Notification customNotificationUI(Context context, Map<String, String> extraMap) {
        String title = extraMap == null ? null : extraMap.get("title");
        String summary = extraMap == null ? null : extraMap.get("summary");
        return new Notification.Builder(context)
                .setContentTitle(title)
                .setContentText(summary)
                .setSmallIcon(context.getApplicationInfo().icon)
                .build();
    }
}
