/*
 * Unchecked exception declaring no fields or constructors of its own.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class SecurePrefsStateException extends RuntimeException {

}
