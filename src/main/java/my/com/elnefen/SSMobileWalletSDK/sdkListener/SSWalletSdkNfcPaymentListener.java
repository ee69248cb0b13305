package my.com.elnefen.SSMobileWalletSDK.sdkListener;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO;

/**
 * Extends SSWalletSdkListener; completion delivers an SSResponseVO, while cancellation passes no
 * data.
 */
public interface SSWalletSdkNfcPaymentListener extends SSWalletSdkListener {


    /**
     *  Services for nfc payment is completed.
     * @param paymentResponseVO - Encapsulated response containing nfc payment result
     */
    void onNfcCompleted(SSResponseVO paymentResponseVO);

    /**
     * User cancelled NFC payment process
     */
    void onNfcPaymentCancel();
}
