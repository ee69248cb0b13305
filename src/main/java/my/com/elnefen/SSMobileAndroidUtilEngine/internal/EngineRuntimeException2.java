/*
 * Unchecked exception with no message or cause.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class EngineRuntimeException2 extends RuntimeException {
    public EngineRuntimeException2() {
    }
}
