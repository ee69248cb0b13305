/*
 * Response envelope whose isSuccess is fixed at construction from code 200.
 */
package com.eltera.acosdk.core.api

import com.squareup.moshi.JsonClass

/**
 *  base response
 */

@JsonClass(generateAdapter = true)
class ApiResult<out T>(
    var code : Int,
    var msg : String?,
    val data: T?
) {
    val isSuccess = code == 200
}
