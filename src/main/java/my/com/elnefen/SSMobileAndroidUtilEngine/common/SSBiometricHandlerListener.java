package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;

/**
 * The handler listener for any biometric event callbacks.
 */
public interface SSBiometricHandlerListener {
    /**
     * This method will be triggered when device has been authenticated successfully by internal biometric feature.
     */
    void onAuthenticated();

    /**
     * This method will be triggered when device failed to authenticate successfully by internal biometric feature.
     *
     * @param error Callback error object.
     */
    void onAuthenticationError(SSError error);

    /**
     * This method will be triggered when the required biometric has been cancelled.
     */
    void onCancelled();

    /**
     * This method will be triggered when the biometric authentication falls back.
     */
    void onFallback();
}
