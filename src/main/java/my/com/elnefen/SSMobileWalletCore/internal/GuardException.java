/*
 * Unchecked exception; carries no message, cause or extra fields.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class GuardException extends RuntimeException {
}
