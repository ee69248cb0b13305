/*
 * Passes a received SSParameterVO through onParameterReceived and signals the end of the exchange
 * through onComplete.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSParameterVO;

/**
 * Internal use only
 *
 * */
public interface ParameterCallback {
    void onParameterReceived(SSParameterVO responseParameter);
    void onComplete();
}
