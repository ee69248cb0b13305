/*
 * Builds the HTTP headers sent with SDK requests: locale, app version, device details, bearer
 * token, client and tenant ids, app name and a new request id on every call.
 */
package com.eltera.acosdk.rvc.impl

import android.app.Application
import android.os.Build
import com.eltera.acosdk.common.network.HeaderProvider
import com.eltera.acosdk.core.AcoMobileSdk
import java.util.UUID

internal class VehicleHeaderProvider() : HeaderProvider {

    private val packageInfo by lazy {
        val application: Application = AcoMobileSdk.application
        application.packageManager.getPackageInfo(application.packageName, 0)
    }
    private val config by lazy {
        AcoMobileSdk.acoMobileSdkConfig
    }


    override fun getHeaders(): Map<String, String> {

        // A random UUID with its dashes removed, giving 32 hex characters that differ on each
        // call.
        val requestId = UUID.randomUUID().toString().replace("-","")

        // config is captured once by lazy, but the Authorization value reads
        // AcoMobileSdk.acoMobileSdkConfig.userToken on every call; a null equipmentType falls back
        // to appId and a null versionName to an empty string.
        return mapOf(
            "ACCEPT-LANGUAGE" to config.local.language,

            "VERSION-NAME" to (packageInfo.versionName ?: ""),
            "VERSION-CODE" to packageInfo.longVersionCode.toString(),
            "X-EQUIPMENT-TYPE" to (config.equipmentType ?: config.appId),
            "X-EQUIPMENT-BRAND" to Build.BRAND,
            "X-EQUIPMENT-MODEL" to Build.MODEL,
            "X-EQUIPMENT-OS-VERSION" to Build.VERSION.RELEASE,
            "X-AGENT-VERSION" to Build.VERSION.SDK_INT.toString(),

            "Authorization" to "Bearer ${AcoMobileSdk.acoMobileSdkConfig.userToken}",
            "Content-Type" to "application/json",
            "CLIENT-ID" to config.clientId,
            "TENANT-ID" to config.appId,

            "APP-NAME" to config.appName,

            "REQUEST-ID" to requestId,
        )
    }
}
