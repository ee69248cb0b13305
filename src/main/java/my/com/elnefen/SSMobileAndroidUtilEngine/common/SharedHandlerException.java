/*
 * Unchecked exception that SharedHandler catches in its initializer, getters and delayed
 * scheduling.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

public class SharedHandlerException extends RuntimeException {
}
