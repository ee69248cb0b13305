/*
 * Sends an OTP, or checks risk status, through AtlasApi and returns the response payload. Unlike
 * the resend lambda, it takes non-null parameters.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO

internal class SendOtpLambda(
    private val otpData: SSOtpModelVO,
    private val manager: WalletManager
) : suspend (String, String) -> String? {
    override suspend fun invoke(
        payload: String,
        action: String
    ): String? {
        // The risk-status check action skips the OTP-type routing entirely.
        return if (action == "/walletuser/riskProfileAssessment/checkStatus") AtlasApi.getInstance().checkRiskStatus(payload)?.payload
        else {
            when (otpData.otp?.otpType) {
                // Mobile-number change and forgotten CDCVM PIN go to the authenticated send
                // endpoint. Other OTP types, and a null type, fall through to sendWalletOtp.
                SSMobileWalletCoreEnumType.OtpType.OtpTypeChangeMobileNo,
                SSMobileWalletCoreEnumType.OtpType.OtpTypeForgotCdcvmPin ->
                    AtlasApi.getInstance().sendWalletOtpAuthAfter(payload)
                SSMobileWalletCoreEnumType.OtpType.OtpTypeLogin,
                SSMobileWalletCoreEnumType.OtpType.OtpTypeLoginSwitchDevice -> {
                    // Login OTP types set manager.hasLogin before the send request is made.
                    manager.hasLogin = true
                    AtlasApi.getInstance().sendWalletOtp(payload)
                }
                else -> AtlasApi.getInstance().sendWalletOtp(payload)
            }?.payload
        }
    }
}
