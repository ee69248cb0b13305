package com.eltera.acosdk.push.impl

import com.eltera.acosdk.push.api.PushPlatform

/**
 * Supplies the push token together with the platform it was issued for.
 */
internal interface PushTokenProvider {
    /** Null when no token could be obtained. */
    suspend fun getToken(): String?
    val channel: PushPlatform
}
