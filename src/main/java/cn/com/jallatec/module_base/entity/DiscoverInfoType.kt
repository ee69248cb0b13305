package cn.com.jallatec.module_base.entity

import com.squareup.moshi.Json

/**
 * An information category; a category with children is shown as a row of its sub-categories.
 */
data class DiscoverInfoType(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "childList") val childList: List<DiscoverInfoType>? = null
)
