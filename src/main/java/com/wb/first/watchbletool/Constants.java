/*
 * Fixed values shared across the watch link: message-type codes passed to WatchBle.sendMessage,
 * the GATT service and data characteristic UUIDs, and the runtime permissions the app requires.
 */
package com.wb.first.watchbletool;

import android.Manifest;

import java.util.UUID;

/**
 * 定义一些常量
 */
public final class Constants {

    //发送数据 type
    public static final int WHAT_MESSAGE = 1;//发送短信
    /**
     * NotificationMonitorService sends this code for a ringing-call notification, ahead of a
     * WHAT_MESSAGE entity.
     */
    public static final int WHAT_CALL = 2;//来电
    public static final int WHAT_BIND = 3;//绑定连接

    // 服务UUID
    public static UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    // 特征UUID 数据传输/发短信
    public static UUID MESSAGE_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    //限制权限
    public static final String[] PERMISSION_MUST = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_CONTACTS
    };
}
