/*
 * Unchecked exception with no members, caught in PrintJobMonitorService's lifecycle methods.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

@SuppressWarnings("serial")
public class PrintJobMonitorServiceException extends RuntimeException {
	
}
