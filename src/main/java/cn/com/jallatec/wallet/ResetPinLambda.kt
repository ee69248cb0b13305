/*
 * Submits the payload to setPin and returns the response payload. A null payload returns null
 * without an API call, and action is ignored.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi

internal class ResetPinLambda : suspend (String?, String?) -> String? {
    override suspend fun invoke(
        payload: String?,
        action: String?
    ): String? {
        return if (payload == null) {
            null
        } else {
            val resp = AtlasApi.getInstance().setPin(payload)
            resp?.payload
        }
    }
}
