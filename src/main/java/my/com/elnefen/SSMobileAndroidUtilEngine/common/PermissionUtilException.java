/*
 * Unchecked exception with no members, caught by PermissionUtil's wrappers.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

@SuppressWarnings("serial")
public class PermissionUtilException extends RuntimeException {
	
}
