package my.com.elnefen.SSMobileWalletSDK.sdkListener;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO;

/**
 * Extends SSWalletSdkListener with the top-up status and fee relays and the card-entry cancel.
 */
public interface SSWalletSdkTopUpListener extends SSWalletSdkListener {

    String onSubmitCheckStatusRequest(String request, String path);

    String onSubmitFeeRetrievalRequest(String request, String path);

    void onCancelledCardDetailEntry();

    void shouldPerformOTPValidation(SSResponseVO response);
}
