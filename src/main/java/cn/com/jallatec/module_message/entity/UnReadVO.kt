package cn.com.jallatec.module_message.entity

import com.squareup.moshi.Json

/**
 * Unread count of one message type from the server; unreadNum is text and may be missing.
 */
data class UnReadVO(
    @Json(name = "actionType")
    var actionType: String? = "",
    @Json(name = "unreadNum")
    var unreadNum: String? = ""
)
