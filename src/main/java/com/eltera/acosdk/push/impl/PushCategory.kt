/*
 * Two categories: vehicle control and vehicle notification.
 */
package com.eltera.acosdk.push.impl

/**
 * 消息分类
 */
enum class PushCategory {
    VEHICLE_CONTROL, // 远程控制
    VEHICLE_NOTIFICATION
}
