/*
 * Unchecked exception with no state and only the default constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletTokenException extends RuntimeException {}
