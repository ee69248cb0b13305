package cn.com.jallatec.module_base.entity

import com.squareup.moshi.Json

/**
 * The articles of one information category; typeName is filled in by the app from the category
 * list.
 */
data class DiscoverInfoListByType(
    @Json(name = "typeId") val typeId: String = "",
    @Json(name = "typeName") var typeName: String = "",
    @Json(name = "articles") val articles: List<Articles?>? = null
)
