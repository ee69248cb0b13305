package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

/**
 * Unchecked exception caught around moving log files into archive directories.
 */
public class FileMoveException extends RuntimeException {
}
