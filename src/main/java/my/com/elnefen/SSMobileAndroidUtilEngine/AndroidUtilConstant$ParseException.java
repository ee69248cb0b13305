/*
 * Unchecked exception type; it adds no fields or methods to RuntimeException.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine;

public class AndroidUtilConstant$ParseException extends RuntimeException {
}
