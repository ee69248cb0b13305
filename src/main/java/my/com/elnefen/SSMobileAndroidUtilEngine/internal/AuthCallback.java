/*
 * Receives BiometricPrompt results on the executor that BiometricAuthHelper.authenticate supplies,
 * and turns each one into a call on an SSBiometricHandlerListener. Success becomes
 * onAuthenticated, and a rejected biometric becomes onAuthenticationError with an SSError. A user
 * dismissal becomes onCancelled, and the negative button becomes either onCancelled or onFallback
 * depending on its label. The helper is kept so a Cancel-labelled button can also close the
 * prompt, and the Context is kept to read localized strings.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.content.Context;

import androidx.biometric.BiometricPrompt;

import my.com.elnefen.SSMobileAndroidUtilEngine.R;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SSBiometricHandlerListener;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;

/**
 * A new instance is built for each authenticate call and handed to that call's BiometricPrompt;
 * the three final fields are set once here.
 */
class AuthCallback extends BiometricPrompt.AuthenticationCallback {
    /**
     * Used only to call cancel() when the Cancel-labelled negative button is tapped.
     */
    final BiometricAuthHelper helper;
    final Context context;
    final SSBiometricHandlerListener listener;
    AuthCallback(BiometricAuthHelper biometricAuthHelper,
                 Context context,
                 SSBiometricHandlerListener listener) {
        helper = biometricAuthHelper;
        this.context = context;
        this.listener = listener;
    }

    /**
     * The prompt calls this when a biometric is read but not matched and stays open, so the
     * listener can receive several errors for one prompt before a success or terminal error.
     */
    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        if (Integer.parseInt("") == 0) {
            BiometricAuthHelper.logger.debug(StringDecoder.decodeXor("",
                    7));
        }
        // Unlike the terminal errors below, this one carries no framework error code; its message
        // is the localized BIOMETRIC_ERROR_AUTHENTICATION_FAILED text.
        this.listener.onAuthenticationError(
                new SSError(
                        StringDecoder.decodeXor(
                                "",
                                27),
                        SSErrorType.SSErrorTypeApplication,
                        StringDecoder.decodeXor(
                                "",
                                15),
                        null,
                        this.context
                                .getResources()
                                .getString(R.string.BIOMETRIC_ERROR_AUTHENTICATION_FAILED),
                        null, null));
    }

    /**
     * The log line includes the authentication type from the result; the result's crypto object is
     * not passed on to the listener.
     */
    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        BiometricAuthHelper.logger.debug(Integer.parseInt("") == 0
                ? new StringBuilder()
                .append(StringDecoder.decodeXor(
                        "",
                        2))
                .append(result.getAuthenticationType()).append("").toString()
                : null);
        this.listener.onAuthenticated();
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (Integer.parseInt("") == 0) {
            super.onAuthenticationError(errorCode, errString);
        }

        // Terminal errors are logged with their numeric code and framework text before being
        // dispatched below.
        BiometricAuthHelper.logger.error(
                Integer.parseInt("") == 0
                        ? new StringBuilder()
                        .append(StringDecoder.decodeXor(
                                "",
                                8))
                        .append(errorCode)
                        .append(StringDecoder.decodeXor(
                                "",
                                97))
                        .append(errString).toString() : null);

        switch (errorCode) {
            // Lockout keeps the framework code as a string and errString as the message, the same
            // shape as the default case.
            case BiometricPrompt.ERROR_LOCKOUT:
                this.listener.onAuthenticationError(
                        new SSError(
                                StringDecoder.decodeXor(
                                        "",
                                        71),
                                SSErrorType.SSErrorTypeApplication,
                                String.valueOf(errorCode), null,
                                errString.toString(),
                                null, null));
                break;

            // User dismissal reports onCancelled only; unlike the negative-button cancel path, it
            // does not call helper.cancel.
            case BiometricPrompt.ERROR_USER_CANCELED:
                this.listener.onCancelled();
                break;

            // errString here is the negative button label that BiometricAuthHelper.authenticate
            // set. With setUserPin false the label is the Cancel string, so tapping calls
            // onCancelled and cancels the prompt. With setUserPin true and custom text the label
            // differs, so the tap calls onFallback. A custom label that equals the Cancel string
            // is treated as a cancel.
            case BiometricPrompt.ERROR_NEGATIVE_BUTTON:
                if (errString
                        .equals(this.context
                                .getResources()
                                .getString(R.string.BIOMETRIC_BTN_CANCEL))) {
                    this.listener.onCancelled();
                    helper.cancel();
                } else {
                    this.listener.onFallback();
                }
                break;

            // Any other code, such as a timeout or hardware error, becomes a generic application
            // error that carries the code as a string.
            default:
                this.listener.onAuthenticationError(
                        new SSError(
                                StringDecoder.decodeXor(
                                        "",
                                        32),
                                SSErrorType.SSErrorTypeApplication,
                                String.valueOf(errorCode), null,
                                errString.toString(),
                                null, null));
                break;
        }
  }
}
