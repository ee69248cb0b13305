/*
 * Builds the fixed header map sent with push API requests. Each value that needs a lookup is
 * computed once per instance and reused on every getHeaders call.
 */
package com.eltera.acosdk.push.impl

import android.content.res.Resources
import android.os.Build

import com.eltera.acosdk.common.network.HeaderProvider
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.push.api.AcoPush

class PushHeaderProvider : HeaderProvider {

    /**
     * If "config_os_brand" is absent, getIdentifier returns 0 and getString throws; that failure,
     * like any other, yields "Android". Only the value "harmony" maps to HarmonyOS.
     */
    private val system by lazy {
        try {
            val brandStringResource = Resources.getSystem()
                .getIdentifier("config_os_brand", "string", "android")
            val brand = AcoPush.application.getString(brandStringResource)

            when (brand) {
                "harmony" -> "HarmonyOS"
                else -> "Android"
            }
        } catch (e: Throwable) {
            "Android"
        }
    }

    private val packageInfo by lazy {
        AcoMobileSdk.application.run {
            packageManager.getPackageInfo(packageName, 0)
        }
    }

    private val config by lazy {
        AcoMobileSdk.acoMobileSdkConfig
    }

    /**
     * A null versionName is sent as an empty string, and a null equipmentType falls back to appId;
     * longVersionCode needs API 28.
     */
    override fun getHeaders(): Map<String, String> {
        return mapOf(
            "X-AGENT-TYPE" to system,
            "ACCEPT-LANGUAGE" to config.local.language,
            "VERSION-NAME" to (packageInfo.versionName
                ?: ""),
            "VERSION-CODE" to packageInfo.longVersionCode.toString(),
            "X-EQUIPMENT-TYPE" to (config.equipmentType ?: config.appId),
            "X-EQUIPMENT-BRAND" to Build.BRAND,
            "X-EQUIPMENT-MODEL" to Build.MODEL,
            "X-EQUIPMENT-OS-VERSION" to Build.VERSION.RELEASE,
            "X-AGENT-VERSION" to Build.VERSION.SDK_INT.toString(),
            "Content-Type" to "application/json",
            "CLIENT-ID" to config.clientId,
            "TENANT-ID" to config.appId,
            "APP-NAME" to config.appName
        )
    }
}
