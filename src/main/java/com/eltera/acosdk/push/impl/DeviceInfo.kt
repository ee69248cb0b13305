/*
 * Describes this device for serialization by both Moshi and kotlinx.serialization. Brand, model
 * and OS release default from Build, and uniquelyId defaults to the secure Android ID read through
 * AcoMobileSdk.application. installId defaults to a fresh random value.
 */
package com.eltera.acosdk.push.impl

import android.os.Build
import android.provider.Settings
import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.push.api.PushPlatform
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Defaults are evaluated per construction, so omitting installId gives each instance a new value.
 * deviceId is the only mutable field.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class DeviceInfo(
    val deviceToken: String? = null,
    val appVersion: String = "",
    val appVersionCode: Int = 0,
    val deviceSystem: String = "Android",
    val deviceBrand: String? = Build.BRAND,
    val deviceModel: String? = Build.MODEL,
    val deviceSystemVersion: String? = Build.VERSION.RELEASE,
    val deviceMac: String? = null,
    val country: String? = null,
    val lang: String? = null,
    val fingerprintId: String? = null,
    val hardwareId: String? = null,
    val uniquelyId: String = Settings.Secure.getString(AcoMobileSdk.application.contentResolver, Settings.Secure.ANDROID_ID),
    val installId: String = randomAlphanumeric(),
    val channel: PushPlatform? = null,
    var deviceId: String? = null
) {
    companion object {
        fun randomAlphanumeric(length: Int = 32): String {
            val pool = ('A'..'Z') + ('a'..'z') + ('0'..'9')
            // Each of the 32 characters is drawn independently from the 62-symbol pool.
            return buildString(length) { repeat(length) { append(pool.random()) } }
        }
    }
}
