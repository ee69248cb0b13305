/*
 * Sends a PIN-related request body to AtlasApi.requestOtp or setPin, chosen by exact match on the
 * api path, and returns the response payload.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.entity.ServicesResp
import cn.com.jallatec.core.network.AtlasApi

suspend fun changePin(requestBody: String?, api: String): String? {
    if (requestBody == null) return null

    // A null body or any other api path returns null without a network call.
    val response: ServicesResp? = when (api) {
        "/otp/request" -> AtlasApi.getInstance().requestOtp(requestBody)

        "/walletuser/updateCdcvm" -> AtlasApi.getInstance().setPin(requestBody)

        else -> return null
    }

    return response?.payload
}
