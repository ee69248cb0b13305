/*
 * Serializable listener with four outcomes: success with an SSUpdateProfileModelVO, cancellation,
 * failure with that model plus an Activity, or an SSError.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.app.Activity;

import java.io.Serializable;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO;

public interface EkycCallback extends Serializable {
    void onSuccess(SSUpdateProfileModelVO updateProfileModelVO);
    void onCancel();
    void onEkycFailure(SSUpdateProfileModelVO updateProfileModelVO, Activity activity);
    void onError(SSError error);
}
