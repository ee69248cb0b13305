/*
 * Calls checkStatusBefore with url only when payload is the top-up checkStatus path. Any other
 * payload returns null without a request.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi

internal suspend fun topUpCheckPayload(url: String?, payload: String?): String? {
    val result = when (payload) {
        "/transaction/topup/checkStatus" -> {
            AtlasApi.getInstance().checkStatusBefore(url)
        }
        else -> null
    }
    return result?.payload
}
