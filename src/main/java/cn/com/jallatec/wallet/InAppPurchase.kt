/*
 * Builds a pay request body from the amount, order id, pay type and current millisecond time
 * through wsk.payloadCovertRequestBody, then posts it with AtlasApi.appPay and returns the
 * payload.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.payloadCovertRequestBody
import cn.com.jallatec.core.network.AtlasApi

suspend fun inAppPurchase(
    amount: String,
    orderId: String,
    wsk: String?,
    payType: String
): String? {
    // The body is built on wsk, so a null wsk returns null without any request.
    if (wsk == null) return null
    val payload = wsk.payloadCovertRequestBody(
        mapOf(
            "price" to amount,
            "timestamp" to System.currentTimeMillis().toString(),
            "orderId" to orderId,
            "type" to payType
        ), true
    )
    val response = AtlasApi.getInstance().appPay(payload)

    return response?.payload
}
