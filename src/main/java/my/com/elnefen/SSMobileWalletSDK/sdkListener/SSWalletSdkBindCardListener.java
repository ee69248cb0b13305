package my.com.elnefen.SSMobileWalletSDK.sdkListener;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO;

/**
 * Extends SSWalletSdkListener with the bind-card status relay, the OTP step and the card-entry cancel.
 */
public interface SSWalletSdkBindCardListener extends SSWalletSdkListener {

    String onSubmitBindCardCheckStatusRequest(String request, String path);

    void shouldPerformOTPValidation(SSResponseVO response);

    void onCancelledCardDetailEntry();
}
