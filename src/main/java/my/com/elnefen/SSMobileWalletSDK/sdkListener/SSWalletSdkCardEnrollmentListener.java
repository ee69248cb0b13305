package my.com.elnefen.SSMobileWalletSDK.sdkListener;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSResponseVO;

/**
 * Card enrollment listener
 */
public interface SSWalletSdkCardEnrollmentListener extends SSWalletSdkListener {
    /** User cancelled card enrollment process */
    void onCardCancel();

    /**
     * Services for card enrollment is completed
     * @param paymentResponseVO - Encapsulated response containing card enrollment result
     */
    void onCardEnrollmentSuccess(SSResponseVO paymentResponseVO);

    /**
     * card suspended
     */
    void onCardSuspended();

    /**
     * @param hceId  - HCE Id
     * @param serialNo - Serial Number
     * @return submit request result
     */
    String  onEnrollHCESubmitRequest(String hceId , String serialNo);
}
