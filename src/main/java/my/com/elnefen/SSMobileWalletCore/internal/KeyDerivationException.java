/*
 * Unchecked exception; no message or cause can be supplied.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class KeyDerivationException extends RuntimeException {
}
