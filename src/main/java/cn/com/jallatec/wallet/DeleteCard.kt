/*
 * Sends the request body to AtlasApi.unBindCard and returns its payload, or null.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi

suspend fun deleteCard(requestBody: String): String? {
    val response = AtlasApi.getInstance().unBindCard(requestBody)

    return response?.payload
}
