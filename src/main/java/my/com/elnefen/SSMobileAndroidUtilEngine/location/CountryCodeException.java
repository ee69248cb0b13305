/*
 * Unchecked exception with no message or fields of its own.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.location;

public class CountryCodeException extends RuntimeException{}
