package cn.com.jallatec.core.push

/**
 * 推送通知栏事件
 * @param ext 点击通知带有的参数
 */
data class PushNotifyEvent(val ext: String?)
