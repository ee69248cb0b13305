/*
 * Unchecked exception with no fields, messages or declared constructors.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

public class SSBiometricHandlerListenerException extends RuntimeException {
}
