/*
 * Unchecked exception with no message or cause; only the implicit constructor exists.
 */
package my.com.elnefen.SSMobileUtilEngine.logging;

public class DiscardLogger$ParseException extends RuntimeException {
}
