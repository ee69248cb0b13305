/*
 * Callback that receives a registration result object and whether registration succeeded.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSRegisterModelVO;

public interface RegisterResultCallback {
    void onRegisterResult(SSRegisterModelVO sslRegisterModelVo, boolean isSuccess);
}
