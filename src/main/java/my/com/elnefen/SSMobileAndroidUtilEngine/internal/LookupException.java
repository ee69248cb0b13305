/*
 * Declares an unchecked exception type that adds no fields or constructors.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class LookupException extends RuntimeException {
}
