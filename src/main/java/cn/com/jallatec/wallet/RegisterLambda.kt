/*
 * Sends the payload to registerWallet, ignores action, and returns the response payload or null.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi

internal class RegisterLambda : suspend (String?, String?) -> String? {
    override suspend fun invoke(
        payload: String?,
        action: String?
    ): String? {
        return AtlasApi.getInstance().registerWallet(payload)?.payload
    }
}
