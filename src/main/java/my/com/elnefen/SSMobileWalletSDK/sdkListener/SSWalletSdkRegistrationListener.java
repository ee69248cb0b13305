package my.com.elnefen.SSMobileWalletSDK.sdkListener;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO;

/**
 * Registration runs the profile validation too, so it extends SSWalletSdkProfileValidationListener and adds the OTP step.
 */
public interface SSWalletSdkRegistrationListener extends SSWalletSdkProfileValidationListener {

    void shouldPerformOTPValidation(SSOtpModelVO otpModel);
}
