/*
 * Unchecked exception type; BarcodeGenerator catches it and returns null instead.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class BarcodeException extends RuntimeException {
}
