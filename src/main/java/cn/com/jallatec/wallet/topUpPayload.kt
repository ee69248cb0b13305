/*
 * Builds a request body from url with the formatted amount and the current millisecond timestamp.
 * It then sends that body to checkStatusAfter or topUp, chosen by the payload path, and returns
 * the response payload.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi
import cn.com.jallatec.core.payloadCovertRequestBody
import java.math.BigDecimal
import java.math.RoundingMode

internal suspend fun topUpPayload(url: String?, payload: String?, amount: Long): String? {
    url ?: return null
    val bd = BigDecimal.valueOf(amount)
    // amount is given in cents; format it with two decimals
    val formatAmount = bd.divide(100.toBigDecimal(), 2, RoundingMode.HALF_EVEN).setScale(2).toString()
    val timeStamp = System.currentTimeMillis().toString()
    val body = url.payloadCovertRequestBody(mapOf("amount" to formatAmount, "timestamp" to timeStamp), true)
    val result = when (payload) {
        "/transaction/topup/checkStatus" -> {
            AtlasApi.getInstance().checkStatusAfter(body)
        }
        "/transaction/topup/do" -> {
            AtlasApi.getInstance().topUp(body)
        }
        else -> null
    }
    return result?.payload
}
