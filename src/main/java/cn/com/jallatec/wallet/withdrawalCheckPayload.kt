/*
 * Returns the payload of the API withdrawalCheck call for url, or null.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi

internal suspend fun withdrawalCheckPayload(url: String, payload: String?): String? {
    val result = AtlasApi.getInstance().withdrawalCheck(url)
    return result?.payload
}
