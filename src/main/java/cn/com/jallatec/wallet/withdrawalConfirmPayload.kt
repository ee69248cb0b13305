/*
 * Builds a request body from url carrying amount, charge and the current millisecond timestamp. It
 * sends that body to withdrawalConfirm and returns the response payload; a null url returns null.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi
import cn.com.jallatec.core.payloadCovertRequestBody

internal suspend fun withdrawalConfirmPayload(
    url: String?,
    payload: String?,
    amount: String,
    charge: String
): String? {
    url ?: return null
    val body = url.payloadCovertRequestBody(
        mapOf("amount" to amount, "timestamp" to System.currentTimeMillis().toString(), "withDrawalCharge" to charge), true
    )
    val result = AtlasApi.getInstance().withdrawalConfirm(body)
    return result?.payload
}
