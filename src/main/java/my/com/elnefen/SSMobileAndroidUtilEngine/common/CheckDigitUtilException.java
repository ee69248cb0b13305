/*
 * Unchecked exception type with no fields, constructors or methods.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

@SuppressWarnings("serial")
public class CheckDigitUtilException extends RuntimeException {
	
}
