/*
 * Callback that receives a pre-auth model together with a boolean result.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSPreAuthModelVO;

public interface PreAuthListener {
    void onPreAuthResult(SSPreAuthModelVO preAuthModel, boolean result);
}
