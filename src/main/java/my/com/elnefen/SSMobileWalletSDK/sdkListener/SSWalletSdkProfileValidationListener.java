package my.com.elnefen.SSMobileWalletSDK.sdkListener;

import android.app.Activity;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO;

/**
 * Extends SSWalletSdkListener with the profile (eKYC) validation outcomes.
 */
public interface SSWalletSdkProfileValidationListener extends SSWalletSdkListener {

    void onCancelledProfileValidation(boolean cancelled);

    void onEkycFailure(SSUpdateProfileModelVO updateProfileModel, Activity activity);
}
