/*
 * Response model with a required integer code, and optional data and message that default to null.
 */
package cn.com.jallatec.core.web.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsResponse(
    val code: Int,
    val data: Any? = null,
    val message: String? = null
)
