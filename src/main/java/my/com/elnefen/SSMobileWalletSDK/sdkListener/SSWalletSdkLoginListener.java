package my.com.elnefen.SSMobileWalletSDK.sdkListener;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO;

/**
 * Extends SSWalletSdkListener; the SDK asks for the OTP step through shouldPerformOTPValidation.
 */
public interface SSWalletSdkLoginListener extends SSWalletSdkListener {

    void shouldPerformOTPValidation(SSOtpModelVO otpModel);
}
