/*
 * Reports a profile flow's result, either the updated SSUserProfileVO or a cancellation; extending
 * Serializable makes every implementation a serializable type.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.SSUserProfileVO;

/**
 * Internal callback for user profile results.
 */
public interface ProfileUpdateCallback extends Serializable {
    void onProfileUpdated(SSUserProfileVO profile);
    void onCancel();
}
