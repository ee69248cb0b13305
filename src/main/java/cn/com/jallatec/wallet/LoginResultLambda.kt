/*
 * Forwards a login-flow payload to AtlasApi and returns the response payload. The risk-status
 * check action goes to checkRiskStatus, and every other action goes to walletLogin with the stored
 * id added under mobilePhone.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi
import cn.com.jallatec.core.payloadCovertRequestBody

internal class LoginResultLambda(private val id: String) : suspend (String?, String?) -> String? {
    override suspend fun invoke(
        payload: String?,
        action: String?
    ): String? {
        // A null payload returns null without any network call.
        if (payload == null) {
            return null
        } else {
            val resp =
                if (action == "/walletuser/riskProfileAssessment/checkStatus")
                    AtlasApi.getInstance()
                        .checkRiskStatus(payload)
                else AtlasApi.getInstance()
                    .walletLogin(payload.payloadCovertRequestBody(mapOf("mobilePhone" to id)))

            return resp?.payload
        }
    }
}
