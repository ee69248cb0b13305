/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class ValidationException2 extends RuntimeException {
}
