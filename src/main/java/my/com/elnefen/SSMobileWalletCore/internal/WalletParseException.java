/*
 * Unchecked exception with no state and only the no-argument constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletParseException extends RuntimeException {}
