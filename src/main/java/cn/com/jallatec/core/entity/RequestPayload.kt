/*
 * Holds the eight string fields of a request body, each nullable and defaulting to an empty
 * string. The Moshi annotations fix the JSON key names and ask for a generated adapter.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestPayload(
        @Json(name = "appUniqueName") var appUniqueName: String? = "",
        @Json(name = "cipherText") var cipherText: String? = "",
        @Json(name = "language") var language: String? = "",
        @Json(name = "randomId") var randomId: String? = "",
        @Json(name = "salt") var salt: String? = "",
        @Json(name = "timeZone") var timeZone: String? = "",
        @Json(name = "timestamp") var timestamp: String? = "",
        @Json(name = "udid") var udid: String? = ""
)
