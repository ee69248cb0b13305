/*
 * Carries the three outcomes of a face validation: success with an SSUpdateProfileModelVO,
 * cancellation, or an SSError; extending Serializable makes every implementation a serializable
 * type.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import java.io.Serializable;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO;

/**
 * Internal callback for face validation results.
 */
public interface FaceValidationCallback extends Serializable {
    void onFaceValidationSucceeded(SSUpdateProfileModelVO modelVO);
    void onFaceValidationCancelled();
    void onError(SSError error);
}
