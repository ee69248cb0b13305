/*
 * Unchecked exception type with an empty body, inheriting everything from RuntimeException.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine;

public class BuildConfig$Exception extends RuntimeException {
}
