/*
 * Unchecked exception caught around AndroidUtilAPI.getLogger in BiometricAuthHelper's static
 * initializer.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class LoggerInitException extends RuntimeException {
}
