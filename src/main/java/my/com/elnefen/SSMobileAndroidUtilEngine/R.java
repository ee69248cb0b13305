package my.com.elnefen.SSMobileAndroidUtilEngine;

/**
 * SSMobileAndroidUtilEngine's resource identifiers
 */
public final class R {
    private R() {
        super();
    }

    public static final class string {

        // Biometric
        public static int BIOMETRIC_PROMPT_TITLE = 2132017166;
        public static int BIOMETRIC_PROMPT_DESC = 2132017165;
        public static int BIOMETRIC_BTN_CANCEL = 2132017157;
        public static int BIOMETRIC_BTN_USE_PIN = 2132017158;
        public static int BIOMETRIC_DISABLED = 2132017159;
        public static int BIOMETRIC_NOT_SUPPORTED = 2132017164;

        // Download Manager
        public static int DOWNLOAD_MANAGER_NOTIFICATION_TITLE = 2132017170;
        public static int DOWNLOAD_MANAGER_NOTIFICATION_MSG = 2132017169;

        // Biometric errors
        public static int BIOMETRIC_ERROR_AUTHENTICATION_FAILED = 2132017160;
        public static int BIOMETRIC_ERROR_LOCK_SCREEN_NOT_SETUP = 2132017162;
        public static int BIOMETRIC_ERROR_BIOMETRIC_NOT_ENROLLED = 2132017161;
        public static int BIOMETRIC_ERROR_UNEXPECTED = 2132017163;

        private string() {
            super();
        }
    }
}
