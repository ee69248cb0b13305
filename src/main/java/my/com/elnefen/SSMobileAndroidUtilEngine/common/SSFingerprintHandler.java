package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import android.content.Context;

import my.com.elnefen.SSMobileAndroidUtilEngine.internal.FingerprintHandler;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;

/**
 * This class provides an APIs to user to validate a fingerprint ID against device saved ID tokens/tags.
 */
public final class SSFingerprintHandler extends FingerprintHandler {
    /**
     * Create the required internal objects for fingerprint authentication task.
     *
     * @param context
     *            The context object which needed to be used globally.
     * @throws SSError
     *             Thrown by the underlying fingerprint handler.
     */
    public SSFingerprintHandler(Context context) throws SSError {
        super(context);
    }

    /**
     * Create the required internal objects for fingerprint authentication task.
     *
     * @param context
     *            The context object which needed to be used globally.
     * @param fingerprintHandlerListener
     *            The callback for fingerprint events.
     * @throws SSError
     *             Thrown by the underlying fingerprint handler.
     */
    public SSFingerprintHandler(Context context, SSFingerprintHandlerListener fingerprintHandlerListener) throws SSError {
        super(context, fingerprintHandlerListener);
    }

    /**
     * Start listening for the fingerprint ID events.
     */
    @Override
    public void startListening() {
        super.startListening();
    }

    /**
     * Stop listening for the fingerprint ID events.
     */
    @Override
    public void stopListening() {
        super.stopListening();
    }

    /**
     * Check device hardware support for fingerprint authentication.
     *
     * @param context
     *            The context object which needed to be used globally.
     * @return <code>true</code> this device hardware support fingerprint authentication, <code>false</code> otherwise.
     */
    public static boolean isDeviceHardwareSupportFingerPrint(Context context) {
        return FingerprintHandler.isDeviceHardwareSupportFingerPrint(context);
    }

    /**
     * Check device software enabled for fingerprint authentication.
     *
     * @param context
     *            The context object which needed to be used globally.
     * @return <code>true</code> this device software enabled fingerprint authentication, <code>false</code> otherwise.
     * @throws SSError
     *             Thrown by the underlying fingerprint handler.
     */
    public static boolean isDeviceEnabledFingerPrint(Context context) throws SSError {
        return FingerprintHandler.isDeviceEnabledFingerPrint(context);
    }

    /**
     * Perform the fingerprint enrollment through the underlying fingerprint handler.
     *
     * @param context
     *             The context object which needed to be used globally.
     * @return The result reported by the underlying fingerprint handler.
     * @throws SSError
     *             Thrown by the underlying fingerprint handler.
     */
    public static boolean performFingerprintEnrollment(Context context) throws SSError {
        return FingerprintHandler.performFingerprintEnrollment(context);
    }
}
