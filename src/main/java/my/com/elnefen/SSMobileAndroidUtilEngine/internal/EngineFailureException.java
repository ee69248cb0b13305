/*
 * Unchecked exception with no message or cause.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class EngineFailureException extends RuntimeException {
    public EngineFailureException() {
    }
}
