/*
 * Returns the payload of the API withdrawal call for url, or null.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi

internal suspend fun withdrawalPayload(url: String, payload: String?): String? {
    val result = AtlasApi.getInstance().withdrawal(url)
    return result?.payload
}
