/*
 * Receives a finished top-up order together with a flag saying whether it succeeded.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO;

public interface TopUpCallback {
    void onTopUpCompleted(SSTopUpModelVO topUpOrder, boolean isSuccessful);
}
