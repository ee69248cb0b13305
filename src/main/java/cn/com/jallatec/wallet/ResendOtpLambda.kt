/*
 * Resends an OTP through AtlasApi and returns the response payload. The endpoint is chosen from
 * the OTP type in otpData, and action is ignored.
 */
package cn.com.jallatec.wallet

import cn.com.jallatec.core.network.AtlasApi
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO

internal class ResendOtpLambda(
    private val otpData: SSOtpModelVO,
    private val manager: WalletManager
) : suspend (String?, String?) -> String? {
    override suspend fun invoke(
        payload: String?,
        action: String?
    ): String? {
        return when (otpData.otp?.otpType) {
            // Mobile-number change and forgotten CDCVM PIN use the authenticated resend endpoint.
            // Other OTP types, and a null type, use resendWalletOtp.
            SSMobileWalletCoreEnumType.OtpType.OtpTypeChangeMobileNo,
            SSMobileWalletCoreEnumType.OtpType.OtpTypeForgotCdcvmPin ->
                AtlasApi.getInstance().reSendWalletOtpAuthAfter(payload)
            SSMobileWalletCoreEnumType.OtpType.OtpTypeLogin,
            SSMobileWalletCoreEnumType.OtpType.OtpTypeLoginSwitchDevice -> {
                // The flag is set before the request, so it stays set even if the resend call
                // throws.
                manager.hasLogin = true
                AtlasApi.getInstance().resendWalletOtp(payload)
            }
            else -> AtlasApi.getInstance().resendWalletOtp(payload)
        }?.payload
    }
}
