/*
 * Sends the request body to AtlasApi.retrieveSpendingLimitDetails and returns the response
 * payload, or null.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi

suspend fun getWalletLimit(requestBody: String): String? {
    val response = AtlasApi.getInstance().retrieveSpendingLimitDetails(requestBody)

    return response?.payload
}
