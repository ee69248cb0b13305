/*
 * Suspending contract for app version checks, shipping address lookup and refresh, and calendar
 * sync for a possibly null user id.
 */
package cn.com.jallatec.module_base.service

import cn.com.jallatec.module_base.entity.AppUpdateInfo
import cn.com.jallatec.module_base.entity.ShippingAddress

interface InfoService {

    suspend fun checkAppVersion(): Pair<Int, AppUpdateInfo?>?

    suspend fun defaultAddress(): ShippingAddress?

    suspend fun addressInfo(id: String): ShippingAddress?

    suspend fun syncSystemCalendar(userId: String?)

    suspend fun refreshAddress()
}
