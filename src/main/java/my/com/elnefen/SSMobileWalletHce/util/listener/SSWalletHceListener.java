/*
 * Base callback contract extended by the enrollment, NFC payment and pairing listeners: one
 * completion result that may throw SSError, and one error report.
 */
package my.com.elnefen.SSMobileWalletHce.util.listener;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletHce.vo.ResponseVO;

public interface SSWalletHceListener {
    void onResponseCompleted(ResponseVO responseVO) throws SSError;
    void onError(SSError mobileWalletError);
}
