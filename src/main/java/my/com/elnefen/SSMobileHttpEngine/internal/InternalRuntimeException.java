/*
 * Unchecked exception with no members of its own, caught and ignored in OkHttpHandler.
 */
package my.com.elnefen.SSMobileHttpEngine.internal;

public class InternalRuntimeException extends RuntimeException {
}
