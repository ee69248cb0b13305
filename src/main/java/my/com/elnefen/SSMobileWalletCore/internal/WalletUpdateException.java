/*
 * Unchecked exception with no message or cause, built only by default.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletUpdateException extends RuntimeException {}
