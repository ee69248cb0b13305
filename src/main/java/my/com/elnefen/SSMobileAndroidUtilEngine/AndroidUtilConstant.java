/*
 * Holds the fixed values the engine shares: the log file path and extension, string error codes,
 * downloader broadcast actions, keys and status values, permission request codes, and
 * mobile-service labels. Nothing here is computed. The private constructor prevents instances, so
 * every value is read statically.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine;

/**
 * Constants of the Android Util engine
 */
public final class AndroidUtilConstant {

    private AndroidUtilConstant() {
        // This class should not be instantiated
    }

    /**
     * Same text as the last segment of the library package name.
     */
    public static final String ANDROID_UTIL_MODULE_NAME = "SSMobileAndroidUtilEngine";

    // SDCard Log name setting
    public static final String FILE_LOG_NAME = "ss/log/ssmobilelog";
    /**
     * Kept without a leading dot, and FILE_LOG_NAME carries no extension either, so code that
     * builds the file name must add the separator itself.
     */
    public static final String FILE_LOG_EXTENSION = "txt";

    // Error code
    public static final String SSMOBILE_ERROR_CODE_LOCATION_PERMISSION_DISABLED =  "9950";
    /**
     * Error codes are strings, not ints, so compare them with equals. Together with the code
     * above, the 99xx block runs without gaps from 9950 to 9964.
     */
    public static final String SSMOBILE_ERROR_CODE_LOCATION_SERVICE_DISABLED =  "9951";
    public static final String SSMOBILE_ERROR_CODE_MOCK_LOCATION_DETECTED =  "9953";
    public static final String SSMOBILE_ERROR_CODE_LOCATION_UNEXPECTED_EXCEPTION =  "9954";
    public static final String SSMOBILE_ERROR_CODE_FINGERPRINT_NOT_SUPPORTED =  "9955";
    public static final String SSMOBILE_ERROR_CODE_FINGERPRINT_NOT_ENROLLED =  "9956";
    public static final String SSMOBILE_ERROR_CODE_FINGERPRINT_NOT_ENABLED_KEYGUARD_SECURED =  "9957";
    public static final String SSMOBILE_ERROR_CODE_FINGERPRINT_KEY_INVALIDATED =  "9958";
    public static final String SSMOBILE_ERROR_CODE_FINGERPRINT_UNEXPECTED_EXCEPTION = "9959";
    public static final String SSMOBILE_ERROR_CODE_DOWNLOAD_FAILED = "9960";
    public static final String SSMOBILE_ERROR_CODE_DOWNLOAD_PAUSED = "9961";
    public static final String SSMOBILE_ERROR_CODE_HUAWEI_MOBILE_SERVICES_NEED_UPDATE = "9962";
    public static final String SSMOBILE_ERROR_CODE_BIOMETRIC_ON_AUTHENTICATION_FAILED = "9963";
    public static final String SSMOBILE_ERROR_CODE_UNABLE_TO_DETECT_QR = "9964";
    /**
     * At 1000, the network code lies outside the 99xx block used by every other error code here.
     */
    public static final String SSMOBILE_ERROR_CODE_NETWORK_UNAVAILABLE_EXCEPTION = "1000";
    /**
     * Declared last but holds 9952, which fills the gap between 9951 and 9953, so the next new
     * code should be 9965 to avoid a duplicate.
     */
    public static final String SSMOBILE_ERROR_CODE_GOOGLE_PLAY_SERVICES_NEED_UPDATE =  "9952";

    // Downloader Service
    public static final String DOWNLOAD_APK_FILE_NAME = "ss/download/smartTerminalAPK";
    public static final String BROADCAST_DATA = "data";
    public static final String BROADCAST_STATUS = "status";
    public static final String BROADCAST_DOWNLOADER_INTENT_FILTER = "AndroidUtilDownloader";
    /**
     * Unlike the downloader filter, this action string is a dotted name under the package prefix.
     */
    public static final String BROADCAST_PERMISSION_INTENT_FILTER = "my.com.elnefen.location.PERMISSION";
    public static final String BROADCAST_STATUS_DOWNLOAD_PAUSED = "AndroidUtilDownloadPaused";
    public static final String BROADCAST_STATUS_DOWNLOAD_FAILED = "AndroidUtilDownloadFailed";
    public static final String BROADCAST_STATUS_DOWNLOAD_COMPLETED = "AndroidUtilDownloadCompleted";
    public static final String BROADCAST_STATUS_DOWNLOAD_PROGRESS = "AndroidUtilDownloadProgress";

    // Permission Codes
    public static final int PERMISSION_REQUEST_CODE_LOCATION = 10000;
    /**
     * Together with the 10000 code above, request codes run from 10000 through 10017 with no
     * repeats, so the next new code is 10018. Reusing a code would make two requests impossible to
     * tell apart in a result callback.
     */
    public static final int PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 10001;
    public static final int PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE_FOR_READER = 10002;
    public static final int PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE_FOR_CAMERA = 10003;
    public static final int PERMISSION_REQUEST_CODE_RECORD_AUDIO = 10004;
    public static final int PERMISSION_REQUEST_CODE_CAMERA = 10005;
    public static final int PERMISSION_REQUEST_CODE_USE_FINGERPRINT = 10006;
    public static final int PERMISSION_REQUEST_CODE_ALL_PERMISSION = 10007;
    public static final int PERMISSION_REQUEST_CODE_GOOGLE_PLAY_SERVICE = 10008;
    public static final int PERMISSION_REQUEST_CODE_READ_CONTACTS = 10009;
    public static final int PERMISSION_REQUEST_CODE_PHONE = 10010;
    public static final int PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE_DOWNLOAD = 10011;
    public static final int PERMISSION_REQUEST_CODE_READ_MEDIA_IMAGES = 10012;
    public static final int PERMISSION_REQUEST_CODE_READ_MEDIA_VIDEO = 10013;
    public static final int PERMISSION_REQUEST_CODE_READ_MEDIA_AUDIO = 10014;
    public static final int PERMISSION_REQUEST_CODE_POST_NOTIFICATIONS = 10015;
    public static final int PERMISSION_REQUEST_CODE_QUERY_ALL_PACKAGE = 10016;
    public static final int PERMISSION_REQUEST_CODE_HUAWEI_MOBILE_SERVICE = 10017;

    // Mobile Services
    public static final String GOOGLE_MOBILE_SERVICES = "GoogleMobileServices";
    /**
     * Three distinct labels; UNKNOWN_MOBILE_SERVICES covers neither named service.
     */
    public static final String HUAWEI_MOBILE_SERVICES = "HuaweiMobileServices";
    public static final String UNKNOWN_MOBILE_SERVICES = "UnknownMobileServices";

    // Library Copyright
    public static final String LIB_COPYRIGHT = "Example Works Ltd";
}
