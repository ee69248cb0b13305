/*
 * Unchecked exception with no members, caught by AndroidDeviceUtil's wrappers.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

@SuppressWarnings("serial")
public class AndroidDeviceUtilException extends RuntimeException {
	
}
