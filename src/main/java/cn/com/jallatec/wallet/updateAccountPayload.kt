/*
 * Chooses one of three profile API calls by the payload path, passes url to it and returns the
 * response payload.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi

internal suspend fun updateAccountPayload(url: String?, payload: String?): String? {
    // A null payload, like an unmatched one, returns null before any call.
    payload ?: return null
    val result = when (payload) {
        "/walletuser/riskProfileAssessment/checkStatus" -> {
            AtlasApi.getInstance().checkRiskStatus(url)
        }
        "/walletuser/validateProfile" -> {
            AtlasApi.getInstance().validateProfile(url)
        }
        "/walletuser/resubmitProfile" -> {
            AtlasApi.getInstance().reValidateProfile(url)
        }
        else -> null
    }
    return result?.payload
}
