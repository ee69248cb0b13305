/*
 * Serializable callback for card binding with four methods: detail success, model success plus a
 * soft-token boolean, an SSError failure, and onFinish.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import java.io.Serializable;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSBindCardModelVO;

public interface BindCardCallback extends Serializable {

    void onFinish();

    void onBindCardSuccess(SSBindCardDetailVO ssBindCardDetailVO);

    void onBindCardModelSuccess(SSBindCardModelVO ssBindCardModelVO, boolean bSoftToken);

    void onError(SSError error);
}
