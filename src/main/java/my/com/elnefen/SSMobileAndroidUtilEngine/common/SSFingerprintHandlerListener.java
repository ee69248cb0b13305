package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;

/**
 * What a fingerprint check (SSFingerprintHandler, FingerprintHandler) reports: the finger was
 * recognised, not recognised, the sensor gave a hint, or the check ended with an error.
 */
public interface SSFingerprintHandlerListener {

    void onAuthenticated();

    void onAuthenticationFailed(SSError error);

    void onAuthenticationHelpWarning(SSError error);

    void onAuthenticationError(SSError error);
}
