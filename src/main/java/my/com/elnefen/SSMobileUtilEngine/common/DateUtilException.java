/*
 * An unchecked exception with only the default constructor, so it carries no message.
 */
package my.com.elnefen.SSMobileUtilEngine.common;

public class DateUtilException extends RuntimeException {
}
