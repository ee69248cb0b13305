/*
 * Unchecked exception with no message or cause and a default constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletKeyException extends RuntimeException {}
