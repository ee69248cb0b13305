/*
 * Declares an unchecked exception type with no added state or behaviour.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class EngineException extends RuntimeException {
}
