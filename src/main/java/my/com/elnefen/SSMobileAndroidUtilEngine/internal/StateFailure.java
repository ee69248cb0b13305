/*
 * Unchecked exception with no members of its own in this package.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class StateFailure extends RuntimeException {

}
