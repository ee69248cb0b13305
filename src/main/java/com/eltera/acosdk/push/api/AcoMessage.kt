/*
 * Push payload with an optional notification, content and category labels. It is parcelable for
 * intents and serialisable with Moshi through a generated adapter.
 */
package com.eltera.acosdk.push.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AcoMessage(
    val notification: Notification? = null,
    val content: String? = null,
    val messageCategory: String? = null,
    val messageSubcategory: String? = null
) : Parcelable
