/*
 * Declares an unchecked exception with no members, so callers need not declare it.
 */
package my.com.elnefen.SSMobileHttpEngine;

public class HttpConstantIOException extends RuntimeException {
}
