/*
 * Holds a push or in-app message decoded by Moshi; every field is nullable and defaults to null,
 * so any key may be absent.
 */
package com.eltera.acosdk.push.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TempMessage(
    val notification: Notification? = null,
    val inAppMsg: Notification? = null,
    val content: Map<String, Any>? = null,
    val messageCategory: String? = null,
    val messageSubcategory: String? = null,
    val messageId: String? = null,
    val timestamp: Long? = null,
)
