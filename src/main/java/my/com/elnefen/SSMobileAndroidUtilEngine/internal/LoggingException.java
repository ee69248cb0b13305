package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

/**
 * Unchecked exception used within the logging code.
 */
public class LoggingException extends RuntimeException {
}
