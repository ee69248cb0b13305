/*
 * Declares an unchecked exception type with no members of its own.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class QRRuntimeException extends RuntimeException {
}
