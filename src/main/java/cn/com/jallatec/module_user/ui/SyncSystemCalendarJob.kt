/*
 * Asks the InfoService to sync the system calendar, then saves the sync time.
 */
package cn.com.jallatec.module_user.ui

import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.service.InfoService
import com.blankj.utilcode.util.SPUtils
import com.xiaojinzi.component.impl.service.ServiceManager

suspend fun syncSystemCalendarJob(userId: String?) {
    ServiceManager.get(InfoService::class.java)?.syncSystemCalendar(userId)
    // This still runs when no service is found, because ?. skips the call.
    SPUtils.getInstance().put("LAST_SYNC_TIME", TimeUtils.getCurTime())
}
