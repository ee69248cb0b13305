/*
 * Unchecked exception that SSPhoneNumberUtil catches in its initializer and removePlusSymbol.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

public class SSPhoneNumberUtilException extends RuntimeException {
}
