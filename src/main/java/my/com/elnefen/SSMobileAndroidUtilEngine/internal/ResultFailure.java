/*
 * Unchecked exception without members; onLocationResult catches it and ignores it.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class ResultFailure extends RuntimeException {

}
