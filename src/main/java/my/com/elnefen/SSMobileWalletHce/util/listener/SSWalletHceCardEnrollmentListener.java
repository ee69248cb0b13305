/*
 * Callback contract for card enrollment, adding cancel, success and suspended events to the base
 * completion and error callbacks.
 */
package my.com.elnefen.SSMobileWalletHce.util.listener;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletHce.vo.ResponseVO;

public interface SSWalletHceCardEnrollmentListener extends SSWalletHceListener{
    void onCardEnrollmentCancel();
    void onCardEnrollmentSuccess(ResponseVO responseVO) throws SSError;
    void onCardSuspended();
}
