/*
 * Parcelable topic that Moshi reads from JSON; each field is nullable and defaults to empty or
 * zero.
 */
package cn.com.jallatec.module_base.entity

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserTopic(
    @Json(name = "topicId") var topicId: String? = "",
    @Json(name = "topicName") var topicName: String? = "",
    @Json(name = "topicSort") var topicSort: Int? = 0
) : Parcelable
