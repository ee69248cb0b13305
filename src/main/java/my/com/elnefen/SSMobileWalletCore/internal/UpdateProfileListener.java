/*
 * Callback contract with three outcomes: an updated SSUpdateProfileModelVO, a plain success, or an
 * SSError.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO;

public interface UpdateProfileListener {
    void onProfileUpdated(SSUpdateProfileModelVO mobileWalletUpdateProfileRespVO);
    void onUpdateSuccess();
    void onError(SSError error);
}
