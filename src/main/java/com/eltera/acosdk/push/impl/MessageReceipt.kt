/*
 * Receipt record for one message, converted to JSON by a generated Moshi adapter. Device id and
 * timestamp default when the object is built.
 */
package com.eltera.acosdk.push.impl

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageReceipt(
    val messageId: String,
    val receiptStatus: Int,
    val receiptDesc: String = "",
    val deviceId: String? = DeviceManager.getDeviceId(),
    val timestamp: Long = System.currentTimeMillis()
)
