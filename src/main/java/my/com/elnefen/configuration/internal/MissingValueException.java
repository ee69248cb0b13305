/*
 * Unchecked exception type caught in MapConfiguration's lookup methods.
 */
package my.com.elnefen.configuration.internal;

public class MissingValueException extends RuntimeException {
}
