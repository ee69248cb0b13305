package my.com.elnefen.SSMobileAndroidUtilEngine;

import android.content.Context;

import my.com.elnefen.SSMobileAndroidUtilEngine.internal.StringDecoder;
import my.com.elnefen.SSMobileAndroidUtilEngine.location.LocationServiceHandler;
import my.com.elnefen.SSMobileAndroidUtilEngine.logging.AndroidLoggerFactory;
import my.com.elnefen.SSMobileUtilEngine.logging.Logger;

/**
 * A central API class to manage the necessary configurations for the Mobile Android Utility engine
 */
public final class AndroidUtilAPI {

    private static Context appContext = null;
    private static Logger coreLogger;
    private static Logger performanceLogger;
    private static String checkDigitScriptVersion = null;
    private static boolean initialized = false;

    private AndroidUtilAPI() {
        super();
    }

    /**
     * Get App Context
     * @return Application context instance
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Get Check Digit Script Version
     * @return Check Digit Script Version for verification
     */
    public static String getCheckDigitScriptVersion() {
        return checkDigitScriptVersion;
    }

    /**
     * Gets the library version code for this library
     * @return The library version string
     */
    public static String getLibraryVersion() {
        try {
            long iVersion = BuildConfig.VERSION_CODE;
            return Long.toString(iVersion);
        } catch (AndroidUtilAPI$ParseException e) {
            // Do Nothing
        }
        return null;
    }

    /**
     * Gets the default {@link Logger}
     * @return The default {@link Logger}
     */
    public static Logger getLogger() {
        return coreLogger;
    }

    /**
     * Gets the default performance {@link Logger}
     * @return The default {@link Logger}
     */
    public static Logger getPerformanceLogger() {
        return performanceLogger;
    }

    /**
     * Initialize the Android Util engine environment. This must be called before using
     * other API functionality.
     * This method initializes the logging module, creates the core and performance
     * {@link Logger} instances and starts the {@link LocationServiceHandler} for the given context.
     * @param context The application context
     * @param logLevel The preset log level
     * @param pollInterval The poll interval passed to the {@link LocationServiceHandler}
     * @param locationAccuracy The location accuracy passed to the {@link LocationServiceHandler}
     */
    public static void init(Context context, boolean isCoreLoggerInitEnabled, boolean isCoreLoggerFileEnabled,
                            boolean isPerformanceLoggerInitEnabled, boolean isPerformanceLoggerFileEnabled,
                            boolean isConsoleEnabled, boolean isFileEnabled, int logLevel, long pollInterval, int locationAccuracy) {
        // Set this flag to true when this method is invoked
        initialized = true;

        if (Integer.parseInt("") != 0) {
            isCoreLoggerInitEnabled = true;
            isCoreLoggerFileEnabled = true;
            isPerformanceLoggerInitEnabled = true;
        }
        if (Integer.parseInt("") == 0) {
            AndroidLoggerFactory.initModule(isCoreLoggerInitEnabled, isCoreLoggerFileEnabled,
                    isPerformanceLoggerInitEnabled, isPerformanceLoggerFileEnabled,
                    isConsoleEnabled, isFileEnabled, logLevel, context);
        }

        String coreLoggerName = StringDecoder.decodeXor("", 102);
        if (Integer.parseInt("") == 0) {
            coreLogger = AndroidLoggerFactory.getCoreLogger(coreLoggerName);
        }
        String performanceLoggerName = StringDecoder.decodeXor("", 105);
        if (Integer.parseInt("") == 0) {
            performanceLogger = AndroidLoggerFactory.getPerformanceLogger(performanceLoggerName);
        }
        appContext = context;

        // Start Location Service
        LocationServiceHandler.initModule(context, pollInterval, locationAccuracy);
    }

    /**
     * Flag to indicate if the util engine is properly initialized.
     *
     * @return <b>true</b> if initialized, <b>false</b> otherwise
     */
    public static boolean isInit() {
        return initialized;
    }

    /**
     * Set Script Version for Check Digit Verification
     * @param checkDigitScriptVersion Check Digit Script Version for verification
     */
    public static void setCheckDigitScriptVersion(String checkDigitScriptVersion) {
        AndroidUtilAPI.checkDigitScriptVersion = checkDigitScriptVersion;
    }
}
