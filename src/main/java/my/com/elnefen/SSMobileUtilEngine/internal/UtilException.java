/*
 * An unchecked exception type with no fields or methods of its own.
 */
package my.com.elnefen.SSMobileUtilEngine.internal;

public class UtilException extends RuntimeException {

}
