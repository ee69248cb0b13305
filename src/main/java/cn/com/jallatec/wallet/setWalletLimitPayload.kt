/*
 * Returns the payload of the API setPendingLimit call for url, or null.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi

internal suspend fun setWalletLimitPayload(url: String, payload: String?): String? {
    val result = AtlasApi.getInstance().setPendingLimit(url)
    return result?.payload
}
