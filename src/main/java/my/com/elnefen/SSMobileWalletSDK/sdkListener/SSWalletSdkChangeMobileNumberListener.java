package my.com.elnefen.SSMobileWalletSDK.sdkListener;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO;

/**
 * Extends SSWalletSdkListener with the OTP step of a mobile number change.
 */
public interface SSWalletSdkChangeMobileNumberListener extends SSWalletSdkListener {

    void shouldPerformOTPValidation(SSOtpModelVO otpModel);
}
