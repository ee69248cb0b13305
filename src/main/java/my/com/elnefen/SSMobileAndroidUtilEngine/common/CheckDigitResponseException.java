/*
 * Unchecked exception with no members, caught in CheckDigitResponse's setters.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

@SuppressWarnings("serial")
public class CheckDigitResponseException extends RuntimeException {
	
}
