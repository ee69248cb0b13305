/*
 * Sends the request body to AtlasApi.supplementLimit and returns the response payload, or null.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi

suspend fun changeConfigureSupCard(requestBody: String): String? {
    val response = AtlasApi.getInstance().supplementLimit(requestBody)

    return response?.payload
}
