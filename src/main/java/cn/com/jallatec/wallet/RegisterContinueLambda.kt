/*
 * Sends the risk-status check action to checkRiskStatus and any other action to continueRegister,
 * then returns the response payload.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi
import kotlin.jvm.internal.Ref

internal class RegisterContinueLambda(
    private val isLoading: Ref.BooleanRef
) : suspend (String?, String?) -> String? {
    override suspend fun invoke(
        payload: String?,
        action: String?
    ): String? {
        // This is set before the request so that RegisterContinueObserver, which shares this Ref,
        // will not cancel the waiting continuation.
        isLoading.element = true
        return if (action == "/walletuser/riskProfileAssessment/checkStatus")
            AtlasApi.getInstance().checkRiskStatus(payload)?.payload
        else
            AtlasApi.getInstance().continueRegister(payload)?.payload
    }
}
