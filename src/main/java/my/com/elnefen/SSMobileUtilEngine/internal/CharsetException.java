/*
 * An unchecked exception type with no fields or methods of its own; CharsetUtil catches it.
 */
package my.com.elnefen.SSMobileUtilEngine.internal;

public class CharsetException extends RuntimeException {

}
