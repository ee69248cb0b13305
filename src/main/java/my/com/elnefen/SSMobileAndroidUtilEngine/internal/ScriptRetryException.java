/*
 * Unchecked exception type with no fields, constructors or methods of its own.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class ScriptRetryException extends RuntimeException {
}
