/*
 * Returns the payload of the API trHistory call for url, or null.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi

internal suspend fun trHistoryPayload(url: String, payload: String?): String? {
    val result = AtlasApi.getInstance().trHistory(url)
    return result?.payload
}
