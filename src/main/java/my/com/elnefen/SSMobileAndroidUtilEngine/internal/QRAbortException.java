/*
 * An unchecked exception with no message, cause or fields of its own.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class QRAbortException extends RuntimeException {
}
