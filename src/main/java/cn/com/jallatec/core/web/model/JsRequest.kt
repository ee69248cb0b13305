/*
 * Request model with a required API name and an optional parameter map.
 */
package cn.com.jallatec.core.web.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsRequest(
    val apiName: String,
    val param: Map<String, Any>?
)
