/*
 * Lists the push delivery platforms a PushMessage can name.
 */
package com.eltera.acosdk.push.api

enum class PushPlatform {
    FCM,
    HCM,
    MQTT,
}
