package my.com.elnefen.SSMobileWalletSDK.sdkListener;

import android.app.Activity;

import my.com.elnefen.SSMobileWalletSDK.vo.modelVo.SSUpdateProfileModelVO;

/**
 * Extends SSWalletSdkListener with the profile (eKYC) validation outcomes.
 */
public interface SSWalletSdkProfileValidationListener extends SSWalletSdkListener {

    void onCancelledProfileValidation(boolean cancelled);

    void onEkycFailure(SSUpdateProfileModelVO updateProfileModel, Activity activity);

    /** The validated profile; it completes the request like any other response. */
    default void onValidateProfile(SSUpdateProfileModelVO updateProfileModel) {
        onResponseCompleted(updateProfileModel);
    }

    /** Validation finished with nothing more to report (the risk-profile check passed). */
    default void onValidateProfileCompleted() {
        onResponseCompleted(null);
    }
}
