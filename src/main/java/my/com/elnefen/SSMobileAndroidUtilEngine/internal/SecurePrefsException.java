/*
 * Unchecked exception with no members beyond those inherited from RuntimeException.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class SecurePrefsException extends RuntimeException {

}
