/*
 * Unchecked exception that carries no message or cause, only the default constructor.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

public class WalletAccountException extends RuntimeException {}
