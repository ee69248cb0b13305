/*
 * Unchecked exception with no message or cause; only the implicit constructor exists.
 */
package my.com.elnefen.SSMobileUtilEngine.codec;

public class HexException extends RuntimeException {
}
