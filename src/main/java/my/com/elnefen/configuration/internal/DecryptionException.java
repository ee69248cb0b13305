/*
 * Unchecked exception type that adds nothing beyond RuntimeException's own behaviour.
 */
package my.com.elnefen.configuration.internal;

public class DecryptionException extends RuntimeException {
}
