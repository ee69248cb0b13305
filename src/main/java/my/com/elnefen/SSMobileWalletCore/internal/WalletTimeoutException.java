/*
 * Unchecked exception with no message or cause and no fields.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletTimeoutException extends RuntimeException {}
