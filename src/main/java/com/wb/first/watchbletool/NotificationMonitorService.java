/*
 * Listens for posted notifications, filters and normalises them, and forwards them as JSON
 * messages through WatchBle's server messenger. A notification that has a package, title and text
 * must pass WatchBle's app filter. Its package is then collapsed by ByteUtil.convertPakageName,
 * and a messaging-app notification is dropped if its text matches a recent one. Dialer
 * notifications are routed by WatchBle's shared currentPhoneState and lastPhone. A ringing state
 * sends a call message and stores the caller, other non-idle states are dropped, and the idle
 * state reports a missed call.
 */
package com.wb.first.watchbletool;

import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.wb.first.watchbletool.bean.Message;
import com.wb.first.watchbletool.bean.MessageEntity;

import java.util.LinkedList;

public class NotificationMonitorService extends NotificationListenerService {

    /**
     * Holds up to five recent messaging-app texts, oldest first. Only the messaging path reads or
     * writes it.
     */
    LinkedList<String> lastText = new LinkedList<>();

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String pkg = sbn.getPackageName();
        Bundle extras = sbn.getNotification().extras;
        String title = extras.getString(Notification.EXTRA_TITLE);
        CharSequence desTmp = extras.getCharSequence(Notification.EXTRA_TEXT);//消息内容

        if (desTmp != null) {
            String text = desTmp.toString();

            WatchBleLog.logD(String.format("通知栏：%s,%s,%s", pkg, title, text));
            // Notifications missing a package, title or text are logged but not forwarded.
            if (!TextUtils.isEmpty(pkg) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(text)) {
                //判断是否接收此消息,自定义抛弃
                if (!WatchBle.getInstance().isWatchApp(pkg)) {
                    WatchBleLog.logW("过滤不是手表监听数据的应用 = " + pkg);
                    return;
                }

                // From here on, pkg is the collapsed name: messaging apps end in "mms" and call
                // apps become "com.dialer".
                pkg = ByteUtil.convertPakageName(pkg);
                if (isSms(pkg)) {//判断消息过滤
                    // A text already in the list is dropped as a repeat, so the same SMS posted
                    // twice in a row is forwarded once. A new text is appended, and the oldest is
                    // evicted once the list exceeds five.
                    if (lastText.contains(text)) {
                        return;
                    } else {
                        lastText.add(text);
                        if (lastText.size() > 5) {
                            lastText.removeFirst();
                        }
                    }
                }

                MessageEntity entity = new MessageEntity();
                entity.setPkg(pkg);
                entity.setTitle(title);
                entity.setText(text);
                // Type 2 marks ordinary notifications; only the ringing-call entity below uses
                // type 1.
                entity.setType(2);
                entity.setPost(true);
                if ("com.dialer".equals(pkg)) {
                    // The ringing branch sends two messages, both carrying the notification title
                    // as the caller: a WHAT_CALL message, then a type-1 WHAT_MESSAGE entity.
                    if (WatchBle.getInstance().currentPhoneState == TelephonyManager.CALL_STATE_RINGING) {//来电话
                        //过滤来电,
                        WatchBle.sendMessage(WatchBle.getInstance().serverMessenger, Constants.WHAT_CALL, new Message(Constants.WHAT_CALL, title, getString(R.string.laidian)).toJson());

                        // The caller is kept so that a later idle-state dialer notification can
                        // report it as missed.
                        WatchBle.getInstance().lastPhone = title;
                        MessageEntity callEntity = new MessageEntity();
                        callEntity.setPkg("com.dialer");
                        callEntity.setTitle(title);
                        callEntity.setText(getString(R.string.laidian));
                        callEntity.setType(1);
                        callEntity.setPost(true);
                        WatchBle.getInstance().currentPhoneState = -1;//避免在同一个通知里发几次广播的接收，在收到广播后就重置状态，直到下次通知进来
                        WatchBle.sendMessage(WatchBle.getInstance().serverMessenger, Constants.WHAT_MESSAGE, new Message((byte) 2, callEntity).toJson());
                        return;
                    } else if (WatchBle.getInstance().currentPhoneState != TelephonyManager.CALL_STATE_IDLE) {//非空闲状态不发送
                        return;
                    } else {//拒接电话 或者未接来电
                        // In the idle state the notification is reported as a missed or rejected
                        // call under the stored caller, or under the notification's own title if no
                        // ringing notification came first.
                        entity.setType(2);
                        if (WatchBle.getInstance().lastPhone != null) {
                            entity.setTitle(WatchBle.getInstance().lastPhone);
                        }
                        entity.setText(getString(R.string.weijielaidian));
                        WatchBle.getInstance().lastPhone = null;
                        WatchBle.getInstance().currentPhoneState = -1;//避免在同一个通知里发几次广播的接收，在收到广播后就重置状态，直到下次通知进来
                    }
                }

                // Non-dialer notifications and the idle dialer case both reach this single send.
                WatchBle.sendMessage(WatchBle.getInstance().serverMessenger, Constants.WHAT_MESSAGE, new Message((byte) 2, entity).toJson());
            }
        }
    }

    /**
     * Removals are ignored, so dismissing a notification sends nothing.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    /**
     * Matches the collapsed "com.mms" and any other package that starts with "com" and ends with
     * "mms".
     */
    private boolean isSms(String pkg) {
        if (pkg.startsWith("com") && pkg.endsWith("mms")) {
            return true;
        }
        return false;
    }
}
