/*
 * Unchecked exception with only the implicit no-argument constructor.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class ApiRuntimeException extends RuntimeException {
}
