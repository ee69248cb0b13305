/*
 * Moshi-generated JSON reply with a required code, plus data, message and done that default to
 * null.
 */
package com.eltera.acosdk.core.web

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsResponse(
    val code: Int,
    val data: Any? = null,
    val message: String? = null,
    val done: Boolean? = null
)
