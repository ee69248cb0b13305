/*
 * Carries a code and message; absent JSON keys keep 0 and an empty string.
 */
package cn.com.jallatec.core.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FPResult(
    var code: Int = 0,
    var msg: String? = ""
)
