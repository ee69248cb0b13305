package my.com.elnefen.SSMobileWalletSDK.sdkListener;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO;

/**
 * Extends SSWalletSdkListener with the CDCVM (PIN) update relay, its cancel and the OTP step.
 */
public interface SSWalletSdkCdcvmListener extends SSWalletSdkListener {

    String onSubmitUpdateCdcvmRequest(String request, String path);

    void onCancelledCdcvm();

    void shouldPerformOTPValidation(SSOtpModelVO otpModel);
}
