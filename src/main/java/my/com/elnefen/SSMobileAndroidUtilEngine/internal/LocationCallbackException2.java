/*
 * Unchecked exception with no members, which LocationUpdater catches and ignores around each
 * location callback.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class LocationCallbackException2 extends RuntimeException {
}
