/*
 * Sends the request body to AtlasApi.logOut and returns the response payload, or null.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi

suspend fun logOut(requestBody: String): String? {
    val response = AtlasApi.getInstance().logOut(requestBody)

    return response?.payload
}
