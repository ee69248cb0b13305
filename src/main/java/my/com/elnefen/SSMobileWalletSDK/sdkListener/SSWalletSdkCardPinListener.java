package my.com.elnefen.SSMobileWalletSDK.sdkListener;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSOtpModelVO;

/**
 * Extends SSWalletSdkListener with the card PIN update relay, the PIN-entry cancel and the OTP step
 * of a PIN reset.
 */
public interface SSWalletSdkCardPinListener extends SSWalletSdkListener {

    String onSubmitUpdateCardPinRequest(String request, String path);

    void onCancelledCardPinEntry();

    void shouldPerformOTPValidation(SSOtpModelVO otpModel);
}
