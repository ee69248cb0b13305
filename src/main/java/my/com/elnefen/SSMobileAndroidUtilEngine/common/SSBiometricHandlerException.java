/*
 * Unchecked exception that SSBiometricHandler catches around each call to the helper.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

public class SSBiometricHandlerException extends RuntimeException {
}
