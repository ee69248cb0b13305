package my.com.elnefen.SSMobileWalletSDK.sdkListener;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSDuitNowTransferModelVO;

/**
 * Extends SSWalletSdkListener, so implementers also supply whatever that interface declares,
 * besides shouldEnterDetails.
 */
public interface SSWalletSdkDuitNowTransferListener extends SSWalletSdkListener {
    /**
     * Should collect the DuitNow transfer details from the user and fill the details in the models
     * @param duitNowTransferModelVO - DuitNow Transfer transaction details required by the service
     */
    void shouldEnterDetails(SSDuitNowTransferModelVO duitNowTransferModelVO);
}
