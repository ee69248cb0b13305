/*
 * Moshi-generated JSON model pairing an API name with an optional parameter map.
 */
package com.eltera.acosdk.core.web

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsRequest(
    val apiName: String,
    val params: Map<String, Any>?
)
