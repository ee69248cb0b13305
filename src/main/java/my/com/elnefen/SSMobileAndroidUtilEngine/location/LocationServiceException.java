/*
 * Unchecked exception that the location handler's methods catch and silently discard.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.location;

public class LocationServiceException extends RuntimeException{}
