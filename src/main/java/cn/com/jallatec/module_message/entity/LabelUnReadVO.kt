package cn.com.jallatec.module_message.entity

import com.squareup.moshi.Json

/**
 * Unread count keyed by labelName: the message centre's badges read the count under that name.
 */
data class LabelUnReadVO(
    @Json(name = "labelId")
    var labelId: String? = "",
    @Json(name = "labelName")
    var labelName: String? = "",
    @Json(name = "count")
    var count: Int? = 0
)
