/*
 * Unchecked exception caught by AndroidUtilAPI.getLibraryVersion, which then returns null.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine;

public class AndroidUtilAPI$ParseException extends RuntimeException {
}
