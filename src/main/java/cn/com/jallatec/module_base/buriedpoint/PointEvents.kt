/*
 * Builds PointEventVO records for insertEvent. Each record is stamped with the device id, the user
 * id, the app version name, the current time in milliseconds and device type 1. The smaller
 * builders pick an action and a data map. The JvmName lets Java callers reach these functions
 * through class PointEventVOKt.
 */
@file:JvmName("PointEventVOKt")

package cn.com.jallatec.module_base.buriedpoint

import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.app.MyContext

import com.huawei.hms.framework.common.PackageUtils

/**
 * With no signed-in user, the user id is an empty string. A non-null data map is copied into a new
 * mutable map.
 */
fun buildEvent(action: String, data: Map<String, String>?): PointEventVO {
    val deviceId = AppViewStore.getInstance().deviceId
    val userId = AppViewStore.getInstance().currentUser()?.userId ?: ""
    return PointEventVO(
        action = action,
        deviceId = deviceId,
        systemVersion = PackageUtils.getVersionName(MyContext.context()),
        uploadDataTime = System.currentTimeMillis(),
        deviceType = 1,
        userId = userId,
        data = data?.toMutableMap()
    )
}

/**
 * Builds the event directly rather than through buildEvent, because its data value is a List<Int>,
 * which a Map<String, String> cannot hold.
 */
inline fun buildPermissionEvent(authId: List<Int>): PointEventVO{
    val deviceId = AppViewStore.getInstance().deviceId
    val userId = AppViewStore.getInstance().currentUser()?.userId ?: ""
    return PointEventVO(
        action = BuriedPointAction.MY_REQ_SYSTEM_AUTH,
        deviceId = deviceId,
        systemVersion = PackageUtils.getVersionName(MyContext.context()),
        uploadDataTime = System.currentTimeMillis(),
        deviceType = 1,
        userId = userId,
        data = mutableMapOf("authId" to authId)
    )
}


/**
 * @param functionsId 功能Id
 * @param isOn true:开启 false:关闭
 */
inline fun buildRvcEvent(functionsId: String, isOn: Boolean): PointEventVO{
    // The switch state is sent as text: true as 1, false as 0.
    val value = if (isOn) "1" else "0"
    return buildEvent(BuriedPointAction.Click_Remote_Control, mutableMapOf("functionsId" to functionsId,"setValue" to value))
}


/**
 * 分享动作的埋点信息
 * @param sharePlatform 分享平台
 * @param pageUrl 分享页面链接
 * @param shareType 分享子类型
 */
fun buildShareEvent(sharePlatform: String, pageUrl: String, shareType: String): PointEventVO{
    // isSuccess is always 1 here.
    val data = mutableMapOf(
        "sharePlatform" to sharePlatform,
        "pageUrl" to pageUrl,
        "shareType" to shareType,
        "isSuccess" to "1",
    )
    return buildEvent(BuriedPointAction.APP_ACTION_SHARE, data)
}

/**
 * 功能使用时长埋点信息
 * @param func_id 功能Id
 * @param startTime 开始时间，长整型（毫秒）
 * @param endTime 结束时间，长整型（毫秒）
 */
fun buildUseTimeEvent(func_id: String,  startTime: Long, endTime: Long): PointEventVO? {
    val useTime = endTime - startTime
    // Spans of one second or less, including negative ones, give null, which insertEvent ignores.
    // For example, 5000 to 6000 gives 1000 and null, while 5000 to 6500 gives useTime 1500.
    if (useTime <= 1000) return null
    val data = mutableMapOf(
        "func_id" to func_id,
        "startTime" to startTime.toString(),
        "endTime" to endTime.toString(),
        "useTime" to useTime.toString()
    )
    return buildEvent(BuriedPointAction.Fun_Use_Time, data)
}
