/*
 * Unchecked exception that AndroidLogger's holder catches, which leaves the shared logger null.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class ScriptLoadException extends RuntimeException {
}
