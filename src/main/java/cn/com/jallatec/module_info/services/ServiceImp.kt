/*
 * Implements InfoService by passing calendar sync to CalendarSyncManager and address lookups to a
 * new AddressModel on each call, while working out the app update state itself. checkAppVersion
 * asks UserModel for resource versions, looks only at the first entry's first version, then checks
 * the whitelist and the blacklist in that order.
 */
package cn.com.jallatec.module_info.services

import cn.com.jallatec.module_base.entity.AppUpdateInfo
import cn.com.jallatec.module_base.entity.ShippingAddress
import cn.com.jallatec.module_base.service.InfoService
import cn.com.jallatec.module_info.model.AddressModel
import cn.com.jallatec.module_info.model.UserModel
import cn.com.jallatec.module_info.utils.CalendarSyncManager
import com.blankj.utilcode.util.AppUtils

/**
 * 信息设置相关实现类
 */
class ServiceImp :InfoService {
    override suspend fun syncSystemCalendar(userId: String?) {
        CalendarSyncManager.instance.syncSystemCalendar(userId)
    }

    /**
     * Returns null when there is no update, otherwise a code and info pair: 0 for a forced upgrade
     * when the current version is not whitelisted, -1 when it is blacklisted, and 1 for an
     * ordinary update. The whitelist step runs first, so a version that is both non-whitelisted
     * and blacklisted gets 0. Example: isUpgrade true, whiteList ["1.2.0"], current "1.1.0" gives
     * (0, info).
     */
    override suspend fun checkAppVersion(): Pair<Int, AppUpdateInfo?>? {
        //只取第一个数据来比较
        val newVersionsList = UserModel.instance.getResourceVersion("2,", AppUtils.getAppVersionName().toString())
        // A null or empty list, an empty versionList or a false isUpdated flag all mean no update.
        if (newVersionsList.isNullOrEmpty() ||  newVersionsList[0].versionList.isEmpty() || !newVersionsList[0].isUpdated) {
            return null
        } else {
            val versionBean = newVersionsList[0].versionList[0]
            if (versionBean.isUpgrade) {
                // 当前版本不在白名单中时直接返回 0
                val white = versionBean.whiteList.firstOrNull {
                     it == AppUtils.getAppVersionName()
                }
                if (white == null) {
                    return Pair(0, AppUpdateInfo(versionBean.version, versionBean.content))
                }
            }
            // 当前版本在黑名单中时返回 -1
            val black = UserModel.instance.getVersionBlackList()
            // A null or empty blacklist skips this step, so the result falls through to code 1.
            if (!black.isNullOrEmpty() && black.contains(AppUtils.getAppVersionName())) {
                return Pair(-1, null)
            }
            return Pair(1, AppUpdateInfo(versionBean.version, versionBean.content))
        }
    }

    override suspend fun defaultAddress(): ShippingAddress? {
        return AddressModel().defaultAddress()
    }

    override suspend fun addressInfo(id: String): ShippingAddress? {
        return AddressModel().addressInfo(id)
    }

    /**
     * Repeats the default address lookup and discards the returned address.
     */
    override suspend fun refreshAddress() {
        AddressModel().defaultAddress()
    }
}
