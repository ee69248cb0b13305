/*
 * Callback that receives a notification's content as a MessageEntity.
 */
package com.wb.first.watchbletool;

import com.wb.first.watchbletool.bean.MessageEntity;

/**
 * 通知栏信息回调
 */
public interface NotificationCallback {

    void onNotificationMessage(MessageEntity messageEntity);
}
