/*
 * Sends the request body to initWalletAccount for /init or to reInitWalletAccount for
 * /refreshInit, and returns the payload.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.entity.ServicesResp
import cn.com.jallatec.core.network.AtlasApi

suspend fun initAccount(requestBody: String, api: String): String? {
    // Any other api path returns null without a request.
    val response: ServicesResp? = when (api) {
        "/init" -> AtlasApi.getInstance().initWalletAccount(requestBody)

        "/refreshInit" -> AtlasApi.getInstance().reInitWalletAccount(requestBody)

        else -> return null
    }

    return response?.payload
}
