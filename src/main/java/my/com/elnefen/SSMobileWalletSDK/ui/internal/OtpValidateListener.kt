package my.com.elnefen.SSMobileWalletSDK.ui.internal

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO

/**
 * Told by the OTP screen ([WalletSdkOTPActivity]) when the entered OTP was validated.
 */
fun interface OtpValidateListener {
    fun otpValidateSucceeded(response: SSOtpModelVO)
}
