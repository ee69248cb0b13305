/*
 * Unchecked exception with no fields, message or constructors of its own.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class SecureKeyException extends RuntimeException {
}
