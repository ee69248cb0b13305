/*
 * A Moshi-generated response with five string fields, each defaulting to empty when absent from
 * the JSON.
 */
package cn.com.jallatec.core.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServicesResp(
    val signature: String = "",
    val timestamp: String = "",
    val payload: String = "",
    val msg: String = "",
    val code: String = ""
)
