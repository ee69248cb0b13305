/*
 * Static facade over the shared BiometricAuthHelper singleton: each method forwards its call to it
 * and turns an SSBiometricHandlerException into no action or false. The prompt method returns
 * nothing, so its results are left to the listener.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import android.content.Context;

import my.com.elnefen.SSMobileAndroidUtilEngine.internal.BiometricAuthHelper;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;

public class SSBiometricHandler {
    public static void dismissAuthenticateBiometric() {
        try {
            BiometricAuthHelper.getInstance().cancel();
        } catch (SSBiometricHandlerException ignored) {
            // Ignored.
        }
    }

    /**
     * SSError from the helper is not caught here and reaches the caller; only
     * SSBiometricHandlerException becomes false.
     */
    public static boolean isDeviceEnabledBiometric(Context context) throws SSError {
        try {
            return BiometricAuthHelper.getInstance().requireBiometricSupport(context);
        } catch (SSBiometricHandlerException ignored) {
            // Ignored.
        }

        return false;
    }

    public static boolean isDeviceHardwareSupportBiometric(Context context) {
        try {
            return BiometricAuthHelper.getInstance().isBiometricAvailable(context);
        } catch (SSBiometricHandlerException ignored) {
            // Ignored.
        }

        return false;
    }

    public static void promptAuthenticateBiometric(Context context, boolean attempLock, SSBiometricHandlerListener listener, String lockoutTimeInSecond) {
        try {
            // The helper takes the listener before the lock flag, the reverse of this method's
            // parameter order.
            BiometricAuthHelper.getInstance().authenticate(context, listener, attempLock, lockoutTimeInSecond);
        } catch (SSBiometricHandlerException ignored) {
            // Ignored.
        }
    }
}
