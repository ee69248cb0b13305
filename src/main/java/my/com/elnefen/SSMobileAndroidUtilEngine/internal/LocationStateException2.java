/*
 * Unchecked exception type declaring no fields, constructors or methods of its own.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class LocationStateException2 extends RuntimeException {
}
