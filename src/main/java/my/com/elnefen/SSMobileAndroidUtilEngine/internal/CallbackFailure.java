/*
 * Unchecked exception without members; the location helpers catch it and ignore it.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

public class CallbackFailure extends RuntimeException {

}
