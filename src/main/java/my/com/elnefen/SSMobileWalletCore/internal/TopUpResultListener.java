/*
 * Serializable callback for a top-up flow: it reports bound-card details, the top-up model with a
 * success flag, an SSError, or dismissal.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import java.io.Serializable;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSBindCardDetailVO;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSTopUpModelVO;

public interface TopUpResultListener extends Serializable {
   void onBindCardResult(SSBindCardDetailVO bindCardDetail);

   void onTopUpResult(SSTopUpModelVO topUpModel, boolean success);

   void onError(SSError error);

   void onDismissed();
}
