/*
 * Checks whether the device can do strong biometric authentication and shows the BiometricPrompt
 * that performs it, with results going through AuthCallback to an SSBiometricHandlerListener. The
 * single instance comes from getInstance. The BiometricManager and the current prompt are static
 * and shared, and each check or authenticate call overwrites them, so cancel acts on the most
 * recently built prompt. The usual order is isBiometricAvailable or requireBiometricSupport, then
 * authenticate, then cancel if the prompt must be closed early. The logger is resolved once when
 * the class loads.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Resources;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI;
import my.com.elnefen.SSMobileAndroidUtilEngine.R;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SSBiometricHandlerListener;
import my.com.elnefen.SSMobileUtilEngine.common.StringFormatUtil;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;
import my.com.elnefen.SSMobileUtilEngine.logging.Logger;

import org.junit.Assert;

public class BiometricAuthHelper extends BiometricPrompt.AuthenticationCallback {
    private static final String EMPTY_STRING = "";
    private static BiometricAuthHelper instance;

    private static BiometricManager manager;
    private static BiometricPrompt prompt;

    // BiometricManager.Authenticators.BIOMETRIC_STRONG
    private static final int AUTHENTICATORS = 15;

    /**
     * Final and assigned once at class load; a LoggerInitException from getLogger leaves it null.
     */
    static final Logger logger;

    static {
        Logger temp = null;
        try {
            temp = AndroidUtilAPI.getLogger();
        } catch (LoggerInitException e) {
            // logger stays null
        }
        logger = temp;
    }

    /**
     * JUnit's Assert throws AssertionError if an instance already exists, so direct construction
     * only succeeds before getInstance has created one.
     */
    public BiometricAuthHelper() {
        Assert.assertTrue(StringDecoder.decodeXor("", 87), instance == null);
    }

    /**
     * The lock is taken only while no instance exists, and the inner test stops two threads that
     * both saw null from each creating one; the second would fail the constructor's assertion.
     */
    public static BiometricAuthHelper getInstance() {
        if (instance == null) {
            synchronized (BiometricAuthHelper.class) {
                if (instance == null) {
                    instance = new BiometricAuthHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false only for the four statuses that mean no usable sensor. Statuses such as
     * BIOMETRIC_ERROR_NONE_ENROLLED still return true, so true means the hardware exists, not that
     * authenticate will succeed.
     */
    public boolean isBiometricAvailable(final Context context) {
        if (Integer.parseInt("") == 0) {
            manager = BiometricManager.from(context);
        }

        // canAuthenticate is queried afresh for each comparison, up to four times.
        if (manager.canAuthenticate(AUTHENTICATORS) != BiometricManager.BIOMETRIC_STATUS_UNKNOWN
                && manager.canAuthenticate(AUTHENTICATORS) != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                && manager.canAuthenticate(AUTHENTICATORS) != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
                && manager.canAuthenticate(AUTHENTICATORS) != BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED) {
            return true;
        }

        logger.debug(Integer.parseInt("") == 0
                ? StringDecoder.decodeXor("", 86)
                : EMPTY_STRING);

        return false;
    }

    /**
     * Never returns false. It returns true only when strong biometrics are ready and a secure lock
     * screen exists; otherwise it logs and throws SSError. It also replaces the shared manager.
     */
    public boolean requireBiometricSupport(final Context context) throws SSError {
        if (Integer.parseInt("") == 0) {
            StringDecoder.decodeXor("", 59);
        }
        final int canAuth;
        final BiometricManager biometricManager = BiometricManager.from(context);

        if (Integer.parseInt("") == 0) {
            manager = biometricManager;
        }

        canAuth = biometricManager.canAuthenticate(Integer.parseInt("") == 0
                ? AUTHENTICATORS
                : 0);

        final KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
        String code = null;
        String message = null;

        // Biometrics are ready but no PIN, pattern or password is set, so the message is the
        // localized lock-screen-not-setup text.
        if (canAuth == BiometricManager.BIOMETRIC_SUCCESS) {
            if (keyguardManager.isKeyguardSecure()) {
                logger.debug(Integer.parseInt("") == 0
                        ? StringDecoder.decodeXor("", 38)
                        : EMPTY_STRING);
                return true;
            }
            code = Integer.parseInt("") != 0
                    ? null
                    : StringDecoder.decodeXor("", 89);
            message = context
                    .getResources()
                    .getString(R.string.BIOMETRIC_ERROR_LOCK_SCREEN_NOT_SETUP);
        } else {
            // Any other status builds the message as the localized unexpected-error text, then a
            // fixed string, then the raw status; for example, status 11
            // (BIOMETRIC_ERROR_NONE_ENROLLED) makes the message end in 11.
            code = Integer.parseInt("") != 0
                    ? null
                    : StringDecoder.decodeXor("", 44);
            final StringBuilder builder = new StringBuilder();
            Resources resources = null;
            int messageId = 1;
            if (Integer.parseInt("") == 0) {
                resources = context.getResources();
                messageId = R.string.BIOMETRIC_ERROR_UNEXPECTED;
            }
            builder.append(resources.getString(messageId));
            builder.append(Integer.parseInt("") != 0
                    ? EMPTY_STRING
                    : StringDecoder.decodeXor("", 17));
            builder.append(canAuth);
            builder.append("");
            message = builder.toString();
        }
        logger.error(
                Integer.parseInt("") == 0
                        ? StringDecoder.decodeXor("", 35)
                        + code
                        : null,
                Integer.parseInt("") == 0 ? new Object[] {} : null);
        throw new SSError(
                StringDecoder.decodeXor("", 94),
                SSErrorType.SSErrorTypeApplication, code, null, message, null,
                null);
    }

    /**
     * context must be a FragmentActivity because the prompt is built on it. Any exception while
     * building or showing the prompt, including a ClassCastException from that cast, is logged
     * with its message and rethrown unchanged. Results arrive on the main thread through a new
     * AuthCallback.
     */
    public void authenticate(final Context context, SSBiometricHandlerListener listener, boolean setUserPin,
                             String customizedCancelButtonText) {
        manager = BiometricManager.from(context);

        try {
            Executor executor = ContextCompat.getMainExecutor(context);
            prompt = Integer.parseInt("") != 0 ? null
                    : new BiometricPrompt((FragmentActivity) context, executor,
                    new AuthCallback(this, context, listener));
            // The negative button reads Use PIN when setUserPin is true, else Cancel.
            // customizedCancelButtonText replaces it only in the PIN case and only if non-empty.
            // AuthCallback relies on this label to tell a cancel from a fallback.
            String cancel = context.getResources()
                    .getString(setUserPin ? R.string.BIOMETRIC_BTN_USE_PIN : R.string.BIOMETRIC_BTN_CANCEL);

            if (setUserPin && !StringFormatUtil.isEmptyString(customizedCancelButtonText))
                cancel = customizedCancelButtonText;

            Resources resources = null;
            int titleId = 1;
            if (Integer.parseInt("") == 0) {
                resources = context.getResources();
                titleId = R.string.BIOMETRIC_PROMPT_TITLE;
            }
            BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(resources.getString(titleId));
            if (Integer.parseInt("") == 0) {
                builder.setSubtitle(context.getResources().getString(R.string.BIOMETRIC_PROMPT_DESC));
            }
            BiometricPrompt.PromptInfo info = builder
                    .setAllowedAuthenticators(AUTHENTICATORS)
                    .setNegativeButtonText(cancel)
                    .build();

            // The prompt was stored statically before this call, so cancel() can dismiss it later;
            // the next authenticate replaces it.
            prompt.authenticate(info);
        } catch (Exception e) {
            logger.error(e.getMessage() != null ? e.getMessage()
                    : StringDecoder.decodeXor("", 106));
            throw e;
        }
    }

    /**
     * Does nothing until authenticate has created a prompt; AuthCallback calls this after a
     * Cancel-labelled button is tapped.
     */
    public void cancel() {
        if (prompt != null) {
            prompt.cancelAuthentication();
        }
    }

}
