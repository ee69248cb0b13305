/*
 * Builds the base request headers, with the version fields read from the installed app on each
 * call. AcoApi.getHeaders merges device headers over this map.
 */
package cn.com.jallatec.module_base.api

import android.os.Build
import com.blankj.utilcode.util.AppUtils

object Header {
    fun buildHeader() = mapOf(
        Pair("X-AGENT-TYPE", "android"),
        Pair("Accept-Language", "en"),
        Pair("APP-NAME", "Atlas Auto"),
        Pair("Version-Name", AppUtils.getAppVersionName()),
        Pair("Version-Code", AppUtils.getAppVersionCode().toString()),
        Pair("Connection", "close"),
        Pair("X-APP-ID", "atlas"),
        Pair("X-AGENT-VERSION", Build.VERSION.SDK_INT.toString()),
        Pair("Content-Type", "application/json"),
    )
}
